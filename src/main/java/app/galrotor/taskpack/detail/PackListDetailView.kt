/*
 * Declares the screen that shows one pack list's details. A presenter gives it an adapter of
 * TaskPackListDetail rows, a suspend refresh callback that takes a Boolean, and handlers for
 * progress, search, create and three labelled action items. Several setters are suspend functions,
 * so they must be called from a coroutine.
 */
package app.galrotor.taskpack.detail

import androidx.annotation.StringRes
import app.ui.adapter2.BaseListAdapter
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

interface PackListDetailView: ActivityNavigator {
    fun setOnRefreshListener(listener: suspend (Boolean) -> Unit)
    fun showRefresh(refresh: Boolean)
    fun setListAdapter(adapter: BaseListAdapter<TaskPackListDetail>): Unit
    fun setSelectSizeText(size: Int)
    fun setSelectAllVisibility(visible: Boolean)
    suspend fun setProgressClick(listener: () -> Unit)
    /**
     * Each of the three item setters pairs a string resource label with the action that runs when
     * that item is tapped.
     */
    suspend fun setItem1Text(@StringRes textId: Int, listener: () -> Unit)
    suspend fun setItem2Text(@StringRes textId: Int, listener: () -> Unit)
    suspend fun setItem3Text(@StringRes textId: Int, listener: () -> Unit)
    fun showPackListInfo(task: Task, packList: TaskPackList)
    fun setProgress(taskPackList: TaskPackList)
    fun setSearchClick(packList: TaskPackList)
    fun setCreateDetailListener(listener: () -> Unit)
    suspend fun dismissCreateDetailButton()
    fun resetTitle()
    fun getSortType(): Int
    fun toEditDetailInfo(detail: TaskPackListDetail)
}
