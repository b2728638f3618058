/*
 * Adapts a NetCallback to a JsonArrayCallback. Errors run the base handling and then pass the code
 * on. Success passes the response's data array, which is null when that key is absent.
 */
package app.network

import app.report.task.listener.JsonArrayCallback
import org.json.JSONObject

class RecordListCallback(private val callback: JsonArrayCallback) : NetCallback() {
    override fun onError(code: Int, msg: String) {
        super.onError(code, msg)
        callback.onCode(code)
    }

    override fun onSuccess(response: JSONObject) {
        val data = response.optJSONArray("data")
        callback.onData(data)
    }

}
