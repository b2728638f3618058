/*
 * Wraps a Boolean result callback: when invoked it stores the status under the conversation's
 * targetId, whether the result is true or false, then passes the result on.
 */
package app.im.chat.presenter

import com.mj.app.galrotor.common.bean.im.MarsConversationNotifyStatus
import com.mj.app.galrotor.common.bean.im.MarsImConversation

class NotifyStatusCallback(private val conversation: MarsImConversation, private val status: MarsConversationNotifyStatus, private val call: (Boolean) -> Unit) :
    (Boolean) -> Unit {


    override fun invoke(it: Boolean) {
        saveAndNotify(it)
    }

    private fun saveAndNotify(it: Boolean) {
        MarsConversationNotifyStatus.saveNotify(conversation.targetId, status)
        call.invoke(it)
    }
}
