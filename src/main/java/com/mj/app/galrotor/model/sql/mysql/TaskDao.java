/*
 * Stores Task objects as rows of a 56-column SQLite table through greenDAO's AbstractDao, with the
 * nullable Long id as primary key. createTable and dropTable manage the schema. The two bindValues
 * overloads copy every field into the parameters of a prepared statement, and the two readEntity
 * methods either build a Task from a cursor row or refill an existing one. readKey, getKey, hasKey
 * and updateKeyAfterInsert let the base class track that key, and updateKeyAfterInsert writes the
 * id SQLite assigns back onto the entity after an insert. One ordering runs through all of it: a
 * Properties ordinal, the column's place in CREATE TABLE, the 1-based bind index (ordinal plus
 * one) and the cursor position (offset plus ordinal) all line up.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.Task;

import app.usage.db.MarsDaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by Long because the primary key is the nullable Long id at ordinal 0. A Task that has no
 * id yet has a null key and gets one from SQLite on insert. Only that one column decides identity;
 * TASK_ID and every other column are ordinary data.
 */
public class TaskDao extends AbstractDao<Task, Long> {

    /**
     * The name as a plain constant; createTable, the index statement and dropTable spell the same
     * name in double quotes, so a rename has to change all of them together.
     */
    public static final String TABLENAME = "TASK";

