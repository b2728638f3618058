/*
 * Loads a pack list and its task from saved state, picks one of two list adapters, and reloads the
 * list whenever a filter changes. restoreState must run first: it sets packList, viewTask and the
 * filter's identifying fields, wires the click listeners and view callbacks, then starts the first
 * load. Every filter setter writes into the shared filterMeta and calls setExpanded, which queries
 * the model on the IO dispatcher. When that call asks to expand and nothing is pending for the
 * task, it also syncs details for the pack list and reloads once more.
 */
package app.galrotor.taskpack.detail

import android.content.Intent
import android.os.Bundle
import app.util.FileUtils
import app.queue.ReportServiceManager
import app.request.store.RequestRepository
import app.member.presenter.ModelPresenter
import app.ui.adapter2.BaseListAdapter
import app.ui.base.ActivityHost
import app.task.detail.list.group.DetailListAdapter
import app.util.AlertUtil
import app.util.TaskUtil
import app.common.util.ResUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.DetailStatus
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BasicDetailGroupListPresenter(
    private val iView: PackListDetailView
) : ModelPresenter(iView), FilterDetailView {
    override fun isEnabled(): Boolean {
        // In select mode the first call only leaves select mode and returns false; a second call
        // then returns true.
        if (currentSource().isInSelectMode) {
            currentSource().exitSelectMode()
            return false
        }
        return true
    }

    override fun setDetailStatus(status: DetailStatus) {
        filterMeta.status = status
        setExpanded(false)
    }

    override fun setSortType2(sortType: Int) {
        // The sortType argument is not used: each call flips orderDesc, so two calls restore the
        // original direction, and setExpanded reads the sort type from the view.
        filterMeta.orderDesc = !filterMeta.orderDesc
        setExpanded()
    }

    override fun setAbnormalFilter(hasAbnormal: Long) {
        filterMeta.hasAbnormal = hasAbnormal
        setExpanded(false)
    }

    override fun setSupplierFilter(supplier: String) {
        filterMeta.supplier = supplier
        setExpanded()
    }

    override fun finish() {
        ReportServiceManager.reconnect()
    }

    override fun selectAll() {
        // The count is read after selectAll, so it reflects the rows just selected in whichever
        // adapter is current.
        ActivityHost.LaunchDefaults.launch2(activity = iView) {
            currentSource().selectAll()
            iView.setSelectSizeText(currentSource().selectedList.size)
        }
    }

    /**
     * This does nothing before restoreState has assigned packList, so early filter calls are
     * dropped, not queued.
     */
    override fun setExpanded(expand: Boolean) {
        if (!(this::packList.isInitialized)) {
            return
        }
        // The query and the view calls below all run on Dispatchers.IO inside the activity-bound
        // launch.
        ActivityHost.LaunchDefaults.launch2(activity = iView, Dispatchers.IO) {
            iView.showRefresh(true)
            val source = currentSource()
            filterMeta.sortType = iView.getSortType()
            // The adapter decides the query: the default adapter uses queryPackListDetails, the
            // signature adapter uses filterPackListDetails.
            if (source is TaskPackDetailAdapter) {
                source.setData(model.queryPackListDetails(filterMeta))
            } else if (source is DetailListAdapter) {
                source.setData(model.filterPackListDetails(filterMeta))
            }

            // With expand false the list is only re-queried and the refresh indicator is hidden;
            // no sync happens.
            if (!expand) {
                iView.showRefresh(false)
                return@launch2
            }
            val state = RequestRepository.hasNoPending(
                packList.taskId, packList.taskType
            )
            // Sync only when no requests are pending for this task and no signature is set. The
            // follow-up call passes false, so it reloads the synced rows and hides the indicator
            // without syncing again, which keeps the recursion one level deep.
            if (state && filterMeta.signature.isEmpty()) {
                model.syncDetailByPackList(packList)
                setExpanded(false)
            } else {
                iView.showRefresh(false)
            }
        }
    }

    /**
     * Shared by every setter and query; signature, taskId, taskType and plId are filled in
     * restoreState.
     */
    private val filterMeta = FilterTaskDetailMeta()
    private val defaultSource: TaskPackDetailAdapter = TaskPackDetailAdapter()
    private val signatureSource: DetailListAdapter = DetailListAdapter()

    /**
     * Both are set only by restoreState. setExpanded guards packList, but showPackInfo and
     * downloadPackList do not, so those must only be called after restoreState succeeds.
     */
    lateinit var packList: TaskPackList
    lateinit var viewTask: Task

    fun updateSelectAll(selectAll: Boolean) {
        iView.setSelectAllVisibility(selectAll)
        // true shows select-all with a count of 0; false drops the count and restores the normal
        // title.
        if (selectAll) {
            iView.setSelectSizeText(0)
        } else {
            iView.resetTitle()
        }
    }

    override fun getSelectedKeys(): Set<String> {
        // The keys come from the model for the current filter, not from the adapter's selection.
        return model.getTaskDetailFilterKeys(filterMeta)
    }

    /**
     * The choice depends only on filterMeta.signature, which is set once in restoreState. It
     * fixes the adapter for the screen's lifetime.
     */
    fun currentSource(): BaseListAdapter<TaskPackListDetail> {
        return if (filterMeta.signature.isEmpty()) {
            defaultSource
        } else {
            signatureSource
        }
    }

    fun showPackInfo() {
        iView.showPackListInfo(viewTask, packList)
    }

    override suspend fun restoreState(savedInstanceState: Bundle?) {
        withContext(Dispatchers.Main) {
            // A missing bundle or key gives -1. If the model finds nothing, the view is finished
            // and no listeners or first load are set up.
            val packListId = savedInstanceState?.getLong("PackList_Id") ?: -1
            val packList = model.getPackList(packListId)
            if (packList == null) {
                iView.finish()
                return@withContext
            }
            // Assigned before the task lookup, so a missing task leaves packList set but viewTask
            // uninitialized.
            this@BasicDetailGroupListPresenter.packList = packList

            val taskId = savedInstanceState?.getLong("Task_Id") ?: -1
            val task = model.getTask2(taskId)
            if (task == null) {
                iView.finish()
                return@withContext
            }
            this@BasicDetailGroupListPresenter.viewTask = task

            // An empty signature selects the default adapter for the whole screen.
            filterMeta.signature = savedInstanceState?.getString("JUMP_SIGNATURE_KEY") ?: ""
            filterMeta.taskId = packList.taskId
            filterMeta.taskType = packList.taskType
            filterMeta.plId = packList.plId
            defaultSource.setItemClickListener(
                object : BaseListAdapter.BaseListItemClickListener<TaskPackListDetail> {
                    override fun onItemClick(position: Int, actionCode: Int, data: TaskPackListDetail) {
                        // Code 10216 only refreshes the selection count, 10217 opens a group view
                        // keyed by the row's signature, and any other code opens the single detail
                        // with true.
                        when (actionCode) {
                            10216 -> {
                                iView.setSelectSizeText(defaultSource.selectedList.size)
                            }

                            10217 -> {
                                val detail = data
                                TaskUtil.openDetailGroup(iView.getActivity(), detail.taskId, detail.plId, detail.taskType, detail.signature)
                                return
                            }

                            else -> {
                                TaskUtil.openDetail(iView.getActivity(), viewTask, data, true)
                            }
                        }
                    }
                }
            )
            signatureSource.setItemClickListener(
                object : BaseListAdapter.BaseListItemClickListener<TaskPackListDetail> {
                    override fun onItemClick(position: Int, actionCode: Int, data: TaskPackListDetail) {
                        // This adapter has no group action; every code other than 10216 opens the
                        // detail with false.
                        when (actionCode) {
                            10216 -> {
                                iView.setSelectSizeText(signatureSource.selectedList.size)
                            }

                            else -> {
                                TaskUtil.openDetail(iView.getActivity(), viewTask, data, false)
                            }
                        }
                    }
                }
            )
            // Select mode is cleared before the adapter is handed to the view.
            currentSource().onSelectStateChanged(false)
            iView.setListAdapter(currentSource())

            iView.setOnRefreshListener {
                // Pull-to-refresh passes true, so it may trigger a sync.
                setExpanded(true)
            }

            iView.setSearchClick(packList)
            iView.setProgressClick {
                // The property is read at click time, so the current pack list is sent to the
                // model and its result shown as progress.
                iView.setProgress(model.updatePackList(this@BasicDetailGroupListPresenter.packList))
            }

            iView.setCreateDetailListener {
                // A new detail is prefilled with the pack's task and pack ids before editing.
                val detail = TaskPackListDetail()
                detail.taskId = packList.taskId
                detail.plId = packList.plId
                detail.taskType = packList.taskType
                iView.toEditDetailInfo(detail)
            }
            setExpanded(true)
        }
    }

    override suspend fun onResume() {
        // Reloads without syncing; before restoreState the packList guard makes this a no-op.
        setExpanded(false)
        ReportServiceManager.reconnect()
    }

    override suspend fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            10006 -> {
                // For 10006 the task is reloaded by its id and type; if the model returns null the
                // old task is kept.
                if (!(this::viewTask.isInitialized)) {
                    return
                }
                val taskId = viewTask.taskId
                val taskType = viewTask.taskType
                viewTask = model.getTaskByPosition(taskId, taskType) ?: return
            }

            else -> {}
        }
    }

    override fun isSearching(): Boolean {
        return false
    }

    fun downloadPackList() {
        ActivityHost.LaunchDefaults.launch2(activity = iView) {
            val downloadName = model.exportPackList(packList)
            // A null export result shows the fail message; otherwise the file is opened by its
            // path and name.
            if (downloadName == null) {
                AlertUtil.showMessage(ResUtils.getString(R.string.fail))
            } else {
                FileUtils.openReader(
                    iView.getActivity(), downloadName.path, downloadName.name
                )
            }
        }
    }

    /**
     * The same instance is returned, so changes made through it apply to the next load.
     */
    override fun getFilterMeta() = filterMeta
}
