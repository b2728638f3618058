/*
 * Loads a task by id, then either leaves for the task's report screen or shows its reports in a
 * list. For an MMS task, init sets up the RecyclerView and the adapter and starts the report
 * fetch. ReportCallback posts the result to the UI thread, where it replaces the adapter's list.
 * ActionClickListener turns row actions into a share link, a file download after a status check,
 * or navigation to the e-report. The task field is shared by all of these and must be set by init
 * before anything reads it.
 */
package app.report.task.controller

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Report
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import app.common.util.ResUtils
import app.galrotor.helper.webtask.TaskNavigator
import app.report.presenter.ReportPresenter
import app.report.presenter.WeChatHelper
import app.report.task.adapter.ReportAdapter
import app.report.task.listener.ItemClickListener
import app.report.task.listener.ValueCallback
import app.report.util.prefs.PrefsHelper
import app.util.AlertUtil
import java.net.URLEncoder

class ReportController(val activity: BaseActivity)
{
    /**
     * Lazy because it reads task: first use must come after init assigns task, or the lateinit
     * access throws.
     */
    private val adapter: ReportAdapter by lazy { ReportAdapter(mutableListOf(), task) }
    private val fileHelper = ReportPresenter()
    private lateinit var task: Task
    private val reportRepository = app.mars.search.TaskBaseModeImp()

    fun onDestroy()
    {
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration()
    {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State)
        {
            super.getItemOffsets(outRect, view, parent, state)
            // Replaces whatever super set, giving every item a 50 px bottom gap and no other
            // offsets.
            outRect.set(0, 0, 0, 50)
        }
    }

    class ReportCallback(private val controller: ReportController) : ValueCallback<List<Report>>
    {
        override fun call(data: List<Report>)
        {
            // The list swap and notify run on the main thread, whatever thread call arrives on.
            controller.activity.runOnUiThread(ReportUpdateTask(data))
        }

        inner class ReportUpdateTask(private val list: List<Report>) : Runnable
        {
            override fun run()
            {
                controller.adapter.reports = list
                // The list is replaced whole, so a full refresh is needed; no per-item diff is
                // made.
                controller.adapter.notifyDataSetChanged()
            }
        }
    }

     suspend fun init(recyclerView: RecyclerView, taskId: Long)
    {
        val task = reportRepository.getTask2(taskId)
        if (null == task)
            // A missing task closes the screen and leaves task unset, so nothing below may run.
            return this.activity.finish()
        else
            this.task = task
        if (this.task.taskType != TaskType.MMS.type)
        {
            // Any task that is not MMS closes this screen and opens its report through the
            // navigator instead.
            this.activity.finish()
            openTask()
            return
        }

        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ItemSpacingDecoration())
        recyclerView.layoutManager = LinearLayoutManager(this.activity)
        recyclerView.itemAnimator = DefaultItemAnimator()

        // The listener is attached before the fetch starts, so rows that arrive already have
        // working actions.
        adapter.setOnActionClickListen(ActionClickListener(this))


        fileHelper.fetchReports(this.task, ReportCallback(this))
    }

    class ActionClickListener(private val controller: ReportController) : ItemClickListener
    {
        override fun onItemClick(view: View, position: Int, action: Int)
        {
            val adapter = controller.adapter

            // Reads from the adapter's current list, so position must be the one the row was last
            // bound with.
            val report = adapter.reports[position]
            val host =
                PrefsHelper.AppPrefs.getJson("Mars_Config").optString("host")
            when (action)
            {
                adapter.shareAction ->
                {
                    // Every "part" in the report URL becomes "sharePart", e.g. "/r/part/7" gives
                    // "/r/sharePart/7"; the task's text fields are URL-encoded, while the ids are
                    // appended as they are.
                    WeChatHelper.shareToWx(
                        controller.activity,
                        host + report.url.replace("part", "sharePart") +
                                "?taskId=" + report.taskId +
                                "&vessel=" + controller.encodeQuery(controller.task.vesselName) +
                                "&voyage=" + controller.encodeQuery(controller.task.voyage) +
                                "&port=" + controller.encodeQuery(controller.task.portName) +
                                "&terminal=" + controller.encodeQuery(controller.task.terminalName) +
                                "&terminalId=" + controller.task.terminalId +
                                "&taskPlId=" + report.plId +
                                "&shipper=" + controller.encodeQuery(controller.task.customer),
                        0, controller.task.getTaskName(), ResUtils.getString(R.string.share_e_report))
                }
                adapter.updateAction ->
                {

                    // Update downloads the PDF path, while download below fetches report.path;
                    // both first pass the status check.
                    if (controller.checkStatus(report.status))
                        controller.fileHelper.downloadReport(controller.activity, report.pdfPath)
                }
                adapter.downloadAction ->
                {
                    if (controller.checkStatus(report.status))
                        controller.fileHelper.downloadReport(controller.activity, report.path)
                }
                adapter.ereportAction ->
                {
                    // Opens the e-report for this row's plId within the current task.
                    TaskNavigator.instance.openReport(controller.activity, controller.task, report.plId)
                }
            }
        }
    }

    /**
     * Form encoding in UTF-8: "Port Said" gives "Port+Said", and a null value is encoded as the
     * text "null".
     */
    private fun encodeQuery(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

    // Shows an alert and returns false while the report has failed or is still being generated
    private fun checkStatus(status: String): Boolean
    {
        // The match is exact and case-sensitive; any other status, including an empty one, passes.
        when (status)
        {
            "Failure" ->
            {
                AlertUtil.showAlert(activity, ResUtils.getString(R.string.no_data), null)
                return false
            }
            "OnGoing" ->
            {
                AlertUtil.showAlert(activity, ResUtils.getString(R.string.report_on_going), null)
                return false
            }
        }
        return true
    }

    fun openTask()
    {
        // Needs task to be set, which init does before it calls this.
        TaskNavigator.instance.openReport(activity, task)
    }
}
