/*
 * Runs the batch-operation screen for CGI details. It sets up a list and a header, and passes the
 * select-all and measure actions to a CgiDetailPresenter built with this activity as its view. The
 * presenter calls back through setHead, which is posted to the UI thread. It also calls
 * showMeasure, which opens a dialog filled from a TaskPackListDetail and passes the two edited
 * values to the presenter's callback only after the user confirms.
 */
package com.mj.app.galrotor.cgi.activity

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import app.shared.module.core.cgi.ui.view.CgiDetailView
import app.shared.module.core.cgi.presenter.CgiDetailPresenter
import app.shared.module.core.cgi.presenter.DetailPresenter
import shared.code.app.base.common.utils.coroutine.dialog.showConfirm as showConfirmDialog
import app.view.util.ViewInflater as DialogHelper
import app.util.AlertUtil as DialogUtils
import app.common.util.ResUtils

class CgiDetailBatchOperationActivity : CgiBaseActivity(), CgiDetailView {

    /**
     * Exposed as a plain Java field through JvmField. It is created when the activity is
     * constructed, with this activity as its view, so it exists before onCreate runs.
     */
    @JvmField
    val controller: DetailPresenter = CgiDetailPresenter(this)

    override fun getPresenter(): DetailPresenter = controller

    override fun getViewTitle(): String = getString(R.string.cgi_batch_operation)

    /**
     * The clicked view is ignored, and all the work goes to the presenter's measure.
     */
    fun measure(@Suppress("UNUSED_PARAMETER") view: View) {
        controller.measure()
    }

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cgi_detail_batch_operation)
        setHeadView()
        val headTitle: TextView = findViewById(R.id.head_title)
        // The header starts with a count of zero in parentheses, and setHead later replaces the
        // whole text.
        headTitle.text = getString(R.string.cgi_batch_operation) + "(0)"
        val list: RecyclerView = findViewById(R.id.list)
        list.setHasFixedSize(true)
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each list item gets 30 pixels of space below it and none on the other sides.
                outRect.set(0, 0, 0, 30)
            }
        })

        val selectAll: TextView = findViewById(R.id.select_all)
        selectAll.setOnClickListener {
            controller.selectAll()
        }
    }

    override fun setHead(head: String) {
        // Posting to the UI thread lets the presenter call this from any thread, and the view
        // lookup also happens inside the posted block.
        runOnUiThread {
            val headTitle: TextView = findViewById(R.id.head_title)
            headTitle.text = head
        }
    }

    override fun showMeasure(detail: TaskPackListDetail, callback: (String, String) -> Unit) {
        DialogHelper.inflate(this, R.layout.dialog_measure).let { view ->
            val cgiSite: EditText = view.findViewById(R.id.cgi_site)
            val plateNumber: EditText = view.findViewById(R.id.plate_number)
            cgiSite.setText(detail.areaName ?: "")
            plateNumber.setText(detail.licensePlateNumber ?: "")

            // The input watchers get no-op callbacks here
            DialogHelper.watchCgiSite(cgiSite, controller.getCgiSite(), controller.getTask().terminalId) { }
            DialogHelper.watchPlateNumber(plateNumber, "cgi_plate_number_set") { }

            val dialog = DialogUtils.createDialog(view)

            view.findViewById<TextView>(R.id.dialog_button).setOnClickListener {
                // The edit dialog closes before the confirmation appears. If the user declines,
                // the entered values are dropped and the callback never runs.
                dialog.dismiss()
                showConfirmDialog(ResUtils.getString(R.string.tip_batch_update)) { con ->
                    if (con) {
                        // Text is read when the button is clicked, so the callback gets what the
                        // user typed, not the values the dialog was filled with.
                        callback(cgiSite.text.toString(), plateNumber.text.toString())
                    }
                }
            }

            dialog.show()
        }
    }
}
