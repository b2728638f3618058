/*
 * Builds the hatch list of stowage progress for the current task. Each refresh loads the planned
 * stowages and the package stowages off the main thread. It folds both into per-space and
 * per-hatch totals keyed by id. Then it nests each space under its hatch and passes the hatches,
 * sorted by name, to the adapter. The adapter and data source are created once in init and reused
 * for every refresh, so getAdapter always returns the same adapter instance.
 */
package app.lps.progress.presenter

import app.common.util.ReportLog
import app.lps.adapter.HatchStowAdapter
import app.lps.listener.LpsCallback
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsEvlelinMode
import app.ui.adapter2.BaseListAdapter
import com.mj.app.galrotor.lps.bean.HatchStow
import com.mj.app.galrotor.lps.bean.SpaceStow
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import evlelin.list.view.ListView

class HatchModePresenter(iView: ListView) : BasicProgressPresenter(iView) {
    private val hatchAdapter:HatchStowAdapter
    private val dataSource:LpsEvlelinMode
    private val taskListView = iView

    init {
        hatchAdapter = HatchStowAdapter()
        dataSource = LpsEvlelinModeImp()
    }

    override fun getAdapter(): BaseListAdapter<HatchStow> {
        hatchAdapter.setSpaceClickListener(object :LpsCallback {

        })
        return hatchAdapter
    }

    /**
     * getEvlelinLabel runs only when refresh is true, which happens only from onCreate; the
     * onStart reload skips it.
     */
    override fun refresh(refresh: Boolean) {

        // Runs on Dispatchers.IO. Both lists are fetched in full before any totals are built.
        taskListView.launch(Dispatchers.IO) {
            if (refresh){
                dataSource.getEvlelinLabel(taskListView.getTask().taskId, 3)
            }
            val preStowages = dataSource.listStowages(taskListView.getTask().taskId)
            val packageStowages = dataSource.loadPackageStowages(taskListView.getTask().taskId)
            // Keyed by id, so rows that share a spaceId or hatchId merge into one entry. For
            // example, two package rows for space 7 with quantities 2 and 5 give one SpaceStow
            // with quantity 7.
            val mapSpace = mutableMapOf<Long,SpaceStow>()
            val mapHatch = mutableMapOf<Long,HatchStow>()
            // Sum the stowed amounts and then the planned amounts per space and per hatch
            packageStowages.forEach {
                var sv = mapSpace[it.spaceId]
                if (sv == null){
                    // The first row seen for a space supplies its names, hatch and timestamp.
                    // Later rows only add to the totals.
                    sv = SpaceStow(3,it.dataTime.time,it.hatchName, it.hatchId, it.spaceId, it.spaceName)
                }
                sv.quantity = sv.quantity + it.quantity
                sv.volume = sv.volume + it.volume
                sv.weight = sv.weight + it.weight

                mapSpace[it.spaceId] = sv

                var hv = mapHatch[it.hatchId]
                if (hv == null){
                    hv = HatchStow(3,it.dataTime.time,it.hatchName,it.hatchId)
                }
                hv.quantity += it.quantity
                hv.volume += it.volume
                hv.weight += it.weight
                mapHatch[it.hatchId] = hv
            }
            // The stowed totals are summed first and the planned totals here, so a space found in
            // either list ends with both sums. A space that appears only in the plan gets a new
            // entry whose stowed totals this loop leaves untouched.
            preStowages.forEach {
                var sv = mapSpace[it.spaceId]
                if (sv == null){
                    // The planned rows supply their timestamp field directly, while package rows
                    // use dataTime.time.
                    sv = SpaceStow(3,it.timeStamp,it.hatchName, it.hatchId, it.spaceId, it.spaceName)
                }
                sv.preQuantity += it.preQuantity
                sv.preVolume += it.preVolume
                sv.preWeight += it.preWeight

                mapSpace[it.spaceId] = sv
                var hv = mapHatch[it.hatchId]
                if (hv == null){
                    hv = HatchStow(3,it.timeStamp,it.hatchName,it.hatchId)
                }
                hv.preQuantity += it.preQuantity
                hv.preVolume += it.preVolume
                hv.preWeight += it.preWeight
                mapHatch[it.hatchId] = hv
            }
            // Runs after both passes so each space is attached with complete totals. Every row
            // that created a space entry also created the hatch entry for its hatchId, so each
            // space finds its hatch.
            mapSpace.forEach {
                val hatch = mapHatch[it.value.hatchId]
                hatch?.space?.add(it.value)
            }
            // Orders the hatches by name; the map's own order is first appearance.
            val arr = mapHatch.values.sortedBy { it.hatchName }.toList()
            hatchAdapter.setData(arr)
            ReportLog.logMessage("开始加载舱位数据${hatchAdapter.itemCount}")
        }
    }

    /**
     * Returns a new, empty JSONObject, as the base class does.
     */
    override fun getExtraJson(): JSONObject {
        return JSONObject().apply {

        }
    }
}
