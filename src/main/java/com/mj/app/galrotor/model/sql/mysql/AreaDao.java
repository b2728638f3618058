/*
 * Maps Area objects to rows of the AREA SQLite table and back, with AbstractDao driving the
 * inserts, updates and queries. The column order is fixed by the Properties ordinals and must
 * match in four places: createTable, both bindValues overloads (column N goes to parameter N + 1),
 * and both readEntity methods (column N is read at cursor index offset + N). The key is the Long
 * areaId in the "_id" column. A row inserted with a null key gets its id from SQLite, and
 * updateKeyAfterInsert copies that id back onto the object.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.basic.Area;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AREA", written in the form greenDAO generates from the entity Area.
 */
public class AreaDao extends AbstractDao<Area, Long> {

    /**
     * Unquoted table name; createTable and dropTable spell it again inside quotes, so a rename has
     * to change all three places.
     */
    public static final String TABLENAME = "AREA";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; its column "_id" is declared
         * INTEGER PRIMARY KEY, which in SQLite makes it the rowid.
         */
        public final static Property AreaId = new Property(0, Long.class, "areaId", true, "_id");
        /**
         * Each ordinal is the column's cursor position after offset and, plus one, its bind
         * parameter; for example, Name has ordinal 4, is bound at parameter 5 and is read at
         * offset + 4.
         */
        public final static Property PortId = new Property(1, Long.class, "portId", false, "PORT_ID");
        public final static Property TerminalId = new Property(2, Long.class, "terminalId", false, "TERMINAL_ID");
        public final static Property TerminalName = new Property(3, String.class, "terminalName", false, "TERMINAL_NAME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Region = new Property(5, String.class, "region", false, "REGION");
        public final static Property Number = new Property(6, String.class, "number", false, "NUMBER");
    }

    /**
     * Hands config and session to AbstractDao, which supplies the database and the statements that
     * the bind and read methods below fill.
     */
    public AreaDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call leaves an existing table and its rows untouched;
        // with false, SQLite raises an error if AREA already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: areaId
                "\"PORT_ID\" INTEGER," + // 1: portId
                "\"TERMINAL_ID\" INTEGER," + // 2: terminalId
                "\"TERMINAL_NAME\" TEXT," + // 3: terminalName
                "\"NAME\" TEXT," + // 4: name
                "\"REGION\" TEXT," + // 5: region
                "\"NUMBER\" TEXT);"); // 6: number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and every row in it; with ifExists false, the statement fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity's fields into an insert or update statement, one parameter per column; a
     * field that is null is skipped, so its parameter stays NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Area entity) {
        // Statements are reused from call to call, so without this clear a null field would keep
        // the previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            // Leaving parameter 1 unbound for a null areaId lets SQLite choose the row id on
            // insert.
            stmt.bindLong(1, areaId);
        }
 
        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(2, portId);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(3, terminalId);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(4, terminalName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(6, region);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(7, number);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement; change
     * both together or the two statement paths will store different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(1, areaId);
        }
 
        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(2, portId);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(3, terminalId);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(4, terminalName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(6, region);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(7, number);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL "_id" gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        // Builds a new Area from seven consecutive columns starting at offset; with offset 3,
        // areaId comes from column 3 and number from column 9, and each NULL column becomes a null
        // field.
        Area entity = new Area(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // areaId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // portId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // terminalId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // terminalName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // region
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // number
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        // Overwrites every field of an existing Area with the same column mapping as the method
        // above, so an object already held can be reloaded from its row.
        entity.setAreaId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPortId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTerminalId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTerminalName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(Area entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it on the entity ties the object to
        // its row for later updates and deletes.
        entity.setAreaId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Area entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getAreaId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Area entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null one; false
        // means no areaId has been set yet.
        return entity.getAreaId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells the base class that Area rows may be updated and refreshed in
        // place.
        return true;
    }

}
