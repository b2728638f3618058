/*
 * Backs the chat screen's data API with a local message store, a network client, the group cache
 * IMGroupModel and the IM client MarsImHelper. Message reads and image lists come from the local
 * store. Recall and delete go to the IM client first and change the local store only when its
 * callback reports success. Member lists and action photos arrive as JSON, are checked for success
 * and are parsed element by element, falling back to an empty list on failure.
 */
package app.im.chat.presenter

import app.cache.sync.IMGroupModel
import app.cache.sync.ImMessageSql
import app.data.im.IMNet
import app.data.im.MarsImHelper
import app.galrotor.model.OssModel
import app.mars.search.MemberModelImp
import app.report.util.ReportJsonUtils
import app.util.FileUtils
import app.util.AppUtils as JsonUtils
import app.report.util.isSuccess as success
import app.util.TaskScheduler
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.im.ImMediaNtfDto
import com.mj.app.galrotor.common.bean.im.MarsConversationNotifyStatus
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.bean.im.MarsMessage
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.user.bean.User
import org.json.JSONObject

@Suppress("DuplicatedCode")
class ImModeImpl : MemberModelImp(), ImModeApi {

    /**
     * Local message store used to load, list, rewrite recalled and remove deleted messages.
     */
    private val dataSource = ImMessageSql()
    private val remoteSource = IMNet()
    /**
     * Only forwards the conversation to IMGroupModel.updateTitle; no message or local record is
     * removed here.
     */
    fun removeConversation(conversation: MarsImConversation) {
        IMGroupModel.updateTitle(conversation)
    }

    override suspend fun getMessageListByTargetId(
        targetId: String, tId: Int, sendId: Int, limit: Int, freeze: Boolean, forward: Boolean
    ): MutableList<MarsMessage> {
        // A limit under 10 is raised to 10, so a limit of 3 loads up to 10 messages while 25 stays
        // 25.
        return dataSource.loadMessages(targetId, tId, sendId, limit.coerceAtLeast(10), freeze, forward).toMutableList()
    }

    override fun recallMessage(message: MarsMessage, conversation: MarsImConversation, call: (Boolean) -> Unit) {
        // Only messages sent by the current user can be recalled; for any other message the
        // callback gets false at once and the IM client is not called.
        if (message.sendId != User.default.userId) {
            call.invoke(false)
            return
        }
        MarsImHelper.instance.recallMessage2(message, conversation) {
            kotlin.run {
                // On success the message is retyped as RECALL and written back so the local copy
                // shows it recalled; the callback gets the client's result either way.
                if (it) {
                    message.messageTye = MarsMessage.Type.RECALL
                    dataSource.insertMessage(message)
                }
                call.invoke(it)
            }
        }
    }

    override suspend fun listPhotosByActionId(id: Long): List<ImMediaNtfDto> {
        val list = mutableListOf<ImMediaNtfDto>()
        // A null response, a failed status or a missing data array each yield an empty list.
        val json = remoteSource.listPhotosByActionId(id) ?: return list
        if (!ReportJsonUtils.isSuccess(json)) {
            return list
        }
        val arr = json.optJSONArray("data") ?: return list
        for (i in 0 until arr.length()) {
            var dto = JsonUtils.fromJson(arr.optString(i), ImMediaNtfDto::class.java)
            val mediaType: Int
            // A cover is derived only when the server sent none: videos get their first frame,
            // images a fixed 150 by 150 thumbnail.
            if (FileUtils.isVideoName(dto.path)) {
                if (dto.frontCover.isEmpty()) {
                    dto.frontCover = OssModel.getVideoFirst(dto.path)
                }
                mediaType = MediaType.OverallVideo.type
            } else {
                if (dto.frontCover.isEmpty()) {
                    dto.frontCover = OssModel.getMiniImage(dto.path, "fixed", 150, 150)
                }
                mediaType = MediaType.OverallImage.type
            }
            dto.mediaType = mediaType
            list.add(dto)
        }
        return list
    }

    /**
     * Marks the group read and clears the client's unread count for the given type; no messages
     * are deleted.
     */
    override fun clearHistory(targetId: String, type: Int) {
        IMGroupModel.markGroupRead(targetId)
        MarsImHelper.instance.clearUnread(targetId, type)
    }

