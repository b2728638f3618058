package app.lps.mode.api

import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsVesselData

/**
 * 文件名: LpsVesselDataMode
 * 描述: 船舰
 */
interface LpsVesselDataMode : LpsMode {

    /**
     * 保存新增的船舶数据
     * @param data 要新增的船舶数据
     */
    fun addVesselData(data: LpsVesselData)

    /**
     * 保存修改过的船舶数据
     * @param vesselData 本地修改过的船舶数据
     */
    fun updateVesselData(vesselData: LpsVesselData)

    /**
     * 通过路径查询船舶数据
     * @param path 船舶数据的本地存储路径
     * @return 若存在则返回数据实体, 否则返回 null
     */
    fun loadVesselData(path: String): LpsVesselData

    /**
     *  查询给定任务和空间下的所有[LpsVesselData]
     * @param task 数据实体所属的任务
     * @param space 数据实体所属的[VesselSpace]
     */
    fun listVesselDataBySpace(task: Task, space: VesselSpace): List<LpsVesselData>

    /**
     * 根据[path]来删除给定的数据
     * @param path [LpsVesselData]的存储路径
     */
    fun deleteVesselData(path: String)

    /**
     * 保存[LpsVesselData]到本地
     * @param vesselData 要保存的数据
     */
    fun saveVesselData(vesselData: LpsVesselData)
}
