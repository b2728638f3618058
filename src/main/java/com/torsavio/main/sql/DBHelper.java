/*
 * Defines the local SQLite database that stores crash records, and creates its single crash table
 * when the database is first opened.
 */
package com.torsavio.main.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/***
 * @DBHelper 创建表
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "gank_crash";
    public static final String DB_TABLE_NAME = "crash";
    public static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every report field is stored as text, and SQLite assigns id. The column names must match
        // the map keys that SQLHelper inserts and reads back. An unknown key makes the insert
        // return -1, and a missing column makes reads throw.
        String dbCreate = "create table " + DB_TABLE_NAME + " ("
                + "id integer primary key autoincrement,"
                + "who varchar,"
                + "lineNumber varchar,"
                + "phone varchar,"
                + "os varchar,"
                + "version varchar,"
                + "appid varchar,"
                + "channelid varchar,"
                + "crashType varchar,"
                + "errorType varchar,"
                + "errorMessage varchar,"
                + "errorStack varchar,"
                + "crashTime varchar "
                + ");";
        // Runs only when the database file does not exist yet; an existing database keeps its
        // table as it is.
        db.execSQL(dbCreate);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
