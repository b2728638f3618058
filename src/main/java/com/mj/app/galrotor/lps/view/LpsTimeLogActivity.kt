/*
 * Shows a task's time logs in a list and opens three dialogs that create or edit entries. The
 * activity serves as the TimeLogView for LpsTimeLogPresenter, which receives it at construction.
 * The presenter supplies the list adapter through initList and the create action through
 * setCreateTimeLogListener, and it asks for each dialog. Each dialog returns its values as
 * LpsTimeLog objects through a callback. Dialogs are built inside scope.launch, and time-picker
 * results are posted back on Dispatchers.Main before any text is changed.
 */
package com.mj.app.galrotor.lps.view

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
import app.common.util.ResUtils
import app.databinding.HeadedListBinding2
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.TimeLogHatchAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.lps.presenter.LpsTimeLogPresenter
import app.lps.presenter.contract.LpsTaskView
import app.lps.evlelin.view.TimeLogView
import app.view.util.ViewInflater
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.stow.SingleTimeLog
import com.mj.app.galrotor.common.bean.stow.TimeLog
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsTimeLog
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 时间日志
 */
class LpsTimeLogActivity : LpsBaseActivity() , TimeLogView{
    /**
     * Set in onCreate, so any presenter call that reaches initList or setCreateTimeLogListener
     * before then would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: HeadedListBinding2
    /**
     * Built when the activity is constructed and given this activity as its view; the create
     * dialog also reads it directly to get the current task id.
     */
    private val logController: LpsTaskView = LpsTimeLogPresenter(this)
    /**
     * Returns the same presenter instance, so LpsBaseActivity and the dialogs share one presenter.
     */
    override val presenter: LpsTaskView
        get() {
            return logController
        }
    override fun getViewTitle(): String = "时间流"

    /**
     * Runs on the main thread because callers may be in a background coroutine, and RecyclerView
     * must be changed on the main thread.
     */
    override suspend fun initList(adapter: TimeLogHatchAdapter) {
        withContext(Dispatchers.Main) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Leaves a 10-pixel gap under each row and nothing on the other sides; the
                    // value is raw pixels, not dp.
                    outRect.set(0, 0, 0, 10)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any other use of binding.
        binding = DataBindingUtil.setContentView(this, R.layout.lps_activity_timelog)
        setHeadView(R.string.lps_time_log)
    }

    override fun setCreateTimeLogListener(call: () -> Unit) {
        // The back view starts the create action; the presenter's lambda decides what happens
        // next.
        binding.back.setOnClickListener { call() }
    }



    /**
     * vesselHatch maps a hatch key to its spaces. The hatch spinner lists the keys in the map's
     * iteration order, and picking one refills the cabin spinner.
     */
    override fun showCreateTimeLog(
        vesselHatch: Map<String, List<VesselSpace>>,
        call: (LpsTimeLog) -> Unit
    ) {
        scope.launch {
            val view = ViewInflater.inflate(this@LpsTimeLogActivity, R.layout.lps_timelog_creat_time)
            val dialog = AlertDialog.Builder(this@LpsTimeLogActivity)
                .setView(view)
                .setCancelable(true)
                .create()
            val hatch: Spinner = view.findViewById(R.id.select_hatch)
            val cabin: Spinner = view.findViewById(R.id.select_cabin)
            val type: Spinner = view.findViewById(R.id.select_event_type)
            val time: TextView = view.findViewById(R.id.select_time)
            val button: TextView = view.findViewById(R.id.dialog_button)


            val adapter = VesselSpaceSpinnerAdapter(view.context)
            cabin.adapter = adapter

            val adapter2 = HatchSpinnerAdapter(view.context)
            hatch.adapter = adapter2
            adapter2.setData(vesselHatch.keys.toList())
            // The cabin adapter gets its data only here, so the cabin list stays empty until a
            // hatch selection is reported.
            hatch.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, p2: Int, p3: Long) {
                    // A key with no entry yields an empty list, so the cabin spinner is cleared
                    // instead of failing.
                    adapter.setSpaces(vesselHatch[adapter2.getItem(p2)] ?: ArrayList())
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
            // Defaults to the current time. The text is later parsed back by parseDate and
            // toMillis, so it must stay in a format those methods can read.
            time.text = AppUtils.formatTimestamp(System.currentTimeMillis())
            time.setOnClickListener {
                val a = Calendar.getInstance()
                a.time = AppUtils.parseDate(time.text.toString())
               // Seeds the picker with the time currently shown, not with the moment of the click.
               ViewInflater.showPicker(this@LpsTimeLogActivity, true, a) {
                    time.text = AppUtils.formatTimestamp(it.time)
                }
            }
            button.setOnClickListener {
                // selectedItemPosition is -1 when nothing is selected, so the code falls back to
                // index 0.
                val space = adapter.getSpace(if (cabin.selectedItemPosition < 0) 0
                else cabin.selectedItemPosition)
                val tId = logController.getTask().taskId
                // Shifts the spinner index by 3, so the first entry gives dataType 3 and the
                // fourth gives 6. These are the same codes showEditTimeLog sends for its four
                // fields, in the same order.
                val type = type.selectedItemPosition + 3
                val time = AppUtils.toMillis(time.text.toString())
                call(LpsTimeLog(space, tId, type, time))
                // Dismissed only after the callback returns.
                dialog.dismiss()
            }

            dialog.show()
        }
    }



