/*
 * Evlelin page for hatch mode. It runs VdsProgressHatchModePresenter over the list set up by
 * AbstractEvlelinView.
 */
package app.evlelin.main

import app.vds.presenter.progress.ProgressPresenter
import app.vds.presenter.progress.VdsProgressHatchModePresenter
import com.mj.app.galrotor.R

class HatchEvlelinView(private val mainView: EvlelinPagerView) : AbstractEvlelinView(mainView), EvlelinListView {

    private val presenter: ProgressPresenter = VdsProgressHatchModePresenter(this)
    override fun getPresenter(): ProgressPresenter = presenter

    override fun getTitle(): Int {
        return R.string.evlelin_hatch
    }
}
