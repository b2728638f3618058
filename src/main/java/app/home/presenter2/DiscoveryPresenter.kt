/*
 * Feeds the discovery list, which holds a single forum entry whose badge shows a notice count.
 * Once the activity is created, it binds the adapter to the view and wires up click handling and
 * event-bus updates. It then fetches the count from the forum model. Both the event and the fetch
 * end in refresh, which rebuilds the list on Main.
 */
package app.home.presenter2

import android.os.Bundle
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import app.config.Environment2
import com.mj.app.galrotor.R
import app.bbs.dynamic.BBSMode
import com.mj.app.galrotor.common.bean.DiscoveryMenu
import com.mj.app.galrotor.common.bean.message.DefaultMessage
import app.home.adapter.DiscoveryAdapter
import app.home.view.HomeListView
import app.galrotor.helper.webtask.TaskNavigator
import app.report.util.ReportJsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiscoveryPresenter constructor(private val iView: HomeListView) : BaseFragmentPresenter(iView),
    ExtendedBundleHandler {
    private val discoverAdapter = DiscoveryAdapter()

    /*获取发现数据集合*/
    private val discoveryMenuList: MutableList<DiscoveryMenu> = mutableListOf()

    /*论坛模型*/
    private val dataLoader: BBSMode = BBSMode()

    /**
     * Runs on Main. The list is cleared first, so repeated refreshes still leave exactly one bbs
     * entry.
     */
    suspend fun refresh(notifyCount: Int) = withContext(Dispatchers.Main) {
        val bbs = DiscoveryMenu(R.string.bbs, R.drawable.bbs, notifyCount, "bbs", true)

        /*清空列表*/
        discoveryMenuList.clear()
        /*添加菜单*/
        discoveryMenuList.add(bbs)

        discoverAdapter.setData(discoveryMenuList)
    }

    override suspend fun onActivityCreated(savedInstanceState: Bundle?) = withContext(Dispatchers.Main){
        super.onActivityCreated(savedInstanceState)

        iView.initList(discoverAdapter)

        // Clicks are resolved by the item's action string; only "bbs" does anything, opening the
        // forum URL of the current environment.
        discoverAdapter.setItemClickHandler { position, view ->
            val discoveryMenu = discoverAdapter.getItem(position)

            when (discoveryMenu.action) {
                "bbs" -> {
                    val url: String = Environment2.getCurrent().bbsUrl
                    TaskNavigator.instance.openUrl(iView.baseActivity, url)
                }
            }
        }

        // Observed with the fragment as lifecycle owner, so a non-null fragment is required here
        // and delivery stops once that fragment is destroyed.
        LiveEventBus.get("DefaultMessage", DefaultMessage::class.java).observe(iView.fragment!!, Observer {
            when(it.action){
                DefaultMessage.Action.SetDiscoveryNotify -> {
                    iView.launch {
                        refresh(it.data as Int)
                    }
                }
                else -> {}
            }
        })

        // 论坛,消息
        withContext(Dispatchers.IO){
            //获取公告总数
            val notifyJson = dataLoader.fetchNoticeNum()

            // Falls back to 0 when the response is not a success, and optInt also gives 0 if
            // "data" is missing. For example, {"data":5} shows 5. refresh switches back to Main on
            // its own.
            refresh(if (ReportJsonUtils.isSuccess(notifyJson) && notifyJson != null)
                notifyJson.optInt("data")
            else 0)
        }
    }
}
