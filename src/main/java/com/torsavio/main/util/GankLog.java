/*
 * Logs at error level when LoadOption.isDebug is set and at debug level otherwise; msg must not be
 * null.
 */
package com.torsavio.main.util;

import android.util.Log;

import com.torsavio.main.webview.LoadOption;

public class GankLog {
    public static void e(String tag , Object msg) {
        if (LoadOption.isDebug) {
            Log.e(tag, msg.toString());
        } else {
            Log.d(tag, msg.toString());
        }
    }
}
