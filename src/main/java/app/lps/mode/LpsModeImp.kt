/*
 * Implements the LPS mode's data work on top of the task base mode: it reads pack-detail choices
 * from local DAOs and syncs pack lists, evlelin rows and wl stow data with the server. Pack lists
 * sync on the default dispatcher, and local rows are replaced only when the response is a success
 * carrying a data array. Evlelin rows go through LpsEvlelinStore and the wl stow request runs on
 * the IO dispatcher.
 */
package app.lps.mode

import app.network.Net
import app.common.util.ResUtils
import app.cache.sync.UserActionStore
import app.lps.db.LpsEvlelinStore
import app.util.AppUtils
import app.lps.mode.api.LpsMode
import app.lps.net.LpsEventApi
import app.lps.net.LpsNet
import app.mars.search.TaskBaseModeImp
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.UserAction
import com.mj.app.galrotor.common.bean.task.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.report.util.ReportJsonUtils

open class LpsModeImp : TaskBaseModeImp(), LpsMode {

    /**
     * A single LpsNet instance serves both sync methods and is exposed through getLpsRepo.
     */
    private val lpsRepo: LpsNet = LpsNet()
    fun getLpsRepo() = lpsRepo

    private val stowStore = LpsEvlelinStore()

    /**
     * Collects the plIds of the task's LPS pack records (third argument false), then loads the
     * matching detail page filtered by key. Each detail becomes a SelectValue built from
     * plDetailId and shippingMark, with the detail row attached.
     */
    override fun listSpaceSelectValues(taskId: Long, key: String): List<SelectValue> {

        val plIds = taskPackDao.findByTask(taskId, TaskType.LPS.type, false).map { it.plId }
        return taskPackDetailDao.findPageByPlIds(taskId, plIds, key).map {
            SelectValue(it.plDetailId, it.shippingMark, "", it)

        }
    }

    /**
     * The returned string is the sync outcome text (success, server message or network error), not
     * a name read from storage.
     */
    override suspend fun loadSpaceName(taskId: Long): String {
        return doSyncWlStow(taskId)
    }

    override suspend fun submitTask(task: Task) {

        doSyncPackList(task)

    }

    private suspend fun doSyncPackList(task: Task) {
        withContext(Dispatchers.Default) {

            val taskId = task.taskId
            val taskType = task.taskType
            // Tasks with requests still queued return before any network call, so nothing is synced.
            if (!AppUtils.instance.isQueueEmpty(taskId, taskType)) {
                return@withContext
            }

            val taskInfoResponse = lpsRepo.getPackListInfo(taskId, taskType)
            if (ReportJsonUtils.isSuccess(taskInfoResponse)) {
                // A success response without a "data" array ends the sync without touching local
                // pack rows.
                val taskArray = taskInfoResponse?.optJSONArray("data") ?: return@withContext
                taskPackDao.sync(taskArray, task)
            }
        }
    }

    suspend fun syncStowData(taskId: Long) {
        doSyncStowData(taskId)
    }

    private suspend fun doSyncStowData(taskId: Long) {
        withContext(Dispatchers.IO) {
            // Server evlelin replaces the task's local rows only when the store reports no pending
            // updates, and a null response leaves local data untouched.
            if (stowStore.hasNoPendingUpdates(taskId)) {
                lpsRepo.getEvlelinData(taskId)?.let { bays ->
                    stowStore.replaceAllForTask(taskId, bays)
                }
            }
        }

    }

    private suspend fun doSyncWlStow(taskId: Long): String {
        return withContext(Dispatchers.IO) {
            // The action is recorded before the request, so it is logged even if the request then
            // throws.
            UserActionStore.getInstance().recordAction(
                UserAction.Action.SYNC_STOW_WL, TaskType.LPS.type,
                this::class.java.simpleName, "同步外理数据"
            )

            val lpsApi = Net.instance.createService(LpsEventApi::class.java)
            val params: Map<String, Long> = mapOf("taskId" to taskId)
            // execute() blocks the calling thread, which is why this runs on Dispatchers.IO. An
            // unsuccessful response yields msg instead of the success string.
            lpsApi.syncShwl(params).execute().run {
                if (this != null) {
                    if (isSuccessful) ResUtils.getString(R.string.success) else msg
                } else ResUtils.getString(R.string.net_err)
            }
        }

    }

    val wlApi: LpsEventApi = Net.instance.createService(LpsEventApi::class.java)

}
