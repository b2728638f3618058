/*
 * Screen contract that takes a Friend to show and a chat-click callback.
 */
package app.contact.view

import app.ui.base.BaseView
import com.mj.app.galrotor.common.bean.Friend

interface ContactInfoView: BaseView {


    fun setData(friend: Friend)

    fun setOnToChatClickListener(listener:()-> Unit)
}
