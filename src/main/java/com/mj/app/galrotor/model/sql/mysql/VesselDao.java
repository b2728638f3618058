/*
 * Maps Vessel objects to and from rows of a 24-column SQLite table through the greenDAO
 * AbstractDao contract. createTable and dropTable manage the schema, the two bindValues overloads
 * copy an entity's fields into a prepared statement, and the readEntity overloads copy a cursor
 * row back into a new or existing Vessel. The column position links all of these: a Property's
 * ordinal, its column's place in the CREATE statement, its cursor offset and its bind index minus
 * one. Keys are Long vesselId values held in the "_id" column, and updateKeyAfterInsert writes the
 * row id back into the entity after an insert.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.vessel.Vessel;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VESSEL".
*/
public class VesselDao extends AbstractDao<Vessel, Long> {

    /**
     * Table name used in the CREATE and DROP statements below; it must stay equal to the literal
     * "VESSEL" embedded in those SQL strings.
     */
    public static final String TABLENAME = "VESSEL";

    /**
     * Properties of entity Vessel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which must equal the cursor offset in
         * readEntity and be one less than the bind index in bindValues, for example ordinal 9
         * (Imo) reads offset+9 and binds index 10. Only VesselId is flagged as primary key, and it
         * maps to the "_id" column rather than a VESSEL_ID column.
         */
        public final static Property VesselId = new Property(0, Long.class, "vesselId", true, "_id");
        public final static Property VesselName = new Property(1, String.class, "vesselName", false, "VESSEL_NAME");
        public final static Property VesselOwner = new Property(2, String.class, "vesselOwner", false, "VESSEL_OWNER");
        /**
         * Stored as a plain INTEGER column; the code here does no enum conversion, so any int
         * value round-trips unchanged.
         */
        public final static Property VesselTypeEnum = new Property(3, Integer.class, "vesselTypeEnum", false, "VESSEL_TYPE_ENUM");
        public final static Property VesselType = new Property(4, String.class, "vesselType", false, "VESSEL_TYPE");
        public final static Property HatchQty = new Property(5, Integer.class, "hatchQty", false, "HATCH_QTY");
        public final static Property SpaceQty = new Property(6, Integer.class, "spaceQty", false, "SPACE_QTY");
        public final static Property PortOfRegistry = new Property(7, String.class, "portOfRegistry", false, "PORT_OF_REGISTRY");
        public final static Property CallSign = new Property(8, String.class, "callSign", false, "CALL_SIGN");
        public final static Property Imo = new Property(9, String.class, "imo", false, "IMO");
        public final static Property BuildYear = new Property(10, Integer.class, "buildYear", false, "BUILD_YEAR");
        public final static Property Loa = new Property(11, Double.class, "loa", false, "LOA");
        public final static Property Breadth = new Property(12, Double.class, "breadth", false, "BREADTH");
        public final static Property Depth = new Property(13, Double.class, "depth", false, "DEPTH");
        public final static Property Dwt = new Property(14, Double.class, "dwt", false, "DWT");
        public final static Property GrossTonnage = new Property(15, Double.class, "grossTonnage", false, "GROSS_TONNAGE");
        public final static Property NetTonnage = new Property(16, Double.class, "netTonnage", false, "NET_TONNAGE");
        public final static Property Draft = new Property(17, Double.class, "draft", false, "DRAFT");
        public final static Property VesselRulesFile = new Property(18, String.class, "vesselRulesFile", false, "VESSEL_RULES_FILE");
        public final static Property VesselStructureFile = new Property(19, String.class, "vesselStructureFile", false, "VESSEL_STRUCTURE_FILE");
        public final static Property EditFlag = new Property(20, Integer.class, "editFlag", false, "EDIT_FLAG");
        public final static Property VesselOtherFile = new Property(21, String.class, "vesselOtherFile", false, "VESSEL_OTHER_FILE");
        public final static Property Description = new Property(22, String.class, "description", false, "DESCRIPTION");
        /**
         * Last ordinal is 23, so the table has 24 columns and the highest bind index is 24.
         */
        public final static Property CompanyId = new Property(23, Long.class, "companyId", false, "COMPANY_ID");
    }


    /**
     * The session is passed through to AbstractDao, which uses the config for table metadata and
     * statements.
     */
    public VesselDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "VESSEL" (...),
        // so calling it on an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals, because readEntity reads by
        // position, not by name. In SQLite an INTEGER PRIMARY KEY column is an alias for the
        // rowid, so an insert that leaves "_id" NULL gets a new id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"VESSEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: vesselId
                "\"VESSEL_NAME\" TEXT," + // 1: vesselName
                "\"VESSEL_OWNER\" TEXT," + // 2: vesselOwner
                "\"VESSEL_TYPE_ENUM\" INTEGER," + // 3: vesselTypeEnum
                "\"VESSEL_TYPE\" TEXT," + // 4: vesselType
                "\"HATCH_QTY\" INTEGER," + // 5: hatchQty
                "\"SPACE_QTY\" INTEGER," + // 6: spaceQty
                "\"PORT_OF_REGISTRY\" TEXT," + // 7: portOfRegistry
                "\"CALL_SIGN\" TEXT," + // 8: callSign
                "\"IMO\" TEXT," + // 9: imo
                "\"BUILD_YEAR\" INTEGER," + // 10: buildYear
                "\"LOA\" REAL," + // 11: loa
                "\"BREADTH\" REAL," + // 12: breadth
                "\"DEPTH\" REAL," + // 13: depth
                "\"DWT\" REAL," + // 14: dwt
                "\"GROSS_TONNAGE\" REAL," + // 15: grossTonnage
                "\"NET_TONNAGE\" REAL," + // 16: netTonnage
                "\"DRAFT\" REAL," + // 17: draft
                "\"VESSEL_RULES_FILE\" TEXT," + // 18: vesselRulesFile
                "\"VESSEL_STRUCTURE_FILE\" TEXT," + // 19: vesselStructureFile
                "\"EDIT_FLAG\" INTEGER," + // 20: editFlag
                "\"VESSEL_OTHER_FILE\" TEXT," + // 21: vesselOtherFile
                "\"DESCRIPTION\" TEXT," + // 22: description
                "\"COMPANY_ID\" INTEGER);"); // 23: companyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists true gives DROP TABLE IF EXISTS "VESSEL"; with false, dropping a
        // missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VESSEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds the greenDAO DatabaseStatement wrapper; the SQLiteStatement overload below does the
     * same steps and must be kept field-for-field identical with it.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Vessel entity) {
        // Statements may be reused across entities, and null fields below are skipped rather than
        // bound. Clearing first resets every parameter to NULL, so a null field cannot inherit the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which lets SQLite pick the rowid on insert;
        // updateKeyAfterInsert then stores it.
        Long vesselId = entity.getVesselId();
        if (vesselId != null) {
            stmt.bindLong(1, vesselId);
        }
 
        String vesselName = entity.getVesselName();
        if (vesselName != null) {
            stmt.bindString(2, vesselName);
        }
 
        String vesselOwner = entity.getVesselOwner();
        if (vesselOwner != null) {
            stmt.bindString(3, vesselOwner);
        }
 
        Integer vesselTypeEnum = entity.getVesselTypeEnum();
        if (vesselTypeEnum != null) {
            // Integer values are unboxed and widened to long, because the statement only has a
            // long binder for INTEGER columns.
            stmt.bindLong(4, vesselTypeEnum);
        }
 
        String vesselType = entity.getVesselType();
        if (vesselType != null) {
            stmt.bindString(5, vesselType);
        }
 
        Integer hatchQty = entity.getHatchQty();
        if (hatchQty != null) {
            stmt.bindLong(6, hatchQty);
        }
 
        Integer spaceQty = entity.getSpaceQty();
        if (spaceQty != null) {
            stmt.bindLong(7, spaceQty);
        }
 
        String portOfRegistry = entity.getPortOfRegistry();
        if (portOfRegistry != null) {
            stmt.bindString(8, portOfRegistry);
        }
 
        String callSign = entity.getCallSign();
        if (callSign != null) {
            stmt.bindString(9, callSign);
        }
 
        String imo = entity.getImo();
        if (imo != null) {
            stmt.bindString(10, imo);
        }
 
        // buildYear is bound as a plain number; no range or date check happens here.
        Integer buildYear = entity.getBuildYear();
        if (buildYear != null) {
            stmt.bindLong(11, buildYear);
        }
 
        Double loa = entity.getLoa();
        if (loa != null) {
            // REAL columns are bound with bindDouble; a null Double stays NULL rather than
            // becoming 0.0.
            stmt.bindDouble(12, loa);
        }
 
        Double breadth = entity.getBreadth();
        if (breadth != null) {
            stmt.bindDouble(13, breadth);
        }
 
        Double depth = entity.getDepth();
        if (depth != null) {
            stmt.bindDouble(14, depth);
        }
 
        Double dwt = entity.getDwt();
        if (dwt != null) {
            stmt.bindDouble(15, dwt);
        }
 
        Double grossTonnage = entity.getGrossTonnage();
        if (grossTonnage != null) {
            stmt.bindDouble(16, grossTonnage);
        }
 
        Double netTonnage = entity.getNetTonnage();
        if (netTonnage != null) {
            stmt.bindDouble(17, netTonnage);
        }
 
        Double draft = entity.getDraft();
        if (draft != null) {
            stmt.bindDouble(18, draft);
        }
 
        String vesselRulesFile = entity.getVesselRulesFile();
        if (vesselRulesFile != null) {
            stmt.bindString(19, vesselRulesFile);
        }
 
        String vesselStructureFile = entity.getVesselStructureFile();
        if (vesselStructureFile != null) {
            stmt.bindString(20, vesselStructureFile);
        }
 
        Integer editFlag = entity.getEditFlag();
        if (editFlag != null) {
            stmt.bindLong(21, editFlag);
        }
 
        String vesselOtherFile = entity.getVesselOtherFile();
        if (vesselOtherFile != null) {
            stmt.bindString(22, vesselOtherFile);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(23, description);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            // Index 24 is the last parameter, matching ordinal 23; adding a column requires a new
            // index here, in the other overload, in createTable and in both readEntity methods.
            stmt.bindLong(24, companyId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the Android SQLiteStatement type.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Vessel entity) {
        // Reset to NULL for the same reuse reason as in the other overload.
        stmt.clearBindings();
 
        Long vesselId = entity.getVesselId();
        if (vesselId != null) {
            stmt.bindLong(1, vesselId);
        }
 
        String vesselName = entity.getVesselName();
        if (vesselName != null) {
            stmt.bindString(2, vesselName);
        }
 
        String vesselOwner = entity.getVesselOwner();
        if (vesselOwner != null) {
            stmt.bindString(3, vesselOwner);
        }
 
        Integer vesselTypeEnum = entity.getVesselTypeEnum();
        if (vesselTypeEnum != null) {
            // Widened from Integer to long as in the other overload.
            stmt.bindLong(4, vesselTypeEnum);
        }
 
        String vesselType = entity.getVesselType();
        if (vesselType != null) {
            stmt.bindString(5, vesselType);
        }
 
        Integer hatchQty = entity.getHatchQty();
        if (hatchQty != null) {
            stmt.bindLong(6, hatchQty);
        }
 
        Integer spaceQty = entity.getSpaceQty();
        if (spaceQty != null) {
            stmt.bindLong(7, spaceQty);
        }
 
        String portOfRegistry = entity.getPortOfRegistry();
        if (portOfRegistry != null) {
            stmt.bindString(8, portOfRegistry);
        }
 
        String callSign = entity.getCallSign();
        if (callSign != null) {
            stmt.bindString(9, callSign);
        }
 
        String imo = entity.getImo();
        if (imo != null) {
            stmt.bindString(10, imo);
        }
 
        Integer buildYear = entity.getBuildYear();
        if (buildYear != null) {
            stmt.bindLong(11, buildYear);
        }
 
        Double loa = entity.getLoa();
        if (loa != null) {
            stmt.bindDouble(12, loa);
        }
 
        Double breadth = entity.getBreadth();
        if (breadth != null) {
            stmt.bindDouble(13, breadth);
        }
 
        Double depth = entity.getDepth();
        if (depth != null) {
            stmt.bindDouble(14, depth);
        }
 
        Double dwt = entity.getDwt();
        if (dwt != null) {
            stmt.bindDouble(15, dwt);
        }
 
        Double grossTonnage = entity.getGrossTonnage();
        if (grossTonnage != null) {
            stmt.bindDouble(16, grossTonnage);
        }
 
        Double netTonnage = entity.getNetTonnage();
        if (netTonnage != null) {
            stmt.bindDouble(17, netTonnage);
        }
 
        Double draft = entity.getDraft();
        if (draft != null) {
            stmt.bindDouble(18, draft);
        }
 
        String vesselRulesFile = entity.getVesselRulesFile();
        if (vesselRulesFile != null) {
            stmt.bindString(19, vesselRulesFile);
        }
 
        String vesselStructureFile = entity.getVesselStructureFile();
        if (vesselStructureFile != null) {
            stmt.bindString(20, vesselStructureFile);
        }
 
        Integer editFlag = entity.getEditFlag();
        if (editFlag != null) {
            stmt.bindLong(21, editFlag);
        }
 
        String vesselOtherFile = entity.getVesselOtherFile();
        if (vesselOtherFile != null) {
            stmt.bindString(22, vesselOtherFile);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(23, description);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            // Final bind, index 24, matching the other overload.
            stmt.bindLong(24, companyId);
        }
    }

    /**
     * The offset is the cursor column where this entity's columns start, so the key is read at
     * offset+0; a nonzero offset lets the row sit after other columns in a wider result.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" yields a null key instead of the 0 that getLong would return for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Vessel from 24 consecutive columns starting at offset, passing the constructor
     * arguments in column order.
     */
    @Override
    public Vessel readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL cell gives a null field rather than
        // 0, 0.0 or an empty value; for example a NULL DWT column gives dwt == null.
        Vessel entity = new Vessel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // vesselId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vesselName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vesselOwner
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // vesselTypeEnum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vesselType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // hatchQty
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // spaceQty
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // portOfRegistry
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // callSign
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imo
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // buildYear
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // loa
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // breadth
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // depth
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // dwt
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // grossTonnage
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // netTonnage
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // draft
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // vesselRulesFile
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // vesselStructureFile
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // editFlag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // vesselOtherFile
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // description
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23) // companyId
        );
        // The caller receives a fresh instance; no caching is done in this method.
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place instead of allocating one, using the same offsets as
     * the constructor-based overload.
     */
    @Override
    public void readEntity(Cursor cursor, Vessel entity, int offset) {
        // Every field is overwritten, including with null, so values set on the entity but not
        // stored in the row are lost.
        entity.setVesselId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVesselName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVesselOwner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVesselTypeEnum(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVesselType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHatchQty(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSpaceQty(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPortOfRegistry(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCallSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBuildYear(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setLoa(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setBreadth(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setDepth(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setDwt(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setGrossTonnage(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setNetTonnage(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setDraft(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setVesselRulesFile(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVesselStructureFile(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEditFlag(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setVesselOtherFile(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDescription(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Last column, offset+23, matching ordinal 23 of CompanyId.
        entity.setCompanyId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
     }
    
    /**
     * Called after an insert with the row id SQLite returned; because "_id" is the rowid alias,
     * that id is the primary key. Example: inserting a Vessel with null id into a table whose
     * highest id is 6 normally returns 7, which is then set on the entity and returned.
     */
    @Override
    public final Long updateKeyAfterInsert(Vessel entity, long rowId) {
        entity.setVesselId(rowId);
        return rowId;
    }
    
    /**
     * Returns the key used to identify the entity, or null when there is no entity.
     */
    @Override
    public Long getKey(Vessel entity) {
        // The null check means getKey(null) returns null instead of throwing.
        if(entity != null) {
            return entity.getVesselId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity carries a key by checking only vesselId, so an entity with id 0
     * still counts as having a key.
     */
    @Override    
    public boolean hasKey(Vessel entity) {
        // Returns false for an entity whose id is still null, such as one built in memory and not
        // yet inserted.
        return entity.getVesselId() != null;
    }

    /**
     * Returning true tells AbstractDao that Vessel instances may be updated in place, as
     * readEntity(cursor, entity, offset) and updateKeyAfterInsert do through the setters.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
