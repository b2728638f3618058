/*
 * Provides the screen for adding or editing an LPS group. onCreate sets up the data-binding layout
 * and the save button, and the presenter later calls initView with a group and a port/terminal
 * title to fill the fields and attach date pickers. Picking a start time also moves the end time
 * eight hours later and may swap in a shift label as the name. Saving hands the name, both times
 * and the description to the presenter.
 */
package com.mj.app.galrotor.lps.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.view.util.ViewInflater
import app.databinding.LpsGroupSettingsBase
import app.lps.presenter.LpsCreateGroupPresenter
import app.lps.presenter.contract.ProgressSaveView
import app.lps.evlelin.view.LpsGroupView
import app.util.AppUtils
import app.util.TaskUtil
import app.common.util.ResUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsGroup

class LpsCreateGroupActivity : LpsBaseActivity(), LpsGroupView {

    /**
     * Assigned in onCreate; getIsHatchMode and initView read it, so both need onCreate to have run
     * first.
     */
    private lateinit var binding: LpsGroupSettingsBase
    /**
     * Built once when the activity object is created, passing this activity as its view.
     */
    override val presenter: ProgressSaveView = LpsCreateGroupPresenter(this)

    override fun getIsHatchMode(): Boolean = binding.hatchMode.isChecked

    override fun getViewTitle(): String {
        return ResUtils.getString(R.string.lps_add_group)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(lpsGroup: LpsGroup, title: String) {
        // A positive lps_group_id shows the edit title; zero or below shows the add title.
        setHeadView(if (getId("lps_group_id") > 0) R.string.lps_edit_group else R.string.lps_add_group)
        binding.group = lpsGroup
        binding.startTime.text = AppUtils.formatMinute(lpsGroup.groupStartTimeStamp)
        binding.endTime.text = AppUtils.formatMinute(lpsGroup.groupEndTimeStamp)
        binding.portTerminal.text = title

        binding.startTime.setOnClickListener {
            ViewInflater.pickDate(this) {
                binding.startTime.text = AppUtils.formatMinute(it.time)
                // the end time follows the start time by eight hours
                binding.endTime.text = AppUtils.formatMinute(it.time + 28800000)
                // A name that still matches the group's stored name is replaced with the current
                // shift label.
                if (binding.groupName.text.toString() == lpsGroup.groupName) {
                    binding.groupName.setText(TaskUtil.currentShiftLabel())
                }
            }
        }

        binding.endTime.setOnClickListener {
            // Picking an end time changes only the end label, leaving the start time and the name
            // as they are.
            ViewInflater.pickDate(this) {
                binding.endTime.text = AppUtils.formatMinute(it.time)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_activity_create_group)
        // The times sent are read back from the two labels' text, so they are whatever those
        // labels show when save is tapped.
        binding.saveBtn.setOnClickListener {
            presenter.saveProgress(
                binding.groupName.text.toString(),
                AppUtils.toMillis(binding.startTime.text.toString()),
                AppUtils.toMillis(binding.endTime.text.toString()),
                binding.description.text.toString()
            )
        }
    }

    /**
     * Returns the one presenter held by this activity instead of building a new one.
     */}
