/*
 * Maps VdsPackageEvlelinDo objects to and from the VDS_PACKAGE_EVLELIN_DO table through greenDAO's
 * AbstractDao, with the Long _id column as key. createTable and dropTable manage the schema. Both
 * bindValues overloads copy entity fields into statement parameters 1 to 18, and the readEntity
 * methods copy cursor columns offset+0 to offset+17 back into an entity. A column's position is
 * fixed four times: the Property ordinal, the CREATE TABLE order, the bind index (ordinal + 1) and
 * the cursor offset (ordinal), so adding, removing or reordering a column means changing all four
 * together. updateKeyAfterInsert writes the generated row id back into the entity after an insert.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * 
 * <b>VdsPackageEvlelinDo 实体对应的数据库操作类</b>
 * <p>
 * 对应数据库表VDS_PACKAGE_EVLELIN_DO，各个字段如下：
 * <p>
 * _id(Long):自增主键
 * <p>
 * DATA_ID(Long)
 * <p>
 * DATA_TYPE(Integer)
 * <p>
 * DATA_TIME(Date)
 * <p>
 * TIME_STAMP(Long)
 * <p>
 * TASK_ID(Long)
 * <p>
 * PL_ID(Long)
 * <p>
 * SHIPPING_ORDER(String)
 * <p>
 * HATCH_ID(Long)
 * <p>
 * HATCH_NAME(String)
 * <p>
 * SPACE_ID(Long)
 * <p>
 * SPACE_NAME(String)
 * <p>
 * GROUP_ID(Long)
 * <p>
 * TERMINAL_ID(Long)
 * <p>
 * VOLUME(Double):体积
 * <p>
 * QUANTITY(Integer):件数
 * <p>
 * WEIGHT(Double):重量
 * <p>
 * STATUS(int):该条记录的状态，不可为空
 *
 */
public class VdsPackageEvlelinDoDao extends AbstractDao<VdsPackageEvlelinDo, Long> {

