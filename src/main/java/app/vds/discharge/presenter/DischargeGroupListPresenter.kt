/*
 * Lists the current group's evlelin entries in a hatch list adapter and opens the next screen for
 * an item given action 10200. Data is read from a VdsEvlelinDataImp repository inside a coroutine
 * launched on the view. The base class binds the adapter, calls refresh(true) on restore and
 * refresh() on each start.
 */
package app.vds.discharge.presenter

import app.galrotor.model.VdsNavigator
import app.vds.adapter.VdsGDHListAdapter as VdsHatchListAdapter
import app.vds.api.EvlelinApi
import app.vds.impl.VdsEvlelinDataImp
import app.vds.view.main.DischargeView
import com.mj.app.galrotor.common.view.TaskBaseActivity
import org.json.JSONObject

class DischargeGroupListPresenter(
    private val iView: DischargeView
) : GroupDischargeModePresenter(iView), RefreshableView {

    /**
     * 列表适配器
     */
    override val adapter = VdsHatchListAdapter()

    /**
     * 数据访问对象
     */
    private val repository: EvlelinApi =
        VdsEvlelinDataImp()


    override fun refresh(force: Boolean) {
        iView.launch {
            val list = repository.listEvlelinDataOfGroup(iView.getGroup()).toMutableList()
            // A forced refresh resets the group in the repository and then replaces the list it
            // already read with a fresh read.
            if (force) {
                repository.resetGroup(iView.getGroup())
                list.clear()
                list.addAll(repository.listEvlelinDataOfGroup(iView.getGroup()))
            }
            adapter.setData(list)
        }
    }

    /**
     * 列表的Item事件
     */
    override fun onItemAction(index: Int, action: Int) {
        val data = adapter.getItem(index)
        // Only action 10200 is handled, and any other value does nothing.
        when (action) {
            // 10200: open the selected item
            10200 -> {
                VdsNavigator.goGDSList(iView.getBaseActivity() as TaskBaseActivity, data)
            }
        }
    }

    override fun getExtraJson(): JSONObject = JSONObject()
}
