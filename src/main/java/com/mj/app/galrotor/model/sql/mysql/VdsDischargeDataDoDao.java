/*
 * Maps VdsDischargeDataDo objects to rows of a 30-column SQLite table through greenDAO's
 * AbstractDao, with a Long primary key. createTable and dropTable manage the schema. Both
 * bindValues overloads copy an entity's fields into insert or update statement parameters 1 to 30.
 * readKey and the two readEntity methods read the same columns back from a cursor at offset+0 to
 * offset+29, and updateKeyAfterInsert stores the generated row id. Every one of these, plus the
 * Properties ordinals, relies on one shared column order, so adding, removing or reordering a
 * column means editing all of them together.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.vds.bean.VdsDischargeDataDo;

import app.usage.db.MarsDaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the type of the "_id" column; getKey, hasKey, readKey and
 * updateKeyAfterInsert all work with that value.
 */
public class VdsDischargeDataDoDao extends AbstractDao<VdsDischargeDataDo, Long> {

    /**
     * The same table name is written out again inside the SQL literals of createTable and
     * dropTable, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "VDS_DISCHARGE_DATA_DO";

    /**
     * Used to resolve relations
     */
    public VdsDischargeDataDoDao(DaoConfig config, MarsDaoSession daoSession) {
        // Hands the table configuration and the session to AbstractDao, which keeps them for its
        // insert, query and relation work; this class adds no state of its own.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS and is a no-op on
        // an existing table; with false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column position here is the index used everywhere else (the trailing numbers), and
        // the statement parameter number is that index plus one. Columns declared NOT NULL back
        // the primitive int fields, which are always bound. Nullable columns back the wrapper and
        // String fields, which are bound only when non-null. "_id" is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns it when the insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VDS_DISCHARGE_DATA_DO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ABNORMAL\" INTEGER NOT NULL ," + // 1: abnormal
                "\"ABNORMAL_REMARK\" TEXT," + // 2: abnormalRemark
                "\"DATA_ID\" INTEGER," + // 3: dataId
                "\"DATA_TIME\" INTEGER," + // 4: dataTime
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 5: dataType
                "\"DISCHARGING_GROUP_ID\" INTEGER NOT NULL ," + // 6: dischargingGroupId
                "\"DISCHARGING_GROUP_NAME\" TEXT," + // 7: dischargingGroupName
                "\"DISCHARGING_METHOD_ID\" INTEGER NOT NULL ," + // 8: dischargingMethodId
                "\"DISCHARGING_METHOD_NAME\" TEXT," + // 9: dischargingMethodName
                "\"DISCHARGING_RIGGING_ID\" INTEGER NOT NULL ," + // 10: dischargingRiggingId
                "\"DISCHARGING_RIGGING_NAME\" TEXT," + // 11: dischargingRiggingName
                "\"FRONT_FLAG\" INTEGER NOT NULL ," + // 12: frontFlag
                "\"HATCH_ID\" INTEGER," + // 13: hatchId
                "\"HATCH_NAME\" TEXT," + // 14: hatchName
                "\"IMAGE_REMARK\" TEXT," + // 15: imageRemark
                "\"PATH\" TEXT," + // 16: path
                "\"PL_DETAIL_ID\" INTEGER," + // 17: plDetailId
                "\"PL_ID\" INTEGER," + // 18: plId
                "\"SPACE_ID\" INTEGER," + // 19: spaceId
                "\"SPACE_NAME\" TEXT," + // 20: spaceName
                "\"TAG\" TEXT," + // 21: tag
                "\"TASK_ID\" INTEGER," + // 22: taskId
                "\"TERMINAL_ID\" INTEGER," + // 23: terminalId
                "\"TERMINAL_NAME\" TEXT," + // 24: terminalName
                "\"TIME_STAMP\" INTEGER," + // 25: timeStamp
                "\"STATUS\" INTEGER NOT NULL ," + // 26: status
                "\"CACHE_URL\" TEXT," + // 27: cacheUrl
                "\"URL\" TEXT," + // 28: url
                "\"MEDIA_TYPE\" INTEGER NOT NULL );"); // 29: mediaType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping an absent table silent; without it, execSQL fails when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VDS_DISCHARGE_DATA_DO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VdsDischargeDataDo entity) {
        // The statement is reused across entities and nullable fields are skipped rather than
        // bound. Clearing first resets every parameter to NULL, so a slot skipped for this entity
        // cannot keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which lets SQLite generate the key on insert; a
        // set id is written as is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int getter is bound unconditionally, which keeps the NOT NULL ABNORMAL column
        // filled; the same holds for parameters 6, 7, 9, 11, 13, 27 and 30.
        stmt.bindLong(2, entity.getAbnormal());
 
