/*
 * Static helpers over one SharedPreferences file named after the app package, opened in private
 * mode. Getters return the stored value, or the given default when the key is absent. Each save or
 * remove edits a single key and writes it out.
 */
package com.torsavio.main.util;

import android.content.Context;
import android.content.SharedPreferences;

/***
 * @UtilShared SharedPreferences工具
 */
public class UtilShared {

    /**
     * Key names used with these helpers; NativeUtil reads FIRST_START and clears it after the
     * first-launch report.
     */
    public static final String FIRST_START = "FIRST_START";
    public static final String WX_TOKEN = "wx_token";
    public static final String QQ_TOKEN = "qq_token";

    //获取SharedPreferences
    private static SharedPreferences getSharedPreferences(Context context) {
        // Because the file name is the package name, every helper call reaches the same store.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    //获取是String
    public static String getString(Context context, String key, String value) {
        // A key stored with a different type makes the getter throw ClassCastException.
        return getSharedPreferences(context).getString(key, value);
    }

    //获取Boolean
    public static boolean getBoolean(Context context, String key, boolean value) {
        return getSharedPreferences(context).getBoolean(key, value);
    }

    //获取long
    public static long getLong(Context context, String key, long value) {
        return getSharedPreferences(context).getLong(key, value);
    }

    //保存String类型
    public static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        // apply updates memory at once and schedules a disk write. commit then writes
        // synchronously on the calling thread, so the value is on disk when the method returns;
        // its boolean result is ignored.
        editor.apply();
        editor.commit();
    }

    //保存boolean类型
    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
        editor.commit();
    }

    //保存long类型
    public static void saveLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong(key, value);
        editor.apply();
        editor.commit();
    }

    //清除字段值
    public static void removeString(Context context,String key){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.remove(key);
        // Removing a key that is absent changes nothing.
        editor.apply();
        editor.commit();
    }
}
