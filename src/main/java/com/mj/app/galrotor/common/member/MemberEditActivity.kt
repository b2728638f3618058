/*
 * Shows one member's details and permission choices, and turns the user's radio-button picks into
 * an authority request for the presenter. The presenter is built with this activity as its view,
 * and it calls back into initView to fill the screen and into showPlSelect to open a pick list in
 * a dialog. complete reads the task permission, pl permission and pl scope groups, then hands a
 * TaskAuthority, a PLAuthority and a scope number to presenter.showAuthority. binding is set only
 * in onCreate, so any callback that touches it must come after that.
 */
package com.mj.app.galrotor.common.member

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.task.PLAuthority
import com.mj.app.galrotor.common.bean.task.TaskAuthority
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.databinding.MemberBaseBinding
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.SelectAdapter
import app.ui.adapter2.StringSpinnerAdapter
import app.member.presenter.MemberEditPresenter
import app.member.presenter.view.AuthorityView
import app.task.member.ui.MemberView
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.image.helper.ImageHelper
import app.common.util.ResUtils
import app.lib.client.support.core.Bootstrap

class MemberEditActivity : TaskBaseActivity(), MemberView {

    private lateinit var binding: MemberBaseBinding
    /**
     * Created when the activity object is constructed, before onCreate, so the presenter holds
     * this activity from the start while the layout and binding do not exist yet.
     */
    private val presenter: AuthorityView = MemberEditPresenter(this)
    override fun getPresenter(): AuthorityView = presenter

    @Suppress("UNUSED_PARAMETER")
    fun cancel(view: View) {
        finish()
    }

    /**
     * Any checked id other than task_write, including none checked, falls back to the spectator
     * task authority; the platform-list role follows the platform-list group, where pl_read or
     * none checked gives the spectator role.
     */
    fun complete(view: View) {
        val taskRole: PLAuthority
        val taskAuthority: TaskAuthority
        with(binding.taskPermission) {
            if (checkedRadioButtonId == R.id.task_write) {
                taskAuthority = TaskAuthority.HANDLERS
            } else {
                taskAuthority = TaskAuthority.SPECTATOR
            }
        }
        with(binding.plPermission) {
            taskRole = if (checkedRadioButtonId != View.NO_ID && checkedRadioButtonId != R.id.pl_read) {
                PLAuthority.HANDLERS
            } else {
                PLAuthority.SPECTATOR
            }
        }
        // 1 = all, 2 = part
        val plScope: Int
        // pl_all gives 1, while pl_part, any other id or nothing checked (NO_ID) gives 2.
        with(binding.plScope) {
            plScope = if (checkedRadioButtonId == R.id.pl_all) {
                1
            } else {
                2
            }
        }
        presenter.showAuthority(taskAuthority, taskRole, plScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.init(this)
        binding = DataBindingUtil.setContentView(this, R.layout.member_show_user)
        setHeadView("")
    }

    override fun getTaskType() = TaskType.LAST.type

    override fun getViewTitle() = "人员管理--编辑人员"

    override fun initView(member: Member) {
        binding.member = member
        ImageHelper.loadImage(binding.headImg, member.headImg)
        binding.headImg.setOnClickListener { ImageHelper.previewImages(this, listOf(member.headImg), "") }
        binding.userName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        with(binding) {
            // Both permission groups are reset to their read options on every call, whatever the
            // member has now, so complete sends the spectator values unless the user changes them.
            taskPermission.check(R.id.task_read)
            plPermission.check(R.id.pl_read)
            with(plScope) {
                // A null scope counts as 2, so plScope 1 checks pl_all, and null, 2 or any other
                // number checks pl_part.
                when (member.plScope ?: 2) {
                    1 -> check(R.id.pl_all)
                    else -> check(R.id.pl_part)
                }
            }
            reloadButton.setOnClickListener { presenter.reload() }

            // A null edit flag is treated as false, so the group is turned off.
            plPermission.isEnabled = member.plAuthorityEdit ?: false
            taskPermission.isEnabled = member.taskAuthorityEdit ?: false
            // Only the first child of the scope group follows plScopeEdit; the other children keep
            // whatever enabled state the layout gives them.
            plScope.getChildAt(0).isEnabled = member.plScopeEdit ?: false
        }
    }

    override fun showPlSelect(adapter: SelectAdapter, spinnerAdapter: StringSpinnerAdapter, selectCall: (Int) -> Unit) {
        val view = ViewInflater.inflate(this, R.layout.member_edit_select_pl)
        val decoration = DividerItemDecoration(this, 1, 3, ResUtils.getColor(R.color.gray_background))
        with (view.findViewById<RecyclerView>(R.id.list)) {
            layoutManager = LinearLayoutManager(this@MemberEditActivity)
            addItemDecoration(decoration)
            this.adapter = adapter
        }
        view.findViewById<Spinner>(R.id.select_contact).run {
            this.adapter = spinnerAdapter
            // Each selection sends only the spinner position to selectCall. A Spinner also reports
            // its initial selection once it is laid out, so selectCall can run with position 0
            // before the user touches it.
            onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) { }
                override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) { selectCall(position) }
            }
        }
        view.findViewById<View>(R.id.select_all).setOnClickListener { adapter.toggleSelectAll() }
        val dialog = AlertUtil.DialogUtils.createDialog(view)
        // This listener is set after createDialog because it needs the dialog to dismiss. ok only
        // closes the dialog, and the selection stays in the adapters.
        view.findViewById<View>(R.id.ok).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
