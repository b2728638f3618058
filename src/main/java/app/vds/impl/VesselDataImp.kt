/*
 * Implements VesselDataApi by passing each call to one VdsVesselDataModel store with no extra
 * logic. saveVesselData and updateVesselData both call saveRecord, so they behave identically
 * here, while replaceVesselData uses saveAsPending instead.
 */
package app.vds.impl

import app.vds.api.VesselDataApi
import app.vds.data.VdsVesselDataModel
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.vds.bean.VdsVesselDataDo

class VesselDataImp : BaseVdsMode(), VesselDataApi {
    private val store = VdsVesselDataModel()

    override fun listVesselData(task: Task, vesselSpace: VesselSpace): List<VdsVesselDataDo> {
        return store.listRecent(task, vesselSpace)
    }

    override fun saveVesselData(vesselData: VdsVesselDataDo) {
        store.saveRecord(vesselData)
    }

    override fun updateVesselData(vesselData: VdsVesselDataDo) {
        store.saveRecord(vesselData)
    }

    override fun replaceVesselData(vesselData: VdsVesselDataDo) {
        store.saveAsPending(vesselData)
    }

    override fun removeVesselDataByPath(path: String) {
        store.deleteByPath(path)
    }

    /**
     * Returns whatever findByPath yields, typed as non-null.
     */
    override fun findVesselData(path: String): VdsVesselDataDo {
        return store.findByPath(path)
    }
}
