/*
 * Turns the create dialog's current choices (cabin, the presenter's current terminal, an event
 * type code and the parsed event time) into one LpsTimeLog, hands it to the callback and closes
 * the dialog.
 */
package com.mj.app.galrotor.lps.activity

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mj.app.galrotor.lps.bean.LpsTimeLog
import shared.mars.app.core.lps.adapter.CabinAdapter
import app.util.AppUtils as DownloadUtils

class ConfirmClickListener(
    private val cabinAdapter: CabinAdapter,
    private val cabins: Spinner,
    private val eventTypes: Spinner,
    private val eventTime: TextView,
    private val dialog: AlertDialog,
    private val callback: (LpsTimeLog) -> Unit,
    private val activity: LpsTimeLogActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A Spinner reports -1 when nothing is selected, so that case falls back to the first
        // cabin.
        val cabinIndex = if (cabins.selectedItemPosition > -1) cabins.selectedItemPosition else 0
        val space = cabinAdapter.getCabin(cabinIndex)
        val terminal = activity.logController.currentTerminal()
        // Event type positions map onto data types starting at 3
        val dataType = eventTypes.selectedItemPosition + 3
        val timestamp = DownloadUtils.parseTimestamp(eventTime.text.toString())

        callback.invoke(LpsTimeLog(space, terminal, dataType, timestamp))

        // Dismiss runs after the callback, so if the callback throws, the dialog stays open.
        dialog.dismiss()
    }
}
