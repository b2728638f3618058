/*
 * Routes task screens by picking an activity class from a task's type code, packing the task,
 * pack-list or detail ids into a Bundle and starting it through the navigator, so the
 * type-to-screen mapping lives in one place. openTaskMain gates entry: an unbound task goes
 * through showTaskCompanyBind and taskCompanyBind, which re-enter openTaskMain once binding
 * succeeds, and a task not yet started goes to showTaskConfirmDialog. The object keeps no state of
 * its own; page cache entries live in app preferences under a title-and-id key. Small helpers
 * cover edit permission, tag indexes, data status, the shift label and rounding.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.cgi.activity.CgiDetailEditActivity
import com.mj.app.galrotor.cgi.activity.CgiDetailGroupListActivity
import com.mj.app.galrotor.cgi.activity.CgiDetailShowActivity
import com.mj.app.galrotor.cgi.activity.CgiPackListActivity
import com.mj.app.galrotor.common.bean.Enterprise
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.message.DefaultMessage
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.bean.task.isCreated
import com.mj.app.galrotor.common.member.MemberEditActivity
import com.mj.app.galrotor.common.member.MemberListActivity
import com.mj.app.galrotor.common.member.MemberSearchActivity
import com.mj.app.galrotor.common.member.MemberShowActivity
import com.mj.app.galrotor.common.task.detail.BasicDetailShowActivity
import com.mj.app.galrotor.common.task.detail.detailList.CommonDetailGroupInfoActivity
import com.mj.app.galrotor.common.task.packagelist.PackageListInfoActivity
import com.mj.app.galrotor.lps.view.LpsDetailEditActivity
import com.mj.app.galrotor.lps.view.LpsDetailShowActivity
import com.mj.app.galrotor.lps.view.LpsMainActivity
import com.mj.app.galrotor.lps.view.LpsPackListActivity
import com.mj.app.galrotor.mms.activity.MmsDetailEditActivity
import com.mj.app.galrotor.mms.activity.MmsDetailListActivity
import com.mj.app.galrotor.mms.activity.MmsDetailShowActivity
import com.mj.app.galrotor.mms.activity.MmsPackListActivity
import com.mj.app.galrotor.mms.activity.ReportCheckActivity
import com.mj.app.galrotor.vds.view.VdsMainActivity
import com.mj.app.galrotor.vds.view.VdsPackageListActivity
import app.ui.adapter2.DividerItemDecoration as ListDividerDecoration
import app.ui.adapter2.TaskCompanyBindAdapter
import app.databinding.TaskDialogCompanyBinding as TaskDialogBindCompanyBinding
import app.common.util.ResUtils
import app.cache.sync.DataStatus
import app.request.store.RequestRepository
import app.report.UserMode
import app.network.TaskNet
import app.mars.search.TaskBaseModeImp
import app.galrotor.helper.webtask.TaskNavigator
import app.report.util.prefs.PrefsHelper
import app.util.PageRouter as ActivityNavigator
import app.report.util.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TaskUtil {

    /** The object itself, for callers that write TaskUtil.instance. */
    val instance = this

    // 打开任务主页面
    fun openTaskMain(act: ComponentActivity, task: Task, bundle: Bundle = Bundle()) {
        // A companyBind of 0 sends the user through binding inside act's lifecycleScope, so the
        // flow is cancelled if act is destroyed; the retry calls openTaskMain without bundle, so
        // extras the caller put in bundle are not passed on that path.
        if (task.companyBind == 0) {
            // 业务公司绑定
            act.lifecycleScope.launch {
                showTaskCompanyBind(act, task) {
                    // Setting the flag before re-entering makes the second call take the else
                    // branch instead of opening the binding dialog again.
                    task.companyBind = 1
                    openTaskMain(act, task)
                }
            }
        } else {
            bundle.putLong("Task_Id", task.id)
            // A plAuthority of 3 or a finished status goes straight to the report; only other
            // tasks are checked for having been started.
            if (task.plAuthority != 3 && task.status != Task.Status.FINISH.status) {
                // A task still in the created state gets the confirm dialog, so only started tasks
                // reach the type switch below.
                if (task.status.isCreated()) {
                    // 任务未领取并未完成前,需要执行签收
                    showTaskConfirmDialog(act, task)
                } else {
                    // An unknown type code shows a toast and returns without starting anything;
                    // MMS and CGI open their pack lists here, while LPS and VDS open their main
                    // screens.
                    val cls: Class<out Activity> = when (task.taskType) {
                        TaskType.MMS.type -> MmsPackListActivity::class.java
                        TaskType.LPS.type -> LpsMainActivity::class.java
                        TaskType.CGI.type -> CgiPackListActivity::class.java
                        TaskType.VDS.type -> VdsMainActivity::class.java
                        else -> {
                            AlertUtil.showToast("不支持该任务类型")
                            return
                        }
                    }
                    // Task_Id here is the raw task.id, whereas the detail routes below store an id
                    // combined with the type by AppUtils.makeTaskId.
                    ActivityNavigator.startActivity2(
                        act, bundle, cls
                    )
                }
            } else {
                // 全面地报告界面
                TaskNavigator.openReport(act, task)
            }
        }
    }

    // 打开我的权限分配列表
    fun openPackList(act: Activity, task: Task, bundle: Bundle = Bundle()) {
        // Like openTaskMain this stores the raw task.id, not the makeTaskId form.
        bundle.putLong("Task_Id", task.id)
        val cls: Class<out Activity> = when (task.taskType) {
            TaskType.MMS.type -> MmsPackListActivity::class.java
            TaskType.LPS.type -> LpsPackListActivity::class.java
            TaskType.CGI.type -> CgiPackListActivity::class.java
            TaskType.VDS.type -> VdsPackageListActivity::class.java
            else -> {
                AlertUtil.showToast("不支持该任务类型")
                return
            }
        }

        // Request code 10002 is also used by openDetailGroup, so a result handler cannot tell
        // these two screens apart by code alone.
        ActivityNavigator.startActivityForResult(
            act, bundle, cls, 10002
        )
    }

    // 打开任务权限分配列表
    fun openPackageList(act: Activity, plTask: Task) {
        // Only a taskAuthority above 1 opens the list; otherwise the no-permission toast is shown
        // and nothing starts.
        if (!checkTaskAuthority(plTask)) {
            return
        }

        // Passes plTask.taskId rather than id, and a limit of 1 that is stored under the "type"
        // key.
        openPackageListInfo(act, plTask.taskId, plTask.taskType, 1)
    }

    // 打开领取分类的列表
    fun openPackageListInfo(
        act: Activity, taskId: Long, taskType: Int, limit: Int, bundle: Bundle = bundleOf()
    ) {
        // The receiver gets the id combined with the type, so the same taskId under two types
        // yields different keys.
        bundle.putLong("Task_Id", AppUtils.makeTaskId(taskId, taskType))
        bundle.putInt("type", limit)
        ActivityNavigator.startActivityForResult(
            act, bundle, PackageListInfoActivity::class.java, 10001
        )
    }

    // 打开组列表
    fun openDetailGroup(act: Activity, taskId: Long, plId: Long, taskType: Int, signature:String="") {
        // signature defaults to empty, so JUMP_SIGNATURE_KEY is always present in the bundle.
        ActivityNavigator.startActivityForResult(act, Bundle().also {
            it.putLong("PackList_Id", AppUtils.makeTaskId(plId, taskType))
            it.putLong("Task_Id", AppUtils.makeTaskId(taskId, taskType))
            it.putString("JUMP_SIGNATURE_KEY", signature)
        }, when (taskType) {
            // Only MMS and CGI have their own group screens; every other type, LPS and VDS
            // included, uses the common group screen.
            TaskType.MMS.type -> MmsDetailListActivity::class.java
            TaskType.CGI.type -> CgiDetailGroupListActivity::class.java
            else -> CommonDetailGroupInfoActivity::class.java
        }, 10002)
    }

    // 打开组列表
    fun openPackListDetail(act: Activity, pl: TaskPackList) = openDetailGroup(
        act, pl.taskId, pl.plId, pl.taskType
    )

    // 打开明细编辑界面
    fun openDetailEdit(
        act: ComponentActivity, task: Task, data: TaskPackListDetail, isGroup: Boolean = false
    ) {
        // A task that has not started shows the confirm dialog with isMyTask false and opens no
        // editor; the user has to come back after confirming.
        if (!ensureTaskStarted(act, task, false)) return
        val bundle = Bundle()
        bundle.putLong("PackList_Detail_Id", data.id)
        bundle.putLong("Task_Id", AppUtils.makeTaskId(data.taskId, data.taskType))
        bundle.putBoolean("JUMP_IS_GROUP", isGroup)
        // The screen is chosen from data.taskType, not task.taskType.
        ActivityNavigator.startActivityForResult(act, bundle, when (data.taskType) {
            TaskType.MMS.type -> MmsDetailEditActivity::class.java
            TaskType.LPS.type -> LpsDetailEditActivity::class.java
            TaskType.CGI.type -> CgiDetailEditActivity::class.java
            else -> BasicDetailShowActivity::class.java // 通用界面
        }, 10004)
    }

    // 明细详情
    fun openDetailShow(act: Activity, data: TaskPackListDetail) {
        val bundle = Bundle()
        bundle.putLong("PackList_Detail_Id", data.id)
        bundle.putLong("Task_Id", AppUtils.makeTaskId(data.taskId, data.taskType))
        ActivityNavigator.startActivityForResult(act, bundle, when (data.taskType) {
            TaskType.MMS.type -> MmsDetailShowActivity::class.java
            TaskType.LPS.type -> LpsDetailShowActivity::class.java
            TaskType.CGI.type -> CgiDetailShowActivity::class.java
            else -> BasicDetailShowActivity::class.java // 通用界面
        }, 10004)
    }

    // 可编辑时打开明细编辑界面，否则打开明细详情
    fun openDetail(
        act: ComponentActivity, task: Task, data: TaskPackListDetail, isGroup: Boolean = false
    ) {
        // canEditDetail checks only authority and approval; the edit path still needs a started
        // task, so an editable detail on an unstarted task leads to the confirm dialog rather than
        // the show screen.
        if (canEditDetail(task, data)) openDetailEdit(act, task, data, isGroup)
        else openDetailShow(act, data)
    }

    // 打开报告检查界面
    fun openReportCheck(act: Activity, packList: TaskPackList) {
        val b = Bundle()
        b.putLong("PackList_Id", packList.id)
        b.putLong("Task_Id", AppUtils.makeTaskId(packList.taskId, packList.taskType))
        ActivityNavigator.startActivityForResult(
            act, b, ReportCheckActivity::class.java
        )
    }

    // 打开成员编辑界面
    fun openMemberEdit(act: Activity, m: Member, task: Task, bundle: Bundle = Bundle()) {
        // The member travels as a JSON string under "member", so the receiving screen must parse
        // the format AppUtils.toJson writes.
        bundle.putString("member", AppUtils.toJson(m))
        bundle.putLong("Task_Id", task.id)
        ActivityNavigator.startActivityForResult(
            act, bundle, MemberEditActivity::class.java
        )
    }

    // 打开成员列表界面
    fun openMemberList(act: Activity, taskId: Long, bundle: Bundle = Bundle()) {
        bundle.putLong("Task_Id", taskId)
        ActivityNavigator.startActivityForResult(
            act, bundle, MemberListActivity::class.java
        )
    }

    // 打开成员搜索
    fun openMemberSearch(act: Activity, task: Task, bundle: Bundle = Bundle()) {
        bundle.putLong("Task_Id", task.id)
        ActivityNavigator.startActivityForResult(
            act, bundle, MemberSearchActivity::class.java
        )
    }

    // 打开成员详情界面
    fun openMemberShow(act: Activity, m: Member, bundle: Bundle = Bundle()) {
        // apply writes "member" into the caller's bundle as well, since the same object is passed
        // on.
        ActivityNavigator.startActivityForResult(
            act, bundle.apply { putString("member", AppUtils.toJson(m)) },
            MemberShowActivity::class.java
        )
    }

    // 保存页面缓存
    fun savePageCache(taskId: Long, title: String, data: JSONObject) {
        // Key is title, dash, task id: title "plan" with taskId 42 gives "plan-42", and
        // getCachedPage must build the identical string to read it back.
        val key = "$title-$taskId"
        PrefsHelper.AppPrefs.putJson(key, data)
        // "$$key" prints a literal dollar sign followed by the key.
        println("页面缓存：保存数据$$key:$data")
    }

    // 获取缓存
    fun getCachedPage(taskId: Long, title: String) = PrefsHelper.AppPrefs.getJson("$title-$taskId")

    // 是否可以编辑明细
    fun canEditDetail(task: Task, detail: TaskPackListDetail): Boolean {
        // Editable only when plAuthority is not 3 and approve is below 1: approve 0 can edit,
        // approve 1 or more is read-only.
        return task.plAuthority != 3 && detail.approve < 1
    }


    // 解析标签
    fun parseTagIndexes(data: String, tags: List<String>): Set<Int> {
        // Each '#'-separated token maps to its position in tags, or -1 when absent: tags [a, b, c]
        // with data "b#x" gives {1, -1}; repeated tokens collapse in the set, and empty data
        // yields the index of "" (normally -1).
        return data.split("#").map {
            tags.indexOf(it)
        }.toSet()
    }


    fun getDataStatus(id: Int, path: String): Int {
        // The result stays CREATE only when the incoming code is CREATE and no request for path is
        // still pending; any other combination, including any non-CREATE code, becomes UPDATE.
        return if (id == DataStatus.DATA_STATUS_CREATE.code && !RequestRepository.hasPendingPath(
                path
            )
        ) {
            DataStatus.DATA_STATUS_CREATE.code
        } else {
            DataStatus.DATA_STATUS_UPDATE.code
        }
    }

    // 任务检查
    fun checkTaskAuthority(task: Task): Boolean {
        return if (task.taskAuthority > 1) {
            true
        } else {
            val value = ResUtils.getString(R.string.no_permission)
            AlertUtil.showToast(value)
            false
        }
    }

    /**
     * 检查任务是否已经开始
     */
    fun ensureTaskStarted(
        act: ComponentActivity, task: Task, isMyTask: Boolean
    ): Boolean {
        // A null status also counts as not started, because a null safe call compared with !=
        // false is true; only a status whose isCreated is false passes.
        return if (task.status?.isCreated() != false) {
            showTaskConfirmDialog(act, task, isMyTask)
            false
        } else {
            true
        }
    }

    // 获取当前班次的描述信息
    fun currentShiftLabel(): String {
        // 获取当前小时：0-23
        val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours 0-5 and 22-23 map to night, 6-13 to morning, 14-21 to afternoon; e.g. 14:30 gives
        // afternoon. The else branch is never reached because HOUR_OF_DAY is 0-23.
        val shiftRes = when (hourOfDay) {
            in 0..5 -> R.string.night_shift
            in 6..13 -> R.string.morning_shift
            in 14..21 -> R.string.afternoon_shift
            in 22..23 -> R.string.night_shift
            else -> R.string.morning_shift
        }
        // The date is the current calendar day, so a night shift after midnight carries the new
        // day's date; the hour and the date are read from the clock in two separate calls.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) + " " + ResUtils.getString(
            shiftRes
        )
    }

    fun buildDetailKey(detail: TaskPackListDetail): String {
        // shippingMarkGroup wins when non-empty; otherwise the single shippingMark is used.
        val groupId = if (detail.shippingMarkGroup.isEmpty()) detail.shippingMark
        else detail.shippingMarkGroup
        // No separator between type and group: taskId 5, plId 7, type 2, group "A" give "5,7,2A".
        return "${detail.taskId},${detail.plId},${detail.taskType}$groupId"
    }

    fun roundValue(value: Double) = AppUtils.roundDouble(BigDecimal(value).toDouble())

    // 计算百分比，保留两位小数
    fun percentValue(current: Double, total: Double) = if (total == 0.0) 0.0
    else AppUtils.roundDouble(current * 100 / total, 2)

    /**
     * Each double converts to its exact binary value before subtracting, so 0.3 minus 0.1 still
     * comes out as 0.19999999999999998 before roundDouble trims it.
     */
    fun subtractValues(left: Double, right: Double) =
        AppUtils.roundDouble(BigDecimal(left).subtract(BigDecimal(right)).toDouble())

    fun showTaskConfirmDialog(
        act: ComponentActivity, task: Task, isMyTask: Boolean = true
    ) {
        // Runs on the main dispatcher in act's lifecycleScope, so the dialog is not shown once act
        // is destroyed.
        act.lifecycleScope.launch(Dispatchers.Main) {
            var tipMsg = ""
            var buttonRes = R.string.confirm_and_start_task
            // Only LPS and VDS set a tip and the vessel-info button; other types keep an empty tip
            // and the start-task button.
            when (task.taskType) {
                TaskType.LPS.type -> {
                    tipMsg = ResUtils.getString(R.string.tip_lps_vessel_change)
                    buttonRes = R.string.check_vessel_info
                }
                TaskType.VDS.type -> {
                    tipMsg = ResUtils.getString(R.string.tip_vds_vessel_change)
                    buttonRes = R.string.check_vessel_info
                }
            }

            // The dialog message is the same resource for every task type.
            val msg = ResUtils.getString(R.string.tip_lps_check_vessel)
            AlertUtil.showAlertDialogDefault(
                act, msg, tipMsg, buttonRes
            ) { res ->
                when (res) {
                    // 去确认
                    AlertUtil.DialogResult.SUCCESS -> {
                        // SUCCESS opens vessel confirmation with isMyTask, FAIL opens the report
                        // instead, and any other result does nothing.
                        ActivityNavigator.openConfirmVessel(act, task, isMyTask)
                    }

                    // 延后确认
                    AlertUtil.DialogResult.FAIL -> {
                        TaskNavigator.openReport(act, task)
                    }

                    else -> {}
                }
            }
        }

    }


    // 任务公司绑定
    suspend fun showTaskCompanyBind(
        act: ComponentActivity, task: Task, onFinished: () -> Unit
    ) = withContext(Dispatchers.Main) {
        // The loading dialog stays up while the enterprise list is fetched and is dismissed on
        // both branches.
        val dialog = AlertUtil.showLoadingDialog(act)
        val enterpriseList = UserMode().getEnterpriseList()
        if (enterpriseList.isNotEmpty()) {
            dialog.dismiss()
            val dialogBinding = TaskDialogBindCompanyBinding.inflate(LayoutInflater.from(act))
            dialogBinding.list.layoutManager = LinearLayoutManager(act)
            val divider = ListDividerDecoration(act, 1, 3, ResUtils.getColor(R.color.black_background))
            dialogBinding.list.addItemDecoration(divider)
            dialogBinding.list.itemAnimator = DefaultItemAnimator()
            val adapter = TaskCompanyBindAdapter()
            adapter.setData(enterpriseList)
            dialogBinding.list.adapter = adapter
            val selectionDialog = AlertDialog.Builder(act).setView(dialogBinding.root).create()
            // A tap closes the picker and binds in act's scope; onFinished runs only if
            // taskCompanyBind returns true, and after a failure the picker stays closed with
            // nothing to retry.
            adapter.setOnItemClickListener { _, pos ->
                selectionDialog.dismiss()
                act.lifecycleScope.launch {
                    if (taskCompanyBind(task, adapter.getEnterprise(pos))) onFinished()
                }
            }
            selectionDialog.show()
        } else {
            // With no enterprises, the task is bound to an enterprise with id 0 without showing
            // any picker.
            val enterprise = Enterprise(0L, "个人", true, "")
            val isBinding = taskCompanyBind(task, enterprise)
            dialog.dismiss()
            if (isBinding) onFinished()
        }
    }

    suspend fun taskCompanyBind(task: Task, enterprise: Enterprise): Boolean {
        val taskMode = TaskBaseModeImp()
        // The bind request carries taskId, the enterprise id and the type code.
        val result = TaskNet().userCompanyBind(task.taskId, enterprise.id, task.taskType)
        // A failed request returns false with no toast and no refresh event.
        if (!isSuccess(result)) return false
        // A missing or zero "data" marks the task bound and refreshes it; any other value saves
        // the task and shows a tip naming the chosen enterprise.
        val res = if (result?.optInt("data") ?: 0 == 0) {
            // 绑定成功
            task.companyBind = 1
            taskMode.refreshTask(task)
            ResUtils.getString(R.string.success)
        } else {
            taskMode.saveTask(task)
            "${ResUtils.getString(R.string.tip_please_switch_body_look_task)}:${enterprise.name}"
        }
        AlertUtil.showToast(res)
        // The refresh event is posted after both outcomes of a successful request.
        MarsEventBus.post(DefaultMessage(DefaultMessage.Action.Refresh, true))
        // Only a missing or zero "data" returns true, so the caller's onFinished does not run when
        // "data" is nonzero.
        return result?.optInt("data") ?: 0 == 0
    }

}
