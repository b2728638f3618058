/*
 * Wraps the IM group endpoints as calls that run on the IO dispatcher. Each call builds a string
 * map or JSON payload, sends it through one shared service, and parses the reply with
 * Net.parseRetrofitJson. createGroup and the getGroupInfo pair check Net.isSuccess and fall back
 * to an empty string or an empty JSONArray. The other methods return the parsed, possibly null,
 * JSONObject for the caller to inspect. joinGroup alone posts raw JSON through Net.postJsonSync.
 */
package app.data.im

import androidx.annotation.WorkerThread

import app.network.Net

import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class IMNet {

    /**
     * Created once per IMNet instance and shared by every call.
     */
    private val api: ImApiService = Net.createService(ImApiService::class.java)

    suspend fun createGroup(name: String, pack: TaskPackList): String = withContext(Dispatchers.IO) {
        // Use the packing-list number when there is no shipping order
        val displayName = pack.shippingOrder.takeUnless { it.isNullOrBlank() } ?: pack.plNumber
        // For example, name "Dock" with no shipping order and plNumber "PL7" gives "Dock:PL7".
        val fullName = "$name:$displayName"
        val json = Net.parseRetrofitJson(
            api.createConversation(
                mapOf(
                    "groupName" to fullName,
                    "taskId" to pack.taskId.toString(),
                    "plId" to pack.plId.toString(),
                    "taskType" to pack.taskType.toString()
                )
            )
        )
        // A failed call and a success without data.groupId both yield "", so callers must treat an
        // empty id as no group.
        if (!Net.isSuccess(json)) return@withContext ""
        json?.optJSONObject("data")?.optString("groupId").orEmpty()
    }

    suspend fun editGroupName(groupId: String, groupName: String): JSONObject? = withContext(Dispatchers.IO) {
        Net.parseRetrofitJson(api.editGroupName(mapOf("groupId" to groupId, "groupName" to groupName)))
    }

    suspend fun getGroupInfo(groupId: String): JSONArray = withContext(Dispatchers.IO) {
        // The groupIds key is sent with a single id.
        val json = Net.parseRetrofitJson(api.getGroupInfo(mapOf("groupIds" to groupId)))
        // Failure and missing data both give an empty array, so callers cannot tell them apart.
        if (!Net.isSuccess(json)) return@withContext JSONArray()
        json?.optJSONArray("data") ?: JSONArray()
    }

    /**
     * Blocks the calling thread, so it must not run on the main thread.
     */
    @WorkerThread
    fun getGroupInfoBlocking(groupId: String): JSONArray {
        val json = Net.parseRetrofitJson(api.getGroupInfo(mapOf("groupIds" to groupId)))
        if (!Net.isSuccess(json)) return JSONArray()
        return json?.optJSONArray("data") ?: JSONArray()
    }

    suspend fun getGroupInfoByTask(task: Task): JSONObject? = withContext(Dispatchers.IO) {
        Net.parseRetrofitJson(
            api.getGroupInfoByTask(
                mapOf(
                    "groupName" to task.taskName,
                    "taskId" to task.taskId.toString(),
                    "taskType" to task.taskType.toString()
                )
            )
        )
    }

    suspend fun getGroupMember(groupId: String): JSONObject? = withContext(Dispatchers.IO) {
        Net.parseRetrofitJson(api.listUserInfo(mapOf("groupId" to groupId)))
    }

    suspend fun getGroupMemberV2(groupId: String): JSONObject? = withContext(Dispatchers.IO) {
        Net.parseRetrofitJson(api.listUserInfoV2(mapOf("groupId" to groupId)))
    }

    suspend fun getToken(): JSONObject? = withContext(Dispatchers.IO) {
        Net.parseRetrofitJson(api.getToken())
    }

    suspend fun joinGroup(taskId: Long, taskType: Int, plIds: List<Long>): JSONObject? = withContext(Dispatchers.IO) {
        val payload = JSONObject().apply {
            // The group name is a fixed literal, not taken from the task.
            put("groupName", "群聊")
            put("taskId", taskId)
            put("taskType", taskType)
            put("plIds", JSONArray().apply {
                // An empty plIds list is sent as an empty JSON array.
                plIds.forEach { put(it) }
            })
        }
        // The synchronous post runs inside the IO context, so it does not block the caller's
        // thread.
        Net.postJsonSync(payload.toString(), "api/im/unite")
    }

    suspend fun listPhotosByActionId(actionId: Long): JSONObject? = withContext(Dispatchers.IO) {
        Net.parseRetrofitJson(api.listPhotosByActionId(actionId))
    }

    suspend fun quitGroupByPl(groupId: String, plId: Long): JSONObject? = withContext(Dispatchers.IO) {
        // Numeric ids go into the form map as strings.
        Net.parseRetrofitJson(api.quitGroupByPl(mapOf("groupId" to groupId, "plId" to plId.toString())))
    }

    suspend fun quitGroupByUser(groupId: String, userId: Long): JSONObject? = withContext(Dispatchers.IO) {
        Net.parseRetrofitJson(api.quitGroupByUser(mapOf("groupId" to groupId, "userId" to userId.toString())))
    }
}
