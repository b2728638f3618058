package app.lps.presenter.contract

import android.view.View
import com.mj.app.galrotor.common.bean.SelectValue

/**
 * A task view for picking a SelectValue that also opens the time log and the progress screen.
 */
interface SelectView : TaskView {

    val currentView: View?

    fun openProgress()

    fun selectValue(value: SelectValue?)

    fun openTimeLog()
}
