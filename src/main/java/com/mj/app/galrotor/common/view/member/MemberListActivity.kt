/*
 * Lists a task's members in two collapsible RecyclerView sections, executive and read, and shows a
 * detail dialog for one member. The presenter hands over the list adapters through initExecuteList
 * and initReadList, and asks this view to open member search or show a member. Both add buttons
 * make the same addMember call. In the detail dialog, the ok button closes the dialog and, only
 * when the member has updateAuthority, marks the member for update and opens the editor.
 */
package com.mj.app.galrotor.common.view.member

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.MemberStatus
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.view.TaskBaseActivity

import app.ui.adapter2.DividerItemDecoration as ListDividerDecoration
import app.shared.core.base.common.adapter.MemberListAdapter
import app.shared.core.base.common.presenter.MemberListPresenterImpl
import app.shared.core.base.common.presenter.contract.MemberListContract
import app.shared.core.base.common.view.contract.MemberListView
import app.view.util.ViewInflater as DialogHelper
import app.util.AlertUtil as DialogUtils
import app.util.TaskUtil as MemberNavigator
import app.shared.core.base.util.helper.PhoneFormatter
import app.common.util.ResUtils

import kotlinx.android.synthetic.main.activity_member_list.*

class MemberListActivity : TaskBaseActivity(), MemberListView {

    private val presenter: MemberListContract = MemberListPresenterImpl(this)
    override fun getPresenter(): MemberListContract = presenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_list)
        setHeadView(R.string.recorder)
    }

    // Both this handler and addReadMember call addMember with no argument, so the presenter cannot
    // tell which section started the request.
    fun addExecuteMember(view: View){
        presenter.addMember()
    }

    fun addReadMember(view: View){
        presenter.addMember()
    }

    // A list that is GONE becomes VISIBLE together with its n_bl spacer. Any other state,
    // including INVISIBLE, collapses both.
    fun executeShowMore(view: View){
        if(list_executive.visibility == View.GONE){
            list_executive.visibility = View.VISIBLE
            n_bl.visibility = View.VISIBLE
        }else{
            list_executive.visibility = View.GONE
            n_bl.visibility = View.GONE
        }
    }

    // Same toggle as executeShowMore, but for list_read and its n_space spacer.
    fun readShowMore(view: View){
        if(list_read.visibility == View.GONE){
            list_read.visibility = View.VISIBLE
            n_space.visibility = View.VISIBLE
        }else{
            list_read.visibility = View.GONE
            n_space.visibility = View.GONE
        }
    }

    override fun goMemberSearch(task: Task) {
        MemberNavigator.openMemberSearch(this, task)
    }

    // Gives the list a vertical layout and its own gray divider decoration, then attaches the
    // adapter from the presenter.
    override fun initExecuteList(executeAdapter: MemberListAdapter) {
        val divider =
            ListDividerDecoration(
                this,
                LinearLayoutManager.VERTICAL,
                3,
                ResUtils.getDrawable(R.drawable.list_divider_gray)
            )

        list_executive.layoutManager = LinearLayoutManager(this)
        list_executive.addItemDecoration(divider)
        list_executive.adapter = executeAdapter

    }

    override fun initReadList(readAdapter: MemberListAdapter) {
        val divider =
            ListDividerDecoration(
                this,
                LinearLayoutManager.VERTICAL,
                3,
                ResUtils.getDrawable(R.drawable.list_divider_gray)
            )

        list_read.layoutManager = LinearLayoutManager(this)
        list_read.addItemDecoration(divider)
        list_read.adapter = readAdapter
    }

    override fun showMember(member: Member) {
        val contentView = DialogHelper.inflateDialogView(this, R.layout.dialog_task_assign_to)
        //对话框内容
        //姓名
        val user_name = contentView.findViewById<TextView>(R.id.user_name)
        //职位
        val user_job = contentView.findViewById<TextView>(R.id.user_job)
        //电话
        val user_phone = contentView.findViewById<TextView>(R.id.user_phone)
        //公司
        val user_company = contentView.findViewById<TextView>(R.id.user_company)

        //确定按钮
        val ok = contentView.findViewById<TextView>(R.id.ok)
        //若无管理权限，则只显示
        if(!member.updateAuthority){
            // Without updateAuthority the button is relabelled to plain ok and only closes the
            // dialog. Otherwise it keeps the layout's text and leads to editing.
            ok.text = ResUtils.getString(R.string.ok)
        }

        //设置信息
        user_company.text = member.companyName ?: ""
        // The phone value goes to PhoneFormatter unchanged; the other null fields show as empty
        // strings here, not as the placeholder the edit screen uses.
        user_phone.text = PhoneFormatter.format(member.phone)
        user_job.text = member.jobName ?: ""
        user_name.text = member.name ?: ""

        val dialog = DialogUtils.createDialog(contentView)
        // The dialog is dismissed before any navigation happens, and editing opens only for
        // members with updateAuthority.
        ok.setOnClickListener {
            dialog.dismiss()
            if(member.updateAuthority){
                goEditMember(member)
            }
        }

        dialog.show()
    }

    private fun goEditMember(member: Member){
        // The status is set on the same Member instance that was passed to showMember, so the
        // object handed to the editor carries the UPDATE status.
        member.status = MemberStatus.UPDATE.status
        MemberNavigator.editMember(this, member)
    }

}
