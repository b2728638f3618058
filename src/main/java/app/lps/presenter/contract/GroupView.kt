/*
 * Contract for a task view that shows one LpsGroup under a title, exposes its current view and
 * toggles loading.
 */
package app.lps.presenter.contract

import android.view.View
import com.mj.app.galrotor.lps.bean.LpsGroup

interface GroupView : TaskView{
    val currentView: View?

    fun showLoading()

    fun hideLoading()

    val title: String

    val group: LpsGroup
}
