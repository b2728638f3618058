/*
 * Builds the agent list for a task by merging per-plId totals stored for the terminal with the
 * package entries read for the task, then hands the merged list to the adapter. Action 10200 on an
 * item opens input for that item's plId.
 */
package app.galrotor.vds.presenter.evlelin

import app.galrotor.model.VdsNavigator
import app.evlelin.lpsmode.LpsEvlelinListView
import app.vds.adapter.VdsGroupTipListAdapter
import app.vds.api.EvlelinApi
import app.vds.impl.VdsEvlelinDataImp
import com.mj.app.galrotor.common.view.TaskBaseActivity
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * 散货积载--积载代理列表
 */
class VdsGSPListPresenter(
    private val iView: LpsEvlelinListView,
) : VdsGroupEvlelinModePresenter(iView), EvlelinPresenter {
    private val repository: EvlelinApi = VdsEvlelinDataImp()
    override val adapter = VdsGroupTipListAdapter()

    override fun refresh(force: Boolean) {
        // The whole refresh, including adapter.setData, runs on Dispatchers.IO.
        iView.launch(Dispatchers.IO) {
            val result = mutableListOf<VdsPackageEvlelinDo>()
            //如果强制刷新，则重新获取积载名称
            if (force) {
                repository.getEvlelinName(iView.getTerminal(), 1)
            }
            //G.P的数据，表中有则优先使用表中的
            val pList = repository.listPackageEvlelinByTerminal(iView.getTerminal())
            // Rows sharing a plId are summed into the first row seen for that id, keeping
            // first-seen order. For example, rows with quantity 3 and 2 leave one entry with
            // quantity 5, and that first row object itself is changed.
            val pListMap = linkedMapOf<Long, VdsPackageEvlelinDo>()
            pList.forEach {
                //获取代理单Id
                var packageEvlelinDo = it
                val p = pListMap[packageEvlelinDo.plId]
                val plId = packageEvlelinDo.plId
                if (p != null) {
                    p.quantity += packageEvlelinDo.quantity
                    p.volume += packageEvlelinDo.volume
                    p.weight += packageEvlelinDo.weight
                    packageEvlelinDo = p
                }
                pListMap[plId] = packageEvlelinDo
            }
            //获取文件中件数
            val fileGSList =
                repository.getPackListByTask(iView.getTask().taskId, iView.getTask().taskType)
            // Output follows the task entries' order. An entry with no stored totals gets a new
            // VdsPackageEvlelinDo built from it, and stored totals with no matching task entry are
            // left out.
            fileGSList.forEach {
                val gsDo = pListMap[it.plId]
                result.add(gsDo ?: VdsPackageEvlelinDo(it, iView.getTerminal(), 1))
            }
            adapter.setData(result)
        }
    }

    override fun onItemAction(position: Int, action: Int) {
        val packageEvlelinDo = adapter.getItem(position)
        when (action) {
            10200 -> {
                val baseActivity = this.iView.baseActivity as TaskBaseActivity
                // Only the plId reaches the input screen, not the merged totals.
                VdsNavigator.goGSPInput(baseActivity, packageEvlelinDo.plId)
            }
        }
    }

    override fun getExtraJson(): JSONObject {
        return JSONObject()
    }
}
