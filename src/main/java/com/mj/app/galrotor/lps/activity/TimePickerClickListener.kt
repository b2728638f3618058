/*
 * Opens a date-time picker seeded from the bound TextView's text and writes the picked time back
 * into that same view. The clicked view passed to onClick is ignored, so each instance always
 * targets its own field.
 */
package com.mj.app.galrotor.lps.activity

import android.view.View
import android.widget.TextView
import app.view.util.ViewInflater as DialogHelper
import app.util.AppUtils as DownloadUtils
import java.util.Calendar

class TimePickerClickListener(private val activity: LpsTimeLogActivity, private val timeView: TextView) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val defaultTime = Calendar.getInstance().apply { time = DownloadUtils.parseDateTime(timeView.text.toString()) }
        DialogHelper.showDateTimePicker(activity, true, defaultTime) { date ->
            timeView.text = DownloadUtils.formatOrDefault(date.time)
        }
    }
}
