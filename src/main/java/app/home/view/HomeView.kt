package app.home.view

import app.common.page.ActivityView
import app.common.page.PageView

interface HomeView : BaseView, PageView {

    fun addOnPageChangeListener(listener: (Int) -> Unit)

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun showMessage(msg: String)

    suspend fun showWarning(msg: String)

    fun reload()

    fun setItems(views: List<ActivityView>)
}
