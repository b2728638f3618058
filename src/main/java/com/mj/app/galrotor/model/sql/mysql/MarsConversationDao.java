/*
 * Maps MarsConversation objects to rows of one SQLite table through greenDAO, keyed by the text
 * column TARGET_ID. The Properties list fixes each column's ordinal: createTable lays the columns
 * out in that order, bindValues writes statement parameters at ordinal plus one, and both
 * readEntity forms read cursor columns at offset plus ordinal. Primitive fields map to NOT NULL
 * columns and are bound and read without null checks. String and Long fields map to nullable
 * columns and are null-checked in both directions. Because the key is a string rather than the
 * SQLite row id, inserts never change an entity's key.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.MarsConversation;
import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MARS_CONVERSATION".
 */
public class MarsConversationDao extends AbstractDao<MarsConversation, String> {

    /**
     * Table name for greenDAO; the SQL below spells the same name literally, so a rename must
     * change both places.
     */
    public static final String TABLENAME = "MARS_CONVERSATION";

    /**
     * Properties of entity MarsConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal must match the column position in createTable and the cursor offsets below, e.g.
         * TargetId at ordinal 0 is bound as parameter 1 and read at offset + 0.
         */
        public final static Property TargetId = new Property(0, String.class, "targetId", true, "TARGET_ID");
        public final static Property ConversationTitle = new Property(1, String.class, "conversationTitle", false, "CONVERSATION_TITLE");
        public final static Property ConversationType = new Property(2, int.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property LatestContent = new Property(3, String.class, "latestContent", false, "LATEST_CONTENT");
        public final static Property LatestMessageId = new Property(4, String.class, "latestMessageId", false, "LATEST_MESSAGE_ID");
        public final static Property ObjectName = new Property(5, String.class, "objectName", false, "OBJECT_NAME");
        public final static Property ReceivedTime = new Property(6, long.class, "receivedTime", false, "RECEIVED_TIME");
        public final static Property MentionedCount = new Property(7, int.class, "mentionedCount", false, "MENTIONED_COUNT");
        public final static Property UnreadMessageCount = new Property(8, int.class, "unreadMessageCount", false, "UNREAD_MESSAGE_COUNT");
        /**
         * A boolean property kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsTop = new Property(9, boolean.class, "isTop", false, "IS_TOP");
        public final static Property PortraitUrl = new Property(10, String.class, "portraitUrl", false, "PORTRAIT_URL");
        public final static Property SendId = new Property(11, String.class, "sendId", false, "SEND_ID");
        public final static Property SendName = new Property(12, String.class, "sendName", false, "SEND_NAME");
        public final static Property SendHeadImg = new Property(13, String.class, "sendHeadImg", false, "SEND_HEAD_IMG");
        public final static Property Permission = new Property(14, int.class, "permission", false, "PERMISSION");
        public final static Property Extra = new Property(15, String.class, "extra", false, "EXTRA");
        /**
         * SentTime, TaskId and PlId use Long rather than long, which is why their columns allow
         * NULL and why their reads check isNull first.
         */
        public final static Property SentTime = new Property(16, Long.class, "sentTime", false, "SENT_TIME");
        public final static Property TaskId = new Property(17, Long.class, "taskId", false, "TASK_ID");
        public final static Property TaskType = new Property(18, int.class, "taskType", false, "TASK_TYPE");
        /**
         * The last ordinal is 19, so a full row has 20 columns and bindValues uses parameter
         * indices 1 through 20.
         */
        public final static Property PlId = new Property(19, Long.class, "plId", false, "PL_ID");
    }


