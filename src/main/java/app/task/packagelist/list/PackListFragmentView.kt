/*
 * Fragment view that exposes its pack-list adapter and signals when a refresh is done.
 */
package app.task.packagelist.list

import app.member.presenter.view.ModelView

interface PackListFragmentView: ModelView, PackListAdapterHolder {
    override fun getAdapterView(): PackListAdapterContract
    fun onRefreshDone()
    fun refresh(refreshing: Boolean = false)
}
