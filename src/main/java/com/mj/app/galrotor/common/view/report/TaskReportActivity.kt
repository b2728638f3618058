/*
 * Shows a task's job report through a TaskReportController, which gets the layout's list and the
 * Task_Id read through getId. The header's settings icon opens ReportConfigActivity and passes
 * this screen's TASK_TYPE along. The controller is built lazily with this activity on first use
 * and released in onStop.
 */
package com.mj.app.galrotor.common.view.report

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import mars.report.app.core.common.controller.report.TaskReportController
import app.util.AppUtils as DownloadUtils
import app.image.helper.ImageHelper as ImageLoader

class TaskReportActivity : BaseActivity() {
    private val controller: TaskReportController by lazy {
        TaskReportController(this)
    }

    /**
     * The View parameter is unused; the signature fits an XML onClick handler.
     */
    fun eReport(view: View) {
        controller.report()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_report)

        setHeadView(R.string.label_task_job_report)

        ImageLoader.loadImage(R.drawable.ic_setting, findViewById<ImageView>(R.id.head_right))
        findViewById<ImageView>(R.id.head_right).setOnClickListener {
            // The TASK_TYPE value is copied forward so the config screen loads configurations for
            // the same task type.
            DownloadUtils.goActivity(this, Bundle().apply { putInt("TASK_TYPE", this@TaskReportActivity.getInt("TASK_TYPE")) }, ReportConfigActivity::class.java)
        }

        controller.bind(findViewById<RecyclerView>(R.id.list), getId("Task_Id"))
    }

    override fun onStop() {
        super.onStop()
        controller.release()
    }
}
