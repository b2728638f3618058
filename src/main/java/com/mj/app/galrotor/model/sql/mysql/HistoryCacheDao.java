/*
 * Maps HistoryCache objects to rows of the HISTORY_CACHE table. createTable and dropTable manage
 * the table, the two bindValues overloads write an entity into a statement, and the readEntity
 * methods build or refill an entity from a cursor. Each column's position comes from its
 * Properties ordinal: it is bound at parameter ordinal + 1 and read at cursor index offset +
 * ordinal. The key is the Long id in "_id". A row inserted with a null id gets one from SQLite,
 * which updateKeyAfterInsert writes back.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.HistoryCache;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_CACHE", written in the form greenDAO generates from the entity HistoryCache.
 */
public class HistoryCacheDao extends AbstractDao<HistoryCache, Long> {

    /**
     * Unquoted table name; the SQL below repeats it in quotes, so a rename has to touch all three
     * places.
     */
    public static final String TABLENAME = "HISTORY_CACHE";

    /**
     * Properties of entity HistoryCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property; "_id" is INTEGER PRIMARY KEY, so SQLite
         * treats it as the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * An Integer field stored in an INTEGER column; it is bound with bindLong and read back
         * with getInt, and any Integer value fits both.
         */
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        /**
         * A plain Long stored as is, unlike the java.util.Date fields in other DAOs, which are
         * converted to milliseconds.
         */
        public final static Property Date = new Property(4, Long.class, "date", false, "DATE");
    }

    public HistoryCacheDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error when HISTORY_CACHE already exists; with
        // true, an existing table and its rows are kept.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"TYPE\" INTEGER," + // 2: type
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"DATE\" INTEGER);"); // 4: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Deletes the table along with all cached rows; with ifExists false, this fails if the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryCache entity) {
        // Because statements are reused, clearing first makes each skipped null field bind as NULL
        // rather than as the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so SQLite assigns the id on insert.
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is unboxed and widened to long; a type of 3 is stored as the integer 3.
            stmt.bindLong(3, type);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; both must bind
     * the same columns at the same parameters.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryCache entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset; a NULL "_id" yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryCache readEntity(Cursor cursor, int offset) {
        // Creates a HistoryCache from five columns starting at offset; with offset 0, id is read
        // from column 0 and date from column 4, and a NULL column becomes a null field.
        HistoryCache entity = new HistoryCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryCache entity, int offset) {
        // Refills an existing object with the same column mapping, so a held instance can be
        // reloaded from its row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    public final Long updateKeyAfterInsert(HistoryCache entity, long rowId) {
        // Copies the id SQLite assigned on insert onto the entity so that later updates and
        // deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryCache entity) {
        // A null entity gives null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryCache entity) {
        // This dereferences entity, so it must be non-null; the result is false until an id is
        // set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets the base class update and refresh HistoryCache rows in place.
        return true;
    }

}
