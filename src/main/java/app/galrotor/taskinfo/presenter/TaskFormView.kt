/*
 * Declares the screen contract a task form presenter drives: suspend setters wire autocomplete
 * search and selection callbacks and fill the form from a Task, while plain calls switch task
 * type, toggle extra fields and navigate to vessel or pack-list screens.
 */
package app.galrotor.taskinfo.presenter

import app.ui.adapter2.TaskTypeSpinnerAdapter
import app.ui.base.ActivityHost
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task

interface TaskFormView : ActivityHost {

    /**
     * select receives the chosen item as Any, so the caller must check its type.
     */
    suspend fun setVesselAutocomplete(search: suspend (String) -> List<SelectValue>, select: suspend (Any) -> Unit)
    /**
     * The terminal search takes two String arguments, unlike the one-argument vessel and port
     * searches.
     */
    suspend fun setTerminalAutocomplete(search: suspend (String, String) -> List<SelectValue>, select: suspend (Any) -> Unit)
    suspend fun setPortAutocomplete(search: suspend (String) -> List<SelectValue>, select: suspend (Any) -> Unit)

    suspend fun setView(task: Task, adapter: TaskTypeSpinnerAdapter)
    suspend fun setHead(type: Int)
    suspend fun showTip(order: Int, call: ((Boolean) -> kotlin.Unit))
    fun setShowMore(taskType: Int)
    fun setTaskTypeSelected(position: Int)

    fun showVessel(taskVesselId: Long)
    fun toPackList(task: Task)

}
