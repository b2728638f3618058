/*
 * Builds the hatch list for the current terminal. refresh loads planned and current cargo rows on
 * the IO dispatcher, totals them per space and per hatch, nests each space under its hatch, and
 * hands the hatches to the adapter. Tapping a hatch item or one of its spaces opens the group
 * list, and a space tap also passes its space id.
 */
package app.vds.presenter.progress

import app.common.util.ReportLog
import app.galrotor.model.VdsNavigator
import app.evlelin.main.EvlelinListView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.vds.adapter.OnSpaceClickListener
import app.vds.adapter.EvlelinHatchAdapter
import app.vds.api.EvlelinApi
import app.vds.impl.VdsEvlelinDataImp
import com.mj.app.galrotor.common.view.TaskBaseActivity
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class VdsProgressHatchModePresenter(
    iView: EvlelinListView
) : VdsBasicProgressPresenter(iView) {
    private val view: EvlelinListView = iView
    private val hatchAdapter = EvlelinHatchAdapter()
    private val evlelinRepository: EvlelinApi = VdsEvlelinDataImp()

    /**
     * Re-registers the space listener on every call. The base presenter calls this twice during
     * restore and gets the same adapter instance both times.
     */
    override fun getAdapter(): BaseRecyclerViewAdapter {
        hatchAdapter.setSpaceClickListener(object : OnSpaceClickListener {
            override fun onSpaceClick(data: VdsEvlelinDataDo, position: Int) {
                //跳转到舱位层
                VdsNavigator.goGroupList(
                    view.baseActivity as TaskBaseActivity,
                    data.hatchId,
                    data.spaceId
                )
            }
        })
        return hatchAdapter
    }

    override fun refresh(clear: Boolean) {
        view.launch(Dispatchers.IO) {
            // With clear set, the terminal's task is closed before the data is reloaded.
            if (clear) {
                evlelinRepository.closeTask(view.getTerminal())
            }

            val planData = evlelinRepository.listEvlelinDataOfTerminal(view.getTerminal())

            val currentData = evlelinRepository.listEvlelinDataByTerminal(view.getTerminal())

            val hatchMapCache = mutableMapOf<Long, VdsEvlelinDataDo>()

            // Keyed by spaceId, while hatchMapCache is keyed by hatchId. A key's first row seeds
            // the entry with its clone, and later rows add into that entry.
            val cacheMap = mutableMapOf<Long, VdsEvlelinDataDo>()
            //先按舱位聚合，然后按舱聚合
            planData.forEach {
                val spaceData = cacheMap[it.spaceId] ?: it.clone()
                spaceData.apply {
                    // Plan rows feed the pre* totals. For example, plan rows of one space with
                    // quantities 3 and 5 raise that entry's preQuantity by 8, and its hatch entry
                    // sums every space the same way.
                    this.preQuantity += it.quantity
                    this.preVolume += it.volume
                    this.preWeight += it.weight
                }
                cacheMap[it.spaceId] = spaceData

                val hatchData = hatchMapCache[it.hatchId] ?: it.clone()
                hatchData.apply {
                    this.preQuantity += it.quantity
                    this.preVolume += it.volume
                    this.preWeight += it.weight
                }
                hatchMapCache[it.hatchId] = hatchData
            }

            currentData.forEach {
                val cachedSpace = cacheMap[it.spaceId]
                // A space or hatch with no plan rows starts from a clone of its first current row,
                // whose own values count as the first addend. Later rows add into it.
                val spaceData = if (cachedSpace == null) {
                    it.clone()
                } else {
                    cachedSpace.apply {
                        this.quantity += it.quantity
                        this.volume += it.volume
                        this.weight += it.weight
                    }
                }
                cacheMap[it.spaceId] = spaceData

                val cachedHatch = hatchMapCache[it.hatchId]
                val hatchData = if (cachedHatch == null) {
                    it.clone()
                } else {
                    cachedHatch.apply {
                        this.quantity += it.quantity
                        this.volume += it.volume
                        this.weight += it.weight
                    }
                }
                hatchMapCache[it.hatchId] = hatchData
            }

            // Attaches each space total to its hatch entry, creating the hatch's space list on
            // first use.
            cacheMap.entries.forEach {
                val spaceValue = it.value
                val hatch = hatchMapCache[spaceValue.hatchId]
                hatch?.apply{
                    if(this.space == null){
                        this.space = arrayListOf()
                    }
                    this.space!!.add(spaceValue)
                }

            }
            // Hatch order follows first appearance, since mutableMapOf keeps insertion order.
            val data = hatchMapCache.values.toList()
            hatchAdapter.setData(data)
            ReportLog.logMessage("开始加载舱位数据${hatchAdapter.itemCount}")
        }
    }

    /**
     * Only action id 10200 is handled; it opens the group list for the hatch at that position, and
     * other ids are ignored.
     */
    override fun onItemAction(position: Int, id: Int) {
        when (id) {
            //跳转到舱
            10200 -> VdsNavigator.goGroupList(
                view.baseActivity as TaskBaseActivity,
                hatchAdapter.getHatch(position).hatchId
            )
        }
    }
    override fun getExtraJson(): JSONObject {
        return JSONObject()
    }
}
