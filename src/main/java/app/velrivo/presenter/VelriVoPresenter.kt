package app.velrivo.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.member.presenter.ModelPresenter
import app.task.detail.folder.FolderView
import app.ui.adapter2.BaseListAdapter
import app.ui.adapter2.BooleanCallback
import app.ui.base.Toggleable
import app.util.AlertUtil
import app.velrivo.adapter.VelriVoAdapter
import app.velrivo.adapter2.VelriVoHistoryAdapter
import app.velrivo.mode.VelriVoMode
import app.velrivo.mode.VelriVoView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.VelriVo
import com.mj.app.galrotor.common.bean.VelriVoHistory
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

/**
 * Sorting of a CGI pack list's media waiting to be archived (VelriVo rows, synced from
 * api/sortedMedia): browses their folders, adds photos and folders, renames and deletes folders,
 * deletes media, archives the selected media to one cargo line, and lists the archive history,
 * whose entries can be reverted. Local changes go to the server through the request queue.
 */
class VelriVoPresenter(private val iView: FolderView) : ModelPresenter(iView), BaseView {

    private val model = VelriVoMode()
    private val adapter = VelriVoAdapter()
    private lateinit var packList: TaskPackList

    /** The folder shown: "" is the top, a sub folder is its parent's path + its name + "/". */
    private var path = ""

    /** Position 0 of the list is the tile that creates a folder. */
    private val newFolder = VelriVo(fileName = ResUtils.getString(R.string.new_folder), isDir = true)

    override fun getModel(): VelriVoView = model

    override fun finish() {}

    override suspend fun onCreate(bundle: Bundle?) {
        packList = model.getPackListByPosition(
            bundle?.getLong("PackList_Id") ?: -1,
            bundle?.getInt("TASK_TYPE") ?: -1
        ) ?: run {
            iView.finish()
            return
        }
        adapter.setOnItemClickListener { media, position -> openItem(media, position) }
        adapter.setOnItemLongClickListener { media, position ->
            if (position > 0 && media.isDir) showFolderMenu(media)
        }
        adapter.setOnEditModeListener(object : BooleanCallback {
            override fun onResult(value: Boolean) {
                iView.setEditMenuVisibility(if (value) View.VISIBLE else View.GONE)
            }
        })
        iView.setListAdapter(adapter)
        iView.setEditButton { iView.launch2 { adapter.setEditModeAsync(!adapter.editMode) } }
        iView.setCameraButton { ImageHelper.takePhoto(iView.activity) }
        iView.setMenuSelectAllButton { iView.launch2 { adapter.selectAll() } }
        iView.setMenuDeleteButton { deleteSelected() }
        iView.setMenuArchiveButton { archiveSelected() }
        iView.setHistoryListClick { showHistory() }
        // Back leaves a sub folder first; only at the top does it close the screen.
        iView.activity.setOnBackPressedEvent(object : Toggleable {
            override val isActive: Boolean
                get() {
                    if (path.isEmpty()) return false
                    path = path.removeSuffix("/").substringBeforeLast("/", "").let { if (it.isEmpty()) "" else "$it/" }
                    refresh()
                    return true
                }
        })
        load(true)
    }

    override fun refresh() {
        iView.launch2 { load(true) }
    }

    /** Shows the folder at [path], first syncing it from the server when [sync] is set. */
    private suspend fun load(sync: Boolean) {
        if (sync) model.syncVelriVo(path, packList)
        iView.setTitle(if (path.isEmpty()) ResUtils.getString(R.string.word_wait_archive) else path.removeSuffix("/"))
        adapter.setData(listOf(newFolder) + model.getSortData(packList, path))
    }

    private fun openItem(media: VelriVo, position: Int) {
        when {
            position == 0 -> iView.showMkdirDialog { makeFolder(it.trim()) }
            media.isDir -> {
                path += media.fileName + "/"
                refresh()
            }
            // The viewer gets every file of the folder, opens at this one and may delete it.
            else -> ImageHelper.previewMedia(iView.activity, adapter.getAllMedia(), media.originPath)
        }
    }

    private fun makeFolder(name: String) {
        if (name.isEmpty() || name.contains("/")) return
        if (adapter.getAllMedia().any { it !== newFolder && it.isDir && it.fileName == name }) {
            AlertUtil.showToast(ResUtils.getString(R.string.tip_folder_exists))
            return
        }
        val folder = VelriVo(packList, path, name, MediaType.DetailImage.type, "", System.currentTimeMillis(), true)
        model.showMedia(folder)
        iView.launch2 { adapter.addData(folder) }
    }

