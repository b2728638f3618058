/*
 * Shows the photos and videos of one task pack in a three-column grid, and lets the user add,
 * annotate, preview and delete them. onCreate sets up the grid and buttons, then calls setTask.
 * setTask looks up the pack list in a main-thread coroutine, wires the item listeners, may call
 * loadPackBanners, and then calls refresh to fill the adapter. packList is shared state that only
 * setTask assigns, and refresh and onActivityResult read it afterwards. onActivityResult applies
 * each returned change to both mode and the adapter, so the grid shows it without a reload.
 */
package com.mj.app.galrotor.model.util.image

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.queue.ReportServiceManager
import app.util.AppUtils
import app.util.AlertUtil as DialogUtils
import app.util.FileUtils
import app.image.helper.ImageHelper
import app.databinding.AbstractTextRecyclerBinding
import app.ui.adapter2.OverallMediaAdapter
import app.view.util.ViewInflater
import app.mars.search.TaskBaseModeImp
import com.mj.app.camera.view2.ActivityUtils
import com.mj.app.camera.view2.ImageUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.Dispatchers

class OverallMediaActivity : BaseActivity() {

    private val mode = TaskBaseModeImp()
    private lateinit var binding: AbstractTextRecyclerBinding
    private val adapter = OverallMediaAdapter()
    /**
     * lateinit and assigned only in setTask, so reading it before that coroutine assigns it
     * throws.
     */
    private lateinit var packList: TaskPackList

    private fun refresh() {
        launch(Dispatchers.Main) {
            // The last argument is fixed at -1L. The result replaces the whole adapter data set.
            val list = mode.loadBannersByIds(packList.taskId, packList.taskType, packList.plId, -1L)
            adapter.setData(list)
        }
    }

    override fun finish() {
        // Runs on every finish, including the one setTask triggers when no pack list is found.
        ReportServiceManager.reconnect()
        super.finish()
    }

    private fun setTask() {
        launch(Dispatchers.Main) {
            packList = mode.getPackListByPosition(getId("PackList_Id"),
                    getInt("TASK_TYPE")) ?: return@launch finish()
            binding.listView.adapter = adapter
            adapter.setOnItemClickListener { item, _ ->
                if (MediaType.isVideo(item.type)) {
                    // A video item is opened by passing its data as a string.
                    ActivityUtils.openVideo(this@OverallMediaActivity, item.data.toString())
                } else {
                    // Passes the whole adapter list together with the tapped item's path.
                    ImageHelper.previewImage(this@OverallMediaActivity, adapter.getData(), item.path)
                }
            }
            adapter.setOnItemLongClickListener { item, position ->
                DialogUtils.showInputDialog(this@OverallMediaActivity, item.remark
                ) {
                    // Updates the item in memory, then rebinds that row, then persists the new
                    // remark keyed by the item's path.
                    item.remark = it
                    adapter.setItem(item, position)
                    mode.updateImageRemark(item.path, it)
                }
            }

            // loadPackBanners runs only when AppUtils reports an empty queue for this task, and
            // always before the refresh below.
            if (AppUtils.isQueueEmpty(packList.taskId, packList.taskType)) {
                mode.loadPackBanners(packList)
            }
            // 非 MMS 任务隐藏拍照和选图按钮
            if (packList.taskType != TaskType.MMS.type) {
                binding.titleText.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }
            refresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return
        }
        launch(Dispatchers.Main) {
            when (requestCode) {
                30003 -> {     // 照片预览
                    val url = data?.getStringExtra("view_photo") ?: ""
                    // A missing intent or extra becomes "", so it returns here without deleting
                    // anything.
                    if (url.isNullOrEmpty()) return@launch
                    // Deletes from mode first, then removes the same path from the grid so both
                    // stay in step.
                    mode.deleteImageByPath(url)
                    adapter.removeByPath(url)
                }
                30001 -> {    // 从相册选择照片
                    val list = Matisse.obtainResult(data)
                    list.forEach {
                        val images = TaskImages(packList, it.toString(),
                                FileUtils.getDisplayName(this@OverallMediaActivity, it),
                                (if (FileUtils.isVideoUri(it)) MediaType.OverallVideo
                                else MediaType.OverallImage).type)
                        mode.uploadTaskImages(images)
                        // Each item is appended directly with its creation time formatted as MM-dd
                        // HH:mm:ss, instead of calling refresh.
                        adapter.addData(MingleBannerInfo(images.photoType, images.cache, images.cache, "",
                                images.path, time = AppUtils.formatTime(images.createTimeStamp, "MM-dd HH:mm:ss")))
                    }
                }
                40002 -> {   //  拍照返回
                    ImageUtil.getMediaList().forEach { img ->
                        val images = TaskImages(packList, img)
                        mode.uploadTaskImages(images)
                        adapter.addData(MingleBannerInfo(images.photoType, images.cache, images.cache, "",
                                images.path, time = AppUtils.formatTime(images.createTimeStamp, "MM-dd HH:mm:ss")))
                    }
                }
            }
        }
    }

    override fun getViewTitle(): String = "整体照片"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overall_photo)
        setHeadView(R.string.overall_photo)
        binding.listView.setHasFixedSize(false)
        // Three columns. Spacing comes from ItemSpacingDecoration.
        binding.listView.layoutManager = GridLayoutManager(this, 3)
        binding.listView.addItemDecoration(ItemSpacingDecoration())
        // Must run after binding is set, because the coroutine reads binding.listView and the buttons.
        setTask()
        ViewInflater.decorate(binding.titleText)
        binding.titleText.setOnClickListener {
            // The title text acts as the capture button.
            ImageHelper.captureImage(this)
        }
        binding.subtitleText.setOnClickListener {
            // The subtitle text opens the picker with an empty list and takePhoto set to false.
            ImageHelper.pickImages(this, arrayListOf(), takePhoto = false)
        }
    }
}
