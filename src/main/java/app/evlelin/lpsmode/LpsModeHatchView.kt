/*
 * Lps pager page for hatch mode. It pairs the shared base list with VdsGSHListPresenter, which is
 * imported as EvlelinListPresenter.
 */
package app.evlelin.lpsmode

import android.os.Bundle
import app.galrotor.vds.presenter.evlelin.VdsGSHListPresenter as EvlelinListPresenter
import app.galrotor.vds.presenter.evlelin.EvlelinPresenter
import com.mj.app.galrotor.R

class LpsModeHatchView(private val mainView: LpsPagerView) : LpsEvlelinBaseView(mainView), LpsEvlelinListView {

    /**
     * Built after the base init has bound the layout, so the presenter gets a page whose binding
     * already exists.
     */
    private val presenter: EvlelinPresenter = EvlelinListPresenter(this)
    override fun getPresenter(): EvlelinPresenter = presenter

    /**
     * Delegates straight to the base, so restoring behaves as in LpsEvlelinBaseView.
     */
    override suspend fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
    }

    override fun getTitle(): Int {
        return R.string.lps_mode_hatch
    }
}
