package com.mj.app.galrotor.vds.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.common.util.ResUtils
import app.databinding.FormBinding
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.AppUtils
import app.util.TaskUtil
import app.vds.discharge.contract.EvlelinEditView
import app.vds.presenter.VdsGroupInfoPresenter
import app.vds.view.contract.GroupView as VdsGroupInfoView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsGroupDo

class VdsGroupInfoActivity : VdsBaseActivity(), VdsGroupInfoView {
    override val presenter: EvlelinEditView = VdsGroupInfoPresenter(this)
    private lateinit var binding: FormBinding

    @SuppressLint("SetTextI18n")
    override fun initView(lpsGroup: VdsGroupDo, title: String) {
        setHeadView(if (getId("lps_group_id") > 0L) R.string.lps_edit_group else R.string.lps_add_group)
        binding.vdsGroup = lpsGroup
        binding.startTime.text = AppUtils.instance.formatMinute(lpsGroup.groupStartTimeStamp)
        binding.endTime.text = AppUtils.instance.formatMinute(lpsGroup.groupEndTimeStamp)
        binding.portTerminal.text = title
        binding.startTime.setOnClickListener {
            ViewInflater.instance.pickDate(this@VdsGroupInfoActivity) {
                binding.startTime.text = AppUtils.instance.formatMinute(it.time)
                binding.endTime.text = AppUtils.instance.formatMinute(it.time + (8 * 3600000))
                if (binding.groupNameText.text.toString() == lpsGroup.groupName) {
                    binding.groupNameText.setText(TaskUtil.currentShiftLabel())
                }
            }
        }
        binding.endTime.setOnClickListener {
            ViewInflater.instance.pickDate(this@VdsGroupInfoActivity) {
                val value = AppUtils.instance.toMillis(binding.startTime.text.toString())
                if (it.time < value) {
                    AlertUtil.showAlert(this@VdsGroupInfoActivity, ResUtils.getString(R.string.tip_group_end_can_not_earlier_than_start)) {}
                    return@pickDate
                }
                binding.endTime.text = AppUtils.instance.formatMinute(it.time)
            }
        }
    }

    override fun getViewTitle(): String {
        return "工班详情"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.vds_activity_create_group)
        binding.saveButton.setOnClickListener {
            val groupName = binding.groupNameText.text.toString()
            var startTime = AppUtils.instance.toMillis(binding.startTime.text.toString())
            var endTime = AppUtils.instance.toMillis(binding.endTime.text.toString())
            val desc = binding.descriptionText.text.toString()
            presenter.updateEvlelin(groupName, startTime, endTime, desc)
        }
    }
}
