/*
 * Maps the Abnormal entity to the ABNORMAL table for greenDAO. Properties gives each column its
 * index and name, and createTable and dropTable manage the schema. bindValues writes an entity
 * into a statement, and readEntity reads a row back. All of them share one column order, so index
 * n in Properties is bind position n+1 and cursor offset+n. Only the id can be null among the
 * keys: a null id leaves its slot unbound so SQLite assigns the row id, which updateKeyAfterInsert
 * then copies into the entity.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.Abnormal;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ABNORMAL", written in the form greenDAO generates from the entity Abnormal.
 */
public class AbnormalDao extends AbstractDao<Abnormal, Long> {

    public static final String TABLENAME = "ABNORMAL";

    /**
     * Properties of entity Abnormal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is marked as primary key (true), and it maps to the _id column; the other
         * columns use upper-case names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AbnormalId = new Property(1, long.class, "abnormalId", false, "ABNORMAL_ID");
        public final static Property TaskType = new Property(2, long.class, "taskType", false, "TASK_TYPE");
        public final static Property TaskId = new Property(3, long.class, "taskId", false, "TASK_ID");
        public final static Property PlId = new Property(4, long.class, "plId", false, "PL_ID");
        public final static Property PlDetailId = new Property(5, long.class, "plDetailId", false, "PL_DETAIL_ID");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
    }

    public AbnormalDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists; without it, a
        // second call fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ABNORMAL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ABNORMAL_ID\" INTEGER NOT NULL ," + // 1: abnormalId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 2: taskType
                "\"TASK_ID\" INTEGER NOT NULL ," + // 3: taskId
                "\"PL_ID\" INTEGER NOT NULL ," + // 4: plId
                "\"PL_DETAIL_ID\" INTEGER NOT NULL ," + // 5: plDetailId
                "\"TYPE\" TEXT);"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ABNORMAL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Abnormal entity) {
        // Needed because statements are reused: a slot skipped below for a null id or type would
        // otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions start at 1, one more than the Property index.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAbnormalId());
        stmt.bindLong(3, entity.getTaskType());
        stmt.bindLong(4, entity.getTaskId());
        stmt.bindLong(5, entity.getPlId());
        stmt.bindLong(6, entity.getPlDetailId());
 
        String type = entity.getType();
        if (type != null) {
            // A null type stays unbound, which SQLite stores as NULL; the five long columns are
            // primitives and are bound every time.
            stmt.bindString(7, type);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Abnormal entity) {
        // Same binding for the platform statement type; when a column is added or moved, both
        // overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAbnormalId());
        stmt.bindLong(3, entity.getTaskType());
        stmt.bindLong(4, entity.getTaskId());
        stmt.bindLong(5, entity.getPlId());
        stmt.bindLong(6, entity.getPlDetailId());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets these columns sit after others in a joined query; offset + 0 is the _id
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Abnormal readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the column order, from _id at offset + 0 to TYPE
        // at offset + 6.
        Abnormal entity = new Abnormal(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // abnormalId
            cursor.getLong(offset + 2), // taskType
            cursor.getLong(offset + 3), // taskId
            cursor.getLong(offset + 4), // plId
            cursor.getLong(offset + 5), // plDetailId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Abnormal entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAbnormalId(cursor.getLong(offset + 1));
        entity.setTaskType(cursor.getLong(offset + 2));
        entity.setTaskId(cursor.getLong(offset + 3));
        entity.setPlId(cursor.getLong(offset + 4));
        entity.setPlDetailId(cursor.getLong(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(Abnormal entity, long rowId) {
        // rowId equals _id because that column is declared INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Abnormal entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Abnormal entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // true lets greenDAO update existing rows of this table.
        return true;
    }

}
