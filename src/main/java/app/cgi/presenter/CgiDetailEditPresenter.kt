/*
 * Drives a pack list detail's edit screen: it loads the detail and its pack list from the model,
 * fills the view, keeps a banner of the detail's photos and videos, and writes user edits back.
 * restoreState must run first because it sets the lateinit detail and pack list that every later
 * callback reads. Photo additions, viewer deletions and service completion events all lead to the
 * banner reload (refuseImage) or to a front insertion into the shared bannerList.
 * setLoadingVisible is the save path; it either closes without saving or updates the detail,
 * uploads it (or a batch of group siblings), and closes the screen.
 */
package app.cgi.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import app.cgi.mode.CgiModeApi
import app.cgi.mode.CgiModeImpl
import app.ui.base.ActivityHost.LaunchDefaults.launch2
import app.network.Net
import app.image.helper.ImageHelper
import com.zhihu.matisse.Matisse as MediaPicker
import app.queue.ReportServiceManager
import app.queue.RequestType
import com.mj.app.camera.view2.ImageUtil
import app.task.view.TaskDetailView
import app.ui.adapter2.AbnormalGridAdapter
import app.util.AlertUtil as DialogUtils
import app.util.computeNeedQty
import app.common.util.ResUtils
import app.request.store.RequestRepository
import app.report.util.prefs.PrefsHelper.AppPrefs
import com.mj.app.camera.bean.MediaData
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.DetailStatus
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The presenter also acts as the TaskMediaRefreshView, so showTip receives banner indexes from the
 * view.
 */
class CgiDetailEditPresenter(private val detailView: TaskDetailView) : CgiBasePresenter(detailView), TaskMediaRefreshView {
    override fun getModel(): CgiModeApi {
        return repository
    }

    private val repository: CgiModeApi = CgiModeImpl()

    /**
     * Holds the abnormal-type selection; it is seeded from plDetail.abnormal and read back as a
     * combined value on save.
     */
    private val counter = AbnormalGridAdapter()

    private lateinit var plDetail: TaskPackListDetail

    private lateinit var packList: TaskPackList

    /**
     * Group mode changes the menu, the progress text, revert and delete calls, and whether saving
     * uploads many details or one.
     */
    private var isGroup: Boolean = false

    override fun finish() {}

