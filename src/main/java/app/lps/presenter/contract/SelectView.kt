package app.lps.presenter.contract

import android.view.View
import com.mj.app.galrotor.common.bean.SelectValue

/**
 * A task view for picking a SelectValue, with empty and cleared states.
 */
interface SelectView : TaskView {

    val currentView: View?

    fun showEmpty()

    fun selectValue(value: SelectValue?)

    fun clearSelection()
}
