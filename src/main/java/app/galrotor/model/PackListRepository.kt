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
    /** Loads the pack lists whose chats the floating chat button offers. */
    object MemberLoader {
        suspend fun load(repository: PackListRepository, taskId: Long, taskType: Int): List<TaskPackList> =
            repository.getPackListByTask(taskId, taskType)
    }

    /**
     * Loads the areas of a terminal (once; stored areas are kept).
     */
    suspend fun loadTerminalAreas(terminalsId: Long)

    /** Syncs the details of one pack list. */
    suspend fun syncDetailByPackList(packList: TaskPackList)

    /** Syncs the details of all pack lists of a task. */
    suspend fun syncDetailByTask(plTask: Task)

    /** Syncs the pack lists of a task. */
    suspend fun syncPackList(plTask: Task)

    /** Syncs the members of a task. */
    suspend fun syncMember(task: Task)

    /** Loads a vessel's holds from the server; false when it could not. */
    suspend fun syncVessel(vesselId: Long): Boolean

    /**
     * Suspends, so it must be called from a coroutine. The task under a combined id
     * (AppUtils.makeTaskId), stored or else fetched.
     */
    suspend fun getTask2(taskRef: Long): Task?

    suspend fun finishTask(task: Task): Boolean

    suspend fun getPackList(taskId: Long): TaskPackList?

    /**
     * 查询指定任务下的装载清单（归属人）。
     */
    fun queryPackLists(taskId: Long, taskType: Int, owner: String): List<TaskPackList>

    /**
     * Unlike the suspending syncs, this does not suspend and returns the stored TaskPackList.
     */
    fun updatePackList(model: TaskPackList): TaskPackList

    suspend fun delPackList(pl: TaskPackList): Boolean

    fun checkPackList(pl: TaskPackList, key: String): Boolean

    fun getPackListDetailById(id: Long): TaskPackListDetail?

    /**
     * The mark lookup is scoped to one task, so the same mark under another taskId is a separate
     * match.
     */
    fun findPackListDetail(key: String, taskId: Long): TaskPackListDetail?

    fun savePackListDetail(detail: TaskPackListDetail)

    /**
     * 按筛选条件查询装载清单明细信息。
     */
    fun filterPackListDetails(filterTaskDetailMeta: FilterTaskDetailMeta): List<TaskPackListDetail>

    /**
     * 获取区域信息。
     */
    fun getArea(termId: Long, areaName: String): Area?

    /**
     * 获取船舱名称。
     */
    fun getHatchName(hatchId: Long): String

    /**
     * 根据区域编号与关键字获取下拉数据。
     */
    fun getSelectValues(areaId: Long, key: String): List<SelectValue>

    /**
     * 获取载具信息。
     */
    fun getVessel(vesselId: Long): Vessel?

    /**
     * 获取载具空间的分组信息。
     */
    fun getVesselSpacesGrouped(vesselId: Long): Map<String, List<VesselSpace>>

    /**
     * Returns a single space. getVesselSpacesGrouped returns spaces grouped under String keys.
     */
    fun getVesselSpace(vesselSpaceId: Long): VesselSpace

    /**
     * 上传装载清单文件。
     */
    suspend fun uploadPackListFile(packList: TaskPackList, type: String, file: ByteArray): JSONObject

    /**
     * 根据装载清单获取下拉数据。
     */
    fun getSelectValuesForPack(packlist: TaskPackList, key: String): List<SelectValue>

    /**
     * 下载文件。
     */
    suspend fun exportPackList(packList: TaskPackList): File?

    /**
     * 根据任务 ID 与类型获取任务。
     */
    suspend fun getTaskByPosition(taskId: Long, taskType: Int): Task?

    /**
     * 根据任务 ID 与类型获取装载清单。
     */
    suspend fun getPackListByPosition(taskId: Long, taskType: Int): TaskPackList?

    /**
     * 根据任务 ID 与类型获取装载清单列表。
     */
    suspend fun getPackListByTask(taskId: Long, taskType: Int, showAll: Boolean = false): List<TaskPackList>

    /**
     * Suspending lookups, alongside the blocking filterPackListDetails that takes the same filter type.
     */
    suspend fun getSameSizeDetail(detail: TaskPackListDetail): List<TaskPackListDetail>

    suspend fun queryPackListDetails(filterTaskDetailMeta: FilterTaskDetailMeta): List<TaskPackListDetail>

    /** Brings the task's pack lists up to date from the server (syncPackList under the name the screens call). */
    suspend fun submitTask(task: Task) = syncPackList(task)

    /** Deletes the pack list on the server and here; true when done (delPackList under the name the screens call). */
    suspend fun isPackListComplete(pl: TaskPackList): Boolean = delPackList(pl)
}
