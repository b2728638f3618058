/*
 * The contract for loading, saving and checking tasks, pack lists and pack details, select values
 * and image banners. It also builds JSON payloads for pack details and extends PackListRepository.
 */
package app.mars.search

import app.galrotor.model.PackListRepository
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.image.ImageBannerInfo
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.FilterPlMeta
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import org.json.JSONObject

/**
 * Most calls suspend; filterTaskPacks, getTaskDetailFilterKeys, uploadTaskImages, deleteImageByPath and
 * updateImageRemark are plain calls.
 */
interface TaskRepository : PackListRepository {

    /**
     * The result is nullable, so callers must handle a missing task.
     */
    suspend fun refreshTask(task: Task): Task?

    /**
     * The pack lists of the task that pass the filter.
     */
    fun filterTaskPacks(filter: FilterPlMeta): List<TaskPackList>

    /**
     * Returns a Set, so duplicate keys appear only once.
     */
    fun getTaskDetailFilterKeys(meta: FilterTaskDetailMeta): Set<String>

    suspend fun checkTaskValid(task: Task): Boolean

    suspend fun loadPackBanners(pack: TaskPackList): List<ImageBannerInfo>

    suspend fun saveTask2(task: Task): Task?

    suspend fun loadSelectValues(): List<SelectValue>

    suspend fun loadSelectValuesByKey(key: String, value: String): List<SelectValue>

    /**
     * This and the two loadSelectValues calls above all return SelectValue lists; they differ only
     * in whether they take no argument, a key and value, or a module.
     */
    suspend fun loadSelectValuesFor(module: String): List<SelectValue>

    fun uploadTaskImages(images: TaskImages)

    fun deleteImageByPath(path: String)

    fun updateImageRemark(path: String, remark: String)

    suspend fun loadDetailBanners(detail: TaskPackListDetail): List<MingleBannerInfo>

    /**
     * This and updatePackStatus take the same four arguments and return a nullable JSONObject, so
     * the compiler cannot catch a call to the wrong one.
     */
    suspend fun updatePackDetail(
        pack: TaskPackList,
        attachId: Int,
        attachType: Int,
        statusText: String
    ): JSONObject?

    suspend fun updatePackStatus(
        pack: TaskPackList,
        attachId: Int,
        attachType: Int,
        statusText: String
    ): JSONObject?

    suspend fun buildDetailPayload(detail: TaskPackListDetail): JSONObject?

    suspend fun checkTaskSaved(task: Task): Boolean

    /**
     * Keyed by four ids: taskId, cargoId and tabId are Long, while memberId is Int, the same types
     * fetchMember and countMembers use.
     */
    suspend fun loadBannersByIds(taskId: Long, memberId: Int, cargoId: Long, tabId: Long): List<MingleBannerInfo>

    suspend fun submitPackDetail(detail: TaskPackListDetail, attachId: Int): JSONObject?

    suspend fun fetchTaskCode(task: Task): String

    /**
     * It has the same signature as buildDetailPayload.
     */
    suspend fun buildDetailRequest(detail: TaskPackListDetail): JSONObject?
}