    /**
     * Passes the table configuration and the session straight to AbstractDao; this class keeps no
     * state of its own.
     */
    public MarsConversationDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so calling with true on an existing
        // schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with the Property ordinals; NOT NULL marks exactly
        // the columns backed by primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MARS_CONVERSATION\" (" + //
                "\"TARGET_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: targetId
                "\"CONVERSATION_TITLE\" TEXT," + // 1: conversationTitle
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL ," + // 2: conversationType
                "\"LATEST_CONTENT\" TEXT," + // 3: latestContent
                "\"LATEST_MESSAGE_ID\" TEXT," + // 4: latestMessageId
                "\"OBJECT_NAME\" TEXT," + // 5: objectName
                "\"RECEIVED_TIME\" INTEGER NOT NULL ," + // 6: receivedTime
                "\"MENTIONED_COUNT\" INTEGER NOT NULL ," + // 7: mentionedCount
                "\"UNREAD_MESSAGE_COUNT\" INTEGER NOT NULL ," + // 8: unreadMessageCount
                "\"IS_TOP\" INTEGER NOT NULL ," + // 9: isTop
                "\"PORTRAIT_URL\" TEXT," + // 10: portraitUrl
                "\"SEND_ID\" TEXT," + // 11: sendId
                "\"SEND_NAME\" TEXT," + // 12: sendName
                "\"SEND_HEAD_IMG\" TEXT," + // 13: sendHeadImg
                "\"PERMISSION\" INTEGER NOT NULL ," + // 14: permission
                "\"EXTRA\" TEXT," + // 15: extra
                "\"SENT_TIME\" INTEGER," + // 16: sentTime
                "\"TASK_ID\" INTEGER," + // 17: taskId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 18: taskType
                "\"PL_ID\" INTEGER);"); // 19: plId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MARS_CONVERSATION_SEND_ID" +
                " ON \"MARS_CONVERSATION\"" +
                " (\"SEND_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the SEND_ID index along with the table; with ifExists false, dropping a
        // missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARS_CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MarsConversation entity) {
        // Clearing first matters because a statement can be reused: a null field skips its bind,
        // and without the clear the previous entity's value would be written instead of NULL.
        stmt.clearBindings();

        // The key is bound like any other nullable string; a null targetId leaves parameter 1
        // NULL, which the NOT NULL primary key column rejects.
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(1, targetId);
        }
 
        String conversationTitle = entity.getConversationTitle();
        if (conversationTitle != null) {
            stmt.bindString(2, conversationTitle);
        }
        // Primitive-backed values are bound unconditionally; ordinal 2 goes to parameter 3.
        stmt.bindLong(3, entity.getConversationType());
 
        String latestContent = entity.getLatestContent();
        if (latestContent != null) {
            stmt.bindString(4, latestContent);
        }
 
        String latestMessageId = entity.getLatestMessageId();
        if (latestMessageId != null) {
            stmt.bindString(5, latestMessageId);
        }
 
        String objectName = entity.getObjectName();
        if (objectName != null) {
            stmt.bindString(6, objectName);
        }
        stmt.bindLong(7, entity.getReceivedTime());
        stmt.bindLong(8, entity.getMentionedCount());
        stmt.bindLong(9, entity.getUnreadMessageCount());
        // true is stored as 1L and false as 0L, matching the getShort != 0 read in readEntity.
        stmt.bindLong(10, entity.getIsTop() ? 1L: 0L);
 
        String portraitUrl = entity.getPortraitUrl();
        if (portraitUrl != null) {
            stmt.bindString(11, portraitUrl);
        }
 
        String sendId = entity.getSendId();
        if (sendId != null) {
            stmt.bindString(12, sendId);
        }
 
        String sendName = entity.getSendName();
        if (sendName != null) {
            stmt.bindString(13, sendName);
        }
 
        String sendHeadImg = entity.getSendHeadImg();
        if (sendHeadImg != null) {
            stmt.bindString(14, sendHeadImg);
        }
        stmt.bindLong(15, entity.getPermission());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(16, extra);
        }
 
        // For nullable Long columns, e.g. a null sentTime, the bind is skipped and parameter 17
        // stays NULL after clearBindings.
        Long sentTime = entity.getSentTime();
        if (sentTime != null) {
            stmt.bindLong(17, sentTime);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(18, taskId);
        }
        // taskType, at ordinal 18, is bound at 19, between the two nullable Long columns.
        stmt.bindLong(19, entity.getTaskType());
 
        // plId is the last column, ordinal 19, and so parameter 20.
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(20, plId);
        }
    }

    /**
     * Same binding sequence as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement; any column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MarsConversation entity) {
        // Needed here for the same reason as in the other overload: skipped nulls must not inherit
        // earlier values.
        stmt.clearBindings();

        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(1, targetId);
        }
 
        String conversationTitle = entity.getConversationTitle();
        if (conversationTitle != null) {
            stmt.bindString(2, conversationTitle);
        }
        stmt.bindLong(3, entity.getConversationType());
 
        String latestContent = entity.getLatestContent();
        if (latestContent != null) {
            stmt.bindString(4, latestContent);
        }
 
        String latestMessageId = entity.getLatestMessageId();
        if (latestMessageId != null) {
            stmt.bindString(5, latestMessageId);
        }
 
        String objectName = entity.getObjectName();
        if (objectName != null) {
            stmt.bindString(6, objectName);
        }
        stmt.bindLong(7, entity.getReceivedTime());
        stmt.bindLong(8, entity.getMentionedCount());
        stmt.bindLong(9, entity.getUnreadMessageCount());
        stmt.bindLong(10, entity.getIsTop() ? 1L: 0L);
 
        String portraitUrl = entity.getPortraitUrl();
        if (portraitUrl != null) {
            stmt.bindString(11, portraitUrl);
        }
 
        String sendId = entity.getSendId();
        if (sendId != null) {
            stmt.bindString(12, sendId);
        }
 
        String sendName = entity.getSendName();
        if (sendName != null) {
            stmt.bindString(13, sendName);
        }
 
        String sendHeadImg = entity.getSendHeadImg();
        if (sendHeadImg != null) {
            stmt.bindString(14, sendHeadImg);
        }
        stmt.bindLong(15, entity.getPermission());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(16, extra);
        }
 
        Long sentTime = entity.getSentTime();
        if (sentTime != null) {
            stmt.bindLong(17, sentTime);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(18, taskId);
        }
        stmt.bindLong(19, entity.getTaskType());
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(20, plId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column comes first in the row, so only offset + 0 is read; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MarsConversation readEntity(Cursor cursor, int offset) {
        // Values go positionally, in ordinal order, to MarsConversation's all-fields constructor;
        // primitive columns are read without an isNull check, and isTop comes back true for any
        // nonzero stored value.
        MarsConversation entity = new MarsConversation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // targetId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // conversationTitle
            cursor.getInt(offset + 2), // conversationType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // latestContent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // latestMessageId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // objectName
            cursor.getLong(offset + 6), // receivedTime
            cursor.getInt(offset + 7), // mentionedCount
            cursor.getInt(offset + 8), // unreadMessageCount
            cursor.getShort(offset + 9) != 0, // isTop
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // portraitUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sendId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sendName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sendHeadImg
            cursor.getInt(offset + 14), // permission
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // extra
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // sentTime
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // taskId
            cursor.getInt(offset + 18), // taskType
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // plId
        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place, using the same column mapping as the constructor form;
     * every field is overwritten, including with nulls.
     */
    @Override
    public void readEntity(Cursor cursor, MarsConversation entity, int offset) {
        entity.setTargetId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConversationTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConversationType(cursor.getInt(offset + 2));
        entity.setLatestContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLatestMessageId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setObjectName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceivedTime(cursor.getLong(offset + 6));
        entity.setMentionedCount(cursor.getInt(offset + 7));
        entity.setUnreadMessageCount(cursor.getInt(offset + 8));
        // Any nonzero short counts as true, so values other than 1 still read as set.
        entity.setIsTop(cursor.getShort(offset + 9) != 0);
        entity.setPortraitUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSendId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSendName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSendHeadImg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPermission(cursor.getInt(offset + 14));
        entity.setExtra(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A NULL cell becomes null rather than 0, so a stored NULL sentTime stays distinct from a
        // zero timestamp.
        entity.setSentTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setTaskId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setTaskType(cursor.getInt(offset + 18));
        entity.setPlId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    /**
     * The SQLite row id is ignored because the key is the caller-supplied targetId, not a
     * generated number; the entity is returned with its key unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(MarsConversation entity, long rowId) {
        return entity.getTargetId();
    }
    
    /**
     * Returns null for a null entity and otherwise the targetId, which may itself be null.
     */
    @Override
    public String getKey(MarsConversation entity) {
        if(entity != null) {
            return entity.getTargetId();
        } else {
            return null;
        }
    }

    /**
     * Reads the entity directly, so callers must pass a non-null entity; an entity counts as keyed
     * only when targetId is set.
     */
    @Override
    public boolean hasKey(MarsConversation entity) {
        return entity.getTargetId() != null;
    }

    /**
     * Returning true tells greenDAO that entities of this type can be updated and refreshed, not
     * only inserted and read.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