    private fun showFolderMenu(folder: VelriVo) {
        iView.showFolderMenu { index ->
            when (index) {
                0 -> iView.showEditFolderNameDialog(folder.fileName) { input ->
                    val name = input.trim()
                    if (name.isEmpty() || name.contains("/") || name == folder.fileName) return@showEditFolderNameDialog
                    folder.setNewFileName(name)
                    // Saving renames the stored row and the paths of everything under it.
                    model.showMedia(folder)
                    iView.launch2 { load(false) }
                }
                1 -> AlertUtil.showConfirm(iView.activity, ResUtils.getString(R.string.del), folder.fileName) {
                    if (!it) return@showConfirm
                    model.showMediaList(listOf(folder))
                    load(false)
                }
            }
        }
    }

    private fun deleteSelected() {
        val selected = adapter.getSelectedMedia()
        if (selected.isEmpty()) {
            AlertUtil.showToast(ResUtils.getString(R.string.tip_please_select_media))
            return
        }
        AlertUtil.showConfirm(iView.activity, ResUtils.getString(R.string.del), "${selected.size}") {
            if (!it) return@showConfirm
            model.showMediaList(selected)
            adapter.setEditModeAsync(false)
            load(false)
        }
    }

    private fun archiveSelected() {
        val selected = adapter.getSelectedMedia()
        if (selected.isEmpty()) {
            AlertUtil.showToast(ResUtils.getString(R.string.tip_please_select_media))
            return
        }
        // Media taken here have no server id until the queue has uploaded them and a sync ran.
        if (selected.any { it.id <= 0L }) {
            AlertUtil.showToast(ResUtils.getString(R.string.tip_detail_is_upload))
            return
        }
        var details: List<SelectValue> = emptyList()
        iView.showArchiveDialog(
            selected.map { it.toMingleBannerInfo() },
            { key -> model.getSelectValuesForPack(packList, key).also { details = it } }
        ) { mark ->
            val detail = details.firstOrNull { it.title == mark }?.value as? TaskPackListDetail
            if (detail == null) {
                AlertUtil.showToast(ResUtils.getString(R.string.tip_please_select_mark))
                return@showArchiveDialog
            }
            iView.launch2 {
                val loading = AlertUtil.showLoading(iView.activity)
                val archived = model.archiveSoreMedia(detail, selected)
                loading.dismiss()
                AlertUtil.showToast(ResUtils.getString(if (archived) R.string.success else R.string.fail))
                if (archived) {
                    adapter.setEditModeAsync(false)
                    load(false)
                }
            }
        }
    }

    /** The archive history, 20 a page, loaded on as the list is scrolled to its end. */
    private fun showHistory() {
        val activity = iView.activity
        val historyAdapter = VelriVoHistoryAdapter()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = historyAdapter
        var page = 1
        var more = true
        historyAdapter.setItemClickListener(object : BaseListAdapter.BaseListItemClickListener<VelriVoHistory> {
            // The adapter reports the row first and the action second; 10218 is the revert button.
            override fun onItemClick(type: Int, position: Int, itemData: VelriVoHistory) {
                val record = itemData
                if (position != 10218 || record.isCancel) return
                AlertUtil.showConfirm(activity, ResUtils.getString(R.string.recall), record.shippingMark) {
                    if (!it) return@showConfirm
                    if (model.revert(record)) {
                        record.isCancel = true
                        historyAdapter.notifyItemChanged(type)
                        load(true)
                    } else {
                        AlertUtil.showToast(ResUtils.getString(R.string.fail))
                    }
                }
            }
        })
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!more || recyclerView.canScrollVertically(1)) return
                more = false
                iView.launch2 {
                    val next = model.getSortedRecord(packList, ++page)
                    more = next.isNotEmpty()
                    historyAdapter.addData(next)
                }
            }
        })
        AlertUtil.createDialog(list).show()
        iView.launch2 {
            val first = model.getSortedRecord(packList, page)
            more = first.isNotEmpty()
            historyAdapter.setData(first)
        }
    }

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A photo taken with the camera joins the folder shown and is queued for upload.
            30002 -> {
                val uri = ImageHelper.captureUri ?: return
                val now = System.currentTimeMillis()
                val media = VelriVo(packList, path, uri.lastPathSegment ?: "$now.jpg", MediaType.DetailImage.type, uri.toString(), now)
                model.showMedia(media)
                adapter.addData(media)
            }
            // The viewer returns the path of a file deleted there.
            30003 -> {
                val origin = data?.getStringExtra("view_photo") ?: return
                val media = adapter.getAllMedia().firstOrNull { it.originPath == origin } ?: return
                model.selectMedia(media)
                adapter.removeByPath(origin)
            }
        }
    }
}
