/*
 * Keeps a local store of media items, keyed by pack list and task type, in step with a remote
 * service. Reads come from the local store, and syncVelriVo refreshes that store from the remote
 * list. Deletes, uploads and directory renames change the local store at once and queue a request
 * through RequestRepository. Archiving, revert and history paging call the remote service
 * directly.
 */
package app.velrivo.mode

import com.google.gson.GsonBuilder
import app.mars.search.TaskBaseModeImp
import com.mj.app.galrotor.common.bean.VelriVo
import com.mj.app.galrotor.common.bean.VelriVoHistory
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import app.cache.sync.VelriVoSql
import app.network.VelriVoNet
import app.queue.RequestType
import app.request.store.RequestRepository
import app.common.util.ResUtils
import app.util.AppUtils
import app.report.util.ReportJsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class VelriVoMode : TaskBaseModeImp(),
    VelriVoView {

    /**
     * Local store behind every read and every local change.
     */
    private val repository = VelriVoSql()
    private val remote = VelriVoNet()

    /**
     * Deletes a single item by passing it to showMediaList as a one-element list.
     */
    override fun selectMedia(data: VelriVo) {
        showMediaList(listOf(data))
    }

    override suspend fun archiveSoreMedia(task: TaskPackListDetail, waitSubmit: List<VelriVo>): Boolean {
        val ids = waitSubmit.map(VelriVo::id)
        val obj = remote.sortedMedia(task, ids)
        // Items are set to status 2 and saved only when the remote call succeeds; a null or failed
        // response changes nothing locally and returns false.
        if (obj != null && ReportJsonUtils.isSuccess(obj)) {
            for (item in waitSubmit) {
                item.status = 2
            }
            repository.saveMediaList(waitSubmit)
            return true
        }
        return false
    }

    override suspend fun syncVelriVo(snippet: String, pl: TaskPackList) {
        // The refresh is skipped unless AppUtils.isQueueEmpty reports true for this task, so rows
        // changed locally are not replaced while their requests are still queued.
        if (!AppUtils.isQueueEmpty(pl.taskId, 0)) {
            return
        }

        val json = remote.listWaitSortedMedia(snippet, pl.plId, pl.taskType)
        if (json == null || !ReportJsonUtils.isSuccess(json)) {
            return
        }
        withContext(Dispatchers.IO) {
            // When the response has no "data" array, the local store is left as it was.
            val data = json.optJSONArray("data") ?: return@withContext
            repository.syncData(pl.plId, pl.taskType, snippet, data)
        }
    }

    override suspend fun revert(record: VelriVoHistory): Boolean {
        val json = remote.revert(record)
        // A null response or a missing "data" flag both give false.
        return json?.optBoolean("data", false) ?: false
    }

    override suspend fun getSortedRecord(packList: TaskPackList, pageNum: Int): List<VelriVoHistory> {
        val list = ArrayList<VelriVoHistory>()
        val json = remote.listSortedRecord(packList.plId, packList.taskType, pageNum)
        // A failed or null response, or a missing "data" or "list", gives an empty list instead of
        // an error.
        if (!ReportJsonUtils.isSuccess(json) || json == null) {
            return list
        }

        val data = json.optJSONObject("data") ?: return list
        val array = data.optJSONArray("list") ?: return list

        for (index in 0 until array.length()) {
            val str = array.optString(index)
            // Each element is parsed from its string form, reading dates as "yyyy-MM-dd HH:mm:ss".
            val history = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create()
                .fromJson(str, VelriVoHistory::class.java)
            // actionName becomes the localized title of the Action found for history.action.
            history.actionName = ResUtils.getString(
                VelriVoHistory.Action.getValueByName(
                    history.action
                ).title
            )
            list.add(history)
        }
        return list
    }

    override fun showMediaList(data: List<VelriVo>) {
        // An empty list does nothing, which also guards the data[0] reads below.
        if (data.isEmpty()) {
            return
        }

        val json = JSONObject()
        // The path fields come from the first item only, so deleting "a.jpg" and "b.jpg" sends
        // fileNames ["a.jpg","b.jpg"] under that item's fullPath.
        json.put("plId", data[0].plId)
        json.put("taskType", data[0].taskType)
        json.put("fullPath", data[0].fullPath)
        json.put("isDir", data[0].isDir)

        val names = ReportJsonUtils.toJsonString(data.map { it.fileName })
        json.put("fileNames", JSONArray(names))
        // The delete request is queued before the local rows are removed.
        RequestRepository.addRequest(json.toString(), data[0].taskId, RequestType.VelriVoDelFile)
        repository.removeMediaList(data)
    }

    override fun showMedia(velriVo: VelriVo) {
        // The item is saved locally before either kind of request is queued.
        repository.saveMedia(velriVo)

        // Directories are queued as plain JSON requests, files as media uploads
        if (velriVo.isDir) {
            // An empty oldFileName marks a new directory; a non-empty one, such as "old", queues
            // VelriVoRenameDir.
            val type = if (velriVo.oldFileName.isEmpty()) {
                RequestType.VelriVoUploadFile
            } else {
                RequestType.VelriVoRenameDir
            }
            val json = JSONObject(ReportJsonUtils.toJsonString(velriVo))
            // The "data" and "frontCover" fields are left out of the queued directory JSON.
            json.remove("data")
            json.remove("frontCover")
            RequestRepository.addRequest(json.toString(), velriVo.taskId, type)
        } else {
            RequestRepository.addMediaRequest(
                AppUtils.toJson(velriVo),
                velriVo.taskId,
                RequestType.VelriVoUploadFile,
                velriVo.originPath,
                velriVo.data,
                "",
                "",
                velriVo.mediaType
            )
        }
    }

    override suspend fun getSortData(
        packList: TaskPackList,
        path: String,
        hasFile: Boolean,
    ): List<VelriVo> {
        return repository.listByPath(packList.plId, packList.taskType, path, hasFile)
    }

    override fun normalizeMedia(media: VelriVo): VelriVo {
        // Falls back to the given item when the store has no match for its fileName.
        return repository.findMedia(media, media.fileName) ?: media
    }
}
