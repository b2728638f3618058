/*
 * Maps TaskImages objects to rows of the TASK_IMAGES SQLite table for greenDAO and back again.
 * Properties gives each of the twenty-one fields an ordinal, which must match three things: the
 * column order in createTable, the bind index in both bindValues overloads (ordinal + 1), and the
 * cursor index in readKey and both readEntity methods (offset + ordinal). The seven primitive
 * fields map to NOT NULL columns and are always bound and read directly. The boxed and reference
 * fields are bound only when non-null, and SQL NULL is read back as null. Dates travel as INTEGER
 * milliseconds: getTime() on write and new Date(millis) on read. After an insert, greenDAO calls
 * updateKeyAfterInsert to store the new row id in id.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.TaskImages;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_IMAGES", written in the form greenDAO generates from the entity TaskImages.
 */
public class TaskImagesDao extends AbstractDao<TaskImages, Long> {

    /**
     * Table name; it must match the quoted identifier in createTable and dropTable.
     */
    public static final String TABLENAME = "TASK_IMAGES";

    /**
     * Properties of entity TaskImages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key in column _id, boxed Long so an entity can exist without an id before its
         * first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long and int properties have no null state; they map to NOT NULL columns, and
         * bindValues binds them without a null check, so every row carries a value for them.
         */
        public final static Property PhotoId = new Property(1, long.class, "photoId", false, "PHOTO_ID");
        public final static Property TaskId = new Property(2, long.class, "taskId", false, "TASK_ID");
        /**
         * int properties such as taskType are still stored as INTEGER and bound with bindLong,
         * which widens the int without loss.
         */
        public final static Property TaskType = new Property(3, int.class, "taskType", false, "TASK_TYPE");
        public final static Property PlId = new Property(4, long.class, "plId", false, "PL_ID");
        public final static Property PlDetailId = new Property(5, long.class, "plDetailId", false, "PL_DETAIL_ID");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property Path = new Property(7, String.class, "path", false, "PATH");
        public final static Property FrontCoverPath = new Property(8, String.class, "frontCoverPath", false, "FRONT_COVER_PATH");
        public final static Property FrontCoverUrl = new Property(9, String.class, "frontCoverUrl", false, "FRONT_COVER_URL");
        public final static Property Cache = new Property(10, String.class, "cache", false, "CACHE");
        public final static Property PhotoRemark = new Property(11, String.class, "photoRemark", false, "PHOTO_REMARK");
        public final static Property PhotoType = new Property(12, int.class, "photoType", false, "PHOTO_TYPE");
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        /**
         * Coordinates are stored as TEXT, not as numbers, so their precision and format are
         * whatever string the entity holds.
         */
        public final static Property Longitude = new Property(14, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(15, String.class, "latitude", false, "LATITUDE");
        public final static Property Address = new Property(16, String.class, "address", false, "ADDRESS");
        /**
         * Each time appears twice, as a nullable Long stamp and as a java.util.Date; both end up
         * in INTEGER columns, and nothing in this DAO keeps the pair in step.
         */
        public final static Property CreateTimeStamp = new Property(17, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        /**
         * SQLite has no date type, so Date properties are converted to and from epoch milliseconds
         * by the bind and read methods.
         */
        public final static Property CreateTime = new Property(18, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTimeStamp = new Property(19, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
        public final static Property UpdateTime = new Property(20, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Config and session come from the greenDAO session that owns this DAO; the DAO does not open
     * the database itself.
     */
    public TaskImagesDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TASK_IMAGES"
        // (...), so running it on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_IMAGES\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHOTO_ID\" INTEGER NOT NULL ," + // 1: photoId
                "\"TASK_ID\" INTEGER NOT NULL ," + // 2: taskId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 3: taskType
                "\"PL_ID\" INTEGER NOT NULL ," + // 4: plId
                "\"PL_DETAIL_ID\" INTEGER NOT NULL ," + // 5: plDetailId
                "\"URL\" TEXT," + // 6: url
                "\"PATH\" TEXT," + // 7: path
                "\"FRONT_COVER_PATH\" TEXT," + // 8: frontCoverPath
                "\"FRONT_COVER_URL\" TEXT," + // 9: frontCoverUrl
                "\"CACHE\" TEXT," + // 10: cache
                "\"PHOTO_REMARK\" TEXT," + // 11: photoRemark
                "\"PHOTO_TYPE\" INTEGER NOT NULL ," + // 12: photoType
                "\"STATUS\" INTEGER NOT NULL ," + // 13: status
                "\"LONGITUDE\" TEXT," + // 14: longitude
                "\"LATITUDE\" TEXT," + // 15: latitude
                "\"ADDRESS\" TEXT," + // 16: address
                "\"CREATE_TIME_STAMP\" INTEGER," + // 17: createTimeStamp
                "\"CREATE_TIME\" INTEGER," + // 18: createTime
                "\"UPDATE_TIME_STAMP\" INTEGER," + // 19: updateTimeStamp
                "\"UPDATE_TIME\" INTEGER);"); // 20: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_IMAGES\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TaskImages entity) {
        // Statements are reused, and clearBindings resets every parameter to NULL; without it, a
        // null field that is skipped below would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally at ordinal + 1; photoId, ordinal 1, goes to
        // parameter 2.
        stmt.bindLong(2, entity.getPhotoId());
        stmt.bindLong(3, entity.getTaskId());
        // The int getter widens to long here; for example, a taskType of 2 binds as 2L.
        stmt.bindLong(4, entity.getTaskType());
        stmt.bindLong(5, entity.getPlId());
        stmt.bindLong(6, entity.getPlDetailId());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
 
        String frontCoverPath = entity.getFrontCoverPath();
        if (frontCoverPath != null) {
            stmt.bindString(9, frontCoverPath);
        }
 
        String frontCoverUrl = entity.getFrontCoverUrl();
        if (frontCoverUrl != null) {
            stmt.bindString(10, frontCoverUrl);
        }
 
        String cache = entity.getCache();
        if (cache != null) {
            stmt.bindString(11, cache);
        }
 
        String photoRemark = entity.getPhotoRemark();
        if (photoRemark != null) {
            stmt.bindString(12, photoRemark);
        }
        // photoType and status are ints widened with bindLong, at parameters 13 and 14 because
        // their ordinals are 12 and 13.
        stmt.bindLong(13, entity.getPhotoType());
        stmt.bindLong(14, entity.getStatus());
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(15, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(16, latitude);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(17, address);
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(18, createTimeStamp);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Dates are stored as epoch milliseconds through getTime(); a Date one second after
            // the epoch binds as 1000.
            stmt.bindLong(19, createTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(20, updateTimeStamp);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(21, updateTime.getTime());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TaskImages entity) {
        // Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; changes
        // to fields or indexes must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPhotoId());
        stmt.bindLong(3, entity.getTaskId());
        stmt.bindLong(4, entity.getTaskType());
        stmt.bindLong(5, entity.getPlId());
        stmt.bindLong(6, entity.getPlDetailId());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
 
        String frontCoverPath = entity.getFrontCoverPath();
        if (frontCoverPath != null) {
            stmt.bindString(9, frontCoverPath);
        }
 
        String frontCoverUrl = entity.getFrontCoverUrl();
        if (frontCoverUrl != null) {
            stmt.bindString(10, frontCoverUrl);
        }
 
        String cache = entity.getCache();
        if (cache != null) {
            stmt.bindString(11, cache);
        }
 
        String photoRemark = entity.getPhotoRemark();
        if (photoRemark != null) {
            stmt.bindString(12, photoRemark);
        }
        stmt.bindLong(13, entity.getPhotoType());
        stmt.bindLong(14, entity.getStatus());
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(15, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(16, latitude);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(17, address);
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(18, createTimeStamp);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(19, createTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(20, updateTimeStamp);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(21, updateTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's offset; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskImages readEntity(Cursor cursor, int offset) {
        // Builds a new TaskImages from twenty-one constructor arguments in ordinal order.
        // Primitive columns are read without an isNull check because the table forbids NULL there.
        // With offset 2, id comes from column 2 and updateTime from column 22.
        TaskImages entity = new TaskImages(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // photoId
            cursor.getLong(offset + 2), // taskId
            cursor.getInt(offset + 3), // taskType
            cursor.getLong(offset + 4), // plId
            cursor.getLong(offset + 5), // plDetailId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // path
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // frontCoverPath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // frontCoverUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cache
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // photoRemark
            cursor.getInt(offset + 12), // photoType
            cursor.getInt(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // longitude
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // latitude
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // address
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // createTimeStamp
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // createTime
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // updateTimeStamp
            cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskImages entity, int offset) {
        // Refills an existing TaskImages in place with the same columns and conversions as the
        // constructing overload, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // As in the constructing overload, NOT NULL columns go straight into the primitive
        // setters.
        entity.setPhotoId(cursor.getLong(offset + 1));
        entity.setTaskId(cursor.getLong(offset + 2));
        entity.setTaskType(cursor.getInt(offset + 3));
        entity.setPlId(cursor.getLong(offset + 4));
        entity.setPlDetailId(cursor.getLong(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFrontCoverPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFrontCoverUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCache(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhotoRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhotoType(cursor.getInt(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setLongitude(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLatitude(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAddress(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreateTimeStamp(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        // Stored milliseconds are wrapped back into a Date, so 1000 becomes a Date one second
        // after the epoch; NULL stays null.
        entity.setCreateTime(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setUpdateTime(cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)));
    }

    @Override
    public final Long updateKeyAfterInsert(TaskImages entity, long rowId) {
        // Receives SQLite's new row id after an insert; storing it in id lets later updates and
        // deletes target the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskImages entity) {
        // Returns null both for a null entity and for one without an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskImages entity) {
        // True once id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that TaskImages rows may be updated in place.
        return true;
    }

}
