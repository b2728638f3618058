/*
 * Keeps task, pack list, member, area and vessel data in step between network clients and local
 * stores. The sync methods run on the IO dispatcher and write server JSON into the matching store.
 * They return early, leaving local data unchanged, when a guard fails or the server gives nothing
 * usable. The task and pack list lookups read the local store first and only call the server on a
 * miss, importing what it returns. The remaining methods pass straight through to a store or a
 * client.
 */
package com.mj.app.galrotor.model

import app.report.util.isSuccess
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.FilterTaskMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.vessel.Vessel
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import app.cache.sync.AreaRepository
import app.cache.sync.MemberSql
import app.cache.sync.PackListModel
import app.cache.sync.TaskSql
import app.cache.sync.VesselModel
import app.galrotor.task.packlist.detail.TaskPackListDetailRepository
import app.data.im.MarsImHelper
import app.network.BasicNet
import app.network.MemberNet
import app.report.util.ReportJsonUtils as ResponseChecker
import app.network.TaskNet
import app.util.AppUtils
import app.galrotor.model.PackListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

abstract class BaseModeImp : PackListRepository {
    /**
     * Each lazy delegate builds its client or store on first access; that single instance is then
     * shared by every method here and by the getters below.
     */
    val apiService by lazy(::TaskNet)
    val taskDao by lazy(::TaskSql)
    val taskPackDao by lazy(::PackListModel)
    val memberDao by lazy(::MemberSql)
    val taskPackDetailDao by lazy(::TaskPackListDetailRepository)
    val httpApi by lazy(::BasicNet)

    /**
     * Unlike the lazy fields above, these three are built as soon as the object is constructed.
     */
    private val areaDao = AreaRepository()
    private val vesselDao = VesselModel()
    val memberRequest = MemberNet()

    fun getTaskNet() = apiService

    fun getTaskSql() = taskDao

    fun getBasicNet() = httpApi

    fun memberNet() = memberRequest

    /**
     * 加载地区
     */
    override suspend fun loadTerminalAreas(terminalsId: Long) = withContext(Dispatchers.IO) {
        // The server is asked only when the terminal has no cached areas, so once any area exists
        // for the terminal the list is never refreshed here.
        val areas = areaDao.findByTerminal(terminalsId)
        if (!areas.isEmpty()) {
            return@withContext
        }
        // A null response returns early and leaves the area cache unchanged.
        val response = httpApi.getAreaList(terminalsId) ?: return@withContext
        areaDao.replaceFromJson(response, terminalsId)
    }

    /**
     * 加载指定装箱清单的明细
     */
    override suspend fun syncDetailByPackList(packList: TaskPackList) = withContext(Dispatchers.IO) {
        val taskId = packList.taskId
        val taskType = packList.taskType
        // Tasks failing isQueueEmpty are skipped with no request and no local change.
        if (!AppUtils.isQueueEmpty(taskId, taskType)) {
            return@withContext
        }
        // The plId is passed so only this list's details come back, and replaceFromJson stores
        // them under the task, type and plId.
        val obj = apiService.getPackListDetail(taskId, packList.plId, taskType)
            ?: return@withContext
        taskPackDetailDao.replaceFromJson(obj, taskId, taskType, packList.plId)
    }

    /**
     * 同步指定任务的所有清单明细。
     */
    override suspend fun syncDetailByTask(plTask: Task) = withContext(Dispatchers.IO) {
        val taskId = plTask.taskId
        val taskType = plTask.taskType
        // Uses the same isQueueEmpty guard as syncDetailByPackList, skipping the request when it
        // fails.
        if (!AppUtils.isQueueEmpty(taskId, taskType)) {
            return@withContext
        }
        // A null plId asks for the details of every list in the task, and -1 is handed to
        // replaceFromJson as the plId for that whole batch.
        val obj = apiService.getPackListDetail(taskId, null, taskType)
            ?: return@withContext
        taskPackDetailDao.replaceFromJson(obj, taskId, taskType, -1)
    }

    /**
     * 同步指定任务的所有舱单
     */
    override suspend fun syncPackList(plTask: Task) = withContext(Dispatchers.IO) {
        val taskId = plTask.taskId
        val taskType = plTask.taskType
        if (!AppUtils.isQueueEmpty(taskId, taskType)) {
            return@withContext
        }
        val result = apiService.getPackListInfo(taskId, taskType)
            ?: return@withContext
        // sync receives the whole Task rather than just its ids.
        taskPackDao.sync(result, plTask)
    }

