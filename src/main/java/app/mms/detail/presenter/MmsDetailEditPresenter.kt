/*
 * Backs a screen for editing one pack-list detail and its media. onCreate loads the detail, its
 * task and its pack list from the repository, and closes the view if any of them is missing. It
 * must run before anything else, because every lateinit field is set there. The banners list is
 * handed to the view and reloaded from the repository after uploads, deletions, remark edits and
 * queue end events. onStart registers the queue listener and onStop clears it. save either asks
 * whether to keep changed values or writes the measurements and finishes measuring for one detail
 * or for the group.
 */
package app.mms.detail.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.mj.app.camera.view2.ImageUtil
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter.banner.MingleBannerLoader
import app.mars.search.TaskRepository as BaseModel
import app.member.presenter.ModelPresenter
import app.queue.ReportServiceManager
import app.queue.RequestType
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.AppUtils
import app.image.helper.ImageHelper
import app.galrotor.pack.view.PackDetailView
import app.galrotor.pack.view.PackSaveView
import f.j.a.c.m.mode.MmsMode
import f.j.a.c.m.mode.MmsModeImp
import app.report.util.prefs.PrefsHelper
import com.zhihu.matisse.Matisse as AlbumPicker
import com.mj.app.camera.bean.MediaData
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MmsDetailEditPresenter(iView: PackDetailView) : ModelPresenter(iView),
    PackSaveView {

    private val detailView = iView

    /**
     * The same list instance is handed to the view. New media goes in at index 0, and refuseImages
     * replaces its whole contents.
     */
    private val banners = mutableListOf<MingleBannerInfo>()

    private val repository: MmsMode = MmsModeImp()

    /**
     * The view gets this adapter through initView. In save, its sumSelectedTypes gives the
     * abnormal value that is compared and stored.
     */
    private val abnormalState = AbnormalGridAdapter()

    /**
     * These three fields are set only in onCreate, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var task: Task

    private lateinit var taskPackList: TaskPackList

    private lateinit var packListDetail: TaskPackListDetail

    private var isGroup: Boolean = false

    override suspend fun onCreate(bundle: Bundle?) {
        // A missing bundle or key becomes -1L. If the lookup returns null, the view finishes and
        // setup stops.
        val detailId = bundle?.getLong("PackList_Detail_Id") ?: -1L
        val detail = repository.getPackListDetailById(detailId)
        if (detail == null) {
            detailView.finish()
            return
        }
        packListDetail = detail
        // The elvis returns the result of finish() from onCreate, so the remaining setup is
        // skipped when the task or pack list is not found.
        task = repository.getTaskByPosition(packListDetail.taskId, packListDetail.taskType)
            ?: return detailView.finish()
        taskPackList = repository.getPackListByPosition(packListDetail.plId, packListDetail.taskType)
            ?: return detailView.finish()
        // This flag is read only after all three lookups succeed. In save it chooses
        // finishMeasureAll over finishMeasure.
        isGroup = bundle?.getBoolean("JUMP_IS_GROUP") ?: false

        detailView.setXBanner(banners)

        repository.loadTerminalAreas(task.terminalId ?: -1L)

        detailView.initView(packListDetail, abnormalState, isGroup)

        // The first lambda turns each value passed by the view into the repository's select values
        // for this terminal. The second lambda does nothing.
        detailView.initAddressView({ repository.getSelectValues(task.terminalId ?: -1L, it) }, {})

        val infoDetailList = repository.getSameSizeDetail(packListDetail)
        // The view gets one less than the list size, so 3 results pass 2 and an empty list passes
        // -1.
        detailView.setSameSizeDetail(infoDetailList.size - 1)

        detailView.setTakePhotoClickListener {
            ImageHelper.openAlbum(detailView.activity)
        }

        // Clicks are handled by index. A video opens its data as a file, an image previews the
        // whole banner list starting at its path, and other types are ignored.
        detailView.initXBanner(MingleBannerLoader()) {
            when (MediaType.isVideo(banners[it].type)) {
                true -> ImageHelper.openFile(detailView.activity, banners[it].data.toString())
                else -> {
                    if (MediaType.isImage(banners[it].type)) {
                        ImageHelper.previewImages(detailView.activity, banners, banners[it].path)
                    }
                }
            }
        }

        // Only this first load passes true, which syncs the images with syncTaskImage before
        // reading the banners.
        refuseImages(true)

    }

    override suspend fun onStart() {
        // The callback is not suspending, so the reload is launched through the view. Only MmsEnd
        // actions trigger it.
        ReportServiceManager.setListener { action, _ ->
            if (action == RequestType.MmsEnd) {
                detailView.launch {
                    refuseImages()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the listener stops reloads while the screen is stopped.
        ReportServiceManager.setListener(null)
    }

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        withContext(Dispatchers.Main) {
            // Results that are not RESULT_OK are ignored for every request code.
            if (resultCode != Activity.RESULT_OK) {
                return@withContext
            }
            when (requestCode) {
                // 相册选择返回
                30001, 30006 -> AlbumPicker.obtainResult(data).forEach {
                    addPhotoFromUri(it)
                }

                // 查看照片返回
                30003 -> {
                    if (data == null) {
                        return@withContext
                    }
                    // A missing extra becomes an empty path before the delete, and the banners are
                    // then reloaded.
                    val photo = data.getStringExtra("view_photo") ?: ""
                    repository.deleteImageByPath(photo)
                    refuseImages()
                }

                // 拍照/录像返回
                40002 -> {
                    // Each captured item is added as a banner and also saved to the gallery.
                    ImageUtil.getMediaList().forEach { mData ->
                        addMediaData(mData)
                        ImageHelper.saveImageFileToGallery(mData.data)
                    }
                }

                else -> {}
            }
        }

    override fun showBanner(data: MingleBannerInfo) {
        // The remark is stored against the banner path, and then the list is reloaded so the view
        // shows the stored state.
        repository.updateImageRemark(data.path, data.remark)
        detailView.launch { refuseImages() }
    }

    override fun showLoading(pos: Int) {
        // A negative position is ignored. Otherwise the remark editor opens for that banner.
        if (pos < 0) return
        detailView.showEditRemake(banners[pos])
    }

    suspend fun addPhotoFromUri(uri: Uri) {
        // The image is uploaded first, and the new banner reuses the path of taskImages. Nothing
        // is reloaded from the repository.
        val taskImages = TaskImages(packListDetail, uri, MediaType.DetailImage.type)
        repository.uploadTaskImages(taskImages)
        val m1 = MingleBannerInfo(
            taskImages.photoType, uri, "", "", taskImages.path, 0, 0
        )
        banners.add(0, m1)
        detailView.setXBanner(banners)
    }

    suspend fun addMediaData(mediaData: MediaData) {
        // If buildTaskImages returns null, no banner is added and the view is not updated.
        val photo = repository.buildTaskImages(packListDetail, mediaData) ?: return
        banners.add(
            0, MingleBannerInfo(
                photo.photoType, mediaData.data, mediaData.data, "", photo.path, 0, 0
            )
        )
        detailView.setXBanner(banners)
    }

    suspend fun refuseImages(checkServer: Boolean = false) {
        withContext(Dispatchers.Main) {
            if (checkServer) {
                repository.syncTaskImage(packListDetail)
            }
            // This local val shadows the field, which is why the field is reached through
            // this@MmsDetailEditPresenter.
            val banners = repository.loadDetailBanners(packListDetail)
            println("上传队列：刷新数据" + banners.size)
            this@MmsDetailEditPresenter.banners.clear()
            this@MmsDetailEditPresenter.banners.addAll(banners)
            detailView.setXBanner(this@MmsDetailEditPresenter.banners)
        }
    }

    override fun finish() {
    }

    override fun save(
        length: Int, width: Int, height: Int, address: String, remark: String, skipCheck: Boolean
    ) {
        // The timestamp is set before the approval check, so it also changes when the save is
        // refused.
        task.updateTimeStamp = System.currentTimeMillis()
        // An approved detail is never written. The alert finishes the view.
        if (packListDetail.approve > 0) {
            AlertUtil.showAlert(detailView.activity, ResUtils.getString(R.string.tip_detail_is_approve)) {
                detailView.finish()
            }
            return
        }

        // Values are joined without separators. For example, 10, 20 and 30 give "102030" followed
        // by the address, abnormal sum and remark.
        val new1 =
            "" + length + width + height + address + abnormalState.sumSelectedTypes() + remark
        val old =
            "" + packListDetail.realLength + packListDetail.realWidth + packListDetail.realHeight + packListDetail.areaName + packListDetail.abnormal + packListDetail.remark

        // 检查
        if (skipCheck) {
            // Unchanged values just finish the view. Changed values ask first, and answering yes
            // calls save again with skipCheck false, which writes the data.
            if (new1 == old) {
                detailView.finish()
            } else {
                AlertUtil.showConfirm(detailView.activity, "数据已改动，是否保存") {
                    if (it) {
                        save(length, width, height, address, remark, false)
                    } else {
                        detailView.finish()
                    }
                }
            }
            return
        }

        //保存和更新
        PrefsHelper.putString("ADDRESS_MEASURED", address)
        packListDetail.realLength = length
        packListDetail.realHeight = height
        packListDetail.realWidth = width
        // This runs after all three dimensions are assigned, so calcVolume gets the detail with
        // its new sizes.
        packListDetail.realVolume = AppUtils.calcVolume(packListDetail)
        packListDetail.areaName = address

        val area = repository.getArea(task.terminalId ?: -1L, address)
        // If no area matches the address, areaId is stored as -1L.
        packListDetail.areaId = area?.areaId ?: -1L
        packListDetail.status = 1
        packListDetail.abnormal = abnormalState.sumSelectedTypes()
        packListDetail.remark = remark
        packListDetail.measureTimeStamp = System.currentTimeMillis()

        // Only the group variant moves to IO. The dialog is dismissed before the reconnect and
        // finish.
        detailView.launch(Dispatchers.Main) {
            val dialog = AlertUtil.showLoading(detailView.activity)
            if (isGroup) {
                withContext(Dispatchers.IO) {
                    repository.finishMeasureAll(packListDetail)
                }
            } else {
                repository.finishMeasure(packListDetail)
            }
            dialog.dismiss()
            ReportServiceManager.reconnect()
            detailView.finish()
        }
    }

    /**
     * The repository is exposed as the base model type.
     */
    override fun getModel(): BaseModel = repository

}
