/*
 * Asks the user for a vehicle registration office site and a plate number in a dialog, then hands
 * both values to onResult only after a second confirmation. The fields start from detail's area
 * name and plate number and are wired to the ViewInflater site and plate helpers. The function
 * returns once the dialog is shown, and the values arrive later through the callback. Declining
 * the confirmation calls nothing.
 */
package com.mj.app.galrotor.common.search

import android.widget.EditText
import android.widget.TextView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.common.util.ResUtils

/**
 * 车管所对话框协程
 */
internal suspend fun TaskSearchResultActivity.CgiDialogCoroutine(
        item: Task, detail: TaskPackListDetail, onResult: (String, String) -> Unit
) {
    //启动车管所对话框
    val view = ViewInflater.inflate(this, R.layout.cgi_batch_op_view)
    val site = view.findViewById<EditText>(R.id.cgi_site)
    val plateNumber = view.findViewById<EditText>(R.id.cgi_plate_number)
    // A null area name or plate number becomes an empty field rather than reaching setText as
    // null.
    site.setText(detail.areaName ?: "")
    plateNumber.setText(detail.licensePlateNumber ?: "")

    //绑定UI
    ViewInflater.bindSite(site, taskModel, item.terminalId) { }

    // The string key is passed to the helper as it stands. Both bind callbacks are empty, so only
    // the helpers' own behaviour applies.
    ViewInflater.bindPlateNumber(plateNumber, "cgi_plate_number_set") { }

    //显示UI
    val dialog = AlertUtil.createDialog(view)
    // The input dialog is closed before the confirmation opens, so the two dialogs never overlap.
    view.findViewById<TextView>(R.id.dialog_button).setOnClickListener {
        dialog.dismiss()
        AlertUtil.showDialogWithNoDefault(this, ResUtils.getString(R.string.tip_batch_update)) { yes ->
            if (yes) {
                // The texts are read when the user confirms and are passed without trimming or
                // validation.
                onResult(
                        site.text.toString(),
                        plateNumber.text.toString()
                )
            }
        }
    }
    dialog.show()
}

/** Runs [CgiDialogCoroutine] on the given screen, in the form the search result screen calls it. */
internal suspend fun runCgiDialog(
    activity: TaskSearchResultActivity, detail: TaskPackListDetail, item: Task, onResult: (String, String) -> Unit
) = activity.CgiDialogCoroutine(item, detail, onResult)
