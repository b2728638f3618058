package app.galrotor.taskpack.detail

import app.member.presenter.view.ModelView
import com.mj.app.galrotor.common.bean.task.DetailStatus
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta

/**
 * Filter state for the task detail list. Implementations keep the sort type, task id, supplier and
 * status used when the list reloads.
 */
interface FilterDetailView: ModelView{
    fun setSortType2(sortType: Int)
    fun setAbnormalFilter(hasAbnormal: Long)
    fun setSupplierFilter(supplier: String)
    fun selectAll()
    fun isSearching(): Boolean
    /**
     * Reloads the list from the filter; with expand true the pack list's details are also synced
     * first when nothing waits in the queue.
     */
    fun setExpanded(expand: Boolean = false)
    fun getSelectedKeys(): Set<String>
    fun setDetailStatus(status: DetailStatus)
    fun resetFilter()
    fun getFilterMeta(): FilterTaskDetailMeta
    fun isEnabled(): Boolean
}
