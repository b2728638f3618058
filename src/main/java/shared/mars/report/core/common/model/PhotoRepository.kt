package shared.mars.report.core.common.model

import android.net.Uri
import app.mars.search.TaskBaseModeImp
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.mms.bean.PhotoSimpleBannerInfo

/**
 * The photos of a pack list as OverallPhotoActivity shows them: fetched, stored, uploaded (through the request
 * queue), removed and annotated by the task model (TaskBaseModeImp and its local image rows).
 */
class PhotoRepository {
    private val mode = TaskBaseModeImp()

    /** The pack list of that id and task type, local first, else from the server; null if there is none. */
    suspend fun loadPackList(plId: Long, taskType: Int): TaskPackList? = mode.getPackListByPosition(plId, taskType)

    /** Fetches the pack list's overall photos from the server into the local rows. */
    suspend fun initPhotos(packList: TaskPackList) {
        mode.loadPackBanners(packList)
    }

    /** The stored photos of that photo type, oldest first. */
    suspend fun loadPhotos(taskId: Long, taskType: Int, plId: Long, plDetailId: Long, photoType: Int) =
        mode.loadBannersByIds(taskId, taskType, plId, plDetailId).filter { it.type == photoType }
            .map { PhotoSimpleBannerInfo(it.type, it.data, it.remark, it.path, it.id, it.imageId) }.toMutableList()

    /** Stores a new photo taken into uri and queues its upload; the row keeps the local copy (cache) and the OSS key (path). */
    fun savePhoto(taskId: Long, taskType: Int, plId: Long, plDetailId: Long, photoType: Int, uri: Uri): TaskImages {
        val images = TaskImages(taskId, TaskType.getType(taskType), photoType, plId, plDetailId, uri)
        mode.uploadTaskImages(images)
        return images
    }

    fun deletePhoto(path: String) = mode.showToast(path)

    fun updateRemark(path: String, remark: String) = mode.saveKeyValue(path, remark)
}
