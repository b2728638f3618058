/*
 * Adapts both Retrofit and OkHttp callbacks to one pair of hooks. A body from a 200 reply is
 * parsed as JSON and goes to onSuccess when Net.isSuccess passes; otherwise onError gets the
 * reply's code and msg. Failures that produce no usable JSON use fixed codes: -1 for transport
 * failures, -2 for a missing body and -3 for an unparsable body.
 */
package app.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException

abstract class NetCallback : retrofit2.Callback<ResponseBody>, Callback {

    abstract fun onSuccess(json: JSONObject)

    open fun onError(code: Int, msg: String) {}

    /**
     * Only exactly 200 counts. Any other status, including 204, reaches onFailure with a null
     * throwable and so gives -1 with an empty message.
     */
    override fun onResponse(call: retrofit2.Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
        return if (response.code() == 200) {
            handleBody(response.body(), call.request().url.toString())
        } else {
            onFailure(call, null)
        }
    }

    override fun onFailure(call: retrofit2.Call<ResponseBody>, e: Throwable?) {
        onError(-1, e?.message ?: "")
    }

    fun handleBody(body: ResponseBody?, url: String) {
        if (body == null) {
            onError(-2, "")
        } else {
            // string() reads the whole body into memory.
            val text = body.string()
            try {
                val jsonObject = JSONObject(text)
                if (Net.isSuccess(jsonObject)) {
                    onSuccess(jsonObject)
                }else{
                    val code = jsonObject.optInt("code")
                    val msg = jsonObject.optString("msg")
                    onError(code, msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onError(-3, e.message ?: "")
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        onError(-1, e.message?:"")

    }

    override fun onResponse(call: Call, response: Response) {
        // Unlike the Retrofit path, a non-200 OkHttp reply reports its real HTTP status and reason
        // phrase.
        if (response.code == 200) handleBody(response.body, call.request().url.toString()) else onError(response.code, response.message)
    }
}
