/*
 * Keeps a task's time-log records in a local DAO and queues matching requests to the server.
 * dispatch sends a record to an insert or update request according to its status code, then marks
 * it finished and saves it again; update sets the update status and then calls dispatch.
 * getHatchLog and getSpaceLogs fold logs of data types 3 to 6 into maps the caller supplies, keyed
 * by hatch or space id, so entries from earlier calls stay in them. replaceFinishedLogs swaps a
 * task's finished rows for a server array within one transaction.
 */
package app.lps.db

import app.cache.sync.DataStatus
import app.common.util.ResUtils
import app.db.session.DatabaseManager
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.stow.TimeLog
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsTimeLog
import com.mj.app.galrotor.model.sql.mysql.LpsTimeLogDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * @Description: Handle log data and process it.
 */

class LpsTimeLogModel : BatchListener<LpsTimeLog> {
    /**
     * Resolved lazily, so DatabaseManager.daoSession is read only when the DAO is first used.
     */
    private val dao: LpsTimeLogDao by lazy { DatabaseManager.daoSession.lpsTimeLogDao }

    fun sendInsert(data: LpsTimeLog) {
        val body = JSONObject()
        body.put("timeStamp", data.timeStamp)
        body.put("dataType", data.dataType)
        body.put("taskId", data.taskId)
        body.put("hatchName", data.hatchName)
        // A null hatch or space id is sent as -1.
        body.put("hatchId", data.hatchId ?: -1L)
        body.put("spaceId", data.spaceId ?: -1L)
        body.put("spaceName", data.spaceName)
        RequestRepository.addRequest(
            body.toString(),
            data.taskId,
            RequestType.SetTimeLog
        )
    }

    /**
     * A status matching none of the three codes queues nothing, but the record is still marked
     * finished.
     */
    override fun dispatch(data: LpsTimeLog) {
        if (data.status == DataStatus.DATA_STATUS_CREATE.code) {
            sendInsert(data)
        } else if (data.status == DataStatus.DATA_STATUS_UPDATE.code) {
            sendUpdate(data)
        } else if (data.status == DataStatus.DATA_STATUS_DEL.code) {
            onDelete(data)
        }
        // Runs after any request is queued, so the saved row always ends with the finish status.
        markFinished(data)
    }

    /**
     * Only the timestamp and dataId go into the request; other fields changed locally are not
     * sent.
     */
    fun sendUpdate(data: LpsTimeLog) {
        val body = JSONObject()
        body.put("timeStamp", data.timeStamp)
        body.put("dataId", data.dataId)
        RequestRepository.addRequest(
            body.toString(),
            data.taskId,
            RequestType.UpdateTimeLog
        )
    }

    fun onDelete(data: LpsTimeLog) {

    }


    /**
     * The whole entity is written, and it is inserted if its key is not yet stored.
     */
    override fun markFinished(data: LpsTimeLog) {
        data.status = DataStatus.DATA_STATUS_FINISH.code
        dao.insertOrReplaceInTx(data)
    }

    /**
     * Runs the query on the IO dispatcher and changes hatchLogs in place. The returned list is a
     * copy of all map values, including hatches added by earlier calls.
     */
    suspend fun getHatchLog(taskId: Long, hatchLogs: MutableMap<Long, TimeLog>)
            : List<TimeLog> = withContext(Dispatchers.IO) {
        // Rows come in ascending data type, so each hatch's status ends as the text of its last
        // matching log that has a valid timestamp.
        val logs = dao.queryBuilder()
            .where(
                LpsTimeLogDao.Properties.TaskId.eq(taskId),
                LpsTimeLogDao.Properties.DataType.`in`(listOf(3, 4, 5, 6))
            )
            .orderAsc(LpsTimeLogDao.Properties.DataType)
            .list()
        logs.forEach { log ->
            if (log.hatchId > 0) {
                val cacheLog = hatchLogs[log.hatchId] ?:
                    TimeLog(log.hatchId, log.hatchName, ResUtils.getString(R.string.not_start), 0, 0, 0, 0)
                if ((log.timeStamp ?: 10) > 1000000) {
                    if (log.dataType == LpsTimeLog.DataType.LOADING_BEGINS.type) {
                        // A stored value below 100 counts as unset, and begin times keep the
                        // earliest value. For example, stored 0 then 5,000,000 gives 5,000,000,
                        // and a later 4,000,000 replaces it.
                        if (cacheLog.loadingBeginsTime < 100 ||
                            cacheLog.loadingBeginsTime > log.timeStamp) {
                            cacheLog.loadingBeginsTime = log.timeStamp
                        }
                        cacheLog.status = ResUtils.getString(R.string.loading_begins)
                    } else if (log.dataType == LpsTimeLog.DataType.LOADING_FINISH.type) {
                        // Finish times keep the latest value: 5,000,000 followed by 4,000,000
                        // keeps 5,000,000.
                        if (cacheLog.loadingFinishTime < 100 ||
                            cacheLog.loadingFinishTime < log.timeStamp) {
                            cacheLog.loadingFinishTime = log.timeStamp
                        }
                        cacheLog.status = ResUtils.getString(R.string.loading_finish)
                    } else if (log.dataType == LpsTimeLog.DataType.LIGATURE_BEGINS.type) {
                        if (cacheLog.ligatureBeginsTime < 100 ||
                            cacheLog.ligatureBeginsTime > log.timeStamp) {
                            cacheLog.ligatureBeginsTime = log.timeStamp
                        }
                        cacheLog.status = ResUtils.getString(R.string.ligature_begins)
                    } else if (log.dataType == LpsTimeLog.DataType.LIGATURE_FINISH.type) {
                        if (cacheLog.ligatureFinishTime < 100 ||
                            cacheLog.ligatureFinishTime < log.timeStamp) {
                            cacheLog.ligatureFinishTime = log.timeStamp
                        }
                        cacheLog.status = ResUtils.getString(R.string.ligature_finish)
                    }
                }
                hatchLogs[log.hatchId] = cacheLog
            }
        }
        hatchLogs.values.toList()
    }

