/*
 * Provides add, delete-all and read-all access to the crash table that DBHelper creates. Each
 * public method opens its own helper and database, does one operation and closes both before
 * returning. The helper field therefore holds a value only during a call, and no connection
 * outlives it. Rows come back as string maps keyed by column name.
 */
package com.torsavio.main.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/***
 * @SQLHelper Android SQL辅助类型
 */
public class SQLHelper {
    private Context context;
    private DBHelper helper;

    public SQLHelper(Context cxt) {
        context = cxt;
    }

    /**
     * Copies one column of the current row into the map and returns that same map, so calls can be
     * nested. A column absent from the query gives index -1, which makes getString throw.
     */
    private Map<String, String> putString(Cursor cursor, Map<String, String> map, String key) {
        map.put(key, cursor.getString(cursor.getColumnIndex(key)));
        return map;
    }

    //添加数据
    public long addCrash(Map<String, String> data) {
        helper = new DBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Each key becomes a column name and each value its text, so every key must be a
        // crash-table column.
        Set<String> keySet = data.keySet();
        for (String key : keySet) {
            values.put(key, data.get(key));
        }
        // Returns the new row id, or -1 when the insert fails.
        long result = db.insert(DBHelper.DB_TABLE_NAME, null, values);
        db.close();
        helper.close();
        helper = null;
        return result;
    }

    //删除数据
    public int delete() {
        helper = new DBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // A null where clause removes every row; the result is the number of rows deleted.
        int result = db.delete(DBHelper.DB_TABLE_NAME, null, null);
        db.close();
        helper.close();
        helper = null;
        return result;
    }

    //获取数据
    public ArrayList<Map<String, String>> getAllCrash() {
        helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(DBHelper.DB_TABLE_NAME, null, null, null, null, null, null);
        ArrayList<Map<String, String>> result = new ArrayList<>();
        // An empty table skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                Map<String, String> map = new HashMap<>(12);
                // Twelve columns are copied and id is not among them. The innermost call runs
                // first, so who is read first, though the order does not change the map.
                result.add(putString(cursor, putString(cursor, putString(cursor, putString(cursor, putString(cursor, putString(cursor, putString(cursor, putString(cursor, putString(cursor, putString(cursor, putString(cursor, putString(cursor, map, "who"), "lineNumber"), "phone"), "version"), "os"), "appid"), "channelid"), "errorType"), "errorMessage"), "errorStack"), "crashType"), "crashTime"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        helper.close();
        helper = null;
        return result;
    }

}
