/*
 * Runs the supervision screen for a vessel task: it decides whether the task may start, keeps the
 * task's vessel, packing and detail data in sync, and builds the pager pages. restoreState
 * installs the header menu and calls refresh(true), which syncs data in parallel and then, through
 * refreshTerminal, caches a Terminal and builds the pages a single time. Lifecycle calls go to
 * adapter, the page at the view's current pager index, except onStop, which reaches every page. A
 * preference flag keyed by task id and terminal id marks the task as started and is shared by
 * runIfAllowed and isTaskStarted.
 */
package app.vds.presenter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import app.databinding.AbstractCreateTaskBinding
import app.vds.discharge.contract.VesselConfirmView
import app.galrotor.helper.webtask.TaskNavigator
import app.network.BasicNet
import app.network.Net
import app.queue.ReportServiceManager
import app.report.util.ReportJsonUtils
import app.report.util.prefs.PrefsHelper
import app.util.AlertUtil
import app.util.TaskUtil
import app.common.util.ResUtils
import app.vds.api.TimeLogApi
import app.vds.api.VdsApi
import app.mars.search.TaskRepository
import app.vds.impl.TimeLogImp
import app.vds.view.contract.VdsMainPagerView
import app.vds.vessel.overview.VesselGridAdapter
import app.vds.vessel.overview.VdsMainPagerVesselOverviewView as VesselOverviewView
import app.vds.vessel.overview.VdsMainPagerDischargeProgressView
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.basic.ShowVesselActivity
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.bean.VdsEvent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class VdsMainPresenter(val view: VdsMainPagerView) :
    VdsBasePresenter(view), VesselConfirmView {
    /**
     * Serves as both the VdsApi and the TaskRepository returned by getRepository and getModel.
     */
    private val model: TimeLogApi = TimeLogImp()
    /**
     * Filled once by refreshTerminal; while it is empty, adapter is null and lifecycle forwarding
     * does nothing.
     */
    private val pages = mutableListOf<VesselGridAdapter>()
    /**
     * Cache of selectable vessels, reloaded by showSwitchVessel and on request code 6005; onSelect
     * resolves typed titles against it.
     */
    private val vesselOptions = mutableListOf<SelectValue>()
    /**
     * Lazy, so the dialog is created on first use; runIfAllowed and notifyEmptyPackageList hide
     * it, and only finish dismisses it.
     */
    val loadingDialog by lazy { AlertUtil.createLoadingDialog(view.activity) }

    override suspend fun onResume2() {
        super<VdsBasePresenter>.onResume2()
        adapter?.onResume()

    }

    /**
     * Calls onDone only when the pack list is non-empty and either the stored vessel cannot be
     * edited and the task has already started, or the user confirms the vessel structure and
     * startTask succeeds.
     */
    override fun runIfAllowed(offline: Boolean, onDone: () -> Unit) {
        view.launch2(Dispatchers.Main) {
            val packList = model.getPackListByTask(
                vdsTask.taskId,
                vdsTask.taskType
            )
            // An empty pack list opens the create dialog instead, and onDone is not called.
            if (packList.isEmpty()) {
                notifyEmptyPackageList()
                return@launch2
            }
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
            val vessel = model.getVessel(vdsTask.vesselId)
            val localhasVessel = vessel?.canEditVessel()

            // Because vessel is non-null here, localhasVessel is true or false; only false,
            // together with a started task, skips the structure confirmation.
            if (vessel != null && localhasVessel != true) {
                val isTaskStarted = isTaskStarted()
                if (isTaskStarted) {
                    loadingDialog.hide()
                    onDone()
                    return@launch2
                }
            }
            loadingDialog.hide()
            // A missing vessel is fetched once through syncVessel, then retried with offline =
            // true. The retry can only end in the sync-failure message, so the recursion stops
            // after one round.
            if (vessel == null) {
                if (offline) {
                    AlertUtil.showMessage(
                        view.activity,
                        "船舶数据同步失败,请到网络良好的地方试试"
                    ) {}
                } else {
                    model.syncVessel(vdsTask.vesselId)
                    runIfAllowed(true, onDone)
                }
                return@launch2
            }

            view.confirmVesselStructure(vessel) {
                // A declined confirmation ends the flow silently without calling onDone.
                if (!it) return@confirmVesselStructure
                view.launch2 {

                    // When startTask fails, neither endTask nor onDone runs.
                    if (!model.startTask(terminal)) {
                        return@launch2
                    }

                    val response = BasicNet().confirmVesselStructure(
                            vdsTask.taskId,
                            vdsTask.taskType
                        )
                    // The vessel is re-synced only on a successful response, but endTask, the
                    // started flag and onDone follow either way.
                    if (Net.isSuccess(response)) {
                        model.syncVessel(vessel.vesselId)
                    }
                    model.endTask(terminal)
                    // Same key format as isTaskStarted, so later calls skip the confirmation.
                    PrefsHelper.putBoolean("task_is_start-${getTask().id}-${terminal.terminalId}", true)
                    onDone()
                }
            }
        }
    }

    override fun getRepository(): VdsApi
        = model

    override fun getModel(): TaskRepository = model

    override suspend fun restoreState(savedInstanceState: Bundle?) {
        super<VdsBasePresenter>.restoreState(savedInstanceState)
        view.setHeader(R.string.supervision) {
            view.showMenu(R.array.lps_activity_menu) {
                // Indices follow the order of R.array.lps_activity_menu; any other index is
                // ignored.
                when (it) {
                    0 -> {
                        showSwitchVessel()

                    }
                    1 -> {
                        openVesselInfo()

                    }
                    2 -> {
                        openPackingList()

                    }

                    3 -> {
                        TaskNavigator.openReport(view.activity, vdsTask)

                    }
                }

            }
        }


        refresh(true)
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish; reading loadingDialog here creates it if it was never used.
        loadingDialog.dismiss()
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        // The current page sees every result first; the presenter then handles only the codes
        // below.
        adapter?.handleActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            6005 -> {
                vesselOptions.clear()
                vesselOptions.addAll(
                    model.loadSelectValues()
                )
            }
            // Both codes lead to a full refresh with syncing.
            10001, 10002 -> {
                refresh(true)
            }


        }

    }

    override fun onSelect(value: SelectValue?) {


        val vds = getTask()
        // A null selection clears the vessel and still refreshes the task below.
        if (value == null) {
            vds.vesselId = null
            vds.vesselName = null
        } else if (value.key <= 0L) {
            val select = vesselOptions.find { it.title == value.title }
            if (select == null) {
                AlertUtil.showToast(ResUtils.getString(R.string.tip_report_creating_ship_err))
                view.launch2 {
                    showSwitchVessel()
                }
                return
            }
            onSelect(select)
            return
        } else {
            vds.vesselId = value.key
            vds.vesselName = value.title
        }
        view.launch2 {
            val loadingDialog = AlertUtil.showWaitingDialog(view.activity)


            val task = model.refreshTask(vds)

            loadingDialog.dismiss()
            // A non-null result only reloads vdsTask by vdsTaskId, keeping the old object if none
            // is found; a null result triggers a full refresh and the success toast.
            if (task != null) {
                vdsTask = model.getTask2(vdsTaskId) ?: vdsTask
                return@launch2
            }
            refresh(true)
            AlertUtil.showToast(ResUtils.getString(R.string.success))
        }
    }

    /**
     * With showDialog false nothing is synced; the stored pack list is checked and a REFRESH event
     * is posted. With true, vessel, pack list and details are synced before the no-argument
     * refresh runs.
     */
    override suspend fun refresh(showDialog: Boolean) {
        withContext(Dispatchers.Main) {

            val vessel = model.getVessel(vdsTask.vesselId)


            // Pages are built here only when a vessel is already stored; otherwise they wait for a
            // later refresh or for runIfAllowed.
            if (vessel != null) {
                refreshTerminal()
            }

            if (!showDialog) {

                val packList = model.getPackListByTask(
                    vdsTask.taskId,
                    vdsTask.taskType
                )
                if (packList.isEmpty()) {
                    notifyEmptyPackageList()
                    return@withContext
                }
                MarsEventBus.post(VdsEvent(VdsEvent.Action.REFRESH, ""))
                return@withContext
            }

            // The waiting dialog appears only when no vessel is stored yet, which is the case
            // where syncing is slow and visible.
            val waitingDialog = if (vessel != null) {
                null
            } else {
                AlertUtil.showWaitingDialog(view.activity, ResUtils.getString(R.string.init_data))
            }
            val jobs = mutableListOf<Deferred<*>>()
            // The three async jobs are children of the withContext scope and run concurrently;
            // awaitAll waits for all of them.
            jobs += async {
                model.syncVessel(vdsTask.vesselId)
            }

            jobs += async {
                model.syncPackList(vdsTask)
            }
            jobs += async {
                model.syncDetailByTask(vdsTask)
            }
            jobs.awaitAll()

            waitingDialog?.let { it.dismiss() }
            refresh()
        }
    }




    override suspend fun onStart() {
        adapter?.onStart()
    }

    override fun onDestroy() {
        ReportServiceManager.setListener(null)
        super.onDestroy()
        adapter?.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        adapter?.onPause()
    }

    override fun onStop() {
        super.onStop()
        pages.forEach {
            it.onStop()
        }
    }

    /**
     * The task's local id, distinct from taskId, which the model calls use.
     */
    val vdsTaskId: Long
        get() = vdsTask.id

    override val adapter: VesselGridAdapter?
        get() = if (view.pagerIndex >= 0 && view.pagerIndex < pages.size) {
            pages[view.pagerIndex]
        } else {
            null
        }

    /**
     * Copies the task's port, terminal and vessel fields into a Terminal and caches it on every
     * call; page construction happens only the first time.
     */
    suspend fun refreshTerminal() {
        withContext(Dispatchers.Main) {
            val terminal = Terminal()

            terminal.taskId = vdsTask.taskId
            terminal.taskType = vdsTask.taskType
            terminal.portName = vdsTask.portName
            terminal.portId = vdsTask.portId
            terminal.vesselId = vdsTask.vesselId
            terminal.terminalId = vdsTask.terminalId
            terminal.terminalName = vdsTask.terminalName

            cacheTerminal(terminal)



            // This guard keeps pages, listeners and the view pager from being set up twice.
            if (pages.isNotEmpty()) return@withContext
            val titles = arrayListOf<Int>()
            val views = arrayListOf<View>()
            pages.clear()
            pages += VesselOverviewView(view)
            pages += VdsMainPagerDischargeProgressView(view)


            // Each page restores state before its title and view are read, so titles and views
            // line up with pages by position.
            pages.forEach {

                it.restoreState(null)
                titles += it.title
                views += it.view
            }
            // On each page change, the newly current page gets onStart.
            view.addOnPageChangeListener {
                view.launch2(Dispatchers.Main) {
                    adapter?.onStart()
                }


            }

            view.initViewPager(views, titles)
            // Reads the presenter's terminal property, not the local Terminal built above.
            view.initTitle("${this@VdsMainPresenter.terminal.portName}-${this@VdsMainPresenter.terminal.terminalName}")
            adapter?.onStart()
        }
    }

    override fun openPackingList() {
        view.goPackingList(vdsTask)
    }

    suspend fun showSwitchVessel() {
        //切换船先检查是否有上传中的数据
        if (model.countPending(terminal) > 0) {
            AlertUtil.showMessage(view.activity, ResUtils.getString(R.string.tip_task_is_start), {})
            return
        }
        // The option list is reloaded each time the switcher opens.
        vesselOptions.clear()
        vesselOptions.addAll(
            model.loadSelectValues()
        )


        // Search keeps options whose title contains the typed text; an empty search matches all of
        // them.
        view.switchVessel(getTask().vesselName) { search ->
            vesselOptions.filter { it.title.contains(search) }
        }
    }




    fun openVesselInfo() {
        view.goActivity(bundleOf("vesselId" to vdsTask.vesselId), ShowVesselActivity::class.java)
    }


    suspend fun isTaskStarted(): Boolean {
        val key = "task_is_start-${getTask().id}-${terminal.terminalId}"
        // A stored true is trusted without checking the queue again.
        val isStarted = PrefsHelper.getBoolean(key, false)

        if (isStarted) {
            return isStarted
        } else {
            //有上传中任务证明任务已经开始了
            val isLoading = model.countPending(terminal) > 0
            // The result is stored either way, so with no pending items false is saved and the
            // queue is checked again on the next call.
            PrefsHelper.putBoolean("task_is_start-${getTask().id}-${terminal.terminalId}", isLoading)
            return isLoading
        }
    }


    /**
     * Offers two ways out of an empty pack list: create one pack entry from the typed shipping
     * order, or open the package list screen.
     */
    fun notifyEmptyPackageList() {
        view.launch2(Dispatchers.Main) {
            loadingDialog.hide()
            val binding = AbstractCreateTaskBinding.inflate(LayoutInflater.from(view.activity))
            val alertDialog = AlertUtil.createAlertDialog(binding.root)
            binding.create.setOnClickListener {
                view.launch2 {
                    val taskPack = TaskPackList()
                    taskPack.shippingOrder = binding.bl.text.toString()
                    taskPack.taskId = vdsTask.taskId
                    taskPack.taskType = vdsTask.taskType

                    // The input dialog closes before the request, and a waiting dialog covers the
                    // update.
                    alertDialog.dismiss()
                    val showWaitingDialog = AlertUtil.showWaitingDialog(view.activity)

                    val jsonObject = model.updatePackDetail(taskPack, 0, 0, "")
                    showWaitingDialog.dismiss()
                    // Only a successful update triggers refresh(true); on failure the dialog is
                    // already gone and nothing is retried.
                    if (ReportJsonUtils.isSuccess(jsonObject)) {
                        refresh(true)
                    }
                }
            }

            binding.toCreate.setOnClickListener {
                alertDialog.dismiss()
                // No refresh follows here; the screen is reloaded only through the activity-result
                // codes handled above.
                TaskUtil.openPackageList(view.activity, vdsTask)
            }
            alertDialog.show()
        }
    }



}
