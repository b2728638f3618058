/*
 * Implements the task repository by combining remote task, basic-data, member and IM calls with
 * local task, pack-detail and image stores. Most public overrides are one-line delegates to
 * private helpers that call the network, check for success and then mirror the result locally.
 * Deletes remove local rows only after a successful response, task updates re-fetch the task and
 * import it, and the group lookup saves the returned group id onto the task. Image banners are
 * always built from the local image store, but the pack-level loader first syncs remote images
 * into that store on the IO dispatcher. Vessel, port and terminal lookups map JSON arrays into
 * SelectValue items.
 */
package app.mars.search

import com.google.gson.GsonBuilder
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.image.ImageBannerInfo
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.FilterPlMeta
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.FilterTaskMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.user.bean.User

import com.mj.app.galrotor.model.BaseModeImp as BaseModelImpl
import app.cache.sync.TaskImageModel
import app.data.im.IMNet
import app.network.Net
import app.util.AppUtils
import app.report.util.ReportJsonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

open class TaskBaseModeImp : BaseModelImpl(), TaskRepository {
    /**
     * Local image store shared by the upload, remark and delete methods and by both banner
     * builders, so images written here show up in later banner loads.
     */
    private val imageRepo = TaskImageModel()
    /**
     * Used only by the group lookup in getChatGroupByTaskIdImpl; all other remote calls go through
     * getTaskNet, getBasicNet or memberNet.
     */
    private val taskRemote = IMNet()

    override suspend fun submitPackDetail(
        model: TaskPackListDetail, plId: Int
    ): JSONObject? = fetchDetailPage(model, plId)

    override suspend fun loadSelectValues(): List<SelectValue> = getVesselListImpl()

    /**
     * True when the server accepts removing the current user from this task's members (see
     * quitTaskImpl).
     */
    override suspend fun checkTaskValid(task: Task): Boolean = quitTaskImpl(task)

    override suspend fun loadPackBanners(packList: TaskPackList): List<ImageBannerInfo> =
        getImagesWithPackListImpl(packList)

    /**
     * True only when the remote delete succeeds, and only then is the local copy removed as well.
     */
    override suspend fun checkTaskSaved(task: Task): Boolean = delTaskImpl(task)

    /**
     * Returns the task's group id, refreshed from the server when the lookup succeeds.
     */
    override suspend fun fetchTaskCode(task: Task): String = getChatGroupByTaskIdImpl(task)
    /**
     * Writes to the local image store only; no network call is made here.
     */
    override fun uploadTaskImages(image: TaskImages) {
        imageRepo.upsert(image)
    }

    override fun updateImageRemark(path: String, remark: String) {
        // This stores remark on the image at path.
        imageRepo.updateRemark(path, remark)
    }

    override fun deleteImageByPath(path: String) {
        imageRepo.deleteByPath(path)
    }

    /**
     * Reads sorted pack lists from the local pack store only.
     */
    override fun filterTaskPacks(model: FilterPlMeta): List<TaskPackList> =
        taskPackDao.findSorted(model)

    /**
     * Removes the task from the local store; there is no network call.
     */
    open fun saveTask(task: Task) {
        getTaskSql().deleteTask(task)
    }

    open fun updateLocalTask(data: Task) {
        // Stored as given: TaskSql.updateTask would mark it finished (status 1).
        getTaskSql().replaceTask(data)
    }

    /**
     * The local detail store computes the finish totals for this pack list.
     */
    override fun updatePackList(model: TaskPackList): TaskPackList = taskPackDetailDao.fillFinishTotals(model)

    override suspend fun updatePackStatus(
        model: TaskPackList,
        pageIndex: Int,
        limit: Int,
        searchKey: String
    ): JSONObject? = fetchPackListPage(model, pageIndex, limit, searchKey)

    override suspend fun updatePackDetail(
        model: TaskPackList, pageIndex: Int, limit: Int, searchKey: String
    ): JSONObject? {
        return queryPackPage(model, pageIndex, limit, searchKey)
    }

    private suspend fun queryDetail(model: TaskPackListDetail) =
        getTaskNet().createDetail(model)

    private suspend fun fetchDetailPage(model: TaskPackListDetail, i: Int) =
        getTaskNet().revertDetail(model, i)

