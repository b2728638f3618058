/*
 * Shows a friend's details screen. onCreate inflates the data-bound layout and makes the back
 * button finish the activity. The presenter is created with this activity as its ContactInfoView,
 * and getPresenter and presenter2 both return that same instance. setData binds a Friend and loads
 * its head image, and setOnToChatClickListener wires the to-chat view. Both of those methods read
 * the lateinit binding, so they only work after onCreate has assigned it.
 */
package com.mj.app.galrotor.contact

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Friend
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.ContactBaseActivity
import app.contact.presenter.ContactInfoContract
import app.contact.presenter.ContactInfoPresenter
import app.contact.view.ContactInfoView
import app.member.presenter.view.BaseView
import app.databinding.FriendInfoBase
import app.image.helper.ImageHelper
import app.lib.client.support.core.Bootstrap
import kotlinx.coroutines.Dispatchers

class FriendsInfoActivity : ContactBaseActivity(), ContactInfoView {

    private lateinit var binding: FriendInfoBase
    private val presenter: ContactInfoContract = ContactInfoPresenter(this)

    override fun getPresenter(): BaseView = presenter
    override val presenter2 get() = presenter
    override fun getViewTitle() = "好友详情"
    override fun getTaskType(): Int = TaskType.LAST.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.setup(this)
        // This assignment must happen before setData or setOnToChatClickListener runs, or reading
        // binding throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.contact_friend_info)
        binding.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    override fun setData(friend: Friend) {
        // Dispatches the view updates onto the main thread, even when setData is called from
        // another thread.
        launch(Dispatchers.Main) {
            binding.friend = friend
            ImageHelper.loadImageWithFade(binding.headImg, friend.headImg)
        }
    }

    /**
     * Runs the supplied call on each tap; setting it again replaces any earlier listener on the
     * same view.
     */
    inner class ToChatClickListener(val call: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View) {
            call()
        }
    }

    override fun setOnToChatClickListener(call: () -> Unit) {
        binding.toChat.setOnClickListener(ToChatClickListener(call))
    }

}
