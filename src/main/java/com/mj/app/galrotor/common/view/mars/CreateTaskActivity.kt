/*
 * Builds a task from a form and hands it to the controller for submission. The form offers three
 * task types and starts the two date fields at now and two days later. Choosing a type shows or
 * hides the port and terminal section and relabels the date fields. Tapping complete locks that
 * button, runs checkStat, and then runs complete under a loading indicator (after a confirm dialog
 * for LPS), re-enabling the button afterwards. complete checks each field in turn and stops at the
 * first failure, so controller.submit runs only when every check passes.
 */
package com.mj.app.galrotor.common.view.mars

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.common.view.basic.CreateVesselActivity

import shared.mars.app.core.module.adapter.TaskTypeAdapter
import shared.mars.app.core.module.control.task.CreateTaskController
import shared.mars.app.core.module.presenter.TaskPresenter
import shared.mobile.app.core.common.util.ui.activity.CoroutineDialogUtils
import app.view.util.ViewInflater as DialogHelper
import app.util.AppUtils as DownloadUtils
import app.common.util.ResUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateTaskActivity : BaseActivity() {

  private val presenter = TaskPresenter()

  override fun getPresenter() = presenter

  /**
   * The adapter's list order sets the spinner positions: 0 is MMS, 1 is LPS and 2 is CGI. Both
   * checkStat and complete turn the selected position back into a type through this adapter.
   */
  private val taskTypeAdapter = TaskTypeAdapter(listOf(TaskType.MMS, TaskType.LPS, TaskType.CGI))

  /**
   * In both branches the complete button is made clickable again after the work ends. In the LPS
   * branch this happens whether the user confirms or declines, so a declined dialog still leaves
   * the button usable.
   */
  private fun checkStat() {
    if ((findViewById<Spinner>(R.id.task_type)).selectedItemPosition.let {
        taskTypeAdapter.getItem(it)
      }.run { this == TaskType.LPS }
    ) {
      val message = ResUtils.getString(R.string.tip_lps_check_vessel)
      val tip = ResUtils.getString(R.string.tip_lps_vessel_change)
      // complete runs only if the dialog answer is true; a negative answer skips submission
      // entirely.
      showDialogWithNo(message, tip) {
        if (it) {
          showLoading().run {
            complete()
            dismiss()
          }
        }
        (findViewById<TextView>(R.id.complete)).isClickable = true
      }
    } else {
      CoroutineDialogUtils.launchLoading(this) {
        showLoading().run {
          complete()
          dismiss()
        }
        (findViewById<TextView>(R.id.complete)).isClickable = true
      }
    }
  }

  /**
   * The controller is created lazily, on the first call to onStart or complete, because it
   * receives this activity.
   */
  private val controller by lazy { CreateTaskController(this) }

  override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).run {
    setContentView(2131493069)
    setHeadView(2131820583)
    findViewById<TextView>(R.id.ets).setOnClickListener {
      DialogHelper.showDatePicker(this@CreateTaskActivity) {
        findViewById<TextView>(R.id.ets)		      		.run {
          text = DownloadUtils.format(it.time)
        }
      }
    }
    // The start field is pre-filled with the current time, so a start date is present even if the
    // user never opens the picker.
    findViewById<TextView>(R.id.ets)		      		.run {
      text = DownloadUtils.format(System.currentTimeMillis())
    }
    findViewById<TextView>(R.id.etf)		      		.run {
      // 1000 * 60 * 60 * 24 * 2 is 172,800,000 ms, which is two days. The product fits in Int,
      // whose maximum is 2,147,483,647, so it is calculated without overflow before being added to
      // the Long time.
      text = DownloadUtils.format(System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 2)
    }
    findViewById<TextView>(R.id.etf).setOnClickListener {
      DialogHelper.showDatePicker(this@CreateTaskActivity) {
        findViewById<TextView>(R.id.etf)		      		.run {
          text = DownloadUtils.format(it.time)
        }
      }
    }
    // Voyage and consignor each receive their hint string and the limit 14 through
    // bindLimitedInput.
    DialogHelper.bindLimitedInput(findViewById(R.id.voyage), R.string.hint_input_voyage, 14)
    DialogHelper.bindLimitedInput(findViewById(R.id.consignor), R.string.hint_input_consignor, 14)
    DialogHelper.bindClear(findViewById(R.id.voyage))

    DialogHelper.bindClear(findViewById(R.id.consignor))

    DialogHelper.bindClear(findViewById(R.id.description))

    (findViewById<Spinner>(R.id.task_type))
      .adapter = taskTypeAdapter
    findViewById<Spinner>(R.id.task_type)
      .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        adapterView: AdapterView<*>?, view: View?, position: Int, id: Long
      ) {
        // LPS tasks carry no port or terminal, so their address section is hidden. complete relies
        // on this and fills those fields with placeholder values for LPS.
        when (taskTypeAdapter.getItem(position)) {
          TaskType.MMS, TaskType.CGI -> {
            findViewById<ConstraintLayout>(R.id.address_layout)
              .visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_ets)
              .text = ResUtils.getString(2131821231)
            findViewById<TextView>(R.id.text_etf)
              .text = ResUtils.getString(2131821230)
          }
          TaskType.LPS -> {
            findViewById<ConstraintLayout>(R.id.address_layout)
              .visibility = View.GONE
            findViewById<TextView>(R.id.text_ets)
              .text = ResUtils.getString(2131821226)
            findViewById<TextView>(R.id.text_etf)
              .text = ResUtils.getString(2131821228)
          }
          else -> {
          }
        }
      }

      override fun onNothingSelected(adapterView: AdapterView<*>?) {

      }
    }
    findViewById<TextView>(R.id.create_vessel)
      .setOnClickListener {
        Bundle().run {
          // An empty Bundle is sent with request code 6005 to open CreateVesselActivity.
          DownloadUtils.startActivityForResult(
            this@CreateTaskActivity,
            this,
            CreateVesselActivity::class.java,
            6005
          )
        }
      }
    findViewById<TextView>(R.id.complete)
      .setOnClickListener {
        // The button is made unclickable before the check runs, so further taps cannot start a
        // second submission while one is in progress.
        findViewById<TextView>(R.id.complete)
          .isClickable = false
        checkStat()
      }
  }

  /**
   * The body runs on the main dispatcher because it reads views and shows toasts and dialogs. Each
   * failed check shows its own message and returns from withContext, so task is only partly filled
   * and never submitted.
   */
  suspend fun complete() {
    withContext(Dispatchers.Main) {
      val task = Task()
      val voyage = findViewById<EditText>(R.id.voyage)
        .text.toString()
      if (voyage.isEmpty()) {
        val displayMsg = ResUtils.getString(R.string.hint_input_voyage)
        showToast(displayMsg)
        return@withContext
      }
      task.voyage = voyage

      val consignor = findViewById<EditText>(R.id.consignor)
        .text.toString()
      if (consignor.isEmpty()) {
        val displayMsg = ResUtils.getString(R.string.hint_input_consignor)
        showToast(displayMsg)
        return@withContext
      }
      task.customer = consignor

      val expectStartTime = (findViewById<TextView>(R.id.ets))
        .text.toString()
      // The date text counts as set only if it contains the character 2. Otherwise a toast asks
      // for the date.
      if (!expectStartTime.contains("2")) {
        val displayMsg = ResUtils.getString(R.string.hint_select_ets)
        showToast(displayMsg)
        return@withContext
      }
      // The start text is stored as both the expected start and the expected berth time. The
      // finish text is likewise stored as both the end and the departure time.
      task.expectStartTimeStamp = DownloadUtils.parse(expectStartTime).time
      task.expectBerthTimeStamp = DownloadUtils.parse(expectStartTime).time
      val expectFinishTime = (findViewById<TextView>(R.id.etf))
        .text.toString()
      if (!expectFinishTime.contains("2")) {
        val displayMsg = ResUtils.getString(R.string.hint_select_etf)
        showToast(displayMsg)
        return@withContext
      }
      task.expectEndTimeStamp = DownloadUtils.parse(expectFinishTime).time
      task.expectDepartureTimeStamp = DownloadUtils.parse(expectFinishTime).time

      // A start later than the finish is rejected. Equal times pass: for example, the same text in
      // both fields compares equal and the task goes on.
      if (DownloadUtils.parseMillis(expectStartTime) > DownloadUtils.parseMillis(expectFinishTime)) {
        val displayMsg = ResUtils.getString(R.string.hint_select_etf_big)
        showToast(displayMsg)
        return@withContext
      }

      val taskType = taskTypeAdapter
        .getItem((findViewById<Spinner>(R.id.task_type)).selectedItemPosition)
      task.taskType = taskType.type
      val portKV: MarsValue
      val terminalKV: MarsValue
      // For CGI and MMS the port and terminal come from their spinners' selected items. For every
      // other type the name is empty and the id is -1L.
      when (taskType) {
        TaskType.CGI, TaskType.MMS -> {
          portKV = (findViewById<Spinner>(R.id.port)).selectedItem as MarsValue
          terminalKV = (findViewById<Spinner>(R.id.terminal)).selectedItem as MarsValue
        }
        TaskType.LPS -> {
          portKV = MarsValue("", -1L)
          terminalKV = MarsValue("", -1L)
        }
        else -> {
          portKV = MarsValue("", -1L)
          terminalKV = MarsValue("", -1L)
        }
      }
      task.portName = portKV.key
      task.portId = portKV.value as Long
      task.terminalName = terminalKV.key
      task.terminalId = terminalKV.value as Long
      task.description = findViewById<EditText>(R.id.description).text.toString()
      task.vesselName = findViewById<EditText>(R.id.vessel).text.toString()
      val taskName = findViewById<AppCompatEditText>(R.id.task_name).text.toString()
      // The task name is checked last and with isBlank, so whitespace-only input is rejected.
      // Unlike the earlier checks, this one shows a dialog instead of a toast.
      if (taskName.isBlank()) {
        showDialog(ResUtils.getString(R.string.tip_please_input_task_name)) {
          // do nothing
        }
        return@withContext
      }
      task.taskName = taskName
      controller.submit(task)
    }
  }

  override fun onStart() = super.onStart().run {
    // The vessel, port and terminal inputs are bound to the controller each time the activity
    // starts, which also creates the lazy controller on first use.
    controller.bindInputs(findViewById(R.id.vessel), findViewById(R.id.port), findViewById(R.id.terminal))
  }
}
