/*
 * restoreState loads the pack list named in the bundle, copies its task and list ids into the
 * filter, puts the adapter in select mode, attaches it to the screen's list and fills it. refresh
 * clears the selection, queries the details for that filter on the IO dispatcher and resets the
 * head count to zero. Row taps and selectAll update that count. measure hands the selection, with
 * the site and plate the user enters, to the shared batch routine, then refreshes.
 */
package app.shared.module.core.cgi.presenter

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.cgi.mode.CgiModeApi
import app.cgi.presenter.CgiBasePresenter
import app.common.util.ResUtils
import app.galrotor.taskpack.detail.TaskPackDetailAdapter
import app.shared.module.core.cgi.ui.view.CgiDetailView
import app.ui.adapter2.BaseListAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.code.app.base.cgi.presenter.CgiDetailPresenterImpl

/**
 * Batch check of a CGI pack list's details ("Task_Id", "PackList_Id"): every row can be selected,
 * and the selection is checked with one site and plate the way the detail list does it. The screen
 * only lays out its list (R.id.list); this presenter puts the rows in it.
 */
class CgiDetailPresenter(private val view: CgiDetailView) : CgiBasePresenter(view), DetailPresenter {

    private val adapter = TaskPackDetailAdapter()
    private val filterMeta = FilterTaskDetailMeta()

    override fun getCgiSite(): CgiModeApi = model

    override suspend fun restoreState(bundle: Bundle?) {
        super<CgiBasePresenter>.restoreState(bundle)
        // Without a bundle, or when the activity is closing, nothing is set up and the list gets
        // no adapter.
        if (bundle == null || view.activity.isFinishing) {
            return
        }
        // When getPackList finds nothing for the id, the screen closes and no rows are loaded.
        val packList = model.getPackList(bundle.getLong("PackList_Id", -1)) ?: run {
            view.finish()
            return
        }
        filterMeta.taskId = packList.taskId
        filterMeta.taskType = packList.taskType
        filterMeta.plId = packList.plId
        adapter.enterSelectMode()
        adapter.setItemClickListener(object : BaseListAdapter.BaseListItemClickListener<TaskPackListDetail> {
            override fun onItemClick(type: Int, position: Int, itemData: TaskPackListDetail) {
                // 10216: a row was selected or deselected.
                if (position == 10216) {
                    view.setHead(head(adapter.selectedList.size))
                }
            }
        })
        view.activity.findViewById<RecyclerView>(R.id.list).adapter = adapter
        refresh()
    }

    /**
     * For example, three selected rows give the batch operation text followed by "(3)".
     */
    private fun head(size: Int) = ResUtils.getString(R.string.cgi_batch_operation) + "($size)"

    private suspend fun refresh() {
        // Clearing first means no row of the previous query stays selected once the new rows are
        // set.
        adapter.clearSelection()
        adapter.setData(withContext(Dispatchers.IO) { model.queryPackListDetails(filterMeta) })
        view.setHead(head(0))
    }

    override fun selectAll() {
        view.launch2 {
            adapter.selectAll()
            view.setHead(head(adapter.selectedList.size))
        }
    }

    override fun measure() {
        val selected = adapter.getSelectedList()
        // With nothing selected, no dialog is shown.
        if (selected.isEmpty()) {
            return
        }
        view.showMeasure(selected.first()) { site, plateNumber ->
            view.launch2 {
                CgiDetailPresenterImpl.finishAll(model, getTask().terminalId, selected, filterMeta, site, plateNumber)
                // The reload runs after the batch call returns, so the list and the zero count
                // reflect its result.
                refresh()
            }
        }
    }

    override fun finish() {}
}
