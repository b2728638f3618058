/*
 * Stores loading-data rows locally and turns them into queued upload requests. saveData and
 * savePending write a row and reuse the id of a stored row with the same path. saveData then calls
 * dispatch, which picks a create, update or delete request from the row's status and marks the row
 * finished. deleteByPath queues a delete and then removes the row. syncFiles replaces rows by path
 * with finished copies, and the find methods read the newest rows that are not marked deleted, per
 * task and space.
 */
package app.lps.db

import app.cache.sync.DataStatus
import app.db.session.DatabaseManager
import app.image.helper.ImageHelper
import app.galrotor.model.OssModel
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import app.util.TaskUtil
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsData
import com.mj.app.galrotor.model.sql.mysql.LpsDataDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 数据库操作实现
 */
class LpsDataModel : BatchListener<LpsData> {
    private val lpsDataDao by lazy { DatabaseManager.getDaoSession().getLpsDataDao() }
    /**
     * 数据上传
     * 按数据状态提交对应的请求，之后标记为完成
     */
    override fun dispatch(data: LpsData) {
        // Other status codes, such as finished or pending, queue no request but still reach
        // markFinished.
        when (data.status) {
            DataStatus.DATA_STATUS_CREATE.code -> {
                uploadCreated(data)
            }

            DataStatus.DATA_STATUS_UPDATE.code -> {
                uploadUpdated(data)
            }

            DataStatus.DATA_STATUS_DEL.code -> {
                uploadDeleted(data)
            }

            else -> {
            }
        }
        // This runs for every status. Once dispatch returns, the row is stored as finished even
        // though its request has only been queued.
        markFinished(data)
    }

    fun deleteByPath(path: String) {
        val data = findByPath(path) ?: return
        // removeByPath is called only when the repository reports a pending request for this path,
        // before the delete request is added.
        if (RequestRepository.hasPendingPath(path)) {
            RequestRepository.removeByPath(path)
        }
        // The DEL status makes dispatch queue a delete request. The row is then marked finished and
        // removed locally.
        data.status = DataStatus.DATA_STATUS_DEL.code
        dispatch(data)
        // markFinished inside dispatch updates the row first, and this call then removes it, so no
        // local row remains for the path.
        lpsDataDao.deleteInTx(data);
    }

    fun uploadDeleted(data: LpsData) {
        val json = JSONObject().apply {
            // taskId and plDetailId must be non-null. Otherwise `!!` throws a NullPointerException
            // before any request is queued.
            put("taskId", data.taskId!!)
            put("path", data.path)
            put("dataType", data.dataType)
            put("plDetailId", data.plDetailId!!)
            put("abnormal", data.abnormal)
            put("abnormalRemark", data.abnormalRemark)
        }
        RequestRepository.addRequest(json.toString(), data.taskId!!, RequestType.DelLoadingData)
    }

    fun uploadCreated(data: LpsData) {
        // The whole row is serialized as JSON, and path, cacheUrl and mediaType are passed
        // separately. The two remaining string arguments are passed as empty strings.
        RequestRepository.addMediaRequest(
            AppUtils.toJson(data),
            data.taskId!!,
            RequestType.SetLoadingData,
            data.path,
            data.cacheUrl,
            "",
            "",
            data.mediaType
        )
    }

    fun uploadUpdated(data: LpsData) {
        // Compared with uploadDeleted, this payload also carries tag, imageRemark and timeStamp.
        val json = JSONObject().apply {
            put("taskId", data.taskId!!)
            put("dataType", data.dataType)
            put("plDetailId", data.plDetailId!!)
            put("path", data.path)
            put("abnormal", data.abnormal)
            put("abnormalRemark", data.abnormalRemark)
            put("tag", data.tag)
            put("imageRemark", data.imageRemark)
            // timeStamp must be non-null. saveData sets it, but dispatch called directly does not.
            put("timeStamp", data.timeStamp!!)
        }
        RequestRepository.addRequest(json.toString(), data.taskId!!, RequestType.UpdateLoadingData)
    }

    override fun markFinished(data: LpsData) {
        data.status = DataStatus.DATA_STATUS_FINISH.code
        // updateInTx updates the row by its key, so data.id must already be set, for example by
        // saveData or findByPath.
        lpsDataDao.updateInTx(data)
    }

