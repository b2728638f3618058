package com.mj.app.galrotor.common.bean.im

/**
 * 事件消息
 */
data class ImEventMessage(
    val action: Action,
    val message: MarsMessage,
    val data: Any
) {
    /**
     * Codes and descriptions are private; callers can only compare the constants themselves.
     */
    enum class Action(private val action: Int, private val description: String) {
        SendMessage(3001, "发送消息"),
        RECALL(3002, "撤回消息"),
        LoadMore(3003, "加载更多")
    }

    /** The screen event this carries as its data, null for the actions above. */
    val code: Code? get() = data as? Code

    /** Events for the chat screen: group info changed, connection failed, a message it cannot show, the notification prompt. */
    enum class Code {
        GROUP_INFO,
        RONG_YUN_CONNECT_FAIL,
        MESSAGE_NOT_NORMAL,
        NT_NTF_OPEN_SHOW
    }

    companion object {
        const val key = "ImEventMessage"
    }
}
