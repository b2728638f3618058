/*
 * Drives a screen for one vessel space, showing the packages stowed there in a list adapter and
 * letting the user edit them or pick packages to add. onCreate must run first, because it sets the
 * lateinit space that refresh and clearPackageEvlelin read. Saving through showPackageEvlelin
 * stores the evlelin and then re-lists the space from the repository. finish clears the task's
 * evlelins once the base finish has run.
 */
package app.lps.presenter

import android.os.Bundle
import app.cache.sync.VesselModel
import app.lps.adapter.LpsGroupPackageListAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsMode
import app.lps.mode.api.LpsEvlelinMode
import app.lps.presenter.contract.PackageEvlelinView
import app.lps.evlelin.view.PackageEvlelinCreateView
import app.mars.search.TaskRepository
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsPreEvlelinToPackageListPresenter(private val iView: PackageEvlelinCreateView) : LpsTaskPresenter(iView), PackageEvlelinView {
    /**
     * Returned by both getEvlelinRepository and getModel, so the base presenter works on this same
     * instance.
     */
    private val evlelinRepository: LpsEvlelinMode = LpsEvlelinModeImp()
    private val spaceRepository = VesselModel()


    /**
     * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var space: VesselSpace

    private val packageList = LpsGroupPackageListAdapter()

    public override fun getEvlelinRepository(): LpsMode {
        return evlelinRepository
    }

    public override fun getModel(): TaskRepository {
        return getEvlelinRepository()
    }

    override fun showPackageEvlelin(value: LpsPackageEvlelin) {
        evlelinRepository.savePackageEvlelin(value)
        // Re-lists from the repository, so the list shows the stored value rather than the one
        // passed in.
        refresh()
    }

    override fun refresh(force: Boolean) {
        iView.launch {
            // A forced refresh fetches evlelin labels before listing, so the list waits for that
            // fetch.
            if (force) {
                evlelinRepository.getEvlelinLabel(lpsTask.taskId, 1)
            }
            // Only packages stowed in this space are listed, not every package in the task.
            val data = evlelinRepository.listPackageStowagesBySpace(lpsTask.taskId, space.spaceId)
            packageList.setData(data.toMutableList())
        }
    }

    override fun clearPackageEvlelin() {
        iView.launch(Dispatchers.IO) {
            val selectValues: MutableList<SelectValue> = ArrayList()
            val list: List<TaskPackList> = evlelinRepository.getPackListByTask(lpsTask.taskId, lpsTask.taskType)
            // Keyed by plId, so if a plId repeats, the later evlelin wins.
            val map: MutableMap<Long, LpsPackageEvlelin> = LinkedHashMap()
            for (packageEvlelin in evlelinRepository.listPackageStowagesBySpace(lpsTask.taskId, space.spaceId)) {
                map[packageEvlelin.plId] = packageEvlelin
            }
            for (packItem in list) {
                // A package keeps the evlelin it already has in this space. Otherwise a new one is
                // built for this space, so every loaded package is offered.
                var evlelin: LpsPackageEvlelin? = map[packItem.plId]
                if (evlelin == null) {
                    evlelin = LpsPackageEvlelin(packItem, space, -1, 1)
                }
                // Each choice is keyed by plId and labelled by shippingOrder, with the evlelin
                // attached for the dialog to return.
                selectValues.add(SelectValue(evlelin.plId, evlelin.shippingOrder, "", evlelin))
            }
            iView.showCreateDialog(selectValues)
        }
    }

    override suspend fun onCreate(bundle: Bundle?) {
        withContext(Dispatchers.Main) {
            // Falls back to -1 only when the bundle is null; a bundle without the key gives 0 from
            // getLong.
            val bayId = bundle?.getLong("vesselSpaceId") ?: -1
            space = spaceRepository.findSpace(bayId)
            // The space is resolved before the base onCreate runs.
            super<LpsTaskPresenter>.onCreate(bundle)
            packageList.setItemClickHandler { position, action ->
                when (action) {
                    // Only action 10200 is handled, opening the edit dialog for the tapped row;
                    // other actions do nothing.
                    10200 -> {
                        val evlelin: LpsPackageEvlelin = packageList.getPackage(position)
                        iView.showEditDialog(evlelin)
                    }
                }
            }
            iView.initList(packageList)
            iView.initView(space.spaceMultiName)
            // Forced, so on opening the screen the labels are fetched before the first listing.
            refresh(true)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish.
        evlelinRepository.clearEvlelin(lpsTask.taskId)
    }
}
