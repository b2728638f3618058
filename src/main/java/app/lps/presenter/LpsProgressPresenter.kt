/*
 * Drives a vessel progress screen. On restore it builds a two-page pager (hatch list, then pl
 * list), hands it to the view and restores each page. On refresh or a page change it reloads the
 * visible page. When an LPS task exists, it sums the task's pack import figures and its package
 * stowages into one SpaceStow for the view. One repository instance serves both repository
 * getters.
 */
package app.lps.presenter

import android.os.Bundle
import android.view.View
import app.common.page.ActivityView
import app.home.adapter.PageAdapter
import app.mars.search.TaskRepository
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsEvlelinMode
import app.lps.presenter.contract.ProgressView
import evlelin.list.view.HatchListView
import evlelin.list.view.PlListView
import app.lps.evlelin.view.VesselProgressView
import app.galrotor.model.LpsNavigator
import app.util.AlertUtil as DialogUtils
import com.mj.app.galrotor.lps.bean.SpaceStow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsProgressPresenter(private val view: VesselProgressView) : LpsTaskPresenter(view),
    ProgressView {

    private val repository: LpsEvlelinMode = LpsEvlelinModeImp()
    private val pagerAdapter = PageAdapter(ArrayList())

    /**
     * Pages are set on the adapter before the pager and listener are wired, because currentPage
     * reads the adapter's count. Each page restores from the same bundle before progress loads.
     */
    override suspend fun restoreState(bundle: Bundle?) {
        super<LpsTaskPresenter>.restoreState(bundle)
        val items = ArrayList<ActivityView>()
        items.add(HatchListView(view))
        items.add(PlListView(view))
        pagerAdapter.setPages(items)
        view.initViewPager(pagerAdapter)
        // After each page switch, the listener reloads whichever page is now current.
        view.addOnPageChangeListener { view.launch2 { currentPage?.loadData() } }
        items.forEach { it.restoreState(bundle) }
        if (hasLpsTask()) {
            loadVesselProgress()
        }
    }

    /**
     * Shows a progress dialog while the space name loads, dismisses it, then shows the name in a
     * message whose callback does nothing.
     */
    override fun onStart2() {
        view.launch2 {
            val dialog = DialogUtils.showProgressDialog(view.activity)
            val name = repository.loadSpaceName(lpsTask.taskId)
            dialog.dismiss()
            DialogUtils.showMessage(view.activity, name) {}
        }
    }

    /**
     * Page data reloads even without a task; only the progress loading is skipped then.
     */
    override fun refresh(isFirst: Boolean) { view.launch2 {
        currentPage?.loadData()
        if (!hasLpsTask()) {
            return@launch2
        }
        loadVesselProgress()
    } }

    override fun openGroupList() = LpsNavigator.goGroupList(view.activity)

    override fun openPreStowHatchList() = LpsNavigator.goPreStowHatchList(view.activity)

    override fun goAddGroup() = LpsNavigator.goCreateGroup(view.activity)

    override val currentView: View? get() {
        return currentPage?.view
    }

    override fun getEvlelinRepository(): LpsEvlelinMode {
        return repository
    }

    override fun getModel(): TaskRepository {
        // Same repository as getEvlelinRepository.
        return getEvlelinRepository()
    }

    // Nothing to do for this presenter.
    override fun onStateChanged(enabled: Boolean) {}

    /**
     * Gives null when pagerIndex is not below the page count, e.g. index 2 with two pages, so
     * callers use safe calls.
     */
    private val currentPage: ActivityView?
        get() {
            val current = view.pagerIndex
            return if (pagerAdapter.count > current) {
                pagerAdapter.getPage(current)
            } else null
        }


    /**
     * Runs on the main dispatcher and adds into a new SpaceStow. For example, two packs with
     * importTotalQty 3 and 5 give preQuantity 8; stowage quantities add into quantity the same
     * way.
     */
    private suspend fun loadVesselProgress() = withContext(Dispatchers.Main) {
        val space = SpaceStow()
        val taskId = lpsTask.taskId
        val type = lpsTask.taskType
        val packs = repository.getPackListByTask(taskId, type)
        for (pack in packs) {
            space.preQuantity += pack.importTotalQty
            space.preVolume += pack.importTotalVolume
            space.preWeight += pack.importTotalWeight
        }
        val list = repository.loadPackageStowages(taskId)
        for (evlelin in list) {
            space.quantity += evlelin.quantity
            space.volume += evlelin.volume
            space.weight += evlelin.weight
        }
        view.setVesselProgress(space)
    }
}
