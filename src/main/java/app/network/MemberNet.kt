/*
 * Exposes suspend functions for managing task members. Each runs its blocking request on
 * Dispatchers.IO and returns the parsed JSON or null. Reads and removal go through MemberApi query
 * maps parsed by Net.parseRetrofitJson. Adding and updating serialize a Member to JSON and post it
 * to a path with Net.postJsonSync.
 */
package app.network

import app.util.AppUtils
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MemberNet{
    private val service: MemberApi by lazy {
        Net.createService(MemberApi::class.java)
    }
    //==============================================================================API

    suspend fun addMember(member:Member):JSONObject? {
        return  withContext(Dispatchers.IO) {
            // Posts the whole Member as a JSON body rather than a query map, to a path that is not
            // declared in MemberApi.
            Net.postJsonSync(AppUtils.toJson(member), "api/sysUserTask/addUserTaskRel")
        }
    }

    suspend fun delMember(member: Member): JSONObject? {
        return withContext(Dispatchers.IO) {
            // The relation is identified by task id, task type and user id, each turned into text
            // because MemberApi takes a Map<String, String>.
            Net.parseRetrofitJson(service.delMember(mapOf("taskId" to member.taskId.toString(),
                "taskType" to member.taskType.toString(),
                "userId" to member.userId.toString())))
        }
    }

    /**
     * taskId and taskType together select the task; both are converted to strings for the query
     * map.
     */
    suspend fun getSelfTaskAuthority(taskId: Long, taskType: Int): JSONObject? {
        return withContext(Dispatchers.IO) {
            Net.parseRetrofitJson(
                service.getSelfTaskAuthority(
                    mapOf(
                        "taskId" to taskId.toString(),
                        "taskType" to taskType.toString()
                    )
                )
            )
        }
    }

    /**
     * The code argument is sent under the query name areaCode next to phone, and userId is passed
     * through unchanged.
     */
    suspend fun getUserByPhoneAndCurrentUserAuthority(taskId: Long, taskType: Int, phone:String,code:String,userId:String) :JSONObject?{
        return withContext(Dispatchers.IO) {
            Net.parseRetrofitJson(
                service.getUserByPhoneAndCurrentUserAuthority(
                    mapOf(
                        "taskId" to taskId.toString(),
                        "taskType" to taskType.toString(),
                        "phone" to phone,
                        "areaCode" to code,
                        "userId" to userId
                    )
                )
            )
        }
    }

    suspend fun listMember(task: Task ):JSONObject? {
       return withContext(Dispatchers.IO) {
           // Only the task's id and type are sent, so the other fields of the Task have no effect
           // on the result.
           Net.parseRetrofitJson(service.listMember(mapOf("taskId" to task.taskId.toString(),
               "taskType" to task.taskType.toString())))
       }
    }

    suspend fun listSelfCompanyEmp():JSONObject? {
        return withContext(Dispatchers.IO) {
            Net.parseRetrofitJson(service.listSelfCompanyEmp())
        }
    }

    /**
     * Same JSON post as addMember, sent to the update path instead.
     */
    suspend fun updateMember(member: Member): JSONObject? {
        return withContext(Dispatchers.IO) {
            Net.postJsonSync(
                AppUtils.toJson(member), "api/sysUserTask/updateUserTaskRel"
            )
        }
    }

}