    override suspend fun restoreState(d: Bundle?) {
        withContext(Dispatchers.Main) {
            super<CgiBasePresenter>.restoreState(d)

            // A null bundle yields non-group mode and id -1, so the detail lookup fails and the
            // screen closes.
            isGroup = d?.getBoolean("JUMP_IS_GROUP") ?: false
            val id = d?.getLong("PackList_Detail_Id") ?: -1L
            val plDetail2 = getModel().getPackListDetailById(id)
            // The view is closed and the rest of setup is skipped, so no listeners or menu are
            // installed for a missing detail.
            if (plDetail2 == null) {
                detailView.finish()
                return@withContext
            }
            plDetail = plDetail2

            val p2 = getModel().getPackListByPosition(plDetail.plId, plDetail.taskType)
            if (p2 == null) {
                detailView.finish()
                return@withContext
            }
            packList = p2

            // Tapping a video opens that file directly; tapping an image opens a viewer over only
            // the image entries, starting at the tapped entry's path.
            detailView.initXBanner({ index ->
                val banner = bannerList.get(index)
                when {
                    MediaType.isVideo(banner.type) -> {
                        ImageHelper.openFile(detailView.activity, banner.data.toString())
                    }

                    MediaType.isImage(banner.type) -> {
                        val snap =
                            bannerList.filter { MediaType.isImage(it.type) }.toList()
                        ImageHelper.pickDetailImages(
                            detailView.activity,
                            snap,
                            bannerList.get(index).path
                        )
                    }
                }
            })

            detailView.initView(plDetail, counter)
            // Runs after initView so the selection applies to the adapter the view has already
            // received.
            counter.selectByMask(plDetail.abnormal)

            detailView.initArea(task.terminalId ?: -1L) {

            }
            // The detail's photos are synced here, and refuseImage then starts the reload that
            // fills the banner.
            repository.syncDetailPhoto(plDetail)
            repository.loadTerminalAreas(task.terminalId)
            refuseImage()

            detailView.setOnMenuClickListener(R.string.icon_menu) {
                detailView.setMenu(
                    arrayListOf(
                        ResUtils.getString(R.string.title_revert_detail),
                        ResUtils.getString(R.string.menu_del_detail)
                    )
                        .apply {
                            // The third menu entry exists only outside group mode, so index 2 in
                            // the click handler can only occur for a single detail.
                            if (!isGroup) {
                                add(ResUtils.getString(R.string.title_update_detail))
                            }
                        }
                ) { i ->
                    when (i) {
                        0 -> {
                            detailView.showRevertDetail { type ->
                                launch2(detailView) {
                                    val dialog: AppCompatDialog = DialogUtils.showLoading(detailView.activity)
                                    // A single detail is reverted through submitPackDetail; a
                                    // group goes through revertGroup. Both receive the type chosen
                                    // in the revert dialog.
                                    val result = if (!isGroup) {
                                        repository.submitPackDetail(plDetail, type)
                                    } else {
                                        repository.revertGroup(plDetail, type)
                                    }
                                    // On failure only the loading dialog is closed, so the screen
                                    // stays open with no message from this code.
                                    if (!Net.isSuccess(result)) {
                                        dialog.dismiss()
                                        return@launch2
                                    }
                                    // The pack list is refreshed before the success tip, and the
                                    // screen closes once the tip is dismissed.
                                    repository.syncPackList(packList)
                                    dialog.dismiss()
                                    DialogUtils.showTip(
                                        detailView.activity, ResUtils.getString(R.string.success),
                                    ) {
                                        detailView.finish()
                                    }
                                }
                            }
                        }

                        1 -> {
                            DialogUtils.showConfirm(
                                detailView.activity,
                                ResUtils.getString(R.string.menu_del_detail),
                                "${ResUtils.getString(R.string.tip_del_detail_check)}${plDetail.shippingMark}"
                            ) {
                                if (it) {
                                    // A detail whose status is not 0 needs a second confirmation
                                    // before it is deleted.
                                    if (plDetail.status != 0) {
                                        DialogUtils.showConfirm(
                                            detailView.activity,
                                            ResUtils.getString(R.string.menu_del_detail),
                                            ResUtils.getString(R.string.tip_del_detail_check_again)
                                        ) {
                                            if (it) delDetail()
                                        }
                                    } else {
                                        delDetail()
                                    }
                                }
                            }
                        }

                        2 -> {
                            // The edit screen is opened first and this screen is then closed.
                            detailView.toEditDetailInfo(plDetail)
                            detailView.finish()
                        }
                    }
                }
            }

            detailView.setCameraMode(AppPrefs.getBoolean("camera_mode", false))
            // The toggle only writes the preference, so the new mode shows the next time this
            // screen reads it in restoreState.
            detailView.setCameraModeClick(CameraModeSetter)

            if (isGroup) {
                detailView.setProgressText(
                    "${ResUtils.getString(R.string.completed)}:${plDetail.finishQty}" +
                            " ${ResUtils.getString(R.string.total_qty)}:${plDetail.quantity} "
                )
                // Example: quantity 10 and finishQty 3 give the remaining quantity "7", which
                // setLoadingVisible later reads back through getNeedFinishQty.
                detailView.setNeedFinishQty("${plDetail.quantity - plDetail.finishQty}")
            } else {
                detailView.setProgressText("")
                detailView.setNeedFinishQty("")
            }
        }
    }


    private val bannerList = mutableListOf<MingleBannerInfo>()

    /**
     * The banner's reload (refuseImage). Its photo sync drops the detail's finished rows, and a new
     * photo is stored finished, so a photo added while the sync runs waits for the reload to end.
     */
    private var bannerLoad: Job? = null

    /**
     * Results other than RESULT_OK are ignored for every request code, including 10004.
     */
    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // photo taken with the camera
            30002 -> {
                ImageHelper.getCaptureUri()?.let {
                    addNewPhoto(it)
                }
            }

