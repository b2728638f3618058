/*
 * Adds live incoming messages to the open chat. Messages for other target ids return before
 * anything is launched. Unknown senders trigger a reload of the group members first. The list then
 * scrolls to position 0 and the conversation's history is cleared.
 */
package app.im.chat.presenter

import androidx.lifecycle.Observer
import app.ui.base.ActivityHost
import app.report.util.prefs.PrefsHelper
import com.mj.app.galrotor.common.bean.im.MarsMessage

class MessageObserver(
    private val outer: IMChatPresenter.OnCreateChatCoroutine
) : Observer<MarsMessage> {
    override fun onChanged(message: MarsMessage) {
        outer.presenter.run {
            // 如果当前会话id与消息的目标id相同，则更新消息
            if (message.targetId != conversation.targetId) {
                return@run
            }
            ActivityHost.LaunchDefaults.launch2(view) {

                // Reloading members before adding the message lets the adapter resolve the sender.
                if (!adapter.isMemberKnown(message.sendId)) {
                    adapter.updateMembers(repository.getAllGroupMemberByTargetId(conversation.targetId))
                }

                //获取是否展示系统通知
                if (message.getSendId() == "1") { //系统通知
                    // System messages from sender "1" are shown unless this per-target preference
                    // is false, and it defaults to true.
                    val showNtf = PrefsHelper.getBoolean("im_show_system_ntf${conversation.targetId}", true)
                    if (showNtf) {
                        adapter.addMessage(message)
                    }
                } else { //正常用户消息。必须显示
                    adapter.addMessage(message)
                }


                view.listScrollToPosition(0)

                repository.clearHistory(
                    conversation.targetId,
                    conversation.conversationType
                )
            }
        }
    }
}
