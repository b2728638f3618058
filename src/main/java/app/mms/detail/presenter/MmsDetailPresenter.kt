/*
 * Runs a detail screen of pack items and switches a three-item bottom menu between a browse set
 * and a selection set whenever the list adapter's select flag changes. restoreState installs the
 * browse menu, runs the base restore, turns on select-state tracking and registers the listener
 * that swaps the menus. Each batch action reads the current selection and saves every affected
 * item through the model's finishMeasure, either with added dimension offsets or with a copied
 * status. It then clears the selection, reconnects the report service and re-expands the list.
 * When the filter has no signature, each selected row stands for a group: its items are fetched by
 * the row's signature and updated one by one.
 */
package app.mms.detail.presenter

import android.os.Bundle
import app.common.util.ResUtils
import app.galrotor.taskpack.detail.BasicDetailGroupListPresenter
import app.mars.search.TaskRepository
import app.galrotor.pack.view.PackBatchView
import app.galrotor.pack.view.PackMeasureView
import f.j.a.c.m.mode.MmsMode
import f.j.a.c.m.mode.MmsModeImp
import app.network.TaskNet
import app.queue.ReportServiceManager
import app.ui.adapter2.BaseListAdapter
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.FileUtils
import app.util.PageRouter
import app.util.TaskUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MmsDetailPresenter(private val v: PackBatchView) : BasicDetailGroupListPresenter(v), PackMeasureView {
    /**
     * Returned from getModel, so the base presenter and the batch actions work on the same model
     * instance.
     */
    private val detailModel: MmsMode = MmsModeImp()
    override fun getModel(): TaskRepository {
        return detailModel
    }

    /**
     * Shows the four-entry rule_list_menu and runs the action at the tapped index; any index
     * outside 0..3 does nothing.
     */
    override fun resetFilter() {
        v.launch2 {
            AlertUtil.showListDialog(
                v.activity,
                ViewInflater.getStringArray(v.activity, R.array.rule_list_menu),
                false
            ) {
                when (it) {
                    0 -> {
                        showPackInfo()
                    }
                    1 -> {
                        TaskUtil.openReportCheck(v.activity, packList)
                    }
                    2 -> {
                        openDailyReport()
                    }
                    3 -> {
                        downloadPackList()
                    }
                }
            }
        }
    }

    suspend fun resetBottomMenu() {
        withContext(Dispatchers.Main) {
            // The first slot gets a no-op handler in browse mode, so tapping it has no effect.
            v.setItem1Text(R.string.abnormal, EmptyAction)
            v.setItem2Text(R.string.all_measure) {
                currentSource().enterSelectMode()
            }
            v.setItem3Text(R.string.overall_photo) {
                PageRouter.openOverallMedia(v.activity, packList)
            }
        }
    }

    suspend fun editBottomMenu() {
        withContext(Dispatchers.Main) {
            v.setItem1Text(R.string.overall_adjustment, {
                // The first selected item only fills the dialog; the result is applied to the
                // whole selection, which is read again when the dialog is submitted.
                currentSource().getSelectedList().firstOrNull()?.let {
                    v.showBatchOperating(it, 2) { detail ->
                        v.launch2 {
                            // Read inside the coroutine, so it reflects the selection at submit
                            // time, not when the dialog opened.
                            val importList = currentSource().getSelectedList()
                            if (importList.isEmpty()) {
                                return@launch2
                            }
                            val d = AlertUtil.showLoadingDialog(v.activity)
                            importList.forEach { task ->
                                if (getFilterMeta().signature.isEmpty()) {
                                    // An empty filter signature means the row is a group, so the
                                    // model is queried with the row's signature and every returned
                                    // item is adjusted.
                                    detailModel.filterPackListDetails(getFilterMeta().copy(signature = task.signature)).forEach { item ->
                                        item.realLength += detail.realLength
                                        item.realHeight += detail.realHeight
                                        item.realWidth += detail.realWidth
                                        detailModel.finishMeasure(item)
                                    }
                                } else {
                                    task.realLength += detail.realLength
                                    task.realHeight += detail.realHeight
                                    task.realWidth += detail.realWidth
                                    detailModel.finishMeasure(task)
                                }
                            }
                            // The dialog closes only after every item is saved; then the selection
                            // is cleared, the report service reconnects and the list is
                            // re-expanded.
                            d.dismiss()
                            currentSource().clearSelection()
                            ReportServiceManager.reconnect()
                            setExpanded()
                        }
                    }
                }
            })
            v.setItem2Text(R.string.all_measure, {
                currentSource().getSelectedList().firstOrNull()?.let {
                    v.showBatchOperating(it, 1) { detail ->
                        finishDetail(detail)
                    }
                }
            })
            v.setItem3Text(R.string.no) {
                currentSource().exitSelectMode()
            }
        }
    }

    fun finishDetail(targetDetail: TaskPackListDetail) {
        v.launch2(Dispatchers.Default) {
            val importList = currentSource().getSelectedList()
            if (importList.isEmpty()) {
                return@launch2
            }
            val dialog = AlertUtil.showLoadingDialog(v.activity)
            importList.forEach {
                if (getFilterMeta().signature.isEmpty()) {
                    // Unlike the overall adjustment, each item's status is replaced from
                    // targetDetail through copyStatus instead of having values added.
                    detailModel.filterPackListDetails(getFilterMeta().copy(signature = it.signature)).forEach { task ->
                        detailModel.finishMeasure(task.copyStatus(targetDetail))
                    }
                } else {
                    detailModel.finishMeasure(it.copyStatus(targetDetail))
                }
            }
            dialog.dismiss()
            currentSource().clearSelection()
            ReportServiceManager.reconnect()
            setExpanded()
        }
    }


    override suspend fun restoreState(savedInstanceState: Bundle?) {
        resetBottomMenu()
        // Keeps a reference to the presenter so the anonymous listener below can call its members.
        val detail = this
        v.dismissCreateDetailButton()
        // The qualified super picks BasicDetailGroupListPresenter's restoreState; the browse menu
        // is already in place before it runs.
        super<BasicDetailGroupListPresenter>.restoreState(savedInstanceState)
        this.currentSource().onSelectStateChanged(true)
        this.currentSource().setSelectFlagListener(object : BaseListAdapter.BaseListSelectFlagListener {
            override fun onSelectFlagChanged(flag: Boolean) {
                detail.v.launch2 {
                    detail.updateSelectAll(flag)
                    // A true flag switches to the batch menu, and a false flag restores the browse
                    // menu.
                    if (flag) {
                        detail.editBottomMenu()
                    } else {
                        detail.resetBottomMenu()
                    }
                }
            }
        })
    }

    fun openDailyReport() {
        v.launch2(Dispatchers.Main) {
            // Reports are looked up by the current pack list's taskId and plId.
            val reports = TaskNet().getDailyReport(this@MmsDetailPresenter.packList.taskId, this@MmsDetailPresenter.packList.plId)
            if (reports.isEmpty()) {
                AlertUtil.showMessage(ResUtils.getString(R.string.no_data))
                return@launch2
            }
            val list = mutableListOf<String>()
            reports.forEach {
                // A report with no dateReportNo is labelled by its id, so a report with id 42
                // shows as "42".
                list.add(it.dateReportNo ?: "${it.id}")
            }
            AlertUtil.showDialogList(v.activity, list) {
                // The tapped index maps straight back to reports, because the labels were built in
                // the same order.
                val url = reports[it]
                // The reader opens only when the download returns a file that exists; a null
                // result or a missing file does nothing.
                FileUtils.getFileByPathWithProgress(v.activity, url.path)?.takeIf { file -> file.exists() }?.let { zip ->
                    FileUtils.openReader(v.activity, zip.path, zip.name)
                }
            }
        }
    }

}

/**
 * A single shared no-op click handler, used for menu slots that should do nothing.
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {
        //do nothing
    }

}
