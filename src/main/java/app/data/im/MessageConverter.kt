/*
 * Translates messages and conversations between RongIM SDK models and the app's Mars beans, and
 * builds notification text. For outgoing messages, toRongMessage writes a JSON extra holding the
 * sender name, avatar, role, the app's own extra, and a push title and content. toMarsMessage and
 * toMarsConversation decode the content JSON and read the same keys back from its "extra" string,
 * and ImReceiveMessageListener reads the push keys. Parse failures never throw; they give empty
 * JSON, so the fields fall back to optString and optInt defaults.
 */
package app.data.im

import android.net.Uri
import com.mj.app.galrotor.common.bean.im.MarsFileMessage
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.bean.im.MarsImageMessage
import com.mj.app.galrotor.common.bean.im.MarsMessage
import com.mj.app.galrotor.common.bean.im.MarsMessage.Type
import com.mj.app.galrotor.common.bean.im.MarsTextMessage
import com.mj.app.galrotor.common.bean.im.MarsVoiceMessage
import com.mj.app.galrotor.user.bean.User
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.RecallCommandMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage
import java.util.UUID
import org.json.JSONObject

/**
 * 消息转换助手
 */
object MessageConverter {

    /**
     * Formats text as "sender(title):body". File, image and voice messages show a bracketed label
     * instead of a body, task types give a fixed line, and CONTENT returns the content alone. For
     * example, a TEXT message from A in a conversation titled G with content hi gives "A(G):hi".
     */
    fun buildNotificationText(data: MarsMessage, conversation: MarsImConversation): String {
        return when (MarsMessage.Type.getType(data.messageType)) {
            Type.FILE ->
                "${data.sendName}(${conversation.conversationTitle}):[文件]"

            Type.TEXT ->
                "${data.sendName}(${conversation.conversationTitle}):${data.content}"

            Type.IMAGE ->
                "${data.sendName}(${conversation.conversationTitle}):[图片]"

            Type.VOICE ->
                "${data.sendName}(${conversation.conversationTitle}):[语音]"

            Type.TASK_NEW, Type.TASK_UPDATE -> "你有一条新任务动态"

            Type.CONTENT -> data.content

            else -> "${data.sendName}(${conversation.conversationTitle}):${data.content}"
        }
    }

    /**
     * The sender fields always come from User.getDefault(), not from data, so this method builds
     * messages sent by the current user.
     */
    fun toRongMessage(data: MarsMessage, conversation: MarsImConversation): Message {
        val user = User.getDefault()

        // 构造扩展
        val extraObj = JSONObject()
        extraObj.put("userName", user.name)
        extraObj.put("headImg", user.headImg)
        extraObj.put("role", data.permission)
        extraObj.put("extra", data.extra)

        // Stores the push title and text computed at send time. The receiver reads these first and
        // only falls back to looking up its own group data when pushTitle is missing.
        extraObj.put("pushTitle", conversation.conversationTitle)
        extraObj.put("pushContent", buildNotificationText(data, conversation))

        val extraString: String = extraObj.toString()

        var type = Type.getType(data.messageType)
        // FILE, VOICE, IMAGE and TEXT use the app's own message classes. Every other type is sent
        // as a plain SDK TextMessage that carries the same extra.
        val content: MessageContent = when (type) {
            Type.FILE -> MarsFileMessage.obtain(data.content).apply {
                this.setExtra(extraString)
            }

            Type.VOICE -> MarsVoiceMessage.obtain(data.content).apply {
                this.setExtra(extraString)
            }

            Type.IMAGE -> MarsImageMessage.obtain(data.content).apply {
                this.setExtra(extraString)
            }

            Type.TEXT -> MarsTextMessage.obtain(data.content).apply {
                this.setExtra(extraString)
            }

            else -> TextMessage.obtain(data.content).apply {
                this.setExtra(extraString)
            }
        }

        content.userInfo = UserInfo(user.userId, user.name, Uri.parse(""))

        val msg = Message.obtain(
            data.targetId,
            Conversation.ConversationType.setValue(data.conversationType),
            content
        )

        // The same extra string is set both on the content and on the Message itself.
        msg.extra = extraString

        // Only a message that already has a positive messageId keeps its stored id and uId.
        if (data.messageId > 0) {
            msg.messageId = data.messageId
            msg.uId = data.uId
        }

        return msg
    }


