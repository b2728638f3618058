/*
 * Shows the hatch stowage list for the current task. onCreate hands the adapter to the view, makes
 * pull-to-refresh run a syncing refresh, opens the space list for the tapped hatch on event 10202,
 * and then loads the list. refresh(true) shows the stored hatch stowages, asks the repository to
 * sync the task, and then reloads once without syncing.
 */
package app.lps.presenter

import android.os.Bundle
import androidx.core.os.bundleOf
import app.lps.adapter.LpsGroupHatchListAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsMode
import app.lps.evlelin.view.StowLoadingView
import app.mars.search.TaskRepository
import com.mj.app.galrotor.lps.view.LpsPreStowSpaceListActivity
import kotlinx.coroutines.Dispatchers

class LpsPreHatchPresenter(private val view: StowLoadingView) : LpsTaskPresenter(view) {
    private val hatchAdapter = LpsGroupHatchListAdapter()
    /**
     * One repository instance backs both getEvlelinRepository and getModel, so both see the same
     * data source.
     */
    private val repository = LpsEvlelinModeImp()
    override fun getEvlelinRepository(): LpsMode
        = repository
    override fun getModel(): TaskRepository = repository

    override suspend fun onStart() {
        refresh()
    }

    override fun refresh(sync: Boolean) {
        view.launch2(Dispatchers.Main) {
            val stowages = repository.getHatchStowages(lpsTask.taskId)
            hatchAdapter.setData(stowages)
            //同步最新的积载信息
            if (sync) {
                repository.syncStowData(lpsTask.taskId)
                // Passing false stops the recursion after one reload, so the list is filled twice:
                // once before the sync and once after it.
                refresh(false)
            }
        }
    }

    override suspend fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        view.initList(hatchAdapter)
        view.setRefresh({
            refresh(true)
            true
        })
        hatchAdapter.setItemClickHandler { pos, eventId ->
            val vesselHatch = hatchAdapter.getEvlelin(pos)
            // Only event 10202 does anything. Any other event id is ignored.
            when (eventId) {
                // open the hatch's space list
                10202 ->
                    view.goActivity(
                        bundleOf(
                            "vesselHatchId" to vesselHatch.hatchId,
                        ),
                        LpsPreStowSpaceListActivity::class.java
                    )
            }
        }
        refresh(true)
    }

}
