/*
 * Maps TaskPackListDetail objects to rows of one SQLite table through greenDAO, and maps rows back
 * to objects. Several places follow the same 40-slot layout: the Properties ordinals, the column
 * order in createTable, the 1-based parameters in both bindValues overloads, the cursor offsets in
 * both readEntity methods, and the entity constructor's argument order. A column moved or added in
 * one place must therefore change in all of them. Writing runs entity → bindValues → insert, and
 * then updateKeyAfterInsert copies the SQLite row id back into the entity. Reading runs cursor →
 * readKey or readEntity. Fields of wrapper or reference type may be NULL in the table, while
 * primitive fields are declared NOT NULL.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.TaskPackListDetail;

import app.usage.db.MarsDaoSession;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type Long matches the _id column. A null key is left unbound on insert, so SQLite
 * assigns one, and hasKey reports false until then.
 */
public class TaskPackListDetailDao extends AbstractDao<TaskPackListDetail, Long> {

    /**
     * Holds the same name that is written as a quoted literal inside the SQL of createTable and
     * dropTable. Those strings do not use this constant, so a rename must change both.
     */
    public static final String TABLENAME = "TASK_PACK_LIST_DETAIL";

    /**
     * Properties of entity TaskPackListDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true maps field id to column _id. Each Property's
         * ordinal is its column index in the table and in a cursor row relative to offset, and it
         * is one less than its bind parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * PlDetailId is one of four columns that createTable indexes, along with TaskId, PlId and
         * ShippingMark, so lookups by these columns can use an index.
         */
        public final static Property PlDetailId = new Property(1, Long.class, "plDetailId", false, "PL_DETAIL_ID");
        public final static Property TaskId = new Property(2, Long.class, "taskId", false, "TASK_ID");
        /**
         * Declared as primitive int, so the column is NOT NULL and is read with getInt without a
         * null check. The Long properties such as TaskId differ, because they can hold null.
         */
        public final static Property TaskType = new Property(3, int.class, "taskType", false, "TASK_TYPE");
        public final static Property PlId = new Property(4, Long.class, "plId", false, "PL_ID");
        /**
         * String properties map to TEXT columns that accept NULL.
         */
        public final static Property ShippingMark = new Property(5, String.class, "shippingMark", false, "SHIPPING_MARK");
        public final static Property CargoName = new Property(6, String.class, "cargoName", false, "CARGO_NAME");
        public final static Property ImportLength = new Property(7, int.class, "importLength", false, "IMPORT_LENGTH");
        public final static Property ImportWidth = new Property(8, int.class, "importWidth", false, "IMPORT_WIDTH");
        public final static Property ImportHeight = new Property(9, int.class, "importHeight", false, "IMPORT_HEIGHT");
        public final static Property ImportVolume = new Property(10, double.class, "importVolume", false, "IMPORT_VOLUME");
        public final static Property ImportWeight = new Property(11, double.class, "importWeight", false, "IMPORT_WEIGHT");
        public final static Property RealLength = new Property(12, int.class, "realLength", false, "REAL_LENGTH");
        public final static Property RealWidth = new Property(13, int.class, "realWidth", false, "REAL_WIDTH");
        public final static Property RealHeight = new Property(14, int.class, "realHeight", false, "REAL_HEIGHT");
        public final static Property RealVolume = new Property(15, double.class, "realVolume", false, "REAL_VOLUME");
        public final static Property Status = new Property(16, int.class, "status", false, "STATUS");
        public final static Property IsLarge = new Property(17, int.class, "isLarge", false, "IS_LARGE");
        public final static Property AreaName = new Property(18, String.class, "areaName", false, "AREA_NAME");
        public final static Property AreaId = new Property(19, Long.class, "areaId", false, "AREA_ID");
        public final static Property LicensePlateNumber = new Property(20, String.class, "licensePlateNumber", false, "LICENSE_PLATE_NUMBER");
        public final static Property PhotoQty = new Property(21, int.class, "photoQty", false, "PHOTO_QTY");
        public final static Property Increment = new Property(22, double.class, "increment", false, "INCREMENT");
        public final static Property Increase = new Property(23, double.class, "increase", false, "INCREASE");
        public final static Property Description = new Property(24, String.class, "description", false, "DESCRIPTION");
        public final static Property Remark = new Property(25, String.class, "remark", false, "REMARK");
        public final static Property PackingStyle = new Property(26, String.class, "packingStyle", false, "PACKING_STYLE");
        /**
         * CreateTimeStamp and the other TimeStamp properties are Long values stored as a plain
         * INTEGER with no conversion. RealCgiFinishTime is different, because it is a Date.
         */
        public final static Property CreateTimeStamp = new Property(27, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property CreatorName = new Property(28, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property UpdateTimeStamp = new Property(29, Long.class, "updateTimeStamp", false, "UPDATE_TIME_STAMP");
        public final static Property UpdaterName = new Property(30, String.class, "updaterName", false, "UPDATER_NAME");
        public final static Property MeasurerName = new Property(31, String.class, "measurerName", false, "MEASURER_NAME");
        public final static Property MeasurerId = new Property(32, Long.class, "measurerId", false, "MEASURER_ID");
        public final static Property MeasureTimeStamp = new Property(33, Long.class, "measureTimeStamp", false, "MEASURE_TIME_STAMP");
        public final static Property RealCgiFinishTimeStamp = new Property(34, Long.class, "realCgiFinishTimeStamp", false, "REAL_CGI_FINISH_TIME_STAMP");
        /**
         * This is the only Date property. It is stored as an INTEGER holding the epoch
         * milliseconds from Date.getTime() and rebuilt with new Date(millis) when read. For
         * example, a Date 1500 ms after the epoch is stored as 1500.
         */
        public final static Property RealCgiFinishTime = new Property(35, Date.class, "realCgiFinishTime", false, "REAL_CGI_FINISH_TIME");
        public final static Property CgiUserName = new Property(36, String.class, "cgiUserName", false, "CGI_USER_NAME");
        public final static Property CgiUserId = new Property(37, Long.class, "cgiUserId", false, "CGI_USER_ID");
        public final static Property Abnormal = new Property(38, int.class, "abnormal", false, "ABNORMAL");
        public final static Property Approve = new Property(39, int.class, "approve", false, "APPROVE");
    }


    /**
     * Hands config and session to AbstractDao. The config carries the table name, the Properties
     * list and the prepared statements that the base class fills through bindValues and reads
     * through readEntity.
     */
    public TaskPackListDetailDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the table and all four indexes. With ifNotExists true,
        // running this on a database that already has them does nothing. With false, a second call
        // fails in execSQL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here equals the Properties ordinals. "_id INTEGER PRIMARY KEY" makes
        // _id the SQLite rowid, so an insert with no bound id gets a new value, which
        // updateKeyAfterInsert then stores. Columns for primitive fields carry NOT NULL, which
        // matches the unchecked getInt and getDouble reads.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_PACK_LIST_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PL_DETAIL_ID\" INTEGER," + // 1: plDetailId
                "\"TASK_ID\" INTEGER," + // 2: taskId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 3: taskType
                "\"PL_ID\" INTEGER," + // 4: plId
                "\"SHIPPING_MARK\" TEXT," + // 5: shippingMark
                "\"CARGO_NAME\" TEXT," + // 6: cargoName
                "\"IMPORT_LENGTH\" INTEGER NOT NULL ," + // 7: importLength
                "\"IMPORT_WIDTH\" INTEGER NOT NULL ," + // 8: importWidth
                "\"IMPORT_HEIGHT\" INTEGER NOT NULL ," + // 9: importHeight
                "\"IMPORT_VOLUME\" REAL NOT NULL ," + // 10: importVolume
                "\"IMPORT_WEIGHT\" REAL NOT NULL ," + // 11: importWeight
                "\"REAL_LENGTH\" INTEGER NOT NULL ," + // 12: realLength
                "\"REAL_WIDTH\" INTEGER NOT NULL ," + // 13: realWidth
                "\"REAL_HEIGHT\" INTEGER NOT NULL ," + // 14: realHeight
                "\"REAL_VOLUME\" REAL NOT NULL ," + // 15: realVolume
                "\"STATUS\" INTEGER NOT NULL ," + // 16: status
                "\"IS_LARGE\" INTEGER NOT NULL ," + // 17: isLarge
                "\"AREA_NAME\" TEXT," + // 18: areaName
                "\"AREA_ID\" INTEGER," + // 19: areaId
                "\"LICENSE_PLATE_NUMBER\" TEXT," + // 20: licensePlateNumber
                "\"PHOTO_QTY\" INTEGER NOT NULL ," + // 21: photoQty
                "\"INCREMENT\" REAL NOT NULL ," + // 22: increment
                "\"INCREASE\" REAL NOT NULL ," + // 23: increase
                "\"DESCRIPTION\" TEXT," + // 24: description
                "\"REMARK\" TEXT," + // 25: remark
                "\"PACKING_STYLE\" TEXT," + // 26: packingStyle
                "\"CREATE_TIME_STAMP\" INTEGER," + // 27: createTimeStamp
                "\"CREATOR_NAME\" TEXT," + // 28: creatorName
                "\"UPDATE_TIME_STAMP\" INTEGER," + // 29: updateTimeStamp
                "\"UPDATER_NAME\" TEXT," + // 30: updaterName
                "\"MEASURER_NAME\" TEXT," + // 31: measurerName
                "\"MEASURER_ID\" INTEGER," + // 32: measurerId
                "\"MEASURE_TIME_STAMP\" INTEGER," + // 33: measureTimeStamp
                "\"REAL_CGI_FINISH_TIME_STAMP\" INTEGER," + // 34: realCgiFinishTimeStamp
                "\"REAL_CGI_FINISH_TIME\" INTEGER," + // 35: realCgiFinishTime
                "\"CGI_USER_NAME\" TEXT," + // 36: cgiUserName
                "\"CGI_USER_ID\" INTEGER," + // 37: cgiUserId
                "\"ABNORMAL\" INTEGER NOT NULL ," + // 38: abnormal
                "\"APPROVE\" INTEGER NOT NULL );"); // 39: approve
        // Index on "PL_DETAIL_ID"
        db.execSQL("CREATE INDEX " + constraint + "IDX_TASK_PACK_LIST_DETAIL_PL_DETAIL_ID" +
                " ON \"TASK_PACK_LIST_DETAIL\" (\"PL_DETAIL_ID\" ASC);");
        // Index on "TASK_ID"
        db.execSQL("CREATE INDEX " + constraint + "IDX_TASK_PACK_LIST_DETAIL_TASK_ID" +
                " ON \"TASK_PACK_LIST_DETAIL\" (\"TASK_ID\" ASC);");
        // Index on "PL_ID"
        db.execSQL("CREATE INDEX " + constraint + "IDX_TASK_PACK_LIST_DETAIL_PL_ID" +
                " ON \"TASK_PACK_LIST_DETAIL\" (\"PL_ID\" ASC);");
        // Index on "SHIPPING_MARK"
        db.execSQL("CREATE INDEX " + constraint + "IDX_TASK_PACK_LIST_DETAIL_SHIPPING_MARK" +
                " ON \"TASK_PACK_LIST_DETAIL\" (\"SHIPPING_MARK\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails in execSQL. The indexes
        // made in createTable are removed along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_PACK_LIST_DETAIL\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into the positional parameters of a prepared insert or
     * update statement. Parameter n takes the property with ordinal n-1; for example, approve
     * (ordinal 39) goes to parameter 40.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TaskPackListDetail entity) {
        // Clearing first resets every parameter to NULL, so a reused statement carries nothing
        // over from the previous entity. The null checks below rely on this, because a skipped
        // bind must leave the column NULL rather than holding the last entity's value.
        stmt.clearBindings();

        // A null id is left unbound, which inserts NULL into the rowid column and lets SQLite
        // assign the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long plDetailId = entity.getPlDetailId();
        if (plDetailId != null) {
            stmt.bindLong(2, plDetailId);
        }

        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(3, taskId);
        }
        // Primitive fields are bound with no null check, and int values widen to long for
        // bindLong.
        stmt.bindLong(4, entity.getTaskType());

        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(5, plId);
        }

        // String fields are bound only when non-null. SQLiteStatement.bindString rejects a null
        // value, so the check is required, and NULL comes from clearBindings instead.
        String shippingMark = entity.getShippingMark();
        if (shippingMark != null) {
            stmt.bindString(6, shippingMark);
        }

        String cargoName = entity.getCargoName();
        if (cargoName != null) {
            stmt.bindString(7, cargoName);
        }
        // Dimension and volume fields follow the same rule: int fields use bindLong and double
        // fields use bindDouble, matching the INTEGER and REAL column types.
        stmt.bindLong(8, entity.getImportLength());
        stmt.bindLong(9, entity.getImportWidth());
        stmt.bindLong(10, entity.getImportHeight());
        stmt.bindDouble(11, entity.getImportVolume());
        stmt.bindDouble(12, entity.getImportWeight());
        stmt.bindLong(13, entity.getRealLength());
        stmt.bindLong(14, entity.getRealWidth());
        stmt.bindLong(15, entity.getRealHeight());
        stmt.bindDouble(16, entity.getRealVolume());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getIsLarge());

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(19, areaName);
        }

        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(20, areaId);
        }

        String licensePlateNumber = entity.getLicensePlateNumber();
        if (licensePlateNumber != null) {
            stmt.bindString(21, licensePlateNumber);
        }
        stmt.bindLong(22, entity.getPhotoQty());
        stmt.bindDouble(23, entity.getIncrement());
        stmt.bindDouble(24, entity.getIncrease());

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(25, description);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(26, remark);
        }

        String packingStyle = entity.getPackingStyle();
        if (packingStyle != null) {
            stmt.bindString(27, packingStyle);
        }

        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(28, createTimeStamp);
        }

        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(29, creatorName);
        }

        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(30, updateTimeStamp);
        }

        String updaterName = entity.getUpdaterName();
        if (updaterName != null) {
            stmt.bindString(31, updaterName);
        }

        String measurerName = entity.getMeasurerName();
        if (measurerName != null) {
            stmt.bindString(32, measurerName);
        }

        Long measurerId = entity.getMeasurerId();
        if (measurerId != null) {
            stmt.bindLong(33, measurerId);
        }

        Long measureTimeStamp = entity.getMeasureTimeStamp();
        if (measureTimeStamp != null) {
            stmt.bindLong(34, measureTimeStamp);
        }

        Long realCgiFinishTimeStamp = entity.getRealCgiFinishTimeStamp();
        if (realCgiFinishTimeStamp != null) {
            stmt.bindLong(35, realCgiFinishTimeStamp);
        }

        // The Date is bound as its millisecond value, the same form that readEntity turns back
        // into a Date.
        java.util.Date realCgiFinishTime = entity.getRealCgiFinishTime();
        if (realCgiFinishTime != null) {
            stmt.bindLong(36, realCgiFinishTime.getTime());
        }

        String cgiUserName = entity.getCgiUserName();
        if (cgiUserName != null) {
            stmt.bindString(37, cgiUserName);
        }

        Long cgiUserId = entity.getCgiUserId();
        if (cgiUserId != null) {
            stmt.bindLong(38, cgiUserId);
        }
        // The last two parameters close the 40-slot list. Adding a column means adding a bind
        // here, one in the other overload, and matching reads in both readEntity methods.
        stmt.bindLong(39, entity.getAbnormal());
        stmt.bindLong(40, entity.getApprove());
    }

    /**
     * Performs the same binding as the SQLiteStatement overload, but against greenDAO's
     * DatabaseStatement abstraction. The two must stay in step, or rows written by one path would
     * differ from rows written by the other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TaskPackListDetail entity) {
        // As in the other overload, clearing keeps skipped null fields as NULL instead of values
        // left over from an earlier bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long plDetailId = entity.getPlDetailId();
        if (plDetailId != null) {
            stmt.bindLong(2, plDetailId);
        }

        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(3, taskId);
        }
        stmt.bindLong(4, entity.getTaskType());

        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(5, plId);
        }

        String shippingMark = entity.getShippingMark();
        if (shippingMark != null) {
            stmt.bindString(6, shippingMark);
        }

        String cargoName = entity.getCargoName();
        if (cargoName != null) {
            stmt.bindString(7, cargoName);
        }
        stmt.bindLong(8, entity.getImportLength());
        stmt.bindLong(9, entity.getImportWidth());
        stmt.bindLong(10, entity.getImportHeight());
        stmt.bindDouble(11, entity.getImportVolume());
        stmt.bindDouble(12, entity.getImportWeight());
        stmt.bindLong(13, entity.getRealLength());
        stmt.bindLong(14, entity.getRealWidth());
        stmt.bindLong(15, entity.getRealHeight());
        stmt.bindDouble(16, entity.getRealVolume());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getIsLarge());

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(19, areaName);
        }

        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(20, areaId);
        }

        String licensePlateNumber = entity.getLicensePlateNumber();
        if (licensePlateNumber != null) {
            stmt.bindString(21, licensePlateNumber);
        }
        stmt.bindLong(22, entity.getPhotoQty());
        stmt.bindDouble(23, entity.getIncrement());
        stmt.bindDouble(24, entity.getIncrease());

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(25, description);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(26, remark);
        }

        String packingStyle = entity.getPackingStyle();
        if (packingStyle != null) {
            stmt.bindString(27, packingStyle);
        }

        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(28, createTimeStamp);
        }

        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(29, creatorName);
        }

        Long updateTimeStamp = entity.getUpdateTimeStamp();
        if (updateTimeStamp != null) {
            stmt.bindLong(30, updateTimeStamp);
        }

        String updaterName = entity.getUpdaterName();
        if (updaterName != null) {
            stmt.bindString(31, updaterName);
        }

        String measurerName = entity.getMeasurerName();
        if (measurerName != null) {
            stmt.bindString(32, measurerName);
        }

        Long measurerId = entity.getMeasurerId();
        if (measurerId != null) {
            stmt.bindLong(33, measurerId);
        }

        Long measureTimeStamp = entity.getMeasureTimeStamp();
        if (measureTimeStamp != null) {
            stmt.bindLong(34, measureTimeStamp);
        }

        Long realCgiFinishTimeStamp = entity.getRealCgiFinishTimeStamp();
        if (realCgiFinishTimeStamp != null) {
            stmt.bindLong(35, realCgiFinishTimeStamp);
        }

        // Stored as epoch milliseconds; for example, a Date 2000 ms after the epoch binds the
        // value 2000.
        java.util.Date realCgiFinishTime = entity.getRealCgiFinishTime();
        if (realCgiFinishTime != null) {
            stmt.bindLong(36, realCgiFinishTime.getTime());
        }

        String cgiUserName = entity.getCgiUserName();
        if (cgiUserName != null) {
            stmt.bindString(37, cgiUserName);
        }

        Long cgiUserId = entity.getCgiUserId();
        if (cgiUserId != null) {
            stmt.bindLong(38, cgiUserId);
        }
        stmt.bindLong(39, entity.getAbnormal());
        stmt.bindLong(40, entity.getApprove());
    }

    /**
     * The key sits in the first column of the entity's slice of the row. The offset shifts that
     * slice when the query selects other columns first; for example, offset 3 reads the key from
     * column 3.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because what Cursor.getLong does for a NULL column depends on
        // the cursor implementation. Checking this way turns a NULL id reliably into null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from columns offset through offset+39 by passing them positionally to
     * the all-argument constructor. The argument order must therefore match that constructor's
     * parameter order exactly. With offset 0, id comes from column 0 and approve from column 39;
     * with offset 5, they come from columns 5 and 44.
     */
    @Override
    public TaskPackListDetail readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading so that NULL maps to a Java
        // null. NOT NULL columns are read straight into primitives, and realCgiFinishTime rebuilds
        // a Date from the stored milliseconds.
        TaskPackListDetail entity = new TaskPackListDetail( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // plDetailId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // taskId
                cursor.getInt(offset + 3), // taskType
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // plId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shippingMark
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cargoName
                cursor.getInt(offset + 7), // importLength
                cursor.getInt(offset + 8), // importWidth
                cursor.getInt(offset + 9), // importHeight
                cursor.getDouble(offset + 10), // importVolume
                cursor.getDouble(offset + 11), // importWeight
                cursor.getInt(offset + 12), // realLength
                cursor.getInt(offset + 13), // realWidth
                cursor.getInt(offset + 14), // realHeight
                cursor.getDouble(offset + 15), // realVolume
                cursor.getInt(offset + 16), // status
                cursor.getInt(offset + 17), // isLarge
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // areaName
                cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // areaId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // licensePlateNumber
                cursor.getInt(offset + 21), // photoQty
                cursor.getDouble(offset + 22), // increment
                cursor.getDouble(offset + 23), // increase
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // description
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // remark
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // packingStyle
                cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // createTimeStamp
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // creatorName
                cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // updateTimeStamp
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // updaterName
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // measurerName
                cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // measurerId
                cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // measureTimeStamp
                cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // realCgiFinishTimeStamp
                cursor.isNull(offset + 35) ? null : new java.util.Date(cursor.getLong(offset + 35)), // realCgiFinishTime
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // cgiUserName
                cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37), // cgiUserId
                cursor.getInt(offset + 38), // abnormal
                cursor.getInt(offset + 39) // approve
        );
        return entity;
    }

    /**
     * Refills an existing entity from the same column slice instead of allocating a new one, so an
     * object already held in memory can be refreshed. Each setter overwrites its field, so any
     * nullable column read as NULL sets its field to null.
     */
    @Override
    public void readEntity(Cursor cursor, TaskPackListDetail entity, int offset) {
        // The id is overwritten too, so the entity takes on whichever row the cursor is positioned
        // at.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlDetailId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTaskType(cursor.getInt(offset + 3));
        entity.setPlId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setShippingMark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCargoName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImportLength(cursor.getInt(offset + 7));
        entity.setImportWidth(cursor.getInt(offset + 8));
        entity.setImportHeight(cursor.getInt(offset + 9));
        entity.setImportVolume(cursor.getDouble(offset + 10));
        entity.setImportWeight(cursor.getDouble(offset + 11));
        entity.setRealLength(cursor.getInt(offset + 12));
        entity.setRealWidth(cursor.getInt(offset + 13));
        entity.setRealHeight(cursor.getInt(offset + 14));
        entity.setRealVolume(cursor.getDouble(offset + 15));
        entity.setStatus(cursor.getInt(offset + 16));
        entity.setIsLarge(cursor.getInt(offset + 17));
        entity.setAreaName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAreaId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setLicensePlateNumber(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPhotoQty(cursor.getInt(offset + 21));
        entity.setIncrement(cursor.getDouble(offset + 22));
        entity.setIncrease(cursor.getDouble(offset + 23));
        entity.setDescription(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRemark(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPackingStyle(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCreateTimeStamp(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setCreatorName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUpdateTimeStamp(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setUpdaterName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMeasurerName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setMeasurerId(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setMeasureTimeStamp(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setRealCgiFinishTimeStamp(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        // The Date column is converted from milliseconds here, just as in the constructing
        // readEntity. Changing how it is stored means changing both reads and both binds.
        entity.setRealCgiFinishTime(cursor.isNull(offset + 35) ? null : new java.util.Date(cursor.getLong(offset + 35)));
        entity.setCgiUserName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCgiUserId(cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37));
        entity.setAbnormal(cursor.getInt(offset + 38));
        entity.setApprove(cursor.getInt(offset + 39));
    }

    /**
     * Called after an insert with the rowid that SQLite returned. Because _id is the rowid alias,
     * that value is the primary key; for example, an insert that yields row 42 sets id to 42 and
     * returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(TaskPackListDetail entity, long rowId) {
        // Setting the id on the object lets later updates and deletes of the same instance target
        // its row, and makes hasKey return true.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(TaskPackListDetail entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this has no null check, so entity must be non-null. It returns false only
     * while id is null, that is, before an id is set directly or assigned through
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(TaskPackListDetail entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that entities of this type can be changed in place. This
     * matches the setter-based readEntity overload and updateKeyAfterInsert writing the id back
     * into the object.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
