/*
 * Screen that a presenter drives by registering callbacks for refresh, sorting by an Int key,
 * finishing a task with a labelled button, search, the report, members and creating a pack list.
 * setAdapter, setOnRefresh and setLoading suspend, so they need a coroutine.
 */
package app.task.packagelist.list

import androidx.annotation.StringRes
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.ui.base.ActivityNavigator

interface PackListScreenView: ActivityNavigator {
    suspend fun setAdapter(adapter: BaseRecyclerViewAdapter)
    suspend fun setOnRefresh(listener: () -> Unit)
    fun setOnSortListener(listener: (Int) -> Unit)
    fun setFinishTaskClick(@StringRes textId: Int, listener: () -> Unit)
    fun setToSearchClick(listener: () -> Unit)
    fun setToEReportClick(listener: () -> Unit)
    fun setOnMemberClick(listener: () -> Unit)
    fun setCreatePlListener(listener: () -> Unit)
    suspend fun setLoading(loading: Boolean)
}
