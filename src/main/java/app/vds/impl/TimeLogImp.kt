/*
 * Serves a task's time logs by combining a remote source with a local VdsTimeLogModel store. Task
 * start and end go straight to the remote source, while reads go to the store. countPending falls
 * back to syncTimeLog when the store holds no logs, so a count on an empty store pulls and saves
 * the remote list first. getTimeLog and buildTimeLogs seed one placeholder per hatch or space from
 * the vessel's spaces and let the store fill in recorded times.
 */
package app.vds.impl

import app.common.util.ResUtils
import app.queue.RequestType
import app.report.util.ReportJsonUtils
import app.request.store.RequestRepository
import app.vds.api.TimeLogApi
import app.vds.data.VdsTimeLogModel
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.bean.stow.TimeLog
import com.mj.app.galrotor.vds.bean.VdsTimeLogDo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimeLogImp : BaseVdsMode(), TimeLogApi {
    private val store = VdsTimeLogModel()

    override suspend fun startTask(terminal: Terminal): Boolean {
        val response = remoteSource.startTask(terminal)

        return ReportJsonUtils.isSuccess(response)
    }

    /**
     * With 3 stored logs this returns 3 without touching the network; with 0 it downloads, stores
     * and returns the remote count, or 0 when the remote source sends nothing.
     */
    override suspend fun countPending(terminal: Terminal): Int {
        val count = store.countLogs(terminal)

        return if (count > 0) {
            count
        } else {
            syncTimeLog(terminal)
        }
    }

    override suspend fun endTask(terminal: Terminal) {
        // Only the remote source is called here; the local store is left as it is.
        remoteSource.initEvlelinData(terminal)
    }

    // True when no time stream update request is queued for the task.
    fun hasNoUpdateStream(terminal: Terminal): Boolean {
        return RequestRepository.countByTaskAndRequest(terminal.taskId, terminal.taskType, RequestType.VdsUpdateTimeStream) == 0L
    }

    fun removeTimeLog(vdsTimeLog: VdsTimeLogDo): VdsTimeLogDo {
        return store.saveUpdate(vdsTimeLog)
    }

    fun findTimeLog(terminal: Terminal): VdsTimeLogDo {
        return store.findBerthLog(terminal)
    }

    fun getLatestTimeLog(terminal: Terminal): VdsTimeLogDo {
        return store.findDepartureLog(terminal)
    }

    // One "not started" entry per hatch, completed with the stored logs.
    suspend fun getTimeLog(terminal: Terminal): List<TimeLog> {
        return withContext(Dispatchers.IO) {
            // Keyed by hatch id in insertion order, so spaces sharing a hatch collapse to one
            // entry named after the last of them; for example, spaces on hatches 1, 1 and 2 give
            // two entries.
            val logs = LinkedHashMap<Long, TimeLog>()
            for (space in getVesselSpaces(terminal.vesselId)) {
                logs[space.hatchId] = TimeLog(
                    space.hatchId,
                    space.hatchName,
                    ResUtils.getString(R.string.not_start),
                    0L, 0L, 0L, 0L
                )
            }
            store.loadHatchLogs(terminal, logs).toList()
        }
    }

    // One "not started" entry per space of the hatch, completed with the stored logs.
    fun buildTimeLogs(terminal: Terminal, hatchId: Long): List<TimeLog> {
        // Keyed by space id; unlike getTimeLog, this runs on the caller's thread.
        val logs = LinkedHashMap<Long, TimeLog>()
        for (space in getVesselSpaces(terminal.vesselId, hatchId)) {
            logs[space.spaceId] = TimeLog(
                space.spaceId,
                space.spaceMultiName,
                ResUtils.getString(R.string.not_start),
                0L, 0L, 0L, 0L
            )
        }
        return store.buildSpaceLogs(terminal, hatchId, logs).toList()
    }

    fun loadTimeLog(id: Long): VdsTimeLogDo? {
        return store.loadById(id)
    }

    fun updateTimeLog(timeLog: VdsTimeLogDo): VdsTimeLogDo {
        return store.findExisting(timeLog)
    }

    suspend fun syncTimeLog(terminal: Terminal): Int {
        return withContext(Dispatchers.IO) {
            val logs = remoteSource.getTimeLog(terminal)
            // A null reply leaves the store untouched and counts as zero logs.
            if (logs == null) {
                return@withContext 0
            }

            store.replaceFromJson(terminal.taskId, logs)

            logs.length()
        }
    }
}
