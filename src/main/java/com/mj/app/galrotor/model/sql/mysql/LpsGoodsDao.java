/*
 * Maps LpsGoods objects to rows of the SQLite table LPS_GOODS through greenDAO's AbstractDao, with
 * a Long primary key. createTable and dropTable manage the table and its two indexes. The two
 * bindValues methods write an entity's 24 fields into statement parameters 1 to 24. readKey and
 * the two readEntity methods read the same fields back from cursor columns offset+0 to offset+23.
 * One column order is shared by the Properties ordinals, the CREATE TABLE column list, the bind
 * indexes (ordinal plus one) and the cursor offsets, so adding or moving a field means changing
 * all four together.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.lps.bean.LpsGoods;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LPS_GOODS".
*/
public class LpsGoodsDao extends AbstractDao<LpsGoods, Long> {

    /**
     * The table name, which createTable and dropTable also write out as a quoted literal instead
     * of using this constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "LPS_GOODS";

    /**
     * Properties of entity LpsGoods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is the cursor offset readEntity
         * uses and one less than the bind index in bindValues. The true flag marks Id, stored in
         * column "_id", as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, Long.class, "dataId", false, "DATA_ID");
        /**
         * dataType is a primitive int, so its column is NOT NULL and bindValues binds it without a
         * null check; abnormal, mediaType and status follow the same rule.
         */
        public final static Property DataType = new Property(2, int.class, "dataType", false, "DATA_TYPE");
        public final static Property TimeStamp = new Property(3, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property TaskId = new Property(4, Long.class, "taskId", false, "TASK_ID");
        public final static Property PlId = new Property(5, Long.class, "plId", false, "PL_ID");
        public final static Property PlDetailId = new Property(6, Long.class, "plDetailId", false, "PL_DETAIL_ID");
        public final static Property AreaName = new Property(7, String.class, "areaName", false, "AREA_NAME");
        public final static Property AreaId = new Property(8, Long.class, "areaId", false, "AREA_ID");
        public final static Property Abnormal = new Property(9, int.class, "abnormal", false, "ABNORMAL");
        public final static Property AbnormalRemark = new Property(10, String.class, "abnormalRemark", false, "ABNORMAL_REMARK");
        public final static Property Path = new Property(11, String.class, "path", false, "PATH");
        public final static Property Url = new Property(12, String.class, "url", false, "URL");
        public final static Property CacheUrl = new Property(13, String.class, "cacheUrl", false, "CACHE_URL");
        public final static Property Tag = new Property(14, String.class, "tag", false, "TAG");
        public final static Property ImageRemark = new Property(15, String.class, "imageRemark", false, "IMAGE_REMARK");
        public final static Property MediaType = new Property(16, int.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property CreatorId = new Property(17, Long.class, "creatorId", false, "CREATOR_ID");
        /**
         * java.util.Date fields are stored in INTEGER columns as epoch milliseconds and rebuilt
         * from that long value when read.
         */
        public final static Property CreateTime = new Property(18, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStamp = new Property(19, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property UpdaterId = new Property(20, Long.class, "updaterId", false, "UPDATER_ID");
        public final static Property UpdateTime = new Property(21, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStamp = new Property(22, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
        public final static Property Status = new Property(23, int.class, "status", false, "STATUS");
    }


    /**
     * Hands the config and session to AbstractDao, which supplies the generic insert, update, load
     * and query operations that call the overrides below.
     */
    public LpsGoodsDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for both CREATE INDEX statements, so calling this with
        // ifNotExists true against an existing schema fails for neither the table nor the indexes.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, an insert whose id parameter is left NULL gets a new key from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"LPS_GOODS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA_ID\" INTEGER," + // 1: dataId
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 2: dataType
                "\"TIME_STAMP\" INTEGER," + // 3: timeStamp
                "\"TASK_ID\" INTEGER," + // 4: taskId
                "\"PL_ID\" INTEGER," + // 5: plId
                "\"PL_DETAIL_ID\" INTEGER," + // 6: plDetailId
                "\"AREA_NAME\" TEXT," + // 7: areaName
                "\"AREA_ID\" INTEGER," + // 8: areaId
                "\"ABNORMAL\" INTEGER NOT NULL ," + // 9: abnormal
                "\"ABNORMAL_REMARK\" TEXT," + // 10: abnormalRemark
                "\"PATH\" TEXT," + // 11: path
                "\"URL\" TEXT," + // 12: url
                "\"CACHE_URL\" TEXT," + // 13: cacheUrl
                "\"TAG\" TEXT," + // 14: tag
                "\"IMAGE_REMARK\" TEXT," + // 15: imageRemark
                "\"MEDIA_TYPE\" INTEGER NOT NULL ," + // 16: mediaType
                "\"CREATOR_ID\" INTEGER," + // 17: creatorId
                "\"CREATE_TIME\" INTEGER," + // 18: createTime
                "\"CREATE_TIME_STAMP\" INTEGER," + // 19: createTimeStamp
                "\"UPDATER_ID\" INTEGER," + // 20: updaterId
                "\"UPDATE_TIME\" INTEGER," + // 21: updateTime
                "\"UPDATE_TIME_STAMP\" INTEGER," + // 22: updateTimeStamp
                "\"STATUS\" INTEGER NOT NULL );"); // 23: status
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_LPS_GOODS_DATA_ID ON \"LPS_GOODS\"" +
                " (\"DATA_ID\" ASC);");
        // Ascending indexes on DATA_ID and PATH support queries that filter or sort on those
        // columns, at the cost of index upkeep on every write.
        db.execSQL("CREATE INDEX " + constraint + "IDX_LPS_GOODS_PATH ON \"LPS_GOODS\"" +
                " (\"PATH\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true produces DROP TABLE IF EXISTS "LPS_GOODS", and false produces
        // DROP TABLE "LPS_GOODS", which fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LPS_GOODS\"";
        db.execSQL(sql);
    }

    /**
     * Variant for the Android SQLiteStatement. It binds the same index and value for every field
     * as the DatabaseStatement variant below, and the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LpsGoods entity) {
        // Statements are reused across entities, so old bindings are cleared first. Without this,
        // a null field would keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        // A null wrapper field is simply not bound, so its parameter stays NULL after
        // clearBindings. For id this lets SQLite assign the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(2, dataId);
        }
        // Parameter 3 is ordinal 2 plus one; every bind index here follows that rule, up to status
        // at ordinal 23 and index 24.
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
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(8, areaName);
        }
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(9, areaId);
        }
        // abnormal is a primitive int, so it is bound every time with no null branch.
        stmt.bindLong(10, entity.getAbnormal());
 
        String abnormalRemark = entity.getAbnormalRemark();
        if (abnormalRemark != null) {
            stmt.bindString(11, abnormalRemark);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(12, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(13, url);
        }
 
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(14, cacheUrl);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(15, tag);
        }
 
        String imageRemark = entity.getImageRemark();
        if (imageRemark != null) {
            stmt.bindString(16, imageRemark);
        }
        // mediaType is likewise always bound, matching its NOT NULL column.
        stmt.bindLong(17, entity.getMediaType());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(18, creatorId);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // The Date is stored as its millisecond value, so a Date of 1500 ms binds the long
            // 1500 at parameter 19.
            stmt.bindLong(19, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(20, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(21, updaterId);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // updateTime uses the same millisecond conversion as createTime, at parameter 22.
            stmt.bindLong(22, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(23, updateTimeStamp);
        }
        // status is the last parameter, index 24, matching the 24 columns in createTable.
        stmt.bindLong(24, entity.getStatus());
    }

    /**
     * Same mapping as the SQLiteStatement variant, but for greenDAO's Database abstraction; any
     * change to one must be copied to the other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LpsGoods entity) {
        // Clearing is needed for the same reason as above, so that skipped null fields do not keep
        // stale values.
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
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(8, areaName);
        }
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(9, areaId);
        }
        stmt.bindLong(10, entity.getAbnormal());
 
        String abnormalRemark = entity.getAbnormalRemark();
        if (abnormalRemark != null) {
            stmt.bindString(11, abnormalRemark);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(12, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(13, url);
        }
 
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(14, cacheUrl);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(15, tag);
        }
 
        String imageRemark = entity.getImageRemark();
        if (imageRemark != null) {
            stmt.bindString(16, imageRemark);
        }
        stmt.bindLong(17, entity.getMediaType());
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(18, creatorId);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Date to epoch milliseconds, as in the other variant.
            stmt.bindLong(19, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(20, createTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(21, updaterId);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(22, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(23, updateTimeStamp);
        }
        // Final binding; the parameter count must equal the column count.
        stmt.bindLong(24, entity.getStatus());
    }

    /**
     * Reads only the key column, which sits at the start of the entity's column block.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LpsGoods readEntity(Cursor cursor, int offset) {
        // All columns are read relative to offset, so an entity can start at any position in a
        // wider cursor. For example, with offset 5, dataType comes from column 7 and status from
        // column 28. Wrapper fields check isNull first and become null, while the four int fields
        // are read directly with getInt.
        LpsGoods entity = new LpsGoods( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dataId
            cursor.getInt(offset + 2), // dataType
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // timeStamp
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // taskId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // plId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // plDetailId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // areaName
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // areaId
            cursor.getInt(offset + 9), // abnormal
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // abnormalRemark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // path
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // url
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cacheUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tag
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // imageRemark
            cursor.getInt(offset + 16), // mediaType
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // creatorId
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // createTime
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // createTimeStamp
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // updaterId
            cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)), // updateTime
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // updateTimeStamp
            cursor.getInt(offset + 23) // status
        );
        // Returns a new object each time; the in-place overload below fills an existing instance
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LpsGoods entity, int offset) {
        // Fills an existing entity using the same offset arithmetic as the constructor-based
        // overload. Every setter is called, so no field keeps a value from before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDataType(cursor.getInt(offset + 2));
        entity.setTimeStamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPlId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPlDetailId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setAreaName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAreaId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setAbnormal(cursor.getInt(offset + 9));
        entity.setAbnormalRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCacheUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTag(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImageRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMediaType(cursor.getInt(offset + 16));
        entity.setCreatorId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        // Rebuilds the Date from stored milliseconds, or sets null when the column is NULL.
        entity.setCreateTime(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        entity.setCreateTimeStamp(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setUpdaterId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setUpdateTime(cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        // status is read without a null check, in keeping with its NOT NULL column.
        entity.setStatus(cursor.getInt(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LpsGoods entity, long rowId) {
        // Copies the rowid that SQLite assigned during insert into the entity, so later updates
        // and deletes that use getKey target the new row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LpsGoods entity) {
        // A null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LpsGoods entity) {
        // True once id is set, for example after an insert has passed through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for these entities through
        // bindValues, with the key taken from getKey.
        return true;
    }

}
