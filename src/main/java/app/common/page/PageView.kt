/*
 * Describes the hosting page that presenters delegate to: its activity, task, terminal, pager
 * index and view lookup by index, plus a coroutine launcher they reuse.
 */
package app.common.page

import android.view.View
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.view.BaseActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * 具体的页面视图
 */
interface PageView {

    fun getView(index: Int): View

    val baseActivity: BaseActivity

    val task: Task

    val terminal: Terminal

    val pagerIndex: Int

    fun launch(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit,
    ): Job

    /**
     * Presenters compare this with their own view to tell whether they are the page being shown.
     */
    val currentView: View?

}
