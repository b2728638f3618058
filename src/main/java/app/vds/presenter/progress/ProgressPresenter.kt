/*
 * Presenter contract that supplies a list adapter, reloads its data and handles item actions by
 * position and id.
 */
package app.vds.presenter.progress

import app.common.page.PresenterLifecycle
import app.ui.adapter2.BaseRecyclerViewAdapter

interface ProgressPresenter : PresenterLifecycle {

    fun getAdapter(): BaseRecyclerViewAdapter

    fun refresh(clear: Boolean = false)

    fun onItemAction(position: Int, id: Int)
}
