/*
 * Evlelin page for package-list mode. It runs PackageListModePresenter over the list set up by
 * AbstractEvlelinView.
 */
package app.evlelin.main

import app.vds.presenter.progress.PackageListModePresenter
import app.vds.presenter.progress.ProgressPresenter
import com.mj.app.galrotor.R

class PlEvlelinView(private val mainView: EvlelinPagerView) : AbstractEvlelinView(mainView), EvlelinListView {

    private val presenter: ProgressPresenter = PackageListModePresenter(this)
    override fun getPresenter(): ProgressPresenter = presenter

    override fun getTitle(): Int {
        return R.string.evlelin_pl
    }
}
