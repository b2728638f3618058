package app.vds.discharge.presenter

import app.galrotor.model.VdsNavigator
import app.vds.adapter.VdsGDPListAdapter as VdsPackageListAdapter
import app.vds.api.EvlelinApi
import app.vds.impl.VdsEvlelinDataImp
import app.vds.view.main.DischargeView
import com.mj.app.galrotor.common.view.TaskBaseActivity
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class DischargePackageListPresenter(
    private val iView: DischargeView,
) : GroupDischargeModePresenter(iView), RefreshableView {

    /**
     * 数据访问对象
     */
    private val repository: EvlelinApi =
        VdsEvlelinDataImp()


    override val adapter = VdsPackageListAdapter()

    override fun refresh(force: Boolean) {
        iView.launch(Dispatchers.IO) {
            val list = mutableListOf<VdsPackageEvlelinDo>()
            // Forced refresh calls getEvlelinName, but its return value is ignored.
            if (force) {
                repository.getEvlelinName(iView.getTerminal(), 3)
            }
            // merge the group's evlelin entries per packing list
            val map = mutableMapOf<Long, VdsPackageEvlelinDo>()
            repository.listPackageEvlelinByGroup(iView.getGroup()).forEach {
                // The first entry for a plId becomes the accumulator and is mutated in place. For
                // example, quantities 2 and 3 under plId 7 merge into one entry of 5.
                val old = map[it.plId]
                if (old != null) {
                    old.quantity = old.quantity + it.quantity
                    old.volume = old.volume + it.volume
                    old.weight = old.weight + it.weight
                    map[it.plId] = old
                } else {
                    map[it.plId] = it
                }
            }
            val taskId = iView.getTask().taskId
            val taskType = iView.getTask().taskType
            val items = repository.getPackListByTask(taskId, taskType)
            // Order follows loadPackList. Evlelin entries whose plId is not in it are dropped.
            // Items with no evlelin get a fresh entry for the group.
            items.forEach { item ->
                val element = map[item.plId] ?: VdsPackageEvlelinDo(item, iView.getGroup(), 3)
                list.add(element)
            }

            adapter.setData(list)
        }
    }

    override fun onItemAction(index: Int, action: Int) {
        val data = adapter.getItem(index)
        when (action) {
            // 10200: open the selected item
            10200 -> {
                VdsNavigator.goGDPInput(iView.getBaseActivity() as TaskBaseActivity, data.plId, data.groupId)
            }
        }
    }

    override fun getExtraJson(): JSONObject = JSONObject()
}
