/*
 * Drives a grouped list of pack details for a task, backed by the same model type as the base
 * presenter above. After the base state is restored, the list enters selection mode and three
 * action buttons are wired. The batch button collects a site and a licence plate and stamps them
 * on the first selected detail. finishDetail then copies that detail's status onto every selected
 * pack and uploads each copy. It works directly on packs, or on every pack found by the row's
 * signature when the list is grouped by order.
 */
package app.cgi.presenter

import android.os.Bundle
import app.cgi.mode.CgiModeApi
import app.cgi.mode.CgiModeImpl
import app.galrotor.taskpack.detail.BasicDetailGroupListPresenter
import app.queue.ReportServiceManager
import app.task.view.BatchOperatingView
import app.ui.base.ActivityHost
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.PageRouter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CgiDetailGroupListPresenter(view: BatchOperatingView) : BasicDetailGroupListPresenter(view), CgiMediaListView {

    private val view: BatchOperatingView = view
    @JvmField val model: CgiModeApi = CgiModeImpl()
    override fun getModel(): CgiModeApi = model

    fun getView(): BatchOperatingView {
        return view
    }

    override fun getTask(): Task {
        return viewTask
    }

    /**
     * A null choice means the menu was closed without a pick, so nothing runs; index 0 shows pack
     * info and index 1 downloads the pack list.
     */
    override fun resetFilter() {
        ActivityHost.LaunchDefaults.launch2(view) {
            AlertUtil.instance.showSingleChoice(view.activity, ViewInflater.ExposureTracker.getStringArray(view.activity, R.array.cgi_detail_list_menu), false) {
                if (it == null) {
                    return@showSingleChoice
                }
                when (it) {
                    0 -> {
                        showPackInfo()
                    }
                    1 -> {
                        downloadPackList()
                    }
                }
            }
        }
    }

    override suspend fun restoreState(bundle: Bundle?) {
        // The qualified super call picks the base presenter's implementation, so the task and pack
        // list it loads are ready before the buttons below use packList.
        super<BasicDetailGroupListPresenter>.restoreState(bundle)
        currentSource().onSelectStateChanged(true)
        view.setItem1Text(R.string.word_wait_archive) {
            PageRouter.instance.openVelriVo(view.activity, packList)
        }
        view.setItem2Text(R.string.overall_cgi) {
            operateBatch()
        }
        view.setItem3Text(R.string.overall_photo) {
            PageRouter.instance.openOverallMedia(view.activity, packList)
        }
    }

    /**
     * The first press only switches the list into select mode; a later press with at least one row
     * selected opens the batch dialog, and an empty selection does nothing.
     */
    private fun operateBatch() {
        if (!currentSource().selectMode) {
            currentSource().enterSelectMode()
            return
        }
        val selectedList = currentSource().getSelectedList()
        if (selectedList.isEmpty()) {
            return
        }
        val item = selectedList.first()
        view.showBatchOperating(currentSource().getSelectedList().first()) { site: String, licensePlateNumber: String ->
            val terminalId = getTask().terminalId
            // When the site is unknown for this terminal, a placeholder area with id -1 carrying
            // the typed site name is used, so the upload still records the site.
            var areaFromServer = model.getArea(terminalId, site)
            if (areaFromServer == null) {
                val s = Area().apply {
                    this.areaId = -1
                    this.name = site
                }
                areaFromServer = s
            }
            // The first selected item becomes the template: real sizes are copied from the
            // imported ones, status is set to 1 and the finish time to now.
            item.apply {
                this.realLength = this.importLength
                this.realWidth = this.importWidth
                this.realHeight = this.importHeight
                this.realVolume = this.importVolume
                this.licensePlateNumber = licensePlateNumber
                this.areaName = areaFromServer.name
                this.areaId = areaFromServer.areaId
                this.status = 1
                this.realCgiFinishTimeStamp = System.currentTimeMillis()
            }
            finishDetail(item)
        }
    }


    fun finishDetail(targetDetail: TaskPackListDetail) {
        // The uploads run on the IO dispatcher, and the dialog is created on Main because it is a
        // UI call.
        ActivityHost.LaunchDefaults.launch2(view, Dispatchers.IO) {
            val selectedList = currentSource().getSelectedList()
            if (selectedList.isEmpty()) {
                return@launch2
            }

            val successDialog = withContext(Dispatchers.Main) { AlertUtil.instance.showSuccessDialog(view.activity) }
            try {
            selectedList.forEach {
                // A non-empty signature in the filter means rows are packs, so each one is copied
                // directly. Otherwise each row is an order, and its signature is swapped into the
                // filter to fetch its packs. For example, two selected orders with three packs
                // each give six uploads.
                if (getFilterMeta().signature.isNotEmpty()) {
                    // 按包分组列表
                    val copy = it.copyStatus(targetDetail)
                    model.uploadDetail(copy)
                } else {
                    // 按订单分组列表,需要找到对应条码的包裹
                    val signature: String = it.signature
                    val filterMeta1 = getFilterMeta().copy(signature = signature)
                    val filterPackListDetails = model.filterPackListDetails(filterMeta1)
                    filterPackListDetails.forEach {
                        val copy = it.copyStatus(targetDetail)
                        model.uploadDetail(copy)
                    }
                }
            }
            } finally {
            // This runs after every upload has returned or one has failed. It then clears the selection, reconnects
            // the report service and refreshes the list.
            successDialog.dismiss()
            currentSource().clearSelection()
            ReportServiceManager.reconnect()
            setExpanded()
            }
        }
    }

}
