/*
 * Keeps two process-wide caches: the plugin name-to-class map read from the assets file
 * plugin.xml, and the application's manifest meta-data copied into a JSON object. getOption
 * returns null until parseOption has run, and each parseOption call rebuilds the object from
 * scratch.
 */
package com.torsavio.main.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.torsavio.main.util.DomParseXML;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadOption {
    private static final String TAG = LoadOption.class.getSimpleName();
    /**
     * Filled lazily by getClassMap and stays null if parsing fails, so the next call reads the
     * asset again.
     */
    private static Map<String, String> classMap;
    private static JSONObject option;

    /**
     * 是否开启调试模式，false-关闭， true-开启
     */
    public static boolean isDebug = false;


    public static Map<String, String> getClassMap(Context context) {
        if (classMap == null) {
            AssetManager assets = context.getAssets();
            try {
                classMap = DomParseXML.parseXML(assets.open("plugin.xml"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A failed parse returns a fresh empty map that is not cached, so callers can call
        // containsKey without a null check.
        if (classMap == null) {
            return new HashMap<>();
        }
        return classMap;
    }


    public static Object getOption(String key) {
        if (option != null) {
            return option.opt(key);
        }
        return null;
    }

    public static void parseOption(Context context) {
        // The object is replaced before the lookup, so if the lookup throws, getOption sees an
        // empty object rather than values from an earlier call.
        option = new JSONObject();
        PackageManager pm = context.getPackageManager();
        try {
            // GET_META_DATA is needed here; without it appInfo.metaData is null and no keys are
            // copied.
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    option.put(key, metaData.get(key));
                }
            }
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            e.printStackTrace();
        }
    }

}