    private suspend fun fetchPackListPage(
        model: TaskPackList, pageIndex: Int, limit: Int, searchKey: String
    ) = getTaskNet().updatePackageList(model, pageIndex, limit, searchKey)

    private suspend fun queryPackPage(
        model: TaskPackList, pageIndex: Int, limit: Int, searchKey: String
    ) = getTaskNet().createPackageList(model, pageIndex, limit, searchKey)

    /**
     * Creates the task remotely, then returns the stored task matching the new id and type, or
     * null on failure.
     */
    override suspend fun saveTask2(task: Task): Task? = createTaskImpl(task)

    override suspend fun buildDetailRequest(
        detail: TaskPackListDetail
    ): JSONObject? = queryDetail(detail)

    override suspend fun buildDetailPayload(
        updatePack: TaskPackListDetail
    ): JSONObject? = delDetailImpl(updatePack)

    override suspend fun loadDetailBanners(
        updatePack: TaskPackListDetail
    ): List<MingleBannerInfo> = getDetailBanners(updatePack)


    /**
     * The server response is returned whether or not it succeeded, so callers can read its error;
     * the local detail row is deleted only on success.
     */
    private suspend fun delDetailImpl(
        updatePack: TaskPackListDetail
    ): JSONObject? {
        val jsonObject = getTaskNet().delDetail(updatePack)
        if (Net.isSuccess(jsonObject)) {
            taskPackDetailDao.delete(updatePack)
        }
        return jsonObject
    }

    private suspend fun getDetailBanners(updatePack: TaskPackListDetail): List<MingleBannerInfo> {
        return arrayListOf()
    }

    override suspend fun refreshTask(updatetask: Task): Task? = updateTaskImpl(updatetask)

    override suspend fun loadSelectValuesByKey(key: String, areaKey: String): List<SelectValue> =
        getTerminalByNameBlurryImpl(key, areaKey)

    override suspend fun loadSelectValuesFor(key: String): List<SelectValue> =
        getPortByNameBlurryImpl(key)

    override suspend fun loadBannersByIds(
        taskId: Long, taskType: Int, plId: Long, plDetailId: Long
    ): List<MingleBannerInfo> = getImagesImpl(taskId, taskType, plId, plDetailId)

    override fun getTaskDetailFilterKeys(param: FilterTaskDetailMeta): Set<String> {
        // Drop the supplier condition so that every supplier of the matching details is offered
        val names = taskPackDetailDao.
                        filter(param.copy(supplier = ""))
                        .map { it.supplier }
                        .filter { it.isNotEmpty() }
                        .sorted()
                        .toSet()
        // sorted() runs before toSet(), and toSet keeps insertion order, so the set is sorted and
        // free of duplicates: suppliers B, "", A, B give {A, B}.
        return names
    }

    open fun getAreaNames(param: FilterTaskDetailMeta): Set<String> {
        // Drop the area condition so that every area of the matching details is offered
        val names = taskPackDetailDao.
        filter(param.copy(
            areaName = ""
        )
        )
            .map { it.areaName }
            .filter { it.isNotEmpty() }
            .sorted()
            .toSet()
        // Same pattern as the supplier keys: areas X, "", W, X give {W, X}.
        return names
    }

    private suspend fun createTaskImpl(createTask: Task): Task? {
        val response = getTaskNet().createTask(createTask)
        // The success check comes first, and the null check also lets response be used below
        // without a null assertion.
        if (ReportJsonUtils.isSuccess(response) && response != null) {
            val dataObject = response.optString("data")
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create()
            // Gson returns null when "data" is missing, because optString then yields an empty
            // string, so this null check covers a reply without data.
            val createdTask = gson.fromJson(dataObject, Task::class.java)
            if (createdTask != null) {
                // The parsed object is used only for its id and type; the returned task is looked
                // up again by those two keys.
                return getTaskByPosition(createdTask.taskId, createdTask.taskType)
            }
            return null
        }
        return null
    }

    private suspend fun delTaskImpl(task: Task): Boolean {
        val success = ReportJsonUtils.isSuccess(getTaskNet().delTask(task))
        if (success) {
            getTaskSql().deleteTask(task)
        }
        return success
    }

