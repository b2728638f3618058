/*
 * Builds the per-package progress rows for the current task on an IO coroutine. refresh merges
 * stowed totals and package-list totals, both keyed by plId, into one PackageListEvlelin per plId,
 * then fills the adapter and wires clicks to onTaskEvent, which opens that package list's groups.
 */
package app.lps.progress.presenter

import app.lps.adapter.EvlelinPackageAdapter as PackageListAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsEvlelinMode
import app.galrotor.model.LpsNavigator
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.common.bean.stow.PackageListEvlelin
import com.mj.app.galrotor.common.view.TaskBaseActivity
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import evlelin.list.view.ListView

class LpsProgressPackageListPresenter(private val iView: ListView) : BasicProgressPresenter(iView), RefreshView {

    override fun getAdapter(): BaseRecyclerViewAdapter = model

    override fun getExtraJson(): JSONObject = JSONObject()

    private val repository: LpsEvlelinMode = LpsEvlelinModeImp()

    private val model = PackageListAdapter()

    override fun refresh(isRefresh: Boolean) {
        iView.launch(Dispatchers.IO) {
            // A refresh fetches evlelin labels before the local stowages are read.
            if (isRefresh) {
                repository.getEvlelinLabel(iView.task.taskId, 3)
            }
            // mutableMapOf keeps insertion order, so plIds seen in the stowages come first, then
            // plIds found only in the package list.
            val evlelinMap = mutableMapOf<Long, PackageListEvlelin>()
            // Evlelin rows sharing a plId are summed into one entry.
            repository.loadPackageStowages(iView.task.taskId).forEach {
                evlelinMap[it.plId]?.apply {
                    quantity += it.quantity
                    volume += it.volume
                    weight += it.weight
                } ?: run {
                    // The first row for a plId starts with zero pre totals; for example, stowage
                    // rows for plId 5 with quantities 2 and 3 end as one entry with quantity 5.
                    evlelinMap[it.plId] = PackageListEvlelin(it.plId, it.shippingOrder, 0.0, 0.0, 0, it.quantity, it.volume, it.weight)
                }
            }
            // A plId already present gets these totals added to its pre fields; a plId with no
            // stowage gets a new entry with zero stowed totals.
            repository.getPackListByTask(iView.task.taskId, iView.task.taskType).forEach {
                evlelinMap[it.plId]?.apply {
                    preQuantity += it.importTotalQty
                    preVolume += it.importTotalVolume
                    preWeight += it.importTotalWeight
                } ?: run {
                    evlelinMap[it.plId] = PackageListEvlelin(it.plId, it.shippingOrder, it.importTotalWeight, it.importTotalVolume, it.importTotalQty, 0, 0.0, 0.0)
                }
            }
            model.setData(evlelinMap.values.toList())
            model.setItemClickHandler { position, eventCode -> onTaskEvent(position, eventCode) }
        }
    }

    fun onTaskEvent(position: Int, eventCode: Int) {
        when (eventCode) {
            // Only code 10200 is handled, and it opens the group list for the clicked row's plId.
            10200 -> LpsNavigator.goGroupList(iView.baseActivity as TaskBaseActivity, taskPackListId = model.getItem(position).plId)
        }
    }
}
