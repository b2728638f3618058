package app.galrotor.pack.view

import app.member.presenter.view.ModelView

/**
 * Callbacks for a pack list: overall adjustment, refresh and overall measure of the selected rows.
 */
interface PackListPresenter : ModelView {

    fun showOverallAdjustment()

    fun onRefresh()

    fun showOverallMeasure()
}
