/*
 * Contract for a batch screen: it takes a list adapter and header text, and opens a measure step
 * that reports a list of ints through a callback.
 */
package app.galrotor.pack.view

import app.report.task.listener.ValueCallback
import app.ui.adapter2.BaseListAdapter
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

interface BatchView : ActivityNavigator {
    fun setAdapter(adapter: BaseListAdapter<TaskPackListDetail>)
    fun setHeadText(textSequence: String)
    fun showMeasure(
        id: Int,
        planNumber: Int,
        detail: TaskPackListDetail,
        callback: ValueCallback<List<Int>>
    )
}
