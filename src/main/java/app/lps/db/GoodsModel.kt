/*
 * Keeps local LpsGoods rows in a greenDAO table and turns their status into queued server
 * requests. dispatch picks a create, update or delete request from the status code, then stores
 * the row as FINISH. Writers reuse the id of a stored row with the same path, so each path keeps
 * one row.
 */
package app.lps.db

import app.cache.sync.DataStatus
import app.db.session.DatabaseManager
import app.galrotor.model.OssModel
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import app.util.TaskUtil
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.lps.bean.LpsGoods
import com.mj.app.galrotor.model.sql.mysql.LpsGoodsDao
import org.json.JSONObject

class GoodsModel : BatchListener<LpsGoods> {
    private val dao: LpsGoodsDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DatabaseManager.daoSession.lpsGoodsDao
    }
    /**
     * Every branch ends in markFinished, a delete included, so the row is written back as FINISH.
     * A status matching no branch queues nothing but is still marked FINISH.
     */
    override fun dispatch(data: LpsGoods) {
        val status = data.status
        if (status == DataStatus.DATA_STATUS_CREATE.code) {
            sendCreate(data)
        } else if (status == DataStatus.DATA_STATUS_UPDATE.code) {
            sendUpdate(data)
        } else if (status == DataStatus.DATA_STATUS_DEL.code) {
            sendDelete(data)
        }
        markFinished(data)
    }

    fun removeByPath(path: String) {
        val goods = findByPath(path)
        if (goods != null) {
            //1上传中，取消上传
            if (RequestRepository.hasPendingPath(path)) {
                RequestRepository.removeByPath(path)
            }
            //2上传完成，标记删除，并推送服务器
            goods.status = DataStatus.DATA_STATUS_DEL.code
            dispatch(goods)
            //3删除本地记录
            dao.deleteInTx(goods)
        }
    }

    override fun markFinished(data: LpsGoods) {
        data.status = DataStatus.DATA_STATUS_FINISH.code
        dao.updateInTx(data)
    }

    fun markPending(record: LpsGoods) {
        record.status = DataStatus.DATA_STATUS_PENDING.code
        // Without an id, insertOrReplace would add a second row for the same path. Borrowing the
        // stored row's id makes it replace that row instead, and the id stays null for a new path.
        if (record.id == null) {
            val local = findByPath(record.path)
            record.id = local?.id
        }
        dao.insertOrReplaceInTx(record)
    }

    suspend fun syncGoods(records: List<LpsGoods>) {
        // An empty list returns before the IN clause and the transaction are built.
        if (records.isEmpty()) return
        val paths = records.map {
            it.url = OssModel.getPublicUrl(it.path)
            it.status = DataStatus.DATA_STATUS_FINISH.code
            it.path
        }
        // Deleting every row that shares a path, then inserting, all in one transaction, keeps one
        // row per path whatever ids the incoming records carry.
        DatabaseManager.runInTransaction {
            dao.queryBuilder()
                    .where(LpsGoodsDao.Properties.Path.`in`(paths))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            dao.insertOrReplaceInTx(records)
        }
    }

    fun findByPath(path: String): LpsGoods? {
        return dao.queryBuilder().where(LpsGoodsDao.Properties.Path.eq(path)).list().firstOrNull()
    }

    /**
     * Filters widen with dataType: 1 matches the task only, 2 adds plId, and 3 or more also adds
     * plDetailId when detail is given. For example, dataType 3 with a null detail filters by task
     * and plId only. At most the 10 newest rows are returned.
     */
    fun queryByTask(dataType: Int, taskId: Long, plId: Long, detail: TaskPackListDetail?): List<LpsGoods> {
        val query = dao.queryBuilder().where(
                LpsGoodsDao.Properties.TaskId.eq(taskId),
                LpsGoodsDao.Properties.DataType.eq(dataType),
                LpsGoodsDao.Properties.Status.notEq(DataStatus.DATA_STATUS_DEL.code)
        )
        if (dataType > 1) query.where(LpsGoodsDao.Properties.PlId.eq(plId))
        if (dataType > 2 && detail != null) query.where(LpsGoodsDao.Properties.PlDetailId.eq(detail.plDetailId))
        return query.orderDesc(LpsGoodsDao.Properties.TimeStamp).offset(0).limit(10).list()
    }

    fun queryByDetail(detail: TaskPackListDetail): List<LpsGoods> {
        return dao.queryBuilder().where(
                LpsGoodsDao.Properties.TaskId.eq(detail.taskId),
                LpsGoodsDao.Properties.DataType.eq(3),
                LpsGoodsDao.Properties.Status.notEq(DataStatus.DATA_STATUS_DEL.code),
                LpsGoodsDao.Properties.PlDetailId.eq(detail.plDetailId)
        ).orderDesc(LpsGoodsDao.Properties.TimeStamp).offset(0).limit(30).list()
    }

    fun save(data: LpsGoods): LpsGoods {
        if (data.id == null) {
            val local = findByPath(data.path)
            data.id = local?.id
        }
        data.timeStamp = System.currentTimeMillis()
        data.status = TaskUtil.getDataStatus(data.status, data.path)
        // The id returned by insertOrReplace is written back, so later updates of this object hit
        // the same row.
        data.id = dao.insertOrReplace(data)
        saveAll(listOf(data))
        return data
    }

    fun sendCreate(data: LpsGoods) {
        RequestRepository.addMediaRequest(AppUtils.instance.toJson(data)
                , data.taskId, RequestType.SetBeforeLoading, data.path, data.cacheUrl, "", "", data.mediaType)
    }

    fun sendUpdate(data: LpsGoods) {
        // Only selected fields are sent, not the full entity that sendCreate serialises.
        // sendDelete sends fewer still, without tag, imageRemark or timeStamp.
        val jsonObj = JSONObject()
        jsonObj.put("taskId", data.taskId)
        jsonObj.put("dataType", data.dataType)
        jsonObj.put("plDetailId", data.plDetailId)
        jsonObj.put("path", data.path)
        jsonObj.put("abnormal", data.abnormal)
        jsonObj.put("abnormalRemark", data.abnormalRemark)
        jsonObj.put("tag", data.tag)
        jsonObj.put("imageRemark", data.imageRemark)
        jsonObj.put("timeStamp", data.timeStamp)
        RequestRepository.addRequest(jsonObj.toString(), data.taskId, RequestType.UpdateBeforeLoading)
    }

    fun sendDelete(data: LpsGoods) {
        val jsonObj = JSONObject()
        jsonObj.put("taskId", data.taskId)
        jsonObj.put("path", data.path)
        jsonObj.put("dataType", data.dataType)
        jsonObj.put("plDetailId", data.plDetailId)
        jsonObj.put("abnormal", data.abnormal)
        jsonObj.put("abnormalRemark", data.abnormalRemark)
        RequestRepository.addRequest(jsonObj.toString(), data.taskId, RequestType.DelBeforeLoading)
    }

}
