/*
 * Builds and edits the time logs of one vessel task. `refresh` loads the hatch rows from the
 * interactor, sorts them, puts a vessel-level row first and hands the list to the shared adapter.
 * `onCreate` first binds the adapter to the view and registers the space-load, item-click and
 * create listeners, then runs the first refresh with a sync. Every edit or create path looks up a
 * stored log by task, space and data type and copies only the new timestamp onto it. It then saves
 * that log and refreshes, or starts a sync if no matching log exists.
 */
package app.lps.presenter

import android.os.Bundle
import app.common.util.ResUtils
import app.lps.adapter.TimeLogHatchAdapter
import app.lps.mode.LpsTimeLogModeImp
import app.lps.mode.api.LpsMode
import app.lps.presenter.contract.LpsTaskView
import app.lps.evlelin.view.TimeLogView
import app.mars.search.TaskRepository
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.stow.SingleTimeLog
import com.mj.app.galrotor.common.bean.stow.TimeLog
import com.mj.app.galrotor.lps.bean.LpsTimeLog
import kotlinx.coroutines.Dispatchers

class LpsTimeLogPresenter(private val view: TimeLogView) : LpsTaskPresenter(view), LpsTaskView {

    /**
     * Created once and given to the view in `onCreate`; each `refresh` replaces its data, so the
     * list on screen always reflects the latest load.
     */
    val adapter = TimeLogHatchAdapter()

    private val interactor: LpsTimeLogModeImp = LpsTimeLogModeImp()

    /**
     * The model and the evlelin repository are the same interactor instance.
     */
    override fun getModel(): TaskRepository {
        return getEvlelinRepository()
    }

    override fun getEvlelinRepository(): LpsMode {
        return interactor
    }


    /**
     * With `needSync` set, the sync runs only when the interactor reports no time logs for the
     * task; otherwise a toast is shown and no sync is done. The list is rebuilt in both cases.
     */
    override fun refresh(needSync: Boolean) {
        view.launch(Dispatchers.Main) {
            if (needSync) {
                if (interactor.hasNoTimeLog(lpsTask.taskId)) {
                    interactor.syncTimeLog(lpsTask.taskId)
                } else {
                    AlertUtil.showToast(ResUtils.getString(R.string.tip_detail_is_upload))
                }
            }
            // `sortBy` and `add` are called on this result below, so it must be a mutable list.
            val hatch = interactor.getHatchTimeLog(lpsTask)
            if (hatch.size > 1) {
                hatch.sortBy { it.id }
            }

            val realBerth = interactor.getRealBerth(lpsTask.taskId)
            val expectBerth = interactor.getExpectBerth(lpsTask.taskId)
            val realDepart = interactor.getRealDeparture(lpsTask.taskId)
            val expectDepart = interactor.getExpectDeparture(lpsTask.taskId)

            // Vessel-level row shown above the hatch rows
            val p = TimeLog(-1, "${lpsTask.vesselName}-${lpsTask.voyage}", "").apply {
                this.expectBerthTime = expectBerth.timeStamp ?: 0
                this.expectDepartureTime = expectDepart.timeStamp ?: 0
                this.realBerthDataId = realBerth.dataId ?: 0
                this.realDepartureDataId = realDepart.dataId ?: 0
                this.realBerthTime = realBerth.timeStamp ?: 0
                this.realDepartureTime = realDepart.timeStamp ?: 0
            }
            // This insert comes after the sort, so the vessel row stays first whatever the hatch
            // ids are. For example, hatch ids 3 and 1 become the order -1, 1, 3.
            hatch.add(0, p)

            adapter.setData(hatch)

        }
    }

