/*
 * Presenter contract that owns a list adapter, reloads it with force defaulting to false, and
 * handles item actions.
 */
package app.vds.discharge.presenter

import app.common.page.PresenterLifecycle
import app.ui.adapter2.BaseRecyclerViewAdapter

interface RefreshableView : PresenterLifecycle {
    val adapter: BaseRecyclerViewAdapter
    fun refresh(force: Boolean = false)
    fun onItemAction(position: Int, action: Int)
}