        String abnormalRemark = entity.getAbnormalRemark();
        if (abnormalRemark != null) {
            stmt.bindString(3, abnormalRemark);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(4, dataId);
        }
 
        // The Date is stored as epoch milliseconds from getTime(). For example, a Date of 1000 ms
        // is stored as 1000, and readEntity rebuilds it with new Date(1000).
        Date dataTime = entity.getDataTime();
        if (dataTime != null) {
            stmt.bindLong(5, dataTime.getTime());
        }
        // Parameters 6 and 7 are DATA_TYPE and DISCHARGING_GROUP_ID, which are column indexes 5
        // and 6 plus one.
        stmt.bindLong(6, entity.getDataType());
        stmt.bindLong(7, entity.getDischargingGroupId());
 
        String dischargingGroupName = entity.getDischargingGroupName();
        if (dischargingGroupName != null) {
            stmt.bindString(8, dischargingGroupName);
        }
        stmt.bindLong(9, entity.getDischargingMethodId());
 
        String dischargingMethodName = entity.getDischargingMethodName();
        if (dischargingMethodName != null) {
            stmt.bindString(10, dischargingMethodName);
        }
        stmt.bindLong(11, entity.getDischargingRiggingId());
 
        String dischargingRiggingName = entity.getDischargingRiggingName();
        if (dischargingRiggingName != null) {
            stmt.bindString(12, dischargingRiggingName);
        }
        // FRONT_FLAG is read as an int through getInt, and whatever int the entity holds is stored
        // unchanged.
        stmt.bindLong(13, entity.getFrontFlag());
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(14, hatchId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(15, hatchName);
        }
 
        String imageRemark = entity.getImageRemark();
        if (imageRemark != null) {
            stmt.bindString(16, imageRemark);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(17, path);
        }
 
