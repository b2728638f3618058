package app.lps.presenter.contract

import app.member.presenter.view.ModelView
import com.mj.app.galrotor.common.bean.Task

/**
 * Base contract for every task screen, which supplies its task and status.
 */
interface TaskView : ModelView {
    fun getTask(): Task

    fun getStatus():Int
}
