/*
 * Runs the overall photo and video list for one task pack list. onCreate resolves the pack list
 * from the bundle, wires the album button and the adapter's click handlers, then calls refresh to
 * fill the adapter from the model. onActivityResult later adds picked or captured media and
 * removes viewed items, writing each change to the model before it updates the adapter. onCreate
 * must run first, because refresh and onActivityResult both read packList.
 */
package app.cgi.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mj.app.camera.view2.ImageUtil as CapturedMedia
import com.mj.app.camera.view2.ActivityUtils.openVideo
import app.ui.adapter2.OverallMediaAdapter
import app.task.view.TaskListView
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import app.util.AlertUtil
import app.util.AppUtils
import app.util.FileUtils
import app.image.helper.ImageHelper
import com.zhihu.matisse.Matisse

class CgiOverallMediaPresenter(private val view: TaskListView) :
    CgiBasePresenter(view) {

    private val adapter = OverallMediaAdapter()
    /**
     * Assigned only in onCreate, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var packList: TaskPackList

    override suspend fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Missing bundle keys fall back to -1. When the model finds no pack list, the view is
        // finished and onCreate returns with packList still unassigned.
        packList = model.getPackListByPosition(
            bundle?.getLong("PackList_Id") ?: -1,
            bundle?.getInt("TASK_TYPE") ?: -1
        ) ?: run {
            view.finish()
            return
        }

        view.setCameraButton {
            ImageHelper.openAlbum(view.activity)
        }

        adapter.apply {
            // Videos go to openVideo with item.data as text. Every other type opens the image
            // preview over all adapter data, starting at the tapped path.
            setOnItemClickListener { item, _ ->
                if (MediaType.isVideo(item.type)) {
                    openVideo(view.activity, item.data.toString())
                } else {
                    ImageHelper.previewImages(view.activity, getData(), item.path)
                }
            }

            // The remark dialog is skipped only for position 0 with an empty path; an empty path
            // at position 3, for example, still opens it.
            setOnItemLongClickListener { item, position ->
                if (item.path.isNotEmpty() || position != 0) {
                    AlertUtil.showRemarkDialog(view.activity, item.remark) { remark ->
                        item.remark = remark
                        // setItem redraws the row, and then updateImageRemark stores the new
                        // remark under the item's path.
                        setItem(item, position)
                        model.updateImageRemark(item.path, remark)
                    }
                }
            }
        }

        view.setListAdapter(adapter)
        refresh(true)
    }

    suspend fun refresh(byApi: Boolean) {
        // The API load runs only when byApi is true and AppUtils reports no queued work for this
        // task. The stored banners are read afterwards in either case.
        if (byApi && AppUtils.isQueueEmpty(packList.taskId, packList.taskType)) {
            model.loadPackBanners(packList)
        }
        val banners = model.loadBannersByIds(
            packList.taskId,
            packList.taskType,
            packList.plId,
            -1L
        )
        adapter.setData(banners)
    }

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // media chosen with Matisse
        if (requestCode == 30001) {
            for (image in Matisse.obtainResult(data)) {
                // Each picked Uri is kept by its string form and typed as video or image by
                // isVideoUri. It is uploaded, then appended with its creation time formatted as
                // MM-dd HH:mm:ss.
                val path = image.toString()
                val display = FileUtils.getDisplayName(view.activity, image)
                val info = TaskImages(
                    packList,
                    path,
                    display,
                    if (FileUtils.isVideoUri(image)) MediaType.OverallVideo.type
                    else MediaType.OverallImage.type,
                )
                model.uploadTaskImages(info)
                adapter.addData(
                    MingleBannerInfo(
                        info.photoType,
                        info.cache,
                        info.cache,
                        "",
                        info.path,
                        time = AppUtils.formatTime(info.createTimeStamp, "MM-dd HH:mm:ss")
                    )
                )
            }
            return
        }
        // photo path returned from the viewer
        if (requestCode == 30003) {
            val path = data?.getStringExtra("view_photo")
            // A null intent or an empty extra leaves both the model and the list unchanged;
            // otherwise the path is deleted from both.
            if (path.isNullOrEmpty()) return
            model.deleteImageByPath(path)
            adapter.removeByPath(path)
            return
        }
        // captured media list
        if (requestCode == 40002) {
            for (image in CapturedMedia.getMediaList()) {
                // Captured items use the two-argument TaskImages constructor and are then uploaded
                // and appended the same way as picked media.
                val info = TaskImages(packList, image)
                model.uploadTaskImages(info)
                adapter.addData(
                    MingleBannerInfo(
                        info.photoType,
                        info.cache,
                        info.cache,
                        "",
                        info.path,
                        time = AppUtils.formatTime(info.createTimeStamp, "MM-dd HH:mm:ss")
                    )
                )
            }
        }
    }

    override suspend fun onResume() {
    }

    override fun finish() {
    }
}
