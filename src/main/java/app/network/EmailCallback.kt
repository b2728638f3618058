/*
 * Turns a network callback into a boolean: true on success, false after the base error handling
 * runs.
 */
package app.network

import org.json.JSONObject

class EmailCallback(private val call: (success: Boolean) -> Unit) : NetCallback() {
    override fun onError(code: Int, msg: String) {
        super.onError(code, msg)
        call.invoke(false)
    }

    override fun onSuccess(json: JSONObject) {
        call.invoke(true)
    }
}
