/*
 * Keeps vessel survey records, keyed by path, in the local database and mirrors each change to the
 * server as a queued request. saveRecord and deleteByPath set a status, then save acts on it.
 * Create sends an image request with the cached file, while update and delete send JSON requests.
 * save always ends in markFinished. saveAsPending only writes the row with the pending status and
 * sends nothing. A record given without an id is matched by path to the existing row, so the write
 * replaces that row instead of adding a second one.
 */
package app.vds.data

import app.cache.sync.DataStatus
import app.db.session.DatabaseManager
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import app.util.TaskUtil
import app.vessel.db.listener.DataListener
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.model.sql.mysql.VdsVesselDataDoDao
import com.mj.app.galrotor.vds.bean.VdsVesselDataDo
import org.json.JSONObject

class VdsVesselDataModel : DataListener<VdsVesselDataDo> {

    override fun save(data: VdsVesselDataDo) {
        when (data.status) {
            DataStatus.DATA_STATUS_CREATE.code -> sendCreate(data)
            DataStatus.DATA_STATUS_UPDATE.code -> sendUpdate(data)
            DataStatus.DATA_STATUS_DEL.code -> sendDelete(data)
        }
        // markFinished uses update, not insert, so the row must already be stored. Both saveRecord
        // and deleteByPath call save while their row still exists.
        markFinished(data)
    }

    private val dao: VdsVesselDataDoDao by lazy(VdsVesselDataDaoFactory.instance)

    fun saveAsPending(data: VdsVesselDataDo) {
        data.status = DataStatus.DATA_STATUS_PENDING.code
        // A missing id is taken from the row with the same path. If no row has that path, the id
        // comes from a new blank record.
        if (data.id == null) {
            val local = findByPath(data.path)
            data.id = local.id
        }
        dao.insertOrReplaceInTx(data)
    }

    fun saveRecord(data: VdsVesselDataDo) {
        if (data.id == null) {
            val local = findByPath(data.path)
            data.id = local.id
        }
        data.timeStamp = System.currentTimeMillis()
        // TaskUtil derives the status from the current status and the path, and that status picks
        // the branch in save.
        data.status = TaskUtil.getDataStatus(data.status, data.path)
        // The key returned by the write is stored on the record, so markFinished updates that same
        // row.
        data.id = dao.insertOrReplace(data)
        save(data)
    }

    /**
     * Returns the ten newest records for the task and space, newest first.
     */
    fun listRecent(task: Task, space: VesselSpace): List<VdsVesselDataDo> = dao.queryBuilder()
        .where(
            VdsVesselDataDoDao.Properties.TaskId.eq(task.taskId),
            VdsVesselDataDoDao.Properties.SpaceId.eq(space.spaceId)
        ).orderDesc(VdsVesselDataDoDao.Properties.TimeStamp).limit(10).offset(0)
        .list()

    private fun sendDelete(data: VdsVesselDataDo) {
        val jsonParams = JSONObject().apply {
            put("taskId", data.taskId)
            put("path", data.path)
        }
        RequestRepository.addRequest(jsonParams.toString(), data.taskId, RequestType.VdsDelShipSurvey)
    }

    private fun sendCreate(data: VdsVesselDataDo) {
        // Create sends the whole record as JSON, together with its path and cached file location.
        RequestRepository.addImageRequest(
            AppUtils.instance.toJson(data),
            data.taskId,
            RequestType.VdsSetShipSurvey,
            data.path,
            data.cacheUrl
        )
    }

    private fun sendUpdate(data: VdsVesselDataDo) {
        val jsonParams = JSONObject().apply {
            put("taskId", data.taskId)
            put("dataType", data.dataType)
            put("path", data.path)
            put("abnormal", data.abnormal)
            put("abnormalRemark", data.abnormalRemark)
            put("tag", data.tag)
            put("imageRemark", data.imageRemark)
            put("timeStamp", data.timeStamp)
        }
        RequestRepository.addRequest(jsonParams.toString(), data.taskId, RequestType.VdsUpdateShipSurvey)
    }

    /**
     * Returns the first match or a new blank record, never null. deleteByPath tells the two apart
     * by a null id.
     */
    fun findByPath(path: String): VdsVesselDataDo = dao.queryBuilder()
        .where(VdsVesselDataDoDao.Properties.Path.eq(path)).list().firstOrNull() ?: VdsVesselDataDo()

    fun deleteByPath(path: String) {
        val vdsRecord = findByPath(path)
        // Queued requests for this path are dropped first, even when there is no local row to
        // delete.
        if (RequestRepository.hasPendingPath(path)) {
            RequestRepository.removeByPath(path)
        }
        if (vdsRecord.id == null) return
        // save queues the delete request and marks the row finished while the row still exists,
        // and only then is the row removed.
        vdsRecord.status = DataStatus.DATA_STATUS_DEL.code
        save(vdsRecord)
        dao.deleteInTx(vdsRecord)
    }

    override fun markFinished(data: VdsVesselDataDo) {
        data.status = DataStatus.DATA_STATUS_FINISH.code
        dao.updateInTx(data)
    }

    class VdsVesselDataDaoFactory : () -> VdsVesselDataDoDao {
        override fun invoke(): VdsVesselDataDoDao = DatabaseManager.getDaoSession().getVdsVesselDataDoDao()

        companion object {
            val instance = VdsVesselDataDaoFactory()
        }
    }
}
