/*
 * Drives a task screen with four swipeable pages, a header menu, vessel selection and package
 * creation, and sends all data calls to one LpsTimeLogModeImp instance. restoreState sets up the
 * header menu and the progress dialog, then calls refresh(true) when a task exists. refresh loads
 * the vessel, builds the pages once through resetView and, when forced, syncs vessel, task and
 * detail in parallel before calling the parameterless refresh. The view's pager index picks the
 * current page, which gets activity results and reloads on page change. The lateinit loading
 * dialog is assigned in restoreState, so finish and showNoPackageDialog rely on restoreState
 * having run first.
 */
package app.lps.presenter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import app.common.page.ActivityView
import app.databinding.AbstractCreateTaskBinding as LpsCreatePlDialogBinding
import app.lps.data.view.LashingPager
import app.lps.data.view.MainGoodsPager
import app.lps.data.view.MainLoadingPager
import app.lps.data.view.ShipOverviewView
import app.lps.mode.LpsTimeLogModeImp
import app.lps.mode.api.LpsMode
import app.lps.mode.api.LpsTimeLogMode
import app.lps.presenter.contract.SelectView
import app.lps.evlelin.view.TaskPhotoView
import app.common.util.ResUtils
import app.mars.search.TaskRepository
import app.galrotor.helper.webtask.TaskNavigator
import app.galrotor.model.LpsNavigator
import app.queue.ReportServiceManager
import app.report.util.ReportJsonUtils
import app.util.AlertUtil
import app.util.PageRouter
import app.util.TaskUtil
import app.ui.base.ActivityHost.LaunchDefaults
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.basic.ShowVesselActivity
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.lps.bean.LpsEvent
import com.mj.app.galrotor.lps.bean.menu.MainMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class LpsMainPresenter(val iView: TaskPhotoView) : LpsTaskPresenter(iView), SelectView {
    /**
     * The same instance is returned by getEvlelinRepository and getModel, so the base presenter
     * and this class share whatever state it holds.
     */
    private val timeLogMode: LpsTimeLogMode = LpsTimeLogModeImp()

    override fun getEvlelinRepository(): LpsMode
        = timeLogMode

    override fun getModel(): TaskRepository = getEvlelinRepository()

    override val currentView: View?
        get() = currentPageView?.view
    /**
     * Returns the page at the pager index, or null while the index is not below the list size. An
     * example is before resetView fills the list, or index 4 with four pages.
     */
    private val currentPageView: ActivityView?
    get() {
        val selectIndex = iView.pagerIndex
        return if (pageList.size > selectIndex) {
            pageList[selectIndex]
        } else {
            null
        }
    }
    override fun openTimeLog() {
        LpsNavigator.goTimeLog(iView.getActivity())
    }

    suspend fun showTaskStartTip(){
        AlertUtil.showMessage(
            iView.getActivity(), ResUtils.getString(R.string.tip_task_is_start)
        ) {}
    }

    fun openVesselInfo() {
        val bundle = bundleOf("vesselId" to lpsTask.vesselId)
        iView.goActivity(bundle, ShowVesselActivity::class.java)
    }

    override fun openProgress() {
        LpsNavigator.goProgress(iView.getActivity())
    }

    /**
     * When not forced, it only checks for packages: an empty list opens the create-package dialog,
     * otherwise a Refresh event is posted. When forced, it runs the three syncs and then the base
     * refresh. In both modes resetView runs only if a vessel was already stored locally.
     */
    override fun refresh(isForce: Boolean) {
        LaunchDefaults.launch2(iView, Dispatchers.Main){
            val vessel = timeLogMode.getVessel(lpsTask.vesselId)
            if (vessel != null) {
                resetView()
            }
            if (!isForce) {
                val packages = timeLogMode.getPackListByTask(
                    lpsTask.taskId, lpsTask.taskType
                )
                if (packages.isEmpty()) {
                    showNoPackageDialog()
                    return@launch2
                }
                val event = LpsEvent(LpsEvent.Action.Refresh, "")
                MarsEventBus.post(event)
                return@launch2
            }
            //本地没有船舶信息时才展示loading
            val loading = if (vessel != null) {
                null
            } else {
                AlertUtil.showLoading(
                    iView.getActivity(), ResUtils.getString(R.string.init_data)
                )
            }
            // The three syncs run concurrently in the launched scope, and awaitAll suspends until
            // every one has finished.
            awaitAll(async {
                timeLogMode.syncVessel(lpsTask.vesselId)
            }, async {
                timeLogMode.submitTask(lpsTask)
            }, async {
                timeLogMode.syncDetailByTask(lpsTask)
            })
            loading?.dismiss()
            refresh()

        }
    }


    override suspend fun restoreState(savedState: Bundle?) {
        withContext(Dispatchers.Main){
            super<LpsTaskPresenter>.restoreState(savedState)
            iView.setHeader(R.string.supervision) {
                iView.showMenu(MainMenu.valueList) { position ->
                    val mainMenu = MainMenu.getValueByIndex(position) ?: return@showMenu
                    // Stowage sync is handled apart from the other items. It shows a loading
                    // dialog while loadSpaceName runs, then shows the returned text as a message.
                    when (mainMenu == MainMenu.SYNC_WL_STOW) {
                        true -> {
                            val loading = AlertUtil.showLoading(iView.getActivity())
                            val waterLevelMode = timeLogMode.loadSpaceName(lpsTask.taskId)
                            loading.dismiss()
                            AlertUtil.showMessage(
                                iView.getActivity(), waterLevelMode
                            ) {}
                        }

                        false -> {
                            when (mainMenu) {
                                // Choosing to switch vessels only shows the task-started tip; no
                                // vessel change happens here.
                                MainMenu.SWITCH_VESSEL->showTaskStartTip()
                                MainMenu.MENU_VESSEL_INFO -> openVesselInfo()
                                MainMenu.ITEM_MENU_PL -> {
                                    openPackageList()
                                }

                                MainMenu.ITEM_WATCH_REPORT -> {
                                    TaskNavigator.instance.openReport(
                                        iView.getActivity(), lpsTask
                                    )
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            }
            // This assignment initializes the lateinit dialog that finish and showNoPackageDialog
            // use.
            loading = AlertUtil.createProgressDialog(iView.getActivity(), null)
            if (hasLpsTask()) refresh(true)
        }

    }

    /**
     * Requires restoreState to have run first, because loading is only assigned there.
     */
    override fun finish() {
        super.finish()
        loading.dismiss()
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The visible page handles the result first; the request-code handling below then runs
        // whatever that page did.
        currentPageView?.let {
            it.handleActivityResult(requestCode, resultCode, data)
        }
        when (requestCode) {
            // Reloads the vessel options that selectValue searches by title when a selection has
            // no positive key.
            6005 -> {
                vesselOptions.clear()
                val vessels = timeLogMode.loadSelectValues()
                vesselOptions.addAll(vessels)
            }
            // Either request code forces a full sync.
            10001, 10002->{
                refresh(true)
            }
        }
    }


    /**
     * A null selection sets vessel 1 with the name "N/A", and a positive key is taken directly.
     * Otherwise the title is looked up in vesselOptions and the match is applied by recursion. For
     * example, (0, "X") with an option (7, "X") ends with vesselId 7. If nothing matches, the
     * method shows an error toast and the tip and changes nothing.
     */
    override fun selectValue(selectValue: SelectValue?) {
        // The old id and name are kept so they can be put back if the server update does not
        // return null.
        val oldId = task.vesselId
        val oldName = task.vesselName
        val tmpTask = task
        if (selectValue == null) {
            tmpTask.vesselId = 1L
            tmpTask.vesselName = "N/A"
        } else if (selectValue.key > 0) {
            tmpTask.vesselId = selectValue.key
            tmpTask.vesselName = selectValue.title
        } else {
            val find = vesselOptions.find { it.title == selectValue.title }
            if (find != null) {
                selectValue(find)
                return
            } else {
                AlertUtil.showToast(ResUtils.getString(R.string.tip_report_creating_ship_err))
                LaunchDefaults.launch2(iView) {
                    showTaskStartTip()
                }
                return
            }
        }
        LaunchDefaults.launch2(iView) {
            val loading = AlertUtil.showLoading(iView.getActivity())
            // A null result counts as success here: it forces a refresh and shows a success toast.
            // Any returned task means the change is rolled back.
            val task = timeLogMode.refreshTask(tmpTask)
            loading.dismiss()
            if (task == null) {
                refresh(true)
                AlertUtil.showToast(ResUtils.getString(R.string.success))
            } else {
                this@LpsMainPresenter.task.vesselId = oldId
                this@LpsMainPresenter.task.vesselName = oldName
            }
            // The options are cleared on both paths, so the next title lookup needs a reload
            // through request code 6005.
            vesselOptions.clear()
        }
    }


    /**
     * Detaches this presenter from the report service before the base teardown.
     */
    override fun onDestroy() {
        ReportServiceManager.setListener(null)
        super.onDestroy()
    }

    fun openPackageList() {
        PageRouter.instance.openTaskSettings(
            iView.getActivity(), lpsTask
        )
    }

    /**
     * Builds the pages only once; later calls return at once because the list is no longer empty.
     */
    suspend fun resetView() {
        withContext(Dispatchers.Main){
            if (pageList.isNotEmpty()) {
                return@withContext
            }
            val titleList = arrayListOf<Int>()
            val viewList = arrayListOf<View>()
            pageList.clear()
            // Insertion order sets the pager index: 0 goods, 1 ship overview, 2 loading, 3
            // lashing.
            pageList.add(MainGoodsPager(iView))
            pageList.add(ShipOverviewView(iView))
            pageList.add(MainLoadingPager(iView))
            pageList.add(LashingPager(iView))
            // Each page is restored before its title and view are read, so the two lists stay
            // parallel to pageList.
            for (item in pageList) {
                item.restoreState(null)
                titleList.add(item.title)
                viewList.add(item.view)
            }
            // The position argument is ignored; currentPageView reads the view's pager index
            // instead.
            iView.addOnPageChangeListener { position ->
                LaunchDefaults.launch2(iView, Dispatchers.Main) {
                    currentPageView?.loadData()
                }
            }
            iView.initTitle(lpsTask.taskName)
            iView.initViewPager(viewList, titleList)
            // Loads the page shown first, since the listener fires only on later page changes.
            currentPageView?.loadData()
        }
    }

    /**
     * Filled on request code 6005 and cleared after each vessel update.
     */
    private val vesselOptions: MutableList<SelectValue> = ArrayList()
    private val pageList: MutableList<ActivityView> = ArrayList()

    /**
     * Hides the shared progress dialog, then offers two choices. One creates a package from the
     * entered shipping order, with zero values and an empty string, and forces a refresh only when
     * the response reports success. The other opens the package list screen instead.
     */
    private fun showNoPackageDialog() {
        LaunchDefaults.launch2(iView, Dispatchers.Main) {
            loading.hide()
            val dialogBinding = LpsCreatePlDialogBinding.inflate(LayoutInflater.from(iView.getActivity()))
            val rootView = dialogBinding.root
            val dialog = AlertUtil.createDialog(rootView)
            dialogBinding.create.setOnClickListener {
                LaunchDefaults.launch2(iView) {
                    val info = TaskPackList()
                    info.shippingOrder = dialogBinding.bl.text.toString()
                    info.taskId = lpsTask.taskId
                    info.taskType = lpsTask.taskType
                    dialog.dismiss()
                    val loading = AlertUtil.showLoading(iView.getActivity())
                    val message = timeLogMode.updatePackDetail(
                        info, 0, 0, ""
                    )
                    loading.dismiss()
                    val isSuccess = ReportJsonUtils.isSuccess(message)
                    if (isSuccess) {
                        refresh(true)
                    }
                }
            }
            dialogBinding.toCreate.setOnClickListener {
                dialog.dismiss()
                TaskUtil.openPackageList(iView.getActivity(), lpsTask)
            }
            dialog.show()
        }
    }
    /**
     * Assigned in restoreState; shared by finish and showNoPackageDialog.
     */
    private lateinit var loading: AppCompatDialog
}
