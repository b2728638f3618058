/*
 * Maps LpsEvlelin objects to rows of the LPS_EVLELIN SQLite table through greenDAO's AbstractDao,
 * with a Long primary key stored in the _id column. createTable and dropTable manage the schema.
 * The two bindValues overloads write an entity's 24 fields into statement parameters 1 to 24, and
 * readKey and the two readEntity overloads read them back from a cursor starting at a
 * caller-supplied column offset. Column position is a shared contract: each Property ordinal, the
 * CREATE TABLE column order, each bind index (ordinal + 1) and each cursor read (offset + ordinal)
 * must agree, so adding or moving a field means changing all of them together. Wrapper-typed
 * fields map to nullable columns, primitive fields to NOT NULL columns, and Date fields are stored
 * as epoch milliseconds.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.lps.bean.LpsEvlelin;

import app.usage.db.MarsDaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LPS_EVLELIN".
*/
public class LpsEvlelinDao extends AbstractDao<LpsEvlelin, Long> {

    /**
     * createTable, dropTable and the index statements spell out the same table name in their own
     * string literals, so a rename must be applied there too.
     */
    public static final String TABLENAME = "LPS_EVLELIN";

    /**
     * Properties of entity LpsEvlelin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the fourth marks the primary key, which
         * only Id sets; the last argument is the SQL column name that query builders use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, Long.class, "dataId", false, "DATA_ID");
        /**
         * Properties with a primitive type (int or double) belong to NOT NULL columns, are bound
         * without a null check and are read without an isNull test.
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
        public final static Property Quantity = new Property(13, int.class, "quantity", false, "QUANTITY");
        /**
         * Volume and Weight are double fields stored in REAL columns and bound with bindDouble
         * rather than bindLong.
         */
        public final static Property Volume = new Property(14, double.class, "volume", false, "VOLUME");
        public final static Property Weight = new Property(15, double.class, "weight", false, "WEIGHT");
        public final static Property Status = new Property(16, int.class, "status", false, "STATUS");
        public final static Property Type = new Property(17, int.class, "type", false, "TYPE");
        public final static Property CreatorId = new Property(18, Long.class, "creatorId", false, "CREATOR_ID");
        /**
         * CreateTime and UpdateTime are Date properties kept in INTEGER columns as millisecond
         * values. They are separate from the Long CreateTimeStamp and UpdateTimeStamp columns,
         * which are stored exactly as given.
         */
        public final static Property CreateTime = new Property(19, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStamp = new Property(20, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property UpdaterId = new Property(21, Long.class, "updaterId", false, "UPDATER_ID");
        public final static Property UpdateTime = new Property(22, Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStamp = new Property(23, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
    }


    /**
     * The DaoConfig and session are handed unchanged to AbstractDao, which does the actual
     * statement execution using the binding and reading methods below.
     */
    public LpsEvlelinDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same optional IF NOT EXISTS prefix goes on the table and on both indexes, so
        // createTable(db, true) can run against a database that already has the table without any
        // of the three statements failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, because bindValues and
        // readEntity address columns only by position. Because of AUTOINCREMENT on the INTEGER
        // PRIMARY KEY, SQLite does not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"LPS_EVLELIN\" (" +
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
                "\"QUANTITY\" INTEGER NOT NULL ," + // 13: quantity
                "\"VOLUME\" REAL NOT NULL ," + // 14: volume
                "\"WEIGHT\" REAL NOT NULL ," + // 15: weight
                "\"STATUS\" INTEGER NOT NULL ," + // 16: status
                "\"TYPE\" INTEGER NOT NULL ," + // 17: type
                "\"CREATOR_ID\" INTEGER," + // 18: creatorId
                "\"CREATE_TIME\" INTEGER," + // 19: createTime
                "\"CREATE_TIME_STAMP\" INTEGER," + // 20: createTimeStamp
                "\"UPDATER_ID\" INTEGER," + // 21: updaterId
                "\"UPDATE_TIME\" INTEGER," + // 22: updateTime
                "\"UPDATE_TIME_STAMP\" INTEGER);"); // 23: updateTimeStamp
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_LPS_EVLELIN_DATA_ID ON \"LPS_EVLELIN\"" +
                " (\"DATA_ID\" ASC);");
        // DATA_ID and TASK_ID get ascending indexes, which lets SQLite find rows filtered on
        // either column without scanning the whole table. No other column is indexed.
        db.execSQL("CREATE INDEX " + constraint + "IDX_LPS_EVLELIN_TASK_ID ON \"LPS_EVLELIN\"" +
                " (\"TASK_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "LPS_EVLELIN", which also
        // removes both indexes created above. With false, the call fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LPS_EVLELIN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LpsEvlelin entity) {
        // The statement object may be reused across entities. A null field is simply not bound, so
        // clearing first makes such a slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next key itself;
        // updateKeyAfterInsert then stores that key back on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(2, dataId);
        }
        // Primitive fields cannot be null and are always bound. Parameter 3 corresponds to
        // Property ordinal 2, following the ordinal + 1 rule.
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
            // String columns use bindString. For example, hatchName has ordinal 7 and therefore
            // binds at parameter 8.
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
        stmt.bindLong(14, entity.getQuantity());
        stmt.bindDouble(15, entity.getVolume());
        stmt.bindDouble(16, entity.getWeight());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getType());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(19, creatorId);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // A Date is written as its getTime() milliseconds; readEntity rebuilds it with new
            // Date(millis). For example, a createTime of 1500 ms after the epoch is stored as
            // 1500.
            stmt.bindLong(20, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(21, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(22, updaterId);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(23, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(24, updateTimeStamp);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LpsEvlelin entity) {
        // This overload takes Android's own SQLiteStatement instead of greenDAO's
        // DatabaseStatement. Its body has to stay identical to the one above, or rows written
        // through the two paths will differ.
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
        stmt.bindLong(14, entity.getQuantity());
        stmt.bindDouble(15, entity.getVolume());
        stmt.bindDouble(16, entity.getWeight());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getType());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(19, creatorId);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(20, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(21, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(22, updaterId);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(23, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(24, updateTimeStamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first entity column, at offset + 0, and a NULL there yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LpsEvlelin readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same mapping also
        // works when they follow other columns. For example, with offset 5 the weight field
        // (ordinal 15) is read from column 20.
        LpsEvlelin entity = new LpsEvlelin(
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
            cursor.getInt(offset + 13), // quantity
            cursor.getDouble(offset + 14), // volume
            cursor.getDouble(offset + 15), // weight
            cursor.getInt(offset + 16), // status
            cursor.getInt(offset + 17), // type
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // creatorId
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // createTime
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // createTimeStamp
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // updaterId
            cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)), // updateTime
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23) // updateTimeStamp
        );
        // The returned object is newly constructed from the current cursor row, and the cursor is
        // not advanced.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LpsEvlelin entity, int offset) {
        // This overload fills an existing entity in place and must use the same offsets and null
        // handling as the constructor-based overload above, field by field.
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
        entity.setQuantity(cursor.getInt(offset + 13));
        entity.setVolume(cursor.getDouble(offset + 14));
        entity.setWeight(cursor.getDouble(offset + 15));
        entity.setStatus(cursor.getInt(offset + 16));
        entity.setType(cursor.getInt(offset + 17));
        entity.setCreatorId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setCreateTime(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setCreateTimeStamp(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setUpdaterId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setUpdateTime(cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
     }
    
    @Override
    public final Long updateKeyAfterInsert(LpsEvlelin entity, long rowId) {
        // Since _id is an INTEGER PRIMARY KEY, the rowId SQLite reports after an insert is the new
        // key. Writing it into the entity lets hasKey and later updates or deletes recognise the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LpsEvlelin entity) {
        // A null entity gives a null key instead of throwing, while a stored entity returns its
        // id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LpsEvlelin entity) {
        // An entity whose id is null counts as not yet stored; unlike getKey, this method calls
        // getId without checking the entity for null.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be written back with
        // UPDATE statements keyed on _id.
        return true;
    }
    
}
