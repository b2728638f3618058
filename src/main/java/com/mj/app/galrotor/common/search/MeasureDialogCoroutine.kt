/*
 * Shows a measurement dialog for length, width and height and writes the confirmed numbers back
 * into the given TaskPackListDetail. Each dimension has a clear button and a fill button handled
 * by AlertUtil. The type decides the title and whether the fields start from the current values.
 * Confirming the batch update parses each field, recomputes the volume and passes the same, now
 * changed, detail object to the listener.
 */
package com.mj.app.galrotor.common.search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.AppUtils
import app.common.util.ResUtils

internal fun TaskSearchResultActivity.MeasureDialogCoroutine(type: Int, info: TaskPackListDetail, listener: (TaskPackListDetail) -> Unit) {
    val view: View = ViewInflater.inflate(this, R.layout.dialog_overall_mear)
    // Only 1 picks the full measurement title, and any other value shows the adjustment title.
    view.findViewById<TextView>(R.id.title).text = when (type) {
        1 -> ResUtils.getString(R.string.all_measure)
        else -> ResUtils.getString(R.string.adjustment)
    }
    var realLength = (view.findViewById(R.id.real_length) as EditText)
    var realWidth = (view.findViewById(R.id.real_width) as EditText)
    var realHeight = (view.findViewById(R.id.real_height) as EditText)

    // Each clear and fill button is tied to exactly one field: 33/34 to length, 37/38 to width,
    // 41/42 to height.
    view.findViewById<TextView>(R.id.textView33).setOnClickListener { AlertUtil.clearText(realLength) }

    view.findViewById<TextView>(R.id.textView37).setOnClickListener { AlertUtil.clearText(realWidth) }
    view.findViewById<TextView>(R.id.textView41).setOnClickListener { AlertUtil.clearText(realHeight) }
    view.findViewById<TextView>(R.id.textView34).setOnClickListener { AlertUtil.fillText(realLength) }
    view.findViewById<TextView>(R.id.textView38).setOnClickListener { AlertUtil.fillText(realWidth) }
    view.findViewById<TextView>(R.id.textView42).setOnClickListener { AlertUtil.fillText(realHeight) }
    // Only type 1 writes the stored dimensions into the fields. Other types keep whatever the
    // layout provides.
    if (type == 1) {
        ViewInflater.selectAll(realLength)
        ViewInflater.selectAll(realWidth)
        ViewInflater.selectAll(realHeight)
        realLength.setText(info.realLength.toString())
        realWidth.setText(info.realWidth.toString())
        realHeight.setText(info.realHeight.toString())
    }

    // The when has only an else branch, so it serves to scope dialog for the click handler and the
    // show call.
    when (val dialog = AlertUtil.createDialog(view)) {
        else -> {
            //2.确认按钮
            var btn: TextView = view.findViewById(R.id.dialog_button)
            btn.setOnClickListener {
                //1.取消对话框
                dialog.dismiss()
                AlertUtil.showDialogWithNoDefault(this, getString(R.string.tip_batch_update)) { yes ->
                    //1.是
                    when (yes) {
                        true -> {
                            // Each dimension is parsed on its own, so a failed parse keeps only
                            // that field's old value. For example, "12", "" and "30" set length 12
                            // and height 30 and leave width unchanged.
                            try {
                                info.realLength = realLength.text.toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                info.realWidth = realWidth.text.toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                info.realHeight = realHeight.text.toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The volume is computed after all three assignments, so it reflects
                            // the newly parsed values.
                            info.realVolume = AppUtils.calcVolume(info)
                            // The listener receives the same object that was passed in, so the
                            // caller's detail is already changed.
                            listener.invoke(info)
                        }
                        // Declining leaves info untouched, and the input dialog is already
                        // dismissed.
                        false -> {}
                    }
                }
            }
            dialog.show()
        }
    }
}

/** Runs [MeasureDialogCoroutine] on the given screen, in the form the search result screen calls it. */
internal fun runMeasureDialog(
    activity: TaskSearchResultActivity, type: Int, info: TaskPackListDetail, listener: (TaskPackListDetail) -> Unit
) = activity.MeasureDialogCoroutine(type, info, listener)
