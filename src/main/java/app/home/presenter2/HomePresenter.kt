/*
 * Runs a home screen whose pager holds ActivityView pages, kept in one list and looked up by the
 * view's pager index. handleBundle rebuilds that list on the main thread, restores each page,
 * passes the pages to the view and starts the selected one, so currentFragment stays null until it
 * has run. onStart loads the current weather before starting the selected page, and onDestroy
 * destroys every page in the list.
 */
package app.home.presenter2

import android.os.Bundle
import android.view.View
import app.common.page.ActivityView
import app.home.view.HomeView
import app.network.BasicNet
import app.report.UserMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomePresenter(iView: HomeView) : BaseFragmentPresenter(iView), BundleHandler {
    private val view = iView
    private val model = BasicNet()
    private val fragments = mutableListOf<ActivityView>()
    val currentView get() = currentFragment?.view

    /**
     * Gives the page at the pager's index, or null when the list is still empty or the index lies
     * past its end, as index 1 would with the single page built here.
     */
    val currentFragment: ActivityView?
        get() {
            val index = view.pagerIndex
            if (fragments.size > index)
                return fragments[index]
            return null
        }

    override suspend fun onStart() {
        super<BaseFragmentPresenter>.onStart()

        // Show the current weather: icon plus "text \n temperature℃"
        model.getWeatherNow()?.let { it ->
            view.setWeatherIcon("https://cdn.app-assets.example/static/weatherImage/" + it.optString("icon") + ".png")
            view.setWeatherDes(it.optString("text") + " \n " + it.optString("temp") + "℃")
        }

        // The page starts only after the weather request returns.
        currentFragment?.onStart()
    }

    override fun onDestroy() {
        fragments.forEach {
            it.onDestroy()
        }

        super.onDestroy()
    }

    override suspend fun handleBundle(bundle: Bundle?) = withContext(Dispatchers.Main) {
        super<BaseFragmentPresenter>.handleBundle(bundle)

        val titles = arrayListOf<Int>()
        val views = arrayListOf<View?>()
        // Clearing first makes a repeated bundle replace the pages instead of appending a second
        // set.
        fragments.clear()
        fragments.add(app.home.presenter.HomeView(view))
        fragments.forEach {
            it.restoreState(null)
            titles.add(it.title)
            views.add(it.view)
        }


        view.setItems(fragments)

        // Each page change starts the newly selected page in the view's coroutine scope, since
        // onStart suspends.
        view.addOnPageChangeListener {
            view.launch {
                currentFragment?.onStart()
            }
        }


        currentFragment?.onStart()

        view.reload()
        UserMode().load()
    }
}
