/*
 * Lists the spaces of one hatch for the current task and keeps each space's totals up to date.
 * onCreate reads the hatch id from the bundle, wires the adapter and loads the list. Event 10200
 * opens the edit view, and the edited item replaces its row and is saved. showEvlelin opens the
 * package list with request code 2001. When that screen returns RESULT_OK, the space's quantity,
 * weight and volume are rebuilt from its package stowages, saved, and the list is reloaded.
 */
package app.lps.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.lps.adapter.LpsGroupSpaceListAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsMode
import app.lps.presenter.contract.EvlelinView
import app.lps.evlelin.view.SpaceStowEditView
import app.mars.search.TaskRepository
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import com.mj.app.galrotor.lps.view.LpsPreEvlelinPackageListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsPreSpacePresenter(private val view: SpaceStowEditView) : LpsTaskPresenter(view), EvlelinView {
    private val spaceAdapter = LpsGroupSpaceListAdapter(mutableListOf())
    /**
     * Holds -1 until onCreate reads the bundle. A refresh before that would query with -1.
     */
    private var hatchId = -1L
    private val repository = LpsEvlelinModeImp()

    override fun getEvlelinRepository(): LpsMode
        = repository
    override fun getModel(): TaskRepository = repository

    override fun onConfirm() {
        refresh()
    }

    override fun showEvlelin(space: LpsEvlelin) {
        view.goActivityForResult(
            bundleOf(
                "vesselSpaceId" to space.spaceId,
                "DATA_TYPE" to 1
            ), LpsPreEvlelinPackageListActivity::class.java, 2001
        )
    }

    /**
     * The sync flag is ignored here. Every call simply reloads the space stowages for hatchId.
     */
    override fun refresh(sync: Boolean) {
        view.launch2(Dispatchers.Main) {
            val stowages = repository.getSpaceStowages(lpsTask.taskId, hatchId)
            spaceAdapter.setData(stowages.toMutableList())
        }
    }

    override suspend fun onCreate(bundle: Bundle?) = withContext(Dispatchers.Main) {
        // The hatch id must be set before super.onCreate and refresh so the first query uses it.
        // If the bundle is null the id is -1. If the bundle lacks the key, Bundle.getLong gives 0.
        hatchId = bundle?.getLong("vesselHatchId") ?: -1L
        super<LpsTaskPresenter>.onCreate(bundle)
        view.initList(spaceAdapter)
        spaceAdapter.setItemClickHandler { pos, eventId ->
            val space = spaceAdapter.getItem(pos)
            when (eventId) {
                // edit the space's evlelin
                10200 ->
                    view.showEditSpaceStow(space) {
                        // The row replacement is launched through the view, while the save is
                        // called directly in the edit callback.
                        view.launch2 {
                            spaceAdapter.replaceItem(it, pos)
                        }
                        repository.saveEvlelin(it)
                    }
            }
            // This runs after every click, whatever the event id.
            spaceAdapter.notifyDataSetChanged()
        }
        refresh()
    }

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<LpsTaskPresenter>.onActivityResult(requestCode, resultCode, data)
        // 2001 is the request code that showEvlelin uses.
        if (requestCode == 2001) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val spaceId =
                        data?.extras?.getLong("vesselSpaceId") ?: return
                    val evlelin = repository.getSingleEvlelin(lpsTask.taskId, spaceId)
                    val infos = repository.listPackageStowagesBySpace(lpsTask.taskId, spaceId)
                    // Totals are reset and then summed over the packages. For example, packages
                    // with quantities 3 and 5 give 8, and no packages leave all three totals at
                    // zero.
                    evlelin.quantity = 0
                    evlelin.weight = 0.0
                    evlelin.volume = 0.0
                    infos.forEach {
                        evlelin.quantity += it.quantity
                        evlelin.volume += it.volume
                        evlelin.weight += it.weight
                    }
                    repository.saveEvlelin(evlelin)
                    refresh()
                }
            }
        }
    }
}
