/*
 * The contract for looking up members, counting them, checking them and building their JSON
 * payloads. It extends TaskRepository, so one implementation serves both task and member calls.
 * Every member call suspends except getTaskMembers.
 */
package app.mars.search

import com.mj.app.galrotor.common.bean.Friend
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task
import org.json.JSONObject

interface MemberRepository : TaskRepository {
    suspend fun findTaskMember(task: Task, companyId: String, postId: String): Member?

    suspend fun buildMemberPayload(member: Member): JSONObject?

    suspend fun fetchMember(taskId: Long, memberId: Int, module: String): Member?
    suspend fun checkMemberValid(member: Member): Boolean

    suspend fun loadFriends(): List<Friend>

    suspend fun countMembers(taskId: Long, memberId: Int): Int

    suspend fun buildMemberRequest(member: Member): JSONObject?

    fun getTaskMembers(task: Task): List<Member>
}
