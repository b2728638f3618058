/*
 * Calls the sorted-media endpoints: three GET queries through a lazily created Retrofit interface
 * and one JSON POST through Net.postJsonSync, all on the IO dispatcher. Unlike PayNet and
 * ReportNet, none of these methods falls back to an empty object, so each returns the parsed
 * JSONObject or null. Long and Int arguments are converted to strings for the query maps.
 */
package app.network

import app.report.util.ReportJsonUtils
import com.mj.app.galrotor.common.bean.VelriVoHistory
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

class VelriVoNet {

    private val api by lazy { Net.createService(VelriVoApi::class.java) }

    suspend fun listSortedRecord(plId: Long, taskType: Int, pageNum: Int): JSONObject? = withContext(Dispatchers.IO) {
        // pageSize is fixed at 20, and pageNum is passed as given, with no offset conversion.
        return@withContext Net.parseRetrofitJson(api.listSortedRecord(mapOf(
                "plId" to plId.toString(),
                "taskType" to taskType.toString(),
                "pageNum" to pageNum.toString(),
                "pageSize" to "20",
                )))
    }

    suspend fun listWaitSortedMedia(fullPath: String, plId: Long, taskType: Int): JSONObject? = withContext(Dispatchers.IO) {
        return@withContext Net.parseRetrofitJson(api.listWaitSortedMedia(mapOf(
                "fullPath" to fullPath,
                "plId" to plId.toString(),
                "taskType" to taskType.toString(),
                )))
    }

    suspend fun revert(history: VelriVoHistory): JSONObject? = withContext(Dispatchers.IO) {
        // A revert is identified only by the history entry's batchNo and taskType.
        return@withContext Net.parseRetrofitJson(api.revertSort(mapOf("batchNo" to history.batchNo.toString(), "taskType" to history.taskType.toString())))
    }

    /**
     * This goes through Net.postJsonSync, so the result is null when the request fails.
     */
    suspend fun sortedMedia(detail: TaskPackListDetail, list: List<Long>): JSONObject? = withContext(Dispatchers.IO) {
        val json = JSONObject()
        json.put("detailId", detail.plDetailId)
        json.put("taskType", detail.taskType)
        // The id list is turned into a JSON string and reparsed as a JSONArray, so it is nested as
        // an array rather than a quoted string.
        json.put("sortedMediaIds", JSONArray(ReportJsonUtils.toJsonString(list)))

        return@withContext Net.postJsonSync(json.toString(), "api/sortedMedia/sortedMedia")
    }

    /**
     * Each endpoint takes its parameters as a string query map and returns the raw body for
     * Net.parseRetrofitJson to parse.
     */
    interface VelriVoApi {

        @GET("api/sortedMedia/listWaitSortedMedia")
        fun listWaitSortedMedia(@QueryMap data: Map<String, String>): Call<ResponseBody>

        @GET("api/sortedMedia/revert")
        fun revertSort(@QueryMap data: Map<String, String>): Call<ResponseBody>

        @GET("api/sortedMedia/listSortedRecord")
        fun listSortedRecord(@QueryMap data: Map<String, String>): Call<ResponseBody>
    }
}
