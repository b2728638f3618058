/*
 * Drives the three-tab search result screen. onCreate wires each adapter's taps to the view, gives
 * the adapters to tabs 0, 1 and 2, and runs a first search with the bundle's key. searchKeyword
 * reads the tab shown when it runs, does the online search for that kind, then lists the matches
 * for the key. The loading indicator surrounds both steps on the main thread.
 */
package app.search.result

import android.os.Bundle
import app.galrotor.pack.adapter.MmsPackListAdapter
import app.mars.search.MarsSearch
import app.search.adapter.TaskPackDetailAdapter
import app.search.view.SearchResultView
import app.search.view.SearchView
import app.ui.adapter2.TaskListAdapter
import com.mj.app.galrotor.common.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Presenter of the main search results. The key is searched on the server for the tab shown
 * (0 tasks, 1 pack lists, 2 details), what is found is stored, and the stored matches are listed on
 * that tab; a tap opens the task, the pack list or the detail.
 */
class MainSearchResultPresenter(private val view: SearchResultView) : BasePresenter(view), SearchView {
    private val search = MarsSearch()
    private val taskAdapter = TaskListAdapter()
    private val packListAdapter = MmsPackListAdapter()
    private val detailAdapter = TaskPackDetailAdapter()

    override suspend fun onCreate(bundle: Bundle?) {
        taskAdapter.setListener { _, _, task -> view.toTask(task) }
        packListAdapter.setItemClickHandler { position, _ ->
            view.toPackageList(packListAdapter.getItem(position))
        }
        detailAdapter.setOnItemClickListener { _, _, detail ->
            view.launch2 {
                // A detail row holds only the task id and type, so the task is looked up first.
                // When no task is found, nothing opens.
                search.getTaskById(detail.taskId, detail.taskType)?.let { view.toDetailInfo(it, detail) }
            }
        }
        view.setAdapter(taskAdapter, 0)
        view.setAdapter(packListAdapter, 1)
        view.setAdapter(detailAdapter, 2)
        // With no bundle or no SearchKey the key is empty, and that empty key is still searched
        // and shown.
        val key = bundle?.getString("SearchKey") ?: ""
        view.setSearchKey(key)
        searchKeyword(key)
    }

    override suspend fun searchKeyword(key: String) {
        withContext(Dispatchers.Main) {
            view.showLoading()
            // Only the adapter of the tab shown at this moment is filled. The other two keep
            // whatever rows they had before.
            when (view.viewPagerLocation) {
                0 -> {
                    // The online search finishes before the local query, so the list includes what
                    // it found.
                    search.searchTaskOnLine(key)
                    taskAdapter.replaceTasks(search.searchTasks(key))
                }
                1 -> {
                    search.searchPlOnLine(key)
                    packListAdapter.setData(search.searchPackLists(key))
                }
                else -> {
                    search.searchDetailOnLine(key)
                    detailAdapter.setData(search.searchDetail(key))
                }
            }
            view.stopLoading()
        }
    }

    override fun finish() {}

    override fun onDestroy() {}

    override fun onPause() {}

    override fun onStop() {}
}
