/*
 * Backs a task create/edit form. onCreate loads the task named by the bundle's id, or starts a
 * blank one, then fills the view and wires the vessel, port and terminal autocompletes. onStart
 * refills the vessel list that the vessel search filters in memory. saveTask checks the inputs,
 * copies them into curTask, may ask for confirmation, and then hands off to commit, which creates
 * or updates the task on the main thread and closes the screen. curTask and curVesSelectValue are
 * shared by all of these, so onCreate must run before saveTask or showVesselInfo.
 */
package app.galrotor.taskinfo.presenter

import android.content.Intent
import android.os.Bundle
import com.mj.app.galrotor.R
import app.ui.adapter2.TaskTypeSpinnerAdapter
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.TaskStatus
import com.mj.app.galrotor.common.bean.task.TaskType
import app.mars.search.TaskBaseModeImp
import app.mars.search.TaskRepository
import com.mj.app.galrotor.common.presenter.BasePresenter
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the form's state between lifecycle callbacks and the save, and talks to the screen only
 * through iView.
 */
class TaskInfoPresenter(private val iView: TaskFormView) : BasePresenter(iView) {

    /**
     * Filled in onStart and searched in memory by the vessel autocomplete, so it is empty until
     * onStart has run.
     */
    private val vesselOptions = mutableListOf<SelectValue>()
    private val armRepo: TaskRepository = TaskBaseModeImp()
    /**
     * Replaced by each autocomplete pick; its title is compared with the typed vessel text in
     * saveTask and showVesselInfo.
     */
    private var curVesSelectValue: SelectValue = SelectValue(1L, "", "", "")
    /**
     * The spinner adapter is built from this list, and onCreate uses the index of the task's type
     * in it as the selection.
     */
    private val taskTypes = listOf<TaskType>(TaskType.MMS, TaskType.LPS, TaskType.VDS, TaskType.CGI)
    private val taskTypeAdapter = TaskTypeSpinnerAdapter(taskTypes)
    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var curTask: Task



    override suspend fun onCreate(bundle: Bundle?) {

        // A null bundle gives -1 and a missing key gives Bundle's default of 0; neither is above
        // zero, so both open a blank task.
        val taskId = bundle?.getLong("Task_Id") ?: -1
        when {
            // An id that the repository can't find also falls back to a blank task, which then
            // behaves like a create.
            taskId > 0 -> curTask = armRepo.getTask2(taskId) ?: Task()
            else -> curTask = Task()
        }
        iView.setView(curTask, taskTypeAdapter)
        when {
            curTask.taskId < 0 -> iView.setHead(R.string.activity_title_create_task)
            else -> iView.setHead(R.string.activity_title_task_info)
        }
        iView.setShowMore(0)
        // A new task (type 0, not one of the four listed types) starts on the first type, so the
        // spinner always has a selection for saveTask to read.
        iView.setTaskTypeSelected(taskTypes.indexOf(TaskType.getType(curTask.taskType)).coerceAtLeast(0))
        // Starts the selection from the saved vessel, so an unchanged name still passes the match
        // check in complete(); a task without a vessel (a new one) starts from none (id 0, no name).
        curVesSelectValue = SelectValue(curTask.vesselId ?: 0L, curTask.vesselName.orEmpty(), curTask.vesselName.orEmpty(), "")
        // Vessel matching is a case-insensitive substring test on the title, so the key "ab"
        // matches the titles "CAB" and "Abc".
        iView.setVesselAutocomplete(
            search = { key ->
                vesselOptions.filter { item -> item.title.uppercase().contains(key.uppercase()) }
            },
            select = {
                curVesSelectValue = it as SelectValue
            }
        )

        // The port search asks the repository on each key; the pick is ignored because saveTask
        // reads the typed text.
        this.iView.setPortAutocomplete(
            search = { key -> armRepo.loadSelectValuesFor(key) },
            select = {}
        )

        // The terminal search passes both the port text and the terminal text to the repository.
        this.iView.setTerminalAutocomplete(
            search = { port, terminal -> armRepo.loadSelectValuesByKey(port, terminal) },
            select = {}
        )
    }

