/*
 * Shows the time-log list and acts as the LpsTimeLogView for its presenter, which drives the
 * screen by calling initList and the three show methods. Each show method builds an AlertDialog
 * from a layout, fills it from the given data and wires pickers onto the time fields. On confirm,
 * it turns the dialog into one or more LpsTimeLog objects and passes them to the presenter's
 * callback. All view work is wrapped in scope.launch. Time picks are written back inside a
 * Dispatchers.Main coroutine.
 */
package com.mj.app.galrotor.lps.activity

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.basic.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsTimeLog
import com.mj.app.galrotor.lps.bean.SingleTimeLog
import com.mj.app.galrotor.common.bean.stow.TimeLog
import app.view.util.ViewInflater as DialogHelper
import shared.mars.app.core.lps.contract.view.LpsTimeLogView
import shared.mars.app.core.lps.adapter.CabinAdapter
import shared.mars.app.core.lps.adapter.HatchAdapter
import shared.mars.app.core.lps.adapter.LpsTimeLogAdapter
import shared.mars.app.core.lps.presenter.LpsTimeLogPresenter
import shared.mars.app.core.lps.mvp.presenter.LogPresenter
import app.util.AppUtils as DownloadUtils
import app.common.util.ResUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LpsTimeLogActivity : LpsBaseActivity(), LpsTimeLogView {
    @JvmField
    val logController: LogPresenter = LpsTimeLogPresenter(this)

    /**
     * The View parameter only fits the click-handler signature. The click is forwarded to the
     * presenter unchanged.
     */
    fun createTimeLog(view: View) {
        logController.onCreateClick()
    }

    override fun initList(adapter: LpsTimeLogAdapter) {
        // The list, layout manager and spacing decoration are set together, so the adapter is
        // attached before the list is laid out with its vertical manager.
        scope.launch {
            findViewById<RecyclerView>(R.id.list).adapter = adapter
            findViewById<RecyclerView>(R.id.list).layoutManager =
                LinearLayoutManager(findViewById<RecyclerView>(R.id.list).context)
            findViewById<RecyclerView>(R.id.list).addItemDecoration(SpacingItemDecoration())
        }
    }

    override fun getPresenter(): LogPresenter = logController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lps_log)
        setHeadView(R.string.lps_time_log)
    }

    /**
     * vesselHatch maps each hatch key to its spaces. Its keys fill the hatch spinner, and the
     * selected key's list fills the cabin spinner through HatchSelectedListener.
     */
    override fun showCreateTimeLog(vesselHatch: Map<String, List<VesselSpace>>, call: (LpsTimeLog) -> Unit) {
        scope.launch {
            val view = DialogHelper.inflateView(this@LpsTimeLogActivity, R.layout.dialog_create_time_log)
            val dialog = AlertDialog.Builder(this@LpsTimeLogActivity).setView(view).setCancelable(true)
                .create()

            val hatchs = view.findViewById<Spinner>(R.id.hatch_list)
            val cabins = view.findViewById<Spinner>(R.id.cabin_list)
            val eventTypes = view.findViewById<Spinner>(R.id.event_type)
            val eventTime = view.findViewById<TextView>(R.id.event_time)
            val confirm = view.findViewById<TextView>(R.id.dialog_button)
            val cabinAdapter = CabinAdapter(view.context)
            cabins.adapter = cabinAdapter
            val hatchAdapter = HatchAdapter(view.context)
            hatchs.adapter = hatchAdapter
            hatchAdapter.load(vesselHatch.keys.toList())

            hatchs.onItemSelectedListener = HatchSelectedListener(vesselHatch, cabinAdapter, hatchAdapter)

            // The event time starts at the current clock time. TimePickerClickListener later
            // reseeds the picker from whatever this field shows.
            eventTime.text = DownloadUtils.formatOrDefault(System.currentTimeMillis())
            eventTime.setOnClickListener(TimePickerClickListener(this@LpsTimeLogActivity, eventTime))

            // The listener reads the spinners and the time field only at click time, so it sees
            // whatever the user last chose.
            confirm.setOnClickListener(ConfirmClickListener(cabinAdapter, cabins, eventTypes, eventTime, dialog, call, this@LpsTimeLogActivity))
            dialog.show()
        }
    }

    override fun showEditSingleTimeLog(timeLog: SingleTimeLog, call: (LpsTimeLog) -> Unit) {
        scope.launch {
            val view = DialogHelper.inflateView(this@LpsTimeLogActivity, R.layout.dialog_edit_basic_time_log)
            val dialog = AlertDialog.Builder(this@LpsTimeLogActivity).setView(view).setCancelable(true)
                .create()
            val spaceInfo = view.findViewById<TextView>(R.id.timeLogName)
            val time = view.findViewById<TextView>(R.id.log)
            val confirm = view.findViewById<TextView>(R.id.dialog_button)

            spaceInfo.text = timeLog.name
            // A log with no time shows the click_to_enter text instead of a date.
            time.text = DownloadUtils.formatOrDefault(timeLog.time, ResUtils.getString(R.string.click_to_enter))
            time.setOnClickListener {
                DialogHelper.showDateTimePicker(this@LpsTimeLogActivity, true) { date ->
                    scope.launch(Dispatchers.Main) {
                        if (it is TextView) {
                            it.text = DownloadUtils.formatDate(date)
                        }
                    }
                }
            }

            confirm.setOnClickListener {
                // Any exception while building or passing the log is swallowed, and the dialog
                // still closes. The dataType and dataId are copied from the edited log, and only
                // the time changes.
                try {
                    val log = LpsTimeLog().apply {
                        dataType = timeLog.dataType
                        timeStamp = DownloadUtils.parseTimestamp(time.text.toString())
                        dataId = timeLog.dataId
                    }
                    call(log)
                } catch (ex: Exception) {
                }
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Edits all four times of one space in a single dialog. On confirm, up to four LpsTimeLog
     * objects are sent, one per field.
     */
    override fun showEditTimeLog(timeLog: TimeLog, call: (LpsTimeLog) -> Unit) {
        scope.launch {
            val view = DialogHelper.inflateView(this@LpsTimeLogActivity, R.layout.dialog_edit_full_time_log)
            val dialog = AlertDialog.Builder(this@LpsTimeLogActivity).setView(view).setCancelable(true)
                .create()

            val spaceInfo = view.findViewById<TextView>(R.id.space_info)
            val loadingBeginsTime = view.findViewById<TextView>(R.id.loading_begins_time)
            val ligatureBeginsTime = view.findViewById<TextView>(R.id.ligature_begins_time)
            val loadingFinishTime = view.findViewById<TextView>(R.id.loading_finish_time)
            val ligatureFinishTime = view.findViewById<TextView>(R.id.ligature_finish_time)
            val confirm = view.findViewById<TextView>(R.id.dialog_button)

            spaceInfo.text = timeLog.name
            loadingBeginsTime.text =
                DownloadUtils.formatOrDefault(timeLog.loadingBeginsTime, ResUtils.getString(R.string.click_to_enter))
            ligatureBeginsTime.text =
                DownloadUtils.formatOrDefault(timeLog.ligatureBeginsTime, ResUtils.getString(R.string.click_to_enter))
            loadingFinishTime.text =
                DownloadUtils.formatOrDefault(timeLog.loadingFinishTime, ResUtils.getString(R.string.click_to_enter))
            ligatureFinishTime.text =
                DownloadUtils.formatOrDefault(timeLog.ligatureFinishTime, ResUtils.getString(R.string.click_to_enter))

            // One listener serves all four time fields. It uses the clicked view (`it`) both to
            // seed the picker and to receive the result, so clicking loadingFinishTime changes
            // only that field.
            val timeListener = View.OnClickListener {
                val defaultTime = Calendar.getInstance()
                // The picker opens at the field's current value. The Calendar starts at now and is
                // replaced only when the field's text is parsed.
                if (it is TextView) {
                    defaultTime.time = DownloadUtils.parseDateTime(it.text.toString())
                }
                DialogHelper.showDateTimePicker(this@LpsTimeLogActivity, true, defaultTime) { date ->
                    scope.launch(Dispatchers.Main) {
                        if (it is TextView) {
                            it.text = DownloadUtils.formatDate(date)
                        }
                    }
                }
            }

            loadingBeginsTime.setOnClickListener(timeListener)
            ligatureBeginsTime.setOnClickListener(timeListener)
            loadingFinishTime.setOnClickListener(timeListener)
            ligatureFinishTime.setOnClickListener(timeListener)

            // Each field has its own try block, so a field that fails to convert is skipped
            // without stopping the others. For example, if the ligature begin text throws, codes
            // 3, 5 and 6 are still sent.
            confirm.setOnClickListener {
                try {
                    val log = LpsTimeLog().apply {
                        // Codes 3 to 6 stand for loading begin, ligature begin, loading finish and
                        // ligature finish, each paired with its own dataId from timeLog.
                        dataType = 3
                        timeStamp = DownloadUtils.parseTimestamp(loadingBeginsTime.text.toString())
                        dataId = timeLog.loadingBeginsDataId
                    }
                    call(log)
                } catch (ex: Exception) {
                }
                try {
                    val log = LpsTimeLog().apply {
                        dataType = 4
                        timeStamp = DownloadUtils.parseTimestamp(ligatureBeginsTime.text.toString())
                        dataId = timeLog.ligatureBeginsDataId
                    }
                    call(log)
                } catch (ex: Exception) {
                }
                try {
                    val log = LpsTimeLog().apply {
                        dataType = 5
                        timeStamp = DownloadUtils.parseTimestamp(loadingFinishTime.text.toString())
                        dataId = timeLog.loadingFinishDataId
                    }
                    call(log)
                } catch (ex: Exception) {
                }
                try {
                    val log = LpsTimeLog().apply {
                        dataType = 6
                        timeStamp = DownloadUtils.parseTimestamp(ligatureFinishTime.text.toString())
                        dataId = timeLog.ligatureFinishDataId
                    }
                    call(log)
                } catch (ex: Exception) {
                }
                // Dismiss runs after all four attempts, whether or not any of them reached the
                // callback.
                dialog.dismiss()
            }

            dialog.show()
        }
    }
}
