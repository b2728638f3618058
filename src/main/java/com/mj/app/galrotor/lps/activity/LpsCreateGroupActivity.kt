/*
 * Provides the form for adding or editing an LPS group. initView, required by LpsGroupView, fills
 * in the name, the start and end times, and the port-terminal title, and it installs time pickers
 * on both time fields. complete reads the fields back and passes them to the presenter's
 * saveGroup. Times are shown with timeToString and converted back with parseTime when saving.
 * Picking a start time also moves the end time and may replace the name.
 */
package com.mj.app.galrotor.lps.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsGroup
import app.view.util.ViewInflater as DialogHelper
import mars.report.app.core.lps.presenter.LpsGroupPresenterImpl
import mars.report.app.core.lps.presenter.api.LpsGroupPresenter
import mars.report.app.core.lps.view.contract.LpsGroupView
import app.util.AppUtils as DownloadUtils
import app.util.TaskUtil as MemberNavigator

class LpsCreateGroupActivity : LpsBaseActivity(), LpsGroupView {
    /**
     * A single fixed instance: unlike the base class getter, every read returns this same
     * presenter.
     */
    override val presenter: LpsGroupPresenter = LpsGroupPresenterImpl(this)

    /**
     * The View parameter is unused; the signature fits an XML onClick handler. The four fields are
     * sent in this order: name, start, end, description.
     */
    fun complete(view: View) {
        presenter.saveGroup(
            findViewById<EditText>(R.id.group_name).text.toString(),
            DownloadUtils.parseTime(findViewById<TextView>(R.id.start_time).text.toString()),
            DownloadUtils.parseTime(findViewById<TextView>(R.id.end_time).text.toString()),
            findViewById<EditText>(R.id.description).text.toString()
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initView(lpsGroup: LpsGroup, title: String) {
        // A positive lps_group_id picks the edit title; zero or a negative value picks the add
        // title.
        setHeadView(if (getId("lps_group_id") > 0) R.string.label_lps_group_edit else R.string.label_lps_group_add)

        findViewById<EditText>(R.id.group_name).setText(lpsGroup.groupName)
        findViewById<TextView>(R.id.start_time).text = DownloadUtils.timeToString(lpsGroup.groupStartTimeStamp)
        findViewById<TextView>(R.id.end_time).text = DownloadUtils.timeToString(lpsGroup.groupEndTimeStamp)
        findViewById<TextView>(R.id.port_terminal).text = title

        findViewById<TextView>(R.id.start_time).setOnClickListener {
            DialogHelper.showTimePicker(this) {
                // For example, a start at 09:00 gives an end of 17:00, since 28,800,000 is 8 × 60
                // × 60 × 1000 milliseconds.
                findViewById<TextView>(R.id.start_time).text = DownloadUtils.timeToString(it.time)
                // end time defaults to 8 hours after the start
                findViewById<TextView>(R.id.end_time).text = DownloadUtils.timeToString(it.time + 28800000)
                // Replaced with a generated name only while equal to the loaded group's name; any
                // other text, user edits included, is kept.
                if (findViewById<EditText>(R.id.group_name).text.toString() == lpsGroup.groupName)
                    findViewById<EditText>(R.id.group_name).setText(MemberNavigator.currentShiftLabel())
            }
        }

        findViewById<TextView>(R.id.end_time).setOnClickListener {
            DialogHelper.showTimePicker(this) {
                // Picking an end time changes only the end field; the start field is not touched.
                findViewById<TextView>(R.id.end_time).text = DownloadUtils.timeToString(it.time)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The views that initView and complete look up exist only after this layout has been set.
        setContentView(R.layout.activity_lps_create_group)
    }
}
