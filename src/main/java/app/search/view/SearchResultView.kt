/*
 * Contract that a search results screen fulfils. It covers suspendable loading and search-key
 * updates, placing a list adapter at a pager location, navigation to a task, a pack detail or a
 * pack list, and exposing its hosting activity.
 */
package app.search.view

import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ActivityHost
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.view.BaseActivity

interface SearchResultView : ActivityHost {

    suspend fun showLoading()

    suspend fun stopLoading()

    fun <T : RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<T>, location: Int)

    suspend fun setSearchKey(key: String?)

    fun toTask(task: Task)

    fun toDetailInfo(task: Task, detail: TaskPackListDetail)

    fun toPackageList(taskPackList: TaskPackList)

    val baseActivity: BaseActivity

    val viewPagerLocation: Int
}
