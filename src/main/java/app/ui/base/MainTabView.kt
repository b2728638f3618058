/*
 * Contract for the main tab screen: tab selection, an optional navigation controller, a
 * switch-click callback, and the discovery and unread badge counts.
 */
package app.ui.base

import android.view.View
import androidx.navigation.NavController

interface MainTabView:ActivityHost{

    fun getNavController(): NavController?

    fun selectTask()

    fun selectMessage()
    fun selectContact()
    fun selectMine()
    fun selectMars()

    fun clearSelect()



    fun setOnSwitchFragmentClickListener(listener: (View?) -> Unit)

    fun setDiscoveryNotify(count: Int)

    fun setUnReadCount(count: Int)

}
