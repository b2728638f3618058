/*
 * Wraps LpsApi and returns org.json results. Most methods switch to Dispatchers.IO, call an
 * endpoint, and pass the Call to a Net parse helper. Saving and updating a group serialize the
 * LpsGroup to JSON and post it through Net.postJsonSync. The two stowage-rate methods are not
 * suspending and run on whatever thread calls them.
 */
package app.lps.net

import app.network.Net
import app.util.AppUtils
import com.mj.app.galrotor.lps.bean.LpsGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class LpsNet{
    /**
     * Kotlin's default lazy is synchronized, so the service is built once on first access to api
     * and shared by all later calls.
     */
    private val apiLazy = lazy {
        Net.createService(LpsApi::class.java)
    }

    val api  get() = apiLazy.value

//组的保存
    suspend fun addGroup(group: LpsGroup): JSONObject?=withContext(Dispatchers.IO){
        val json=JSONObject(AppUtils.instance.toJson(group))
        // Overwrites whatever the serialized bean put under these keys with the timestamp fields
        // the server reads.
        json.put("groupStartTime",group.groupStartTimeStamp)
        json.put("groupEndTime",group.groupEndTimeStamp)
        Net.postJsonSync(json.toString(),"task/lps/addGroup")
    }

//组的删除
    suspend fun delGroup(groupId:Long):JSONObject?=withContext(Dispatchers.IO) {
        // delGroup's QueryMap is typed String to String, so the id is sent as text; the other
        // endpoints take Long values.
        val map = hashMapOf("groupId" to groupId.toString())
        Net.parseRetrofitJson(api.delGroup(map))
    }


//获取组信息
    suspend fun getGroup(taskId: Long): JSONArray ?=  withContext(Dispatchers.IO) {
        val map = hashMapOf("taskId" to taskId, )
            Net.parseRetrofitArray(api.getGroup(map))
    }

//获得托盘信息
    suspend fun getPackListInfo(taskId: Long,taskType:Int): JSONObject ?=  withContext(Dispatchers.IO) {
        // taskType is widened to Long because the query map is typed Map of String to Long.
        val map = hashMapOf("taskId" to taskId, "taskType" to taskType.toLong())
        Net.parseRetrofitJson(api.listPl(map))
    }


//获取板结信息
    suspend fun getPlEvlelinData(taskId: Long,dataType:Int): JSONObject ?=  withContext(Dispatchers.IO) {
        val map = hashMapOf("taskId" to taskId, "dataType" to dataType.toLong())
        Net.parseRetrofitJson(api.getPlEvlelinData(map))
    }

//获取积载率信息
        fun getEvlelinData(taskId: Long): JSONArray ? {
        val map = hashMapOf("taskId" to taskId )
        return Net.parseRetrofitArray(api.getEvlelinData(map))
        }
//获取组的积载率
    fun getGroupEvlelin(group: LpsGroup): JSONObject? {
                // Same endpoint as getEvlelinData, narrowed by groupId and parsed as an object,
                // not an array.
                val rs = api.getEvlelinData(
                        hashMapOf( "taskId" to  group.taskId,
                                "groupId" to group.groupId))
                return Net.parseRetrofitJson(rs)
            }
//获取计时信息
    suspend fun getTimeLog(taskId: Long): JSONArray ?=withContext(Dispatchers.IO) {
        val map = mapOf("taskId" to taskId, )
        Net.parseRetrofitArray(api.getTimeLog(map))
    }
//更新组信息
    suspend fun updateGroup(group: LpsGroup): JSONObject ?=  withContext(Dispatchers.IO) {
        val json=JSONObject(AppUtils.instance.toJson(group))
        json.put("groupStartTime",group.groupStartTimeStamp)
        json.put("groupEndTime",group.groupEndTimeStamp)
        // A null reply becomes an empty JSONObject, so updateGroup, unlike addGroup, never returns
        // null.
        Net.postJsonSync(json.toString(),"task/lps/updateGroup")?:return@withContext JSONObject()
    }
}
