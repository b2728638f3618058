/*
 * Maps TaskPackList objects to rows of the SQLite table TASK_PACK_LIST through greenDAO's
 * AbstractDao, using a Long primary key stored in the _id column. The static createTable and
 * dropTable methods create and remove the table and its PL_ID index. The base class calls the
 * instance methods: bindValues fills insert and update statements, readKey and readEntity turn
 * cursor rows back into objects, and updateKeyAfterInsert copies the new row id into the entity.
 * All of them rely on one fixed column order, the ordinals 0 to 45 in Properties. A column that is
 * added, removed or moved must therefore change in the table SQL, both bindValues overloads, both
 * readEntity methods and Properties together.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.TaskPackList;

import app.usage.db.MarsDaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TASK_PACK_LIST".
*/
public class TaskPackListDao extends AbstractDao<TaskPackList, Long> {

    /**
     * createTable and dropTable spell the table name out in their own SQL instead of using this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TASK_PACK_LIST";

    /**
     * Properties of entity TaskPackList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the column's position in the table, so it is also the cursor
         * offset that readEntity adds to its offset, and, plus one, the parameter index used by
         * bindValues. Id is the only property flagged as primary key, and it maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * PlId is the only column with an index of its own, IDX_TASK_PACK_LIST_PL_ID, created in
         * createTable, so lookups that filter on it can use that index instead of scanning the
         * table.
         */
        public final static Property PlId = new Property(1, Long.class, "plId", false, "PL_ID");
        public final static Property PlNumber = new Property(2, String.class, "plNumber", false, "PL_NUMBER");
        public final static Property TaskId = new Property(3, Long.class, "taskId", false, "TASK_ID");
        /**
         * TaskType is declared as primitive int rather than Integer, which matches its NOT NULL
         * column. For that reason bindValues binds it without a null check and readEntity reads it
         * without an isNull test.
         */
        public final static Property TaskType = new Property(4, int.class, "taskType", false, "TASK_TYPE");
        public final static Property ContractNumber = new Property(5, String.class, "contractNumber", false, "CONTRACT_NUMBER");
        public final static Property ShippingOrder = new Property(6, String.class, "shippingOrder", false, "SHIPPING_ORDER");
        public final static Property Shipper = new Property(7, String.class, "shipper", false, "SHIPPER");
        public final static Property Consignee = new Property(8, String.class, "consignee", false, "CONSIGNEE");
        public final static Property GroupId = new Property(9, String.class, "groupId", false, "GROUP_ID");
        public final static Property Owner = new Property(10, String.class, "owner", false, "OWNER");
        public final static Property Phone = new Property(11, String.class, "phone", false, "PHONE");
        public final static Property VesselName = new Property(12, String.class, "vesselName", false, "VESSEL_NAME");
        public final static Property VesselId = new Property(13, Long.class, "vesselId", false, "VESSEL_ID");
        public final static Property Voyage = new Property(14, String.class, "voyage", false, "VOYAGE");
        public final static Property DischargingPort = new Property(15, String.class, "dischargingPort", false, "DISCHARGING_PORT");
        public final static Property LoadingPort = new Property(16, String.class, "loadingPort", false, "LOADING_PORT");
        public final static Property Description = new Property(17, String.class, "description", false, "DESCRIPTION");
        /**
         * CreateTimeStamp and UpdateTimeStamp are plain Long values. Nothing in this DAO sets them
         * on insert or update, so they hold whatever the entity carries when it is stored.
         */
        public final static Property CreateTimeStamp = new Property(18, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property CreatorName = new Property(19, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property UpdateTimeStamp = new Property(20, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
        public final static Property UpdaterName = new Property(21, String.class, "updaterName", false, "UPDATER_NAME");
        public final static Property PortName = new Property(22, String.class, "portName", false, "PORT_NAME");
        public final static Property PortId = new Property(23, Long.class, "portId", false, "PORT_ID");
        public final static Property TerminalName = new Property(24, String.class, "terminalName", false, "TERMINAL_NAME");
        public final static Property TerminalId = new Property(25, Long.class, "terminalId", false, "TERMINAL_ID");
        public final static Property BargePositionNo = new Property(26, String.class, "bargePositionNo", false, "BARGE_POSITION_NO");
        /**
         * Status and the quantity, volume and weight properties use boxed Integer and Double, so
         * each may be null and is stored as SQL NULL rather than as zero.
         */
        public final static Property Status = new Property(27, Integer.class, "status", false, "STATUS");
        public final static Property ImportTotalVolume = new Property(28, Double.class, "importTotalVolume", false, "IMPORT_TOTAL_VOLUME");
        public final static Property ImportTotalWeight = new Property(29, Double.class, "importTotalWeight", false, "IMPORT_TOTAL_WEIGHT");
        public final static Property ImportTotalQty = new Property(30, Integer.class, "importTotalQty", false, "IMPORT_TOTAL_QTY");
        public final static Property FinishTotalQty = new Property(31, Integer.class, "finishTotalQty", false, "FINISH_TOTAL_QTY");
        public final static Property FinishTotalVolume = new Property(32, Double.class, "finishTotalVolume", false, "FINISH_TOTAL_VOLUME");
        public final static Property FinishTotalWeight = new Property(33, Double.class, "finishTotalWeight", false, "FINISH_TOTAL_WEIGHT");
        public final static Property Increment = new Property(34, Double.class, "increment", false, "INCREMENT");
        public final static Property Increase = new Property(35, Double.class, "increase", false, "INCREASE");
        public final static Property DeliveryAddress = new Property(36, String.class, "deliveryAddress", false, "DELIVERY_ADDRESS");
        public final static Property AcceptanceNumber = new Property(37, String.class, "acceptanceNumber", false, "ACCEPTANCE_NUMBER");
        /**
         * Date-typed properties are stored in INTEGER columns as milliseconds since the epoch,
         * written through Date.getTime() and read back with new Date(long).
         */
        public final static Property ExpectArriveTime = new Property(38, Date.class, "expectArriveTime", false, "EXPECT_ARRIVE_TIME");
        /**
         * Each Date property is followed by a separate Long timestamp column. This DAO writes and
         * reads the two independently and never derives one from the other, so keeping them
         * consistent is up to the code that fills the entity.
         */
        public final static Property ExpectArriveTimeStamp = new Property(39, Long.class, "expectArriveTimeStamp", false, "EXPECT_ARRIVE_TIME_STAMP");
        public final static Property RealCgiStartTime = new Property(40, Date.class, "realCgiStartTime", false, "REAL_CGI_START_TIME");
        public final static Property RealCgiStartTimeStamp = new Property(41, Long.class, "realCgiStartTimeStamp", false, "REAL_CGI_START_TIME_STAMP");
        public final static Property RealCgiEndTime = new Property(42, Date.class, "realCgiEndTime", false, "REAL_CGI_END_TIME");
        public final static Property RealCgiEndTimeStamp = new Property(43, Long.class, "realCgiEndTimeStamp", false, "REAL_CGI_END_TIME_STAMP");
        public final static Property PicGroupId = new Property(44, Long.class, "picGroupId", false, "PIC_GROUP_ID");
        /**
         * PlAuthority has the last ordinal, 45, so a row has 46 columns in all. It is the second
         * primitive int property and is stored NOT NULL, like taskType.
         */
        public final static Property PlAuthority = new Property(45, int.class, "plAuthority", false, "PL_AUTHORITY");
    }


    /**
     * Passes the table configuration and the session unchanged to AbstractDao. The base class
     * prepares the statements and calls back into the methods below when loading and saving
     * entities.
     */
    public TaskPackListDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table statement and the index statement get IF NOT
        // EXISTS, so running this against a database that already has them does nothing. With
        // false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines the ordinals used everywhere else: _id is column 0 and
        // PL_AUTHORITY is column 45. Only TASK_TYPE and PL_AUTHORITY carry NOT NULL, matching the
        // two primitive int properties. AUTOINCREMENT on _id means that when no key is bound,
        // SQLite picks one higher than any key used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_PACK_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PL_ID\" INTEGER," + // 1: plId
                "\"PL_NUMBER\" TEXT," + // 2: plNumber
                "\"TASK_ID\" INTEGER," + // 3: taskId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 4: taskType
                "\"CONTRACT_NUMBER\" TEXT," + // 5: contractNumber
                "\"SHIPPING_ORDER\" TEXT," + // 6: shippingOrder
                "\"SHIPPER\" TEXT," + // 7: shipper
                "\"CONSIGNEE\" TEXT," + // 8: consignee
                "\"GROUP_ID\" TEXT," + // 9: groupId
                "\"OWNER\" TEXT," + // 10: owner
                "\"PHONE\" TEXT," + // 11: phone
                "\"VESSEL_NAME\" TEXT," + // 12: vesselName
                "\"VESSEL_ID\" INTEGER," + // 13: vesselId
                "\"VOYAGE\" TEXT," + // 14: voyage
                "\"DISCHARGING_PORT\" TEXT," + // 15: dischargingPort
                "\"LOADING_PORT\" TEXT," + // 16: loadingPort
                "\"DESCRIPTION\" TEXT," + // 17: description
                "\"CREATE_TIME_STAMP\" INTEGER," + // 18: createTimeStamp
                "\"CREATOR_NAME\" TEXT," + // 19: creatorName
                "\"UPDATE_TIME_STAMP\" INTEGER," + // 20: updateTimeStamp
                "\"UPDATER_NAME\" TEXT," + // 21: updaterName
                "\"PORT_NAME\" TEXT," + // 22: portName
                "\"PORT_ID\" INTEGER," + // 23: portId
                "\"TERMINAL_NAME\" TEXT," + // 24: terminalName
                "\"TERMINAL_ID\" INTEGER," + // 25: terminalId
                "\"BARGE_POSITION_NO\" TEXT," + // 26: bargePositionNo
                "\"STATUS\" INTEGER," + // 27: status
                "\"IMPORT_TOTAL_VOLUME\" REAL," + // 28: importTotalVolume
                "\"IMPORT_TOTAL_WEIGHT\" REAL," + // 29: importTotalWeight
                "\"IMPORT_TOTAL_QTY\" INTEGER," + // 30: importTotalQty
                "\"FINISH_TOTAL_QTY\" INTEGER," + // 31: finishTotalQty
                "\"FINISH_TOTAL_VOLUME\" REAL," + // 32: finishTotalVolume
                "\"FINISH_TOTAL_WEIGHT\" REAL," + // 33: finishTotalWeight
                "\"INCREMENT\" REAL," + // 34: increment
                "\"INCREASE\" REAL," + // 35: increase
                "\"DELIVERY_ADDRESS\" TEXT," + // 36: deliveryAddress
                "\"ACCEPTANCE_NUMBER\" TEXT," + // 37: acceptanceNumber
                "\"EXPECT_ARRIVE_TIME\" INTEGER," + // 38: expectArriveTime
                "\"EXPECT_ARRIVE_TIME_STAMP\" INTEGER," + // 39: expectArriveTimeStamp
                "\"REAL_CGI_START_TIME\" INTEGER," + // 40: realCgiStartTime
                "\"REAL_CGI_START_TIME_STAMP\" INTEGER," + // 41: realCgiStartTimeStamp
                "\"REAL_CGI_END_TIME\" INTEGER," + // 42: realCgiEndTime
                "\"REAL_CGI_END_TIME_STAMP\" INTEGER," + // 43: realCgiEndTimeStamp
                "\"PIC_GROUP_ID\" INTEGER," + // 44: picGroupId
                "\"PL_AUTHORITY\" INTEGER NOT NULL );"); // 45: plAuthority
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_TASK_PACK_LIST_PL_ID ON \"TASK_PACK_LIST\"" +
                " (\"PL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is absent. The PL_ID index
        // needs no statement of its own, because SQLite drops a table's indexes together with the
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_PACK_LIST\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, placing property n at parameter
     * n+1 because SQLite parameters are 1-based. For example, plNumber has ordinal 2 and goes to
     * index 3. This overload takes greenDAO's DatabaseStatement, and its body must stay identical
     * to the SQLiteStatement overload below.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TaskPackList entity) {
        // Clearing first matters because the statement is reused. A field that is null now is
        // simply not bound, and without this call it would keep the value bound for the previous
        // entity instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so an insert lets SQLite assign the next _id. A
        // set id is written as given, which fixes the row's key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(2, plId);
        }
 
