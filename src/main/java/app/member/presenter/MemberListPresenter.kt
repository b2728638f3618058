/*
 * Lists a task's members and lets the user open, search for or delete them. restoreState runs on
 * the main dispatcher. It loads the task whose id is in the bundle, or closes the screen if none
 * is found. It then wires the adapter's delete and click callbacks, hands the adapter to the view
 * and loads. resumeInternal stays idle until task is set, then syncs and shows the members, and
 * delMember reuses it to refresh.
 */
package app.member.presenter

import android.os.Bundle
import app.report.task.listener.ValueCallback
import app.task.member.ui.TaskMemberView
import app.ui.adapter2.MemberListAdapter
import app.util.AlertUtil
import app.common.util.ResUtils
import app.member.presenter.view.SearchView
import app.network.Net
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberListPresenter constructor(iView: TaskMemberView) : ActivityPresenter<TaskMemberView>(iView), SearchView {

    val view = iView
    val memberLoader = MemberListAdapter()
    /**
     * Assigned only in restoreState; resumeInternal checks it before use, while searchMember and
     * the adapter callbacks read it directly.
     */
    lateinit var task: Task

    override fun searchMember() {
        view.goMemberSearch(task)
    }

    override suspend fun restoreState(bundle: Bundle?) {
        withContext(Dispatchers.Main) {
            // A null bundle or absent key gives -1L; when getTask2 returns null the view finishes
            // and the rest of the block is skipped.
            val taskId = bundle?.getLong("Task_Id") ?: -1L
            task = model.getTask2(taskId) ?: run {
                view.finish()
                return@withContext
            }

            memberLoader.also {
                it.onDelClickListener = object : ValueCallback<Member> {
                    override fun call(value: Member) {
                        delMember(value)
                    }
                }

                it.onItemClickListener = object : ValueCallback<Member> {
                    override fun call(value: Member) {
                        view.showMember(value, task)
                    }
                }
            }

            view.initList(memberLoader)
            // The start may have come before the task was read; the list loads now.
            resumeInternal()
        }
    }

    override fun resumeInternal() {
        // Skips loading until restoreState has set task.
        if (!::task.isInitialized) return
        view.uiLaunch(Dispatchers.Main) {
            // The task's members are synced from the server before they are read from the store.
            model.syncMember(task)
            model.getTaskMembers(task).also {
                memberLoader.setData(it)
            }
        }
    }

    private fun delMember(value: Member) {
        // Only members with a phone number can be removed
        if (value.phone.isNullOrEmpty())
            return

        // The prompt joins tip_del_member_1, the member's name and tip_del_member_2; the work
        // below runs only if the user confirms.
        AlertUtil.showConfirmDialog(view.activity, ResUtils.getString(R.string.tip_del_member_1) + value.name + ResUtils.getString(R.string.tip_del_member_2)) {
            if (it) {
                view.uiLaunch(Dispatchers.Main) {
                    val dialog = AlertUtil.showLoadingDialog(view.activity)
                    val jsonRoot = model.buildMemberPayload(value)
                    // Success is announced only when Net.isSuccess accepts the reply; the list
                    // reloads and the loading dialog closes either way.
                    if (Net.isSuccess(jsonRoot)) {
                        val s = ResUtils.getString(R.string.success)
                        AlertUtil.showSuccessMessage(s)
                    }

                    resumeInternal()
                    dialog.dismiss()
                }
            }
        }
    }
}
