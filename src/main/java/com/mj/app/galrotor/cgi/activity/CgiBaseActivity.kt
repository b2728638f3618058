/*
 * Base for CGI task screens: subclasses supply the presenter and title, while the task type is
 * fixed to the CGI value from TaskType.
 */
package com.mj.app.galrotor.cgi.activity

import app.cgi.presenter.TaskMediaView
import app.task.view.BaseTaskView
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity

abstract class CgiBaseActivity:TaskBaseActivity(),BaseTaskView {

    abstract override fun getPresenter(): TaskMediaView
    abstract override fun getViewTitle(): String

    override fun getTaskType(): Int {
        return TaskType.CGI.type
    }


}