    /**
     * Each Property records its ordinal, Java type, entity field name, whether it is the primary
     * key, and the SQL column name. The ordinal is the value everything else in the class relies
     * on: it is the column's position in createTable, the offset added in readEntity, and one less
     * than the parameter index used in bindValues. Query conditions built from these constants
     * refer to the column name given last.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key. It maps to "_id", which createTable declares
         * INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite fills it in when an entity is inserted
         * without one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Separate from Id: a plain nullable INTEGER column covered by a non-unique index, so
         * several rows may share one TASK_ID value while each keeps its own _id.
         */
        public final static Property TaskId = new Property(1, Long.class, "taskId", false, "TASK_ID");
        public final static Property TaskName = new Property(2, String.class, "taskName", false, "TASK_NAME");
        /**
         * Date-typed properties sit in INTEGER columns as epoch milliseconds: bindValues writes
         * getTime() and readEntity wraps the stored long in a new Date. The neighbouring TimeStamp
         * property is its own independent Long column, and nothing in this class derives one from
         * the other, so a Task that sets only the Date leaves the stamp column NULL.
         */
        public final static Property ExpectStartTime = new Property(3, Date.class, "expectStartTime", false, "EXPECT_START_TIME");
        public final static Property ExpectStartTimeStamp = new Property(4, Long.class, "expectStartTimeStamp", false, "EXPECT_START_TIME_STAMP");
        public final static Property ExpectEndTime = new Property(5, Date.class, "expectEndTime", false, "EXPECT_END_TIME");
        public final static Property ExpectEndTimeStamp = new Property(6, Long.class, "expectEndTimeStamp", false, "EXPECT_END_TIME_STAMP");
        public final static Property RealStartTime = new Property(7, Date.class, "realStartTime", false, "REAL_START_TIME");
        public final static Property RealStartTimeStamp = new Property(8, Long.class, "realStartTimeStamp", false, "REAL_START_TIME_STAMP");
        public final static Property RealEndTime = new Property(9, Date.class, "realEndTime", false, "REAL_END_TIME");
        public final static Property RealEndTimeStamp = new Property(10, Long.class, "realEndTimeStamp", false, "REAL_END_TIME_STAMP");
        /**
         * Integer-typed fields like this one are written with bindLong and read back with getInt,
         * because SQLite keeps all of them in its single INTEGER storage class.
         */
        public final static Property CompanyBind = new Property(11, Integer.class, "companyBind", false, "COMPANY_BIND");
        public final static Property ExpectBerthTime = new Property(12, Date.class, "expectBerthTime", false, "EXPECT_BERTH_TIME");
        public final static Property ExpectBerthTimeStamp = new Property(13, Long.class, "expectBerthTimeStamp", false, "EXPECT_BERTH_TIME_STAMP");
        public final static Property ExpectDepartureTime = new Property(14, Date.class, "expectDepartureTime", false, "EXPECT_DEPARTURE_TIME");
        public final static Property ExpectDepartureTimeStamp = new Property(15, Long.class, "expectDepartureTimeStamp", false, "EXPECT_DEPARTURE_TIME_STAMP");
        public final static Property ActualBerthTime = new Property(16, Date.class, "actualBerthTime", false, "ACTUAL_BERTH_TIME");
        public final static Property ActualBerthTimeStamp = new Property(17, Long.class, "actualBerthTimeStamp", false, "ACTUAL_BERTH_TIME_STAMP");
        public final static Property ActualDepartureTime = new Property(18, Date.class, "actualDepartureTime", false, "ACTUAL_DEPARTURE_TIME");
        public final static Property ActualDepartureTimeStamp = new Property(19, Long.class, "actualDepartureTimeStamp", false, "ACTUAL_DEPARTURE_TIME_STAMP");
        /**
         * Worked example of the alignment: ordinal 20 is PORT_NAME, the 21st column in
         * createTable. bindValues binds it at parameter 21, and readEntity reads it at offset plus
         * 20.
         */
        public final static Property PortName = new Property(20, String.class, "portName", false, "PORT_NAME");
        public final static Property PortId = new Property(21, Long.class, "portId", false, "PORT_ID");
        public final static Property TerminalName = new Property(22, String.class, "terminalName", false, "TERMINAL_NAME");
        public final static Property TerminalId = new Property(23, Long.class, "terminalId", false, "TERMINAL_ID");
        public final static Property VesselName = new Property(24, String.class, "vesselName", false, "VESSEL_NAME");
        public final static Property VesselId = new Property(25, Long.class, "vesselId", false, "VESSEL_ID");
        public final static Property Destination = new Property(26, String.class, "destination", false, "DESTINATION");
        public final static Property Voyage = new Property(27, String.class, "voyage", false, "VOYAGE");
        public final static Property Description = new Property(28, String.class, "description", false, "DESCRIPTION");
        public final static Property Customer = new Property(29, String.class, "customer", false, "CUSTOMER");
        public final static Property TaskType = new Property(30, Integer.class, "taskType", false, "TASK_TYPE");
        public final static Property TaskTypeDesc = new Property(31, String.class, "taskTypeDesc", false, "TASK_TYPE_DESC");
        /**
         * Status and TaskType are nullable Integers, each with its own String description column
         * beside it. This DAO stores both halves exactly as given and never checks one against the
         * other.
         */
        public final static Property Status = new Property(32, Integer.class, "status", false, "STATUS");
        public final static Property StatusDesc = new Property(33, String.class, "statusDesc", false, "STATUS_DESC");
        /**
         * Declared with primitive double.class rather than a wrapper, matching a REAL NOT NULL
         * column. The six double properties (ordinals 34, 35 and 38 to 41) are always bound, and
         * readEntity reads them without a null check.
         */
        public final static Property ImportTotalVolume = new Property(34, double.class, "importTotalVolume", false, "IMPORT_TOTAL_VOLUME");
        public final static Property ImportTotalWeight = new Property(35, double.class, "importTotalWeight", false, "IMPORT_TOTAL_WEIGHT");
        public final static Property ImportTotalQty = new Property(36, Integer.class, "importTotalQty", false, "IMPORT_TOTAL_QTY");
        public final static Property FinishTotalQty = new Property(37, Integer.class, "finishTotalQty", false, "FINISH_TOTAL_QTY");
        public final static Property FinishTotalVolume = new Property(38, double.class, "finishTotalVolume", false, "FINISH_TOTAL_VOLUME");
        public final static Property FinishTotalWeight = new Property(39, double.class, "finishTotalWeight", false, "FINISH_TOTAL_WEIGHT");
        public final static Property Increment = new Property(40, double.class, "increment", false, "INCREMENT");
        public final static Property Increase = new Property(41, double.class, "increase", false, "INCREASE");
        public final static Property CreateTime = new Property(42, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStamp = new Property(43, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property CreatorId = new Property(44, Long.class, "creatorId", false, "CREATOR_ID");
        public final static Property CreatorName = new Property(45, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property UpdateTime = new Property(46, Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStamp = new Property(47, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
        public final static Property UpdaterId = new Property(48, Long.class, "updaterId", false, "UPDATER_ID");
        public final static Property UpdaterName = new Property(49, String.class, "updaterName", false, "UPDATER_NAME");
        /**
         * The three int.class properties (ordinals 50, 51 and 54) follow the same rule as the
         * doubles: each has an INTEGER NOT NULL column, is always bound and is read without an
         * isNull test.
         */
        public final static Property TaskAuthority = new Property(50, int.class, "taskAuthority", false, "TASK_AUTHORITY");
        public final static Property PlAuthority = new Property(51, int.class, "plAuthority", false, "PL_AUTHORITY");
        public final static Property TaskGroupId = new Property(52, String.class, "taskGroupId", false, "TASK_GROUP_ID");
        public final static Property PlGroupIdStr = new Property(53, String.class, "plGroupIdStr", false, "PL_GROUP_ID_STR");
        public final static Property InTask = new Property(54, int.class, "inTask", false, "IN_TASK");
        /**
         * The last ordinal is 55, so the table has 56 columns and the highest parameter index in
         * bindValues is 56. A new property would take ordinal 56 and need a matching entry in
         * createTable, both bindValues, both readEntity methods and the Task constructor call.
         */
        public final static Property BelongUid = new Property(55, String.class, "belongUid", false, "BELONG_UID");
    }


    /**
     * Both arguments go straight to AbstractDao. The DaoConfig supplies the table and column
     * metadata the base class builds its SQL from, and the session is kept by the base class as
     * this DAO's owner.
     */
    public TaskDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag controls both statements below. With ifNotExists true, the table and the index
        // each get IF NOT EXISTS, so running this against a database that already has them does
        // nothing. With false, a second call fails when it tries to create the table again.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order, as the trailing comments show. The six REAL NOT NULL
        // and three INTEGER NOT NULL columns hold the primitive fields; every other column accepts
        // NULL. After the table, a non-unique ascending index on TASK_ID named IDX_TASK_TASK_ID is
        // created with the same IF NOT EXISTS choice.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" INTEGER," + // 1: taskId
                "\"TASK_NAME\" TEXT," + // 2: taskName
                "\"EXPECT_START_TIME\" INTEGER," + // 3: expectStartTime
                "\"EXPECT_START_TIME_STAMP\" INTEGER," + // 4: expectStartTimeStamp
                "\"EXPECT_END_TIME\" INTEGER," + // 5: expectEndTime
                "\"EXPECT_END_TIME_STAMP\" INTEGER," + // 6: expectEndTimeStamp
                "\"REAL_START_TIME\" INTEGER," + // 7: realStartTime
                "\"REAL_START_TIME_STAMP\" INTEGER," + // 8: realStartTimeStamp
                "\"REAL_END_TIME\" INTEGER," + // 9: realEndTime
                "\"REAL_END_TIME_STAMP\" INTEGER," + // 10: realEndTimeStamp
                "\"COMPANY_BIND\" INTEGER," + // 11: companyBind
                "\"EXPECT_BERTH_TIME\" INTEGER," + // 12: expectBerthTime
                "\"EXPECT_BERTH_TIME_STAMP\" INTEGER," + // 13: expectBerthTimeStamp
                "\"EXPECT_DEPARTURE_TIME\" INTEGER," + // 14: expectDepartureTime
                "\"EXPECT_DEPARTURE_TIME_STAMP\" INTEGER," + // 15: expectDepartureTimeStamp
                "\"ACTUAL_BERTH_TIME\" INTEGER," + // 16: actualBerthTime
                "\"ACTUAL_BERTH_TIME_STAMP\" INTEGER," + // 17: actualBerthTimeStamp
                "\"ACTUAL_DEPARTURE_TIME\" INTEGER," + // 18: actualDepartureTime
                "\"ACTUAL_DEPARTURE_TIME_STAMP\" INTEGER," + // 19: actualDepartureTimeStamp
                "\"PORT_NAME\" TEXT," + // 20: portName
                "\"PORT_ID\" INTEGER," + // 21: portId
                "\"TERMINAL_NAME\" TEXT," + // 22: terminalName
                "\"TERMINAL_ID\" INTEGER," + // 23: terminalId
                "\"VESSEL_NAME\" TEXT," + // 24: vesselName
                "\"VESSEL_ID\" INTEGER," + // 25: vesselId
                "\"DESTINATION\" TEXT," + // 26: destination
                "\"VOYAGE\" TEXT," + // 27: voyage
                "\"DESCRIPTION\" TEXT," + // 28: description
                "\"CUSTOMER\" TEXT," + // 29: customer
                "\"TASK_TYPE\" INTEGER," + // 30: taskType
                "\"TASK_TYPE_DESC\" TEXT," + // 31: taskTypeDesc
                "\"STATUS\" INTEGER," + // 32: status
                "\"STATUS_DESC\" TEXT," + // 33: statusDesc
                "\"IMPORT_TOTAL_VOLUME\" REAL NOT NULL ," + // 34: importTotalVolume
                "\"IMPORT_TOTAL_WEIGHT\" REAL NOT NULL ," + // 35: importTotalWeight
                "\"IMPORT_TOTAL_QTY\" INTEGER," + // 36: importTotalQty
                "\"FINISH_TOTAL_QTY\" INTEGER," + // 37: finishTotalQty
                "\"FINISH_TOTAL_VOLUME\" REAL NOT NULL ," + // 38: finishTotalVolume
                "\"FINISH_TOTAL_WEIGHT\" REAL NOT NULL ," + // 39: finishTotalWeight
                "\"INCREMENT\" REAL NOT NULL ," + // 40: increment
                "\"INCREASE\" REAL NOT NULL ," + // 41: increase
                "\"CREATE_TIME\" INTEGER," + // 42: createTime
                "\"CREATE_TIME_STAMP\" INTEGER," + // 43: createTimeStamp
                "\"CREATOR_ID\" INTEGER," + // 44: creatorId
                "\"CREATOR_NAME\" TEXT," + // 45: creatorName
                "\"UPDATE_TIME\" INTEGER," + // 46: updateTime
                "\"UPDATE_TIME_STAMP\" INTEGER," + // 47: updateTimeStamp
                "\"UPDATER_ID\" INTEGER," + // 48: updaterId
                "\"UPDATER_NAME\" TEXT," + // 49: updaterName
                "\"TASK_AUTHORITY\" INTEGER NOT NULL ," + // 50: taskAuthority
                "\"PL_AUTHORITY\" INTEGER NOT NULL ," + // 51: plAuthority
                "\"TASK_GROUP_ID\" TEXT," + // 52: taskGroupId
                "\"PL_GROUP_ID_STR\" TEXT," + // 53: plGroupIdStr
                "\"IN_TASK\" INTEGER NOT NULL ," + // 54: inTask
                "\"BELONG_UID\" TEXT);"); // 55: belongUid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_TASK_TASK_ID ON \"TASK\"" +
                " (\"TASK_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing; with false, SQLite
        // reports an error. SQLite drops IDX_TASK_TASK_ID together with the table, so the index
        // needs no statement of its own.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, Task entity) {
        // The same statement object can be bound again for another entity, and each nullable field
        // below is bound only when it is non-null. Clearing first sets every parameter back to
        // NULL, so a field that is null now writes NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL. On insert, SQLite then assigns the next row id to the
        // INTEGER PRIMARY KEY column, and updateKeyAfterInsert copies that id back into the
        // entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(2, taskId);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(3, taskName);
        }
 
        // Example: a Date whose getTime() is 1500 is bound as the long 1500 at index 4 (ordinal 3
        // plus one), and readEntity later rebuilds it as new Date(1500).
        java.util.Date expectStartTime = entity.getExpectStartTime();
        if (expectStartTime != null) {
            stmt.bindLong(4, expectStartTime.getTime());
        }
 
        Long expectStartTimeStamp = entity.getExpectStartTimeStamp();
        if (expectStartTimeStamp != null) {
            stmt.bindLong(5, expectStartTimeStamp);
        }
 
        java.util.Date expectEndTime = entity.getExpectEndTime();
        if (expectEndTime != null) {
            stmt.bindLong(6, expectEndTime.getTime());
        }
 
        Long expectEndTimeStamp = entity.getExpectEndTimeStamp();
        if (expectEndTimeStamp != null) {
            stmt.bindLong(7, expectEndTimeStamp);
        }
 
        java.util.Date realStartTime = entity.getRealStartTime();
        if (realStartTime != null) {
            stmt.bindLong(8, realStartTime.getTime());
        }
 
        Long realStartTimeStamp = entity.getRealStartTimeStamp();
        if (realStartTimeStamp != null) {
            stmt.bindLong(9, realStartTimeStamp);
        }
 
        java.util.Date realEndTime = entity.getRealEndTime();
        if (realEndTime != null) {
            stmt.bindLong(10, realEndTime.getTime());
        }
 
        Long realEndTimeStamp = entity.getRealEndTimeStamp();
        if (realEndTimeStamp != null) {
            stmt.bindLong(11, realEndTimeStamp);
        }
 
        // The Integer is widened to long for bindLong. readEntity narrows it back with getInt at
        // offset plus 11.
        Integer companyBind = entity.getCompanyBind();
        if (companyBind != null) {
            stmt.bindLong(12, companyBind);
        }
 
        java.util.Date expectBerthTime = entity.getExpectBerthTime();
        if (expectBerthTime != null) {
            stmt.bindLong(13, expectBerthTime.getTime());
        }
 
        Long expectBerthTimeStamp = entity.getExpectBerthTimeStamp();
        if (expectBerthTimeStamp != null) {
            stmt.bindLong(14, expectBerthTimeStamp);
        }
 
        java.util.Date expectDepartureTime = entity.getExpectDepartureTime();
        if (expectDepartureTime != null) {
            stmt.bindLong(15, expectDepartureTime.getTime());
        }
 
        Long expectDepartureTimeStamp = entity.getExpectDepartureTimeStamp();
        if (expectDepartureTimeStamp != null) {
            stmt.bindLong(16, expectDepartureTimeStamp);
        }
 
        java.util.Date actualBerthTime = entity.getActualBerthTime();
        if (actualBerthTime != null) {
            stmt.bindLong(17, actualBerthTime.getTime());
        }
 
        Long actualBerthTimeStamp = entity.getActualBerthTimeStamp();
        if (actualBerthTimeStamp != null) {
            stmt.bindLong(18, actualBerthTimeStamp);
        }
 
        java.util.Date actualDepartureTime = entity.getActualDepartureTime();
        if (actualDepartureTime != null) {
            stmt.bindLong(19, actualDepartureTime.getTime());
        }
 
        Long actualDepartureTimeStamp = entity.getActualDepartureTimeStamp();
        if (actualDepartureTimeStamp != null) {
            stmt.bindLong(20, actualDepartureTimeStamp);
        }
 
        String portName = entity.getPortName();
        if (portName != null) {
            stmt.bindString(21, portName);
        }
 
        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(22, portId);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(23, terminalName);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(24, terminalId);
        }
 
        String vesselName = entity.getVesselName();
        if (vesselName != null) {
            stmt.bindString(25, vesselName);
        }
 
        Long vesselId = entity.getVesselId();
        if (vesselId != null) {
            stmt.bindLong(26, vesselId);
        }
 
        String destination = entity.getDestination();
        if (destination != null) {
            stmt.bindString(27, destination);
        }
 
        String voyage = entity.getVoyage();
        if (voyage != null) {
            stmt.bindString(28, voyage);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(29, description);
        }
 
        String customer = entity.getCustomer();
        if (customer != null) {
            stmt.bindString(30, customer);
        }
 
        Integer taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindLong(31, taskType);
        }
 
