/*
 * Maps VesselSpace objects to rows of the VESSEL_SPACE SQLite table through greenDAO's
 * AbstractDao, keyed by the Long spaceId stored in the "_id" column. createTable and dropTable
 * manage the schema. The two bindValues methods write an entity's nine fields into a prepared
 * insert or update statement, and readKey and the two readEntity methods read them back from a
 * cursor. These methods share one fixed column order, from ordinal 0 for spaceId to 8 for
 * spaceMultiName, so the Properties ordinals, the CREATE TABLE column list, the 1-based bind
 * indexes and the cursor offsets must change together. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.vessel.VesselSpace;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VESSEL_SPACE".
 */
public class VesselSpaceDao extends AbstractDao<VesselSpace, Long> {

    /**
     * The SQL built below writes this same name in double quotes.
     */
    public static final String TABLENAME = "VESSEL_SPACE";

    /**
     * Properties of entity VesselSpace.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives, in order, the column ordinal, the Java type, the entity field name,
         * whether it is the primary key, and the column name. Only SpaceId is the key, and it maps
         * to "_id". The ordinal is also the cursor offset that readEntity uses for that field.
         */
        public final static Property SpaceId = new Property(0, Long.class, "spaceId", true, "_id");
        public final static Property VesselId = new Property(1, Long.class, "vesselId", false, "VESSEL_ID");
        public final static Property HatchName = new Property(2, String.class, "hatchName", false, "HATCH_NAME");
        public final static Property HatchId = new Property(3, Long.class, "hatchId", false, "HATCH_ID");
        public final static Property TierQty = new Property(4, Integer.class, "tierQty", false, "TIER_QTY");
        public final static Property Pair = new Property(5, Integer.class, "pair", false, "PAIR");
        public final static Property Direction = new Property(6, Integer.class, "direction", false, "DIRECTION");
        public final static Property SpaceName = new Property(7, String.class, "spaceName", false, "SPACE_NAME");
        public final static Property SpaceMultiName = new Property(8, String.class, "spaceMultiName", false, "SPACE_MULTI_NAME");
    }


    /**
     * Passes the config and session from greenDAO's session setup to AbstractDao unchanged.
     */
    public VesselSpaceDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid alias, so
        // inserting NULL there makes SQLite assign the next id. The Integer entity fields are
        // stored in INTEGER columns, the same as the Long ones.
        db.execSQL("CREATE TABLE " + constraint + "\"VESSEL_SPACE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: spaceId
                "\"VESSEL_ID\" INTEGER," + // 1: vesselId
                "\"HATCH_NAME\" TEXT," + // 2: hatchName
                "\"HATCH_ID\" INTEGER," + // 3: hatchId
                "\"TIER_QTY\" INTEGER," + // 4: tierQty
                "\"PAIR\" INTEGER," + // 5: pair
                "\"DIRECTION\" INTEGER," + // 6: direction
                "\"SPACE_NAME\" TEXT," + // 7: spaceName
                "\"SPACE_MULTI_NAME\" TEXT);"); // 8: spaceMultiName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VESSEL_SPACE\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 9, each index being the column ordinal plus one, from the entity. A
     * null field is left unbound, and SQLite stores it as NULL. For example, an entity with
     * spaceId null and vesselId 7 binds only index 2, so the insert gets a NULL _id and SQLite
     * assigns the key.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, VesselSpace entity) {
        // Statements are reused from one entity to the next, so the old bindings must be cleared
        // first. Otherwise a null field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(1, spaceId);
        }
 
        Long vesselId = entity.getVesselId();
        if (vesselId != null) {
            stmt.bindLong(2, vesselId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(3, hatchName);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(4, hatchId);
        }
 
        Integer tierQty = entity.getTierQty();
        if (tierQty != null) {
            // The Integer is widened to long, because the statement binds whole numbers only
            // through bindLong.
            stmt.bindLong(5, tierQty);
        }
 
        Integer pair = entity.getPair();
        if (pair != null) {
            stmt.bindLong(6, pair);
        }
 
        Integer direction = entity.getDirection();
        if (direction != null) {
            stmt.bindLong(7, direction);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(8, spaceName);
        }
 
        String spaceMultiName = entity.getSpaceMultiName();
        if (spaceMultiName != null) {
            stmt.bindString(9, spaceMultiName);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement version, but on Android's SQLiteStatement
     * directly. The two methods must stay identical, or rows would differ depending on which
     * statement type wrote them.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VesselSpace entity) {
        stmt.clearBindings();
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(1, spaceId);
        }
 
        Long vesselId = entity.getVesselId();
        if (vesselId != null) {
            stmt.bindLong(2, vesselId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(3, hatchName);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(4, hatchId);
        }
 
        Integer tierQty = entity.getTierQty();
        if (tierQty != null) {
            stmt.bindLong(5, tierQty);
        }
 
        Integer pair = entity.getPair();
        if (pair != null) {
            stmt.bindLong(6, pair);
        }
 
        Integer direction = entity.getDirection();
        if (direction != null) {
            stmt.bindLong(7, direction);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(8, spaceName);
        }
 
        String spaceMultiName = entity.getSpaceMultiName();
        if (spaceMultiName != null) {
            stmt.bindString(9, spaceMultiName);
        }
    }

    /**
     * Reads the key from the first column of this entity's block. The offset lets those columns
     * start later in a wider cursor; with offset 3, for example, _id is read from cursor column 3.
     * isNull is checked first so that a NULL column gives null rather than whatever getLong
     * returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity with VesselSpace's nine-argument constructor, whose argument order must
     * match the column ordinals. Each NULL column becomes a null argument.
     */
    @Override
    public VesselSpace readEntity(Cursor cursor, int offset) {
        VesselSpace entity = new VesselSpace(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // spaceId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // vesselId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hatchName
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // hatchId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // tierQty
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // pair
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // direction
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // spaceName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // spaceMultiName
        );
        return entity;
    }
     
    /**
     * Overwrites each of the nine fields of an existing entity from the cursor. A NULL column sets
     * its field to null, so no earlier value survives.
     */
    @Override
    public void readEntity(Cursor cursor, VesselSpace entity, int offset) {
        entity.setSpaceId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVesselId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setHatchName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHatchId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTierQty(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPair(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDirection(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSpaceName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpaceMultiName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Storing it in spaceId lets a later
     * update or delete of the same object find its row.
     */
    @Override
    public final Long updateKeyAfterInsert(VesselSpace entity, long rowId) {
        entity.setSpaceId(rowId);
        return rowId;
    }
    
    /**
     * Accepts a null entity and returns null for it. hasKey, by contrast, calls a method on its
     * argument and so needs a non-null entity.
     */
    @Override
    public Long getKey(VesselSpace entity) {
        if(entity != null) {
            return entity.getSpaceId();
        } else {
            return null;
        }
    }

    /**
     * A null spaceId means the entity has not been given a row yet.
     */
    @Override
    public boolean hasKey(VesselSpace entity) {
        return entity.getSpaceId() != null;
    }

    /**
     * Returning true lets AbstractDao update existing rows of this table, not only insert new
     * ones.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
