/*
 * Task view contract for the progress screen: start hook, enabled-state changes, current view, and
 * navigation to hatch lists, group lists and adding a group.
 */
package app.lps.presenter.contract

import android.view.View

interface ProgressView :TaskView {
    fun onStart2()

    fun openPreStowHatchList()

    fun openGroupList()

    fun goAddGroup()

    fun onStateChanged(enabled: Boolean)

    val currentView: View?
}
