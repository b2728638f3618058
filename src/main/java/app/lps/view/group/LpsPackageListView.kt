/*
 * A group page titled with the package-list mode string, whose list is driven by a package-list
 * mode presenter built with this page as its view.
 */
package app.lps.view.group

import app.lps.evlelin.view.GroupPagerView
import app.galrotor.lps.presenter.group.GroupModeContract
import app.galrotor.lps.presenter.group.LpsGroupPackageListModePresenter as LpsGroupPackageListPresenter
import com.mj.app.galrotor.R

class LpsPackageListView(private val mainView: GroupPagerView) : LpsGroupBaseView(mainView) {

    override fun getTitle(): Int
        = R.string.lps_mode_pl

    override val modePresenter: GroupModeContract = LpsGroupPackageListPresenter(this)
}
