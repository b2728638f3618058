/*
 * Lists a task's members and lets the user open one member in a dialog, then go on to the edit
 * screen. The presenter is built with this activity as its view. It supplies the list adapter
 * through initList, asks for the search screen through goMemberSearch, and asks for a member
 * dialog through showMember. Both add buttons call the same presenter search.
 */
package com.mj.app.galrotor.common.member

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.MemberStatus
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.databinding.AbstractRecyclerBinding
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.MemberListAdapter
import app.member.presenter.MemberListPresenter
import app.member.presenter.view.SearchView
import app.task.member.ui.TaskMemberView
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.LpsHelper
import app.util.TaskUtil
import app.image.helper.ImageHelper
import app.common.util.ResUtils

class MemberListActivity : TaskBaseActivity(), TaskMemberView {

    private lateinit var binding: AbstractRecyclerBinding
    private val presenter: SearchView = MemberListPresenter(this)
    override fun getPresenter(): SearchView = presenter

    @Suppress("UNUSED_PARAMETER")
    fun addExecuteMember(view: View) {
        presenter.searchMember()
    }

    @Suppress("UNUSED_PARAMETER")
    fun addReadMember(view: View) {
        presenter.searchMember()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.member_list_activity)
        setHeadView(R.string.member)
    }

    override fun getTaskType() = TaskType.LAST.type

    override fun getViewTitle() = "人员管理-人员列表"

    override fun initList(adapter: MemberListAdapter) {
        val decoration = DividerItemDecoration(this, 1, 3, ResUtils.getColor(R.color.gray_background))
        // addItemDecoration adds a new divider each time, so a second initList call would draw the
        // dividers twice.
        with(binding.listRead) {
            layoutManager = LinearLayoutManager(this@MemberListActivity)
            addItemDecoration(decoration)
            this.adapter = adapter
        }
    }

    override fun goMemberSearch(task: Task) {
        TaskUtil.openMemberSearch(this, task)
    }

    override fun showMember(member: Member, task: Task) {
        val view = ViewInflater.inflate(this, R.layout.member_show_info)
        with(view) {
            val userName: TextView = findViewById(R.id.user_name)
            val userJob: TextView = findViewById(R.id.user_job)
            val userPhone: TextView = findViewById(R.id.user_phone)
            val userCompany: TextView = findViewById(R.id.user_company)
            val headImg: ImageView = findViewById(R.id.head_img)
            val ok: TextView = findViewById(R.id.ok)
            // Only members without updateAuthority get the ok button relabelled with R.string.ok;
            // the others keep the layout's own text, and for them the button leads to the edit
            // screen.
            if (!member.updateAuthority) {
                ok.text = ResUtils.getString(R.string.ok)
            }
            ImageHelper.loadImage(headImg, member.headImg ?: "")
            userCompany.text = member.companyName ?: ""
            // The phone goes to maskString as it is, while the other text fields fall back to an
            // empty string when null.
            userPhone.text = LpsHelper.instance.maskString(member.phone)
            userJob.text = member.jobName ?: ""
            userName.text = member.name ?: ""
            val dialog = AlertUtil.DialogUtils.createDialog(this)
            // The dialog is dismissed first, and the edit screen opens only when updateAuthority
            // is true; otherwise the click just closes the dialog.
            ok.setOnClickListener {
                dialog.dismiss()
                if (member.updateAuthority) {
                    goEditMember(member, task)
                }
            }
            dialog.show()
        }
    }

    private fun goEditMember(member: Member, task: Task) {
        // The member object itself is set to UPDATE status before it is handed to the edit screen,
        // so the caller's instance keeps this status afterwards.
        member.status = MemberStatus.UPDATE.status
        TaskUtil.openMemberEdit(this, member, task)
    }
}