            // result of the photo viewer
            30003 -> {
                // The viewer returns the path of a photo to delete; a missing or empty extra
                // leaves the banner unchanged.
                val selected = intent?.getStringExtra("view_photo") ?: ""
                if (selected.isEmpty()) {
                    return
                }
                repository.deleteImageByPath(selected)
                refuseImage()
            }

            // photos picked from the gallery
            30006 -> {
                for (uri in MediaPicker.obtainResult(intent)) {
                    addNewPhoto(uri)
                }
            }

            // media picked from the in-app picker
            40002 -> {
                // Each in-app media item is added to the detail and also saved to the gallery.
                for (media in ImageUtil.getMediaList()) {
                    addNewPhoto(media)
                    ImageHelper.saveImageFileToGallery(media.data)
                }
            }

            10004 -> {
                detailView.finish()
            }
        }
    }

    /**
     * Negative indexes are ignored. Editing a remark updates the banner entry and the stored
     * image, then redraws the banner from the same list.
     */
    override fun showTip(i: Int) {
        if (i < 0) {
            return
        }
        val banner = bannerList.get(i)
        // If no stored image matches the banner path, the remark editor is not shown.
        val data = repository.findImage(banner.path) ?: return
        detailView.showEditRemake(data) {
            banner.remark = it.photoRemark
            bannerList[i] = banner
            repository.saveImage(it)

            detailView.setXBannerData(bannerList)
        }
    }

    override suspend fun onStart() {
        // While the screen is started, each CgiEnd event from the report service reloads the
        // banner. onStop removes the listener.
        ReportServiceManager.setListener { it, complete ->
            if (it == RequestType.CgiEnd) {
                refuseImage()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        ReportServiceManager.setListener(null)
    }

    /**
     * Waits for any running reload, uploads the new image as a DetailImage, then puts it first in
     * the banner, showing the local cache copy with an empty remark.
     */
    private fun addNewPhoto(uri: Uri) {
        launch2(detailView) {
            bannerLoad?.join()
            val task = TaskImages(plDetail, uri, MediaType.DetailImage.type)
            repository.uploadTaskImages(task)

            val data = MingleBannerInfo(
                task.photoType, task.cache, task.cache, "", task.path
            )
            bannerList.add(0, data)

            detailView.setXBannerData(bannerList)
        }
    }

    /**
     * Same flow as the Uri overload, except TaskImages takes its type from the MediaData.
     */
    private fun addNewPhoto(uri: MediaData) {
        launch2(detailView) {
            bannerLoad?.join()
            val task = TaskImages(plDetail, uri)
            repository.uploadTaskImages(task)

            val data = MingleBannerInfo(
                task.photoType, task.cache, task.cache, "", task.path
            )
            bannerList.add(0, data)

            detailView.setXBannerData(bannerList)
        }
    }


    /**
     * Saves the edits. An approved detail (approve > 0) is not saved: a tip is shown and the
     * screen closes.
     */
    override fun setLoadingVisible(b: Boolean) {
        if (plDetail.approve > 0) {
            DialogUtils.showTip(
                detailView.activity, ResUtils.getString(R.string.tip_detail_is_approve),
            ) {
                detailView.finish()
            }
            return
        }
        val abnormalImage = counter.sumSelectedTypes()
        val newData = "${detailView.getAreaName()}${abnormalImage}${detailView.getRemark()}${detailView.getLicensePlateNumber()}"
        val oldData = "${plDetail.realLength}${plDetail.realWidth}${plDetail.realHeight}${plDetail.areaName}${plDetail.abnormal}${plDetail.remark}"
        // Only this timestamp changes before the b check, so with b true the screen closes after
        // setting it in memory, with nothing uploaded.
        plDetail.updateTimeStamp = System.currentTimeMillis()

        if (b) {
            detailView.finish()
            return
        }

        // The area and plate are stored as preferences, and the plate is added to the saved set of
        // plate numbers.
        AppPrefs.putString("ADDRESS_MEASURED", detailView.getAreaName())
        AppPrefs.putString("cgi_plate_number", detailView.getLicensePlateNumber())
        val aList = AppPrefs.getStringSet("cgi_plate_number_set").apply {
            add(detailView.getLicensePlateNumber())
        }
        AppPrefs.putStringSet("cgi_plate_number_set", aList)

        plDetail.licensePlateNumber = detailView.getLicensePlateNumber()
        // A blank area name is stored as "None", and an area lookup that finds nothing sets areaId
        // to -1.
        plDetail.areaName = if (detailView.getAreaName().isBlank()) {
            "None"
        } else detailView.getAreaName()
        val area = repository.getArea(task.terminalId, plDetail.areaName)
        plDetail.areaId = area?.areaId ?: -1L
        // Status 1 marks the detail as done. It is also the non-zero status that makes deletion
        // ask for a second confirmation.
        plDetail.status = 1
        plDetail.abnormal = abnormalImage
        plDetail.remark = detailView.getRemark()
        plDetail.updateTimeStamp = System.currentTimeMillis()
        plDetail.realCgiFinishTimeStamp = System.currentTimeMillis()
        if (isGroup) {
            val needFinishQty2 = detailView.getNeedFinishQty()
            // The number of group details to finish comes from the view's remaining-quantity text
            // and the detail's total quantity.
            val needQty = computeNeedQty(needFinishQty2, plDetail.quantity)
            // Up to needQty details still PROCESSING with the same task, type, pack list and
            // signature are fetched from offset 0. Each one takes this detail's status fields and
            // is uploaded on its own.
            repository.filterPackListDetails(
                FilterTaskDetailMeta(
                    taskId = plDetail.taskId,
                    taskType = plDetail.taskType,
                    plId = plDetail.plId,
                    status = DetailStatus.PROCESSING,
                    signature = plDetail.signature,
                    offset = 0, limit = needQty
                )
            ).forEach {
                it.copyStatus(plDetail)
                repository.uploadDetail(it)
            }
        } else {
            // Outside group mode only this one detail is uploaded.
            repository.uploadDetail(plDetail)
        }
        // The report service is told to finish before the screen closes.
        ReportServiceManager.finishService()
        detailView.finish()
    }

    /**
     * A single detail uses buildDetailPayload and a group uses deleteDetails. The success tip
     * closes the screen, and a failed result produces no message here.
     */
    private suspend fun delDetail() {
        val result = if (!isGroup) {
            repository.buildDetailPayload(plDetail)
        } else {
            repository.deleteDetails(plDetail)
        }
        if (Net.isSuccess(result)) {
            DialogUtils.showTip(
                detailView.activity, ResUtils.getString(R.string.success),
            ) {
                detailView.finish()
            }
        }
    }

    /**
     * Starts the banner reload on the main dispatcher and keeps its Job in bannerLoad so that
     * photo additions wait for it.
     */
    private fun refuseImage() {
        bannerLoad = launch2(detailView, Dispatchers.Main) {
            // Photos are synced from the remote side only when RequestRepository counts no
            // requests for this task, so queued local work is not overwritten.
            if (RequestRepository.countByTask(plDetail.taskId, plDetail.taskType) <= 0) {
                repository.syncDetailPhoto(plDetail)
            }

            // Keyed by path, so rows with the same path become one banner entry: the entry keeps
            // the first row's position but holds the last row's data.
            val imageList = LinkedHashMap<String, MingleBannerInfo>()
            repository.listDetailImages(plDetail).forEach {
                val banner = MingleBannerInfo(
                    it.photoType, it.url, it.url, it.photoRemark ?: "", it.path
                )
                // The banner shows the local cache when one exists and otherwise the url.
                if (!it.cache.isNullOrEmpty()) {
                    banner.data = it.cache
                }
                imageList[banner.path] = banner
            }

            // The whole list is replaced, which also drops entries added earlier by addNewPhoto
            // unless listDetailImages returns them again.
            bannerList.clear()
            bannerList.addAll(imageList.values)

            detailView.setXBannerData(bannerList)
        }
    }
}