    /**
     * 获取指定任务的成员列表
     */
    override suspend fun syncMember(task: Task) = withContext(Dispatchers.IO) {
        // Members stay unchanged on any of three exits: a null response, a response that fails
        // isSuccess, or a missing "data" array.
        val obj = memberRequest.listMember(task)
            ?: return@withContext
        if (!ResponseChecker.isSuccess(obj)) {
            return@withContext
        }
        val array = obj.optJSONArray("data")
            ?: return@withContext
        memberDao.saveMembers(array, task)
    }

    /**
     * 获取某一船的舱容
     * @param vesselId  船Id
     */
    override suspend fun syncVessel(vesselId: Long) = withContext(Dispatchers.IO) {
        // Only negative ids are rejected before the request; zero is still sent to the server.
        if (vesselId < 0) {
            return@withContext false
        }
        //从服务器请求
        val json = httpApi.getVesselInfo(vesselId)
        if (json == null) {
            return@withContext false
        }
        if (!ResponseChecker.isSuccess(json)) {
            return@withContext false
        }
        //保存到本地
        val data = json.optJSONObject("data") ?: JSONObject()
        vesselDao.saveVesselFromJson(data)
        return@withContext true
    }

    override suspend fun getPackListByPosition(taskId: Long, taskType: Int): TaskPackList? {
        return withContext(Dispatchers.IO) {
            // The local key is the makeTaskId composite of taskId and taskType, the same scheme
            // getTaskByPosition uses for tasks.
            val plId = AppUtils.makeTaskId(taskId, taskType)
            var packList = taskPackDao.findById(plId)
            if (packList != null) {
                return@withContext packList
            }
            // Only reached on a local miss; a null response returns null.
            val obj = apiService.getSinglePlInfo(taskId, taskType)
                ?: return@withContext null
            if (!ResponseChecker.isSuccess(obj)) {
                return@withContext packList
            }
            val data = obj.optJSONObject("data")
                ?: return@withContext null
            // The owning task is resolved from the response's "taskId" field, which may itself
            // call the server through getTaskByPosition.
            val task = getTaskByPosition(data.optLong("taskId"), taskType)
            if (task != null) {
                // Before parsing, "plId" in the response is set to the taskId argument, so
                // parseWithTask reads that value as the list id.
                data.put("plId", taskId)
                packList = taskPackDao.parseWithTask(data.toString(), task)
                return@withContext packList
            } else {
                return@withContext null
            }
        }
    }

    override suspend fun getPackList(taskId: Long): TaskPackList? {
        // splitLongPair turns the single id into a pair used as (taskId, taskType); a null result
        // returns null with no lookup at all.
        val ids = AppUtils.splitLongPair(taskId)
        if (ids != null) {
            return getPackListByPosition(ids[0], ids[1].toInt())
        } else {
            return null
        }
    }

    override suspend fun exportPackList(packList: TaskPackList): File? {
        return apiService.downloadPackingList(packList)
    }

    /**
     * The result of the upload call is returned unchanged.
     */
    override suspend fun uploadPackListFile(packList: TaskPackList, type: String, file: ByteArray) =
        apiService.uploadPackingListFile(packList, type, file)


    override fun savePackListDetail(detail: TaskPackListDetail) {
        taskPackDetailDao.saveWithSignature(detail)
    }

    override fun findPackListDetail(key: String, taskId: Long): TaskPackListDetail? {
        return taskPackDetailDao.findFirstByMark(taskId, key)
    }

    fun saveAllDetails(data: List<TaskPackListDetail>) {
        taskPackDetailDao.saveAll(data.toMutableList())
    }

    override fun getVesselSpacesGrouped(vesselId: Long): Map<String, List<VesselSpace>> {
        return vesselDao.groupSpacesByHatchName(vesselId)
    }

    override fun queryPackLists(taskId: Long, taskType: Int, owner: String): List<TaskPackList> {
        return taskPackDao.findByOwner(taskId, taskType, owner)
    }

    override fun getHatchName(hatchId: Long): String {
        return vesselDao.findHatchName(hatchId)
    }

    override fun getArea(termId: Long, areaName: String): Area? {
        return areaDao.findByName(termId, areaName)
    }

    override fun getPackListDetailById(id: Long): TaskPackListDetail? {
        return taskPackDetailDao.loadWithSignatureCount(id)
    }

    /**
     * 判断此清单是否合法，并且没有重名。
     */
    override fun checkPackList(pl: TaskPackList, key: String): Boolean {
        // An empty key or the list's own shippingOrder passes without a query. Example: with
        // shippingOrder "A1", key "A1" returns true, while key "B2" returns false if findDuplicate
        // finds a match.
        if (key.isEmpty()) {
            return true
        }
        if (key == pl.shippingOrder) {
            return true
        }
        //检查是否重名
        val dup = taskPackDao.findDuplicate(pl, key)
        return dup == null
    }

    override fun filterPackListDetails(filterTaskDetailMeta: FilterTaskDetailMeta): List<TaskPackListDetail> {
        return taskPackDetailDao.filter(filterTaskDetailMeta)
    }

