/*
 * Callback interface that gets a JSON array or a numeric code.
 */
package app.report.task.listener

import org.json.JSONArray

interface JsonArrayCallback
{
    fun onData(data: JSONArray)
    fun onCode(code: Int)
}
