/*
 * Looks up task members and company friends using a local DAO and network calls, running most
 * requests on Dispatchers.IO. Lookups by phone or by user id both go through requestMemberByPhone,
 * which parses the response's data field into a Member and sets the task fields on it. loadFriends
 * turns each element of the employee list into a Friend with a default avatar and a pinyin
 * initial, then sorts the friends by that initial.
 */
package app.mars.search

import com.google.gson.GsonBuilder
import com.mj.app.galrotor.common.bean.Friend
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task
import app.network.Net
import app.report.util.ReportJsonUtils
import app.report.util.pinyin.PinyinHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

open class MemberModelImp : TaskBaseModeImp(), MemberRepository {

    override fun getTaskMembers(task: Task): List<Member> =
        memberDao.listByTask(task).toList()

    override suspend fun findTaskMember(task: Task, phone: String, name: String): Member? =
        withContext(Dispatchers.IO) {
            requestMemberByPhone(task.taskId, task.taskType, phone, name, "")
        }

    override suspend fun countMembers(taskId: Long, taskType: Int): Int =
        withContext(Dispatchers.IO) {
            val json = memberNet().getSelfTaskAuthority(taskId, taskType)
            // Authority 1 is the fallback when the request fails or has no data
            if (!Net.isSuccess(json)) return@withContext 1
            // Even when the request succeeds, a missing data object or plAuthority key also gives
            // 1.
            json?.optJSONObject("data")?.optInt("plAuthority", 1) ?: 1
        }

    override suspend fun buildMemberPayload(member: Member): JSONObject? =
        memberNet().delMember(member)

    override suspend fun fetchMember(taskId: Long, taskType: Int, userId: String): Member? =
        withContext(Dispatchers.IO) {
            requestMemberByPhone(taskId, taskType, "", "", userId)
        }

    override suspend fun checkMemberValid(member: Member): Boolean =
        withContext(Dispatchers.IO) {
            Net.isSuccess(memberNet().addMember(member))
        }

    override suspend fun loadFriends(): List<Friend> {
        val arrayList = ArrayList<Friend>()
        // A null response or a failed status returns an empty list.
        val json = memberNet().listSelfCompanyEmp() ?: return arrayList
        if (Net.isSuccess(json)) {
            val jSONArray = json.optJSONArray("data") ?: return arrayList
            val length = jSONArray.length()
            for (index in 0..<length) {
                val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create()
                val friend = gson.fromJson(jSONArray.optString(index), Friend::class.java)
                if (friend.headImg.isEmpty()) {
                    friend.headImg = "https://avatars.example/user.png"
                }
                // The initial is the first character of the name's pinyin, and the comparator
                // sorts on this one-character string.
                friend.initials = PinyinHelper.toPinyin(friend.name)[0].toString()
                arrayList.add(friend)
            }
        }
        // Lists with zero or one friend are returned unsorted.
        if (arrayList.size > 1) {
            arrayList.sortWith(FriendInitialsComparator())
        }
        return arrayList
    }

    override suspend fun buildMemberRequest(member: Member): JSONObject? =
        memberNet().updateMember(member)

    open suspend fun requestMemberByPhone(taskId: Long, taskType: Int, phoneNumber: String, name: String, userId: String): Member? =
        withContext(Dispatchers.IO) {
            val json = memberNet().getUserByPhoneAndCurrentUserAuthority(taskId, taskType, phoneNumber, name, userId) ?: return@withContext null
            if (!ReportJsonUtils.isSuccess(json)) return@withContext null
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create()
            val member = gson.fromJson(json.optString("data"), Member::class.java)
            member.taskId = taskId
            member.taskType = taskType
            // The phone is overwritten with the argument, so fetchMember, which passes an empty
            // phone, returns a member with an empty phone.
            member.phone = phoneNumber
            member
        }

    private class FriendInitialsComparator : Comparator<Friend> {
        override fun compare(
            o1: Friend,
            o2: Friend
        ): Int {
            // compareValues orders a null initial before any non-null one.
            return compareValues(o1.initials, o2.initials)
        }
    }
}
