package app.report.util

import android.util.Log
import com.google.gson.GsonBuilder
import org.json.JSONObject

/**
 * Only a code of 0, as a number or numeric string, counts; null or missing code gives false.
 */
fun isSuccess(jsonObject: JSONObject?): Boolean {
    return jsonObject?.let {
        it.has("code") && it.optInt("code", -1) == 0
    } ?: false
}

fun logMessage(message: Any?) {
    Log.d("[GalroTor Message]", message.toString())
}

/** Logs a step of a data sync, as logMessage does. */
fun reportMessage(message: Any?) = logMessage(message)

fun Any.toJsonString(): String {
    return GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .serializeNulls()
        .create()
        .toJson(this)
}

/**
 * The same helpers for callers that name them as ReportJsonUtils.isSuccess(...) and so on.
 */
object ReportJsonUtils {
    fun isSuccess(jsonObject: JSONObject?): Boolean = app.report.util.isSuccess(jsonObject)

    fun logMessage(message: Any?) = app.report.util.logMessage(message)

    fun toJsonString(value: Any): String = value.toJsonString()
}
