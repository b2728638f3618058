/*
 * Shows the report list for one task and hands list setup and task opening to a ReportController
 * bound to this activity. The header button forwards this screen's TASK_TYPE extra to the config
 * list screen. onCreate starts controller.init with the RecyclerView and the Task_Id value. onStop
 * calls controller.onDestroy, while init runs only from onCreate.
 */
package com.mj.app.galrotor.common.report

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import app.databinding.RecyclerPanelBinding
import app.image.helper.ImageHelper
import app.report.task.controller.ReportController
import app.ui.base.ActivityHost.LaunchDefaults.launch2
import app.util.PageRouter

class TaskReportActivity :BaseActivity() {
    private lateinit var binding: RecyclerPanelBinding
    private val controller = ReportController(this)
    /**
     * Takes a View so it can serve as a click handler; the view itself is not used.
     */
    fun eReport(view: View){
        controller.openTask()
    }


    override fun getTaskType(): Int = TaskType.LAST.type

    override fun getViewTitle(): String = "报告-报告列表"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.report_task_activity)
        setHeadView(R.string.item_report)
        ImageHelper.loadImageWithPlaceholder(R.drawable.set,binding.include.headRight)
        binding.include.headRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val bundle = Bundle()
                // ReportConfigActivity reads this value in onStart to choose which configs to
                // load.
                bundle.putInt("TASK_TYPE",getInt("TASK_TYPE") )
                PageRouter.instance.startActivity2(
                    this@TaskReportActivity,
                    bundle,
                    ReportConfigActivity::class.java
                )
            }
        })
        launch2(this) {
            controller.init(binding.list,getId("Task_Id"))
        }
    }
    override fun onStop() {
        super.onStop()
        // Teardown runs on every stop, not only when the activity finishes.
        controller.onDestroy()
    }

}
