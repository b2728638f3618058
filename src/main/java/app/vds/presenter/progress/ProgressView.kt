package app.vds.presenter.progress

import android.view.View
import app.vds.discharge.contract.TerminalTaskView

interface ProgressView : TerminalTaskView {

    /**
     * Opens the group evlelin screen.
     */
    fun openGroupEvlelin()

    /**
     * 获取当前页面
     */
    val currentView: View?
    /**
     * Opens the group list.
     */
    fun openGroupList()

    // Opens the group info screen for a new group.
    fun openGroupInfo()
}
