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

    companion object {
        const val key = "ImEventMessage"
    }
}