    /**
     * Runs on the calling thread. Unlike getHatchLog, a later log of the same type overwrites the
     * time with no earliest or latest check, and the log's dataId is recorded.
     */
    fun getSpaceLogs(taskId: Long, hatchId: Long, spaceLogs: MutableMap<Long, TimeLog>)
            : List<TimeLog> {
        val logs = dao.queryBuilder()
            .where(
                LpsTimeLogDao.Properties.TaskId.eq(taskId),
                LpsTimeLogDao.Properties.HatchId.eq(hatchId),
                LpsTimeLogDao.Properties.DataType.`in`(3, 4, 5, 6)
            )
            .orderAsc(LpsTimeLogDao.Properties.DataType)
            .list()
        for (log in logs) {
            // A new space entry starts with the click-to-enter status and zero times.
            val cacheLog = spaceLogs[log.spaceId] ?:
            TimeLog(log.spaceId, log.spaceName, ResUtils.getString(R.string.click_to_enter), 0, 0, 0, 0)
            // The bar here is 10,000, lower than the 1,000,000 used for hatches.
            if ((log.timeStamp ?: 10) > 10000) {
                if (log.dataType == LpsTimeLog.DataType.LOADING_BEGINS.type) {
                    cacheLog.loadingBeginsTime = log.timeStamp
                    cacheLog.status = ResUtils.getString(R.string.loading_begins)
                    cacheLog.loadingBeginsDataId = log.dataId
                } else if (log.dataType == LpsTimeLog.DataType.LIGATURE_BEGINS.type) {
                    cacheLog.ligatureBeginsTime = log.timeStamp
                    cacheLog.status = ResUtils.getString(R.string.ligature_begins)
                    cacheLog.ligatureBeginsDataId = log.dataId
                } else if (log.dataType == LpsTimeLog.DataType.LOADING_FINISH.type) {
                    cacheLog.loadingFinishTime = log.timeStamp
                    cacheLog.status = ResUtils.getString(R.string.loading_finish)
                    cacheLog.loadingFinishDataId = log.dataId
                } else if (log.dataType == LpsTimeLog.DataType.LIGATURE_FINISH.type) {
                    cacheLog.ligatureFinishTime = log.timeStamp
                    cacheLog.status = ResUtils.getString(R.string.ligature_finish)
                    cacheLog.ligatureFinishDataId = log.dataId
                }
            }
            spaceLogs[log.spaceId] = cacheLog
        }
        return spaceLogs.values.toList()
    }

    /**
     * Rows in delete status are excluded, and the highest dataId wins. With no match, a new
     * unsaved log built from an empty VesselSpace is returned, never null.
     */
    fun getLatestLog(taskId: Long, dataType: LpsTimeLog.DataType): LpsTimeLog {
        val logs = dao.queryBuilder()
            .where(
                LpsTimeLogDao.Properties.TaskId.eq(taskId),
                LpsTimeLogDao.Properties.DataType.eq(dataType.type),
                LpsTimeLogDao.Properties.Status.notEq(DataStatus.DATA_STATUS_DEL.code)
            )
            .orderDesc(LpsTimeLogDao.Properties.DataId)
            .list()
        return logs.firstOrNull() ?: LpsTimeLog(VesselSpace(), taskId, dataType.type, 0L)
    }

    /**
     * Unlike getLatestLog, rows in delete status are not filtered out, and the result is null when
     * nothing matches.
     */
    fun findLatest(taskId: Long, spaceId: Long, dataType: Int): LpsTimeLog? {
        val logs = dao.queryBuilder()
            .where(
                LpsTimeLogDao.Properties.TaskId.eq(taskId),
                LpsTimeLogDao.Properties.DataType.eq(dataType),
                LpsTimeLogDao.Properties.SpaceId.eq(spaceId)
            )
            .orderDesc(LpsTimeLogDao.Properties.DataId)
            .build()
            .list()
        return logs.firstOrNull()
    }

    /**
     * Saved with the update status first; dispatch then queues the update and saves the same
     * object with the finish status.
     */
    fun update(timeLog: LpsTimeLog) : LpsTimeLog {
        timeLog.status = DataStatus.DATA_STATUS_UPDATE.code
        dao.insertOrReplaceInTx(timeLog)
        dispatch(timeLog)
        return timeLog
    }

    /**
     * Every parsed entry is forced to the finish status, and entries without a dataId are dropped.
     */
    fun replaceFinishedLogs(taskId: Long, data: JSONArray) {
        val finishLogs = ArrayList<LpsTimeLog>()
        for (i in 0 until data.length()) {
            val dataJson = data.optJSONObject(i)
            val log = AppUtils.instance.fromJson(dataJson.toString(), LpsTimeLog::class.java)
            log.status = DataStatus.DATA_STATUS_FINISH.code
            if (log.dataId != null) {
                finishLogs.add(log)
            }
        }
        // The delete and the insert share one transaction, so the task is never left without its
        // finished rows in between. Rows still in create or update status are kept.
        DatabaseManager.runInTransaction {
            dao.queryBuilder()
                .where(
                    LpsTimeLogDao.Properties.TaskId.eq(taskId),
                    LpsTimeLogDao.Properties.Status.eq(DataStatus.DATA_STATUS_FINISH.code),
                )
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()

            dao.insertOrReplaceInTx(finishLogs)
        }
    }

}
