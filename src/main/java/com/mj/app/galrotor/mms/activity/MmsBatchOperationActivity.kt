/*
 * Batch screen for MMS task packs that binds a spaced list and routes its adjustment and measure
 * buttons to an MmsBatchController. The controller drives the screen through the overridden
 * callbacks. It calls setAdapter to fill the list, setHeadText to update the selected count in the
 * header, and showMeasure to ask for length, width and height. showMeasure builds a dialog. After
 * the user confirms a second prompt, it passes the three numbers to the controller's
 * ValueCallback. The same controller instance is also returned from getPresenter.
 */
package com.mj.app.galrotor.mms.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter2.BaseListAdapter
import app.report.task.listener.ValueCallback
import app.member.presenter.view.ModelView
import app.view.util.ViewInflater
import app.databinding.RecordListBinding
import app.galrotor.pack.view.BatchView
import app.galrotor.pack.view.PackListPresenter
import app.mms.controller.MmsBatchController
import app.util.AlertUtil
import app.common.util.ResUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity

class MmsBatchOperationActivity : TaskBaseActivity(), BatchView {

    /**
     * Built with this activity as its view. It is typed as PackListPresenter so both the batch
     * calls and getPresenter can use it.
     */
    private val controller: PackListPresenter = MmsBatchController(this)

    private lateinit var binding: RecordListBinding

    override fun getPresenter(): ModelView {
        return controller
    }

    override fun getTaskType(): Int {
        return TaskType.MMS.type
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rule_batch)
        setHeadView()
        // The header starts at a count of zero. setHeadText later appends the controller's text
        // after the same label.
        binding.headView.headTitle.text = getString(R.string.select_num) + "(0)"
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        // Tapping the empty placeholder asks the controller to reload the list.
        binding.emptyView.setOnClickListener { controller.onRefresh() }
    }

    override fun getViewTitle(): String {
        return "打尺-批量操作"
    }


    override fun setAdapter(adapter: BaseListAdapter<TaskPackListDetail>) {
        binding.recyclerView.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    override fun setHeadText(text: String) {
        // runOnUiThread lets callers on any thread update the title, because views may only be
        // touched on the UI thread.
        runOnUiThread { binding.headView.headTitle.text = getString(R.string.select_num) + text }
    }


    fun address(view: View) {

    }

    fun adjustment(view: View) {

        controller.showOverallAdjustment()
    }

    fun measure(view: View) {
        controller.showOverallMeasure()
    }

    override fun showMeasure(title: Int, type: Int, originalDetail: TaskPackListDetail, callback: ValueCallback<List<Int>>) {
        val view = ViewInflater.inflate(this, R.layout.dialog_overall_mear)
        view.findViewById<TextView>(R.id.title).text = ResUtils.getString(title)
        val length = view.findViewById<EditText>(R.id.real_length)
        val width = view.findViewById<EditText>(R.id.real_width)
        val height = view.findViewById<EditText>(R.id.real_height)


        // Only type 1 prefills the fields with the record's current real dimensions. Any other
        // type leaves them as inflated.
        if (type == 1) {
            ViewInflater.setupInput(length)
            ViewInflater.setupInput(width)
            ViewInflater.setupInput(height)
            length.setText("${originalDetail.realLength}")
            width.setText("${originalDetail.realWidth}")
            height.setText("${originalDetail.realHeight}")
        }

        // Each dimension has a select control and a clear control, and each is wired to a listener
        // bound to that field.
        view.findViewById<TextView>(R.id.textView33).setOnClickListener(LengthSelectListener((length)))
        view.findViewById<TextView>(R.id.textView37).setOnClickListener(WidthSelectListener((width)))
        view.findViewById<TextView>(R.id.textView41).setOnClickListener(HeightSelectListener((height)))
        view.findViewById<TextView>(R.id.textView34).setOnClickListener(LengthClearListener((length)))
        view.findViewById<TextView>(R.id.textView38).setOnClickListener(WidthClearListener((width)))
        view.findViewById<TextView>(R.id.textView42).setOnClickListener(HeightClearListener((height)))


        val dialog = AlertUtil.createDialog(view)

        // The input dialog closes before the confirmation appears. Declining discards the entered
        // values without calling back.
        view.findViewById<TextView>(R.id.dialog_button).setOnClickListener {

            dialog.dismiss()
            AlertUtil.showConfirm(this, ResUtils.getString(R.string.tip_batch_update)) { flag ->

                if (flag) {
                    val v1 = length.text.toString()
                    val v2 = width.text.toString()
                    val v3 = height.text.toString()

                    // Empty fields become 0, in the order length, width, height. For example,
                    // "120", "", "35" gives [120, 0, 35]. Non-numeric text makes Integer.parseInt
                    // throw NumberFormatException.
                    callback.call(listOf(
                            if (v1.isNotEmpty()) Integer.parseInt(v1) else 0,
                            if (v2.isNotEmpty()) Integer.parseInt(v2) else 0,
                            if (v3.isNotEmpty()) Integer.parseInt(v3) else 0)
                    )

                }

            }
        }
        dialog.show()

    }
}
