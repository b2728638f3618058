/*
 * A discharge page titled by R.string.lps_mode_hatch that builds a DischargeGroupListPresenter on
 * itself and returns it from getPresenter. Unlike EvlelinPage, it keeps mainView as a public
 * property.
 */
package app.vds.view.main

import android.os.Bundle
import app.vds.discharge.presenter.DischargeGroupListPresenter
import app.vds.discharge.presenter.RefreshableView
import com.mj.app.galrotor.R

class GroupInfoPage(val mainView: DischargeView2) : DischargeBasePage(mainView), DischargeView {

    private val modeHelper: RefreshableView = DischargeGroupListPresenter(this)

    override fun getPresenter()= modeHelper

    override fun getTitle() = R.string.lps_mode_hatch
    override suspend fun restoreState(bundle: Bundle?) = super.restoreState(bundle)

}
