package app.data.im

import app.cache.sync.ImMessageSql
import app.galrotor.model.OssModel
import app.network.Net
import app.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.im.ImEventMessage
import com.mj.app.galrotor.common.bean.im.MarsConversationNotifyStatus
import com.mj.app.galrotor.common.bean.im.MarsFileMessage
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.bean.im.MarsImageMessage
import com.mj.app.galrotor.common.bean.im.MarsLinkNtfMessage
import com.mj.app.galrotor.common.bean.im.MarsMediaNftMessage
import com.mj.app.galrotor.common.bean.im.MarsMessage
import com.mj.app.galrotor.common.bean.im.MarsSystemNtfMessage
import com.mj.app.galrotor.common.bean.im.MarsTextMessage
import com.mj.app.galrotor.common.bean.im.MarsVoiceMessage
import com.mj.app.galrotor.common.bean.message.DefaultMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The app's IM helper. It starts the Rong client (the app's message types, ImReceiveMessageListener,
 * the connection with the token of api/im/getToken) and runs the chat's calls on it: conversations,
 * unread counts, history, send, recall, delete, do-not-disturb; sent messages are kept in the
 * ObjectBox cache (ImMessageSql). Group members, info, creation and renaming go through IMNet.
 */
object MarsImHelper {

    /** The object itself, for callers that write MarsImHelper.instance. */
    val instance = this

    /** A page of conversations, and of history messages. */
    private const val CONVERSATION_PAGE = 10
    private const val HISTORY_PAGE = 20

    private val client: RongIMClient get() = RongIMClient.getInstance()
    private val remoteApi by lazy { IMNet() }
    private val messageStore by lazy { ImMessageSql() }
    private val receiveListener by lazy { ImReceiveMessageListener() }
    private var started = false

    /** Target id of the conversation on screen, "" when none. */
    private var currentConversationPath = ""

    /** Gets the total unread count whenever it changes here (a message received, a conversation read). */
    var totalUnreadCount2: (Int) -> Unit = { }

    /** Starts the client and, when a user is logged in, connects it. */
    fun init() {
        start()
        if (AppUtils.isLoggedIn()) GlobalScope.launch(Dispatchers.IO) { connect() }
    }

