/*
 * Maps MarsMessage objects to rows of the SQLite table MARS_MESSAGE for greenDAO's AbstractDao,
 * keyed by the string uId. createTable and dropTable manage the schema. Both bindValues overloads
 * write an entity's fields into a prepared statement, and readKey and readEntity read them back
 * from a cursor. The Properties ordinals, the CREATE TABLE column order, the bind indexes (ordinal
 * + 1) and the cursor offsets (offset + ordinal) must stay in the same order, so adding or moving
 * a column means editing all of them together.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.MarsMessage;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MARS_MESSAGE".
*/
public class MarsMessageDao extends AbstractDao<MarsMessage, String> {

    /**
     * Must match the quoted table name in the SQL strings of createTable and dropTable; renaming
     * one without the others splits the schema.
     */
    public static final String TABLENAME = "MARS_MESSAGE";

    /**
     * Properties of entity MarsMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * UId is the only property with the primary-key flag set to true. Ordinal 0 means it is
         * read at cursor column offset + 0 and bound at statement index 1.
         */
        public final static Property UId = new Property(0, String.class, "uId", true, "U_ID");
        public final static Property MessageId = new Property(1, Integer.class, "messageId", false, "MESSAGE_ID");
        public final static Property TargetId = new Property(2, String.class, "targetId", false, "TARGET_ID");
        /**
         * int.class rather than Integer.class marks a primitive field: its column is NOT NULL,
         * bindValues always binds it, and readEntity reads it without an isNull check.
         * ConversationType, MessageType and Permission are the three cases.
         */
        public final static Property ConversationType = new Property(3, int.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property ObjectName = new Property(5, String.class, "objectName", false, "OBJECT_NAME");
        public final static Property MessageType = new Property(6, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property SendId = new Property(7, String.class, "sendId", false, "SEND_ID");
        public final static Property SendName = new Property(8, String.class, "sendName", false, "SEND_NAME");
        public final static Property SendHeadImg = new Property(9, String.class, "sendHeadImg", false, "SEND_HEAD_IMG");
        public final static Property Permission = new Property(10, int.class, "permission", false, "PERMISSION");
        public final static Property Extra = new Property(11, String.class, "extra", false, "EXTRA");
        public final static Property SentTime = new Property(12, Long.class, "sentTime", false, "SENT_TIME");
        /**
         * Boolean fields are stored in an INTEGER column as 1 for true and 0 for false; a null
         * Boolean stays SQL NULL.
         */
        public final static Property Direction = new Property(13, Boolean.class, "direction", false, "DIRECTION");
        public final static Property IsRead = new Property(14, Boolean.class, "isRead", false, "IS_READ");
        public final static Property Status = new Property(15, Integer.class, "status", false, "STATUS");
        public final static Property Cache = new Property(16, String.class, "cache", false, "CACHE");
    }


    /**
     * Hands the config and session to AbstractDao, which uses them for statements and entity
     * caching.
     */
    public MarsMessageDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on both indexes, so with ifNotExists true,
        // rerunning createTable on an existing schema does not fail on any of the three
        // statements.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MARS_MESSAGE\" (" + //
                "\"U_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uId
                "\"MESSAGE_ID\" INTEGER," + // 1: messageId
                "\"TARGET_ID\" TEXT," + // 2: targetId
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL ," + // 3: conversationType
                "\"CONTENT\" TEXT," + // 4: content
                "\"OBJECT_NAME\" TEXT," + // 5: objectName
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 6: messageType
                "\"SEND_ID\" TEXT," + // 7: sendId
                "\"SEND_NAME\" TEXT," + // 8: sendName
                "\"SEND_HEAD_IMG\" TEXT," + // 9: sendHeadImg
                "\"PERMISSION\" INTEGER NOT NULL ," + // 10: permission
                "\"EXTRA\" TEXT," + // 11: extra
                "\"SENT_TIME\" INTEGER," + // 12: sentTime
                "\"DIRECTION\" INTEGER," + // 13: direction
                "\"IS_READ\" INTEGER," + // 14: isRead
                "\"STATUS\" INTEGER," + // 15: status
                "\"CACHE\" TEXT);"); // 16: cache
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MARS_MESSAGE_TARGET_ID ON \"MARS_MESSAGE\"" +
                " (\"TARGET_ID\" ASC);");
        // The two indexes support queries filtered on TARGET_ID or SEND_ID. SQLite removes them
        // automatically when dropTable drops the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MARS_MESSAGE_SEND_ID ON \"MARS_MESSAGE\"" +
                " (\"SEND_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is absent. With true, dropping a
        // missing table is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARS_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MarsMessage entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Without clearing, a skipped field would keep the previous entity's value: entity
        // A with content "x" followed by entity B with null content would store "x" for B.
        stmt.clearBindings();
 
        String uId = entity.getUId();
        if (uId != null) {
            // An unbound parameter inserts SQL NULL, so an entity whose uId is null is rejected by
            // the NOT NULL primary key constraint.
            stmt.bindString(1, uId);
        }
 
        Integer messageId = entity.getMessageId();
        if (messageId != null) {
            // The Integer is unboxed and widened to long, because SQLite binds all integers as
            // 64-bit.
            stmt.bindLong(2, messageId);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(3, targetId);
        }
        // Primitive getter, so there is no null check; this column is always bound.
        stmt.bindLong(4, entity.getConversationType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String objectName = entity.getObjectName();
        if (objectName != null) {
            stmt.bindString(6, objectName);
        }
        stmt.bindLong(7, entity.getMessageType());
 
        String sendId = entity.getSendId();
        if (sendId != null) {
            stmt.bindString(8, sendId);
        }
 
        String sendName = entity.getSendName();
        if (sendName != null) {
            stmt.bindString(9, sendName);
        }
 
        String sendHeadImg = entity.getSendHeadImg();
        if (sendHeadImg != null) {
            stmt.bindString(10, sendHeadImg);
        }
        stmt.bindLong(11, entity.getPermission());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(12, extra);
        }
 
        Long sentTime = entity.getSentTime();
        if (sentTime != null) {
            stmt.bindLong(13, sentTime);
        }
 
        Boolean direction = entity.getDirection();
        if (direction != null) {
            // A Boolean is bound as 1L for true and 0L for false, matching the getShort(...) != 0
            // decoding in readEntity.
            stmt.bindLong(14, direction ? 1L: 0L);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(15, isRead ? 1L: 0L);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(16, status);
        }
 
        String cache = entity.getCache();
        if (cache != null) {
            stmt.bindString(17, cache);
        }
    }

    /**
     * Overload for Android's own SQLiteStatement, with exactly the same index-to-field mapping as
     * the DatabaseStatement version. Both must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MarsMessage entity) {
        stmt.clearBindings();
 
        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(1, uId);
        }
 
        Integer messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindLong(2, messageId);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(3, targetId);
        }
        stmt.bindLong(4, entity.getConversationType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String objectName = entity.getObjectName();
        if (objectName != null) {
            stmt.bindString(6, objectName);
        }
        stmt.bindLong(7, entity.getMessageType());
 
        String sendId = entity.getSendId();
        if (sendId != null) {
            stmt.bindString(8, sendId);
        }
 
        String sendName = entity.getSendName();
        if (sendName != null) {
            stmt.bindString(9, sendName);
        }
 
        String sendHeadImg = entity.getSendHeadImg();
        if (sendHeadImg != null) {
            stmt.bindString(10, sendHeadImg);
        }
        stmt.bindLong(11, entity.getPermission());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(12, extra);
        }
 
        Long sentTime = entity.getSentTime();
        if (sentTime != null) {
            stmt.bindLong(13, sentTime);
        }
 
        Boolean direction = entity.getDirection();
        if (direction != null) {
            stmt.bindLong(14, direction ? 1L: 0L);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(15, isRead ? 1L: 0L);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(16, status);
        }
 
        String cache = entity.getCache();
        if (cache != null) {
            stmt.bindString(17, cache);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this DAO read its columns from a wider cursor. For example, if
        // MARS_MESSAGE columns start at column 5 of a joined result, the key is read from column
        // 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MarsMessage readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the MarsMessage
        // constructor's parameter order, not just the column order.
        MarsMessage entity = new MarsMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // messageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetId
            cursor.getInt(offset + 3), // conversationType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // objectName
            cursor.getInt(offset + 6), // messageType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sendId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sendName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sendHeadImg
            cursor.getInt(offset + 10), // permission
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // extra
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // sentTime
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // direction
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isRead
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // status
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // cache
        );
        // Nullable columns become null fields, while the three NOT NULL int columns are read
        // directly.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MarsMessage entity, int offset) {
        // Every field is overwritten, including with null, so no value from the entity's previous
        // state survives the reload.
        entity.setUId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTargetId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The column is declared NOT NULL, so no isNull check is made before getInt.
        entity.setConversationType(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setObjectName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessageType(cursor.getInt(offset + 6));
        entity.setSendId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSendName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSendHeadImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPermission(cursor.getInt(offset + 10));
        entity.setExtra(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSentTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        // Any non-zero stored value reads as true; for example, a stored 2 becomes true, and 0
        // becomes false.
        entity.setDirection(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setIsRead(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setCache(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /**
     * The SQLite rowId is ignored because the key is the caller-supplied string uId. The existing
     * uId is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(MarsMessage entity, long rowId) {
        return entity.getUId();
    }
    
    @Override
    public String getKey(MarsMessage entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MarsMessage entity) {
        // There is no null guard here, unlike getKey, so passing a null entity throws
        // NullPointerException.
        return entity.getUId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Always true: tells AbstractDao that MarsMessage rows may be updated in place.
        return true;
    }
    
}
