package app.home.presenter2

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import app.bbs.dynamic.BBSMode
import app.chat.nav.ImNavigation
import app.data.im.MarsImHelper
import app.lib.client.report.ui.fragment.presenter.MainTabPresenter
import app.report.util.ReportJsonUtils
import app.ui.base.MainTabView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.message.DefaultMessage
import com.mj.app.galrotor.common.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Presenter of the main screen (MainActivity). A tap on one of the five tab rows shows that tab's
 * fragment through the NavController, and the row of the tab on screen is highlighted. The message
 * badge follows the IM unread total, the discovery badge the forum's unread notices (both read again
 * whenever the screen comes back). A conversation picked in the message tab (GoChats) is opened.
 */
class MainPresenter(private val view: MainTabView) : BasePresenter(view), MainTabPresenter {
    private val bbsMode = BBSMode()

    override suspend fun onCreate(bundle: Bundle?) {
        view.setOnSwitchFragmentClickListener { row -> row?.let { showTab(it.id) } }
        view.getNavController()?.addOnDestinationChangedListener { _, destination, _ ->
            select(destination.id)
        }
        MarsEventBus.observe<DefaultMessage>(view.activity, Observer {
            if (it.action == DefaultMessage.Action.GoChats) {
                ImNavigation.goChat(view.activity, it.data.toString())
            }
        })
    }

    override suspend fun onResume() {
        MarsImHelper.instance.totalUnreadCount2 = { view.setUnReadCount(it) }
        MarsImHelper.getTotalUnreadCount2 { view.setUnReadCount(it) }
        val notices = withContext(Dispatchers.IO) { bbsMode.fetchNoticeNum() }
        val count = if (ReportJsonUtils.isSuccess(notices)) notices!!.optInt("data") else 0
        view.setDiscoveryNotify(count)
        // The discovery tab shows the same count on its forum entry.
        LiveEventBus.get(DefaultMessage.key, DefaultMessage::class.java)
            .post(DefaultMessage(DefaultMessage.Action.SetDiscoveryNotify, count))
    }

    /** Shows the tab of the tapped row; the tabs above the first one are dropped from the back stack. */
    private fun showTab(rowId: Int) {
        val destination = when (rowId) {
            R.id.tag_row -> R.id.taskFragment
            R.id.action_row -> R.id.messageFragment
            R.id.action_bar -> R.id.marsFragment
            R.id.bottom_bar -> R.id.discoveryFragment
            R.id.footer_row -> R.id.userFragment
            else -> return
        }
        val navController = view.getNavController() ?: return
        if (navController.currentDestination?.id == destination) return
        val options = NavOptions.Builder().setLaunchSingleTop(true)
            .setPopUpTo(navController.graph.startDestination, false).build()
        navController.navigate(destination, null, options)
    }

    private fun select(destination: Int) {
        view.clearSelect()
        when (destination) {
            R.id.taskFragment -> view.selectTask()
            R.id.messageFragment -> view.selectMessage()
            R.id.marsFragment -> view.selectMars()
            R.id.discoveryFragment -> view.selectContact()
            R.id.userFragment -> view.selectMine()
        }
    }

    override fun finish() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {
        MarsImHelper.instance.totalUnreadCount2 = { }
    }
}
