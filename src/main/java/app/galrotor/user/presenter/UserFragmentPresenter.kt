/*
 * Loads the user's info into the view each time the fragment starts, and after activity creation
 * gives the view a menu adapter holding every UserMenu entry. Menu clicks are matched by position
 * against each entry's key to open a screen, show sharing or dial support.
 */
package app.galrotor.user.presenter

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.home.presenter2.BaseFragmentPresenter
import app.home.presenter2.BundleHandler
import app.home.view.MarsView
import app.report.task.listener.OnItemClickListener
import app.report.UserMode
import app.report.UserRemote
import app.ui.adapter2.UserMenuAdapter
import com.mj.app.galrotor.user.activity.SettingActivity
import com.mj.app.galrotor.user.activity.UserInfoActivity
import com.mj.app.galrotor.user.bean.UserMenu

class UserFragmentPresenter(private val iView: MarsView) : BaseFragmentPresenter(iView), BundleHandler {
    private val repository: UserRemote = UserMode()
    /**
     * Built lazily on first use in onActivityCreated, with the UserMenu values in declaration
     * order.
     */
    private val menuAdapter: UserMenuAdapter by lazy { UserMenuAdapter(UserMenu.values().toList()) }

    override suspend fun onStart() {
        super<BaseFragmentPresenter>.onStart()
        // Runs on every start, so the user info is fetched again whenever the fragment is shown.
        refresh()
    }

    override suspend fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        iView.setAdapterListener(menuAdapter)
        menuAdapter.setItemClickListener(UserMenuClickListener())
    }

    suspend fun refresh() {
        val userInfo = repository.getUserInfo()
        iView.showUser(userInfo)
    }

    inner class UserMenuClickListener : OnItemClickListener {
        override fun onItemClick(itemView: View, pos: Int) {
            // Positions are compared with each entry's key, so this works only while keys equal
            // list positions; a position matching no key does nothing.
            if (pos == UserMenu.UserInfo.key) {
                //用户信息
                iView.startActivityForResult2(UserInfoActivity::class.java, 701, Intent())
            } else if (pos == UserMenu.Invite.key) {
                iView.showShareDialog()
            } else if (pos == UserMenu.CustomerServer.key) {
                //联系客服
                iView.dialHotline("021-55550100")
            } else if (pos == UserMenu.Setting.key) {
                // Request code 702 tells the settings result apart from 701 for the info screen.
                iView.startActivityForResult2(SettingActivity::class.java, 702, Intent())
            }
        }
    }
}
