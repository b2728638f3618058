/*
 * Lists the report configurations for one task type and opens the creation screen from the
 * header's add icon or from a list tap. onCreate wires the header, list and click listener once.
 * onStart starts a main-thread coroutine that asks the presenter for configurations and puts them
 * into the adapter, so the list reloads each time the screen becomes visible. onStop cancels that
 * coroutine, and onStart cancels any earlier one first, so at most one load is active.
 */
package com.mj.app.galrotor.common.view.report

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mars.report.app.core.common.adapter.report.ReportConfigAdapter
import app.report.task.listener.ItemClickListener as OnItemClickListener
import mars.report.app.core.presenter.ReportConfigPresenter
import app.util.AppUtils as DownloadUtils
import app.image.helper.ImageHelper as ImageLoader

class ReportConfigActivity : BaseActivity() {
    private val presenter = ReportConfigPresenter()
    /**
     * The adapter starts empty until the first load in onStart fills it.
     */
    private val adapter: ReportConfigAdapter = ReportConfigAdapter(mutableListOf())
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_report_config)

        setHeadView(R.string.label_report_config)

        ImageLoader.loadImage(R.drawable.ic_add_box, findViewById<ImageView>(R.id.head_right))
        findViewById<ImageView>(R.id.head_right).setOnClickListener {
            DownloadUtils.goActivity(this, Bundle(), CreateReportConfigActivity::class.java)
        }

        findViewById<RecyclerView>(R.id.list).apply {
            adapter = this@ReportConfigActivity.adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemSpacingDecoration())
            itemAnimator = DefaultItemAnimator()
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int, itemType: Int) {
                if (itemType == adapter.footerPosition()) {
                    DownloadUtils.goActivity(this@ReportConfigActivity, Bundle().apply {
                        // The whole clicked item is passed as a Gson JSON string under
                        // REPORT_CONFIG_ID, not as an id.
                        putString("REPORT_CONFIG_ID", Gson().toJson(adapter.items[position]))
                    }, CreateReportConfigActivity::class.java)
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Cancelling first stops an older load from finishing after a newer one and overwriting
        // its items.
        loadJob?.cancel()
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            // TASK_TYPE is the key TaskReportActivity puts in the bundle when it opens this
            // screen.
            presenter.loadConfigs(getInt("TASK_TYPE"))
                .apply { adapter.setItems(this) }
                .apply { adapter.notifyDataSetChanged() }
        }
    }

    override fun onStop() {
        loadJob?.cancel()
        // Once cleared, the next onStart has nothing left to cancel.
        loadJob = null
        super.onStop()
    }
}
