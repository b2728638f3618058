/*
 * Wraps the CGI server calls and runs each one on the IO dispatcher, returning parsed JSON or
 * null. Reads use the Retrofit interface as GET requests with query maps. Batch delete and revert
 * build a JSON body holding the pack-list id and the detail id array, then post it synchronously
 * to fixed paths.
 */
package app.cgi.mode

import app.network.Net
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class CgiNet {
    /**
     * Built lazily, so the service is created only when the first call needs it.
     */
    private val cgiApi: CgiApi by lazy { Net.createService(CgiApi::class.java) }

    suspend fun listCgiPlDetail(packList: TaskPackList): JSONObject? {
        return withContext(Dispatchers.IO) {
            Net.parseRetrofitJson(
                cgiApi.listCgiPlDetails(
                    hashMapOf(
                        "taskId" to packList.taskId,
                        "plId" to packList.plId
                    )
                )
            )
        }
    }

    suspend fun listDetailPicture(detail: TaskPackListDetail): JSONObject? {
        return withContext(Dispatchers.IO) {
            Net.parseRetrofitJson(
                cgiApi.fetchDetailPictures(
                    hashMapOf("plDetailId" to detail.plDetailId)
                )
            )
        }
    }

    suspend fun delDetailBatch(plId: Long, ids: JSONArray): JSONObject? {
        return withContext(Dispatchers.IO) {
            val json = JSONObject().apply {
                put("plId", plId)
                put("plDetailIds", ids)
            }
            Net.postJsonSync(json.toString(), "api/cgi/delDetailBatch")
        }
    }

    suspend fun revertDetailGroup(plId: Long, ids: JSONArray, flag: Int): JSONObject? {
        return withContext(Dispatchers.IO) {
            val json = JSONObject().apply {
                put("plId", plId)
                // The caller's flag is passed through unchanged as the type field.
                put("type", flag)
                put("plDetailIds", ids)
            }
            Net.postJsonSync(json.toString(), "api/cgi/revertDetailBatch")
        }
    }

}
