package app.vds.presenter.progress

import app.galrotor.model.VdsNavigator
import app.evlelin.main.EvlelinListView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.vds.adapter.EvlelinPackageAdapter
import app.vds.api.EvlelinApi
import app.vds.impl.VdsEvlelinDataImp
import app.vds.presenter.progress.VdsBasicProgressPresenter as BasicProgressPresenter
import com.mj.app.galrotor.common.bean.stow.PackageListEvlelin
import com.mj.app.galrotor.common.view.TaskBaseActivity
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class PackageListModePresenter(iView: EvlelinListView) : BasicProgressPresenter(iView),
    ProgressPresenter {
    private val dataSource: EvlelinApi = VdsEvlelinDataImp()
    private val view = iView
    private val evlelinCache = EvlelinPackageAdapter()
    override fun getAdapter(): BaseRecyclerViewAdapter {
        return evlelinCache
    }

    override fun refresh(forceRefresh: Boolean) {
        view.launch(Dispatchers.IO) {
            if (forceRefresh) {
                dataSource.getEvlelinName(view.getTerminal(), 0b11)
            }
            // One row per plId: evlelin records and pack lists with the same plId merge into a
            // single PackageListEvlelin.
            val evlelinMap = mutableMapOf<Long, PackageListEvlelin>()
            // Evlelin records sharing a plId are summed, e.g. quantities 3 and 4 for one plId give
            // 7; the first record creates the row with zero planned amounts.
            dataSource.listPackageEvlelin(view.getTerminal()).onEach { evlelin ->
                evlelinMap[evlelin.plId]?.also {
                    it.quantity += evlelin.quantity
                    it.volume += evlelin.volume
                    it.weight += evlelin.weight
                } ?: run{
                    evlelinMap[evlelin.plId] = PackageListEvlelin(
                        evlelin.plId, evlelin.shippingOrder, 0.0, 0.0, 0,
                        evlelin.quantity, evlelin.volume, evlelin.weight
                    )
                }
            }

            // Pack lists add to the pre values; a plId with no evlelin gets a row whose stowed
            // quantity, volume and weight are zero.
            dataSource.getPackListByTask(view.task.taskId, view.task.taskType).onEach { packList ->
                evlelinMap[packList.plId]?.also {
                    it.preQuantity += packList.importTotalQty
                    it.preVolume += packList.importTotalVolume
                    it.preWeight += packList.importTotalWeight
                } ?: run {
                    evlelinMap[packList.plId] = PackageListEvlelin(
                        packList.plId, packList.shippingOrder, packList.importTotalWeight,
                        packList.importTotalVolume, packList.importTotalQty, 0, 0.0, 0.0
                    )
                }
            }
            evlelinCache.setData(evlelinMap.values.toList())
        }

    }

    override fun onItemAction(position: Int, key: Int) {
        // Only key 10200 opens the group list; other keys are ignored.
        if (key == 10200) {
            evlelinCache.getPackage(position).also {
                // baseActivity must be a TaskBaseActivity or this cast throws.
                VdsNavigator.goGroupList(view.baseActivity as TaskBaseActivity, taskPackListId = it.plId)
            }
        }
    }

    override fun getExtraJson(): JSONObject {
        return JSONObject()
    }
}