    /**
     * Same filter object as filterPackListDetails, but this one suspends and reads through
     * filterMerged.
     */
    override suspend fun queryPackListDetails(filterTaskDetailMeta: FilterTaskDetailMeta): List<TaskPackListDetail> {
        return taskPackDetailDao.filterMerged(filterTaskDetailMeta)
    }

    override fun getVessel(vesselId: Long): Vessel? {
        return vesselDao.findVessel(vesselId)
    }

    override fun getSelectValuesForPack(
        packlist: TaskPackList,
        key: String,
    ): List<SelectValue> {
        // Each detail becomes SelectValue(plDetailId, shippingMark, cargoName, detail), so the
        // original row travels with the label.
        return taskPackDetailDao.findPageByTaskAndKey(packlist.taskId, packlist.taskType, packlist.plId, key).map {
            SelectValue(it.plDetailId, it.shippingMark, it.cargoName, it)
        }.toMutableList()
    }

    override fun getVesselSpace(vesselSpaceId: Long): VesselSpace {
        return vesselDao.findSpace(vesselSpaceId)
    }

    override fun getSelectValues(areaId: Long, key: String): List<SelectValue> {
        return areaDao.searchAreas(areaId, key).map {
            // Areas supply only a name, so the third SelectValue slot is an empty string.
            SelectValue(it.areaId, it.name, "", it)
        }
    }

    override suspend fun getTaskByPosition(taskId: Long, taskType: Int): Task? {
        // This is the task counterpart of getPackListByPosition: it tries the local store under
        // the makeTaskId key and calls the server only on a miss.
        val taskKey = AppUtils.makeTaskId(taskId, taskType)
        var task = taskDao.findTask(taskKey)
        if (task != null) {
            return task
        }
        val obj = apiService.getTaskInfo(taskId, taskType) ?: return null
        if (ResponseChecker.isSuccess(obj)) {
            // On success, the "data" field is read as a string and importTask turns it into the
            // returned Task.
            val data = obj.getString("data")
            task = taskDao.importTask(data)
            return task
        } else {
            // Here task is still the null result of the local lookup.
            return task
        }
    }

    override suspend fun getTask2(taskRef: Long): Task? {
        // Splits taskRef the same way as getPackList before delegating to getTaskByPosition.
        val ids = AppUtils.splitLongPair(taskRef)
        if (ids != null) {
            return getTaskByPosition(ids[0], ids[1].toInt())
        } else {
            return null
        }
    }

    /**
     * The server call comes first; the local task is updated only when isSuccess passes, otherwise
     * the local copy stays as it was.
     */
    override suspend fun finishTask(task: Task): Boolean {
        val json = apiService.finishTasks(task.taskId, task.taskType)
        val success = isSuccess(json)
        if (success) {
            taskDao.updateTask(task)
        }
        return success
    }

    /**
     * 获取指定任务的清单列表
     */
    override suspend fun getPackListByTask(
        taskId: Long,
        taskType: Int,
        showAll: Boolean,
    ): List<TaskPackList> {
        // For each list the unread count from MarsImHelper is set on it, and the value returned by
        // fillFinishTotals becomes that element of the result.
        return taskPackDao.findByTask(taskId, taskType, showAll).map {
            val unread = MarsImHelper.getUnreadCount(it.groupId)
            it.unread = unread
            taskPackDetailDao.fillFinishTotals(it)
        }.toMutableList()
    }

    override suspend fun delPackList(pl: TaskPackList): Boolean {
        // The delete is sent to the server first, and the local row is removed only when the
        // response passes isSuccess.
        val json = apiService.delPackListInfo(pl.plId, pl.taskType)
        val success = isSuccess(json)
        if (success) {
            taskPackDao.delete(pl)
        }
        return success
    }

    /**
     * findSimilar runs on the IO dispatcher, off the caller's thread.
     */
    override suspend fun getSameSizeDetail(detail: TaskPackListDetail) =
        withContext(Dispatchers.IO) {
            taskPackDetailDao.findSimilar(detail)
        }

    /**
     * This overload is keyed by task, while the one below takes a vessel and a space id.
     */
    fun getVesselSpaces(taskId: Long): List<VesselSpace> {
        return vesselDao.distinctSpacesByHatch(taskId)
    }

    fun filterTasks(filterTaskMeta: FilterTaskMeta): List<Task> {
        return taskDao.queryTasks(filterTaskMeta)
    }

    /**
     * This overload passes both the vessel id and the space id to queryVesselSpaces.
     */
    fun getVesselSpaces(vesselId: Long, spaceId: Long): List<VesselSpace> {
        return vesselDao.queryVesselSpaces(vesselId, spaceId)
    }


}
