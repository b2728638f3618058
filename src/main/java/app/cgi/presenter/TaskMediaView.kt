package app.cgi.presenter

import app.member.presenter.view.ModelView
import app.cgi.mode.CgiModeApi
import com.mj.app.galrotor.common.bean.Task

/**
 * Views that expose their task and the CGI model to presenters.
 */
interface TaskMediaView : ModelView {
    fun getTask(): Task
    fun getModel(): CgiModeApi
}