    override suspend fun onStart() {
        //所有的船只信息
        vesselOptions.clear()
        // The list is cleared first, so each return to the screen reloads it without duplicates.
        vesselOptions.addAll(armRepo.loadSelectValues())
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override suspend fun onResume2() {

    }

    override fun finish() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    suspend fun commit(task: Task) {


        // The progress dialog is shown and dismissed on the main thread around the suspending
        // repository call.
        withContext(Dispatchers.Main) {

            val progressDialog = AlertUtil.showProgressDialog(iView.getActivity())
        // A null or non-positive id creates the task and any other id updates it; for example, 0
        // creates and 12 updates.
        val result =  when {
                ((task.taskId ?: -1) <= 0) -> armRepo.saveTask2(task)
                else -> armRepo.refreshTask(task)
            }
            progressDialog.dismiss()
            // A null result only closes the dialog, with no toast, and the screen stays open.
            result?.let {

                AlertUtil.showToast(ResUtils.getString(R.string.success))

                // The id is read again after the save; only an id below zero opens the pack list
                // with the result before finishing.
                if ((task.taskId ?: -1) < 0) {
                    iView.toPackList(it)
                }
                iView.finish()
            }
        }
    }

    suspend fun saveTask(
        taskTypePostion: Int,
        taskNameInput: String,
        vesselNameInput: String,
        voyageInput: String,
        portNameInput: String,
        terminalNameInput: String,
        customerInput: String,
        startTimeInput: String,
        endTimeInput: String,
        descriptionInput: String,
    ) {


        withContext(Dispatchers.IO) {
            // The type is written to curTask before any check, so a rejected save still leaves the
            // new type on it.
            val taskType = taskTypeAdapter.getItem(taskTypePostion)
            curTask.taskType = taskType.type
            // The checks run in order (name, vessel, then port/terminal); the first one that fails
            // shows a tip and commits nothing.
            if (taskNameInput.isBlank()) {
                AlertUtil.showTip(iView.getActivity(), ResUtils.getString(R.string.tip_please_input_task_name)) {
                }
                return@withContext
            }

            if (!vesselNameInput.isBlank()) {
                // a typed vessel name must match the selected vessel
                if (curVesSelectValue.title != vesselNameInput) {
                    AlertUtil.showTip(iView.getActivity(), ResUtils.getString(R.string.tip_report_creating_ship_err)) {
                    }
                    return@withContext
                }
            } else {
                // a cleared vessel field saves the task without a vessel
                curVesSelectValue = SelectValue(0L, "", "", "")
            }

            // Port and terminal must both be filled or both be empty; a port with no terminal is
            // rejected.
            if ((!terminalNameInput.isBlank() && portNameInput.isBlank()) || (!portNameInput.isBlank() && terminalNameInput.isBlank())) {
                AlertUtil.showTip(iView.getActivity(), ResUtils.getString(R.string.tip_please_input_terminal_and_port_err)) {
                }
                return@withContext
            }

            curTask.voyage = voyageInput
            curTask.portName = portNameInput
            curTask.terminalName = terminalNameInput


            curTask.taskName = taskNameInput
            curTask.vesselName = curVesSelectValue.title
            curTask.vesselId = curVesSelectValue.key
            curTask.voyage = voyageInput
            curTask.customer = customerInput

            // The start text sets both the start and berth times, and the end text sets both the
            // end and departure times.
            curTask.expectStartTimeStamp = AppUtils.parseDate(startTimeInput).time
            curTask.expectBerthTimeStamp = AppUtils.parseDate(startTimeInput).time

            curTask.expectEndTimeStamp = AppUtils.parseDate(endTimeInput).time
            curTask.expectDepartureTimeStamp = AppUtils.parseDate(endTimeInput).time

            curTask.description = descriptionInput
            // -1 means that no confirmation is needed.
            var tipResId = -1
            // Only types with showVesselConfirm and a task still in CREATED status ask first; VDS
            // has its own text, and every other such type uses the LPS text.
            if (taskType.showVesselConfirm) {
                if (curTask.status == TaskStatus.CREATED.status) {
                    tipResId = when (taskType) {
                        TaskType.VDS -> R.string.tip_vds_vessel_change
                        else -> R.string.tip_lps_vessel_change
                    }
                }
            }


            when {
                // Declining the tip saves nothing, but curTask keeps the edited fields; confirming
                // starts commit through launch2.
                tipResId > 0 -> iView.showTip(tipResId) {
                    if (it) {
                        iView.launch2 {
                            commit(curTask)
                        }
                    }
                }

                else -> commit(curTask)
            }
        }
    }

    /**
     * Opens the selected vessel only when the typed name equals its title; otherwise it shows the
     * same error as saveTask.
     */
    fun showVesselInfo(vesselName: String) {
        iView.launch2 {
            when {
                vesselName.isNullOrBlank() || curVesSelectValue.title != vesselName -> AlertUtil.showToast(ResUtils.getString(R.string.tip_report_creating_ship_err))
                else -> iView.showVessel(curVesSelectValue.key)
            }
        }
    }
}
