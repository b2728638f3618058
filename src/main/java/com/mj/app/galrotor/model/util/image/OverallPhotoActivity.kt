package com.mj.app.galrotor.model.util.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.GridView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.mms.bean.PhotoSimpleBannerInfo
import kotlinx.coroutines.Dispatchers
import shared.mars.report.core.common.adapter.PhotoAdapter
import shared.mars.report.core.common.model.PhotoRepository
import app.util.AlertUtil as DialogUtils
import shared.mars.report.core.util.file.cache.PhotoCache
import app.util.AlertUtil as InputDialogs
import shared.mars.report.core.util.view.photo.PhotoHelper

class OverallPhotoActivity : BaseActivity() {

    private val mode = PhotoRepository()
    private val adapter = PhotoAdapter(listOf())

    private lateinit var packList: TaskPackList

    override fun getViewTitle(): String = "整体照片"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_overall)
        setHeadView(R.string._overall_photo)

        DialogUtils.launch(this, Dispatchers.Main, null) {
            setTask()
            // setTask finishes the activity when no pack list was found
            if (!::packList.isInitialized) return@launch
            if (packList.taskType == TaskType.LPS.type) adapter.setCameraEnabled(false)
            val grid = findViewById<GridView>(R.id.grid)
            grid.adapter = adapter
            // Grid cell 0 is the camera button, so cell i shows the photo at adapter.list[i - 1].
            grid.setOnItemClickListener { _, _, i, _ ->
                if (i == 0) takePhoto()
                else PhotoHelper.viewPhotos(this@OverallPhotoActivity, adapter.list, adapter.list[i - 1].path)
            }
            grid.setOnItemLongClickListener { _, _, i, _ ->
                // the first cell is the camera button and has no photo behind it
                if (i == 0) return@setOnItemLongClickListener false
                val position = i - 1
                InputDialogs.showInput(this@OverallPhotoActivity, adapter.list[position].remark) {
                    saveModify(it, position)
                }
                true
            }
            mode.initPhotos(packList)
            refresh()
        }


    }


    /**
     * Set by takePhoto and read when result 30002 comes back; until then it holds an empty Uri.
     */
    private var temporaryPhoto: Uri = Uri.parse("")

    private fun takePhoto() {
        // Tasks of type 2 cannot take photos, even though the camera cell stays clickable.
        if (packList.taskType == 2) return
        temporaryPhoto = PhotoHelper.takePhoto(this)
    }

    private fun refresh() {
        DialogUtils.launch(this, Dispatchers.Main, null) {
            val images =
                mode.loadPhotos(packList.taskId, packList.taskType, packList.plId, -1L, 1)
            adapter.list = images
            adapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) return

        DialogUtils.launch(this, Dispatchers.Main, null) {
            when (requestCode) {
                // a photo was taken into temporaryPhoto
                30002 -> {
                    val images =
                        mode.savePhoto(
                            this@OverallPhotoActivity.packList.taskId,
                            this@OverallPhotoActivity.packList.taskType,
                            this@OverallPhotoActivity.packList.plId,
                            -1L, 1,
                            temporaryPhoto
                        )
                    adapter.list.add(PhotoSimpleBannerInfo(1, images.cache, "", images.path))
                    adapter.notifyDataSetChanged()
                }

                // the photo viewer returned the path of a deleted photo
                30003 -> {
                    val intent = data ?: return@launch
                    // A missing extra counts as empty, and nothing is deleted.
                    val s = intent.getStringExtra("view_photo") ?: ""
                    if (s.isEmpty()) return@launch
                    mode.deletePhoto(s)
                    adapter.list.remove(adapter.list.find { it.path == s })
                    adapter.notifyDataSetChanged()
                }

                else -> adapter.notifyDataSetChanged()
            }


        }

    }

    private fun saveModify(remark: String, i: Int) {
        val path = adapter.list[i]
        path.remark = remark
        // The edited photo is moved to the end of the list, so the grid shows the photos in a new
        // order after a remark changes.
        adapter.list.removeAt(i)
        adapter.list.add(path)

        mode.updateRemark(path.path, remark)
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        // Runs on every exit, including the finish() that setTask calls when no pack list is
        // found.
        PhotoCache.clear()
        super.finish()
    }

    /**
     * If loadPackList returns null, packList stays uninitialized and the activity finishes.
     */
    suspend fun setTask() {
        val pid = getId("PackList_Id")
        val tt = getInt("TASK_TYPE")

        val packList = mode.loadPackList(pid, tt)
        if (packList != null) this.packList = packList
        else this.finish()
    }
}