        String taskTypeDesc = entity.getTaskTypeDesc();
        if (taskTypeDesc != null) {
            stmt.bindString(32, taskTypeDesc);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(33, status);
        }
 
        String statusDesc = entity.getStatusDesc();
        if (statusDesc != null) {
            stmt.bindString(34, statusDesc);
        }
        // Primitive getters are bound with no null check, so the REAL NOT NULL columns at ordinals
        // 34 and 35 always receive a value on every insert and update.
        stmt.bindDouble(35, entity.getImportTotalVolume());
        stmt.bindDouble(36, entity.getImportTotalWeight());
 
        // Index 37 belongs to ordinal 36. The quantity counts are nullable Integer wrappers,
        // unlike the volume and weight figures next to them, which are primitive doubles.
        Integer importTotalQty = entity.getImportTotalQty();
        if (importTotalQty != null) {
            stmt.bindLong(37, importTotalQty);
        }
 
        Integer finishTotalQty = entity.getFinishTotalQty();
        if (finishTotalQty != null) {
            stmt.bindLong(38, finishTotalQty);
        }
        // Indexes 39 to 42 carry the other four primitive doubles (ordinals 38 to 41), which are
        // always bound.
        stmt.bindDouble(39, entity.getFinishTotalVolume());
        stmt.bindDouble(40, entity.getFinishTotalWeight());
        stmt.bindDouble(41, entity.getIncrement());
        stmt.bindDouble(42, entity.getIncrease());
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(43, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(44, createTimeStamp);
        }
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(45, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(46, creatorName);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(47, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(48, updateTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(49, updaterId);
        }
 
        String updaterName = entity.getUpdaterName();
        if (updaterName != null) {
            stmt.bindString(50, updaterName);
        }
        // taskAuthority and plAuthority are primitive ints, bound every time into the INTEGER NOT
        // NULL columns at indexes 51 and 52.
        stmt.bindLong(51, entity.getTaskAuthority());
        stmt.bindLong(52, entity.getPlAuthority());
 
        String taskGroupId = entity.getTaskGroupId();
        if (taskGroupId != null) {
            stmt.bindString(53, taskGroupId);
        }
 
        String plGroupIdStr = entity.getPlGroupIdStr();
        if (plGroupIdStr != null) {
            stmt.bindString(54, plGroupIdStr);
        }
        // inTask (ordinal 54) is also primitive and is always written. It sits between two
        // nullable strings, so the run of indexes 53, 54, 55, 56 must keep its order when code
        // around it is edited.
        stmt.bindLong(55, entity.getInTask());
 
        // Index 56, for ordinal 55, is the last parameter; the statement therefore takes exactly
        // 56 parameters.
        String belongUid = entity.getBelongUid();
        if (belongUid != null) {
            stmt.bindString(56, belongUid);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Task entity) {
        // Does the same column-by-column binding as the DatabaseStatement overload above, but on
        // Android's SQLiteStatement. The two bodies must keep the same indexes and null handling,
        // or a row written through one path would differ from the same Task written through the
        // other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(2, taskId);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(3, taskName);
        }
 
        // Dates become epoch milliseconds through getTime(), just as in the first overload; for
        // example, getTime() of 1500 is bound as 1500 at index 4.
        java.util.Date expectStartTime = entity.getExpectStartTime();
        if (expectStartTime != null) {
            stmt.bindLong(4, expectStartTime.getTime());
        }
 
        Long expectStartTimeStamp = entity.getExpectStartTimeStamp();
        if (expectStartTimeStamp != null) {
            stmt.bindLong(5, expectStartTimeStamp);
        }
 
        java.util.Date expectEndTime = entity.getExpectEndTime();
        if (expectEndTime != null) {
            stmt.bindLong(6, expectEndTime.getTime());
        }
 
        Long expectEndTimeStamp = entity.getExpectEndTimeStamp();
        if (expectEndTimeStamp != null) {
            stmt.bindLong(7, expectEndTimeStamp);
        }
 
        java.util.Date realStartTime = entity.getRealStartTime();
        if (realStartTime != null) {
            stmt.bindLong(8, realStartTime.getTime());
        }
 
        Long realStartTimeStamp = entity.getRealStartTimeStamp();
        if (realStartTimeStamp != null) {
            stmt.bindLong(9, realStartTimeStamp);
        }
 
        java.util.Date realEndTime = entity.getRealEndTime();
        if (realEndTime != null) {
            stmt.bindLong(10, realEndTime.getTime());
        }
 
        Long realEndTimeStamp = entity.getRealEndTimeStamp();
        if (realEndTimeStamp != null) {
            stmt.bindLong(11, realEndTimeStamp);
        }
 
        Integer companyBind = entity.getCompanyBind();
        if (companyBind != null) {
            stmt.bindLong(12, companyBind);
        }
 
        java.util.Date expectBerthTime = entity.getExpectBerthTime();
        if (expectBerthTime != null) {
            stmt.bindLong(13, expectBerthTime.getTime());
        }
 
        Long expectBerthTimeStamp = entity.getExpectBerthTimeStamp();
        if (expectBerthTimeStamp != null) {
            stmt.bindLong(14, expectBerthTimeStamp);
        }
 
        java.util.Date expectDepartureTime = entity.getExpectDepartureTime();
        if (expectDepartureTime != null) {
            stmt.bindLong(15, expectDepartureTime.getTime());
        }
 
        Long expectDepartureTimeStamp = entity.getExpectDepartureTimeStamp();
        if (expectDepartureTimeStamp != null) {
            stmt.bindLong(16, expectDepartureTimeStamp);
        }
 
        java.util.Date actualBerthTime = entity.getActualBerthTime();
        if (actualBerthTime != null) {
            stmt.bindLong(17, actualBerthTime.getTime());
        }
 
        Long actualBerthTimeStamp = entity.getActualBerthTimeStamp();
        if (actualBerthTimeStamp != null) {
            stmt.bindLong(18, actualBerthTimeStamp);
        }
 
        java.util.Date actualDepartureTime = entity.getActualDepartureTime();
        if (actualDepartureTime != null) {
            stmt.bindLong(19, actualDepartureTime.getTime());
        }
 
        Long actualDepartureTimeStamp = entity.getActualDepartureTimeStamp();
        if (actualDepartureTimeStamp != null) {
            stmt.bindLong(20, actualDepartureTimeStamp);
        }
 
        String portName = entity.getPortName();
        if (portName != null) {
            stmt.bindString(21, portName);
        }
 
        Long portId = entity.getPortId();
        if (portId != null) {
            stmt.bindLong(22, portId);
        }
 
        String terminalName = entity.getTerminalName();
        if (terminalName != null) {
            stmt.bindString(23, terminalName);
        }
 
        Long terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindLong(24, terminalId);
        }
 
        String vesselName = entity.getVesselName();
        if (vesselName != null) {
            stmt.bindString(25, vesselName);
        }
 
        Long vesselId = entity.getVesselId();
        if (vesselId != null) {
            stmt.bindLong(26, vesselId);
        }
 
        String destination = entity.getDestination();
        if (destination != null) {
            stmt.bindString(27, destination);
        }
 
        String voyage = entity.getVoyage();
        if (voyage != null) {
            stmt.bindString(28, voyage);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(29, description);
        }
 
        String customer = entity.getCustomer();
        if (customer != null) {
            stmt.bindString(30, customer);
        }
 
        Integer taskType = entity.getTaskType();
        if (taskType != null) {
            stmt.bindLong(31, taskType);
        }
 
        String taskTypeDesc = entity.getTaskTypeDesc();
        if (taskTypeDesc != null) {
            stmt.bindString(32, taskTypeDesc);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(33, status);
        }
 
        String statusDesc = entity.getStatusDesc();
        if (statusDesc != null) {
            stmt.bindString(34, statusDesc);
        }
        // As in the other overload, the primitive fields at indexes 35, 36, 39 to 42, 51, 52 and
        // 55 are bound without a null check.
        stmt.bindDouble(35, entity.getImportTotalVolume());
        stmt.bindDouble(36, entity.getImportTotalWeight());
 
        Integer importTotalQty = entity.getImportTotalQty();
        if (importTotalQty != null) {
            stmt.bindLong(37, importTotalQty);
        }
 
        Integer finishTotalQty = entity.getFinishTotalQty();
        if (finishTotalQty != null) {
            stmt.bindLong(38, finishTotalQty);
        }
        stmt.bindDouble(39, entity.getFinishTotalVolume());
        stmt.bindDouble(40, entity.getFinishTotalWeight());
        stmt.bindDouble(41, entity.getIncrement());
        stmt.bindDouble(42, entity.getIncrease());
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(43, createTime.getTime());
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(44, createTimeStamp);
        }
 