    /**
     * Reads only the local image store, so it shows whatever the last sync or upload left there.
     */
    private suspend fun getImagesImpl(
        taskId: Long, taskType: Int, plId: Long, plDetailId: Long
    ): List<MingleBannerInfo> {
        val imagesRepo = imageRepo
        val images = imagesRepo.queryTaskPhotos(
            taskId, taskType, plId, plDetailId
        )
        if (images.isEmpty()) return ArrayList()
        val list = ArrayList<MingleBannerInfo>()
        for (image in images) {
            val photo = MingleBannerInfo(
                image.photoType,
                image.url,
                image.frontCoverUrl,
                image.photoRemark,
                image.path,
                image.id,
                image.photoId,
                AppUtils.formatMillis(image.createTimeStamp, "MM-dd HH:mm:ss")
            )
            // The cached data is copied only when non-empty, so photo.data keeps the value the
            // constructor gave it otherwise.
            if (image.cache.isNotEmpty()) {
                photo.data = image.cache
            }
            list.add(photo)
        }
        return list
    }

    /**
     * Runs on Dispatchers.IO because it does network and local-store work in sequence: fetch,
     * sync, then read back.
     */
    private suspend fun getImagesWithPackListImpl(updatePack: TaskPackList): List<ImageBannerInfo> =
        withContext(Dispatchers.IO) {
            val imagesRepo = imageRepo
            val net = getTaskNet()
            val taskId = updatePack.taskId
            val taskType = updatePack.taskType
            val plId = updatePack.plId
            // Pack-level images use -1L as the detail id, and the same -1L is passed to both the
            // sync and the query so that all three calls address one set of images.
            val jsonArray = net.getImages(taskId, taskType, plId, -1L, 1)
            // A null reply is turned into an empty array, so the sync still runs with that empty
            // array.
            imagesRepo.syncData(
                jsonArray ?: JSONArray(), taskId, taskType, plId, -1L
            )
            val images = imagesRepo.queryTaskPhotos(
                taskId, taskType, plId, -1L
            )
            // The list comes from the local store after the sync, not from the network reply
            // itself.
            if (images.isEmpty()) return@withContext ArrayList()
            val list = ArrayList<ImageBannerInfo>()
            for (image in images) {
                // Every banner here gets the fixed type 4 instead of the image's own photoType,
                // which differs from getImagesImpl.
                val photo = ImageBannerInfo(
                    4, image.url, image.photoRemark,
                    image.path, image.id, image.photoId
                )
                if (image.cache.isNotEmpty()) {
                    photo.data = image.cache
                }
                list.add(photo)
            }
            list
        }

    private suspend fun getPortByNameBlurryImpl(info: String): List<SelectValue> {
        val list = ArrayList<SelectValue>()
        val response = getBasicNet().getPortByNameBlurry(info)
        // A failed or null reply gives an empty list, so callers cannot tell an error from no
        // matches.
        if (response != null && Net.isSuccess(response)) {
            val data = response.optJSONArray("data")
            // Each element of "data" becomes a SelectValue holding the port id and port name, an
            // empty third field and a null fourth.
            if (data != null) for (i in 0 until data.length()) {
                val json = data.optJSONObject(i)
                val value = SelectValue(
                    json.optLong("portId"), json.optString("portName"), "", null
                )
                list.add(value)
            }
        }
        return list
    }

    /**
     * Same mapping as the port lookup, but it uses the terminal keys and sends both search strings
     * to the server.
     */
    private suspend fun getTerminalByNameBlurryImpl(
        info: String, searchKey: String
    ): List<SelectValue> {
        val list = ArrayList<SelectValue>()
        val response = getBasicNet().getTerminalByNameBlurry(info, searchKey)
        if (response != null && Net.isSuccess(response)) {
            val data = response.optJSONArray("data")
            if (data != null) for (i in 0 until data.length()) {
                val json = data.optJSONObject(i)
                val value = SelectValue(
                    json.optLong("terminalId"), json.optString("terminalName"), "", null
                )
                list.add(value)
            }
        }
        return list
    }

