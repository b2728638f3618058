/*
 * Task view contract that only shows and hides a loading state.
 */
package app.lps.presenter.contract

interface LoadingView:TaskView {

    fun show()

    fun hide()
}
