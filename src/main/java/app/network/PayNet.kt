/*
 * Fetches points data on the IO dispatcher through a lazily created Retrofit service, returning an
 * empty JSONObject when parsing yields null.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PayNet {

    private val api by lazy { Net.createService(PointsApi::class.java) }


    // 已使用积点列表
    suspend fun listUseRecord(offset: Int, pageSize: Int): JSONObject = withContext(Dispatchers.IO) {
        // Converts an offset to a 1-based page number: offset 40 with pageSize 20 gives pageNum 3.
        // A pageSize of 0 throws on division.
        return@withContext Net.parseRetrofitJson(api.listUseRecord(mapOf("pageNum" to offset / pageSize + 1, "pageSize" to pageSize))) ?: JSONObject()
    }


    // 剩余积点
    suspend fun remainingPoints(): JSONObject = withContext(Dispatchers.IO) {
        return@withContext Net.parseRetrofitJson(api.remainingPoints()) ?: JSONObject()
    }

}
