/*
 * Maps LpsTimeLog objects to the seventeen-column LPS_TIME_LOG table and back. A column's
 * Properties ordinal is its position in createTable, its bind parameter minus one in both
 * bindValues overloads, and its cursor index minus offset in both readEntity methods, so these
 * must change together. Nullable wrapper fields are skipped on write when null and read back as
 * null. The primitive dataType and status sit in NOT NULL columns and are always bound. createTime
 * and updateTime are java.util.Date values stored as epoch milliseconds, kept in columns separate
 * from the Long createTimeStamp and updateTimeStamp.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.lps.bean.LpsTimeLog;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LPS_TIME_LOG", written in the form greenDAO generates from the entity LpsTimeLog.
 */
public class LpsTimeLogDao extends AbstractDao<LpsTimeLog, Long> {

    /**
     * Unquoted table name; createTable and dropTable repeat it in quotes.
     */
    public static final String TABLENAME = "LPS_TIME_LOG";

    /**
     * Properties of entity LpsTimeLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property; "_id" is INTEGER PRIMARY KEY, so SQLite
         * assigns it when it is inserted as NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, Long.class, "dataId", false, "DATA_ID");
        /**
         * Declared as primitive int, so DATA_TYPE is NOT NULL and is always bound; STATUS follows
         * the same rule.
         */
        public final static Property DataType = new Property(2, int.class, "dataType", false, "DATA_TYPE");
        public final static Property TimeStamp = new Property(3, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property TaskId = new Property(4, Long.class, "taskId", false, "TASK_ID");
        public final static Property HatchName = new Property(5, String.class, "hatchName", false, "HATCH_NAME");
        public final static Property HatchId = new Property(6, Long.class, "hatchId", false, "HATCH_ID");
        public final static Property SpaceId = new Property(7, Long.class, "spaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(8, String.class, "spaceName", false, "SPACE_NAME");
        public final static Property GroupId = new Property(9, Long.class, "groupId", false, "GROUP_ID");
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        public final static Property CreatorId = new Property(11, Long.class, "creatorId", false, "CREATOR_ID");
        /**
         * Dates are stored as getTime() milliseconds in INTEGER columns; UpdateTime at ordinal 15
         * is handled the same way.
         */
        public final static Property CreateTime = new Property(12, java.util.Date.class, "createTime", false, "CREATE_TIME");
        /**
         * A Long stored unchanged, independent of the CreateTime Date column; the same applies to
         * UpdateTimeStamp and UpdateTime.
         */
        public final static Property CreateTimeStamp = new Property(13, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property UpdaterId = new Property(14, Long.class, "updaterId", false, "UPDATER_ID");
        public final static Property UpdateTime = new Property(15, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStamp = new Property(16, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
    }

    /**
     * Passes config and session to AbstractDao, which supplies the database and statements filled
     * by the methods below.
     */
    public LpsTimeLogDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if LPS_TIME_LOG exists; with true, the
        // existing table and rows are left as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LPS_TIME_LOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATA_ID\" INTEGER," + // 1: dataId
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 2: dataType
                "\"TIME_STAMP\" INTEGER," + // 3: timeStamp
                "\"TASK_ID\" INTEGER," + // 4: taskId
                "\"HATCH_NAME\" TEXT," + // 5: hatchName
                "\"HATCH_ID\" INTEGER," + // 6: hatchId
                "\"SPACE_ID\" INTEGER," + // 7: spaceId
                "\"SPACE_NAME\" TEXT," + // 8: spaceName
                "\"GROUP_ID\" INTEGER," + // 9: groupId
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"CREATOR_ID\" INTEGER," + // 11: creatorId
                "\"CREATE_TIME\" INTEGER," + // 12: createTime
                "\"CREATE_TIME_STAMP\" INTEGER," + // 13: createTimeStamp
                "\"UPDATER_ID\" INTEGER," + // 14: updaterId
                "\"UPDATE_TIME\" INTEGER," + // 15: updateTime
                "\"UPDATE_TIME_STAMP\" INTEGER);"); // 16: updateTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all log rows; with ifExists false, this fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LPS_TIME_LOG\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into parameters 1 to 17 of an insert or update statement; null wrapper
     * fields are skipped, and the primitive dataType and status are always written.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LpsTimeLog entity) {
        // Statements are reused, so clearing first makes each skipped null field bind as NULL
        // rather than the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so SQLite picks the id on insert.
            stmt.bindLong(1, id);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(2, dataId);
        }
        // Bound without a null check because dataType is a primitive int and DATA_TYPE is NOT
        // NULL.
        stmt.bindLong(3, entity.getDataType());
 
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(4, timeStamp);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(5, taskId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(6, hatchName);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(7, hatchId);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(8, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(9, spaceName);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(10, groupId);
        }
        // Status is primitive and is always bound, matching its NOT NULL column at ordinal 10.
        stmt.bindLong(11, entity.getStatus());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(12, creatorId);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Stores the Date as epoch milliseconds; a createTime 2000 ms after the epoch is
            // written as 2000.
            stmt.bindLong(13, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(14, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(15, updaterId);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            // Parameter 17 is the last, one above ordinal 16 of UPDATE_TIME_STAMP.
            stmt.bindLong(17, updateTimeStamp);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both must
     * stay in step so either path writes identical rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LpsTimeLog entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(2, dataId);
        }
        stmt.bindLong(3, entity.getDataType());
 
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(4, timeStamp);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(5, taskId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(6, hatchName);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(7, hatchId);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(8, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(9, spaceName);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(10, groupId);
        }
        stmt.bindLong(11, entity.getStatus());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(12, creatorId);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Same millisecond conversion as the other overload.
            stmt.bindLong(13, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(14, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(15, updaterId);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(17, updateTimeStamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset; a NULL "_id" yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LpsTimeLog readEntity(Cursor cursor, int offset) {
        // Builds a new LpsTimeLog from seventeen columns starting at offset, in ordinal order;
        // with offset 2, dataType is read from column 4. Dates are rebuilt as new Date(millis),
        // and the NOT NULL dataType and status are read without a null check.
        LpsTimeLog entity = new LpsTimeLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dataId
            cursor.getInt(offset + 2), // dataType
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // timeStamp
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // taskId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hatchName
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // hatchId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // spaceId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // spaceName
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // groupId
            cursor.getInt(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // creatorId
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // createTimeStamp
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // updaterId
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // updateTime
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // updateTimeStamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LpsTimeLog entity, int offset) {
        // Refills an existing object in place with the same mapping, so a held instance can be
        // reloaded from its row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // No isNull check is needed because DATA_TYPE is NOT NULL; status at offset + 10 follows
        // the same rule.
        entity.setDataType(cursor.getInt(offset + 2));
        entity.setTimeStamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setHatchName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHatchId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSpaceId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setSpaceName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setCreatorId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        // A NULL column gives a null Date; otherwise the stored milliseconds become a new Date, as
        // for updateTime at offset + 15.
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setCreateTimeStamp(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUpdaterId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setUpdateTime(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
    }

    @Override
    public final Long updateKeyAfterInsert(LpsTimeLog entity, long rowId) {
        // Copies the rowid SQLite assigned on insert onto the entity so that later updates and
        // deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LpsTimeLog entity) {
        // A null entity returns null rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LpsTimeLog entity) {
        // This dereferences entity, so it must be non-null; the result is false until an id is
        // set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets the base class update and refresh LpsTimeLog rows in place.
        return true;
    }

}