    override fun showEditSingleTimeLog(timeLog: SingleTimeLog, call: (LpsTimeLog) -> Unit) {
        scope.launch {
            val view = ViewInflater.inflate(this@LpsTimeLogActivity, R.layout.lps_timelog_edit_single_time)

            val dialog = AlertDialog.Builder(this@LpsTimeLogActivity)
                .setView(view)
                .setCancelable(true)
                .create()

            val name: TextView = view.findViewById(R.id.timeLogName)
            val startTime: TextView = view.findViewById(R.id.timeLog)
            val commit: TextView = view.findViewById(R.id.dialog_button)
            val trash: TextView = view.findViewById(R.id.delete)
            // Delete uses the same callback as commit. It differs only in that timeStamp is set to
            // 0 and it skips the time field.
            trash.setOnClickListener {
                dialog.dismiss()
                val l = LpsTimeLog()
                l.dataType = timeLog.dataType
                l.timeStamp = 0
                l.spaceId = timeLog.spaceId
                l.dataId = timeLog.dataId
                call(l)
            }

            name.text = timeLog.name

            // Passes the click_to_enter string as the second argument. If the user never picks a
            // time, commit hands whatever text is shown to toMillis.
            val t = AppUtils.formatTimestamp(timeLog.time, ResUtils.getString(R.string.click_to_enter))
            startTime.text = t
            // Unlike the other dialogs, this picker is not seeded with the shown time. The clicked
            // view is checked to be a TextView before its text is replaced.
            startTime.setOnClickListener { clicked ->
                ViewInflater.pickTime(this@LpsTimeLogActivity, true) { date ->
                    scope.launch(Dispatchers.Main) {
                        when (clicked) {
                            is TextView -> {
                                clicked.text = AppUtils.dateToString(date)
                            }
                        }
                    }
                }
            }


            commit.setOnClickListener {
                // If toMillis throws, nothing is sent, but the dialog is still dismissed below.
                try {
                    val l = LpsTimeLog()
                    l.dataType = timeLog.dataType
                    val t: String = startTime.text.toString()
                    l.timeStamp = AppUtils.toMillis(t)
                    l.spaceId = timeLog.spaceId
                    l.dataId = timeLog.dataId
                    call(l)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Edits four times for one space. Each time is sent as its own LpsTimeLog with its own dataId.
     */
    override fun showEditTimeLog(timeLog: TimeLog, call: (LpsTimeLog) -> Unit) {
        scope.launch {
            val view = ViewInflater.inflate(this@LpsTimeLogActivity, R.layout.lps_timelog_edit_time)
            val dialog = AlertDialog.Builder(this@LpsTimeLogActivity)
                .setView(view)
                .setCancelable(true)
                .create()
            val name: TextView = view.findViewById(R.id.space_info)
            val loadingStart: TextView = view.findViewById(R.id.loading_begins)
            val ligatureStartTv: TextView = view.findViewById(R.id.ligature_begins)

            val loadingEnd: TextView = view.findViewById(R.id.loading_finish)
            val ligatureEnd: TextView = view.findViewById(R.id.ligature_finish)

            val commit: TextView = view.findViewById(R.id.dialog_button)

            name.text = timeLog.name


            loadingStart.text = AppUtils.formatTimestamp(timeLog.loadingBeginsTime, ResUtils.getString(R.string.click_to_enter))
            ligatureStartTv.text = AppUtils.formatTimestamp(timeLog.ligatureBeginsTime, ResUtils.getString(R.string.click_to_enter))

            loadingEnd.text = AppUtils.formatTimestamp(timeLog.loadingFinishTime, ResUtils.getString(R.string.click_to_enter))
            ligatureEnd.text = AppUtils.formatTimestamp(timeLog.ligatureFinishTime, ResUtils.getString(R.string.click_to_enter))


            // One shared listener serves all four fields. It reads and writes the view that was
            // clicked, so each field seeds the picker with its own text.
            val clickListeners = View.OnClickListener {
                val a = Calendar.getInstance()
                when (it) {
                    is TextView -> {
                        // A view that is not a TextView leaves the calendar at the current time.
                        a.time = AppUtils.parseDate(it.text.toString())
                    }
                }
                ViewInflater.showPicker(this@LpsTimeLogActivity, true, a) { date ->
                    scope.launch(Dispatchers.Main) {
                        when (it) {
                            is TextView -> {
                                it.text = AppUtils.dateToString(date)
                            }
                        }
                    }
                }
            }
            loadingStart.setOnClickListener(clickListeners)
            ligatureStartTv.setOnClickListener(clickListeners)
            loadingEnd.setOnClickListener(clickListeners)
            ligatureEnd.setOnClickListener(clickListeners)

            // Each field is in its own try block, so a field whose text fails to parse skips only
            // its own call. One commit can call the callback zero to four times.
            commit.setOnClickListener {
                try {
                    val l = LpsTimeLog()
                    // Codes 3 to 6 follow the field order used here: loading start, ligature
                    // start, loading finish, ligature finish.
                    l.dataType = 3
                    val t: String = loadingStart.text.toString()
                    l.timeStamp = AppUtils.toMillis(t)
                    // spaceId comes from timeLog.id here, while the single-entry dialog copies
                    // timeLog.spaceId.
                    l.spaceId = timeLog.id
                    l.dataId = timeLog.loadingBeginsDataId
                    call(l)
                } catch (e: Exception) {
                }

                try {
                    val l = LpsTimeLog()
                    l.dataType = 4
                    l.spaceId = timeLog.id
                    l.timeStamp = AppUtils.toMillis(ligatureStartTv.text.toString())
                    l.dataId = timeLog.ligatureBeginsDataId
                    call(l)
                } catch (e: Exception) {
                }

                try {
                    val l = LpsTimeLog()
                    l.dataType = 5
                    l.spaceId = timeLog.id
                    l.timeStamp = AppUtils.toMillis(loadingEnd.text.toString())
                    l.dataId = timeLog.loadingFinishDataId
                    call(l)
                } catch (e: Exception) {
                }

                try {
                    val l = LpsTimeLog()
                    l.dataType = 6
                    l.spaceId = timeLog.id
                    l.timeStamp = AppUtils.toMillis(ligatureEnd.text.toString())
                    l.dataId = timeLog.ligatureFinishDataId
                    call(l)
                } catch (e: Exception) {
                }




                // Dismissed after all four attempts, whether or not any of them was sent.
                dialog.dismiss()
            }

            dialog.show()
        }
    }

}
