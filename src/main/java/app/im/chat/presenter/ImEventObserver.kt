/*
 * Reacts to IM events by running work through the presenter's view-bound launcher. Any send event
 * whose status is sent, success or fail triggers a refresh. A recall event marks the message as
 * recalled and hands it to the adapter. A load-more event calls loadMore(false).
 */
package app.im.chat.presenter

import androidx.lifecycle.Observer
import app.ui.base.ActivityHost
import com.mj.app.galrotor.common.bean.im.ImEventMessage
import com.mj.app.galrotor.common.bean.im.MarsMessage

class ImEventObserver(
    private val outer: IMChatPresenter.OnCreateChatCoroutine
) : Observer<ImEventMessage> {
    override fun onChanged(event: ImEventMessage) {
        outer.presenter.run {

            ActivityHost.LaunchDefaults.launch2(view) {
                when (event.action) {
                    ImEventMessage.Action.SendMessage -> {
                        val sendStatus = event.message.status
                        // A null status or any other value matches none of the three checks, so
                        // nothing refreshes.
                        if (sendStatus != null && sendStatus == MarsMessage.Status.SENT.value) {
                            refresh()
                        } else if (sendStatus != null && sendStatus == MarsMessage.Status.SUCCESS.value) {
                           refresh()
                        } else if (sendStatus != null && sendStatus == MarsMessage.Status.FAIL.value) {
                            refresh()

                        }
                    }

                    ImEventMessage.Action.RECALL -> {
                        //撤回消息
                        val newMessage = event.message
                        // The event's own message object is changed in place before the adapter
                        // gets it.
                        newMessage.setMessageTye(MarsMessage.Type.RECALL)
                        adapter.updateMessage(newMessage)

                    }

                    ImEventMessage.Action.LoadMore ->
                        loadMore(false)

                    else -> Unit
                }
            }
        }
    }
}
