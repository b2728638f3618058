/*
 * Lps pager page for package-list mode. It pairs the shared base list with VdsGSPListPresenter,
 * which is imported as EvlelinPackageListPresenter, and gives its own title.
 */
package app.evlelin.lpsmode

import app.galrotor.vds.presenter.evlelin.VdsGSPListPresenter as EvlelinPackageListPresenter
import app.galrotor.vds.presenter.evlelin.EvlelinPresenter
import com.mj.app.galrotor.R

class LpsModePlView(private val mainView: LpsPagerView) : LpsEvlelinBaseView(mainView), LpsEvlelinListView {

    private val presenter: EvlelinPresenter = EvlelinPackageListPresenter(this)
    override fun getPresenter(): EvlelinPresenter = presenter

    override fun getTitle(): Int {
        return R.string.lps_mode_pl
    }
}
