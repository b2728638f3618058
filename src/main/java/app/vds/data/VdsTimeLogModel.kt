/*
 * Reads and writes vessel discharge time logs through a lazily created DAO, and folds them into
 * per-hatch and per-space TimeLog rows for display. An edit goes through saveUpdate, which picks a
 * create or update status and writes the row. It then calls save, which queues an update request
 * and stamps the row finished. replaceFromJson swaps a task's finished rows for server data in one
 * transaction. loadHatchLogs runs on the IO dispatcher, and it and buildSpaceLogs change the
 * TimeLog objects in the caller's map in place.
 */
package app.vds.data

import app.cache.sync.DataStatus
import app.common.util.ResUtils
import app.db.session.DatabaseManager
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import app.vessel.db.listener.DataListener
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.bean.stow.TimeLog
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.model.sql.mysql.VdsTimeLogDoDao
import com.mj.app.galrotor.vds.bean.VdsTimeLogDo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class VdsTimeLogModel : DataListener<VdsTimeLogDo> {
    override fun save(data: VdsTimeLogDo) {
        // A status that matches no branch runs nothing, but the row is still marked finished
        // below.
        when (data.status) {
            DataStatus.DATA_STATUS_CREATE.code -> onCreate(data)
            DataStatus.DATA_STATUS_UPDATE.code -> sendUpdate(data)
            DataStatus.DATA_STATUS_DEL.code -> onDelete(data)
        }
        markFinished(data)
    }

    override fun markFinished(data: VdsTimeLogDo) {
        // This overwrites the status that saveUpdate chose and writes the whole row with
        // insert-or-replace, so a row not yet stored is inserted.
        data.status = DataStatus.DATA_STATUS_FINISH.code
        dao.insertOrReplaceInTx(data)
    }

    /**
     * The DAO is fetched from the session only on first use, through the factory below.
     */
    private val dao: VdsTimeLogDoDao by lazy(VdsTimeLogDaoFactory.instance)

    /**
     * Looks up the discharge-begin log for the same task, terminal and space, leaving out deleted
     * rows. first() throws NoSuchElementException when nothing matches, and when several rows
     * match, the first in query order wins.
     */
    fun findExisting(vdsTimeLog: VdsTimeLogDo): VdsTimeLogDo = dao.queryBuilder()
        .where(
            VdsTimeLogDoDao.Properties.TaskId.eq(vdsTimeLog.taskId),
            VdsTimeLogDoDao.Properties.TerminalId.eq(vdsTimeLog.terminalId),
            VdsTimeLogDoDao.Properties.SpaceId.eq(vdsTimeLog.spaceId),
            VdsTimeLogDoDao.Properties.DataType.eq(VdsTimeLogDo.DataType.DISCHARGE_BEGINS.type),
            VdsTimeLogDoDao.Properties.Status.notEq(DataStatus.DATA_STATUS_DEL.code)
        )
        .list()
        .first()

    /**
     * Returns the stored real-berth log for this task and terminal, or a new unsaved log with a
     * zero timestamp.
     */
    fun findBerthLog(terminal: Terminal): VdsTimeLogDo {
        return findOrCreateLog(terminal, VdsTimeLogDo.DataType.REAL_BERTH.type)
    }

    /**
     * Works like findBerthLog, but for the real-departure type.
     */
    fun findDepartureLog(terminal: Terminal): VdsTimeLogDo {
        return findOrCreateLog(terminal, VdsTimeLogDo.DataType.REAL_DEPARTURE.type)
    }

    /**
     * Only hatches already keyed in hatchLogs are updated. Logs for other hatch ids are dropped,
     * and map entries with no matching log come back unchanged.
     */
    suspend fun loadHatchLogs(
        terminal: Terminal,
        hatchLogs: MutableMap<Long, TimeLog>
    ): List<TimeLog> = withContext(Dispatchers.IO) {
        // Rows with a timestamp below 10 are left out. Sorting by data type keeps rows of one type
        // together.
        val vdsTimeLogs = dao.queryBuilder()
            .where(
                VdsTimeLogDoDao.Properties.TerminalId.eq(terminal.terminalId),
                VdsTimeLogDoDao.Properties.TaskId.eq(terminal.taskId),
                VdsTimeLogDoDao.Properties.TimeStamp.ge(10)
            )
            .orderAsc(VdsTimeLogDoDao.Properties.DataType)
            .list()
        // Per hatch keep the earliest begin time and the latest finish time
        vdsTimeLogs.forEach { vdsTimeLog ->
            hatchLogs[vdsTimeLog.hatchId]?.let { timeLog ->
                when (vdsTimeLog.dataType) {
                    VdsTimeLogDo.DataType.DISCHARGE_BEGINS.type -> {
                        // A stored zero counts as unset. Example: stored 500, incoming 300 gives
                        // 300; incoming 700 is ignored.
                        if (timeLog.dischargeBeginsTime == 0L || timeLog.dischargeBeginsTime > vdsTimeLog.timeStamp) {
                            timeLog.dischargeBeginsTime = vdsTimeLog.timeStamp
                            timeLog.dischargeBeginsDataId = vdsTimeLog.dataId
                            // The status is set to discharging only while the hatch's finish time
                            // is below 10.
                            if (timeLog.dischargeFinishTime < 10L && vdsTimeLog.timeStamp > 10L) {
                                timeLog.status = ResUtils.getString(R.string.discharging)
                            }
                        }
                    }
                    VdsTimeLogDo.DataType.DISCHARGE_FINISH.type -> {
                        // Example: stored 800, incoming 900 gives 900; incoming 600 is ignored.
                        if (timeLog.dischargeFinishTime == 0L || timeLog.dischargeFinishTime < vdsTimeLog.timeStamp) {
                            timeLog.dischargeFinishTime = vdsTimeLog.timeStamp
                            timeLog.dischargeFinishDataId = vdsTimeLog.dataId
                            // A finish row above 10 sets its status even when a begin row has
                            // already set discharging.
                            if (vdsTimeLog.timeStamp > 10L) {
                                timeLog.status = ResUtils.getString(R.string.discharge_finish)
                            }
                        }
                    }
                }
                // This writes back the same object the map already held.
                hatchLogs[vdsTimeLog.hatchId] = timeLog
            }
        }
        return@withContext hatchLogs.values.toList()
    }

    /**
     * Counts every row of the task and terminal, whatever its data type or status, deleted rows
     * included.
     */
    fun countLogs(terminal: Terminal): Int = dao.queryBuilder()
        .where(
            VdsTimeLogDoDao.Properties.TaskId.eq(terminal.taskId),
            VdsTimeLogDoDao.Properties.TerminalId.eq(terminal.terminalId),
        ).count().toInt()

    /**
     * Unlike loadHatchLogs, a space missing from spaceLogs gets a new entry. Each row also
     * overwrites the stored time instead of keeping the earliest or latest, so among rows of one
     * type the last one read wins.
     */
    fun buildSpaceLogs(
        terminal: Terminal,
        hatchId: Long,
        spaceLogs: MutableMap<Long, TimeLog>
    ): List<TimeLog> {
        val logs = dao.queryBuilder()
            .where(
                VdsTimeLogDoDao.Properties.TaskId.eq(terminal.taskId),
                VdsTimeLogDoDao.Properties.TerminalId.eq(terminal.terminalId),
                VdsTimeLogDoDao.Properties.HatchId.eq(hatchId)
            ).orderAsc(VdsTimeLogDoDao.Properties.DataType).list()
        logs.forEach { vdsTimeLog ->
            val timeLog = spaceLogs[vdsTimeLog.spaceId] ?: TimeLog(
                vdsTimeLog.spaceId,
                vdsTimeLog.spaceName,
                ResUtils.getString(R.string.click_to_enter),
                0L,
                0L,
                0L,
                0L
            )
            when (vdsTimeLog.dataType) {
                VdsTimeLogDo.DataType.DISCHARGE_BEGINS.type -> {
                    timeLog.dischargeBeginsTime = vdsTimeLog.timeStamp
                    timeLog.dischargeBeginsDataId = vdsTimeLog.dataId
                    // This uses the same rule as the hatch fold: discharging is set only while the
                    // finish time is below 10.
                    if (timeLog.dischargeFinishTime < 10L && vdsTimeLog.timeStamp > 10L) {
                        timeLog.status = ResUtils.getString(R.string.discharging)
                    }
                }
                VdsTimeLogDo.DataType.DISCHARGE_FINISH.type -> {
                    timeLog.dischargeFinishTime = vdsTimeLog.timeStamp
                    timeLog.dischargeFinishDataId = vdsTimeLog.dataId
                    if (vdsTimeLog.timeStamp > 10L) {
                        timeLog.status = ResUtils.getString(R.string.discharge_finish)
                    }
                }
            }
            spaceLogs[vdsTimeLog.spaceId] = timeLog
        }

        return spaceLogs.values.toList()
    }

    /**
     * Returns the first non-deleted log of this type for the task and terminal. When none exists,
     * the new object has an empty VesselSpace and is not written to the database.
     */
    private fun findOrCreateLog(
        terminal: Terminal,
        dataType: Int
    ): VdsTimeLogDo {
        val dbLogs = dao.queryBuilder()
            .where(
                VdsTimeLogDoDao.Properties.TaskId.eq(terminal.taskId),
                VdsTimeLogDoDao.Properties.TerminalId.eq(terminal.terminalId),
                VdsTimeLogDoDao.Properties.DataType.eq(dataType),
                VdsTimeLogDoDao.Properties.Status.notEq(DataStatus.DATA_STATUS_DEL.code)
            ).list()
        return dbLogs.firstOrNull() ?: VdsTimeLogDo(VesselSpace(), terminal, dataType, 0L)
    }

    /**
     * Returns null when no row has this key.
     */
    fun loadById(id: Long): VdsTimeLogDo? = dao.load(id)

    fun saveUpdate(timeLog: VdsTimeLogDo): VdsTimeLogDo {
        // Example: a dataId of 42 gives the update status, while a null or zero dataId gives
        // create.
        timeLog.status = if (timeLog.dataId != null && timeLog.dataId > 0L)
            DataStatus.DATA_STATUS_UPDATE.code else DataStatus.DATA_STATUS_CREATE.code
        // The row is written by its key before save runs. save then queues the request and writes
        // the row again as finished, so the returned object carries the finished status.
        dao.update(timeLog)
        save(timeLog)
        return timeLog
    }

    // Replaces the task's finished logs with the given server data
    fun replaceFromJson(taskId: Long, data: JSONArray) {
        val cachedLogs = mutableListOf<VdsTimeLogDo>()
        for (index in 0 until data.length()) {
            val vdsTimeLog =
                AppUtils.instance.fromJson(data.optJSONObject(index).toString(), VdsTimeLogDo::class.java)
            // Each parsed row is marked finished, so the next replaceFromJson for this task
            // deletes it again.
            vdsTimeLog.status = DataStatus.DATA_STATUS_FINISH.code
            // Server rows without a dataId are dropped.
            if (vdsTimeLog.dataId != null) {
                cachedLogs.add(vdsTimeLog)
            }
        }
        // The delete and the insert run in one transaction. Rows of the task in any status other
        // than finished are kept.
        DatabaseManager.runInTransaction {
            dao.queryBuilder().where(
                VdsTimeLogDoDao.Properties.TaskId.eq(taskId),
                VdsTimeLogDoDao.Properties.Status.eq(DataStatus.DATA_STATUS_FINISH.code)
            )
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()

            // An empty array leaves the task with no finished rows.
            dao.insertOrReplaceInTx(cachedLogs)
        }
    }

    private fun sendUpdate(data: VdsTimeLogDo) {
        // Only the timestamp and dataId go into the update request.
        val jsonParams = JSONObject().apply {
            put("timeStamp", data.timeStamp)
            put("dataId", data.dataId)
        }
        RequestRepository.addRequest(
            jsonParams.toString(), data.taskId, RequestType.VdsUpdateTimeStream
        )
    }

    private fun onCreate(data: VdsTimeLogDo) {

    }

    private fun onDelete(data: VdsTimeLogDo) {

    }

    /**
     * Serves as the lazy initializer for dao, and one shared instance is used for that.
     */
    class VdsTimeLogDaoFactory : () -> VdsTimeLogDoDao {
        override fun invoke(): VdsTimeLogDoDao = DatabaseManager.getDaoSession().getVdsTimeLogDoDao()

        companion object {
            val instance = VdsTimeLogDaoFactory()
        }
    }
}
