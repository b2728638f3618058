package app.galrotor.taskpack.detail

import app.member.presenter.view.ModelView
import com.mj.app.galrotor.common.bean.task.DetailStatus
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta

/**
 * Filter state for the task detail list. Implementations keep the sort type, task id, keyword and
 * status used when the list reloads.
 */
interface FilterDetailView: ModelView{
    fun setSortType2(sortType: Int)
    fun setTaskId(taskId: Long)
    fun setKeyword(keyword: String)
    fun clearFilter()
    fun isSearching(): Boolean
    /**
     * With the default false, the caller leaves it to the implementation to decide whether a
     * reload is needed.
     */
    fun refreshData(force: Boolean = false)
    fun getSelectedKeys(): Set<String>
    fun setDetailStatus(status: DetailStatus)
    fun resetFilter()
    fun getFilterMeta(): FilterTaskDetailMeta?
    fun isEnabled(): Boolean
}