        String plNumber = entity.getPlNumber();
        if (plNumber != null) {
            stmt.bindString(3, plNumber);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(4, taskId);
        }
        // No null check here: the primitive taskType value always goes into the NOT NULL TASK_TYPE
        // column.
        stmt.bindLong(5, entity.getTaskType());
 
        String contractNumber = entity.getContractNumber();
        if (contractNumber != null) {
            stmt.bindString(6, contractNumber);
        }
 
        String shippingOrder = entity.getShippingOrder();
        if (shippingOrder != null) {
            stmt.bindString(7, shippingOrder);
        }
 
        String shipper = entity.getShipper();
        if (shipper != null) {
            stmt.bindString(8, shipper);
        }
 
        String consignee = entity.getConsignee();
        if (consignee != null) {
            stmt.bindString(9, consignee);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(10, groupId);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(11, owner);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
 
        String vesselName = entity.getVesselName();
        if (vesselName != null) {
            stmt.bindString(13, vesselName);
        }
 
        Long vesselId = entity.getVesselId();
        if (vesselId != null) {
            stmt.bindLong(14, vesselId);
        }
 
        String voyage = entity.getVoyage();
        if (voyage != null) {
            stmt.bindString(15, voyage);
        }
 
        String dischargingPort = entity.getDischargingPort();
        if (dischargingPort != null) {
            stmt.bindString(16, dischargingPort);
        }
 
        String loadingPort = entity.getLoadingPort();
        if (loadingPort != null) {
            stmt.bindString(17, loadingPort);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(18, description);
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(19, createTimeStamp);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(20, creatorName);
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(21, updateTimeStamp);
        }
 
        String updaterName = entity.getUpdaterName();
        if (updaterName != null) {
            stmt.bindString(22, updaterName);
        }
 
        String portName = entity.getPortName();
        if (portName != null) {
            stmt.bindString(23, portName);
        }
 
        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(24, portId);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(25, terminalName);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(26, terminalId);
        }
 
