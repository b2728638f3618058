/*
 * Declares storage of vessel data records, listed by task and vessel space and otherwise addressed
 * by a path string; only findVesselData and listVesselData return data.
 */
package app.vds.api

import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.vds.bean.VdsVesselDataDo

interface VesselDataApi : VdsApi {
    fun listVesselData(task: Task, vesselSpace: VesselSpace): List<VdsVesselDataDo>

    fun saveVesselData(vesselData: VdsVesselDataDo)

    fun updateVesselData(vesselData: VdsVesselDataDo)

    fun replaceVesselData(vesselData: VdsVesselDataDo)

    fun removeVesselDataByPath(path: String)

    fun findVesselData(path: String): VdsVesselDataDo
}