        Long plDetailId = entity.getPlDetailId();
        if (plDetailId != null) {
            stmt.bindLong(18, plDetailId);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(19, plId);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(20, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(21, spaceName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(22, tag);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(23, taskId);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(24, terminalId);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(25, terminalName);
        }
 
        // Unlike dataTime, timeStamp is already a Long and is stored with no conversion, so
        // readEntity returns it exactly as written.
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(26, timeStamp);
        }
        // STATUS sits at column index 26, between the nullable TIME_STAMP and CACHE_URL, so its
        // parameter number is 27.
        stmt.bindLong(27, entity.getStatus());
 
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(28, cacheUrl);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(29, url);
        }
        // Parameter 30 is the last column, MEDIA_TYPE (index 29), which closes the 30 placeholders
        // that the statement expects.
        stmt.bindLong(30, entity.getMediaType());
    }

    /**
     * The binding sequence matches the DatabaseStatement overload line for line, but targets
     * Android's SQLiteStatement directly; any column change must be made in both or the two
     * statement paths will write different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VdsDischargeDataDo entity) {
        // Clearing is needed here for the same reason as in the other overload: skipped nullable
        // fields must end up NULL, not stale.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The parameter order from here on mirrors the DatabaseStatement overload: index n binds
        // column n-1 of createTable.
        stmt.bindLong(2, entity.getAbnormal());
 
        String abnormalRemark = entity.getAbnormalRemark();
        if (abnormalRemark != null) {
            stmt.bindString(3, abnormalRemark);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(4, dataId);
        }
 
        // Dates are again reduced to milliseconds, so both bind paths store identical values for
        // the same entity.
        Date dataTime = entity.getDataTime();
        if (dataTime != null) {
            stmt.bindLong(5, dataTime.getTime());
        }
        stmt.bindLong(6, entity.getDataType());
        stmt.bindLong(7, entity.getDischargingGroupId());
 
        String dischargingGroupName = entity.getDischargingGroupName();
        if (dischargingGroupName != null) {
            stmt.bindString(8, dischargingGroupName);
        }
        stmt.bindLong(9, entity.getDischargingMethodId());
 
        String dischargingMethodName = entity.getDischargingMethodName();
        if (dischargingMethodName != null) {
            stmt.bindString(10, dischargingMethodName);
        }
        stmt.bindLong(11, entity.getDischargingRiggingId());
 
        String dischargingRiggingName = entity.getDischargingRiggingName();
        if (dischargingRiggingName != null) {
            stmt.bindString(12, dischargingRiggingName);
        }
        stmt.bindLong(13, entity.getFrontFlag());
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(14, hatchId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(15, hatchName);
        }
 
        String imageRemark = entity.getImageRemark();
        if (imageRemark != null) {
            stmt.bindString(16, imageRemark);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(17, path);
        }
 
        Long plDetailId = entity.getPlDetailId();
        if (plDetailId != null) {
            stmt.bindLong(18, plDetailId);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(19, plId);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(20, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(21, spaceName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(22, tag);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(23, taskId);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(24, terminalId);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(25, terminalName);
        }
 
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(26, timeStamp);
        }
        // STATUS is primitive and always bound, matching its NOT NULL column.
        stmt.bindLong(27, entity.getStatus());
 
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(28, cacheUrl);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(29, url);
        }
        // MEDIA_TYPE closes the binding at parameter 30, the final placeholder.
        stmt.bindLong(30, entity.getMediaType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is the first
        // of them. A NULL key comes back as null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VdsDischargeDataDo readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order, which matches column order.
        // With offset 0 the row spans columns 0 to 29; with offset 5 the id is read from column 5
        // and mediaType from column 34. Nullable columns are tested with isNull before reading.
        // The int columns are read with getInt directly, relying on their NOT NULL declaration.
        VdsDischargeDataDo entity = new VdsDischargeDataDo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // abnormal
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // abnormalRemark
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // dataId
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // dataTime
            cursor.getInt(offset + 5), // dataType
            cursor.getInt(offset + 6), // dischargingGroupId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dischargingGroupName
            cursor.getInt(offset + 8), // dischargingMethodId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dischargingMethodName
            cursor.getInt(offset + 10), // dischargingRiggingId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dischargingRiggingName
            cursor.getInt(offset + 12), // frontFlag
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // hatchId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hatchName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // imageRemark
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // path
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // plDetailId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // plId
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // spaceId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // spaceName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tag
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // taskId
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // terminalId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // terminalName
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // timeStamp
            cursor.getInt(offset + 26), // status
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // cacheUrl
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // url
            cursor.getInt(offset + 29) // mediaType
        );
        // Returns a fresh object on every call; the refresh-in-place variant below reuses an
        // existing instance instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VdsDischargeDataDo entity, int offset) {
        // Overwrites every field of an existing entity in place. A NULL column sets the matching
        // field to null, so values that were only held in memory are discarded.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAbnormal(cursor.getInt(offset + 1));
        entity.setAbnormalRemark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // This uses the same millisecond-to-Date conversion as the constructing readEntity, so
        // both read paths give equal results.
        entity.setDataTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setDataType(cursor.getInt(offset + 5));
        entity.setDischargingGroupId(cursor.getInt(offset + 6));
        entity.setDischargingGroupName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDischargingMethodId(cursor.getInt(offset + 8));
        entity.setDischargingMethodName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDischargingRiggingId(cursor.getInt(offset + 10));
        entity.setDischargingRiggingName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFrontFlag(cursor.getInt(offset + 12));
        entity.setHatchId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setHatchName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImageRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPlDetailId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setPlId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setSpaceId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setSpaceName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTag(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTaskId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setTerminalId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setTerminalName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTimeStamp(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        // STATUS is read from offset+26, which must stay aligned with bind parameter 27 and
        // Properties ordinal 26.
        entity.setStatus(cursor.getInt(offset + 26));
        entity.setCacheUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // This is the last column read, at offset+29, so a cursor for this entity must supply at
        // least offset+30 columns.
        entity.setMediaType(cursor.getInt(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(VdsDischargeDataDo entity, long rowId) {
        // Copies the row id that SQLite generated into the entity, so later updates or deletes of
        // the same object address the new row. The same value is returned as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VdsDischargeDataDo entity) {
        // A null entity yields a null key here, where hasKey would throw instead.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VdsDischargeDataDo entity) {
        // A null id, as on an entity not yet inserted, gives false. Calling this with a null
        // entity throws NullPointerException, because getId is called without a check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that stored rows of this entity may be changed through
        // update calls.
        return true;
    }
    
    /** Properties of entity VdsDischargeDataDo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is the same column index used by the cursor reads, and
         * the true flag marks the primary key. The last argument is the exact column name from
         * createTable, so query conditions built from these constants resolve to real columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Abnormal = new Property(1, int.class, "abnormal", false, "ABNORMAL");
        public final static Property AbnormalRemark = new Property(2, String.class, "abnormalRemark", false, "ABNORMAL_REMARK");
        public final static Property DataId = new Property(3, Long.class, "dataId", false, "DATA_ID");
        /**
         * Declared with Date.class, matching the millisecond storage used by the bind and read
         * methods for DATA_TIME.
         */
        public final static Property DataTime = new Property(4, Date.class, "dataTime", false, "DATA_TIME");
        public final static Property DataType = new Property(5, int.class, "dataType", false, "DATA_TYPE");
        public final static Property DischargingGroupId = new Property(6, int.class, "dischargingGroupId", false, "DISCHARGING_GROUP_ID");
        public final static Property DischargingGroupName = new Property(7, String.class, "dischargingGroupName", false, "DISCHARGING_GROUP_NAME");
        public final static Property DischargingMethodId = new Property(8, int.class, "dischargingMethodId", false, "DISCHARGING_METHOD_ID");
        public final static Property DischargingMethodName = new Property(9, String.class, "dischargingMethodName", false, "DISCHARGING_METHOD_NAME");
        public final static Property DischargingRiggingId = new Property(10, int.class, "dischargingRiggingId", false, "DISCHARGING_RIGGING_ID");
        public final static Property DischargingRiggingName = new Property(11, String.class, "dischargingRiggingName", false, "DISCHARGING_RIGGING_NAME");
        public final static Property FrontFlag = new Property(12, int.class, "frontFlag", false, "FRONT_FLAG");
        public final static Property HatchId = new Property(13, Long.class, "hatchId", false, "HATCH_ID");
        public final static Property HatchName = new Property(14, String.class, "hatchName", false, "HATCH_NAME");
        public final static Property ImageRemark = new Property(15, String.class, "imageRemark", false, "IMAGE_REMARK");
        public final static Property Path = new Property(16, String.class, "path", false, "PATH");
        public final static Property PlDetailId = new Property(17, Long.class, "plDetailId", false, "PL_DETAIL_ID");
        public final static Property PlId = new Property(18, Long.class, "plId", false, "PL_ID");
        public final static Property SpaceId = new Property(19, Long.class, "spaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(20, String.class, "spaceName", false, "SPACE_NAME");
        public final static Property Tag = new Property(21, String.class, "tag", false, "TAG");
        public final static Property TaskId = new Property(22, Long.class, "taskId", false, "TASK_ID");
        public final static Property TerminalId = new Property(23, Long.class, "terminalId", false, "TERMINAL_ID");
        public final static Property TerminalName = new Property(24, String.class, "terminalName", false, "TERMINAL_NAME");
        public final static Property TimeStamp = new Property(25, Long.class, "timeStamp", false, "TIME_STAMP");
        /**
         * Ordinal 26 here must agree with offset+26 in readEntity and parameter 27 in bindValues.
         */
        public final static Property Status = new Property(26, int.class, "status", false, "STATUS");
        public final static Property CacheUrl = new Property(27, String.class, "cacheUrl", false, "CACHE_URL");
        public final static Property Url = new Property(28, String.class, "url", false, "URL");
        /**
         * Ordinal 29 is the final column, closing the 0 to 29 range shared by every mapping in
         * this class.
         */
        public final static Property MediaType = new Property(29, int.class, "mediaType", false, "MEDIA_TYPE");
    }

}
