/*
 * Shows a vessel's time logs as a list and offers dialogs to create a log, edit or delete a single
 * log, or edit a discharge begin/finish pair. The presenter is built with this activity as its
 * view; it calls initList and the show* methods, and each dialog returns its result by building a
 * VdsTimeLogDo and passing it to the presenter-supplied callback. Each UI step runs inside
 * scope.launch. Picked times are kept only as formatted text in TextViews and are parsed back to
 * millis on confirm. The lateinit binding is set in onCreate, so initList must not run before
 * onCreate.
 */
package com.mj.app.galrotor.vds.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.common.util.ResUtils
import app.databinding.TitleHeadListBinding
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.view.util.ViewInflater
import app.vds.adapter.VdsTimeLogHatchAdapter
import app.vds.presenter.VdsTimeLogPresenter as TimeLogPresenter
import app.vds.discharge.contract.VesselDetailView
import app.vds.view.contract.TimeLogView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.stow.SingleTimeLog
import com.mj.app.galrotor.common.bean.stow.TimeLog
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.vds.bean.VdsTimeLogDo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class VdsTimeLogActivity : VdsBaseActivity(), TimeLogView {
    private lateinit var binding: TitleHeadListBinding

    /**
     * The presenter is created during construction and receives this activity as its view;
     * getPresenter hands out this same instance.
     */
    val logController: VesselDetailView = TimeLogPresenter(this)


    /**
     * Takes a View so that it can be used as a click handler; it only forwards the request to the
     * presenter.
     */
    fun createTimeLog(view: View){
        logController.refreshPackages()
    }

    override fun initList(adapter: VdsTimeLogHatchAdapter) {
        scope.launch {
            binding.list.adapter = adapter
            val context = binding.list.context
            binding.list.layoutManager = LinearLayoutManager(context)
            // Each call to initList adds one more decoration, and every decoration sets the same
            // fixed offsets.
            binding.list.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // super fills outRect first, then set overwrites it completely, so each
                        // row gets only a 10 px bottom gap and no other inset.
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.set(0, 0, 0, 10)
                    }
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.vds_activity_timelog,
            )
        this.setHeadView(R.string.lps_time_log)
    }

    override fun showCreateTimeLog(
        vesselHatch: Map<String, List<VesselSpace>>,
        call: (data: VdsTimeLogDo) -> Unit,
    ) {
        scope.launch {
            val view = ViewInflater.inflate(this@VdsTimeLogActivity, R.layout.vds_timelog_creat_time)
            val activity = this@VdsTimeLogActivity
            val dialog =
                AlertDialog
                    .Builder(activity)
                    .setView(view)
                    .setCancelable(true)
                    .create()
            val selectHatch = view.findViewById<Spinner>(R.id.select_hatch)
            val selectCabin = view.findViewById<Spinner>(R.id.select_cabin)
            val selectEventType = view.findViewById<Spinner>(R.id.select_event_type)
            val selectTime = view.findViewById<TextView>(R.id.select_time)
            val confirmBt = view.findViewById<TextView>(R.id.dialog_button)

            val cabinAdapter = VesselSpaceSpinnerAdapter(view.context)
            selectCabin.adapter = cabinAdapter

            val hatchAdapter = HatchSpinnerAdapter(view.context)
            selectHatch.adapter = hatchAdapter
            // Hatch order follows the map's key iteration order. Setting data on a non-empty
            // spinner leads to an initial onItemSelected, which fills the cabin spinner for the
            // first hatch.
            hatchAdapter.setData(vesselHatch.keys.toList())
            selectHatch.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long,
                    ) {
                        // If a hatch key has no entry in the map, the cabin spinner is cleared
                        // with an empty list rather than left holding the previous hatch's spaces.
                        val vesselSpaces = vesselHatch[hatchAdapter.getItem(position)]
                        cabinAdapter.setSpaces(vesselSpaces ?: ArrayList())
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            // The TextView text serves as the only store for the chosen time. The dialog opens at
            // the current time, and a confirm without opening the picker sends that time.
            selectTime.text = AppUtils.formatTimestamp(System.currentTimeMillis())
            selectTime.setOnClickListener {
                val calendar: Calendar = Calendar.getInstance()
                // The picker is seeded by parsing the displayed text, so reopening it starts at
                // the last choice.
                calendar.time = AppUtils.parseDate(selectTime.text.toString())
                ViewInflater.showDateTimePicker(activity, true, calendar) {
                    selectTime.text = AppUtils.formatTimestamp(it.time)
                }
            }
            confirmBt.setOnClickListener {
                // Spinner reports -1 when nothing is selected, and this falls back to 0; for
                // example, an unselected cabin spinner yields getSpace(0).
                var selectItemPosition =
                    if (selectCabin.selectedItemPosition > -1) {
                        selectCabin.selectedItemPosition
                    } else {
                        0
                    }
                val selectSpace = cabinAdapter.getSpace(selectItemPosition)
                val tp = logController.getTerminal()
                // The event-type spinner index is shifted by 3, so index 0 sends 3 and index 2
                // sends 5. The time is parsed back from the formatted label text.
                val log = VdsTimeLogDo(selectSpace, tp, selectEventType.selectedItemPosition + 3, AppUtils.toMillis(selectTime.text.toString()))
                call(log)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun showEditSingleTimeLog(
        timeLog: SingleTimeLog,
        call: (data: VdsTimeLogDo) -> Unit,
    ) {
        scope.launch {
            val view = ViewInflater.inflate(this@VdsTimeLogActivity, R.layout.vds_timelog_edit_single_time)
            val dialog =
                AlertDialog
                    .Builder(this@VdsTimeLogActivity)
                    .setView(view)
                    .setCancelable(true)
                    .create()
            val timeLogName = view.findViewById<TextView>(R.id.timeLogName)
            val timeLogTime = view.findViewById<TextView>(R.id.timeLog)
            val confirmBt = view.findViewById<TextView>(R.id.dialog_button)
            timeLogName.text = timeLog.name
            // Delete uses the same callback as confirm. The object it sends differs only in its
            // timestamp of 0L and in having no space id set. The dialog is dismissed before the
            // callback runs.
            view.findViewById<TextView>(R.id.delete).setOnClickListener {
                dialog.dismiss()
                val vtld = VdsTimeLogDo()
                vtld.setDataType(timeLog.dataType)
                vtld.setTimeStamp(0L)
                vtld.setDataId(timeLog.dataId)
                call(vtld)
            }
            timeLogTime.text = AppUtils.formatTimestamp(timeLog.time, ResUtils.getString(R.string.click_to_enter))
            timeLogTime.setOnClickListener { v ->
                ViewInflater.showDateTimePicker(this@VdsTimeLogActivity, true) {
                    // The picked value is written on the Main dispatcher because the picker's
                    // callback thread is not fixed by this code.
                    scope.launch(Dispatchers.Main) {
                        if (v is TextView) {
                            v.text = AppUtils.dateToString(it)
                        }
                    }
                }
            }
            confirmBt.setOnClickListener {
                // If toMillis throws, for example because the label does not hold a parseable
                // date, the stack trace is printed, call is skipped, and the dialog still closes.
                try {
                    val vtld = VdsTimeLogDo()
                    vtld.setDataType(timeLog.dataType)
                    vtld.setTimeStamp(AppUtils.toMillis(timeLogTime.text.toString()))
                    vtld.setSpaceId(timeLog.spaceId)
                    vtld.setDataId(timeLog.dataId)
                    call(vtld)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun showEditTimeLog(
        timeLog: TimeLog,
        call: (data: VdsTimeLogDo) -> Unit,
    ) {
        scope.launch {
            val view = ViewInflater.inflate(this@VdsTimeLogActivity, R.layout.vds_timelog_edit_time)
            val dialog =
                AlertDialog
                    .Builder(this@VdsTimeLogActivity)
                    .setView(view)
                    .setCancelable(true)
                    .create()
            val spaceInfo = view.findViewById<TextView>(R.id.space_info)
            val time1 = view.findViewById<TextView>(R.id.discharge_begins)
            val time2 = view.findViewById<TextView>(R.id.discharge_finish)
            val dialogButton = view.findViewById<TextView>(R.id.dialog_button)
            spaceInfo.text = timeLog.name
            time1.text = AppUtils.formatTimestamp(timeLog.dischargeBeginsTime, ResUtils.getString(R.string.click_to_enter))
            time2.text = AppUtils.formatTimestamp(timeLog.dischargeFinishTime, ResUtils.getString(R.string.click_to_enter))
            // One listener serves both time fields. The clicked view v tells which field to seed
            // from and which field to write the picked date into.
            val onPickerListener =
                View.OnClickListener { v ->
                    val calendar: Calendar = Calendar.getInstance()
                    if (v is TextView) {
                        calendar.time = AppUtils.parseDate(v.text.toString())
                    }
                    ViewInflater.showDateTimePicker(this@VdsTimeLogActivity, true, calendar) {
                        scope.launch(Dispatchers.Main) {
                            if (v is TextView) {
                                v.text = AppUtils.dateToString(it)
                            }
                        }
                    }
                }
            time1.setOnClickListener(onPickerListener)
            time2.setOnClickListener(onPickerListener)
            dialogButton.setOnClickListener {
                // The two updates sit in separate try blocks, so a parse failure in one field does
                // not block the other. One confirm may call the callback twice, once, or not at
                // all, and any failure is discarded without notice.
                try {
                    val vtld = VdsTimeLogDo()
                    // The data type comes from a fixed enum constant, not from timeLog, and it is
                    // paired with that field's own data id; the finish block below does the same.
                    vtld.setDataType(VdsTimeLogDo.DataType.DISCHARGE_BEGINS.type)
                    vtld.setTimeStamp(AppUtils.toMillis(time1.text.toString()))
                    vtld.setDataId(timeLog.dischargeBeginsDataId)
                    call(vtld)
                } catch (e: Exception) {
                }
                try {
                    val vtld = VdsTimeLogDo()
                    vtld.setDataType(VdsTimeLogDo.DataType.DISCHARGE_FINISH.type)
                    vtld.setTimeStamp(AppUtils.toMillis(time2.text.toString()))
                    vtld.setDataId(timeLog.dischargeFinishDataId)
                    call(vtld)
                } catch (e: Exception) {
                }
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun getPresenter(): VesselDetailView = this.logController

    override fun getViewTitle(): String = "时间流"
}