    override suspend fun onCreate(savedInstanceState: Bundle?) {
        super<LpsTaskPresenter>.onCreate(savedInstanceState)

        view.initList(adapter)

        // The value passed in is used as an index into the adapter's items. The lambda yields the
        // space time logs fetched for that item's id.
        adapter.setOnSpaceLoadListener { viewType ->
            val item = adapter.getItem(viewType)
            interactor.getSpaceTimeLogs(lpsTask, item.id)
        }

        // Codes 1001 to 1004 edit the vessel row's berth and departure times. Codes 30001 to 30004
        // edit loading and ligature begin or finish times, with the label prefixed by the row
        // name. Each builds a `SingleTimeLog` from the row's current time, a data id and a data
        // type. Any other code opens the full editor for the row.
        adapter.setOnItemClickListener { d, type ->
            when (type) {
                1001 -> {
                    val tl = SingleTimeLog(d.id,
                            ResUtils.getString(R.string.expectBerthTime), d.status, d.expectBerthTime, d.realBerthDataId,
                            LpsTimeLog.DataType.EXPECT_BERTH.type)
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }
                1002 -> {
                    val tl = SingleTimeLog(d.id,
                            ResUtils.getString(R.string.expectDepartureTime), d.status, d.expectDepartureTime, d.realDepartureDataId,
                            LpsTimeLog.DataType.EXPECT_DEPARTURE.type)
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }
                1003 -> {

                    val tl = SingleTimeLog(d.id,
                            ResUtils.getString(R.string.realBerthTime), d.status, d.realBerthTime, d.realBerthDataId,
                            LpsTimeLog.DataType.REAL_BERTH.type)
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }
                1004 -> {
                    val tl = SingleTimeLog(d.id,
                            ResUtils.getString(R.string.realDepartureTime), d.status, d.realDepartureTime, d.realDepartureDataId,
                            LpsTimeLog.DataType.REAL_DEPARTURE.type)
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }
                30001 -> {
                    val tl = SingleTimeLog(d.id,
                            d.name + " - " + ResUtils.getString(R.string.loading_begins), d.status, d.loadingBeginsTime, d.loadingBeginsDataId,
                            LpsTimeLog.DataType.LOADING_BEGINS.type)
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }
                30003 -> {
                    val tl = SingleTimeLog(d.id,
                            d.name + " - " + ResUtils.getString(R.string.loading_finish), d.status, d.loadingFinishTime, d.loadingFinishDataId,
                            LpsTimeLog.DataType.LOADING_FINISH.type)
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }
                30002 -> {
                    val tl = SingleTimeLog(d.id,
                            d.name + " - " + ResUtils.getString(R.string.ligature_begins), d.status, d.ligatureBeginsTime, d.ligatureBeginsDataId,
                            LpsTimeLog.DataType.LIGATURE_BEGINS.type)
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }
                30004 -> {
                    val tl = SingleTimeLog(d.id,
                            d.name + " - " + ResUtils.getString(R.string.ligature_finish), d.status, d.ligatureFinishTime, d.ligatureFinishDataId, LpsTimeLog.DataType.LIGATURE_FINISH.type)
                    view.showEditSingleTimeLog(tl) {
                        saveTimeLog(it)
                    }
                }
                else -> {
                    view.showEditTimeLog(d) {
                        saveTimeLog(it)
                    }
                }
            }
        }

        // The dialog is filled with the vessel's spaces grouped by the interactor. Its result is
        // matched on its own `taskId`, not on `lpsTask.taskId`.
        view.setCreateTimeLogListener {
            val s = interactor.getVesselSpacesGrouped(lpsTask.vesselId)
            view.showCreateTimeLog(s) { t ->
                val dc = interactor.findTimeLog(t.taskId, t.spaceId, t.dataType)
                // With no stored log to update, nothing is saved. An alert is shown and a sync is
                // launched instead, and no refresh follows here.
                if (dc == null) {
                    AlertUtil.alert(view.activity, "数据异常，正在同步数据") {}
                    view.launch {
                        interactor.syncTimeLog(lpsTask.taskId)
                    }
                    return@showCreateTimeLog
                }
                dc.timeStamp = t.timeStamp
                interactor.saveTimeLog(dc)
                refresh()
            }
        }

        refresh(true)
    }

    /**
     * Only the timestamp of the edited log is used. The record that is written is the stored one
     * found by task, space and data type, so any other edited fields are dropped.
     */
    private fun saveTimeLog(it: LpsTimeLog) {
        val dc = interactor.findTimeLog(lpsTask.taskId, it.spaceId, it.dataType)
        if (dc == null) {
            AlertUtil.alert(view.activity, "数据异常，正在同步数据") {}
            view.launch {
                interactor.syncTimeLog(lpsTask.taskId)
            }
            return
        }
        dc.timeStamp = it.timeStamp
        interactor.saveTimeLog(dc)
        // Reloads the list so the saved time appears. It is called without a sync flag, unlike the
        // first call in `onCreate`.
        refresh()
    }
}
