package app.lps.presenter.contract

import android.view.View

/**
 * A task view that takes lifecycle calls and exposes its current View.
 */
interface ProgressView :TaskView {
    fun onStart2()

    fun onStop2()

    fun onPause2()

    fun goAddGroup()

    fun onStateChanged(enabled: Boolean)

    val currentView: View?
}
