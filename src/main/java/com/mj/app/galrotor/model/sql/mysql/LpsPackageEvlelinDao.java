/*
 * Stores LpsPackageEvlelin entities in an SQLite table through greenDAO's AbstractDao, which calls
 * the hooks defined here. bindValues turns an entity into statement parameters for inserts and
 * updates. readEntity builds a new entity, or refills an existing one, from a query cursor.
 * readKey, getKey and updateKeyAfterInsert handle the row id. The static createTable and dropTable
 * run directly against a Database and need no DAO instance. Nullable wrapper fields map to SQL
 * NULL, status is a primitive held in a NOT NULL column, and dates travel as epoch milliseconds in
 * an INTEGER column.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin;

import app.usage.db.MarsDaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps LpsPackageEvlelin to the LPS_PACKAGE_EVLELIN table, keyed by the Long _id column. Each
 * property's ordinal must match four things: its column position in createTable, its bind index
 * minus one in bindValues, and its cursor offset in both readEntity methods. Adding or reordering
 * a column means changing all of them together.
 */
public class LpsPackageEvlelinDao extends AbstractDao<LpsPackageEvlelin, Long> {

    /**
     * The CREATE and DROP statements below spell the table name out as literals instead of using
     * this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "LPS_PACKAGE_EVLELIN";

    /**
     * Properties of entity LpsPackageEvlelin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as the primary key, and it maps to the "_id" column name
         * that Android cursor-based adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, Long.class, "dataId", false, "DATA_ID");
        public final static Property DataType = new Property(2, Integer.class, "dataType", false, "DATA_TYPE");
        /**
         * Declared as Date, but the column is INTEGER; bindValues and readEntity convert between
         * the two with getTime and new Date(long).
         */
        public final static Property DataTime = new Property(3, Date.class, "dataTime", false, "DATA_TIME");
        public final static Property TaskId = new Property(4, Long.class, "taskId", false, "TASK_ID");
        public final static Property PlId = new Property(5, Long.class, "plId", false, "PL_ID");
        public final static Property ShippingOrder = new Property(6, String.class, "shippingOrder", false, "SHIPPING_ORDER");
        public final static Property HatchId = new Property(7, Long.class, "hatchId", false, "HATCH_ID");
        public final static Property HatchName = new Property(8, String.class, "hatchName", false, "HATCH_NAME");
        public final static Property SpaceId = new Property(9, Long.class, "spaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(10, String.class, "spaceName", false, "SPACE_NAME");
        public final static Property GroupId = new Property(11, Long.class, "groupId", false, "GROUP_ID");
        public final static Property Volume = new Property(12, Double.class, "volume", false, "VOLUME");
        public final static Property Quantity = new Property(13, Integer.class, "quantity", false, "QUANTITY");
        public final static Property Weight = new Property(14, Double.class, "weight", false, "WEIGHT");
        /**
         * Uses int.class rather than Integer, so status can never be null; this matches the NOT
         * NULL column and the unconditional bind and read further down.
         */
        public final static Property Status = new Property(15, int.class, "status", false, "STATUS");
    }


