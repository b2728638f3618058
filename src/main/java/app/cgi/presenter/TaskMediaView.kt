/*
 * Narrows the ModelView model to CgiModeApi for task media views.
 */
package app.cgi.presenter

import app.member.presenter.view.ModelView
import app.cgi.mode.CgiModeApi
import app.common.page.TaskHolder

interface TaskMediaView : ModelView, TaskHolder {
    override fun getModel(): CgiModeApi
}
