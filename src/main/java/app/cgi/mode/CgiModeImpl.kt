/*
 * Implements the CGI detail operations by combining three sources: the local detail store
 * inherited from the base model, an image store, and the network wrapper. Finishing a detail
 * queues a deferred request and saves the detail locally right away. Pack-list sync, photo sync,
 * group delete and revert call the server directly. Delete and revert first collect the ids of
 * every detail that shares the given detail's task, type, pack list and signature. Only delete
 * then removes matching local rows, and only after the server reports success.
 */
package app.cgi.mode

import app.cache.sync.TaskImageModel
import app.mars.search.TaskBaseModeImp
import app.network.Net
import app.queue.RequestType
import app.request.store.RequestRepository
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class CgiModeImpl : CgiModeApi, TaskBaseModeImp() {

    /**
     * Shared by the sync, photo, delete and revert paths, all of which go through suspend IO
     * calls.
     */
    private val cgiNet = CgiNet()
    private val photoSync = TaskImageModel()

    override fun findImage(path: String): TaskImages? {
       return photoSync.findByPath(path)
    }

    override suspend fun listDetailImages(detail: TaskPackListDetail): List<TaskImages> {
        return photoSync.queryByPackDetail(detail)
    }

    override fun uploadDetail(data: TaskPackListDetail) {
        // The timestamp is set on the object before the payload is built, so the queued request
        // and the locally saved row hold the same value.
        data.realCgiFinishTimeStamp = System.currentTimeMillis()
        val params = JSONObject().apply {
            put("realCgiFinishTime", data.realCgiFinishTimeStamp)
            put("taskId", data.taskId)
            put("plId", data.plId)
            put("plDetailId", data.plDetailId)
            put("realLength", data.realLength)
            put("realWidth", data.realWidth)
            put("realHeight", data.realHeight)
            put("abnormal", data.abnormal)
            put("areaName", data.areaName)
            put("areaId", data.areaId)
            put("remark", data.remark)
            put("licensePlateNumber", data.licensePlateNumber)
        }
        // The upload is queued under the task id and request type rather than sent here, and the
        // local save below does not wait for it.
        RequestRepository.addRequest(
            params.toString(),
            data.taskId,
            RequestType.CgiFinishDetails
        )
        taskPackDetailDao.saveWithSignature(data)
    }

    override suspend fun syncPackList(packList: TaskPackList) {
        withContext(Dispatchers.IO) {
            val json = cgiNet.listCgiPlDetail(packList)
            // A null or failed response leaves local details untouched, and a success without a
            // data array also returns without changing anything.
            if (json != null && Net.isSuccess(json)) {
                val data = json.optJSONArray("data") ?: return@withContext
                // Replaces the stored details for this task, type and pack list with the rows from
                // the server.
                taskPackDetailDao.replaceFromJson(data, packList.taskId, packList.taskType, packList.plId)
            }
        }
    }

    override fun saveImage(data: TaskImages) {
        photoSync.upsert(data)
    }

    override fun deleteImageByPath(path: String) {
        photoSync.deleteByPath(path)
    }

    override suspend fun deleteDetails(detail: TaskPackListDetail): JSONObject? {
        val ids = JSONArray()
        // Sibling details are matched with the license plate filter left null, and the collected
        // id array may be empty.
        filterPackListDetails(
            FilterTaskDetailMeta(
                taskId = detail.taskId,
                taskType = detail.taskType,
                plId = detail.plId,
                signature = detail.signature,
                licensePlate = null
            )
        ).forEach { ids.put(it.plDetailId) }
        val json = cgiNet.delDetailBatch(detail.plId, ids)

        // 如果删除成功，也移除本地缓存中的数据
        if (Net.isSuccess(json)) {
            // Local rows for the signature are dropped only after the server confirms, so a failed
            // delete keeps the cache as it was.
            taskPackDetailDao.removeBySignature(detail)
        }
        return json
    }

    override suspend fun syncDetailPhoto(detail: TaskPackListDetail) {
        val json = cgiNet.listDetailPicture(detail) ?: return
        if (Net.isSuccess(json)) {
            // A successful response without a data array is treated as an empty list and still
            // passed to the photo sync.
            val data = json.optJSONArray("data") ?: JSONArray()
            photoSync.syncDetail(data, detail)
        }
    }

    override suspend fun revertGroup(detail: TaskPackListDetail, type: Int): JSONObject? {
        val ids = JSONArray()
        filterPackListDetails(
            FilterTaskDetailMeta(
                taskId = detail.taskId,
                taskType = detail.taskType,
                plId = detail.plId,
                signature = detail.signature,
                licensePlate = null
            )
        ).forEach { ids.put(it.plDetailId) }
        // Unlike deleteDetails, this changes no local data and returns the raw server response, or
        // null, to the caller.
        return cgiNet.revertDetailGroup(detail.plId, ids, type)
    }
}
