package app.vds.impl

import app.vds.api.DischargeDataApi
import app.vds.data.DischargeDataHandler
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.vds.bean.VdsDischargeDataDo

/**
 * Discharge-data mode that passes every DischargeDataApi call to one DischargeDataHandler and
 * keeps no state of its own. updateLpsData stores the record through savePending. saveLpsData and
 * saveVdsData both go through saveData, so LPS and VDS records differ here only by which caller
 * saves them.
 */
class VdsModeImp : BaseVdsMode(), DischargeDataApi {

    private val store = DischargeDataHandler()

    override fun updateLpsData(lpsData: VdsDischargeDataDo) {
        store.savePending(lpsData)
    }

    override fun queryDischargeData(
        terminal: Terminal,
        space: VesselSpace,
        type: Int,
        begin: Long,
        end: Long
    ) = store.queryDischargeData(terminal, space, type, begin, end)

    /**
     * Returns null when the handler finds no record for the path.
     */
    override fun loadDischargeData(path: String): VdsDischargeDataDo? {
        return store.findByPath(path)
    }

    override fun saveVdsData(vdsData: VdsDischargeDataDo) = store.saveData(vdsData)

    override fun saveLpsData(lpsData: VdsDischargeDataDo) = store.saveData(lpsData)

    override fun deleteDataFile(path: String) {
        store.deleteByPath(path)
    }

}
