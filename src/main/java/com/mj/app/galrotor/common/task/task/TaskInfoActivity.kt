/*
 * Runs the task form screen, which either shows and updates an existing task or creates a new one,
 * and acts as the TaskFormView for the TaskInfoPresenter it builds. The presenter fills the screen
 * through the overridden suspend methods: header, form contents, port, terminal and vessel
 * autocompletes, and tip dialogs. User input goes back the other way through complete(), which
 * reads every field as plain text and hands it to presenter.saveTask. The binding is assigned in
 * onCreate, so any view method that runs before then fails on the lateinit property.
 */
package com.mj.app.galrotor.common.task.task

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.MarsCreateBinding
import app.ui.adapter2.TaskTypeSpinnerAdapter
import app.view.util.ViewInflater as ViewHelper
import app.galrotor.taskinfo.presenter.TaskFormView
import app.galrotor.taskinfo.presenter.TaskInfoPresenter
import app.member.presenter.view.LifecycleView
import app.util.PageRouter as ActivityNavigator
import app.util.AppUtils
import app.util.TaskUtil
import app.util.ToastUtil
import app.galrotor.helper.webtask.TaskNavigator
import app.common.util.ResUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.basic.VesselEditActivity
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.TaskStatus
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import app.menu.TipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class TaskInfoActivity : BaseActivity(), TaskFormView {
    /**
     * Inflated from mars_create_activity in onCreate. Every other method reads or writes views
     * through it.
     */
    private lateinit var binding: MarsCreateBinding


    /**
     * Built when the activity is constructed, with this activity as its view, and returned from
     * getPresenter.
     */
    private val presenter = TaskInfoPresenter(this)


    override fun getTaskType(): Int = TaskType.LAST.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mars_create_activity)

        binding.moreButton.setOnClickListener {
            // Toggles the extra section: a visible section becomes gone, and a hidden one becomes
            // visible. setShowMore can also set it directly.
            binding.moreInfo.isGone = binding.moreInfo.isVisible
        }
    }

    override suspend fun setHead(headType: Int) {
        // setHeadView changes views, so it is moved onto the main thread whatever context the
        // presenter calls from.
        withContext(Dispatchers.Main) {
            setHeadView(headType)
        }
    }

    override suspend fun setTerminalAutocomplete(
        getData: suspend (String, String) -> List<SelectValue>,
        call: suspend (Any) -> Unit
    ) {
        // Terminal suggestions depend on the port field. The query lambda reads the port on every
        // lookup instead of using a value captured once.
        ViewHelper.bindAutocomplete(binding.terminal, {
            // Uppercased with the default locale, so typing "shanghai" queries as "SHANGHAI".
            val portName = binding.port.text.toString().uppercase(Locale.getDefault())
            // With no port entered, a toast is shown and an empty list is returned, so getData is
            // never called.
            if (portName.isBlank()) {
                ToastUtil.showToast("请先输入港口名称")
                arrayListOf()
            } else {
                getData(portName, it)
            }
        }, call)
    }

    override suspend fun setPortAutocomplete(
        getData: suspend (String) -> List<SelectValue>,
        call: suspend (Any) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            ViewHelper.bindAutocomplete(binding.port, getData, call)
        }
    }

    override suspend fun setVesselAutocomplete(
        getData: suspend (String) -> List<SelectValue>,
        call: suspend (Any) -> Unit
    ) {
        ViewHelper.bindAutocomplete(binding.vessel, getData, call)
    }

    override suspend fun setView(task: Task, adapter: TaskTypeSpinnerAdapter) {
        //模式分为详情+更新、及新建
        if (task.taskId != null && task.taskId!! >= 0) {
            // A non-null taskId of zero or more counts as an existing task, and its stored values
            // are loaded. A null or negative id takes the new-task branch below.
            binding.ets.text = AppUtils.formatTime(task.expectStartTimeStamp)
            binding.etf.text = AppUtils.formatTime(task.expectEndTimeStamp)
            binding.vessel.setText(task.vesselName ?: "")
            binding.voyage.setText(task.voyage ?: "")
            binding.port.setText(task.portName ?: "")
            binding.terminal.setText(task.terminalName ?: "")
            binding.consignor.setText(task.customer ?: "")
            binding.taskName.setText(task.taskName ?: "")
            binding.description.setText(task.description ?: "")

            // The type of an existing task is locked. Only new tasks can pick a type.
            binding.taskType.isEnabled = false

            // The vessel stays editable while the task is still CREATED, or when its type has no
            // vessel confirmation step. A null status compares unequal, so only the second test
            // applies.
            binding.vessel.isEnabled = task.status?.toInt() ==
                    TaskStatus.CREATED.status || !TaskType.getType(task.taskType).showVesselConfirm

        } else {
            // A new task starts its expected start time at the current moment.
            binding.ets.text =
                AppUtils.formatTime(System.currentTimeMillis())

            // default expected finish: one week from now
            binding.etf.text = AppUtils.formatTime(System.currentTimeMillis() + 604800000)

            binding.taskType.isEnabled = true
        }

        binding.addVessel.setOnClickListener {
            // Opens the vessel editor with an empty bundle under request code 6005.
            ActivityNavigator.startActivityForResult(
                this, Bundle(), VesselEditActivity::class.java, 6005)
        }

        binding.vesselInfo.setOnClickListener {
            // Passes the vessel name as typed, not an id.
            presenter.showVesselInfo(binding.vessel.text.toString())
        }

        binding.etf.setOnClickListener {
            // The chosen date replaces the field text. No check is made against the other date.
            ViewHelper.showDatePicker(this) {
                binding.etf.text = AppUtils.formatTime(it.time)
            }
        }

        binding.ets.setOnClickListener {
            ViewHelper.showDatePicker(this) {
                binding.ets.text = AppUtils.formatTime(it.time)
            }
        }
        //航次
        ViewHelper.setHintText(binding.voyage, R.string.hint_input_voyage, 14)
        //货主代理
        ViewHelper.setHintText(binding.consignor, R.string.hint_input_consignor, 14)

        // Applied after the hints above have been set.
        ViewHelper.applyInputStyle(binding.voyage)
        ViewHelper.applyInputStyle(binding.consignor)
        ViewHelper.applyInputStyle(binding.description)

        val spinner = binding.taskType

        spinner.adapter = adapter
        // The address section is shown in both the existing-task and new-task modes.
        binding.addressLayout.visibility = View.VISIBLE

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // MMS and CGI tasks use the start and finish labels, while LPS and VDS use the ebt
                // and edt labels. Any other type keeps whatever labels were last shown.
                when (adapter.getTypeAt(position)) {
                    TaskType.MMS,
                    TaskType.CGI-> {
                        binding.textEts.text = ResUtils.getString(R.string.word_ets)
                        binding.textEtf.text = ResUtils.getString(R.string.word_etf)
                    }
                    TaskType.LPS,
                    TaskType.VDS -> {
                        binding.textEts.text = ResUtils.getString(R.string.word_ebt)
                        binding.textEtf.text = ResUtils.getString(R.string.word_edt)
                    }
                    else -> {}
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
    }

    override fun getPresenter(): LifecycleView = presenter


    /**
     * A fixed title, not taken from resources.
     */
    override fun getViewTitle(): String = "任务-任务详情"

    override fun toPackList(task: Task) {
        TaskUtil.openPackList(this, task)
    }

    override fun showVessel(vesselId: Long) {
        TaskNavigator.openVesselStructure(this, vesselId)
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    override fun setShowMore(visible: Int) {
        binding.moreInfo.visibility = visible
    }

    /**
     * titleRes becomes the dialog body, while the title is always the vessel-check string. Only
     * the OK button calls back, and it always passes true.
     */
    override suspend fun showTip(titleRes: Int, callback: (Boolean) -> Unit) {
        withContext(Dispatchers.Main) {
            val dialog = TipDialog(this@TaskInfoActivity)

            dialog.titleVisible(true)
            dialog.contentVisible(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.content(ResUtils.getString(titleRes))
            dialog.title(ResUtils.getString(R.string.tip_lps_check_vessel))
            dialog.positiveText(ResUtils.getString(R.string.ok))
            dialog.negativeText(ResUtils.getString(R.string.show_vessel_info))

            dialog.negativeListener {
                // Shows vessel info for the typed vessel name. Whether the dialog closes is left
                // to TipDialog.
                presenter.showVesselInfo(binding.vessel.text.toString())
            }

            dialog.positiveListener {
                // The dialog is dismissed first, which fires the dismiss listener below, and then
                // the callback runs in a launch2 block.
                it.dismiss()
                this@TaskInfoActivity.launch2 {
                    callback(true)
                }
            }

            dialog.setOnDismissListener {
                // This undoes the click lock set in complete(), so the user can submit again after
                // any kind of dismissal.
                binding.complete.isClickable = true
            }

            dialog.show()
        }
    }

    override fun setTaskTypeSelected(index: Int) {
        binding.taskType.setSelection(index)
    }

    fun complete(view: View) {
        // Locks the button so that a second tap cannot start another save while saveTask is
        // running.
        binding.complete.isClickable = false
        launch2 {
            // The spinner position is sent as an index, and the dates are sent as their formatted
            // display text.
            presenter.saveTask(
                binding.taskType.selectedItemPosition,
                binding.taskName.text.toString(),
                binding.vessel.text.toString(),
                binding.voyage.text.toString(),
                binding.port.text.toString(),
                binding.terminal.text.toString(),
                binding.consignor.text.toString(),
                binding.ets.text.toString(),
                binding.etf.text.toString(),
                binding.description.text.toString()
            )

            // Unlocks the button once saveTask returns.
            binding.complete.isClickable = true
        }
    }

}
