/*
 * Screen where an MMS task's pack-list details are checked and a signed daily report is produced.
 * MmsReportCheckPresenter fills the RecyclerView through setAdapter and refreshes whenever the
 * swipe layout is observed. Tapping the empty view edits remarkStr. The remark stays in memory and
 * goes both into the bundle sign() passes to the signature screen and into the report request.
 * sign() must run first: it starts SignActivity with request code 3002, and onActivityResult
 * reacts only to that code. It then sends the signature file to TaskNet().createDailyReport and
 * opens the returned report.
 */
package com.mj.app.galrotor.mms.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.BaseListAdapter
import app.report.task.listener.ValueCallback
import app.member.presenter.view.ModelView
import app.view.util.ViewInflater
import app.base.shared.module.databinding.ActivityRuleCheckReportBinding
import app.mms.detail.presenter.MmsReportCheckPresenter
import app.galrotor.pack.view.PackAdapterView
import app.request.store.RequestRepository
import app.network.TaskNet
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.FileUtils
import app.util.PageRouter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity
import com.mj.app.galrotor.common.view.viewutils.SignActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import java.io.File

class ReportCheckActivity : TaskBaseActivity(), PackAdapterView {

    /**
     * Starts empty and is changed only by the remark dialog, so a report can be signed and sent
     * with no remark.
     */
    private var remarkStr = ""
    private lateinit var binding: ActivityRuleCheckReportBinding
    private val controller = MmsReportCheckPresenter(this)

    override fun getPresenter(): ModelView = controller

    override fun getTaskType(): Int = TaskType.MMS.type

    /**
     * The request code must stay equal to the one passed in sign(). Results with another code, a
     * non-OK result or no data intent are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Signature page started from sign() returns the signed file here
        if (requestCode == 3002 && resultCode == Activity.RESULT_OK && data != null) {
            launch(Dispatchers.Main)
            {
                delay(1000)
                val dialog = AlertUtil.createLoadingDialogAwaitDefault(this@ReportCheckActivity)
                // The task and pack-list ids for the report come from the pack list the controller
                // loads, not from the signature result.
                val packList = controller.loadPackList()
                val signFile = data.extras?.getString("signFile") ?: return@launch
                val dailyReport = TaskNet().createDailyReport(packList.taskId, packList.plId, remarkStr, File(signFile))
                dialog.dismiss()
                // An empty string from createDailyReport counts as failure and shows the fail
                // toast. Any other value is treated as the report path.
                if (dailyReport.isNotEmpty()) {
                    // The reader opens only if this resolves to an existing file, and the screen
                    // closes only after the reader opens. Otherwise the screen stays open without
                    // a message.
                    val file = FileUtils.getFileByPathWithProgress(this@ReportCheckActivity, dailyReport)
                    if (file != null && file.exists()) {
                        FileUtils.openReader(this@ReportCheckActivity, file.path, file.name)
                        finish()
                    }
                } else
                    AlertUtil.showToast(ResUtils.getString(R.string.fail))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rule_check_report)
        setHeadView(R.string.make_daily_report)
        // The remark dialog is prefilled with the current remark, and its callback replaces the
        // stored value.
        binding.emptyView.setOnClickListener {
            AlertUtil.showRemarkInput(this, remarkStr) { data -> remarkStr = data }
        }
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(BottomSpaceDecoration())
        // The callback refreshes the presenter, which reloads the data and supplies the adapter
        // through setAdapter.
        ViewInflater.observeExposure(binding.swipe) {
            controller.refresh()
        }
    }

    fun openFile(path: String, name: String) {
        FileUtils.openReader(this, path, name)
    }

    override fun setAdapter(adapter: BaseListAdapter<TaskPackListDetail>) {
        binding.list.adapter = adapter
    }

    fun sign(view: View) {
        // With no rows, the signature screen is never opened, so no report can be made for an
        // empty list.
        if (controller.isAdapterEmpty()) {
            AlertUtil.showMessage(this, ResUtils.getString(R.string.no_data), null)
        } else
            launch(Dispatchers.Main)
            {
                // Signing is blocked while details of this task still wait for upload
                val exists = RequestRepository.countByTask(controller.getTask().taskId, controller.getTask().taskType)
                // A single pending upload request for this task id and task type blocks signing.
                if (exists > 0L) {
                    AlertUtil.showMessage(this@ReportCheckActivity, ResUtils.getString(R.string.tip_detail_is_upload), null)
                    return@launch
                }

                val pl = controller.loadPackList()

                val bundle = Bundle()
                bundle.putLong("Task_Id", controller.getTask().taskId)
                bundle.putLong("PackList_Id", pl.plId)
                bundle.putString("remark", remarkStr)
                // The selected detail ids go to the signature screen as a JSON string built by the
                // controller.
                bundle.putString("list", controller.getPlDetailIdsJson())
                PageRouter.startActivityForResult(this@ReportCheckActivity, bundle, SignActivity::class.java, 3002)
            }
    }

    override fun getViewTitle(): String = "生成日报"

    fun isSign(): Boolean = true

    fun showPlInfo(packList: TaskPackList, plTask: Task) {}

    fun showMeasure(title: Int, type: Int, defaultDetail: TaskPackListDetail, callback: ValueCallback<List<Int>>) {}

    class BottomSpaceDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adds 30 pixels below every row and no offset on the other sides, so rows are spaced
            // without a divider.
            outRect.set(0, 0, 0, 30)
        }
    }
}
