/*
 * Wraps FileApi calls and reduces each response to its JSON payload or null. getOSSToken blocks
 * the calling thread, while getOcrConfig switches to the IO dispatcher and hands parsing to
 * Net.parseRetrofitJson.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object FileNet {

    /** The object itself, for callers that write FileNet.instance. */
    val instance = this

    private val service: FileApi by lazy {
        Net.createService(FileApi::class.java)
    }

    //==============================================================================API
    /**
     * 获取服务器OSS帐号
     */
    fun getOSSToken(): JSONObject? {
        var rst: JSONObject? = null
        // Any network or JSON parsing failure is swallowed here, and the method returns null.
        try {
            val response = service.getOSSToken()
                .execute()
            response.body()?.let {
                val jo = JSONObject(it.string())
                // Only a response that Net.isSuccess accepts yields its data object; otherwise rst
                // stays null.
                if (Net.isSuccess(jo))
                    rst = jo.optJSONObject("data")
            }
        } catch (e: Exception) {
        }
        return rst
    }

    suspend fun getOcrConfig(invalid: Boolean): JSONObject? {
        return withContext(Dispatchers.IO) {
            Net.parseRetrofitJson(service.getOcrConfig(mapOf("invalid" to invalid)))
        }
    }
}