    @Synchronized
    private fun start() {
        if (started) return
        RongIMClient.init(MarsApplication.getContext())
        listOf(
            MarsTextMessage::class.java, MarsImageMessage::class.java, MarsFileMessage::class.java,
            MarsVoiceMessage::class.java, MarsLinkNtfMessage::class.java, MarsMediaNftMessage::class.java,
            MarsSystemNtfMessage::class.java
        ).forEach { RongIMClient.registerMessageType(it) }
        RongIMClient.addOnReceiveMessageListener(receiveListener)
        RongIMClient.addOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                if (left == 0) unreadChanged()
                return true
            }
        })
        started = true
    }

    /** Connects the logged-in user with the IM token from the backend; true when connected. */
    suspend fun connect(): Boolean {
        start()
        if (client.currentConnectionStatus == RongIMClient.ConnectionStatus.CONNECTED) return true
        if (!AppUtils.isLoggedIn()) return false
        val json = remoteApi.getToken()
        if (!Net.isSuccess(json)) return false
        val token = json?.optJSONObject("data")?.optString("token").orEmpty()
        return suspendCoroutine { cont ->
            RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
                override fun onSuccess(userId: String) = cont.resume(true)
                override fun onError(errorCode: RongIMClient.ErrorCode) = cont.resume(false)
            })
        }
    }

    /** Disconnects on logout; no conversation stays on screen. */
    fun logout2() {
        client.logout()
        setCurrentConversation("")
    }

    /** A page of conversations, newest first, whose last message was sent before time (0: the newest). */
    suspend fun getConversationListByPage(time: Long): List<Conversation> = suspendCoroutine { cont ->
        client.getConversationListByPage(result(cont, emptyList()), time, CONVERSATION_PAGE)
    }

    /** The client's conversation, or null when it has none. */
    suspend fun getConversation2(targetId: String, type: Int): Conversation? = suspendCoroutine { cont ->
        client.getConversation(Conversation.ConversationType.setValue(type), targetId, result(cont, null))
    }

    fun getTotalUnreadCount2(callback: (Int) -> Unit) {
        client.getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(t: Int) = callback(t)
            override fun onError(errorCode: RongIMClient.ErrorCode) = callback(0)
        })
    }

    /** Hands the new total on to totalUnreadCount2 and posts SetUnread, on which the messages tab reloads its rows. */
    private fun unreadChanged() = getTotalUnreadCount2 {
        totalUnreadCount2(it)
        MarsEventBus.post(DefaultMessage(DefaultMessage.Action.SetUnread, it))
    }

    /** Unread messages of a group chat; 0 without a group. */
    suspend fun getUnreadCount(groupId: String?): Int {
        if (groupId.isNullOrBlank()) return 0
        return suspendCoroutine { cont ->
            client.getUnreadCount(Conversation.ConversationType.GROUP, groupId, result(cont, 0))
        }
    }

    /** Up to 20 kept messages older than the message id offset (-1: from the newest), newest first. */
    fun getHistoryMessages2(targetId: String, conversationType: Int, offset: Int, callback: (List<Message>) -> Unit) {
        client.getHistoryMessages(
            Conversation.ConversationType.setValue(conversationType), targetId, offset, HISTORY_PAGE, listCallback(callback)
        )
    }

    /** Up to 20 messages of the server's history sent before time (0: from the newest), newest first. */
    fun getRemoteHistoryMessages2(targetId: String, conversationType: Int, time: Long, callback: (List<Message>) -> Unit) {
        client.getRemoteHistoryMessages(
            Conversation.ConversationType.setValue(conversationType), targetId, time, HISTORY_PAGE, listCallback(callback)
        )
    }

    /**
     * Sends a message of the chat. A file, image or voice message first uploads its local file
     * (cache) to OSS under its content key. The message is kept in the cache as sent, then as a
     * success (with the client's ids) or a failure; each step is posted as an ImEventMessage.
     */
    fun sendMessage2(message: MarsMessage, conversation: MarsImConversation) {
        GlobalScope.launch(Dispatchers.IO) {
            val localUid = message.uId
            updateStatus(message, MarsMessage.Status.SENT)
            val file = message.cache?.takeIf { it.isNotBlank() }?.let { File(it) }
            val uploaded = !MarsMessage.Type.getType(message.messageType).hasFile ||
                (file != null && file.exists() && OssModel.uploadReportFile(file, message.content) == true)
            if (!uploaded || !connect()) {
                updateStatus(message, MarsMessage.Status.FAIL)
                return@launch
            }
            client.sendMessage(MessageConverter.toRongMessage(message, conversation), object : RongIMClient.SendMessageCallback() {
                override fun onSuccess(sent: Message) {
                    messageStore.deleteByTarget(localUid)
                    message.messageId = sent.messageId
                    message.uId = sent.uId
                    message.sentTime = sent.sentTime
                    updateStatus(message, MarsMessage.Status.SUCCESS)
                }

                override fun onError(sent: Message, errorCode: RongIMClient.ErrorCode) {
                    message.messageId = sent.messageId
                    updateStatus(message, MarsMessage.Status.FAIL)
                }
            })
        }
    }

    private fun updateStatus(message: MarsMessage, status: MarsMessage.Status) {
        message.status = status.value
        messageStore.saveMessage(message)
        LiveEventBus.get(ImEventMessage.key, ImEventMessage::class.java)
            .post(ImEventMessage(ImEventMessage.Action.SendMessage, message, status.value))
    }

    /** Recalls a sent message; call gets whether it was recalled. */
    fun recallMessage2(message: MarsMessage, conversation: MarsImConversation, call: (Boolean) -> Unit) {
        client.recallMessage(
            MessageConverter.toRongMessage(message, conversation),
            object : RongIMClient.ResultCallback<RecallNotificationMessage>() {
                override fun onSuccess(t: RecallNotificationMessage) = call(true)
                override fun onError(errorCode: RongIMClient.ErrorCode) = call(false)
            })
    }

    /** Deletes the message from the client; call gets whether it was deleted. */
    fun deleteMessage(message: MarsMessage, call: (Boolean) -> Unit) {
        client.deleteMessages(intArrayOf(message.messageId ?: -1), object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(t: Boolean) = call(t)
            override fun onError(errorCode: RongIMClient.ErrorCode) = call(false)
        })
    }

    /** Marks the conversation read, then reports the new total to totalUnreadCount2; call gets whether it was marked. */
    fun clearUnread(targetId: String, type: Int, call: (Boolean) -> Unit = {}) {
        client.clearMessagesUnreadStatus(
            Conversation.ConversationType.setValue(type), targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    unreadChanged()
                    call(t)
                }
                override fun onError(errorCode: RongIMClient.ErrorCode) = call(false)
            })
    }

    /**
     * Sets the conversation on screen ("" on leaving it): the receive listener raises no
     * notification for it, and getCurrentConversationPath reports it.
     */
    fun setCurrentConversation(targetId: String) {
        currentConversationPath = targetId
        receiveListener.setCurrentTargetId(targetId)
    }

    fun getCurrentConversationPath(): String = currentConversationPath

    /** Sets the conversation's do-not-disturb status on the client; call gets whether it was set. */
    fun updateNotifyStatus(conversation: MarsImConversation, status: MarsConversationNotifyStatus, call: (Boolean) -> Unit) {
        val rongStatus = if (status == MarsConversationNotifyStatus.DO_NOT_DISTURB)
            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        else
            Conversation.ConversationNotificationStatus.NOTIFY
        client.setConversationNotificationStatus(
            Conversation.ConversationType.setValue(conversation.conversationType), conversation.targetId, rongStatus,
            object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                override fun onSuccess(t: Conversation.ConversationNotificationStatus) = call(true)
                override fun onError(errorCode: RongIMClient.ErrorCode) = call(false)
            })
    }

    /** The conversations set to do-not-disturb. */
    suspend fun getBlockedConversations(): List<Conversation> = suspendCoroutine { cont ->
        client.getBlockedConversationList(result(cont, emptyList()))
    }

    suspend fun getGroupMember(targetId: String): JSONObject? = remoteApi.getGroupMember(targetId)

    suspend fun getGroupMemberV2(targetId: String): JSONObject? = remoteApi.getGroupMemberV2(targetId)

    /** The groups of these ids, each as its name keyed to its id. */
    suspend fun getGroupInfo(groupIds: List<String>): List<MarsValue> {
        val array = remoteApi.getGroupInfo(groupIds.joinToString(","))
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
            .map { MarsValue(it.optString("groupName"), it.optString("groupId")) }
    }

    /** Creates the packing list's chat group; its id, "" on failure. The list keeps the id. */
    suspend fun createGroup(name: String, pack: TaskPackList): String =
        remoteApi.createGroup(name, pack).also { if (it.isNotEmpty()) pack.groupId = it }

    /** Renames the group; the backend's answer. */
    suspend fun fetchJson(groupName: String, groupId: String): JSONObject? = remoteApi.editGroupName(groupId, groupName)

    private fun <T> result(cont: kotlin.coroutines.Continuation<T>, fallback: T) = object : RongIMClient.ResultCallback<T>() {
        override fun onSuccess(t: T) = cont.resume(t)
        override fun onError(errorCode: RongIMClient.ErrorCode) = cont.resume(fallback)
    }

    private fun listCallback(callback: (List<Message>) -> Unit) = object : RongIMClient.ResultCallback<List<Message>>() {
        override fun onSuccess(t: List<Message>) = callback(t)
        override fun onError(errorCode: RongIMClient.ErrorCode) = callback(emptyList())
    }
}
