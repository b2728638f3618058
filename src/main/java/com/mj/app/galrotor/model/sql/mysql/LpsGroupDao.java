/*
 * Maps LpsGroup objects to the twenty-column LPS_GROUP table and back. Every column's ordinal in
 * Properties is also its position in createTable, its bind parameter minus one in both bindValues
 * overloads, and its cursor index minus offset in both readEntity methods, so adding or moving a
 * column means changing all five together. Wrapper-typed fields are nullable: a null one is left
 * unbound on write and read back as null. The primitive fields taskType, quantity, volume and
 * weight sit in NOT NULL columns and are always bound. The two java.util.Date fields are stored as
 * epoch milliseconds in INTEGER columns and rebuilt as new Date objects on read.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.lps.bean.LpsGroup;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LPS_GROUP", written in the form greenDAO generates from the entity LpsGroup.
 */
public class LpsGroupDao extends AbstractDao<LpsGroup, Long> {

    /**
     * Unquoted table name; createTable and dropTable repeat it in quotes.
     */
    public static final String TABLENAME = "LPS_GROUP";

    /**
     * Properties of entity LpsGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property; "_id" is INTEGER PRIMARY KEY, so SQLite
         * uses it as the rowid and assigns it when it is inserted as NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, Long.class, "groupId", false, "GROUP_ID");
        public final static Property GroupNumber = new Property(2, String.class, "groupNumber", false, "GROUP_NUMBER");
        public final static Property GroupName = new Property(3, String.class, "groupName", false, "GROUP_NAME");
        /**
         * A java.util.Date stored as its getTime() milliseconds in an INTEGER column; GroupEndTime
         * is handled the same way.
         */
        public final static Property GroupStartTime = new Property(4, java.util.Date.class, "groupStartTime", false, "GROUP_START_TIME");
        public final static Property GroupEndTime = new Property(5, java.util.Date.class, "groupEndTime", false, "GROUP_END_TIME");
        /**
         * A Long stored unchanged, separate from the Date columns above; the two are written and
         * read independently.
         */
        public final static Property GroupStartTimeStamp = new Property(6, Long.class, "groupStartTimeStamp", false, "GROUP_START_TIME_STAMP");
        public final static Property GroupEndTimeStamp = new Property(7, Long.class, "groupEndTimeStamp", false, "GROUP_END_TIME_STAMP");
        public final static Property TaskId = new Property(8, Long.class, "taskId", false, "TASK_ID");
        /**
         * Declared as primitive int, so the column is NOT NULL and the value is always bound;
         * QUANTITY follows the same rule.
         */
        public final static Property TaskType = new Property(9, int.class, "taskType", false, "TASK_TYPE");
        public final static Property CreatorId = new Property(10, Long.class, "creatorId", false, "CREATOR_ID");
        public final static Property Channel = new Property(11, String.class, "channel", false, "CHANNEL");
        public final static Property Quantity = new Property(12, int.class, "quantity", false, "QUANTITY");
        /**
         * Primitive doubles go into REAL NOT NULL columns through bindDouble and are read back
         * with getDouble; WEIGHT follows the same rule.
         */
        public final static Property Volume = new Property(13, double.class, "volume", false, "VOLUME");
        public final static Property Weight = new Property(14, double.class, "weight", false, "WEIGHT");
        public final static Property CreateTimeStamp = new Property(15, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property CreatorName = new Property(16, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property UpdateTimeStamp = new Property(17, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
        public final static Property UpdaterName = new Property(18, String.class, "updaterName", false, "UPDATER_NAME");
        public final static Property Description = new Property(19, String.class, "description", false, "DESCRIPTION");
    }

    /**
     * Passes config and session to AbstractDao, which provides the database and statements used by
     * the methods below.
     */
    public LpsGroupDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing LPS_GROUP and its rows are kept; with false, SQLite
        // raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LPS_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GROUP_ID\" INTEGER," + // 1: groupId
                "\"GROUP_NUMBER\" TEXT," + // 2: groupNumber
                "\"GROUP_NAME\" TEXT," + // 3: groupName
                "\"GROUP_START_TIME\" INTEGER," + // 4: groupStartTime
                "\"GROUP_END_TIME\" INTEGER," + // 5: groupEndTime
                "\"GROUP_START_TIME_STAMP\" INTEGER," + // 6: groupStartTimeStamp
                "\"GROUP_END_TIME_STAMP\" INTEGER," + // 7: groupEndTimeStamp
                "\"TASK_ID\" INTEGER," + // 8: taskId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 9: taskType
                "\"CREATOR_ID\" INTEGER," + // 10: creatorId
                "\"CHANNEL\" TEXT," + // 11: channel
                "\"QUANTITY\" INTEGER NOT NULL ," + // 12: quantity
                "\"VOLUME\" REAL NOT NULL ," + // 13: volume
                "\"WEIGHT\" REAL NOT NULL ," + // 14: weight
                "\"CREATE_TIME_STAMP\" INTEGER," + // 15: createTimeStamp
                "\"CREATOR_NAME\" TEXT," + // 16: creatorName
                "\"UPDATE_TIME_STAMP\" INTEGER," + // 17: updateTimeStamp
                "\"UPDATER_NAME\" TEXT," + // 18: updaterName
                "\"DESCRIPTION\" TEXT);"); // 19: description
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table together with every group row; with ifExists false, this fails when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LPS_GROUP\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity at parameters 1 to 20, one per column;
     * nullable fields are skipped when null, and primitive fields are always written.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LpsGroup entity) {
        // Statements are reused, so clearing first makes every skipped field bind as NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving parameter 1 NULL for a new group lets SQLite pick the id on insert.
            stmt.bindLong(1, id);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
 
        String groupNumber = entity.getGroupNumber();
        if (groupNumber != null) {
            stmt.bindString(3, groupNumber);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
 
        java.util.Date groupStartTime = entity.getGroupStartTime();
        if (groupStartTime != null) {
            // Stores the Date as epoch milliseconds; a Date 1500 ms after the epoch is written as
            // 1500.
            stmt.bindLong(5, groupStartTime.getTime());
        }
 
        java.util.Date groupEndTime = entity.getGroupEndTime();
        if (groupEndTime != null) {
            stmt.bindLong(6, groupEndTime.getTime());
        }
 
        Long groupStartTimeStamp = entity.getGroupStartTimeStamp();
        if (groupStartTimeStamp != null) {
            stmt.bindLong(7, groupStartTimeStamp);
        }
 
        Long groupEndTimeStamp = entity.getGroupEndTimeStamp();
        if (groupEndTimeStamp != null) {
            stmt.bindLong(8, groupEndTimeStamp);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(9, taskId);
        }
        // No null check is needed because taskType is a primitive int, which is why TASK_TYPE can
        // be NOT NULL.
        stmt.bindLong(10, entity.getTaskType());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(11, creatorId);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(12, channel);
        }
        // Quantity, volume and weight are primitives and are bound every time, matching their NOT
        // NULL columns.
        stmt.bindLong(13, entity.getQuantity());
        stmt.bindDouble(14, entity.getVolume());
        stmt.bindDouble(15, entity.getWeight());
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(16, createTimeStamp);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(17, creatorName);
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(18, updateTimeStamp);
        }
 
