/*
 * Displays one member's profile together with task permission, PL permission and PL scope as radio
 * choices. MemberEditPresenterImpl gets this activity as its view and supplies the member and task
 * through initView. It can also call showPlSelect to open a selection dialog. initView first maps
 * the member's numeric authority fields to checked buttons, then applies the task's limits, and
 * finally disables all six radio buttons, so the choices are only displayed. complete and cancel
 * both just finish the activity.
 */
package com.mj.app.galrotor.common.view.member

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsavio.main.util.helper.QMUIStatusBarHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.ui.adapter2.DividerItemDecoration as ListDividerDecoration
import core.mobile.app.base.common.adapter.PlSelectAdapter
import core.mobile.app.base.common.adapter.PlSpinnerAdapter
import core.mobile.app.base.common.presenter.MemberEditPresenter
import core.mobile.app.base.common.presenter.MemberEditPresenterImpl
import core.mobile.app.base.common.view.contract.MemberEditView
import app.view.util.ViewInflater as DialogHelper
import app.util.AlertUtil as DialogUtils
import app.image.helper.ImageHelper as ImageLoader
import app.common.util.ResUtils

class MemberShowActivity : TaskBaseActivity(), MemberEditView {

    /**
     * Created at field initialisation with this activity as its view, so initView and showPlSelect
     * calls from it arrive here.
     */
    private val presenter: MemberEditPresenter = MemberEditPresenterImpl(this)

    override fun getPresenter(): MemberEditPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(2131493079)

        findViewById<ImageView>(R.id.head_left).setOnClickListener {
            finish()
        }
    }


    override fun initView(member: Member, task: Task) {

        findViewById<ImageView>(R.id.head_img).setOnClickListener {
            // Previews a one-image list holding the avatar, opened at index 0.
            ImageLoader.showPreview(this, listOf(member.headImg), 0)
        }
        ImageLoader.loadImage(findViewById<ImageView>(R.id.head_img), member.headImg)

        // Null member fields fall back to an empty string, so stale or placeholder text is never
        // left showing.
        findViewById<TextView>(R.id.user_name).text = member.name ?: ""
        findViewById<TextView>(R.id.user_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        findViewById<TextView>(R.id.user_phone).text = member.phone ?: ""
        findViewById<TextView>(R.id.user_company).text = member.companyName ?: ""
        findViewById<TextView>(R.id.user_job).text = member.jobName ?: ""
        findViewById<TextView>(R.id.user_title).text = member.jobTitle ?: ""

        // taskAuthority above 1 checks write. Null defaults to 1, which checks read. For example,
        // 2 checks task_write and 1 checks task_read.
        findViewById<RadioGroup>(R.id.task_permission).check(
                if ((member.taskAuthority ?: 1) > 1) R.id.task_write else R.id.task_read
        )
        // The comparison runs the other way here: plAuthority below 3 checks write. Null defaults
        // to 3, which checks read. For example, 2 checks pl_write.
        findViewById<RadioGroup>(R.id.pl_permission).check(
                if ((member.plAuthority ?: 3) < 3) R.id.pl_write else R.id.pl_read
        )
        // Only plScope equal to 1 checks "all". Anything else checks "part", including null, which
        // defaults to 2.
        findViewById<RadioGroup>(R.id.pl_scope).check(
                if ((member.plScope ?: 2) == 1) R.id.pl_all else R.id.pl_part
        )

        // Clicking the "part" option asks the presenter to open the part selection.
        findViewById<RadioButton>(R.id.pl_part).setOnClickListener {
            presenter.openPlPartSelect()
        }

        // 只读设置
        if (task.plAuthority == 3) {
            // Clearing isClickable on the group affects the group view itself, not its child radio
            // buttons.
            findViewById<RadioGroup>(R.id.pl_permission).isClickable = false
        }
        if (task.taskAuthority == 1) {
            findViewById<RadioGroup>(R.id.task_permission).isClickable = false
        }

        // A task plAuthority of 2 disables the group's first child.
        if (task.plAuthority == 2) {
            findViewById<RadioGroup>(R.id.pl_scope).getChildAt(0).isEnabled = false
        }
        // Whatever the checks above decided, all six radio buttons end up disabled, leaving the
        // checked states visible but fixed.
        findViewById<RadioButton>(R.id.pl_part).isEnabled = false
        findViewById<RadioButton>(R.id.pl_all).isEnabled = false
        findViewById<RadioButton>(R.id.pl_write).isEnabled = false
        findViewById<RadioButton>(R.id.pl_read).isEnabled = false
        findViewById<RadioButton>(R.id.task_read).isEnabled = false
        findViewById<RadioButton>(R.id.task_write).isEnabled = false
    }

    /**
     * Inflates a dialog layout and wires its list to the adapter, its spinner to spinnerAdapter,
     * and its clear and ok buttons.
     */
    override fun showPlSelect(adapter: PlSelectAdapter, spinnerAdapter: PlSpinnerAdapter, selectCall: (Int) -> Unit) {

        val layout = DialogHelper.inflateDialog(this@MemberShowActivity, 2131493074)

        val dividerDecoration = ListDividerDecoration(
                this@MemberShowActivity,
                RecyclerView.VERTICAL,
                3,
                ResUtils.getColor(2131099776)
        )

        layout.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@MemberShowActivity)

            addItemDecoration(dividerDecoration)

            this.adapter = adapter
        }

        layout.findViewById<Spinner>(R.id.selectTypeSpinner).apply {
            this.adapter = spinnerAdapter

            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                // The chosen spinner position goes straight to selectCall. An Android spinner also
                // reports its initial selection, so this can run once when the dialog appears.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selectCall(position)
                }
            }
        }

        // Clearing resets the adapter's selection and leaves the dialog open.
        layout.findViewById<View>(R.id.clear).setOnClickListener { adapter.clearSelection() }

        val dialog = DialogUtils.createDialog(layout)
        // The ok button only dismisses the dialog and passes nothing back itself.
        layout.findViewById<View>(R.id.ok).setOnClickListener {dialog.dismiss() }

        dialog.show()
    }


    /**
     * Finishes without reading or saving any of the fields, exactly as cancel does.
     */
    fun complete(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    fun cancel(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }
}
