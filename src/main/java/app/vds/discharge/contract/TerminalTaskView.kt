package app.vds.discharge.contract

import app.member.presenter.view.ModelView
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Terminal

/**
 * Base contract for screens that work on one terminal and one task.
 */
interface TerminalTaskView : ModelView {
    fun getTerminal(): Terminal
    fun getTask(): Task
}
