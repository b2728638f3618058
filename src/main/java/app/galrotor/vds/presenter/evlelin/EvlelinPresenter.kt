/*
 * Presenter contract exposing a list adapter, a reload with optional force, and per-position item
 * actions.
 */
package app.galrotor.vds.presenter.evlelin

import app.common.page.PresenterLifecycle
import app.ui.adapter2.BaseRecyclerViewAdapter

interface EvlelinPresenter : PresenterLifecycle {
    val adapter: BaseRecyclerViewAdapter
    fun refresh(force: Boolean = false)
    fun onItemAction(position: Int, action: Int)
}
