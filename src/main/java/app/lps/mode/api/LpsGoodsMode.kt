package app.lps.mode.api

import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.lps.bean.LpsGoods

/**
 * 文件名: LpsGoodsMode
 * 描述: LPS 的货物管理接口
 */
interface LpsGoodsMode : LpsMode {

    /**
     * 保存新增的货物
     * @param goods 要新增的货物的数据
     */
    fun addGoods(goods: LpsGoods)

    /**
     * 通过货物id查询货物数据
     * @param id 要查询的货物的id
     * @return 若存在则返回数据实体, 否则返回 null
     */
    fun getGoods(id: String): LpsGoods

    /**
     * 保存修改过的货物
     * @param good 本地修改过的货物数据
     */
    fun updateGoods(good: LpsGoods)

    /**
     * 移除给定货物
     * @param drafting 要移除的货物
     */
    fun removeGoods(drafting: LpsGoods)

    /**
     * 根据它的id来删除给定货物
     * @param id 被删除的货物的id
     */
    fun deleteGoods(id: String)

    /**
     * 查询货物列表
     * @param state 货物的状态
     * @param vesselId 所属的任务的id
     * @param spaceId 所属的空间的id
     * @param detail 所属的装箱单明细
     */
    fun listGoods(state: Int, vesselId: Long, spaceId: Long, detail: TaskPackListDetail?): List<LpsGoods>
}
