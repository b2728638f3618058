/*
 * Stores vessel survey records locally and turns each change into a queued server request.
 * saveData and deleteByPath resolve a record's row by file path and write it. dispatch then queues
 * an upload, update or delete request based on the status and marks the row finished. The DAO is
 * fetched lazily, so the database must be initialized before the first query.
 */
package app.lps.db

import app.cache.sync.DataStatus
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import app.util.TaskUtil
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsVesselData
import com.mj.app.galrotor.model.sql.mysql.LpsVesselDataDao
import org.json.JSONObject

class VesselDataSync : BatchListener<LpsVesselData> {

    /**
     * Resolved on the first getDao call, so constructing this object does not touch the database.
     */
    val daoLazy: Lazy<LpsVesselDataDao> = lazy(VesselDataDaoProvider)

    fun uploadData(data: LpsVesselData) {
        val json = AppUtils.toJson(data)
        RequestRepository.addMediaRequest(
            json,
            data.taskId,
            RequestType.SetShipSurvey,
            data.path,
            data.cacheUrl,
            "",
            "",
            data.mediaType
        )
    }

    /**
     * A status other than create, update or delete queues nothing, but the row is still marked
     * finished.
     */
    override fun dispatch(data: LpsVesselData) {
        when (data.status) {
            DataStatus.DATA_STATUS_CREATE.code -> uploadData(data)
            DataStatus.DATA_STATUS_UPDATE.code -> notifyUpdate(data)
            DataStatus.DATA_STATUS_DEL.code -> notifyDelete(data)
        }
        markFinished(data)
    }

    /**
     * Returns a new empty record with a null id when no row matches, so callers can test the id to
     * learn whether the path is stored.
     */
    fun findByPath(path: String): LpsVesselData {
        return getDao().queryBuilder()
            .where(LpsVesselDataDao.Properties.Path.eq(path))
            .list().firstOrNull() ?: LpsVesselData()
    }

    fun queryRecent(task: Task, space: VesselSpace): List<LpsVesselData> {
        return getDao().queryBuilder()
            .where(
                LpsVesselDataDao.Properties.TaskId.eq(task.taskId),
                LpsVesselDataDao.Properties.SpaceId.eq(space.spaceId)
            )
            .orderDesc(LpsVesselDataDao.Properties.TimeStamp)
            .limit(10).offset(0)
            .list()
    }

    fun saveData(data: LpsVesselData) {
        // Reusing the id of an existing row with the same path makes insertOrReplace overwrite
        // that row instead of adding a duplicate.
        if (data.id == null) {
            data.id = findByPath(data.path).id
        }
        data.timeStamp = System.currentTimeMillis()
        data.status = TaskUtil.getDataStatus(data.status, data.path)
        // The returned row id is written back so that markFinished updates this same row.
        data.id = getDao().insertOrReplace(data)
        dispatch(data)
    }

    fun markPending(data: LpsVesselData) {
        data.status = DataStatus.DATA_STATUS_PENDING.code
        if (data.id == null) {
            data.id = findByPath(data.path).id
        }
        getDao().insertOrReplaceInTx(data)
    }

    fun notifyUpdate(data: LpsVesselData) {
        val json = JSONObject().apply {
            put("taskId", data.taskId)
            put("dataType", data.dataType)
            put("path", data.path)
            put("abnormal", data.abnormal)
            put("abnormalRemark", data.abnormalRemark)
            put("tag", data.tag)
            put("imageRemark", data.imageRemark)
            put("timeStamp", data.timeStamp)
        }
        RequestRepository.addRequest(json.toString(), data.taskId, RequestType.UpdateShipSurvey)
    }

    fun notifyDelete(data: LpsVesselData) {
        val json = JSONObject().apply {
            put("taskId", data.taskId)
            put("path", data.path)
        }
        RequestRepository.addRequest(json.toString(), data.taskId, RequestType.DelShipSurvey)
    }

    override fun markFinished(data: LpsVesselData) {
        data.status = DataStatus.DATA_STATUS_FINISH.code
        getDao().updateInTx(data)
    }

    fun deleteByPath(path: String) {
        val data = findByPath(path)
        // Drop any queued upload for this file before sending the delete request
        if (RequestRepository.hasPendingPath(path)) {
            RequestRepository.removeByPath(path)
        }
        // Queued uploads are removed even when no local row exists, and then there is nothing to
        // send or delete.
        if (data.id == null) return
        data.status = DataStatus.DATA_STATUS_DEL.code
        // dispatch queues the delete request and updates the row to finished just before it is
        // removed.
        dispatch(data)
        getDao().deleteInTx(data)
    }

    fun getDao() = daoLazy.value

}