    override fun deleteMessage(message: MarsMessage, call: (Boolean) -> Unit) {
        MarsImHelper.instance.deleteMessage(message) {
            if (it) {
                // The local copy, found by uId, is removed only after the client confirms
                // deletion.
                dataSource.deleteByTarget(message.uId)
            }
            call.invoke(it)
        }
    }

    override fun listImageContents(targetId: String): List<String> {
        return dataSource.listImageContents(targetId)
    }

    override suspend fun getAllGroupMemberByTargetId(targetId: String): List<Member> {
        val members = mutableListOf<Member>()
        // Uses the V2 member call; getGroupMemberByTargetId below parses the other call the same
        // way.
        val json: JSONObject = MarsImHelper.instance.getGroupMemberV2(targetId) ?: return members
        if (!success(json)) {
            return members
        }
        val arr = json.optJSONArray("data")
        arr?.run {
            for (i in 0 until this.length()) {
                val memberJson = this.optJSONObject(i)
                val member = JsonUtils.fromJson(memberJson.toString(), Member::class.java)
                members.add(member)
            }
        }
        return members
    }

    override fun deleteMessageAsync(message: MarsMessage, conversation: MarsImConversation) {
        TaskScheduler.schedule(MessageDeleteCallback(message, conversation))
    }

    /**
     * Schedules a MessageDeleteCallback only after the client deletes; on failure nothing is
     * scheduled and no result is reported.
     */
    override fun confirmDeleteMessage(message: MarsMessage, conversation: MarsImConversation) {
        MarsImHelper.instance.deleteMessage(message) {
            if (it) {
                deleteMessageAsync(message, conversation)
            }
        }
    }

    override suspend fun getConversation(targetId: String, type: Int): MarsImConversation {
        return IMGroupModel.findGroupById(targetId, type)
    }

    override suspend fun getGroupMemberByTargetId(targetId: String): List<Member> {
        val members = mutableListOf<Member>()
        val json: JSONObject = MarsImHelper.instance.getGroupMember(targetId) ?: return members
        if (!success(json)) {
            return members
        }
        val arr = json.optJSONArray("data")
        arr?.run {
            for (i in 0 until this.length()) {
                val memberJson = this.optJSONObject(i)
                val member = JsonUtils.fromJson(memberJson.toString(), Member::class.java)
                members.add(member)
            }
        }
        return members
    }

    fun getTaskPacks(task: Task, id: Long, targetId: String): List<TaskPackList> {
        return taskPackDao.findByGroup(task, id, targetId)
    }

    suspend fun joinPackLists(id: Long, type: Int, ids: List<Long>): JSONObject? {
        return remoteSource.joinGroup(id, type, ids)
    }

    suspend fun quitGroupByPackList(key: String, id: Long): JSONObject? {
        return remoteSource.quitGroupByPl(key, id)
    }

    suspend fun quitGroupByUser(key: String, id: Long): JSONObject? {
        return remoteSource.quitGroupByUser(key, id)
    }

    /**
     * NotifyStatusCallback saves the status locally whatever the client reports, then passes the
     * result to call.
     */
    fun saveNotifyStatus(conversation: MarsImConversation, status: MarsConversationNotifyStatus, call: (Boolean) -> Unit) {
        MarsImHelper.instance.updateNotifyStatus(conversation, status, NotifyStatusCallback(conversation, status, call))
    }

    override suspend fun refreshGroupMembers() {
        // Any value returned by getConversationList is dropped, so this acts only through what
        // that call updates.
        IMGroupModel.getConversationList(0, 10, true)
    }

    override fun setMessageReceiveListener() {
        MarsImHelper.init()
    }

    override fun markConversationAsRead(targetId: String, call: (Boolean) -> Unit) {
        // Local read state changes before the client call; unlike clearHistory, the type comes
        // from IMGroupModel.typeOf and call gets the client's result.
        IMGroupModel.markGroupRead(targetId)
        MarsImHelper.clearUnread(targetId, IMGroupModel.typeOf(targetId), call)
    }
}
