/*
 * Holds one locally stored IM conversation as an ObjectBox entity. It mirrors the last message's
 * content, sender and timing, together with task links and unread counts. conversationType keeps
 * the Rong IM conversation type's int value, and the companion constants expose those values so
 * the type can be compared without the SDK enum.
 */
package com.mj.app.galrotor.common.bean.im

import io.objectbox.annotation.Entity
import io.rong.imlib.model.Conversation

@Entity
class MarsImConversation {
    /**
     * ObjectBox uses this Long as the entity id; while it is 0 the object counts as new and gets
     * an id when it is put.
     */
    var id: Long = 0L
    var targetId: String = ""//会话ID
    var conversationTitle: String = ""//会话标题
    var conversationType: Int = PRIVATE //会话类型
    var isTop: Boolean = false //是否置顶
    var latestContent: String = ""//最新消息内容
    var latestMessageId: String = ""//最后一条消息的服务器ID
    var objectName: String = ""//最后一条消息的名称(如 RC:TxtMsg)
    var portraitUrl: String = ""//会话图像 URL
    var sendId: String = ""//最后一条消息发送者 ID
    var sendName: String = ""//最后一条消息发送者 name
    var sendHeadImg: String = ""//最后一条消息发送者 头像
    var permission: Int = 1//会话消息阅读权限，0：会话双方可读，该权限用于系统消息。
    var taskId: Long = 0L//任务ID
    var plId: Long = 0L//PLID
    var taskType: Int = 0//任务类型
    var receivedTime: Long = 0L//最后一条消息接收时间
    var sendTime: Long = 0L//最后一条消息发送时间
    var mentionedCount: Int = 0//@消息数量
    var unreadMessageCount: Int = 0//未读消息数量
    var extra: String = ""//附加参数
    var belongUid: String = ""//APP登陆用户ID

    /**
     * True only for GROUP; DISCUSSION and the other multi-party types give false.
     */
    val isGroup: Boolean get() = conversationType == GROUP

    companion object {
        val PRIVATE = Conversation.ConversationType.PRIVATE.value
        val GROUP = Conversation.ConversationType.GROUP.value
        val DISCUSSION = Conversation.ConversationType.DISCUSSION.value
        val SYSTEM = Conversation.ConversationType.SYSTEM.value
        val APP_PUBLIC_SERVICE = Conversation.ConversationType.APP_PUBLIC_SERVICE.value
        val PUSH_SERVICE = Conversation.ConversationType.PUSH_SERVICE.value
        val RTC_ROOM = Conversation.ConversationType.RTC_ROOM.value
    }
}
