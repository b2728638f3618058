/*
 * Implements MmsMode on top of TaskBaseModeImp, backed by the detail DAO, the request queue and a
 * TaskImageModel. Finishing a measurement updates the detail, queues an MmsFinish request with its
 * JSON and then saves the detail. Images are fetched from the network only when the task has no
 * queued requests, and banners are built from the stored photos.
 */
package f.j.a.c.m.mode

import com.mj.app.camera.bean.MediaData
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import app.mars.search.TaskBaseModeImp
import app.queue.RequestType
import app.request.store.RequestRepository
import app.cache.sync.TaskImageModel
import app.report.util.ReportJsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MmsModeImp() : TaskBaseModeImp(), MmsMode {

    /**
     * Image store shared by syncTaskImage, loadDetailBanners and buildTaskImages.
     */
    private val imageRepo2 = TaskImageModel()

    /**
     * Status and timestamp are set before serializing, so the queued body carries them, and
     * measureTime repeats the timestamp under its own key. Each call queues one request, tagged
     * with the detail's taskId.
     */
    override fun finishMeasure(plDetail: TaskPackListDetail) {
        plDetail.status = 1
        plDetail.measureTimeStamp = System.currentTimeMillis()
        val json = JSONObject(ReportJsonUtils.toJsonString(plDetail))
            json.put("measureTime", plDetail.measureTimeStamp)
        val body = json.toString()
        RequestRepository.addRequest(body, plDetail.taskId, RequestType.MmsFinish)
        savePackListDetail(plDetail)
    }

    override fun finishMeasureAll(detail: TaskPackListDetail) {
        val taskType = detail.taskType
        val taskId = detail.taskId
        val plId = detail.plId
        val sign = detail.signature
        // Matches every detail with the same task, task type, pack list and signature.
        val meta = FilterTaskDetailMeta(
            taskId = taskId,
            taskType = taskType,
            plId = plId,
            signature = sign
        )
        for (item in filterPackListDetails(meta)) {
            // Each match takes the given detail's status via copyStatus and is finished on its
            // own, so n matches queue n requests.
            finishMeasure(item.copyStatus(detail))
        }
    }


    override suspend fun syncTaskImage(detail: TaskPackListDetail) {
        // Images are only synced once no request of the task is left pending
        val ret2 = RequestRepository.countByTask(detail.taskId, detail.taskType)
        if (ret2 > 0) return
        // Only a non-null result is stored, so a null fetch leaves the stored images as they were.
        val ret = getTaskNet().getImages(detail.taskId, detail.taskType, detail.plId, detail.plDetailId, 2)
        if (ret != null) {
            imageRepo2.syncData(ret, detail.taskId, detail.taskType, detail.plId, detail.plDetailId)
        }
    }


    override suspend fun loadDetailBanners(info: TaskPackListDetail): List<MingleBannerInfo> {
        return withContext(Dispatchers.IO) {
            val photos = imageRepo2.queryTaskPhotos(info.taskId, info.taskType, info.plId, info.plDetailId)
            if (photos.isEmpty()) {
                return@withContext ArrayList<MingleBannerInfo>()
            } else {
                val img = photos.toMutableList().map { image ->
                    val item = MingleBannerInfo(
                        type = image.photoType,
                        data = image.url,
                        frontCover = image.frontCoverUrl,
                        remark = image.photoRemark,
                        path = image.path,
                        id = image.id,
                        imageId = image.photoId
                    )
                    // A nonempty cache value replaces the URL in data, so the cached path is shown
                    // instead.
                    if (image.cache.isNotEmpty()) item.data = image.cache
                    return@map item
                }
                return@withContext img
            }
        }
    }

    override fun buildTaskImages(plDetail: TaskPackListDetail, mediaData: MediaData): TaskImages? {
        val a = TaskImages(plDetail, mediaData)
        // Returns whatever upsert returns, which may be null.
        return imageRepo2.upsert(a)
    }
    override fun listDetails(taskId: Long, taskType: Int, plId: Long): List<TaskPackListDetail> {
        // Rows come only from findPendingByPlId, which also bounds the presenter's list and its id
        // JSON.
        return taskPackDetailDao.findPendingByPlId(taskId, taskType, plId)
    }
}
