/*
 * Maps MarsRequest objects to rows of the SQLite table MARS_REQUEST. createTable fixes the column
 * order that everything else depends on. The bindValues pair writes each field to statement
 * parameter ordinal plus one, and the readEntity pair reads it back at offset plus ordinal. The
 * _id key stays null until an insert, when updateKeyAfterInsert stores SQLite's row id on the
 * entity.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.MarsRequest;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MARS_REQUEST", written in the form greenDAO generates from the entity MarsRequest.
 */
public class MarsRequestDao extends AbstractDao<MarsRequest, Long> {

    /**
     * Must match the literal table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MARS_REQUEST";

    /**
     * Properties of entity MarsRequest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor offsets, and adding one gives bind indices 1 to 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property TaskType = new Property(5, int.class, "taskType", false, "TASK_TYPE");
        public final static Property TaskId = new Property(6, Long.class, "taskId", false, "TASK_ID");
        /**
         * createTime is a primitive long, so its column is NOT NULL and it is bound and read with
         * no null check.
         */
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
    }

    public MarsRequestDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When ifNotExists is true, an existing table is left as it is instead of causing an
        // error. STATUS, TYPE, TASK_TYPE and CREATE_TIME are NOT NULL, and the other columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MARS_REQUEST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"DATA\" TEXT," + // 2: data
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 5: taskType
                "\"TASK_ID\" INTEGER," + // 6: taskId
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 7: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARS_REQUEST\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n takes the column with ordinal n-1. url, data and taskId are skipped when null
     * and stay NULL after clearBindings, while status, type, taskType and createTime are always
     * bound.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, MarsRequest entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getTaskType());
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(7, taskId);
        }
        stmt.bindLong(8, entity.getCreateTime());
    }

    /**
     * Uses the same parameter mapping for Android's SQLiteStatement, so both overloads must change
     * together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MarsRequest entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getTaskType());
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(7, taskId);
        }
        stmt.bindLong(8, entity.getCreateTime());
    }

    /**
     * Reads the _id column at offset. A NULL value gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is the index of the entity's first column in the cursor row. For example, with offset
     * 0, CREATE_TIME is read at index 7, and with offset 3 it is read at index 10.
     */
    @Override
    public MarsRequest readEntity(Cursor cursor, int offset) {
        MarsRequest entity = new MarsRequest(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // data
            cursor.getInt(offset + 3), // status
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // taskType
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // taskId
            cursor.getLong(offset + 7) // createTime
        );
        return entity;
    }

    /**
     * Refreshes an existing entity field by field from the same offsets, so NULLs in the row
     * replace any values the entity held.
     */
    @Override
    public void readEntity(Cursor cursor, MarsRequest entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setTaskType(cursor.getInt(offset + 5));
        entity.setTaskId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
    }

    /**
     * Stores SQLite's row id, which equals _id for this table, on the newly inserted entity and
     * returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(MarsRequest entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity or for one without an id.
     */
    @Override
    public Long getKey(MarsRequest entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity. A result of false means no id has been assigned yet.
     */
    @Override
    public boolean hasKey(MarsRequest entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
