package app.galrotor.lps.presenter.group

import app.lps.adapter.LpsGroupPackageListAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsEvlelinMode
import app.lps.view.group.LpsGroupView
import app.galrotor.model.LpsNavigator
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.common.view.TaskBaseActivity
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class LpsGroupPackageListModePresenter(iView: LpsGroupView) :
    LpsGroupModePresenter(iView), GroupModeContract {
    private val repository: LpsEvlelinMode = LpsEvlelinModeImp()
    private val adapter = LpsGroupPackageListAdapter()
    private val iView = iView

    override fun getAdapter(): BaseRecyclerViewAdapter {
        return adapter
    }

    override fun refresh(force: Boolean) {
        iView.launch(Dispatchers.Main) {
            val result = ArrayList<LpsPackageEvlelin>()
            val temp = LinkedHashMap<Long, LpsPackageEvlelin>()
            // Sum up the stowages that belong to the same pack list
            for (p in repository.listPackageStowages(iView.group)) {
                // The first evlelin seen for a pack list keeps the entry, and later ones add their
                // quantity, volume and weight into it.
                val s = temp[p.plId]
                if (s != null) {
                    s.quantity += p.quantity
                    s.volume += p.volume
                    s.weight += p.weight
                } else {
                    temp[p.plId] = p
                }
            }
            val taskId = iView.task.taskId
            val taskType = iView.task.taskType
            // Pack lists without a evlelin get a new, empty one
            for (pack in repository.getPackListByTask(
                taskId,
                taskType
            )) {
                // Output follows the order of getPackListByTask(). Stowages whose plId matches no loaded pack
                // list are dropped.
                val evlelin = temp[pack.plId]
                if (evlelin == null) {
                    result.add(LpsPackageEvlelin(pack, iView.group, 3))
                } else {
                    result.add(evlelin)
                }
            }
            adapter.setData(result)
            // The forced pass fetches labels, then reloads once with force false, so it cannot
            // loop.
            if (force) {
                repository.getEvlelinLabel(iView.task.taskId, 3)
                this@LpsGroupPackageListModePresenter.refresh()
            }
        }
    }

    override fun onItemClick(position: Int, action: Int) {
        val item = adapter.getPackage(position)
        when (action) {
            // Other action codes are ignored.
            10200 ->
                LpsNavigator.goEvlelinPackageSpaceList(
                    iView.baseActivity as TaskBaseActivity,
                    item.plId, item.groupId
                )
        }
    }

    override fun getExtraJson(): JSONObject {
        return JSONObject()
    }
}