        String updaterName = entity.getUpdaterName();
        if (updaterName != null) {
            stmt.bindString(19, updaterName);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            // The last parameter is 20, one more than ordinal 19 of DESCRIPTION; every index here
            // must stay one above its ordinal.
            stmt.bindString(20, description);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both must
     * change together or the two paths will write different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LpsGroup entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(2, groupId);
        }
 
        String groupNumber = entity.getGroupNumber();
        if (groupNumber != null) {
            stmt.bindString(3, groupNumber);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
 
        java.util.Date groupStartTime = entity.getGroupStartTime();
        if (groupStartTime != null) {
            // Same millisecond conversion as the other overload, so rows match whichever statement
            // type wrote them.
            stmt.bindLong(5, groupStartTime.getTime());
        }
 
        java.util.Date groupEndTime = entity.getGroupEndTime();
        if (groupEndTime != null) {
            stmt.bindLong(6, groupEndTime.getTime());
        }
 
        Long groupStartTimeStamp = entity.getGroupStartTimeStamp();
        if (groupStartTimeStamp != null) {
            stmt.bindLong(7, groupStartTimeStamp);
        }
 
        Long groupEndTimeStamp = entity.getGroupEndTimeStamp();
        if (groupEndTimeStamp != null) {
            stmt.bindLong(8, groupEndTimeStamp);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(9, taskId);
        }
        // Always bound, as in the other overload, because TASK_TYPE is NOT NULL.
        stmt.bindLong(10, entity.getTaskType());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(11, creatorId);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(12, channel);
        }
        stmt.bindLong(13, entity.getQuantity());
        stmt.bindDouble(14, entity.getVolume());
        stmt.bindDouble(15, entity.getWeight());
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(16, createTimeStamp);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(17, creatorName);
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(18, updateTimeStamp);
        }
 
        String updaterName = entity.getUpdaterName();
        if (updaterName != null) {
            stmt.bindString(19, updaterName);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(20, description);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL "_id" gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LpsGroup readEntity(Cursor cursor, int offset) {
        // Builds a new LpsGroup from twenty columns starting at offset, in ordinal order. Date
        // columns are rebuilt with new Date(millis), so a stored 1500 becomes a Date 1500 ms after
        // the epoch. The four primitive columns are read without a null check, since their NOT
        // NULL constraint keeps NULL out of rows in this table.
        LpsGroup entity = new LpsGroup(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupName
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // groupStartTime
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // groupEndTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // groupStartTimeStamp
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // groupEndTimeStamp
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // taskId
            cursor.getInt(offset + 9), // taskType
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // creatorId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // channel
            cursor.getInt(offset + 12), // quantity
            cursor.getDouble(offset + 13), // volume
            cursor.getDouble(offset + 14), // weight
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // createTimeStamp
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // creatorName
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // updateTimeStamp
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // updaterName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // description
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LpsGroup entity, int offset) {
        // Reloads an existing object in place with the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGroupNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL column gives a null Date; otherwise the stored milliseconds become a new Date, as
        // for groupEndTime on the next line.
        entity.setGroupStartTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setGroupEndTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setGroupStartTimeStamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setGroupEndTimeStamp(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTaskId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // Read without an isNull check because TASK_TYPE, like QUANTITY, VOLUME and WEIGHT, is NOT
        // NULL.
        entity.setTaskType(cursor.getInt(offset + 9));
        entity.setCreatorId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setChannel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQuantity(cursor.getInt(offset + 12));
        entity.setVolume(cursor.getDouble(offset + 13));
        entity.setWeight(cursor.getDouble(offset + 14));
        entity.setCreateTimeStamp(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setCreatorName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setUpdaterName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDescription(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    public final Long updateKeyAfterInsert(LpsGroup entity, long rowId) {
        // Writes the rowid SQLite assigned on insert back to the entity so that later updates and
        // deletes address its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LpsGroup entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LpsGroup entity) {
        // This dereferences entity, so it must be non-null; the result is false until an id
        // exists.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows the base class to update and refresh LpsGroup rows in place.
        return true;
    }

}
