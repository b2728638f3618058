package app.lps.presenter.contract

import android.view.View

/**
 * A task view that takes lifecycle calls and exposes its current View.
 */
interface ProgressView :TaskView {
    fun onStart()

    fun onStop2()

    fun onPause2()

    fun onResume()

    val currentView: View?
}