    /**
     * Both arguments go straight to AbstractDao, which takes the table and column metadata from
     * config.
     */
    public LpsPackageEvlelinDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing on a database that already has the
        // table instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids that are never reused from deleted rows;
        // every column except STATUS accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LPS_PACKAGE_EVLELIN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA_ID\" INTEGER," + // 1: dataId
                "\"DATA_TYPE\" INTEGER," + // 2: dataType
                "\"DATA_TIME\" INTEGER," + // 3: dataTime
                "\"TASK_ID\" INTEGER," + // 4: taskId
                "\"PL_ID\" INTEGER," + // 5: plId
                "\"SHIPPING_ORDER\" TEXT," + // 6: shippingOrder
                "\"HATCH_ID\" INTEGER," + // 7: hatchId
                "\"HATCH_NAME\" TEXT," + // 8: hatchName
                "\"SPACE_ID\" INTEGER," + // 9: spaceId
                "\"SPACE_NAME\" TEXT," + // 10: spaceName
                "\"GROUP_ID\" INTEGER," + // 11: groupId
                "\"VOLUME\" REAL," + // 12: volume
                "\"QUANTITY\" INTEGER," + // 13: quantity
                "\"WEIGHT\" REAL," + // 14: weight
                "\"STATUS\" INTEGER NOT NULL );"); // 15: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false and the table is absent, execSQL fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LPS_PACKAGE_EVLELIN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LpsPackageEvlelin entity) {
        // Statements are reused across entities, and a null field skips its bind call, so without
        // clearing first the previous entity's value at that index would be written instead of
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves _id unbound (NULL), so on insert SQLite assigns the next rowid for the
        // INTEGER PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(2, dataId);
        }
 
        // The Integer is unboxed and widened to long, because the statement only has a long binder
        // for INTEGER columns.
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(3, dataType);
        }
 
        // Stored as milliseconds since the epoch; a Date 1500 ms after the epoch is written as
        // 1500 and read back as new Date(1500).
        java.util.Date dataTime = entity.getDataTime();
        if (dataTime != null) {
            stmt.bindLong(4, dataTime.getTime());
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(5, taskId);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(6, plId);
        }
 
        String shippingOrder = entity.getShippingOrder();
        if (shippingOrder != null) {
            stmt.bindString(7, shippingOrder);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(8, hatchId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(9, hatchName);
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
 
        // Doubles bind to the REAL column; a null volume stays NULL rather than becoming 0.0.
        Double volume = entity.getVolume();
        if (volume != null) {
            stmt.bindDouble(13, volume);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(14, quantity);
        }
 
        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(15, weight);
        }
        // Bound with no null check because getStatus returns a primitive, which satisfies the
        // column's NOT NULL rule.
        stmt.bindLong(16, entity.getStatus());
    }

    /**
     * Same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper; the
     * two must keep the same index order or one path will write columns into the wrong places.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LpsPackageEvlelin entity) {
        // Cleared for the same reason as in the other overload: skipped nulls would otherwise keep
        // the last entity's bindings.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(2, dataId);
        }
 
        Integer dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindLong(3, dataType);
        }
 
        java.util.Date dataTime = entity.getDataTime();
        if (dataTime != null) {
            stmt.bindLong(4, dataTime.getTime());
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(5, taskId);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(6, plId);
        }
 
        String shippingOrder = entity.getShippingOrder();
        if (shippingOrder != null) {
            stmt.bindString(7, shippingOrder);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(8, hatchId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(9, hatchName);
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
 
        Double volume = entity.getVolume();
        if (volume != null) {
            stmt.bindDouble(13, volume);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(14, quantity);
        }
 
        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(15, weight);
        }
        stmt.bindLong(16, entity.getStatus());
    }

    @Override
    public Long getKey(LpsPackageEvlelin entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LpsPackageEvlelin entity) {
        // True once id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing entity objects may be updated in place,
        // which the three-argument readEntity below does.
        return true;
    }
    
    @Override
    public LpsPackageEvlelin readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; with offset 5, as in a
        // joined query, id comes from column 5 and status from column 20. Each wrapper field turns
        // a NULL column into null before reading, because Cursor getters would otherwise return 0.
        LpsPackageEvlelin entity = new LpsPackageEvlelin(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dataId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // dataType
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // dataTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // taskId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // plId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shippingOrder
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // hatchId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hatchName
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // spaceId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // spaceName
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // groupId
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // volume
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // quantity
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // weight
            cursor.getInt(offset + 15) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LpsPackageEvlelin entity, int offset) {
        // Refills an already existing entity from the same column layout as the constructor path,
        // overwriting every field, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDataType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDataTime(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPlId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setShippingOrder(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHatchId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setHatchName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSpaceId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSpaceName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGroupId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setVolume(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setQuantity(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setWeight(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        // No isNull check is needed, because STATUS is declared NOT NULL.
        entity.setStatus(cursor.getInt(offset + 15));
     }
    
    @Override
    public final Long updateKeyAfterInsert(LpsPackageEvlelin entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the rowid returned by the insert equals _id, so
        // storing it makes the in-memory entity match its row and makes hasKey return true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0, which is where ordinal 0 (the id) sits in the layout used
        // by readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
