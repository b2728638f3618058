/*
 * Recalls a message, refusing ones older than two minutes and asking for confirmation first; on
 * success the list item is redrawn as recalled.
 */
package app.im.chat.presenter

import app.common.util.ResUtils
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.im.MarsMessage

/**
 * 撤回消息协程
 *
 * @param message 要撤回的消息对象
 */
suspend fun IMChatPresenter.recallCoroutine(message: MarsMessage) {
    // 1000 * 60 * 2 is 120000 ms, so a message sent 121 s ago only shows a tip and stops.
    if (System.currentTimeMillis() - message.sentTime > 1000 * 60 * 2) {
        AlertUtil.dialogUtils.showTip(view.activity, "无法撤回超过2分钟的消息") {

        }
        return
    }
    val msg = ResUtils.getString(R.string.tip_sent_recall)
    AlertUtil.dialogUtils.showConfirm(view.activity, msg) { confirm ->
        if (confirm) {
            repository.recallMessage(message, conversation) {
                println("撤回消息了吗" + it)

                // The type is set to RECALL only when the repository reports true; on false the
                // list stays unchanged.
                if (it) {
                    view.startAsync {
                        message.messageTye = MarsMessage.Type.RECALL
                        adapter.updateMessage(message)
                    }
                }
            }
        }
    }

}
