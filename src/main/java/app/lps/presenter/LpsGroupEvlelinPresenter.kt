/*
 * Runs a page for one loading group. restoreState reads a group id from the bundle and loads that
 * group from the evlelin repository, retrying once after resetting the task's evlelin data. It
 * finishes the page if no group is found or the id is below 1. Otherwise it fills the pager with
 * one package-list page, restarts the current page on each page change, and listens for LpsEvent
 * messages to recompute an evlelin's totals. title, currentView and onStart all go through
 * currentPage, so they only see a page after restoreState has filled the adapter.
 */
package app.lps.presenter

import android.os.Bundle
import android.view.View
import app.common.page.ActivityView
import app.common.util.ResUtils
import app.home.adapter.PageAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsMode
import app.lps.mode.api.LpsEvlelinMode
import app.lps.presenter.contract.GroupView as GroupEvlelinPresenterApi
import app.lps.evlelin.view.GroupPagerView
import app.lps.view.group.LpsPackageListView
import app.galrotor.model.LpsNavigator
import app.mars.search.TaskRepository
import app.util.AlertUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsEvent
import com.mj.app.galrotor.lps.bean.LpsGroup
import kotlinx.coroutines.Dispatchers

/**
 * 配载列表
 */
class LpsGroupEvlelinPresenter(private val iView: GroupPagerView) : LpsTaskPresenter(iView), GroupEvlelinPresenterApi {

    private val repository: LpsEvlelinMode = LpsEvlelinModeImp()

    /**
     * Page Adapter
     */
    private val pagerAdapter: PageAdapter = PageAdapter(ArrayList())

    /**
     * Yields null when the pager index is not below the adapter's page count. For example, index 1
     * with one page gives null, and before restoreState any index gives null because the adapter
     * starts empty.
     */
    private val currentPage: ActivityView? get() = (iView.pagerIndex).takeIf { index -> pagerAdapter.count > index }?.let { index ->
        pagerAdapter.getPage(index)
    }

    override var group: LpsGroup = LpsGroup()

    override val currentView: View?
        get() = currentPage?.view

    /**
     * Falls back to the hatch mode string whenever no page is current.
     */
    override val title: String
        get() = currentPage?.let { view ->
            ResUtils.getString(view.title)
        }?: ResUtils.getString(R.string.lps_mode_hatch)

    override fun getModel(): TaskRepository = getEvlelinRepository()

    override fun getEvlelinRepository(): LpsMode
        = repository

    override fun refresh(isForced: Boolean) {}

    override fun showLoading() {
        // Opens the create-group screen for the current group's id instead of showing a progress
        // indicator.
        LpsNavigator.goCreateGroup(iView.activity, group.groupId)
    }

    override fun hideLoading() {
        iView.launch(Dispatchers.Main) {
            val groupId = group.groupId
            // The page closes only once the group has evlelin data; otherwise it stays open.
            if (repository.hasEvlelin(groupId)) {
                AlertUtil.showAlert(ResUtils.getString(R.string.success))
                iView.finish()
            }
        }
    }

    override suspend fun restoreState(bundle: Bundle?) {
        super<LpsTaskPresenter>.restoreState(bundle)
        // A null bundle gives -1. A bundle without the key gives getLong's default instead.
        val groupId = bundle?.getLong("lps_group_id")?: -1L
        // Only one retry: after resetting evlelin for the task, a second miss finishes the page
        // and skips all setup.
        val loadedGroup = repository.getGroup(groupId)
            ?: run {
                // 尝试重新加载一次分组
                repository.resetEvlelin(lpsTask.taskId)
                // 再次尝试加载分组信息
                repository.getGroup(groupId)
            }
                    ?: run {
                        // 结束当前页面
                        iView.finish()
                        return
                    }

        val gId = loadedGroup.groupId
        // A null group id counts as -1, so null, zero and negative ids all finish the page before
        // any setup runs.
        if ((gId?: -1L) < 1) {
            // 结束当前页面
            iView.finish()
            return
        }
        group = loadedGroup
        // 初始化Page
        val pages = ArrayList<ActivityView>().also {
            // 正载
            it.add(LpsPackageListView(iView))
        }.also {
            // The pages go into the adapter before initViewPager, so the pager and currentPage
            // both see the single page.
            pagerAdapter.setPages(it)
        }
        // 设置PageView
        iView.initViewPager(pagerAdapter)
        // 监听刷新
        iView.addOnPageChangeListener {
            // Each page change starts the page at the new pager index, or does nothing if that
            // index is out of range.
            iView.launch {
                currentPage?.onStart()
            }
        }
        // 恢复保存的状态
        pages.forEach {
            it.restoreState(bundle)
        }
        iView.setSubtitle(group.groupName)
        // 监听事件
        LiveEventBus.get("LpsEvent", LpsEvent::class.java).observe(iView.activity) {
            // Only ReStatisticsEvlelin is handled; every other action is ignored.
            when(it.action) {
                LpsEvent.Action.ReStatisticsEvlelin -> {
                    iView.launch {
                        val evlelinGroupId = it.data as Long
                        val evlelin = repository.getEvlelin(group.groupId, evlelinGroupId)
                        // The totals are zeroed and then rebuilt from every stowage of that
                        // evlelin group. For example, stowages with quantities 2 and 3 give
                        // quantity 5, and weights and volumes add up the same way.
                        evlelin.quantity = 0
                        evlelin.volume = 0.0
                        evlelin.weight = 0.0
                        repository.loadGroupPackageStowages(group, evlelinGroupId).forEach { sub ->
                            evlelin.quantity += sub.quantity
                            evlelin.volume += sub.volume
                            evlelin.weight += sub.weight
                        }
                        // Saves first and then restarts the current page, so the page reloads the
                        // recomputed totals.
                        repository.saveEvlelin(evlelin)
                        currentPage?.onStart()
                    }
                }
                else -> {}
            }
        }
    }

    override suspend fun onStart() {
        // Runs the parent's start logic first, then the current page's, which is skipped before
        // restoreState has filled the pager.
        super<LpsTaskPresenter>.onStart()
        currentPage?.onStart()
    }
}
