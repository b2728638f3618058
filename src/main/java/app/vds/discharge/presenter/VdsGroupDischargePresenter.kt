/*
 * Drives a paged discharge screen for one group. onCreate loads the group by the id in the bundle;
 * if it is missing, it fetches evlelin data for the terminal and retries once, and it closes the
 * screen when no valid group results. It then builds the group info and evlelin pages, restores
 * their state, hands them to the pager adapter and subscribes to bus events. The shared group
 * field is replaced by refresh and read by the event handler, and currentPage resolves the visible
 * page from the pager index. onStart and page changes re-run the current page's onStart so it
 * shows fresh data.
 */
package app.vds.discharge.presenter

import android.os.Bundle
import android.view.View
import app.common.page.ActivityView
import app.common.util.ResUtils
import app.home.adapter.PageAdapter
import app.mars.search.TaskRepository
import app.galrotor.model.VdsNavigator
import app.util.AlertUtil
import app.vds.api.EvlelinApi
import app.vds.api.VdsApi
import app.vds.impl.VdsEvlelinDataImp
import app.vds.presenter.VdsBasePresenter
import app.vds.view.main.DischargeView2
import app.vds.view.main.GroupInfoPage
import app.vds.view.main.EvlelinPage
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsEvent
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import kotlinx.coroutines.Dispatchers

class VdsGroupDischargePresenter(iView: DischargeView2) :
    VdsBasePresenter(iView), GroupView {

    /**
     * Typed reference to the constructor view, used for the pager, for launching coroutines and
     * for finishing the screen.
     */
    private val dischargeView = iView

    private val repository: EvlelinApi = VdsEvlelinDataImp()
    private val pagerAdapter = PageAdapter(ArrayList())

    override var group = VdsGroupDo()

    // 获取当前的页面视图
    private val currentPage: ActivityView?
        get() {
            val index = dischargeView.pagerIndex
            // Returns null until pages are set: with an empty adapter the count is 0, so every
            // index fails this check.
            return if (pagerAdapter.count > index) {
                pagerAdapter.getPage(index)
            } else {
                null
            }
        }

    // 获取当前页面的视图对象
    override val currentView: View?
        get() {
            return currentPage?.view
        }

    override fun showLoading() {
        // Opens the group info screen for the current group id rather than showing a progress
        // indicator.
        VdsNavigator.goGroupInfo(dischargeView.activity, group.groupId)
    }

    override fun hideLoading() {
        dischargeView.launch(Dispatchers.Main) {
            // The success message and finish happen only when the repository still finds the
            // group; otherwise nothing is shown.
            if (repository.existsGroup(group.groupId)) {
                AlertUtil.showMessage(ResUtils.getString(R.string.success))
                dischargeView.finish()
            }
        }
    }

    override fun getRepository(): VdsApi {
        return repository
    }

    override fun getModel(): TaskRepository {
        return getRepository()
    }

    override suspend fun refresh(force: Boolean) {
        // Ids of 0 or below are skipped, and a lookup that returns null keeps the previous group.
        if (group.groupId > 0L) {
            // 重新获取分组对象
            val group = repository.findGroupById(group.groupId)
            if (group != null) this.group = group
        }
    }

    override suspend fun onCreate(bundle: Bundle?) {
        super<VdsBasePresenter>.onCreate(bundle)
        if (!hasTask()) return
        // A missing bundle or key yields -1, which the checks below reject unless the repository
        // returns a group with an id of 1 or more.
        val groupId = bundle?.getLong("lps_group_id") ?: -1L

        // 初始化 group 值
        val result = repository.findGroupById(groupId) ?: run {
            repository.refreshEvlelin(terminal)
            repository.findGroupById(groupId)
        }
        if (result == null) {
            dischargeView.finish()
            return
        }
        // A found group whose id is null or below 1, for example 0, also closes the screen.
        if ((result.groupId ?: -1L) < 1L) {
            dischargeView.finish()
            return
        }
        this.group = result

        val pages = arrayListOf<ActivityView>()

        // Page order fixes the pager index: 0 is group info, 1 is evlelin.
        pages.add(GroupInfoPage(dischargeView))
        pages.add(EvlelinPage(dischargeView))

        // State is restored on every page before the pages reach the adapter.
        pages.forEach {
            it.restoreState(bundle)
        }

        // 设置适配器
        dischargeView.initViewPager(pagerAdapter)
        pagerAdapter.setPages(pages)

        // Each page change starts whichever page the pager index now points to.
        dischargeView.addOnPageChangeListener {
            dischargeView.launch {
                currentPage?.onStart()
            }
        }

        // 更新页面标题
        dischargeView.setSubtitle(group.groupName)

        // 接收事件
        MarsEventBus.observe<VdsEvent>(dischargeView.activity) { event ->
            when (event.action) {
                VdsEvent.Action.FINISH -> {
                    dischargeView.finish()
                }
                VdsEvent.Action.ReStatisticsEvlelin -> {
                    // 重新统计订舱的统计信息
                    dischargeView.launch {
                        // The event payload carries the booking number whose totals are recounted.
                        val bookingNo = event.data as Long
                        val evlelin = repository.findEvlelinDataOfPackage(group.groupId, bookingNo)
                        // Totals are reset before summing so a repeated recount never adds onto
                        // old values; with no packages the evlelin is saved as all zeros.
                        evlelin.quantity = 0
                        evlelin.volume = 0.0
                        evlelin.weight = 0.0
                        // 查询订舱号下面的所有包装的统计信息
                        val pkgs = repository.listGroupPackages(group, bookingNo)
                        pkgs.forEach {
                            evlelin.quantity += it.quantity
                            evlelin.volume += it.volume
                            evlelin.weight += it.weight
                        }
                        // 保存统计信息
                        repository.saveEvlelinData(evlelin)

                        // 刷新页面显示
                        currentPage?.onStart()
                    }
                }
                else -> {}
            }
        }
    }

    override suspend fun onStart() {
        super<VdsBasePresenter>.onStart()
        // 刷新页面数据
        refresh(false)
        // 更新页面的显示
        currentPage?.onStart()
    }
}
