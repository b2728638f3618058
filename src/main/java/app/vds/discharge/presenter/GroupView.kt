/*
 * View contract giving the current group, an optional current view, and loading show/hide calls.
 */
package app.vds.discharge.presenter

import android.view.View
import app.vds.discharge.contract.TerminalTaskView
import com.mj.app.galrotor.vds.bean.VdsGroupDo

interface GroupView : TerminalTaskView {
    val group: VdsGroupDo
    val currentView: View?
    fun showLoading()
    fun hideLoading()
}
