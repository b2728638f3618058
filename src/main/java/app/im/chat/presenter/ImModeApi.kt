package app.im.chat.presenter

import app.mars.search.MemberRepository
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.im.ImMediaNtfDto
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.bean.im.MarsMessage

/**
 * Chat data operations for the presenter. Extending MemberRepository lets one object serve both
 * message and member lookups.
 */
interface ImModeApi : MemberRepository {
    /**
     * forward defaults to true. The implementation raises limit to at least 10.
     */
    suspend fun getMessageListByTargetId(
        targetId: String, tId: Int, sendId: Int, limit: Int, freeze: Boolean, forward: Boolean = true
    ): MutableList<MarsMessage>

    /**
     * call gets false when the message was not sent by the current user or the recall fails.
     */
    fun recallMessage(message: MarsMessage, conversation: MarsImConversation, call: (Boolean) -> Unit = {})

    suspend fun listPhotosByActionId(id: Long): List<ImMediaNtfDto>

    fun clearHistory(targetId: String, type: Int)

    fun deleteMessage(message: MarsMessage, call: (Boolean) -> Unit)

    fun listImageContents(targetId: String): List<String>

    suspend fun getAllGroupMemberByTargetId(targetId: String): List<Member>
    fun deleteMessageAsync(message: MarsMessage, conversation: MarsImConversation)
    fun confirmDeleteMessage(message: MarsMessage, conversation: MarsImConversation)
    suspend fun getConversation(targetId: String, type: Int): MarsImConversation
    suspend fun getGroupMemberByTargetId(targetId: String): List<Member>

    /** Brings the kept group records (names, task links) up to date from the backend. */
    suspend fun refreshGroupMembers()

    /** Starts the IM client with its receive listener, which stores and posts received messages. */
    fun setMessageReceiveListener()

    /** Marks the chat read here and on the IM client; call gets whether the client did. */
    fun markConversationAsRead(targetId: String, call: (Boolean) -> Unit)
}