    /**
     * Returns an empty string when there is no reply or no "data" object; on other failures it
     * returns the task's existing group id unchanged.
     */
    private suspend fun getChatGroupByTaskIdImpl(info: Task): String {
        val response = taskRemote.getGroupInfoByTask(info) ?: return ""
        if (Net.isSuccess(response)) {
            val data = response.optJSONObject("data") ?: return ""
            // optString returns an empty string for a missing key, so a reply without groupId
            // stores an empty id on the task and saves it.
            val groupId = data.optString("groupId") ?: return ""
            info.taskGroupId = groupId
            getTaskSql().saveTask(info)

        }
        // This is the group id just saved, or the previous value if the reply was not a success.
        return info.taskGroupId
    }

    /**
     * Parses the remote task with the same date format as createTaskImpl and does not write it to
     * the local store.
     */
    private suspend fun getTaskInfoImpl(updatetask: Task): Task? {
        val response = getTaskNet().getTaskInfo(
            updatetask.taskId, updatetask.taskType
        )
        if (ReportJsonUtils.isSuccess(response) && response != null) {
            val dataObject = response.optString("data")
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create()
            return gson.fromJson(dataObject, Task::class.java)
        }
        return null
    }

    private suspend fun getVesselListImpl(): List<SelectValue> {
        val dataList = getBasicNet().getVessel()
        // A null reply gives an empty list; the reply is used as an array directly, without a
        // success check.
        if (dataList != null) {
            val list = ArrayList<SelectValue>()
            for (i in 0 until dataList.length()) {
                val json = dataList.optJSONObject(i)
                val value = SelectValue(
                    json.optLong("vesselId"), json.optString("vesselName"), "", null
                )
                list.add(value)
            }
            return list
        }
        return ArrayList<SelectValue>()
    }

    /**
     * Returns null if the update fails, if the re-fetch returns null or if the re-fetch is not a
     * success.
     */
    private suspend fun updateTaskImpl(updatetask: Task): Task? {
        val response = getTaskNet().updateTask(updatetask)
        if (ReportJsonUtils.isSuccess(response)) {
            val taskId = updatetask.taskId
            val taskType = updatetask.taskType
            // The task is fetched again after the update so that the local copy matches the
            // server's stored version.
            val taskInfo = getTaskNet().getTaskInfo(taskId, taskType)
            if (taskInfo == null
                || !Net.isSuccess(taskInfo)
            )/*不成功*/ return null
            // The task returned is the one the local store built from the fetched "data".
            return getTaskSql().importTask(taskInfo.getString("data"))
        }
        return null
    }

    open suspend fun getTaskInfo(newTask: Task): Task? = getTaskInfoImpl(newTask)

    /**
     * True when the server reports success for starting this task id and type; nothing is written
     * locally.
     */
    open suspend fun startTask(task: Task): Boolean =
        ReportJsonUtils.isSuccess(getTaskNet().startTask(task.taskId, task.taskType))

    /** The stored tasks that the filter selects (type, status, offset and limit). */
    open fun loadTaskList(param: FilterTaskMeta): MutableList<Task> = filterTasks(param).toMutableList()

    /**
     * Fetches one page of tasks for the filter and imports its data.list into the local store;
     * nothing is returned.
     */
    open suspend fun syncTask(param: FilterTaskMeta) {
        val limit = param.limit
        val taskType = param.taskType
        val offset = param.offset
        val status = param.status
        val jsonObject = getTaskNet().getTask(limit, taskType, offset, status)
        if (Net.isSuccess(jsonObject)) {
            val importData = jsonObject?.optJSONObject("data")?.optJSONArray("list")
            // The second argument is limit / 10 - 1 in integer division: limit 20 gives 1, limit
            // 10 gives 0 and limit 5 gives -1. A missing list is imported as an empty array.
            getTaskSql().importTasks(importData ?: JSONArray(), limit / 10 - 1)
        }
    }

    /**
     * Builds a Member from the task's id and type plus the default user's id and asks the server
     * to delete that membership.
     */
    private suspend fun quitTaskImpl(message: Task): Boolean {
        val memberEntity = Member()
        memberEntity.taskId = message.taskId
        memberEntity.taskType = message.taskType
        memberEntity.userId = User.getDefault().userId.toLong()
        val json = memberNet().delMember(memberEntity)
        return Net.isSuccess(json)
    }
}
