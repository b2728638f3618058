package app.galrotor.model

import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.vessel.Vessel
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import org.json.JSONObject
import java.io.File

/**
 * PackListRepository
 *
 * 📦 装载清单相关仓库接口
 */
interface PackListRepository {
    /**
     * 删除指定任务下的装载清单。
     */
    suspend fun deletePackLists(taskId: Long)

    /**
     * 同步装载清单相关数据。
     */
    suspend fun syncPackListData(task: Task)

    /**
     * Suspends, so it must be called from a coroutine. It loads the task from the remote side;
     * updateTaskLocal stores a task locally.
     */
    suspend fun getTaskRemote(id: Long): Task

    suspend fun checkTaskModified(task: Task): Boolean

    suspend fun updateTaskLocal(task: Task)

    suspend fun getPackListRemote(id: Long): TaskPackList

    /**
     * 查询指定任务下的装载清单（关键字）。
     */
    fun getPackListList(taskId: Long, position: Int, keyword: String): List<TaskPackList>

    suspend fun uploadTaskRemote(task: Task)

    suspend fun savePackListLocal(packList: TaskPackList)

    /**
     * Unlike savePackListLocal, this does not suspend and returns a TaskPackList instead of Unit.
     */
    fun updatePackListLocal(packList: TaskPackList): TaskPackList

    suspend fun checkPackListCompleted(packList: TaskPackList): Boolean

    fun checkPackListValue(packList: TaskPackList, value: String): Boolean

    /**
     * The return type is non-null, so an unknown id must still yield an object or throw; it can
     * never return null.
     */
    fun findDetailById(id: Long): TaskPackListDetail

    /**
     * The code lookup is scoped to one task, so the same code under another taskId is a separate
     * match.
     */
    fun findDetailByCode(code: String, taskId: Long): TaskPackListDetail

    fun editDetail(detail: TaskPackListDetail)

    /**
     * 按筛选条件查询装载清单明细信息。
     */
    fun queryDetailList(filter: FilterTaskDetailMeta): List<TaskPackListDetail>

    /**
     * 获取区域信息。
     */
    fun getArea(id: Long, code: String): Area

    /**
     * 获取任务所属批次编号。
     */
    fun getBatchId(taskId: Long): String

    /**
     * 根据编号获取下拉数据。
     */
    fun getSelectValueList(id: Long, type: String): List<SelectValue>

    /**
     * 获取载具信息。
     */
    fun getVessel(id: Long): Vessel

    /**
     * 获取载具空间的分组信息。
     */
    fun getVesselSpaceGroup(id: Long): Map<String, List<VesselSpace>>

    /**
     * Returns a single space. getVesselSpaceGroup returns spaces grouped under String keys.
     */
    fun getVesselSpace(id: Long): VesselSpace

    /**
     * 上传装载清单文件。
     */
    suspend fun uploadPackListFile(packList: TaskPackList, fileName: String, data: ByteArray): JSONObject

    /**
     * 根据装载清单获取下拉数据。
     */
    fun getSelectValueListByPackList(packList: TaskPackList, type: String): List<SelectValue>

    /**
     * 判断是否存在装载清单。
     */
    suspend fun checkPackListExisted(taskId: Long): Boolean

    /**
     * 下载文件。
     */
    suspend fun doDownloadTaskFile(packList: TaskPackList): File

    /**
     * 根据任务 ID 与层级获取任务。
     */
    suspend fun getTaskByPosition(taskId: Long, position: Int): Task?

    /**
     * 根据任务 ID 与层级获取装载清单。
     */
    suspend fun getPackListByPosition(taskId: Long, position: Int): TaskPackList

    /**
     * 根据任务 ID 与层级获取装载清单列表。
     */
    suspend fun getPackListByTask(taskId: Long, position: Int, includeDetail: Boolean = false): List<TaskPackList>

    /**
     * Suspending lookups, alongside the blocking queryDetailList that takes the same filter type.
     */
    suspend fun getDetailList(detail: TaskPackListDetail): List<TaskPackListDetail>

    suspend fun getDetailListByFilter(filter: FilterTaskDetailMeta): List<TaskPackListDetail>

}