    fun findDetailData(detail: TaskPackListDetail, spaceId: Long): List<LpsData> {
        // dataType is fixed at 3 and rows with the delete status are excluded. It returns at most
        // the 30 newest rows by timeStamp.
        return lpsDataDao.queryBuilder()
            .where(
                LpsDataDao.Properties.TaskId.eq(detail.taskId),
                LpsDataDao.Properties.DataType.eq(3),
                LpsDataDao.Properties.Status.notEq(DataStatus.DATA_STATUS_DEL.code),
                LpsDataDao.Properties.PlDetailId.eq(detail.plDetailId),
                LpsDataDao.Properties.SpaceId.eq(spaceId),
            )
            .orderDesc(LpsDataDao.Properties.TimeStamp)
            .limit(30)
            .offset(0)
            .list()
    }

    fun findSpaceData(taskId: Long, space: VesselSpace, dataType: Int): List<LpsData> {
        // Same filter as findDetailData, but dataType is supplied by the caller, there is no
        // plDetailId condition, and it returns at most 10 rows.
        return lpsDataDao.queryBuilder()
            .where(
                LpsDataDao.Properties.TaskId.eq(taskId),
                LpsDataDao.Properties.DataType.eq(dataType),
                LpsDataDao.Properties.Status.notEq(DataStatus.DATA_STATUS_DEL.code),
                LpsDataDao.Properties.SpaceId.eq(space.spaceId),
            )
            .orderDesc(LpsDataDao.Properties.TimeStamp)
            .limit(10)
            .offset(0)
            .list()
    }

    /**
     * Path serves as the lookup key. If several rows share a path, the first one returned is used.
     */
    fun findByPath(path: String): LpsData? {
        return lpsDataDao.queryBuilder()
            .where(LpsDataDao.Properties.Path.eq(path))
            .list()
            .firstOrNull()
    }

    fun saveData(data: LpsData) {
        if (data.id == null) {
            // A new record whose path is already stored takes that row's id, so insertOrReplace
            // overwrites the row instead of adding a duplicate.
            data.id = findByPath(data.path)?.id // 使用已有的唯一键
        }
        data.timeStamp = System.currentTimeMillis()
        // The stored status is derived from the incoming status and the path by TaskUtil, and
        // dispatch then branches on that result.
        data.status = TaskUtil.getDataStatus(data.status, data.path)

        // The key returned by insertOrReplace is written back, so that markFinished inside
        // dispatch updates this same row.
        data.id = lpsDataDao.insertOrReplace(data)
        dispatch(data)
    }


    /**
     * Pending rows are stored but not uploaded; dispatch is not called.
     */
    fun savePending(data: LpsData) {
        // Any incoming status is overwritten with pending.
        data.status = DataStatus.DATA_STATUS_PENDING.code
        if (data.id == null) {
            data.id = findByPath(data.path)?.id // 使用已有的唯一键
        }
        lpsDataDao.insertOrReplaceInTx(data)
    }

    suspend fun syncFiles(list: List<LpsData>) {
        // The whole body runs on the IO dispatcher. An empty list returns before any database
        // work.
        withContext(Dispatchers.IO) {
            if (list.isEmpty()) {
                return@withContext
            }
            val paths = mutableListOf<String>()
            list.forEach { data ->
                paths.add(data.path)
                // url and cacheUrl are recomputed from the path, and any values already on the
                // record are overwritten.
                data.url = OssModel.getPublicUrl(data.path)
                data.cacheUrl = ImageHelper.getCachedUri(data.path)?.toString()
                data.status = DataStatus.DATA_STATUS_FINISH.code
            }
            // Rows with these paths are deleted first, including rows with other ids, so each path
            // ends up with only the incoming record.
            lpsDataDao.queryBuilder()
                .where(
                    LpsDataDao.Properties.Path.`in`(paths)
                ).buildDelete().executeDeleteWithoutDetachingEntities()
            // The rows are stored as finished and are not passed to dispatch, so no request is
            // queued for them.
            lpsDataDao.insertOrReplaceInTx(list)
        }
    }
}
