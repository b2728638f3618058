/*
 * Writes messages to the Android log at error level under a fixed or given tag, with null logged
 * as "null". logIfDebug writes only when AppConfig2.isDebug is set.
 */
package app.common.util

import android.util.Log
import app.config.AppConfig2

object ReportLog {
    fun logMessage(obj: Any?) {
        logWithTitle("[GalroTor Message]", obj.toString())
    }

    fun logWithTitle(title: String, data: String) {
        Log.e(title, data)
    }

    fun logIfDebug(obj: Any?) {
        if (AppConfig2.isDebug){
            Log.e("[GalroTor Message]", obj.toString())
        }
    }

    /** logMessage under the short name some callers use. */
    fun log(obj: Any?) = logMessage(obj)
}
