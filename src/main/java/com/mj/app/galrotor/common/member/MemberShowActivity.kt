/*
 * Shows one member's details without letting them be edited. The presenter supplies the Member
 * through initView, which binds it, loads and previews the head image, and sets the permission
 * radio groups from the authority and scope codes before disabling every option. showPlSelect
 * builds a dialog with a selectable list, a filter spinner, a select-all toggle and an OK button
 * that closes it. Both cancel and complete simply finish the screen.
 */
package com.mj.app.galrotor.common.member

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.SelectAdapter
import app.ui.adapter2.StringSpinnerAdapter
import app.task.member.ui.MemberView
import app.member.presenter.MemberEditPresenter
import app.member.presenter.ModelPresenter
import app.view.util.ViewInflater
import app.databinding.MemberBaseBinding
import app.util.AlertUtil
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.lib.client.support.core.Bootstrap

class MemberShowActivity : TaskBaseActivity(), MemberView {
    override fun getTaskType(): Int {
        return TaskType.LAST.type
    }

    override fun initView(member: Member) {
        binding.member = member
        binding.headImg.setOnClickListener { ImageHelper.previewImages(this@MemberShowActivity, listOf(member.headImg), "") }
        ImageHelper.loadImage(binding.headImg, member.headImg)
        binding.userName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // A null taskAuthority counts as 1, and anything above 1 shows write, so 2 checks
        // task_write and 1 checks task_read.
        binding.taskPermission.check(if ((member.taskAuthority ?: 1) > 1) R.id.task_write else R.id.task_read)
        // A null plAuthority counts as 3, and anything below 3 shows write, so 2 checks pl_write
        // while 3 checks pl_read.
        binding.plPermission.check(if ((member.plAuthority ?: 3) < 3) R.id.pl_write else R.id.pl_read)
        // Only scope 1 means all; any other value, null included, checks the partial option.
        binding.plScope.check(if (member.plScope == 1) R.id.pl_all else R.id.pl_part)
        binding.plPart.setOnClickListener { presenter.reload() }
        if (member.plAuthority == 3) {
            binding.plPermission.isClickable = false
        }
        if (member.taskAuthority == 1) {
            binding.taskPermission.isClickable = false
        }
        if (member.plAuthority == 2) {
            // With plAuthority 2, the first child of the scope group is also disabled.
            binding.plScope.getChildAt(0).isEnabled = false
        }
        // Every option is disabled after being checked, so the user sees the stored permissions
        // but cannot change them here.
        binding.plPart.isEnabled = false
        binding.plAll.isEnabled = false
        binding.plWrite.isEnabled = false
        binding.plRead.isEnabled = false
        binding.taskRead.isEnabled = false
        binding.taskWrite.isEnabled = false
    }

    /**
     * Assigned in onCreate; initView and the dialog code read it, so they must run after onCreate.
     */
    private lateinit var binding: MemberBaseBinding
    private val presenter: MemberEditPresenter = MemberEditPresenter(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.initialize(this)
        binding = DataBindingUtil.setContentView(this, R.layout.member_show_user)
        binding.closeButton.setOnClickListener { finish() }
    }

    override fun getPresenter(): ModelPresenter {
        return presenter
    }


    override fun showPlSelect(adapter: SelectAdapter, spinnerAdapter: StringSpinnerAdapter, selectCall: (Int) -> Unit) {
        val view = ViewInflater.inflate(this@MemberShowActivity, R.layout.member_edit_select_pl)
        val divider = DividerItemDecoration(this@MemberShowActivity, 1, 3, ResUtils.getColor(R.color.gray_background))
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this@MemberShowActivity)
        list.addItemDecoration(divider)
        list.adapter = adapter
        val select = view.findViewById<Spinner>(R.id.select_contact)
        select.adapter = spinnerAdapter
        // The spinner reports only the chosen position to the presenter's callback.
        select.onItemSelectedListener = ItemSelectListener(selectCall)
        view.findViewById<View>(R.id.select_all).setOnClickListener(SelectAllClickListener(adapter))
        // The dialog is created before the OK listener is attached because DismissClickListener
        // needs the dialog instance to close it.
        val dialog = AlertUtil.createDialog(view)
        view.findViewById<View>(R.id.ok).setOnClickListener(DismissClickListener(dialog))
        dialog.show()
    }


    override fun getViewTitle(): String {
        return "人员管理--成员详情"
    }

    fun cancel(view: View) {
        finish()
    }

    fun complete(view: View) {
        finish()
    }
}
