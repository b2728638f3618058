/*
 * Package list page: the shared list layout titled evlelin_pl, driven by an
 * LpsProgressPackageListPresenter built with this view.
 */
package evlelin.list.view

import app.lps.progress.presenter.LpsProgressPackageListPresenter
import app.lps.progress.presenter.RefreshView
import app.lps.evlelin.view.VesselProgressView
import com.mj.app.galrotor.R

class PlListView(mainView: VesselProgressView) : BasicListView(mainView) {

    override fun getTitle() = R.string.evlelin_pl

    override val provider: RefreshView = LpsProgressPackageListPresenter(this)
}
