/*
 * Maps VdsTimeLogDo objects to rows of the VDS_TIME_LOG_DO SQLite table through greenDAO's
 * AbstractDao. The Properties ordinals, the column order in createTable, the bind positions in
 * both bindValues overloads and the cursor offsets in readKey and the two readEntity methods all
 * describe the same 20 columns in the same order. Writing goes entity to statement slot ordinal +
 * 1, and reading goes cursor column offset + ordinal to entity. After an insert, the base class
 * hands the new row id to updateKeyAfterInsert, which stores it as dataId. A column added or moved
 * in one of these places must be changed in all of them, or values land in the wrong fields.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.vds.bean.VdsTimeLogDo;

import app.usage.db.MarsDaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "VDS_TIME_LOG_DO".
*/
public class VdsTimeLogDoDao extends AbstractDao<VdsTimeLogDo, Long> {

    /**
     * The same table name is also written out as a literal inside the createTable and dropTable
     * SQL, so renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "VDS_TIME_LOG_DO";

    /**
     * Properties of entity VdsTimeLogDo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which readEntity adds to the cursor
         * offset. dataId is the only key property and maps to "_id", which createTable declares
         * INTEGER PRIMARY KEY, so SQLite treats it as the row id.
         */
        public final static Property DataId = new Property(0, Long.class, "dataId", true, "_id");
        /**
         * dataType and status are primitive ints, so their columns are NOT NULL, they are bound
         * without a null check, and they are read without isNull.
         */
        public final static Property DataType = new Property(1, int.class, "dataType", false, "DATA_TYPE");
        public final static Property TimeStamp = new Property(2, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property TaskId = new Property(3, Long.class, "taskId", false, "TASK_ID");
        public final static Property HatchName = new Property(4, String.class, "hatchName", false, "HATCH_NAME");
        public final static Property HatchId = new Property(5, Long.class, "hatchId", false, "HATCH_ID");
        public final static Property SpaceId = new Property(6, Long.class, "spaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(7, String.class, "spaceName", false, "SPACE_NAME");
        public final static Property GroupId = new Property(8, Long.class, "groupId", false, "GROUP_ID");
        public final static Property PortName = new Property(9, String.class, "portName", false, "PORT_NAME");
        public final static Property TerminalName = new Property(10, String.class, "terminalName", false, "TERMINAL_NAME");
        public final static Property PortId = new Property(11, Long.class, "portId", false, "PORT_ID");
        public final static Property TerminalId = new Property(12, Long.class, "terminalId", false, "TERMINAL_ID");
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        public final static Property CreatorId = new Property(14, Long.class, "creatorId", false, "CREATOR_ID");
        /**
         * Date properties are kept in INTEGER columns as epoch milliseconds from getTime(); for
         * example, a Date one second after the epoch is stored as 1000 and read back through new
         * Date(1000).
         */
        public final static Property CreateTime = new Property(15, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStamp = new Property(16, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property UpdaterId = new Property(17, Long.class, "updaterId", false, "UPDATER_ID");
        public final static Property UpdateTime = new Property(18, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStamp = new Property(19, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
    }


    /**
     * The config and session go straight to AbstractDao, which uses them for statements, identity
     * scope and session access.
     */
    public VdsTimeLogDoDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the CREATE TABLE and the CREATE INDEX statements, so with
        // ifNotExists true a repeated call leaves an existing table and TASK_ID index in place
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each trailing comment gives the ordinal of its column and must match Properties. The
        // index created afterwards on TASK_ID ascending speeds up queries that filter or sort by
        // task.
        db.execSQL("CREATE TABLE " + constraint + "\"VDS_TIME_LOG_DO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dataId
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 1: dataType
                "\"TIME_STAMP\" INTEGER," + // 2: timeStamp
                "\"TASK_ID\" INTEGER," + // 3: taskId
                "\"HATCH_NAME\" TEXT," + // 4: hatchName
                "\"HATCH_ID\" INTEGER," + // 5: hatchId
                "\"SPACE_ID\" INTEGER," + // 6: spaceId
                "\"SPACE_NAME\" TEXT," + // 7: spaceName
                "\"GROUP_ID\" INTEGER," + // 8: groupId
                "\"PORT_NAME\" TEXT," + // 9: portName
                "\"TERMINAL_NAME\" TEXT," + // 10: terminalName
                "\"PORT_ID\" INTEGER," + // 11: portId
                "\"TERMINAL_ID\" INTEGER," + // 12: terminalId
                "\"STATUS\" INTEGER NOT NULL ," + // 13: status
                "\"CREATOR_ID\" INTEGER," + // 14: creatorId
                "\"CREATE_TIME\" INTEGER," + // 15: createTime
                "\"CREATE_TIME_STAMP\" INTEGER," + // 16: createTimeStamp
                "\"UPDATER_ID\" INTEGER," + // 17: updaterId
                "\"UPDATE_TIME\" INTEGER," + // 18: updateTime
                "\"UPDATE_TIME_STAMP\" INTEGER);"); // 19: updateTimeStamp
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_VDS_TIME_LOG_DO_TASK_ID " +
                "ON \"VDS_TIME_LOG_DO\"" +
                " (\"TASK_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named here, because SQLite removes a table's indexes, including the
        // TASK_ID index, when it drops the table. Without ifExists, dropping a missing table
        // raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VDS_TIME_LOG_DO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VdsTimeLogDo entity) {
        // Bindings are cleared first because the compiled statement is reused across entities. A
        // slot skipped below for a null field then stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // SQL parameters are one-based, so each field binds at its ordinal plus one. If dataId is
        // null, _id is left NULL, and on insert SQLite then assigns a fresh row id.
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        // No null check is needed here because dataType is a primitive int; this fills the NOT
        // NULL DATA_TYPE column.
        stmt.bindLong(2, entity.getDataType());
 
        // Each nullable field follows the same pattern: read the getter once, and bind only when
        // it is non-null.
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(3, timeStamp);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(4, taskId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(5, hatchName);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(6, hatchId);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(7, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(8, spaceName);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(9, groupId);
        }
 
        String portName = entity.getPortName();
        if (portName != null) {
            stmt.bindString(10, portName);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(11, terminalName);
        }
 
        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(12, portId);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(13, terminalId);
        }
        // status is bound at slot 14 unconditionally for the same reason as dataType; its column
        // is NOT NULL.
        stmt.bindLong(14, entity.getStatus());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(15, creatorId);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // The Date is flattened to epoch millis, the same form that readEntity turns back into
            // a Date from column 15.
            stmt.bindLong(16, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(17, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(18, updaterId);
        }
 
        // updateTime gets the same millisecond conversion at slot 19, while updateTimeStamp below
        // is already a Long and is bound as is.
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(19, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(20, updateTimeStamp);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VdsTimeLogDo entity) {
        // This overload mirrors the DatabaseStatement version field for field but binds into a raw
        // Android SQLiteStatement. Both must keep identical slot numbers, or the two insert paths
        // will write different columns.
        stmt.clearBindings();
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        stmt.bindLong(2, entity.getDataType());
 
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(3, timeStamp);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(4, taskId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(5, hatchName);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(6, hatchId);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(7, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(8, spaceName);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(9, groupId);
        }
 
        String portName = entity.getPortName();
        if (portName != null) {
            stmt.bindString(10, portName);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(11, terminalName);
        }
 
        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(12, portId);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(13, terminalId);
        }
        stmt.bindLong(14, entity.getStatus());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(15, creatorId);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(16, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(17, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(18, updaterId);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(19, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(20, updateTimeStamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset; offset lets the entity's columns start later in
        // a wider cursor row. A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VdsTimeLogDo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the property order, with column offset + n feeding property
        // n. For example, with offset 3 the hatchName comes from cursor column 7 and status from
        // column 16.
        VdsTimeLogDo entity = new VdsTimeLogDo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dataId
            cursor.getInt(offset + 1), // dataType
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timeStamp
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // taskId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hatchName
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // hatchId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // spaceId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // spaceName
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // groupId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // portName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // terminalName
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // portId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // terminalId
            cursor.getInt(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // creatorId
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // createTime
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // createTimeStamp
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // updaterId
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // updateTime
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // updateTimeStamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VdsTimeLogDo entity, int offset) {
        // This fills an existing entity in place, with the same column mapping as the
        // constructor-based readEntity above. Every field is overwritten, so null columns clear
        // any value the entity held before.
        entity.setDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataType(cursor.getInt(offset + 1));
        entity.setTimeStamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setHatchName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHatchId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSpaceId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSpaceName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroupId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPortName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTerminalName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPortId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTerminalId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setCreatorId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        // The nullable Date columns are rebuilt from stored milliseconds only when the column is
        // non-NULL; otherwise the field is set to null.
        entity.setCreateTime(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setCreateTimeStamp(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setUpdaterId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setUpdateTime(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    @Override
    public final Long updateKeyAfterInsert(VdsTimeLogDo entity, long rowId) {
        // The insert's row id is the _id value because _id is the INTEGER PRIMARY KEY. Storing it
        // in dataId lets later updates and deletes on the same object find its row.
        entity.setDataId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VdsTimeLogDo entity) {
        // A null entity gives a null key instead of an exception; otherwise the result is the
        // current dataId, which may itself still be null before insert.
        if(entity != null) {
            return entity.getDataId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VdsTimeLogDo entity) {
        // Unlike getKey, this dereferences the entity directly. It is true once dataId has been
        // set, either by the caller or by updateKeyAfterInsert.
        return entity.getDataId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells the base class these entities are mutable, which
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
