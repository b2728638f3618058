/*
 * Runs a two-page progress pager whose pages are a hatch view and a pl view, kept in one
 * PageAdapter. restoreState builds the pages, gives the adapter to the view, listens for page
 * changes and then restores each page's state. onStart and currentView forward to the page at the
 * view's pager index. Until restoreState fills the adapter, there is no current page, so they do
 * nothing.
 */
package app.vds.presenter.progress

import android.os.Bundle
import android.view.View
import app.common.page.ActivityView
import app.home.adapter.PageAdapter
import app.galrotor.model.VdsNavigator
import app.mars.search.TaskRepository
import app.evlelin.main.HatchEvlelinView
import app.evlelin.main.PlEvlelinView
import app.evlelin.main.EvlelinPagerView
import app.vds.api.EvlelinApi
import app.vds.impl.VdsEvlelinDataImp
import app.vds.presenter.VdsBasePresenter

class ProgressPresenter2(iView: EvlelinPagerView) : VdsBasePresenter(iView),
    ProgressView {
    private val view = iView
    private val dataSource: EvlelinApi = VdsEvlelinDataImp()
    private val pagerAdapter = PageAdapter(mutableListOf())
    override suspend fun onStart() {
        super<VdsBasePresenter>.onStart()
        currentPage?.onStart()
    }

    override suspend fun refresh(fromStart: Boolean) {
    }

    override val currentView: View? get() {
        return currentPage?.getView()
    }
    /**
     * Null when the pager index is past the page count, e.g. index 0 before any pages are set.
     */
    private val currentPage :ActivityView?
    get() {
        val index = view.pagerIndex
        if (pagerAdapter.count > index) {
            return pagerAdapter.getPage(index)
        }
        return null
    }
    override fun getRepository(): EvlelinApi {
        return dataSource
    }

    override fun getModel(): TaskRepository {
        // Returns the same data source instance as getRepository.
        return getRepository()
    }
    override fun openGroupInfo() {
        VdsNavigator.goGroupInfo(view.activity)
    }
    override fun openGroupEvlelin() {
        VdsNavigator.goGroupEvlelin(view.activity)
    }

    override fun openGroupList() {
        VdsNavigator.goGroupList(view.activity)

    }
    override suspend fun restoreState(savedInstanceState: Bundle?) {
        super<VdsBasePresenter>.restoreState(savedInstanceState)
        val pages = mutableListOf<ActivityView>().apply {
            add(HatchEvlelinView(view))
            add(PlEvlelinView(view))
        }
        pagerAdapter.setPages(pages)
        view.initViewPager(adapter = pagerAdapter)
        // Reads view.pagerIndex instead of the position it is given to choose which page to start.
        view.addOnPageChangeListener { position ->
            view.launch2 {
                currentPage?.onStart()
            }
        }
        // Each page gets the same saved bundle, which may be null on a first start.
        pages.onEach {
            it.restoreState(savedInstanceState)
        }
    }

}