        Long creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindLong(45, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(46, creatorName);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(47, updateTime.getTime());
        }
 
        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(48, updateTimeStamp);
        }
 
        Long updaterId = entity.getUpdaterId();
        if (updaterId != null) {
            stmt.bindLong(49, updaterId);
        }
 
        String updaterName = entity.getUpdaterName();
        if (updaterName != null) {
            stmt.bindString(50, updaterName);
        }
        stmt.bindLong(51, entity.getTaskAuthority());
        stmt.bindLong(52, entity.getPlAuthority());
 
        String taskGroupId = entity.getTaskGroupId();
        if (taskGroupId != null) {
            stmt.bindString(53, taskGroupId);
        }
 
        String plGroupIdStr = entity.getPlGroupIdStr();
        if (plGroupIdStr != null) {
            stmt.bindString(54, plGroupIdStr);
        }
        stmt.bindLong(55, entity.getInTask());
 
        // Ends at parameter 56, matching the other overload and the 56 columns of createTable.
        String belongUid = entity.getBelongUid();
        if (belongUid != null) {
            stmt.bindString(56, belongUid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key, from the first column of this entity's block. It checks
        // isNull first so a NULL cell comes back as a null Long, which getLong alone cannot
        // express.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Task readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's block starts, and each value is read at
        // offset plus its ordinal: with offset 0, portName comes from column 20; with offset 10 it
        // would come from column 30. Nullable columns go through isNull so SQL NULL becomes Java
        // null, and Date columns are rebuilt from their milliseconds. The nine NOT NULL columns
        // are read directly. Arguments are passed by position, so the Task constructor's parameter
        // order must match the ordinals.
        Task entity = new Task( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskName
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // expectStartTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // expectStartTimeStamp
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // expectEndTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // expectEndTimeStamp
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // realStartTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // realStartTimeStamp
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // realEndTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // realEndTimeStamp
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // companyBind
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // expectBerthTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // expectBerthTimeStamp
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // expectDepartureTime
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // expectDepartureTimeStamp
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)), // actualBerthTime
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // actualBerthTimeStamp
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // actualDepartureTime
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // actualDepartureTimeStamp
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // portName
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // portId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // terminalName
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // terminalId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // vesselName
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // vesselId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // destination
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // voyage
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // description
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // customer
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // taskType
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // taskTypeDesc
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // status
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // statusDesc
            cursor.getDouble(offset + 34), // importTotalVolume
            cursor.getDouble(offset + 35), // importTotalWeight
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // importTotalQty
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // finishTotalQty
            cursor.getDouble(offset + 38), // finishTotalVolume
            cursor.getDouble(offset + 39), // finishTotalWeight
            cursor.getDouble(offset + 40), // increment
            cursor.getDouble(offset + 41), // increase
            cursor.isNull(offset + 42) ? null : new java.util.Date(cursor.getLong(offset + 42)), // createTime
            cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43), // createTimeStamp
            cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44), // creatorId
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // creatorName
            cursor.isNull(offset + 46) ? null : new java.util.Date(cursor.getLong(offset + 46)), // updateTime
            cursor.isNull(offset + 47) ? null : cursor.getLong(offset + 47), // updateTimeStamp
            cursor.isNull(offset + 48) ? null : cursor.getLong(offset + 48), // updaterId
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // updaterName
            cursor.getInt(offset + 50), // taskAuthority
            cursor.getInt(offset + 51), // plAuthority
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // taskGroupId
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // plGroupIdStr
            cursor.getInt(offset + 54), // inTask
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55) // belongUid
        );
        // Returns a new Task on every call. Its id is whatever sat at the offset column, which is
        // null if that cell was NULL.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Task entity, int offset) {
        // Overwrites every field of an existing Task from the row, using the same offsets and null
        // handling as the constructor path. A NULL column sets the field to null instead of
        // leaving it alone, so no old value survives the reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTaskName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Each Date setter gets a new Date built from the stored milliseconds, not the object that
        // was originally saved.
        entity.setExpectStartTime(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setExpectStartTimeStamp(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setExpectEndTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setExpectEndTimeStamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setRealStartTime(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setRealStartTimeStamp(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setRealEndTime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setRealEndTimeStamp(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCompanyBind(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setExpectBerthTime(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setExpectBerthTimeStamp(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setExpectDepartureTime(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setExpectDepartureTimeStamp(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setActualBerthTime(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
        entity.setActualBerthTimeStamp(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setActualDepartureTime(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        entity.setActualDepartureTimeStamp(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setPortName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPortId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setTerminalName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTerminalId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setVesselName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVesselId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setDestination(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVoyage(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDescription(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCustomer(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTaskType(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setTaskTypeDesc(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setStatus(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setStatusDesc(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Primitive fields are read without isNull because their columns are NOT NULL. These are
        // the same nine positions as in the constructor path: 34, 35, 38 to 41, 50, 51 and 54.
        entity.setImportTotalVolume(cursor.getDouble(offset + 34));
        entity.setImportTotalWeight(cursor.getDouble(offset + 35));
        entity.setImportTotalQty(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setFinishTotalQty(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setFinishTotalVolume(cursor.getDouble(offset + 38));
        entity.setFinishTotalWeight(cursor.getDouble(offset + 39));
        entity.setIncrement(cursor.getDouble(offset + 40));
        entity.setIncrease(cursor.getDouble(offset + 41));
        entity.setCreateTime(cursor.isNull(offset + 42) ? null : new java.util.Date(cursor.getLong(offset + 42)));
        entity.setCreateTimeStamp(cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43));
        entity.setCreatorId(cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44));
        entity.setCreatorName(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setUpdateTime(cursor.isNull(offset + 46) ? null : new java.util.Date(cursor.getLong(offset + 46)));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 47) ? null : cursor.getLong(offset + 47));
        entity.setUpdaterId(cursor.isNull(offset + 48) ? null : cursor.getLong(offset + 48));
        entity.setUpdaterName(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setTaskAuthority(cursor.getInt(offset + 50));
        entity.setPlAuthority(cursor.getInt(offset + 51));
        entity.setTaskGroupId(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setPlGroupIdStr(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setInTask(cursor.getInt(offset + 54));
        // The last setter, at offset plus 55. Any column added to the table needs a matching
        // setter here as well as a constructor argument and a bind in both bindValues overloads.
        entity.setBelongUid(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Task entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which makes it an alias of SQLite's rowid, so the
        // row id returned by the insert is the new primary key. Storing it on the entity means
        // later updates and deletes through this DAO reach the same row.
        entity.setId(rowId);
        // The returned value is the key the base class records for the entity; it is the same
        // number just stored in id, boxed to Long.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Task entity) {
        // A null entity yields a null key instead of an exception. An entity that has not been
        // inserted also yields null, since getId is returned unchanged.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Task entity) {
        // True exactly when id is set. A Task built without an id reports false until
        // updateKeyAfterInsert fills it in.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Task objects may be changed in place. This class
        // relies on that when it writes the assigned id back in updateKeyAfterInsert and when the
        // three-argument readEntity refills an existing instance.
        return true;
    }
    
}
