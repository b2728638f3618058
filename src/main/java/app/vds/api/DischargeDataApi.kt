package app.vds.api

import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.vds.bean.VdsDischargeDataDo

/**
 * Discharge photo records of a terminal's spaces (VdsModeImp), kept by path, as the discharge
 * progress page reads and saves them.
 */
interface DischargeDataApi : VdsApi {
    fun updateLpsData(lpsData: VdsDischargeDataDo)

    fun queryDischargeData(terminal: Terminal, space: VesselSpace, type: Int, begin: Long, end: Long): List<VdsDischargeDataDo>

    /** Null when no record has this path. */
    fun loadDischargeData(path: String): VdsDischargeDataDo?

    fun saveVdsData(vdsData: VdsDischargeDataDo)

    fun saveLpsData(lpsData: VdsDischargeDataDo)

    fun deleteDataFile(path: String)
}
