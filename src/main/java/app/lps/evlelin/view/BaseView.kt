package app.lps.evlelin.view

import android.view.View
import app.ui.base.ActivityNavigator

/**
 * Common base of the evlelin view interfaces, extending ActivityNavigator.
 */
interface BaseView : ActivityNavigator {

    /**
     * The result is nullable, so callers must handle a missing view.
     */
    fun getViewById(id: Int): View?
}
