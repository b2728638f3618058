/*
 * Loads the task this screen works on, reading a task id from the restored bundle and fetching it
 * through the model. The view is finished when there is no bundle or no task is found for that id.
 * getTask returns the loaded task.
 */
package app.cgi.presenter

import android.os.Bundle
import androidx.annotation.CallSuper
import app.cgi.mode.CgiModeApi
import app.cgi.mode.CgiModeImpl
import app.member.presenter.ModelPresenter
import app.task.view.BaseTaskView
import com.mj.app.galrotor.common.bean.Task

abstract class CgiBasePresenter(view: BaseTaskView) : ModelPresenter(view), TaskMediaView {

    private lateinit var cgiTask: Task
    private val view: BaseTaskView = view

    @JvmField val model: CgiModeApi = CgiModeImpl()
    override fun getModel(): CgiModeApi = model

    @CallSuper
    override suspend fun restoreState(bundle: Bundle?) {
        if (null == bundle) {
            view.finish()
            return
        }
        val taskId = bundle.getLong("Task_Id")
        val result = model.getTask2(taskId)
        if (result != null) {
            this.cgiTask = result
        } else {
            view.finish()
        }
    }

    /**
     * Only valid once restoreState has stored a task; when the view was finished instead, the
     * lateinit field is unset and reading it throws.
     */
    override fun getTask(): Task {
        return this.cgiTask
    }

}
