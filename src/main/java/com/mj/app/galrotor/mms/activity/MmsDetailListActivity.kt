/*
 * Shows the MMS task's detail group list and supplies the dialog for batch measuring or adjusting
 * sizes. The base list activity drives the screen. showBatchOperating builds a length, width and
 * height dialog, asks the user to confirm, and then passes a filled-in copy of the detail to the
 * caller's callback. The presenter in controller is created with this activity as its view and is
 * returned from getPresenter.
 */
package com.mj.app.galrotor.mms.activity

import android.view.LayoutInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.task.detail.grouplist.BasicDetailGroupListActivity
import app.galrotor.taskpack.detail.FilterDetailView
import app.databinding.AbstractShipSizeBinding as DialogOverallMearBinding
import app.galrotor.pack.view.PackBatchView
import app.galrotor.pack.view.PackMeasureView
import app.mms.detail.presenter.MmsDetailPresenter
import app.util.AlertUtil

class MmsDetailListActivity : BasicDetailGroupListActivity(), PackBatchView {
    /**
     * Built when the activity object is constructed; it is typed as PackMeasureView but handed out
     * as FilterDetailView from getPresenter.
     */
    private val controller: PackMeasureView = MmsDetailPresenter(this)

    override fun getTaskType(): Int {
        return TaskType.MMS.type
    }

    override fun getViewTitle(): String {
        return "打尺-明细列表"
    }

    override fun showBatchOperating(detail: TaskPackListDetail, mode: Int, call: (TaskPackListDetail) -> Unit) {
        val size = DialogOverallMearBinding.inflate(LayoutInflater.from(this))
        // Mode 1 prefills the import sizes and mode 2 starts with empty fields; any other mode
        // leaves the title and fields as the layout defines them.
        when (mode) {
            1 -> {
                //总量测量
                size.title.setText(R.string.overall_measuring)
                size.realLength.setText(detail.importLength.toString())
                size.realWidth.setText(detail.importWidth.toString())
                size.realHeight.setText(detail.importHeight.toString())
            }

            2 -> {
                //总量调整
                size.title.setText(R.string.overall_adjustment)
            }
        }

        size.lengthSelect.setOnClickListener { AlertUtil.focusAndSelect(size.realLength) }
        size.widthSelect.setOnClickListener { AlertUtil.focusAndSelect(size.realWidth) }
        size.heightSelect.setOnClickListener { AlertUtil.focusAndSelect(size.realHeight) }

        size.lengthClear.setOnClickListener { AlertUtil.clearText(size.realLength) }
        size.widthClear.setOnClickListener { AlertUtil.clearText(size.realWidth) }
        size.heightClear.setOnClickListener { AlertUtil.clearText(size.realHeight) }

        val dialog = AlertUtil.createDialog(size.root)
        // The size dialog is dismissed before the confirmation is shown, so after a refusal or a
        // rejected entry the user has to reopen it.
        size.confirm.setOnClickListener {
            dialog.dismiss()
            AlertUtil.showConfirm(this, getString(R.string.tip_batch_update)) { agree ->
                if (agree) {
                    // Blank or non-integer text becomes 0, so "12.5" and "" both give 0, and that
                    // 0 is sent on as a real size.
                    val realLength = size.realLength.text.toString().toIntOrNull() ?: 0
                    val realHeight = size.realHeight.text.toString().toIntOrNull() ?: 0
                    val realWidth = size.realWidth.text.toString().toIntOrNull() ?: 0
                    val measureData = detail.copy()
                    //判断输入的实际尺寸是否有效
                    if (mode == 1 && (realLength < 0 || realHeight < 0 || realWidth < 0)) {
                        AlertUtil.showError(this@MmsDetailListActivity, "尺寸不能为负数") {}
                        return@showConfirm
                    }
                    measureData.realLength = realLength
                    measureData.realHeight = realHeight
                    measureData.realWidth = realWidth
                    call(measureData)
                }
            }
        }
        dialog.show()
    }

    override fun getPresenter(): FilterDetailView {
        return controller
    }
}
