/*
 * Maps Report objects to rows of the REPORT SQLite table for greenDAO and back again. The static
 * Properties list gives each of the fifteen fields an ordinal. That ordinal must agree with three
 * things: the column order in createTable, the 1-based parameter index used by both bindValues
 * overloads (ordinal + 1), and the cursor index read by readKey and both readEntity methods
 * (offset + ordinal). On insert, greenDAO binds the entity, runs the statement, then calls
 * updateKeyAfterInsert to copy the new row id into reportId; hasKey lets its save choose update
 * over insert later. Every column is nullable, so a null field is left unbound, stored as SQL NULL
 * and read back as null.
 */
package com.mj.app.galrotor.model.sql.mysql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mj.app.galrotor.common.bean.Report;

import app.usage.db.MarsDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPORT", written in the form greenDAO generates from the entity Report.
 */
public class ReportDao extends AbstractDao<Report, Long> {

    /**
     * Table name; it must match the quoted identifier written into createTable and dropTable, so
     * change all three together.
     */
    public static final String TABLENAME = "REPORT";

    /**
     * Properties of entity Report.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key property, flagged true and stored in the _id column that createTable
         * declares INTEGER PRIMARY KEY; ordinal 0 means bind index 1 and cursor column offset + 0.
         */
        public final static Property ReportId = new Property(0, Long.class, "reportId", true, "_id");
        /**
         * Example of the index rule: ReportName has ordinal 1, so bindValues binds it at parameter
         * 2 and readEntity reads it from offset + 1. Inserting a property in the middle shifts
         * every later index in both bindValues and both readEntity methods as well as the
         * createTable column order.
         */
        public final static Property ReportName = new Property(1, String.class, "reportName", false, "REPORT_NAME");
        public final static Property ReportNo = new Property(2, String.class, "reportNo", false, "REPORT_NO");
        public final static Property ReportType = new Property(3, String.class, "reportType", false, "REPORT_TYPE");
        /**
         * Ids and quantity are boxed Long rather than primitives, so they may be null and map to
         * nullable INTEGER columns.
         */
        public final static Property TaskId = new Property(4, Long.class, "taskId", false, "TASK_ID");
        public final static Property PlId = new Property(5, Long.class, "plId", false, "PL_ID");
        public final static Property Qty = new Property(6, Long.class, "qty", false, "QTY");
        public final static Property Path = new Property(7, String.class, "path", false, "PATH");
        public final static Property PdfPath = new Property(8, String.class, "pdfPath", false, "PDF_PATH");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        /**
         * Creation time is kept twice, as text in CREATE_TIME and as a number in
         * CREATE_TIME_STAMP; nothing in this DAO keeps the two consistent.
         */
        public final static Property CreateTime = new Property(11, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStamp = new Property(12, Long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property ShippingOrder = new Property(13, String.class, "shippingOrder", false, "SHIPPING_ORDER");
        public final static Property Cache = new Property(14, String.class, "cache", false, "CACHE");
    }

    /**
     * Config and session come from the greenDAO session that owns this DAO; the DAO itself does
     * not open or manage the database.
     */
    public ReportDao(DaoConfig config, MarsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "REPORT" (...),
        // so running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is an alias for the rowid, which is why an
        // insert with a null reportId still receives a fresh id through updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: reportId
                "\"REPORT_NAME\" TEXT," + // 1: reportName
                "\"REPORT_NO\" TEXT," + // 2: reportNo
                "\"REPORT_TYPE\" TEXT," + // 3: reportType
                "\"TASK_ID\" INTEGER," + // 4: taskId
                "\"PL_ID\" INTEGER," + // 5: plId
                "\"QTY\" INTEGER," + // 6: qty
                "\"PATH\" TEXT," + // 7: path
                "\"PDF_PATH\" TEXT," + // 8: pdfPath
                "\"URL\" TEXT," + // 9: url
                "\"STATUS\" TEXT," + // 10: status
                "\"CREATE_TIME\" TEXT," + // 11: createTime
                "\"CREATE_TIME_STAMP\" INTEGER," + // 12: createTimeStamp
                "\"SHIPPING_ORDER\" TEXT," + // 13: shippingOrder
                "\"CACHE\" TEXT);"); // 14: cache
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Report entity) {
        // greenDAO reuses statements across entities, and clearBindings resets every parameter to
        // NULL. Without it, a null field, which is simply not bound below, would keep the previous
        // entity's value.
        stmt.clearBindings();
 
        Long reportId = entity.getReportId();
        if (reportId != null) {
            // A null reportId leaves parameter 1 NULL, letting SQLite choose the row id on insert.
            stmt.bindLong(1, reportId);
        }
 
        String reportName = entity.getReportName();
        if (reportName != null) {
            stmt.bindString(2, reportName);
        }
 
        String reportNo = entity.getReportNo();
        if (reportNo != null) {
            stmt.bindString(3, reportNo);
        }
 
        String reportType = entity.getReportType();
        if (reportType != null) {
            stmt.bindString(4, reportType);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(5, taskId);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(6, plId);
        }
 
        Long qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(7, qty);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
 
        String pdfPath = entity.getPdfPath();
        if (pdfPath != null) {
            stmt.bindString(9, pdfPath);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
 
        // The timestamp is bound with bindLong to match its INTEGER column, while createTime at
        // parameter 12 goes in as text.
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(13, createTimeStamp);
        }
 
        String shippingOrder = entity.getShippingOrder();
        if (shippingOrder != null) {
            stmt.bindString(14, shippingOrder);
        }
 
        String cache = entity.getCache();
        if (cache != null) {
            stmt.bindString(15, cache);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement; any
     * change to fields or indexes must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Report entity) {
        stmt.clearBindings();
 
        Long reportId = entity.getReportId();
        if (reportId != null) {
            stmt.bindLong(1, reportId);
        }
 
        String reportName = entity.getReportName();
        if (reportName != null) {
            stmt.bindString(2, reportName);
        }
 
        String reportNo = entity.getReportNo();
        if (reportNo != null) {
            stmt.bindString(3, reportNo);
        }
 
        String reportType = entity.getReportType();
        if (reportType != null) {
            stmt.bindString(4, reportType);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(5, taskId);
        }
 
        Long plId = entity.getPlId();
        if (plId != null) {
            stmt.bindLong(6, plId);
        }
 
        Long qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(7, qty);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
 
        String pdfPath = entity.getPdfPath();
        if (pdfPath != null) {
            stmt.bindString(9, pdfPath);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, status);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
 
        Long createTimeStamp = entity.getCreateTimeStamp();
        if (createTimeStamp != null) {
            stmt.bindLong(13, createTimeStamp);
        }
 
        String shippingOrder = entity.getShippingOrder();
        if (shippingOrder != null) {
            stmt.bindString(14, shippingOrder);
        }
 
        String cache = entity.getCache();
        if (cache != null) {
            stmt.bindString(15, cache);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's offset; a NULL _id yields null rather than a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Report readEntity(Cursor cursor, int offset) {
        // Builds a new Report from fifteen constructor arguments in ordinal order. Offset is where
        // this entity's first column sits in the cursor; for example, offset 3 reads reportId from
        // column 3 and cache from column 17.
        Report entity = new Report(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // reportId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // reportName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reportNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reportType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // taskId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // plId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // qty
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // path
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pdfPath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createTime
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // createTimeStamp
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // shippingOrder
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // cache
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Report entity, int offset) {
        // Refills an existing Report in place, using the same columns and null handling as the
        // constructing overload, so the two must change together.
        entity.setReportId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReportName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReportNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReportType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPlId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setQty(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPdfPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTimeStamp(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setShippingOrder(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCache(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    public final Long updateKeyAfterInsert(Report entity, long rowId) {
        // Receives SQLite's new row id after an insert; storing it in reportId lets later updates
        // and deletes find the row.
        entity.setReportId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Report entity) {
        // Returns null both for a null entity and for one that has not been given an id.
        if(entity != null) {
            return entity.getReportId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Report entity) {
        // True once reportId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getReportId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that Report rows may be updated in place, not only inserted and deleted.
        return true;
    }

}
