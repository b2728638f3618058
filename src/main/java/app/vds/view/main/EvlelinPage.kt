/*
 * A discharge page titled by R.string.lps_mode_pl that builds a DischargePackageListPresenter on
 * itself and returns it from getPresenter.
 */
package app.vds.view.main

import app.vds.discharge.presenter.DischargePackageListPresenter
import app.vds.discharge.presenter.RefreshableView
import com.mj.app.galrotor.R

class EvlelinPage(mainView: DischargeView2) : DischargeBasePage(mainView), DischargeView {

    private val modeHelper: RefreshableView = DischargePackageListPresenter(this)

    override fun getPresenter()= modeHelper

    override fun getTitle() = R.string.lps_mode_pl

}
