/*
 * A base screen for task pages that carries one task id, taken from the "Task_Id" extra of the
 * launching intent. The same id goes into every bundle it passes on when starting another
 * activity. While the screen is started, it attaches the shared floating view. When the id is
 * positive, a tap on that view loads the task. The tap then opens the task's group chat, or, if
 * the task has no group, submits the task and offers a member selection. onCreate must set the id
 * before onStart reads it, and onStop detaches what onStart attached.
 */
package com.mj.app.galrotor.common.view

import android.app.Activity
import android.os.Bundle
import androidx.annotation.CallSuper
import app.common.util.FastClickUtil
import app.common.util.ReportLog
import app.common.util.ResUtils
import app.chat.nav.ImNavigation
import app.floating.FloatingCallback
import app.floating.FloatingView
import app.member.presenter.view.ModelView
import app.galrotor.model.PackListRepository
import app.task.alert.ImAlertHelper
import app.ui.base.ActivityNavigator
import app.util.AlertUtil
import app.util.PageRouter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.floatingview.FloatingMagnetView

abstract class TaskBaseActivity : BaseActivity(), ActivityNavigator {

    /**
     * A value of -1 means no task, and onStart wires the floating click only for ids above zero.
     */
    var baseTaskId = -1L

    abstract override fun getPresenter(): ModelView

    abstract override fun getViewTitle(): String

    override fun getActivity(): TaskBaseActivity {
        return this
    }

    override fun getTaskType(): Int {
        return TaskType.LAST.type
    }

    override fun <T : Activity> goActivity(bundle: Bundle, clazz: Class<T>) {
        // Stamping the id means a next screen that extends this class reads it back in onCreate,
        // so the task follows along a chain of screens.
        bundle.putLong("Task_Id", baseTaskId)
        PageRouter.startActivity2(this, bundle, clazz)
    }

    override fun <T : Activity> goActivityForResult(
        bundle: Bundle,
        clazz: Class<T>,
        requestCode: Int
    ) {
        bundle.putLong("Task_Id", baseTaskId)
        PageRouter.startActivityForResult(this, bundle, clazz, requestCode)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so extras without "Task_Id" give 0 and only
        // null extras give -1; both skip the floating click.
        baseTaskId = intent.extras?.getLong("Task_Id") ?: -1L
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Attached on every start and detached in onStop, so the floating view follows whichever
        // task screen is in front.
        FloatingView.get().attach(this)

        if (baseTaskId > 0) {
            FloatingView.get().shouldRemove()
            FloatingView.get().listener(object : FloatingCallback {
                override fun onClick(view: FloatingMagnetView?) {
                    // Ignore repeated taps on the floating view
                    if (FastClickUtil.isFastClick("FloatingView")) {
                        ReportLog.logMessage("重复点击：重复点击了")
                        return
                    }
                    launch2 {
                        val loadingDialog = AlertUtil.showLoading(this@TaskBaseActivity)
                        val model = getPresenter().getModel()
                        val task = model.getTask2(baseTaskId)
                        // The loading dialog is dismissed before the message, or it would stay on
                        // screen over an early return.
                        if (task == null) {
                            loadingDialog.dismiss()
                            AlertUtil.showMessage(ResUtils.getString(R.string.tip_not_find_task))
                            return@launch2
                        }
                        // Fetch the group id when the task does not carry one yet
                        if (task.taskGroupId.isNullOrBlank()) {
                            task.taskGroupId = model.fetchTaskCode(task)
                        }
                        // With a group id, whether present or just fetched, the loading dialog is
                        // dismissed and the chat opens, and the task is not submitted.
                        if (task.taskGroupId.isNotEmpty()) {
                            loadingDialog.dismiss()
                            ImNavigation.goChat(this@TaskBaseActivity, task.taskGroupId)
                            return@launch2
                        }

                        // Without a group, the task is submitted, members are loaded by the task's
                        // id and type, and the user picks from that list.
                        model.submitTask(task)
                        loadingDialog.dismiss()

                        val memberList = PackListRepository.MemberLoader.load(
                            model,
                            task.taskId,
                            task.taskType
                        )
                        val resultList = memberList

                        ImAlertHelper.selectIm(this@TaskBaseActivity, task, resultList)
                    }
                }
            })
        }
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        FloatingView.get().detach(this)
    }

}
