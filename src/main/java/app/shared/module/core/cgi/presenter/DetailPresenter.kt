package app.shared.module.core.cgi.presenter

import app.cgi.mode.CgiModeApi
import app.cgi.presenter.TaskMediaView

/**
 * What the CGI batch check screen asks of its presenter.
 */
interface DetailPresenter : TaskMediaView {

    /** Checks the selected details with one site and plate. */
    fun measure()

    /** Selects every detail, or none when all are selected. */
    fun selectAll()

    /** The model the site field completes from. */
    fun getCgiSite(): CgiModeApi
}
