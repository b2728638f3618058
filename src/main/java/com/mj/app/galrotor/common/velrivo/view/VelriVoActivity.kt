/*
 * Implements FolderView for sorting the waiting media of a CGI pack list. The outside supplies
 * listeners for the camera, edit, history, archive, delete and select-all buttons; this class only
 * binds them and shows dialogs. Edit mode is a swap of two bars, with setEditMenuVisibility
 * showing one and hiding the other. Dialogs hand back what the user entered through callbacks: the
 * folder menu gives an index, the name dialogs a string, and the archive dialog the text left in
 * its search box.
 */
package com.mj.app.galrotor.common.velrivo.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.BaseTaskListEditBinding
import app.databinding.SortArchiveBinding
import app.member.presenter.view.ModelView
import app.report.task.listener.ValueCallback
import app.task.detail.folder.FolderView
import app.ui.adapter.banner.MingleBannerLoader
import app.util.AlertUtil
import app.velrivo.adapter.VelriVoAdapter
import app.velrivo.presenter.VelriVoPresenter
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity

/**
 * Sorting of a CGI pack list's waiting media (待归档): a grid of folders and media with an edit
 * mode for deleting or archiving the selected ones; [VelriVoPresenter] does the work.
 */
class VelriVoActivity : TaskBaseActivity(), FolderView {

    private lateinit var binding: BaseTaskListEditBinding
    private val presenter = VelriVoPresenter(this)

    override fun getPresenter(): ModelView = presenter

    override fun getViewTitle(): String = "分拣-待归档"

    /**
     * Fixed to the CGI task type, whatever pack list is shown.
     */
    override fun getTaskType(): Int = TaskType.CGI.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sort_media)
        setHeadView(R.string.word_wait_archive)
        // Starts outside edit mode. Only the edit menu is hidden here; the bottom menu keeps its
        // layout visibility until setEditMenuVisibility runs.
        binding.editMenu.visibility = View.GONE
    }

    override fun setTitle(title: String) {
        setHeadView(title)
    }

    override fun setListAdapter(adapter: VelriVoAdapter) {
        // Three columns per row; a fresh layout manager is set together with each adapter.
        binding.list.layoutManager = GridLayoutManager(this, 3)
        binding.list.adapter = adapter
    }

    override fun setHistoryListClick(listener: () -> Unit) {
        binding.historyList.setOnClickListener { listener() }
    }

    /** Index 0 renames the folder, 1 deletes it. */
    override fun showFolderMenu(callback: (Int) -> Unit) {
        // The callback gets the position in this two-item list, so the order of the strings fixes
        // what each index means.
        launch2 {
            AlertUtil.showMenu(this@VelriVoActivity, listOf(getString(R.string.rename), getString(R.string.del))) {
                callback(it)
            }
        }
    }

    override fun setCameraButton(listener: () -> Unit) {
        binding.camera.setOnClickListener { listener() }
    }

    override fun setEditButton(listener: () -> Unit) {
        binding.edit.setOnClickListener { listener() }
    }

    /** The selected media in a banner and the cargo line to archive them to, found by its mark. */
    override fun showArchiveDialog(
        bannerDataList: List<MingleBannerInfo>,
        loadPackList: suspend (String) -> List<SelectValue>,
        dispatchResult: (String) -> Unit
    ) {
        val dialog = SortArchiveBinding.inflate(layoutInflater, null, false)
        // The archive label followed by the count in brackets, e.g. label(3) for three selected
        // media.
        dialog.titleView.text = "${getString(R.string.archive)}(${bannerDataList.size})"
        dialog.banner.loadImage(MingleBannerLoader())
        dialog.banner.setBannerData(R.layout.xbanner_item_mingle, bannerDataList)
        dialog.firstLabel.setText(R.string.hint_detail_shipping_mark)
        dialog.thirdLabel.setText(R.string.word_goods_name)
        // Wired inside a coroutine because loadPackList is a suspend function. Picking an entry
        // fills the second and fourth labels with its title and des, next to the shipping mark and
        // goods name labels.
        launch2 {
            ViewInflater.bindAutocomplete(dialog.searchInput, loadPackList) {
                dialog.secondLabel.text = it.title
                dialog.fourthLabel.text = it.des
            }
        }
        // The result is the raw text of the search box, not the picked entry, so a typed mark that
        // matches no entry is passed on as well. There is no negative button, and dismissing the
        // dialog sends nothing.
        AlertDialog.Builder(this).setView(dialog.root)
            .setPositiveButton(R.string.archive) { _, _ -> dispatchResult(dialog.searchInput.text.toString()) }
            .show()
    }

    override fun showMkdirDialog(dispatchResult: (String) -> Unit) {
        // A new folder reuses the rename dialog, starting from an empty name.
        showEditFolderNameDialog("", dispatchResult)
    }

    override fun showEditFolderNameDialog(name: String, dispatchResult: (String) -> Unit) {
        AlertUtil.showEditDialog(this, name, object : ValueCallback<String> {
            override fun call(t: String?) {
                // A null result from the dialog becomes an empty name, so dispatchResult must
                // accept "".
                dispatchResult(t ?: "")
            }
        })
    }

    override fun setEditMenuVisibility(visibility: Int) {
        binding.editMenu.visibility = visibility
        // Keeps the two bars exclusive: VISIBLE for the edit menu hides the bottom menu, while
        // GONE or INVISIBLE shows it again.
        binding.bottomMenu.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun setMenuArchiveButton(listener: () -> Unit) {
        binding.archive.setOnClickListener { listener() }
    }

    override fun setMenuDeleteButton(listener: () -> Unit) {
        binding.delItem.setOnClickListener { listener() }
    }

    override fun setMenuSelectAllButton(listener: () -> Unit) {
        binding.selectAll.setOnClickListener { listener() }
    }
}
