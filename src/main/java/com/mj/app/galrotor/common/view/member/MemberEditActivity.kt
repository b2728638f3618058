/*
 * Shows one member's profile and three permission radio groups (task, pl authority, pl scope),
 * then sends the chosen levels to the presenter. initView, reached through the MemberEditView
 * contract, fills the screen from a Member and locks the controls that the Task's own authority
 * codes do not allow. showPlSelect builds a dialog with a list and a spinner, and reports the
 * spinner position back through a callback. complete turns the checked radio ids back into integer
 * codes for updatePermissions, and cancel closes the screen without saving.
 */
package com.mj.app.galrotor.common.view.member

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavio.main.util.helper.QMUIStatusBarHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.view.TaskBaseActivity

import app.shared.core.base.common.adapter.PlSelectAdapter
import app.ui.adapter2.DividerItemDecoration as ListDividerDecoration
import app.shared.core.base.common.adapter.PlSpinnerAdapter
import app.shared.core.base.common.presenter.MemberEditPresenterImpl
import app.shared.core.base.common.presenter.contract.MemberEditContract
import app.shared.core.base.common.view.contract.MemberEditView
import app.view.util.ViewInflater as DialogHelper
import app.util.AlertUtil as DialogUtils
import app.image.helper.ImageHelper as ImageLoader
import app.common.util.ResUtils

import kotlinx.android.synthetic.main.activity_member_edit.*

class MemberEditActivity: TaskBaseActivity(), MemberEditView {

    private val presenter: MemberEditContract = MemberEditPresenterImpl(this)
    override fun getPresenter(): MemberEditContract = presenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(R.layout.activity_member_edit)
        setHeadView("")
    }

    override fun initView(member: Member, task: Task) {

        // Inside also, it is headImg. Tapping the head image opens a preview of a one-item list
        // starting at index 0.
        member.headImg.also {
            ImageLoader.load(it, head_img)
            head_img.setOnClickListener {
                ImageLoader.showImagePreview(this, listOf(member.headImg), 0)
            }
        }

        // Null text fields fall back to the empty_message string rather than showing blank.
        user_name.text = member.name ?: ResUtils.getString(R.string.empty_message)
        user_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))      // 字体粗体

        user_phone.text = member.phone ?: ResUtils.getString(R.string.empty_message)
        user_company.text = member.companyName ?: ResUtils.getString(R.string.empty_message)
        user_job.text = member.jobName ?: ResUtils.getString(R.string.empty_message)
        user_title.text = member.jobTitle ?: ResUtils.getString(R.string.empty_message)

        // A null taskAuthority counts as 1, which selects read; any value above 1 selects write.
        // For example, 3 selects task_write, and complete writes 3 back, so the value survives a
        // round trip.
        task_permission.check( if((member.taskAuthority?:1) > 1) R.id.task_write else R.id.task_read)
        // A null plAuthority counts as 3, which selects pl_read; anything below 3, such as 2,
        // selects pl_all. complete writes only 2 or 3.
        pl_permission.check( if((member.plAuthority?:3) < 3) R.id.pl_all else R.id.pl_read)
        // Only a plScope of exactly 1 selects pl_all_obj; null counts as 2, and any other value
        // selects pl_part.
        pl_scope.check( if((member.plScope?:2) == 1) R.id.pl_all_obj else R.id.pl_part)

        pl_part.setOnClickListener {
            presenter.selectPlPart()
        }

        // A task plAuthority of 3 blocks the group and disables every child radio, so the member's
        // pl permission cannot be changed from here.
        if (task.plAuthority == 3){
            pl_permission.isClickable = false
            for (i in 0 until pl_permission.childCount) pl_permission.getChildAt(i).isEnabled = false
        }
        if (task.taskAuthority == 1){
            task_permission.isClickable = false
            for (i in 0 until task_permission.childCount) task_permission.getChildAt(i).isEnabled = false
        }
        // A task plAuthority of 2 disables only the first child of pl_scope; the other options
        // stay usable.
        if (task.plAuthority == 2){
            val child = pl_scope.getChildAt(0)
            child.setEnabled(false)
        }

    }

    // selectCall receives the spinner's 0-based position. The confirm button only calls
    // adapter.confirmSelection and does not close the dialog; only the ok view dismisses it.
    override fun showPlSelect(adapter: PlSelectAdapter, spinnerAdapter: PlSpinnerAdapter, selectCall: (selectType: Int) -> Unit) {
        val contentView = DialogHelper.inflateDialogView(this, R.layout.dialog_pl_key_select)
        //分类规则列表
        val pl_key_itemDecoration =
            ListDividerDecoration(this, LinearLayoutManager.VERTICAL, 3, ResUtils.getDrawable(R.drawable.list_divider_gray))

        val key_list = contentView.findViewById<RecyclerView>(R.id.key_list)
        key_list.layoutManager = LinearLayoutManager(this)
        key_list.addItemDecoration(pl_key_itemDecoration)
        key_list.adapter = adapter

        //分类依据
        val key_type_spinner = contentView.findViewById<Spinner>(R.id.key_type_spinner)

        key_type_spinner.adapter = spinnerAdapter
        key_type_spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectCall.invoke(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        //确定按钮
        contentView.findViewById<View>(R.id.select_confirm).setOnClickListener { adapter.confirmSelection() }

        // The dialog must exist before the close listener is attached, because that listener
        // captures showDialog.
        val showDialog = DialogUtils.createDialog(contentView)
        //关闭按钮
        val btnCancel = contentView.findViewById<View>(R.id.ok)
        btnCancel.setOnClickListener { v ->
            showDialog.dismiss()
        }

        showDialog.show()

    }

    // Maps the checked radio ids to the codes that initView reads. For example, write, all and all
    // objects give (3, 2, 1), while read, read and part give (1, 3, 2).
    fun complete(view: View){
        val task: Int = if(task_permission.checkedRadioButtonId == R.id.task_write) 3 else 1
        val plAuthority: Int = if(pl_permission.checkedRadioButtonId == R.id.pl_all) 2 else 3
        val scope: Int = if(pl_scope.checkedRadioButtonId == R.id.pl_all_obj) 1 else 2
        presenter.updatePermissions(task, plAuthority, scope)
    }

    fun cancel(view: View){
        finish()
    }
}
