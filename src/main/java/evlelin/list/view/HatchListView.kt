/*
 * Hatch list page: the shared list layout titled evlelin_hatch, driven by a HatchModePresenter
 * built with this view.
 */
package evlelin.list.view

import app.lps.progress.presenter.HatchModePresenter
import app.lps.progress.presenter.RefreshView
import app.lps.evlelin.view.VesselProgressView
import com.mj.app.galrotor.R

class HatchListView(mainView: VesselProgressView) :
    BasicListView(mainView) {

    override fun getTitle() = R.string.evlelin_hatch

    override val provider: RefreshView = HatchModePresenter(this)
}