        String bargePositionNo = entity.getBargePositionNo();
        if (bargePositionNo != null) {
            stmt.bindString(27, bargePositionNo);
        }
 
        // The Integer is widened to long for bindLong, since SQLite stores integers as 64-bit
        // values. readEntity reads the column back with getInt.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(28, status);
        }
 
        // Doubles are bound as REAL. A null leaves the column NULL, and readEntity turns that back
        // into a null Double rather than 0.0.
        Double importTotalVolume = entity.getImportTotalVolume();
        if (importTotalVolume != null) {
            stmt.bindDouble(29, importTotalVolume);
        }
 
        Double importTotalWeight = entity.getImportTotalWeight();
        if (importTotalWeight != null) {
            stmt.bindDouble(30, importTotalWeight);
        }
 
        Integer importTotalQty = entity.getImportTotalQty();
        if (importTotalQty != null) {
            stmt.bindLong(31, importTotalQty);
        }
 
        Integer finishTotalQty = entity.getFinishTotalQty();
        if (finishTotalQty != null) {
            stmt.bindLong(32, finishTotalQty);
        }
 
        Double finishTotalVolume = entity.getFinishTotalVolume();
        if (finishTotalVolume != null) {
            stmt.bindDouble(33, finishTotalVolume);
        }
 
        Double finishTotalWeight = entity.getFinishTotalWeight();
        if (finishTotalWeight != null) {
            stmt.bindDouble(34, finishTotalWeight);
        }
 
        Double increment = entity.getIncrement();
        if (increment != null) {
            stmt.bindDouble(35, increment);
        }
 
        Double increase = entity.getIncrease();
        if (increase != null) {
            stmt.bindDouble(36, increase);
        }
 
        String deliveryAddress = entity.getDeliveryAddress();
        if (deliveryAddress != null) {
            stmt.bindString(37, deliveryAddress);
        }
 
        String acceptanceNumber = entity.getAcceptanceNumber();
        if (acceptanceNumber != null) {
            stmt.bindString(38, acceptanceNumber);
        }
 
        // Dates are stored as epoch milliseconds. For example, a Date whose getTime() is 5000
        // stores 5000, and readEntity rebuilds an equal Date from that long.
        java.util.Date expectArriveTime = entity.getExpectArriveTime();
        if (expectArriveTime != null) {
            stmt.bindLong(39, expectArriveTime.getTime());
        }
 
        // The matching timestamp lives in its own column and is bound from its own field, not
        // computed from expectArriveTime.
        Long expectArriveTimeStamp = entity.getExpectArriveTimeStamp();
        if (expectArriveTimeStamp != null) {
            stmt.bindLong(40, expectArriveTimeStamp);
        }
 
        java.util.Date realCgiStartTime = entity.getRealCgiStartTime();
        if (realCgiStartTime != null) {
            stmt.bindLong(41, realCgiStartTime.getTime());
        }
 
        Long realCgiStartTimeStamp = entity.getRealCgiStartTimeStamp();
        if (realCgiStartTimeStamp != null) {
            stmt.bindLong(42, realCgiStartTimeStamp);
        }
 
        java.util.Date realCgiEndTime = entity.getRealCgiEndTime();
        if (realCgiEndTime != null) {
            stmt.bindLong(43, realCgiEndTime.getTime());
        }
 
        Long realCgiEndTimeStamp = entity.getRealCgiEndTimeStamp();
        if (realCgiEndTimeStamp != null) {
            stmt.bindLong(44, realCgiEndTimeStamp);
        }
 
        Long picGroupId = entity.getPicGroupId();
        if (picGroupId != null) {
            stmt.bindLong(45, picGroupId);
        }
        // This is the last parameter, 46, for ordinal 45. Like taskType it is bound with no null
        // check, so every row written has a value in PL_AUTHORITY.
        stmt.bindLong(46, entity.getPlAuthority());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for Android's own
     * SQLiteStatement. greenDAO may call either one depending on the statement type it holds, so a
     * change to one body must be copied to the other, or rows written by the two paths would
     * differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TaskPackList entity) {
        // Needed for the same reason as in the other overload: fields that are null now must not
        // keep the values bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(2, plId);
        }
 
        String plNumber = entity.getPlNumber();
        if (plNumber != null) {
            stmt.bindString(3, plNumber);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(4, taskId);
        }
        stmt.bindLong(5, entity.getTaskType());
 
        String contractNumber = entity.getContractNumber();
        if (contractNumber != null) {
            stmt.bindString(6, contractNumber);
        }
 
        String shippingOrder = entity.getShippingOrder();
        if (shippingOrder != null) {
            stmt.bindString(7, shippingOrder);
        }
 
        String shipper = entity.getShipper();
        if (shipper != null) {
            stmt.bindString(8, shipper);
        }
 
        String consignee = entity.getConsignee();
        if (consignee != null) {
            stmt.bindString(9, consignee);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(10, groupId);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(11, owner);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
 
        String vesselName = entity.getVesselName();
        if (vesselName != null) {
            stmt.bindString(13, vesselName);
        }
 
        Long vesselId = entity.getVesselId();
        if (vesselId != null) {
            stmt.bindLong(14, vesselId);
        }
 
        String voyage = entity.getVoyage();
        if (voyage != null) {
            stmt.bindString(15, voyage);
        }
 
        String dischargingPort = entity.getDischargingPort();
        if (dischargingPort != null) {
            stmt.bindString(16, dischargingPort);
        }
 
        String loadingPort = entity.getLoadingPort();
        if (loadingPort != null) {
            stmt.bindString(17, loadingPort);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(18, description);
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(19, createTimeStamp);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(20, creatorName);
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(21, updateTimeStamp);
        }
 
        String updaterName = entity.getUpdaterName();
        if (updaterName != null) {
            stmt.bindString(22, updaterName);
        }
 
        String portName = entity.getPortName();
        if (portName != null) {
            stmt.bindString(23, portName);
        }
 
        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(24, portId);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(25, terminalName);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(26, terminalId);
        }
 
        String bargePositionNo = entity.getBargePositionNo();
        if (bargePositionNo != null) {
            stmt.bindString(27, bargePositionNo);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(28, status);
        }
 
        Double importTotalVolume = entity.getImportTotalVolume();
        if (importTotalVolume != null) {
            stmt.bindDouble(29, importTotalVolume);
        }
 
        Double importTotalWeight = entity.getImportTotalWeight();
        if (importTotalWeight != null) {
            stmt.bindDouble(30, importTotalWeight);
        }
 
        Integer importTotalQty = entity.getImportTotalQty();
        if (importTotalQty != null) {
            stmt.bindLong(31, importTotalQty);
        }
 
        Integer finishTotalQty = entity.getFinishTotalQty();
        if (finishTotalQty != null) {
            stmt.bindLong(32, finishTotalQty);
        }
 
        Double finishTotalVolume = entity.getFinishTotalVolume();
        if (finishTotalVolume != null) {
            stmt.bindDouble(33, finishTotalVolume);
        }
 
        Double finishTotalWeight = entity.getFinishTotalWeight();
        if (finishTotalWeight != null) {
            stmt.bindDouble(34, finishTotalWeight);
        }
 
        Double increment = entity.getIncrement();
        if (increment != null) {
            stmt.bindDouble(35, increment);
        }
 
        Double increase = entity.getIncrease();
        if (increase != null) {
            stmt.bindDouble(36, increase);
        }
 
        String deliveryAddress = entity.getDeliveryAddress();
        if (deliveryAddress != null) {
            stmt.bindString(37, deliveryAddress);
        }
 
        String acceptanceNumber = entity.getAcceptanceNumber();
        if (acceptanceNumber != null) {
            stmt.bindString(38, acceptanceNumber);
        }
 
        java.util.Date expectArriveTime = entity.getExpectArriveTime();
        if (expectArriveTime != null) {
            stmt.bindLong(39, expectArriveTime.getTime());
        }
 
        Long expectArriveTimeStamp = entity.getExpectArriveTimeStamp();
        if (expectArriveTimeStamp != null) {
            stmt.bindLong(40, expectArriveTimeStamp);
        }
 
        java.util.Date realCgiStartTime = entity.getRealCgiStartTime();
        if (realCgiStartTime != null) {
            stmt.bindLong(41, realCgiStartTime.getTime());
        }
 
        Long realCgiStartTimeStamp = entity.getRealCgiStartTimeStamp();
        if (realCgiStartTimeStamp != null) {
            stmt.bindLong(42, realCgiStartTimeStamp);
        }
 
        java.util.Date realCgiEndTime = entity.getRealCgiEndTime();
        if (realCgiEndTime != null) {
            stmt.bindLong(43, realCgiEndTime.getTime());
        }
 
        Long realCgiEndTimeStamp = entity.getRealCgiEndTimeStamp();
        if (realCgiEndTimeStamp != null) {
            stmt.bindLong(44, realCgiEndTimeStamp);
        }
 
        Long picGroupId = entity.getPicGroupId();
        if (picGroupId != null) {
            stmt.bindLong(45, picGroupId);
        }
        // Index 46 is the last parameter of the statement. A new column would need its own bind at
        // 47 here and in the other overload.
        stmt.bindLong(46, entity.getPlAuthority());
    }

    /**
     * Reads only the primary key, from column offset+0. A NULL _id gives null rather than a
     * number, so a missing key stays distinguishable from key 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row at the cursor's current position. The offset says where
     * this table's columns begin in the result, so the same code can read rows whose columns do
     * not start at 0. With offset 3, for example, _id is read from column 3 and PL_AUTHORITY from
     * column 48.
     */
    @Override
    public TaskPackList readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position in ordinal order 0 to 45, so they must line up with the
        // TaskPackList constructor's parameter order. Each nullable column is tested with isNull
        // first, so SQL NULL becomes Java null rather than being read through getLong, getInt or
        // getDouble.
        TaskPackList entity = new TaskPackList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // plId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // plNumber
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // taskId
            cursor.getInt(offset + 4), // taskType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // contractNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shippingOrder
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shipper
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // consignee
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // groupId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // owner
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // phone
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // vesselName
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // vesselId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // voyage
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dischargingPort
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // loadingPort
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // description
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // createTimeStamp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // creatorName
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // updateTimeStamp
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // updaterName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // portName
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // portId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // terminalName
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // terminalId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // bargePositionNo
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // status
            cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28), // importTotalVolume
            cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29), // importTotalWeight
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // importTotalQty
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // finishTotalQty
            cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // finishTotalVolume
            cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33), // finishTotalWeight
            cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34), // increment
            cursor.isNull(offset + 35) ? null : cursor.getDouble(offset + 35), // increase
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // deliveryAddress
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // acceptanceNumber
            cursor.isNull(offset + 38) ? null : new java.util.Date(cursor.getLong(offset + 38)), // expectArriveTime
            cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39), // expectArriveTimeStamp
            cursor.isNull(offset + 40) ? null : new java.util.Date(cursor.getLong(offset + 40)), // realCgiStartTime
            cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41), // realCgiStartTimeStamp
            cursor.isNull(offset + 42) ? null : new java.util.Date(cursor.getLong(offset + 42)), // realCgiEndTime
            cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43), // realCgiEndTimeStamp
            cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44), // picGroupId
            cursor.getInt(offset + 45) // plAuthority
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the current row, including setting
     * nullable fields to null. It uses the same offset rule as the other readEntity and allocates
     * no new entity.
     */
    @Override
    public void readEntity(Cursor cursor, TaskPackList entity, int offset) {
        // The id is overwritten too, so afterwards the entity carries the key of whatever row the
        // cursor is on.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPlNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // taskType and plAuthority are read with getInt and no isNull test, because their columns
        // are declared NOT NULL.
        entity.setTaskType(cursor.getInt(offset + 4));
        entity.setContractNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShippingOrder(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShipper(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setConsignee(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOwner(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVesselName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVesselId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setVoyage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDischargingPort(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLoadingPort(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDescription(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreateTimeStamp(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setCreatorName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setUpdaterName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPortName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPortId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setTerminalName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTerminalId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setBargePositionNo(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setStatus(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setImportTotalVolume(cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28));
        entity.setImportTotalWeight(cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29));
        entity.setImportTotalQty(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setFinishTotalQty(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setFinishTotalVolume(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        entity.setFinishTotalWeight(cursor.isNull(offset + 33) ? null : cursor.getDouble(offset + 33));
        entity.setIncrement(cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34));
        entity.setIncrease(cursor.isNull(offset + 35) ? null : cursor.getDouble(offset + 35));
        entity.setDeliveryAddress(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setAcceptanceNumber(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // Time columns become Date objects again from the stored milliseconds, and a NULL column
        // gives a null Date.
        entity.setExpectArriveTime(cursor.isNull(offset + 38) ? null : new java.util.Date(cursor.getLong(offset + 38)));
        entity.setExpectArriveTimeStamp(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setRealCgiStartTime(cursor.isNull(offset + 40) ? null : new java.util.Date(cursor.getLong(offset + 40)));
        entity.setRealCgiStartTimeStamp(cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41));
        entity.setRealCgiEndTime(cursor.isNull(offset + 42) ? null : new java.util.Date(cursor.getLong(offset + 42)));
        entity.setRealCgiEndTimeStamp(cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43));
        entity.setPicGroupId(cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44));
        // Column offset+45 is the last one read, so the cursor must have at least offset+46
        // columns for this method to work.
        entity.setPlAuthority(cursor.getInt(offset + 45));
     }
    
    /**
     * Called after an insert with the row id SQLite reported. Because _id is an INTEGER PRIMARY
     * KEY it is the rowid itself, so the value is stored in the entity and also returned as its
     * key. For example, inserting with a null id into a table whose largest _id ever used is 7
     * yields rowId 8, which becomes the entity's id.
     */
    @Override
    public final Long updateKeyAfterInsert(TaskPackList entity, long rowId) {
        // Without this, the in-memory entity would keep a null id after the insert, and hasKey
        // would report it as having no key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id. The result is null both for a null entity and for an entity whose
     * id has not been set.
     */
    @Override
    public Long getKey(TaskPackList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on the entity directly, so the entity passed in must not be
     * null. A null id gives false, meaning the entity has no key yet.
     */
    @Override
    public boolean hasKey(TaskPackList entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run update statements for this entity type, which fill
     * their parameters through the same bindValues code as inserts.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
