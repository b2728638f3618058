/*
 * Maps LpsData objects to rows of the LPS_DATA SQLite table and back, as a greenDAO AbstractDao
 * keyed by the Long id held in the _id column. The static createTable and dropTable build or
 * remove the table with its two indexes. The bindValues overloads copy an entity's 33 fields into
 * the parameters of an insert or update statement, and the readEntity overloads copy a cursor row
 * into a new or an existing entity. All of them rely on one shared column order, set by the CREATE
 * TABLE statement and repeated in the Properties ordinals, so bind position n always matches
 * cursor column offset + n - 1. After an insert with no id, updateKeyAfterInsert writes the row id
 * SQLite assigned back into the entity.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.lps.bean.LpsData;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keeps no state of its own; all per-row work happens in the overridden hooks below, which
 * AbstractDao calls when it inserts, updates, loads or looks up keys.
 */
public class LpsDataDao extends AbstractDao<LpsData, Long> {

    /**
     * Must stay equal to the quoted table name in createTable, dropTable and the index statements,
     * because those build their SQL from literals rather than from this constant.
     */
    public static final String TABLENAME = "LPS_DATA";

    /**
     * Passes the table configuration and the owning MarsDaoSession to AbstractDao unchanged.
     */
    public LpsDataDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on both index statements. With ifNotExists true, a
        // second call leaves an existing schema alone; with false, it fails once the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes every position used below: _id is column 0 and LASHING_FLAG
        // is column 32, matching the Properties ordinals, the cursor offsets in readEntity and,
        // shifted up by one, the bind positions. The seven NOT NULL columns are the ones typed int
        // in Properties and always bound, and every other column may be NULL. Because _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, inserting NULL there makes SQLite pick an id larger
        // than any used before.
        db.execSQL("CREATE TABLE " + constraint + "\"LPS_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA_ID\" INTEGER," + // 1: dataId
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 2: dataType
                "\"TIME_STAMP\" INTEGER," + // 3: timeStamp
                "\"TASK_ID\" INTEGER," + // 4: taskId
                "\"PL_ID\" INTEGER," + // 5: plId
                "\"PL_DETAIL_ID\" INTEGER," + // 6: plDetailId
                "\"ABNORMAL\" INTEGER NOT NULL ," + // 7: abnormal
                "\"ABNORMAL_REMARK\" TEXT," + // 8: abnormalRemark
                "\"PATH\" TEXT," + // 9: path
                "\"URL\" TEXT," + // 10: url
                "\"CACHE_URL\" TEXT," + // 11: cacheUrl
                "\"TAG\" TEXT," + // 12: tag
                "\"IMAGE_REMARK\" TEXT," + // 13: imageRemark
                "\"MEDIA_TYPE\" INTEGER NOT NULL ," + // 14: mediaType
                "\"HATCH_NAME\" TEXT," + // 15: hatchName
                "\"HATCH_ID\" INTEGER," + // 16: hatchId
                "\"SPACE_ID\" INTEGER," + // 17: spaceId
                "\"SPACE_NAME\" TEXT," + // 18: spaceName
                "\"LOADING_METHOD_ID\" INTEGER NOT NULL ," + // 19: loadingMethodId
                "\"LOADING_METHOD_NAME\" TEXT," + // 20: loadingMethodName
                "\"LOADING_RIGGING_ID\" INTEGER NOT NULL ," + // 21: loadingRiggingId
                "\"LOADING_RIGGING_NAME\" TEXT," + // 22: loadingRiggingName
                "\"LOADING_GROUP_ID\" INTEGER NOT NULL ," + // 23: loadingGroupId
                "\"LOADING_GROUP_NAME\" TEXT," + // 24: loadingGroupName
                "\"CREATOR_ID\" INTEGER," + // 25: creatorId
                "\"CREATE_TIME\" INTEGER," + // 26: createTime
                "\"CREATE_TIME_STAMP\" INTEGER," + // 27: createTimeStamp
                "\"UPDATER_ID\" INTEGER," + // 28: updaterId
                "\"UPDATE_TIME\" INTEGER," + // 29: updateTime
                "\"UPDATE_TIME_STAMP\" INTEGER," + // 30: updateTimeStamp
                "\"STATUS\" INTEGER NOT NULL ," + // 31: status
                "\"LASHING_FLAG\" INTEGER);"); // 32: lashingFlag
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_LPS_DATA_DATA_ID ON \"LPS_DATA\"" +
                " (\"DATA_ID\" ASC);");
        // Together with the DATA_ID index above, this lets queries that filter or sort on DATA_ID
        // or PATH use an index instead of scanning the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_LPS_DATA_PATH ON \"LPS_DATA\"" +
                " (\"PATH\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the table's indexes along with it, so no separate DROP INDEX is needed;
        // with ifExists false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LPS_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of a prepared insert or update statement from one entity, at 1-based
     * positions one higher than the column's index in createTable. A nullable field is bound only
     * when it is non-null; a skipped parameter stays NULL after clearBindings, so that column is
     * written as NULL. The SQLiteStatement overload below must bind the same positions in the same
     * way.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LpsData entity) {
        // Clearing first matters when a statement is reused: without it, a field that is null on
        // this entity would keep the value bound for the previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so an insert lets SQLite assign the key, while a
        // non-null id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(2, dataId);
        }
        // dataType is a primitive int and its column is NOT NULL, so it is bound without a null
        // check; the same holds for positions 8, 15, 20, 22, 24 and 32.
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
        stmt.bindLong(8, entity.getAbnormal());

        String abnormalRemark = entity.getAbnormalRemark();
        if (abnormalRemark != null) {
            stmt.bindString(9, abnormalRemark);
        }

        // Worked position: path is column 9 in createTable and in Properties.Path, so it is bound
        // at position 10 here and read at offset + 9 in readEntity.
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }

        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(12, cacheUrl);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(13, tag);
        }

        String imageRemark = entity.getImageRemark();
        if (imageRemark != null) {
            stmt.bindString(14, imageRemark);
        }
        stmt.bindLong(15, entity.getMediaType());

        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(16, hatchName);
        }

        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(17, hatchId);
        }

        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(18, spaceId);
        }

        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(19, spaceName);
        }
        stmt.bindLong(20, entity.getLoadingMethodId());

        String loadingMethodName = entity.getLoadingMethodName();
        if (loadingMethodName != null) {
            stmt.bindString(21, loadingMethodName);
        }
        stmt.bindLong(22, entity.getLoadingRiggingId());

        String loadingRiggingName = entity.getLoadingRiggingName();
        if (loadingRiggingName != null) {
            stmt.bindString(23, loadingRiggingName);
        }
        stmt.bindLong(24, entity.getLoadingGroupId());

        String loadingGroupName = entity.getLoadingGroupName();
        if (loadingGroupName != null) {
            stmt.bindString(25, loadingGroupName);
        }

        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(26, creatorId);
        }

        // Dates are stored as their getTime() milliseconds in an INTEGER column, and readEntity
        // rebuilds them with new Date(millis), so a Date of 1000 ms is stored as the long 1000 and
        // read back as the same instant.
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(27, createTime.getTime());
        }

        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(28, createTimeStamp);
        }

        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(29, updaterId);
        }

        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(30, updateTime.getTime());
        }

        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(31, updateTimeStamp);
        }
        stmt.bindLong(32, entity.getStatus());

        // lashingFlag is the one nullable Integer field; when present, it is unboxed and widened
        // to long for bindLong.
        Integer lashingFlag = entity.getLashingFlag();
        if (lashingFlag != null) {
            stmt.bindLong(33, lashingFlag);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but on Android's SQLiteStatement directly; a
     * change to either overload must be made to the other, position for position.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LpsData entity) {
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
        stmt.bindLong(8, entity.getAbnormal());

        String abnormalRemark = entity.getAbnormalRemark();
        if (abnormalRemark != null) {
            stmt.bindString(9, abnormalRemark);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }

        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(12, cacheUrl);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(13, tag);
        }

        String imageRemark = entity.getImageRemark();
        if (imageRemark != null) {
            stmt.bindString(14, imageRemark);
        }
        stmt.bindLong(15, entity.getMediaType());

        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(16, hatchName);
        }

        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(17, hatchId);
        }

        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(18, spaceId);
        }

        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(19, spaceName);
        }
        stmt.bindLong(20, entity.getLoadingMethodId());

        String loadingMethodName = entity.getLoadingMethodName();
        if (loadingMethodName != null) {
            stmt.bindString(21, loadingMethodName);
        }
        stmt.bindLong(22, entity.getLoadingRiggingId());

        String loadingRiggingName = entity.getLoadingRiggingName();
        if (loadingRiggingName != null) {
            stmt.bindString(23, loadingRiggingName);
        }
        stmt.bindLong(24, entity.getLoadingGroupId());

        String loadingGroupName = entity.getLoadingGroupName();
        if (loadingGroupName != null) {
            stmt.bindString(25, loadingGroupName);
        }

        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(26, creatorId);
        }

        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(27, createTime.getTime());
        }

        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(28, createTimeStamp);
        }

        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(29, updaterId);
        }

        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(30, updateTime.getTime());
        }

        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(31, updateTimeStamp);
        }
        stmt.bindLong(32, entity.getStatus());

        Integer lashingFlag = entity.getLashingFlag();
        if (lashingFlag != null) {
            stmt.bindLong(33, lashingFlag);
        }
    }

    /**
     * Reads only the primary key, which sits in the first column of this entity's block, so offset
     * is where that block starts in the row. With offset 0 the key is column 0; with offset 4 it
     * would be column 4. A NULL _id gives null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LpsData readEntity(Cursor cursor, int offset) {
        // Builds a new LpsData by passing all 33 columns, in column order, to its constructor, so
        // that constructor's parameter order must match createTable. Nullable columns are tested
        // with isNull first, since getLong and getInt return primitives and cannot express NULL.
        // The seven NOT NULL columns are read directly with getInt.
        LpsData entity = new LpsData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dataId
            cursor.getInt(offset + 2), // dataType
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // timeStamp
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // taskId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // plId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // plDetailId
            cursor.getInt(offset + 7), // abnormal
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // abnormalRemark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // path
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cacheUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tag
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // imageRemark
            cursor.getInt(offset + 14), // mediaType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // hatchName
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // hatchId
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // spaceId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // spaceName
            cursor.getInt(offset + 19), // loadingMethodId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // loadingMethodName
            cursor.getInt(offset + 21), // loadingRiggingId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // loadingRiggingName
            cursor.getInt(offset + 23), // loadingGroupId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // loadingGroupName
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // creatorId
            cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)), // createTime
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // createTimeStamp
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // updaterId
            cursor.isNull(offset + 29) ? null : new java.util.Date(cursor.getLong(offset + 29)), // updateTime
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // updateTimeStamp
            cursor.getInt(offset + 31), // status
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32) // lashingFlag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LpsData entity, int offset) {
        // Refreshes an existing entity in place with the same column-to-field mapping as the
        // constructor-based readEntity above, id included, so the two must change together. Every
        // field is overwritten, and a NULL column sets its nullable field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDataType(cursor.getInt(offset + 2));
        entity.setTimeStamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPlId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPlDetailId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setAbnormal(cursor.getInt(offset + 7));
        entity.setAbnormalRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCacheUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImageRemark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMediaType(cursor.getInt(offset + 14));
        entity.setHatchName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHatchId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setSpaceId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setSpaceName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLoadingMethodId(cursor.getInt(offset + 19));
        entity.setLoadingMethodName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLoadingRiggingId(cursor.getInt(offset + 21));
        entity.setLoadingRiggingName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLoadingGroupId(cursor.getInt(offset + 23));
        entity.setLoadingGroupName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCreatorId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setCreateTime(cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)));
        entity.setCreateTimeStamp(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setUpdaterId(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setUpdateTime(cursor.isNull(offset + 29) ? null : new java.util.Date(cursor.getLong(offset + 29)));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setStatus(cursor.getInt(offset + 31));
        // The last column, offset + 32, is read as a nullable Integer, so a NULL here leaves
        // lashingFlag null rather than 0.
        entity.setLashingFlag(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LpsData entity, long rowId) {
        // Receives the row id of a finished insert and stores it as the entity's id, so later
        // updates and deletes can find the row. Because _id is INTEGER PRIMARY KEY, that row id is
        // the _id value itself; for example, the first insert into a table that has never held a
        // row gives rowId 1, which becomes the id and is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LpsData entity) {
        // A null entity gives a null key instead of throwing, and a non-null entity without an id
        // also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LpsData entity) {
        // True once the entity has an id, whether set by the caller or written back by
        // updateKeyAfterInsert; unlike getKey, this dereferences the entity, so it expects a
        // non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that it may modify LpsData objects, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
    /** Properties of entity LpsData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the 0-based column ordinal, the Java type, the field name, whether
         * it is the primary key, and the column name; Id is the only one flagged as the key.
         * Ordinals must equal the cursor offsets in readEntity, and types follow how each column
         * is read: Long for the getLong columns and int for the NOT NULL getInt columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, Long.class, "dataId", false, "DATA_ID");
        public final static Property DataType = new Property(2, int.class, "dataType", false, "DATA_TYPE");
        public final static Property TimeStamp = new Property(3, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property TaskId = new Property(4, Long.class, "taskId", false, "TASK_ID");
        public final static Property PlId = new Property(5, Long.class, "plId", false, "PL_ID");
        public final static Property PlDetailId = new Property(6, Long.class, "plDetailId", false, "PL_DETAIL_ID");
        public final static Property Abnormal = new Property(7, int.class, "abnormal", false, "ABNORMAL");
        public final static Property AbnormalRemark = new Property(8, String.class, "abnormalRemark", false, "ABNORMAL_REMARK");
        public final static Property Path = new Property(9, String.class, "path", false, "PATH");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
        public final static Property CacheUrl = new Property(11, String.class, "cacheUrl", false, "CACHE_URL");
        public final static Property Tag = new Property(12, String.class, "tag", false, "TAG");
        public final static Property ImageRemark = new Property(13, String.class, "imageRemark", false, "IMAGE_REMARK");
        public final static Property MediaType = new Property(14, int.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property HatchName = new Property(15, String.class, "hatchName", false, "HATCH_NAME");
        public final static Property HatchId = new Property(16, Long.class, "hatchId", false, "HATCH_ID");
        public final static Property SpaceId = new Property(17, Long.class, "spaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(18, String.class, "spaceName", false, "SPACE_NAME");
        public final static Property LoadingMethodId = new Property(19, int.class, "loadingMethodId", false, "LOADING_METHOD_ID");
        public final static Property LoadingMethodName = new Property(20, String.class, "loadingMethodName", false, "LOADING_METHOD_NAME");
        public final static Property LoadingRiggingId = new Property(21, int.class, "loadingRiggingId", false, "LOADING_RIGGING_ID");
        public final static Property LoadingRiggingName = new Property(22, String.class, "loadingRiggingName", false, "LOADING_RIGGING_NAME");
        public final static Property LoadingGroupId = new Property(23, int.class, "loadingGroupId", false, "LOADING_GROUP_ID");
        public final static Property LoadingGroupName = new Property(24, String.class, "loadingGroupName", false, "LOADING_GROUP_NAME");
        public final static Property CreatorId = new Property(25, Long.class, "creatorId", false, "CREATOR_ID");
        /**
         * CreateTime and UpdateTime are declared as Date, while their columns hold the millisecond
         * longs written by bindValues.
         */
        public final static Property CreateTime = new Property(26, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStamp = new Property(27, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property UpdaterId = new Property(28, Long.class, "updaterId", false, "UPDATER_ID");
        public final static Property UpdateTime = new Property(29, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStamp = new Property(30, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
        public final static Property Status = new Property(31, int.class, "status", false, "STATUS");
        /**
         * LashingFlag is the only Integer-typed property, matching the one nullable column read
         * with getInt.
         */
        public final static Property LashingFlag = new Property(32, Integer.class, "lashingFlag", false, "LASHING_FLAG");
    }

}
