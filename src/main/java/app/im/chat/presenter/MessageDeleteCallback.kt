/*
 * When invoked, hands its stored message and conversation to MarsImHelper.instance.sendMessage2
 * and reports no result back.
 */
package app.im.chat.presenter

import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.bean.im.MarsMessage
import app.data.im.MarsImHelper

class MessageDeleteCallback(private val message: MarsMessage, private val conversation: MarsImConversation) : () -> Unit {


    override fun invoke() {
        deleteMessage()
    }

    private fun deleteMessage() {
        MarsImHelper.instance.sendMessage2(message, conversation)
    }
}
