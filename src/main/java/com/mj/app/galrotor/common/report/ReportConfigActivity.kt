/*
 * Shows the list of report configs and opens the create screen, either blank or with a chosen
 * config to edit. onCreate sets up the header button and the RecyclerView with its adapter,
 * spacing and animator. It also routes the adapter's edit action either to a no-permission alert
 * or to the create screen. onStart fetches configs for the TASK_TYPE extra on the main dispatcher,
 * replaces the adapter's list and redraws it. The adapter starts empty, so the list stays blank
 * until that fetch returns.
 */
package com.mj.app.galrotor.common.report

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.ReportConfig
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import app.databinding.ListHeadBinding
import app.image.helper.ImageHelper
import app.report.adapter.ReportConfigAdapter
import app.report.presenter.ReportPresenter
import app.report.task.listener.ItemClickListener
import app.ui.base.ActivityHost.LaunchDefaults.launch2
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.PageRouter
import kotlinx.coroutines.Dispatchers

class ReportConfigActivity:BaseActivity() {
    private lateinit var binding: ListHeadBinding
    private val presenter = ReportPresenter()
    /**
     * Starts with an empty list, which onStart replaces wholesale once the presenter answers.
     */
    private val adapter = ReportConfigAdapter(ArrayList<ReportConfig>())
    override fun getTaskType():Int = TaskType.LAST.type

    override fun getViewTitle(): String ="报告-模板列表"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.report_config_activity)
        setHeadView(R.string.activity_title_list_report_config)


        ImageHelper.loadImageWithPlaceholder(R.drawable.creat_task,binding.include.headRight)
        binding.include.headRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends an empty Bundle, unlike the edit path below, which adds REPORT_CONFIG_ID.
                PageRouter.instance.startActivity2(this@ReportConfigActivity,Bundle(),CreateReportConfigActivity::class.java)
            }
        })
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(ItemSpacingDecoration())

        binding.list.itemAnimator = DefaultItemAnimator()

        adapter.setActionClickListener(object : ItemClickListener {
            override fun onItemClick(v: View, position: Int, action: Int) {
                // Only the adapter's edit action is handled; any other action value is ignored.
                if (action == adapter.EDIT_REPORT_ACTION) {
                    // The position indexes adapter.reports, the list last assigned in onStart.
                    val reportConfig = adapter.reports.get(position)
                    // The config with id 1 may not be edited
                    if (reportConfig.reportConfigId == 1L) {
                        var msg: String
                        msg = ResUtils.getString(R.string.no_permission);
                        AlertUtil.showMessage(msg)
                    } else {
                        val bundle = Bundle()
                        // The whole config object is passed as a Gson JSON string, not only its
                        // id.
                        bundle.putString("REPORT_CONFIG_ID", Gson().toJson(reportConfig))
                        PageRouter.instance.startActivity2(
                            this@ReportConfigActivity,
                            bundle,
                            CreateReportConfigActivity::class.java
                        )
                    }
                }
            }
        })


    }

    override fun onStart() {
        super.onStart()
        // Running this in onStart rather than onCreate reloads the list each time the screen
        // returns to view, so edits made on the create screen show up.
        launch2(this, Dispatchers.Main) {
            // TASK_TYPE comes from the launching screen's extras; TaskReportActivity forwards its
            // own value here.
            val reports = presenter.getReportConfigWithUrl(getInt("TASK_TYPE"))
            adapter.reports = reports
            // A full refresh is needed because the whole list object was swapped rather than
            // changed item by item.
            adapter.notifyDataSetChanged()
        }
    }


}
