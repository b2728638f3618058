/*
 * Extends ActivityNavigator with the hosting VdsBaseActivity and view lookup by resource id for
 * every vds view.
 */
package app.vds.view.contract

import android.view.View
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.vds.view.VdsBaseActivity

interface VdsView : ActivityNavigator {

    val baseActivity: VdsBaseActivity

    fun getViewById(resId: Int): View


}
