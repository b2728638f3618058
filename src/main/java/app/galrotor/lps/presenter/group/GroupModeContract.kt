/*
 * Group-screen presenter contract: supply the list adapter, handle item clicks, and reload data,
 * optionally forced.
 */
package app.galrotor.lps.presenter.group

import app.common.page.PresenterLifecycle
import app.ui.adapter2.BaseRecyclerViewAdapter

interface GroupModeContract : PresenterLifecycle {

    fun getAdapter(): BaseRecyclerViewAdapter
    fun onItemClick(position: Int, action: Int)
    fun refresh(force: Boolean = false)
}
