/*
 * Wraps the remote group and evaluation endpoints for a terminal or a group. Each request is built
 * from the caller's objects and sent either through the lazily created `api` service or through
 * `Net.postJson`. Every method except `getGroupEvlelin` switches to the IO dispatcher before
 * making the request. A null parse result is replaced with an empty `JSONObject` or `JSONArray`,
 * so callers get an empty value instead of null.
 */
package app.network

import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class VdsNet {
    /**
     * Built on first access and reused for every later call from this instance.
     */
    private  val api: VdsApi by lazy { Net.createService(VdsApi::class.java) }

    suspend fun addGroup(group: VdsGroupDo): JSONObject = withContext(Dispatchers.IO){
        // The group is serialized to JSON first, so the `put` calls below replace any
        // `groupStartTime` or `groupEndTime` keys that serialization produced.
        val g = JSONObject(AppUtils.instance.toJson(group))
        g.put("groupStartTime", group.groupStartTimeStamp)
        g.put("groupEndTime", group.groupEndTimeStamp)
        Net.postJson(g.toString(), "api/vds/addGroup") ?: return@withContext  JSONObject()
    }

    suspend fun delGroup(groupId:Long):JSONObject? = withContext(Dispatchers.IO){
        // Here the id is sent as a string, while most other methods put the terminal fields into
        // the map unconverted.
        Net.parseRetrofitJson(api.delGroup(hashMapOf("groupId" to groupId.toString()))) ?: JSONObject()
    }

    suspend fun getGroup(terminal: Terminal):JSONArray? = withContext(Dispatchers.IO){
        Net.parseRetrofitArray(api.getGroup(hashMapOf("taskId" to terminal.taskId.toString(),
            "terminalId" to terminal.terminalId.toString()))) ?: JSONArray()
    }

    suspend fun getPlEvlelinData(terminal: Terminal, dataType:Int):JSONObject? = withContext(Dispatchers.IO){
        Net.parseRetrofitJson(api.getPlEvlelinData(hashMapOf("taskId" to terminal.taskId,
            "dataType" to dataType.toLong(), "terminalId" to terminal.terminalId))) ?: JSONObject()
    }

    suspend fun getEvlelinData(terminal: Terminal):JSONArray? = withContext(Dispatchers.IO){
        Net.parseRetrofitArray(api.getEvlelinData(hashMapOf("taskId" to terminal.taskId,
            "portId" to terminal.portId, "terminalId" to terminal.terminalId))) ?: JSONArray()
    }

    /**
     * This is not suspending and has no `withContext`, so the request runs on the caller's thread.
     * It reuses the `getEvlelinData` endpoint with `groupId` in place of `portId` and parses the
     * reply as an object.
     */
    fun getGroupEvlelin(group: VdsGroupDo):JSONObject?{
        return Net.parseRetrofitJson(api.getEvlelinData(hashMapOf("taskId" to group.taskId,
            "terminalId" to group.terminalId, "groupId" to group.groupId))) ?: JSONObject()
    }

    suspend fun getTimeLog(terminal: Terminal):JSONArray? = withContext(Dispatchers.IO){
        return@withContext Net.parseRetrofitArray(api.getTimeStream(mapOf("taskId" to terminal.taskId,
            "terminalId" to terminal.terminalId))) ?: JSONArray()
    }

    suspend fun initEvlelinData(terminal: Terminal):JSONObject? = withContext(Dispatchers.IO){
        Net.parseRetrofitJson(api.initEvlelinData(hashMapOf("taskId" to terminal.taskId,
            "portId" to terminal.portId, "terminalId" to terminal.terminalId))) ?: JSONObject()
    }

    suspend fun startTask(terminal: Terminal):JSONObject? = withContext(Dispatchers.IO){
        return@withContext Net.parseRetrofitJson(api.startTask(hashMapOf("taskId" to terminal.taskId,
            "portId" to terminal.portId, "terminalId" to terminal.terminalId))) ?: JSONObject()
    }

    /**
     * Builds the body exactly as `addGroup` does and differs only in the endpoint path.
     */
    suspend fun updateGroup(group: VdsGroupDo):JSONObject = withContext(Dispatchers.IO){
        val g = JSONObject(AppUtils.instance.toJson(group))
        g.put("groupStartTime", group.groupStartTimeStamp)
        g.put("groupEndTime", group.groupEndTimeStamp)
        return@withContext Net.postJson(g.toString(), "api/vds/updateGroup")?: JSONObject()
    }
}