    /**
     * Must equal the quoted table name written out in createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "VDS_PACKAGE_EVLELIN_DO";

    /**
     * Each Property's first argument is its column index: the cursor column relative to offset,
     * and one less than its SQLite bind index. Only Id is flagged as the primary key (true), and
     * its column name is "_id" rather than an upper-case name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, Long.class, "dataId", false, "DATA_ID");
        public final static Property DataType = new Property(2, Integer.class, "dataType", false, "DATA_TYPE");
        public final static Property DataTime = new Property(3, java.util.Date.class, "dataTime", false, "DATA_TIME");
        public final static Property TimeStamp = new Property(4, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property TaskId = new Property(5, Long.class, "taskId", false, "TASK_ID");
        public final static Property PlId = new Property(6, Long.class, "plId", false, "PL_ID");
        public final static Property ShippingOrder = new Property(7, String.class, "shippingOrder", false, "SHIPPING_ORDER");
        public final static Property HatchId = new Property(8, Long.class, "hatchId", false, "HATCH_ID");
        public final static Property HatchName = new Property(9, String.class, "hatchName", false, "HATCH_NAME");
        public final static Property SpaceId = new Property(10, Long.class, "spaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(11, String.class, "spaceName", false, "SPACE_NAME");
        public final static Property GroupId = new Property(12, Long.class, "groupId", false, "GROUP_ID");
        public final static Property TerminalId = new Property(13, Long.class, "terminalId", false, "TERMINAL_ID");
        public final static Property Volume = new Property(14, Double.class, "volume", false, "VOLUME");
        public final static Property Quantity = new Property(15, Integer.class, "quantity", false, "QUANTITY");
        public final static Property Weight = new Property(16, Double.class, "weight", false, "WEIGHT");
        /**
         * Uses Integer.TYPE, the primitive int, unlike the boxed types above; this matches the NOT
         * NULL STATUS column, and both readEntity methods read it without a null check.
         */
        public final static Property Status = new Property(17, Integer.TYPE, "status", false, "STATUS");
    }


    /**
     * Hands the generated config and the MarsDaoSession to AbstractDao, which runs the queries
     * that call the binding and reading methods below.
     */
    public VdsPackageEvlelinDoDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so calling this when
        // the table already exists does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. Only STATUS is NOT NULL. DATA_TIME
        // is an INTEGER because bindValues stores Date.getTime() milliseconds, and AUTOINCREMENT
        // lets SQLite assign _id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"VDS_PACKAGE_EVLELIN_DO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA_ID\" INTEGER," + // 1: dataId
                "\"DATA_TYPE\" INTEGER," + // 2: dataType
                "\"DATA_TIME\" INTEGER," + // 3: dataTime
                "\"TIME_STAMP\" INTEGER," +// 4:timeStamp
                "\"TASK_ID\" INTEGER," + // 5: taskId
                "\"PL_ID\" INTEGER," + // 6: plId
                "\"SHIPPING_ORDER\" TEXT," + // 7: shippingOrder
                "\"HATCH_ID\" INTEGER," + // 8: hatchId
                "\"HATCH_NAME\" TEXT," + // 9: hatchName
                "\"SPACE_ID\" INTEGER," + // 10: spaceId
                "\"SPACE_NAME\" TEXT," + // 11: spaceName
                "\"GROUP_ID\" INTEGER," + // 12: groupId
                "\"TERMINAL_ID\" INTEGER," + // 13: terminalId
                "\"VOLUME\" REAL," + // 14: volume
                "\"QUANTITY\" INTEGER," + // 15: quantity
                "\"WEIGHT\" REAL," + // 16: weight
                "\"STATUS\" INTEGER NOT NULL );"); // 17: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQL error; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VDS_PACKAGE_EVLELIN_DO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VdsPackageEvlelinDo entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite generates the key and
        // updateKeyAfterInsert copies it back.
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
            // The Integer is unboxed and widened to long, because the statement only binds whole
            // numbers as long.
            stmt.bindLong(3, dataType);
        }
        java.util.Date dataTime = entity.getDataTime();
        if (dataTime != null) {
            // A Date is stored as epoch milliseconds; for example, new Date(1000) binds 1000, and
            // readEntity rebuilds it as new Date(1000).
            stmt.bindLong(4, dataTime.getTime());
        }
        Long timeStamp = entity.getTimeStamp();
        if(timeStamp !=null){
        	stmt.bindLong(5, timeStamp);
        }
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(6, taskId);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(7, plId);
        }
 
        String shippingOrder = entity.getShippingOrder();
        if (shippingOrder != null) {
            stmt.bindString(8, shippingOrder);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(9, hatchId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(10, hatchName);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(11, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(12, spaceName);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(13, groupId);
        }
 
         Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(14, terminalId);
        }
 
        Double volume = entity.getVolume();
        if (volume != null) {
            // Volume and weight are bound as doubles into the REAL columns; quantity, though an
            // Integer, goes through bindLong like the ids.
            stmt.bindDouble(15, volume);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(16, quantity);
        }
 
        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(17, weight);
        }
        // Status is bound without a null check, so STATUS always receives a value and the NOT NULL
        // constraint is met.
        stmt.bindLong(18, entity.getStatus());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VdsPackageEvlelinDo entity) {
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
        Long timeStamp = entity.getTimeStamp();
        if(timeStamp !=null){
        	stmt.bindLong(5, timeStamp);
        }
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(6, taskId);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(7, plId);
        }
 
        String shippingOrder = entity.getShippingOrder();
        if (shippingOrder != null) {
            stmt.bindString(8, shippingOrder);
        }
 
        Long hatchId = entity.getHatchId();
        if (hatchId != null) {
            stmt.bindLong(9, hatchId);
        }
 
        String hatchName = entity.getHatchName();
        if (hatchName != null) {
            stmt.bindString(10, hatchName);
        }
 
        Long spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindLong(11, spaceId);
        }
 
        String spaceName = entity.getSpaceName();
        if (spaceName != null) {
            stmt.bindString(12, spaceName);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(13, groupId);
        }
 
         Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(14, terminalId);
        }
 
        Double volume = entity.getVolume();
        if (volume != null) {
            stmt.bindDouble(15, volume);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(16, quantity);
        }
 
        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(17, weight);
        }
        stmt.bindLong(18, entity.getStatus());

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset+0 and maps SQL NULL to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    public VdsPackageEvlelinDo readEntity(Cursor cursor, int offset) {
    	VdsPackageEvlelinDo entity = new VdsPackageEvlelinDo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dataId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),// dataType
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)),// dataTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),//timeStamp
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),// taskId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6),// plId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),// shippingOrder
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),// hatchId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),// hatchName
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10),// spaceId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),// spaceName
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12),//groupId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13),//terminalId
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14),//volume
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15),//quantity
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16),//weight
            cursor.getInt(offset + 17)// status
    	);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VdsPackageEvlelinDo entity, int offset) {
    	entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    	entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    	entity.setDataType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    	entity.setDataTime(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
    	entity.setTimeStamp(cursor.isNull(offset + 4) ? null : cursor.getLong(offset+4));
    	entity.setTaskId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    	entity.setPlId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    	entity.setShippingOrder(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    	entity.setHatchId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    	entity.setHatchName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    	entity.setSpaceId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    	entity.setSpaceName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    	entity.setGroupId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    	entity.setTerminalId(cursor.isNull(offset+13) ? null : cursor.getLong(offset+13));
    	entity.setVolume(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
    	entity.setQuantity(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
    	 entity.setWeight(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        // Status is read as a plain int with no isNull check, relying on the NOT NULL column.
        entity.setStatus(cursor.getInt(offset + 17));
     }
    
    @Override
    public final Long updateKeyAfterInsert(VdsPackageEvlelinDo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VdsPackageEvlelinDo entity) {
        // Returns null rather than throwing when the entity itself is null, as well as when it has
        // no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VdsPackageEvlelinDo entity) {
        // Unlike getKey this calls getId directly, so the entity must be non-null. An entity with
        // a null id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that an entity's fields may be set in place, as
        // updateKeyAfterInsert and the in-place readEntity both do through setters.
        return true;
    }
    
}
