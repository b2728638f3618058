/*
 * Maps LpsVesselData objects to rows of the SQLite table LPS_VESSEL_DATA for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates, loads or refreshes entities.
 * createTable and dropTable issue the schema statements. The bindValues pair copies an entity's
 * fields into a prepared statement, and the readEntity pair copies a cursor row back into an
 * entity. All of them rely on one shared column order: a column's Properties ordinal is its cursor
 * offset, and that ordinal plus one is its statement parameter index. The key is the nullable _id
 * column, which is filled in from SQLite's row id after an insert.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.lps.bean.LpsVesselData;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LPS_VESSEL_DATA", written in the form greenDAO generates from the entity LpsVesselData.
 */
public class LpsVesselDataDao extends AbstractDao<LpsVesselData, Long> {

    /**
     * Table name used by greenDAO. createTable and dropTable write the same name out as a literal,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "LPS_VESSEL_DATA";

    /**
     * Properties of entity LpsVesselData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, whether it is the primary
         * key, and a column name. The ordinal must equal the column's position in createTable, its
         * offset in readEntity, and its bind index minus one. For example, Id has ordinal 0,
         * cursor offset 0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, Long.class, "dataId", false, "DATA_ID");
        /**
         * A primitive type such as int maps to a NOT NULL column, and these fields are bound and
         * read without a null check. Boxed types such as Long map to nullable columns.
         */
        public final static Property DataType = new Property(2, int.class, "dataType", false, "DATA_TYPE");
        public final static Property TimeStamp = new Property(3, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property TaskId = new Property(4, Long.class, "taskId", false, "TASK_ID");
        public final static Property Abnormal = new Property(5, int.class, "abnormal", false, "ABNORMAL");
        public final static Property AbnormalRemark = new Property(6, String.class, "abnormalRemark", false, "ABNORMAL_REMARK");
        public final static Property Path = new Property(7, String.class, "path", false, "PATH");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property CacheUrl = new Property(9, String.class, "cacheUrl", false, "CACHE_URL");
        public final static Property Tag = new Property(10, String.class, "tag", false, "TAG");
        public final static Property ImageRemark = new Property(11, String.class, "imageRemark", false, "IMAGE_REMARK");
        public final static Property HatchName = new Property(12, String.class, "hatchName", false, "HATCH_NAME");
        public final static Property HatchId = new Property(13, Long.class, "hatchId", false, "HATCH_ID");
        public final static Property SpaceId = new Property(14, Long.class, "spaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(15, String.class, "spaceName", false, "SPACE_NAME");
        public final static Property CreatorId = new Property(16, Long.class, "creatorId", false, "CREATOR_ID");
        /**
         * Date properties are stored as INTEGER milliseconds since the epoch. getTime() converts
         * them when binding, and new Date(long) converts them back when reading.
         */
        public final static Property CreateTime = new Property(17, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStamp = new Property(18, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property UpdaterId = new Property(19, Long.class, "updaterId", false, "UPDATER_ID");
        public final static Property UpdateTime = new Property(20, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStamp = new Property(21, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
        public final static Property Status = new Property(22, int.class, "status", false, "STATUS");
        public final static Property MediaType = new Property(23, int.class, "mediaType", false, "MEDIA_TYPE");
    }

    /**
     * Passes the configuration and the MarsDaoSession straight to AbstractDao, which uses them
     * when it calls the overrides below.
     */
    public LpsVesselDataDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in Properties ordinal order, because the bind indices and cursor
        // offsets assume it. Declaring _id as INTEGER PRIMARY KEY lets SQLite assign the row id
        // whenever _id is bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LPS_VESSEL_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATA_ID\" INTEGER," + // 1: dataId
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 2: dataType
                "\"TIME_STAMP\" INTEGER," + // 3: timeStamp
                "\"TASK_ID\" INTEGER," + // 4: taskId
                "\"ABNORMAL\" INTEGER NOT NULL ," + // 5: abnormal
                "\"ABNORMAL_REMARK\" TEXT," + // 6: abnormalRemark
                "\"PATH\" TEXT," + // 7: path
                "\"URL\" TEXT," + // 8: url
                "\"CACHE_URL\" TEXT," + // 9: cacheUrl
                "\"TAG\" TEXT," + // 10: tag
                "\"IMAGE_REMARK\" TEXT," + // 11: imageRemark
                "\"HATCH_NAME\" TEXT," + // 12: hatchName
                "\"HATCH_ID\" INTEGER," + // 13: hatchId
                "\"SPACE_ID\" INTEGER," + // 14: spaceId
                "\"SPACE_NAME\" TEXT," + // 15: spaceName
                "\"CREATOR_ID\" INTEGER," + // 16: creatorId
                "\"CREATE_TIME\" INTEGER," + // 17: createTime
                "\"CREATE_TIME_STAMP\" INTEGER," + // 18: createTimeStamp
                "\"UPDATER_ID\" INTEGER," + // 19: updaterId
                "\"UPDATE_TIME\" INTEGER," + // 20: updateTime
                "\"UPDATE_TIME_STAMP\" INTEGER," + // 21: updateTimeStamp
                "\"STATUS\" INTEGER NOT NULL ," + // 22: status
                "\"MEDIA_TYPE\" INTEGER NOT NULL );"); // 23: mediaType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LPS_VESSEL_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, with parameter n receiving the column
     * whose ordinal is n-1. Null boxed fields are skipped, which leaves their parameter NULL, and
     * primitive fields are always bound.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LpsVesselData entity) {
        // Clearing comes first because the statement can be reused across entities. Without it, a
        // field that is null now, and therefore skipped below, would keep the value bound for an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so on insert SQLite picks the row id, and
            // updateKeyAfterInsert then writes it back to the entity.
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
        stmt.bindLong(6, entity.getAbnormal());
 
        String abnormalRemark = entity.getAbnormalRemark();
        if (abnormalRemark != null) {
            stmt.bindString(7, abnormalRemark);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
 
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(10, cacheUrl);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(11, tag);
        }
 
        String imageRemark = entity.getImageRemark();
        if (imageRemark != null) {
            stmt.bindString(12, imageRemark);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(13, hatchName);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(14, hatchId);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(15, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(16, spaceName);
        }
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(17, creatorId);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // The date is stored as milliseconds; for example, a Date one second after the epoch
            // is bound as 1000.
            stmt.bindLong(18, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(19, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(20, updaterId);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(21, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(22, updateTimeStamp);
        }
        // The last two parameters, 23 and 24, carry ordinals 22 and 23. The total of 24 parameters
        // must match the 24 columns in createTable.
        stmt.bindLong(23, entity.getStatus());
        stmt.bindLong(24, entity.getMediaType());
    }

    /**
     * Uses the same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * Any change to the column list has to be made in both overloads.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LpsVesselData entity) {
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
        stmt.bindLong(6, entity.getAbnormal());
 
        String abnormalRemark = entity.getAbnormalRemark();
        if (abnormalRemark != null) {
            stmt.bindString(7, abnormalRemark);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
 
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(10, cacheUrl);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(11, tag);
        }
 
        String imageRemark = entity.getImageRemark();
        if (imageRemark != null) {
            stmt.bindString(12, imageRemark);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(13, hatchName);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(14, hatchId);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(15, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(16, spaceName);
        }
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(17, creatorId);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(18, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(19, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(20, updaterId);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(21, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(22, updateTimeStamp);
        }
        stmt.bindLong(23, entity.getStatus());
        stmt.bindLong(24, entity.getMediaType());
    }

    /**
     * Reads only the key column at offset, which is the entity's first column. A NULL _id yields a
     * null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the row, where offset is the index of this entity's first column,
     * so columns are read from offset+0 through offset+23. Nullable columns are checked with
     * isNull first. The four int columns are read directly because they are declared NOT NULL. For
     * example, with offset 5, TASK_ID is read at index 9.
     */
    @Override
    public LpsVesselData readEntity(Cursor cursor, int offset) {
        LpsVesselData entity = new LpsVesselData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dataId
            cursor.getInt(offset + 2), // dataType
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // timeStamp
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // taskId
            cursor.getInt(offset + 5), // abnormal
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // abnormalRemark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // path
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cacheUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imageRemark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hatchName
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // hatchId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // spaceId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // spaceName
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // creatorId
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // createTime
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // createTimeStamp
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // updaterId
            cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)), // updateTime
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // updateTimeStamp
            cursor.getInt(offset + 22), // status
            cursor.getInt(offset + 23) // mediaType
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructor form. A refreshed entity therefore ends up with exactly the stored values, nulls
     * included.
     */
    @Override
    public void readEntity(Cursor cursor, LpsVesselData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDataType(cursor.getInt(offset + 2));
        entity.setTimeStamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setAbnormal(cursor.getInt(offset + 5));
        entity.setAbnormalRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCacheUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImageRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHatchName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHatchId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setSpaceId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setSpaceName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreatorId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setCreateTime(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setCreateTimeStamp(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setUpdaterId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setUpdateTime(cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setStatus(cursor.getInt(offset + 22));
        entity.setMediaType(cursor.getInt(offset + 23));
    }

    /**
     * Called after an insert with SQLite's row id, which for an INTEGER PRIMARY KEY table is the
     * _id value. Storing it on the entity lets later updates and deletes find the row.
     */
    @Override
    public final Long updateKeyAfterInsert(LpsVesselData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has not yet been given an id.
     */
    @Override
    public Long getKey(LpsVesselData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the id without checking the entity for null, so it expects a
     * non-null argument. It returns false for an entity that has no id yet.
     */
    @Override
    public boolean hasKey(LpsVesselData entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true for every entity, telling AbstractDao that instances of this type may be
     * changed in place, as updateKeyAfterInsert and the refreshing readEntity do.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
