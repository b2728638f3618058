/*
 * Extends BaseView and PageView with page-change listening, weather text and icon, reload, and a
 * list of ActivityView items.
 */
package app.home.view

import app.common.page.ActivityView
import app.common.page.PageView

interface HomeView : BaseView, PageView {

    fun addOnPageChangeListener(listener: (Int) -> Unit)

    suspend fun setWeatherDes(des: String)

    suspend fun setWeatherIcon(icon: String)

    fun reload()

    fun setItems(views: List<ActivityView>)
}
