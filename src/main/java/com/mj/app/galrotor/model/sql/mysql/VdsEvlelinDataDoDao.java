/*
 * Stores VdsEvlelinDataDo objects in one SQLite table through greenDAO and reads them back. The
 * static createTable and dropTable methods build and remove the schema. Both bindValues overloads
 * copy an entity's fields into the numbered parameters 1 to 27 of an insert or update statement.
 * Both readEntity overloads turn cursor columns offset to offset+26 back into a new or existing
 * object. getKey, hasKey, readKey and updateKeyAfterInsert let AbstractDao track the
 * auto-increment _id: an insert binds the fields first, and then the new row id is copied back
 * into the entity.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo;

import app.usage.db.MarsDaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps VdsEvlelinDataDo rows to the VDS_EVLELIN_DATA_DO table with a Long key. Column order is
 * shared by Properties, createTable, both bindValues and both readEntity methods, so all of them
 * must change together.
 */
public class VdsEvlelinDataDoDao extends AbstractDao<VdsEvlelinDataDo, Long> {

    /**
     * The same table name is also written out as a literal in createTable, in both index
     * statements and in dropTable, so renaming the table means changing every one of those strings
     * together.
     */
    public static final String TABLENAME = "VDS_EVLELIN_DATA_DO";

    /**
     * Properties of entity VdsEvlelinDataDo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. readEntity reads column
         * offset+ordinal and bindValues binds parameter ordinal+1. Ordinal 0 is the primary key,
         * and it is mapped to the column "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, Long.class, "dataId", false, "DATA_ID");
        /**
         * dataType is a primitive int, so its column is NOT NULL and readEntity reads it without
         * an isNull check; quantity, volume, weight and status at ordinals 17 to 20 follow the
         * same rule.
         */
        public final static Property DataType = new Property(2, int.class, "dataType", false, "DATA_TYPE");
        public final static Property TimeStamp = new Property(3, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property TaskId = new Property(4, Long.class, "taskId", false, "TASK_ID");
        public final static Property PlId = new Property(5, Long.class, "plId", false, "PL_ID");
        public final static Property PlDetailId = new Property(6, Long.class, "plDetailId", false, "PL_DETAIL_ID");
        public final static Property HatchName = new Property(7, String.class, "hatchName", false, "HATCH_NAME");
        public final static Property HatchId = new Property(8, Long.class, "hatchId", false, "HATCH_ID");
        public final static Property SpaceId = new Property(9, Long.class, "spaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(10, String.class, "spaceName", false, "SPACE_NAME");
        public final static Property GroupId = new Property(11, Long.class, "groupId", false, "GROUP_ID");
        public final static Property GroupNumber = new Property(12, String.class, "groupNumber", false, "GROUP_NUMBER");
        public final static Property PortName = new Property(13, String.class, "portName", false, "PORT_NAME");
        public final static Property TerminalName = new Property(14, String.class, "terminalName", false, "TERMINAL_NAME");
        public final static Property PortId = new Property(15, Long.class, "portId", false, "PORT_ID");
        public final static Property TerminalId = new Property(16, Long.class, "terminalId", false, "TERMINAL_ID");
        public final static Property Quantity = new Property(17, int.class, "quantity", false, "QUANTITY");
        public final static Property Volume = new Property(18, double.class, "volume", false, "VOLUME");
        public final static Property Weight = new Property(19, double.class, "weight", false, "WEIGHT");
        public final static Property Status = new Property(20, int.class, "status", false, "STATUS");
        public final static Property CreatorId = new Property(21, Long.class, "creatorId", false, "CREATOR_ID");
        /**
         * Date properties are stored as INTEGER epoch milliseconds. The Long CreateTimeStamp at
         * ordinal 23 is a separate column holding its own value, not a copy of CreateTime.
         */
        public final static Property CreateTime = new Property(22, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStamp = new Property(23, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property UpdaterId = new Property(24, Long.class, "updaterId", false, "UPDATER_ID");
        public final static Property UpdateTime = new Property(25, Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStamp = new Property(26, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
    }


    /**
     * The DaoConfig passed to AbstractDao carries the table and statement setup this DAO runs
     * against; the session is handed up unchanged.
     */
    public VdsEvlelinDataDoDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The one prefix is reused for the table and for both indexes, so a call with ifNotExists
        // true leaves an existing table and its indexes in place instead of failing on any of
        // them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves parameter 1
        // unbound (a null id) lets SQLite choose the next row id, and updateKeyAfterInsert later
        // copies that id into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"VDS_EVLELIN_DATA_DO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA_ID\" INTEGER," + // 1: dataId
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 2: dataType
                "\"TIME_STAMP\" INTEGER," + // 3: timeStamp
                "\"TASK_ID\" INTEGER," + // 4: taskId
                "\"PL_ID\" INTEGER," + // 5: plId
                "\"PL_DETAIL_ID\" INTEGER," + // 6: plDetailId
                "\"HATCH_NAME\" TEXT," + // 7: hatchName
                "\"HATCH_ID\" INTEGER," + // 8: hatchId
                "\"SPACE_ID\" INTEGER," + // 9: spaceId
                "\"SPACE_NAME\" TEXT," + // 10: spaceName
                "\"GROUP_ID\" INTEGER," + // 11: groupId
                "\"GROUP_NUMBER\" TEXT," + // 12: groupNumber
                "\"PORT_NAME\" TEXT," + // 13: portName
                "\"TERMINAL_NAME\" TEXT," + // 14: terminalName
                "\"PORT_ID\" INTEGER," + // 15: portId
                "\"TERMINAL_ID\" INTEGER," + // 16: terminalId
                "\"QUANTITY\" INTEGER NOT NULL ," + // 17: quantity
                "\"VOLUME\" REAL NOT NULL ," + // 18: volume
                "\"WEIGHT\" REAL NOT NULL ," + // 19: weight
                "\"STATUS\" INTEGER NOT NULL ," + // 20: status
                "\"CREATOR_ID\" INTEGER," + // 21: creatorId
                "\"CREATE_TIME\" INTEGER," + // 22: createTime
                "\"CREATE_TIME_STAMP\" INTEGER," + // 23: createTimeStamp
                "\"UPDATER_ID\" INTEGER," + // 24: updaterId
                "\"UPDATE_TIME\" INTEGER," + // 25: updateTime
                "\"UPDATE_TIME_STAMP\" INTEGER);"); // 26: updateTimeStamp
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_VDS_EVLELIN_DATA_DO_DATA_ID ON \"VDS_EVLELIN_DATA_DO\"" +
                " (\"DATA_ID\" ASC);");
        // DATA_ID and TASK_ID are the only two columns that get indexes, both ascending, so
        // queries that filter or sort on them can use an index; queries on other columns scan the
        // table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_VDS_EVLELIN_DATA_DO_TASK_ID ON \"VDS_EVLELIN_DATA_DO\"" +
                " (\"TASK_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with the table, so this one statement also removes
        // the DATA_ID and TASK_ID indexes; with ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VDS_EVLELIN_DATA_DO\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity through Android's SQLiteStatement. The DatabaseStatement overload below
     * must keep exactly the same indexes and null handling so the two paths write identical rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VdsEvlelinDataDo entity) {
        // greenDAO reuses compiled statements, and a null field skips its bind call, so without
        // clearing, a value left from the previous entity would stay in that slot. After clearing,
        // every skipped parameter is bound as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so each index is the Property ordinal plus one: id at
            // ordinal 0 goes to parameter 1, and updateTimeStamp at ordinal 26 goes to 27.
            stmt.bindLong(1, id);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(2, dataId);
        }
        // dataType is bound on every call, with no null check, because the getter returns a
        // primitive that fills a NOT NULL column.
        stmt.bindLong(3, entity.getDataType());
 
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(4, timeStamp);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(5, taskId);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(6, plId);
        }
 
        Long plDetailId = entity.getPlDetailId();
        if (plDetailId != null) {
            stmt.bindLong(7, plDetailId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            // Text fields go through bindString; a null name stays unbound and is stored as NULL.
            stmt.bindString(8, hatchName);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(9, hatchId);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(10, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(11, spaceName);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(12, groupId);
        }
 
        String groupNumber = entity.getGroupNumber();
        if (groupNumber != null) {
            stmt.bindString(13, groupNumber);
        }
 
        String portName = entity.getPortName();
        if (portName != null) {
            stmt.bindString(14, portName);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(15, terminalName);
        }
 
        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(16, portId);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(17, terminalId);
        }
        stmt.bindLong(18, entity.getQuantity());
        // volume and weight are bound with bindDouble to match their REAL columns.
        stmt.bindDouble(19, entity.getVolume());
        stmt.bindDouble(20, entity.getWeight());
        stmt.bindLong(21, entity.getStatus());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(22, creatorId);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // The Date is stored as its epoch milliseconds, so a Date of 1000 ms after the epoch
            // becomes the INTEGER 1000, and readEntity rebuilds it with new Date(1000).
            stmt.bindLong(23, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(24, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(25, updaterId);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(26, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            // Parameter 27 is the last of the 27 columns listed in createTable, so the statement's
            // parameter count must stay at 27.
            stmt.bindLong(27, updateTimeStamp);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, written against greenDAO's DatabaseStatement
     * wrapper; any column change must be made in both bodies.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, VdsEvlelinDataDo entity) {
        // Clearing here has the same reason as in the other overload: skipped nullable fields must
        // become NULL, not stale values.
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
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(6, plId);
        }
 
        Long plDetailId = entity.getPlDetailId();
        if (plDetailId != null) {
            stmt.bindLong(7, plDetailId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(8, hatchName);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(9, hatchId);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(10, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(11, spaceName);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(12, groupId);
        }
 
        String groupNumber = entity.getGroupNumber();
        if (groupNumber != null) {
            stmt.bindString(13, groupNumber);
        }
 
        String portName = entity.getPortName();
        if (portName != null) {
            stmt.bindString(14, portName);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(15, terminalName);
        }
 
        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(16, portId);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(17, terminalId);
        }
        stmt.bindLong(18, entity.getQuantity());
        stmt.bindDouble(19, entity.getVolume());
        stmt.bindDouble(20, entity.getWeight());
        // status is the last primitive field; from creatorId onward every field is nullable again
        // and bound only when it is present.
        stmt.bindLong(21, entity.getStatus());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(22, creatorId);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(23, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(24, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(25, updaterId);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(26, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(27, updateTimeStamp);
        }
    }

    /**
     * Returns the entity's id, or null for a null entity; a new unsaved entity also gives null
     * until an insert assigns a row id.
     */
    @Override
    public Long getKey(VdsEvlelinDataDo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads getId() directly, so callers must pass a non-null entity. A null
     * id means the row has no key yet.
     */
    @Override
    public boolean hasKey(VdsEvlelinDataDo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that existing entity instances may be changed in place,
     * which is how the three-argument readEntity gets used.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * offset is the cursor position of the _id column, and every other field is read at offset
     * plus its ordinal. With offset 0, hatchName is read at column 7; with offset 5, as in a query
     * whose row starts after other columns, it is read at column 12.
     */
    @Override
    public VdsEvlelinDataDo readEntity(Cursor cursor, int offset) {
        VdsEvlelinDataDo entity;
        // Nullable columns are read through isNull so that SQL NULL becomes a null Long, String or
        // Date instead of 0; the four primitive columns are read directly.
        entity = new VdsEvlelinDataDo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dataId
            cursor.getInt(offset + 2), // dataType
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // timeStamp
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // taskId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // plId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // plDetailId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hatchName
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // hatchId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // spaceId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // spaceName
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // groupId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // groupNumber
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // portName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // terminalName
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // portId
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // terminalId
            cursor.getInt(offset + 17), // quantity
            cursor.getDouble(offset + 18), // volume
            cursor.getDouble(offset + 19), // weight
            cursor.getInt(offset + 20), // status
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // creatorId
            cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)), // createTime
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // createTimeStamp
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // updaterId
            cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)), // updateTime
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26) // updateTimeStamp
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructing overload, so the two readers must stay aligned column by column.
     */
    @Override
    public void readEntity(Cursor cursor, VdsEvlelinDataDo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDataType(cursor.getInt(offset + 2));
        entity.setTimeStamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPlId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPlDetailId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setHatchName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHatchId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setSpaceId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSpaceName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGroupId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setGroupNumber(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPortName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTerminalName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPortId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setTerminalId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setQuantity(cursor.getInt(offset + 17));
        entity.setVolume(cursor.getDouble(offset + 18));
        entity.setWeight(cursor.getDouble(offset + 19));
        entity.setStatus(cursor.getInt(offset + 20));
        entity.setCreatorId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        // CREATE_TIME is turned back from stored milliseconds into a Date, or into null when the
        // column is NULL; UPDATE_TIME at offset+25 is handled the same way.
        entity.setCreateTime(cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)));
        entity.setCreateTimeStamp(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setUpdaterId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setUpdateTime(cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
     }
    
    /**
     * rowId is the id SQLite returned for the insert. Because _id is an INTEGER PRIMARY KEY, it
     * equals the new row's _id, so writing it back lets later updates and deletes of this object
     * find the row.
     */
    @Override
    public final Long updateKeyAfterInsert(VdsEvlelinDataDo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Reads only the key column at offset and returns null when it is NULL, without building an
     * entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
