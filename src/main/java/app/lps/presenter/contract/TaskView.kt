/*
 * Joins ModelView and TaskHolder and adds an integer status getter.
 */
package app.lps.presenter.contract

import app.member.presenter.view.ModelView
import app.common.page.TaskHolder

interface TaskView : ModelView, TaskHolder {

    fun getStatus():Int
}
