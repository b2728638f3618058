package app.lps.mode.api

import com.mj.app.galrotor.lps.bean.LpsGroup
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import com.mj.app.galrotor.lps.bean.LpsEvlelin

/**
 * 文件名: LpsEvlelinMode
 * 描述: LPS 的积载数据接口
 */
interface LpsEvlelinMode : LpsMode {

    /**
     * 保存[LpsEvlelin]数据
     *
     * @param evlelin [LpsEvlelin]对象
     */
    fun saveEvlelin(evlelin: LpsEvlelin)

    /**
     * 获得积载数据
     *
     * @param vesselId 当前任务ID
     * @param packageId 包裹ID
     */
    fun getEvlelin(vesselId: Long, packageId: Long): LpsEvlelin

    /**
     * 获得[LpsGroup]
     *
     * @param groupId 组id
     */
    fun getGroup(groupId: Long): LpsGroup?

    /**
     * 创建新组
     *
     * @param group 创建字段
     */
    suspend fun saveGroup(group: LpsGroup): LpsGroup?

    /**
     * 更新组
     *
     * @param group 需要修改的字段
     */
    suspend fun updateGroup(group: LpsGroup): LpsGroup?

    /**
     * 根据过滤条件查询分组信息
     *
     * @param vesselId 当前任务ID
     * @param spaceId 当前空间ID
     * @param packageId 包裹ID
     * @param subTaskId 分组ID
     */
    fun listGroups(vesselId: Long, spaceId: Long, packageId: Long, subTaskId: Long): List<LpsGroup>

    /**
     * 获取本任务的所有[LpsEvlelin]
     *
     * @param vesselId 当前的任务ID
     * @return [LpsEvlelin]列表
     */
    fun listStowages(vesselId: Long): List<LpsEvlelin>

    /**
     * 获取给定的分组内的所有包裹的积载列表
     *
     * @param group 当前的组
     * @return [LpsPackageEvlelin]列表或空
     */
    fun listPackageStowages(group: LpsGroup): List<LpsPackageEvlelin>

    /**
     * @param group 当前的组
     * @param vesselId 当前的任务
     * @return [LpsPackageEvlelin]列表或空
     */
    suspend fun loadGroupPackageStowages(group: LpsGroup, vesselId: Long): List<LpsPackageEvlelin>

    /**
     * 获取所有分组内的所有包裹的积载明细
     *
     * @param vesselId 当前任务
     * @return [LpsPackageEvlelin]列表或空
     */
    suspend fun loadPackageStowages(vesselId: Long): List<LpsPackageEvlelin>

    /**
     * 查询给定任务和空间下的[LpsPackageEvlelin]
     *
     * @param vesselId 任务的id
     * @param spaceId 空间的id
     */
    fun listPackageStowagesBySpace(vesselId: Long, spaceId: Long): List<LpsPackageEvlelin>

    /**
     * @param packageEvlelin 要保存到本地的实例对象
     */
    fun savePackageEvlelin(packageEvlelin: LpsPackageEvlelin)

    /**
     * 查询任务的积载信息的编号
     *
     * @param vesselId 任务的id
     * @param type 编号的类型
     */
    suspend fun getEvlelinLabel(vesselId: Long, type: Int): String?

    /**
     * 查询任务当前是否存在积载数据
     *
     * @param vesselId 任务的id
     * @return true表示存在, 否则为不存在
     */
    suspend fun hasEvlelin(vesselId: Long): Boolean

    /**
     * 重置本任务的积载数据
     *
     * @param vesselId 任务的id
     */
    suspend fun resetEvlelin(vesselId: Long)

    /**
     * 清除给定任务的积载数据
     *
     * @param vesselId 任务的id
     */
    fun clearEvlelin(vesselId: Long)
}
