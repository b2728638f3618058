package app.galrotor.pack.view

import app.member.presenter.view.ModelView

/**
 * Callbacks for loading, refreshing and closing a pack list.
 */
interface PackListPresenter : ModelView {

    fun onLoading()

    fun onRefresh()

    fun onClose()
}
