/*
 * Shows a points summary screen with a remaining-points total and a list of point changes, both
 * supplied through its PointsView methods. onCreate sets the layout and configures the list, so
 * the suspend setters, which write to binding, must run after it. Tapping the third text calls the
 * presenter's details request, and showPointsDetails shows a SelectValue list in a dialog that its
 * OK button closes.
 */
package com.mj.app.galrotor.common.pay

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import app.member.presenter.view.LifecycleView
import app.points.api.PointsView
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.SelectAdapter
import app.report.task.listener.ValueCallback
import app.view.util.ViewInflater
import app.databinding.SummaryListBinding
import app.util.AlertUtil
import app.common.util.ResUtils
import galrotor.pay.points.PointsChangeListAdapter
import galrotor.pay.points.PointsInfoPresenter

class PointsInfoActivity : BaseActivity(), PointsView {
    private lateinit var binding: SummaryListBinding
    /**
     * Built when the activity is constructed, before onCreate, with this activity as its view.
     */
    private val presenter = PointsInfoPresenter(this)

    override fun getPresenter(): LifecycleView = presenter

    override fun getTaskType(): Int = TaskType.LAST.type

    override fun getViewTitle(): String = getString(R.string.points_info)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is a lateinit property, so any setter that runs before this assignment throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.pay_points_info)
        // viewTitle is the Kotlin property form of getViewTitle, so the header shows the
        // points_info string.
        setHeadView(viewTitle)
        val itemDecoration = DividerItemDecoration(this, 0, 3, ResUtils.getColor(R.color.hint_word))
        binding.listView.addItemDecoration(itemDecoration)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.itemAnimator = DefaultItemAnimator()
        binding.thirdText.setOnClickListener { presenter.requestPointsDetails() }
    }

    override suspend fun setAdapter(adapter: PointsChangeListAdapter) {

        binding.listView.adapter = adapter
    }

    override suspend fun setLoadMore(call: ValueCallback<Boolean>) {

        // The callback is handed to ViewInflater for this list, and ViewInflater decides when it
        // fires.
        ViewInflater.attachLoadMore(binding.listView, call)
    }

    override suspend fun setRemainingPoints(totalAmount: Int) {
        // The integer is shown as plain decimal text, so 250 becomes "250".
        binding.firstText.text = totalAmount.toString()
    }

    override suspend fun showPointsDetails(data: List<SelectValue>) {
        // A fresh adapter is built on every call, so the dialog list never shares state with the
        // main list's adapter.
        val adapter = SelectAdapter(true)
        adapter.setData(data)
        val view = ViewInflater.inflate(this, R.layout.member_edit_select_no_filter)
        val title: TextView = view.findViewById(R.id.title)
        title.text = ResUtils.getString(R.string.points_info)
        val divider = DividerItemDecoration(this, 1, 3, ResUtils.getColor(R.color.gray_background))
        val list: RecyclerView = view.findViewById(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(divider)
        list.adapter = adapter
        // The select-all control is hidden, so the dialog only displays the values.
        view.findViewById<View>(R.id.select_all).visibility = View.GONE
        val dialog = AlertUtil.DialogUtils.createDialog(view)
        // The dialog has to exist before this line because the listener keeps a reference to it
        // and dismisses it when OK is tapped.
        view.findViewById<View>(R.id.ok).setOnClickListener(DismissDialogListener(dialog))
        dialog.show()
    }

}
