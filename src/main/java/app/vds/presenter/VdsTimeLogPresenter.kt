/*
 * Presents a terminal's time logs and lets the user edit them. onCreate attaches a hatch adapter
 * to the view. refresh loads logs from the TimeLogImp repository on the IO dispatcher and puts a
 * terminal summary row first. Edits made in the view's dialogs come back through saveTimeLog. One
 * repository instance serves getRepository, getModel and every read and write, and the base
 * presenter's terminal and vdsTask feed each query. Each save or creation ends by launching
 * refresh on the view.
 */
package app.vds.presenter

import android.os.Bundle
import app.util.AlertUtil
import app.common.util.ResUtils
import app.mars.search.TaskRepository
import app.vds.adapter.VdsTimeLogHatchAdapter
import app.vds.impl.TimeLogImp
import app.vds.api.VdsApi
import app.vds.discharge.contract.VesselDetailView
import app.vds.view.contract.TimeLogView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.stow.SingleTimeLog
import com.mj.app.galrotor.common.bean.stow.TimeLog
import com.mj.app.galrotor.vds.bean.VdsTimeLogDo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VdsTimeLogPresenter(private val view: TimeLogView) : VdsBasePresenter(view), VesselDetailView {

    /**
     * The same adapter is handed to the view and filled by refresh, and rows are read back from it
     * by position.
     */
    private val timeLogList = VdsTimeLogHatchAdapter()

    /**
     * The single instance returned by both getRepository and getModel.
     */
    private val repository: TimeLogImp = TimeLogImp()

    override fun getRepository(): VdsApi {
        return repository
    }

    override suspend fun onCreate(bundle: Bundle?) {
        super<VdsBasePresenter>.onCreate(bundle)
        // Without a task, the adapter is never attached, given its provider or listener, or
        // loaded.
        if (!hasTask()) return
        view.initList(timeLogList)
        // Per-row logs are built lazily from the terminal and the clicked row's id when the
        // adapter asks for a position, not during refresh.
        timeLogList.setTimeLogProvider { pos: Int ->
            val t = timeLogList.getLog(pos)
            repository.buildTimeLogs(terminal, t.id).toMutableList()
        }
        // The id picks the editor. Four ids wrap one time and dataId pair of the row in a
        // SingleTimeLog tagged with its DataType, so saveTimeLog can tell which field changed.
        timeLogList.setClickListener { timeLog: TimeLog, id: Int ->
            when (id) {
                30005 -> {
                    val title = timeLog.name + " - " + ResUtils.getString(R.string.discharge_begins)
                    val tl = SingleTimeLog(
                        timeLog.id,
                        title,
                        timeLog.status,
                        timeLog.dischargeBeginsTime,
                        timeLog.dischargeBeginsDataId,
                        VdsTimeLogDo.DataType.DISCHARGE_BEGINS.type
                    )
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }

                30006 -> {
                    val title = timeLog.name + " - " + ResUtils.getString(R.string.discharge_finish)
                    val tl = SingleTimeLog(
                        timeLog.id,
                        title,
                        timeLog.status,
                        timeLog.dischargeFinishTime,
                        timeLog.dischargeFinishDataId,
                        VdsTimeLogDo.DataType.DISCHARGE_FINISH.type
                    )
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }

                // Unlike the discharge branches, this title carries no row name.
                1003 -> {
                    val title = ResUtils.getString(R.string.realBerthTime)
                    val tl = SingleTimeLog(
                        timeLog.id,
                        title,
                        timeLog.status,
                        timeLog.realBerthTime,
                        timeLog.realBerthDataId,
                        VdsTimeLogDo.DataType.REAL_BERTH.type
                    )
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }

                1004 -> {
                    val title = ResUtils.getString(R.string.realDepartureTime)
                    val tl = SingleTimeLog(
                        timeLog.id,
                        title,
                        timeLog.status,
                        timeLog.realDepartureTime,
                        timeLog.realDepartureDataId,
                        VdsTimeLogDo.DataType.REAL_DEPARTURE.type
                    )
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }

                // Clicks with ids 1001 and 1002 do nothing.
                1001 -> {}
                1002 -> {}
                else -> {
                    // Any other id opens the editor for the whole row.
                    view.showEditTimeLog(timeLog) {
                        saveTimeLog(it)
                    }
                }
            }
        }
        refresh(true)
    }

    override suspend fun refresh(isFirst: Boolean) {
        // All repository calls and setLogs run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            if (isFirst) {
                // Syncing happens only on the first load and only when hasNoUpdateStream returns
                // true; later refreshes read what is stored.
                val needSync = repository.hasNoUpdateStream(terminal)
                if (needSync) {
                    repository.syncTimeLog(terminal)
                }
            }
            val list = repository.getTimeLog(terminal).toMutableList()

            // Sorting happens before the summary row is inserted, so that row stays at index 0
            // whatever the ids.
            list.sortBy { it.id }
            val berth = repository.findTimeLog(terminal)
            val latest = repository.getLatestTimeLog(terminal)
            // summary row for the terminal itself, shown above the other logs
            val terminalRow = TimeLog(
                -1, terminal.terminalName, ""
            )
            // Null timestamps and data ids become 0L, so a task without an expected berth time
            // shows 0.
            terminalRow.expectBerthTime = vdsTask.expectBerthTimeStamp ?: 0L
            // The record from findTimeLog gives the real berth values, and the one from
            // getLatestTimeLog gives the real departure values.
            terminalRow.realBerthTime = berth.timeStamp ?: 0L
            terminalRow.realBerthDataId = berth.dataId ?: 0L
            terminalRow.expectDepartureTime = vdsTask.expectDepartureTimeStamp ?: 0L
            terminalRow.realDepartureTime = latest.timeStamp ?: 0L
            terminalRow.realDepartureDataId = latest.dataId ?: 0L
            list.add(0, terminalRow)
            timeLogList.setLogs(list)
        }
    }

    fun saveTimeLog(vdsTimeLog: VdsTimeLogDo) {
        // The stored record is looked up by the edited dataId; if none is found, a toast is shown
        // and nothing is written.
        val db = repository.loadTimeLog(vdsTimeLog.dataId)
        if (db == null) {
            AlertUtil.DialogUtils.showToast("数据错误")
            return
        }

        // The extra checks below apply only to the discharge-finish type.
        if (vdsTimeLog.dataType == VdsTimeLogDo.DataType.DISCHARGE_FINISH.type) {
            val startDb = repository.updateTimeLog(db)
            // A finish earlier than startDb's time is refused: start 1000 and finish 900 shows an
            // alert and returns without writing.
            if (startDb.timeStamp > vdsTimeLog.timeStamp) {
                AlertUtil.DialogUtils.showAlert(view.activity, "结束时间不能早于开始时间") {

                }
                return
            }
            // A startDb time below 100 counts as unset; it takes the finish time and is passed to
            // removeTimeLog, so start 0 and finish 5000 both end as 5000.
            if (startDb.timeStamp < 100) {
                startDb.timeStamp = vdsTimeLog.timeStamp
                repository.removeTimeLog(startDb)
            }
        }

        // The loaded record takes the new timestamp and goes to removeTimeLog, then the list
        // reloads on the view's scope.
        db.timeStamp = vdsTimeLog.timeStamp
        repository.removeTimeLog(db)
        view.launch {
            refresh()
        }
    }

    /**
     * Returns the same TimeLogImp instance as getRepository.
     */
    override fun getModel(): TaskRepository {
        return getRepository()
    }

    override fun refreshPackages() {
        val vesselId = vdsTask.vesselId
        // The vessel's grouped spaces feed the creation dialog; each log it returns is passed to
        // removeTimeLog and the list is refreshed.
        val logs = repository.getVesselSpacesGrouped(vesselId)
        view.showCreateTimeLog(logs) {
            repository.removeTimeLog(it)
            view.launch {
                refresh()
            }
        }
    }

}