    /**
     * Any failure, including a null latestMessage when encode is called, leaves msgObj empty, so
     * the content and extra fields become empty strings and role becomes 0.
     */
    fun toMarsConversation(conversation: Conversation): MarsImConversation {
        var msgObj: JSONObject
        try {
            val data = conversation.latestMessage.encode()
            msgObj = JSONObject(String(data))
        } catch (e: Exception) {
            msgObj = JSONObject()
        }

        var extObj: JSONObject

        val extraString = msgObj.optString("extra")

        try {
            extObj = JSONObject(extraString)
        } catch (e: Exception) {
            extObj = JSONObject()
        }

        // A recalled latest message is reported as RECALL. Otherwise the type comes from the
        // conversation's objectName.
        val type = if (conversation.latestMessage is RecallNotificationMessage)
            Type.RECALL
        else
            Type.getType(conversation.objectName)

        var sendName = extObj.optString("userName")
        // The name from the extra wins. The SDK's userInfo name is used only when the extra has
        // none.
        if (sendName.isEmpty()) sendName = conversation.latestMessage?.userInfo?.name ?: ""

        val fm = MarsImConversation().apply {
            this.targetId = conversation.targetId
            // The title and the task and pl ids are not looked up here. They are set to an empty
            // title and -1 ids.
            this.conversationTitle = ""
            this.conversationType = conversation.conversationType.value
            this.latestContent = msgObj.optString("content")
            this.latestMessageId = conversation.latestMessageId.toString()
            this.objectName = type.objectName
            this.receivedTime = conversation.receivedTime
            this.mentionedCount = conversation.mentionedCount
            this.unreadMessageCount = conversation.unreadMessageCount
            this.isTop = conversation.isTop
            this.portraitUrl = conversation.portraitUrl ?: ""
            this.sendId = conversation.senderUserId ?: ""
            this.sendName = sendName
            this.sendHeadImg = extObj.optString("headImg")
            this.permission = extObj.optInt("role")
            this.extra = extObj.optString("extra")
            this.sendTime = conversation.sentTime
            this.taskId = -1
            this.taskType = -1
            this.plId = -1
            // Tags the conversation with the current user's id.
            this.belongUid = User.getDefault().userId
        }

        return fm
    }

    fun toMarsMessage(message: Message, status: Int = MarsMessage.Status.SUCCESS.value): MarsMessage {
        val type = Type.getType(message.objectName)

        // Gives every message an id even when the SDK provides none.
        var uId: String = if (message.uId == null) {
            UUID.randomUUID().toString()
        } else {
            message.uId
        }

        val data = MarsMessage(
            uId,
            message.messageId,
            message.targetId,
            message.senderUserId,
            message.conversationType.value,
            type,
            message.sentTime,
            false,
            status
        )

        when (type) {
            // For these types the content is not parsed. A recall command, or the notification a
            // recalled message became, changes the type; content and sender fields are not set here.
            Type.UNKNOWN, Type.RC_CMD, Type.RC_NTF -> {
                if (message.content is RecallCommandMessage || message.content is RecallNotificationMessage) {
                    data.messageTye = Type.RECALL
                }
            }

            else -> {
                var json: JSONObject
                try {
                    // Content that fails to encode or parse leaves content empty and the sender
                    // fields at their defaults, with role 0.
                    json = JSONObject(String(message.content.encode()))

                } catch (e: Exception) {
                    json = JSONObject()
                }
                val extraString = json.optString("extra")
                var extraObj: JSONObject
                try {
                    extraObj = JSONObject(extraString)
                } catch (e: Exception) {
                    extraObj = JSONObject()
                }

                data.content = json.optString("content")

                data.sendName = extraObj.optString("userName")
                data.sendHeadImg = extraObj.optString("headImg")
                data.permission = extraObj.optInt("role")
                data.extra = extraObj.optString("extra")
            }
        }
        System.out.println("转换消息：${message}")
        return data
    }
}
