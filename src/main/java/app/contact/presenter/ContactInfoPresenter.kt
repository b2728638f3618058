/*
 * Fills the contact info screen from the sticky "Contact.Friend" event. onCreate observes that
 * event on the main dispatcher, hands each Friend to the view and binds the chat button to open a
 * private chat with that friend.
 */
package app.contact.presenter

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.chat.nav.ImNavigation
import app.contact.model.ContactModel
import app.contact.model.ContactModelContract
import app.contact.view.ContactInfoView
import app.member.presenter.ReportPresenter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.galrotor.common.bean.Friend
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactInfoPresenter(private val view:ContactInfoView) : ReportPresenter(view), ContactInfoContract {
    private val model: ContactModelContract =
        ContactModel()

    override suspend fun onCreate(bundle: Bundle?) {
        withContext(Dispatchers.Main){
            // The observer is tied to the view's activity lifecycle. Sticky observation also
            // delivers a Friend that was posted before this screen subscribed.
            LiveEventBus.get("Contact.Friend", Friend::class.java).observeSticky(view.activity, Observer {
                view.setData(friend = it)
                // The listener is bound again for every Friend received, so the button opens a
                // chat with the latest one.
                view.setOnToChatClickListener {
                    ImNavigation.instance.goChat(view.activity, it.userId, MarsImConversation.PRIVATE)
                }
            })

        }
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}


    override fun onDestroy() {}

    override fun finish() {}


}
