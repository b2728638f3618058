package app.task.packagelist.list

import app.member.presenter.view.ModelView

interface PackListFragmentView: ModelView, PackListAdapterHolder {
    override fun getAdapterView(): PackListAdapterContract
    fun onRefreshDone()
    /**
     * Reloads the pack lists; with sync true they are synced from the server first. Defaults to
     * false when called without an argument.
     */
    fun setRefreshing(sync: Boolean = false)
}
