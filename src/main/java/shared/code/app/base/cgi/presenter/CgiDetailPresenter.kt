package shared.code.app.base.cgi.presenter

import androidx.drawerlayout.widget.DrawerLayout
import app.cgi.mode.CgiModeApi
import app.cgi.presenter.TaskMediaView

/**
 * What the CGI detail list asks of its presenter.
 */
interface CgiDetailPresenter : TaskMediaView {

    /** The model the site field completes from. */
    val cgiSite: CgiModeApi

    fun sortBy(sortType: Int)

    fun selectAll()

    fun enterSelectMode()

    fun exitSelectMode()

    /** True while details are being selected; the call then leaves select mode. */
    fun isSelectMode(): Boolean

    fun reload()

    fun showAdjustment()

    fun showAbnormal()

    fun showSchedule()

    fun showOverallPhoto()

    /** Takes the filter from the drawer's fields and reloads. */
    fun bindDrawer(drawer: DrawerLayout)

    fun batchMeasure(site: String, plateNumber: String)
}
