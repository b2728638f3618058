/*
 * Keeps discharge records in a local database table and queues matching server requests for them.
 * Rows are written through saveData, which stamps and upserts the row before sending, or through
 * savePending, which only stores it. save picks a create, update or delete request from the row's
 * status and then marks the row finished. deleteByPath first drops any still-queued request for
 * the path, then sends a delete and removes the row. Both save methods reuse the id of an existing
 * row with the same path, so an upsert overwrites that row.
 */
package app.vds.data

import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.model.sql.mysql.VdsDischargeDataDoDao
import com.mj.app.galrotor.vds.bean.VdsDischargeDataDo
import app.cache.sync.DataStatus
import app.db.session.DatabaseManager
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import app.util.TaskUtil
import org.json.JSONObject

class DischargeDataHandler : BatchDataHandler<VdsDischargeDataDo> {
    /**
     * Resolved on first use, so the database session must be ready before any method here that
     * touches dao runs.
     */
    private val daoLazy by lazy {DatabaseManager.getDaoSession().getVdsDischargeDataDoDao()}
    val dao: VdsDischargeDataDoDao get() = daoLazy

    /**
     * Creates go through the image request queue with the full entity JSON plus the file path and
     * cache URL, unlike update and delete, which send a hand-built subset of fields.
     */
    fun sendSetDischargingData(data: VdsDischargeDataDo) {
        val json = AppUtils.instance.toJson(data)
        RequestRepository.addImageRequest(
            json,
            data.taskId,
            RequestType.VdsSetDischargingData,
            data.path,
            data.cacheUrl
        )
    }

    override fun save(data: VdsDischargeDataDo) {
        // A status other than create, update or delete, such as pending, queues nothing, yet the
        // row is still marked finished below.
        when (data.status) {
            DataStatus.DATA_STATUS_CREATE.code -> sendSetDischargingData(data)
            DataStatus.DATA_STATUS_UPDATE.code -> sendUpdateData(data)
            DataStatus.DATA_STATUS_DEL.code -> sendDeleteData(data)
            else -> {}
        }
        markFinished(data)
    }

    fun deleteByPath(path: String) {
        findByPath(path)?.let {
            //delete from queue
            if (RequestRepository.hasPendingPath(path)) {
                RequestRepository.removeByPath(path)
            }
            //mark delete
            it.status = DataStatus.DATA_STATUS_DEL.code
            // save queues the delete request and marks the row finished; the row is then removed,
            // so only the queued request remains.
            save(it)
            dao.deleteInTx(it)
        }
    }

    fun sendDeleteData(data: VdsDischargeDataDo) {
        val json = JSONObject().apply {
            put("taskId", data.taskId)
            put("path", data.path)
            put("dataType", data.dataType)
            put("plDetailId", data.plDetailId)
            put("abnormal", data.abnormal)
            put("abnormalRemark", data.abnormalRemark)
        }
        val jsonStr = json.toString()
        RequestRepository.addRequest(
            jsonStr,
            data.taskId ,
            RequestType.VdsDelDischargingData
        )
    }

    override fun markFinished(data: VdsDischargeDataDo) {
        data.apply {
            status = DataStatus.DATA_STATUS_FINISH.code
            // Persists the finished status on the same row in its own transaction.
            dao.updateInTx(this)
        }
    }

    fun queryDischargeData(
        terminal: Terminal,
        space: VesselSpace,
        frontFlag: Int,
        plId: Long,
        plDetailId: Long
    ) : List<VdsDischargeDataDo> {
        val qb = dao.queryBuilder().where(
            VdsDischargeDataDoDao.Properties.TaskId.eq(terminal.taskId),
            VdsDischargeDataDoDao.Properties.TerminalId.eq(terminal.terminalId),
            VdsDischargeDataDoDao.Properties.Status.notEq(DataStatus.DATA_STATUS_DEL.code),
            VdsDischargeDataDoDao.Properties.SpaceId.eq(space.spaceId),
            VdsDischargeDataDoDao.Properties.FrontFlag.eq(frontFlag)
        )
        // Zero or negative ids mean no filter; for example, plId 0 with plDetailId 5 adds only the
        // detail-id condition.
        if (plId > 0) qb.where(VdsDischargeDataDoDao.Properties.PlId.eq(plId))
        if (plDetailId > 0) qb.where(VdsDischargeDataDoDao.Properties.PlDetailId.eq(plDetailId))
        // Returns at most the ten newest rows by timestamp; rows marked deleted were already
        // excluded above.
        return qb.orderDesc(VdsDischargeDataDoDao.Properties.TimeStamp).limit(10).offset(0).list()
    }

    fun findByPath(path: String) : VdsDischargeDataDo? {
        // If several rows share a path, the first one the query returns is used, with no ordering
        // applied.
        return dao.queryBuilder().where(VdsDischargeDataDoDao.Properties.Path.eq(path)).list().firstOrNull()
    }

    fun saveData(data: VdsDischargeDataDo) {
        // Reusing the id of the row with the same path makes insertOrReplace overwrite it instead
        // of adding a duplicate.
        if (data.id == null) {
            data.id = findByPath(data.path)?.id
        }
        data.timeStamp = System.currentTimeMillis()
        data.status = TaskUtil.getDataStatus(data.status, data.path)
        // insertOrReplace returns the row id, which markFinished inside save relies on to update
        // the same row.
        data.id =dao.insertOrReplace(data)
        save(data)
    }

    /**
     * Stores the row as pending without queueing any request here.
     */
    fun savePending(data: VdsDischargeDataDo) {
        data.status = DataStatus.DATA_STATUS_PENDING.code
        if (data.id == null) {
            data.id = findByPath(data.path)?.id
        }
        dao.insertOrReplaceInTx(data)
    }

    fun sendUpdateData(data: VdsDischargeDataDo) {
        val json = JSONObject().apply {
            put("taskId", data.taskId)
            put("dataType", data.dataType)
            put("plDetailId", data.plDetailId)
            put("path", data.path)
            put("abnormal", data.abnormal)
            put("abnormalRemark", data.abnormalRemark)
            put("tag", data.tag)
            put("imageRemark", data.imageRemark)
            put("timeStamp", data.timeStamp)
        }
        val jsonStr = json.toString()
        RequestRepository.addRequest(
            jsonStr,
            data.taskId,
            RequestType.VdsUpdateDischargingData
        )
    }
}
