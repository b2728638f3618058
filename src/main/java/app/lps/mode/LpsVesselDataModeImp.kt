package app.lps.mode

import app.lps.db.VesselDataSync
import app.lps.mode.api.LpsVesselDataMode
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsVesselData

/**
 * 文件名: LpsVesselDataModeImp
 * 描述: LPS 的[LpsVesselData]数据接口实现
 */
class LpsVesselDataModeImp : LpsModeImp(), LpsVesselDataMode {

    /**
     * [LpsVesselData]数据管理接口
     */
    private val vesselData = VesselDataSync()

    /**
     * 保存新增的[LpsVesselData]
     * @param data 要新增的船舶数据
     */
    override fun addVesselData(data: LpsVesselData) {
        // This is the same saveData call as saveVesselData, so adding and saving store data the
        // same way here.
        vesselData.saveData(data)
    }

    /**
     * 保存修改过的[LpsVesselData]
     * @param vesselData 本地修改过的船舶数据
     */
    override fun updateVesselData(vesselData: LpsVesselData) {
        // The parameter shadows the field, hence this. Unlike saveVesselData, this goes through
        // markPending rather than saveData.
        this.vesselData.markPending(vesselData)
    }

    /**
     * 通过路径查询船舶数据
     * @param path 船舶数据的本地存储路径
     * @return 若存在则返回数据实体, 否则返回 null
     */
    override fun loadVesselData(path: String): LpsVesselData {
        return vesselData.findByPath(path)
    }

    /**
     *  查询给定任务和空间下的所有[LpsVesselData]
     * @param task 数据实体所属的任务
     * @param space 数据实体所属的[VesselSpace]
     */
    override fun listVesselDataBySpace(
        task: Task, space: VesselSpace
    ): List<LpsVesselData> {
        return vesselData.queryRecent(task, space)
    }

    /**
     * 根据[path]来删除给定的数据
     * @param path [LpsVesselData]的存储路径
     */
    override fun deleteVesselData(path: String) {
        vesselData.deleteByPath(path)
    }

    /**
     * 保存[LpsVesselData]到本地
     * @param vesselData 要保存的数据
     */
    override fun saveVesselData(vesselData: LpsVesselData) {
		// Here this selects the field over the parameter of the same name.
		this.vesselData.saveData(vesselData)
	}
}
