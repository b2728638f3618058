/*
 * Shows the details screen of a group chat and acts as the view for ImChatInfoPresenter, which
 * pushes member and packing-list adapters, the title, switch states and selection dialogs into it
 * through the TaskMemberView methods. User actions flow back through callbacks the presenter
 * registers, plus the footer click that calls presenter.join(). Several setters wrap their work in
 * runOnUiThread so the presenter can call them from a background thread, while setNotifyStatus,
 * setTitle and the listener setters touch views directly and need the main thread. Every method
 * that uses binding needs onCreate to have run first.
 */
package com.mj.app.galrotor.common.im

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchListBinding
import app.im.chat.adapter.ImMemberListAdapter
import app.im.chat.presenter.BaseReportPresenter
import app.im.chat.presenter.ImChatInfoPresenter
import app.im.chat.presenter.TaskMemberView
import app.ui.adapter2.KeyImageListAdapter
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.PageRouter
import app.util.TaskUtil
import app.common.util.ResUtils
import com.google.android.material.textfield.TextInputEditText
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IMChatInfoActivity : BaseActivity(),TaskMemberView{

    /**
     * Assigned in onCreate, so any view method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SwitchListBinding

    /**
     * Built during field initialisation with this activity, before onCreate has set up binding, so
     * any view call the presenter makes that early would hit the uninitialised binding.
     */
    private val presenter = ImChatInfoPresenter(this)

    override fun goMemberInfo(member: Member) {
        TaskUtil.openMemberShow(this,member)
    }

    override fun goMemberSearch(task: Task) {
        TaskUtil.openMemberSearch(this,task)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.im_chat_activity_info)
        setHeadView("群组详情")
        binding.footerView.setOnClickListener {
            presenter.join()
        }
        ViewInflater.trackExposure(binding.updateGroupName)
        ViewInflater.trackExposure(binding.goTask)
    }

    override fun setListAdapter(adapter: ImMemberListAdapter) {
        runOnUiThread {
            binding.groupMember.adapter = adapter
            binding.groupMember.setHasFixedSize(true)
            // Five members per row, each item getting a 30 px bottom gap from the decoration
            // below.
            binding.groupMember.layoutManager = GridLayoutManager(this, 5)
            // Decorations stack, so each extra call to this method adds another 30 px, for example
            // 60 px after two calls.
            binding.groupMember.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.set(0,0,0,30)
                }
            })
            val itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator()
            // Adding and removing members each animate over 1000 ms instead of the default
            // animator timing.
            itemAnimator.addDuration = 1000
            itemAnimator.removeDuration = 1000
            binding.groupMember.itemAnimator = itemAnimator
        }

    }

    override fun setNotifyStatus(canNotNotify: Boolean) {
        // setChecked also fires any listener already installed by setNotifyStatusListener, so
        // setting the state after the listener reports the change back to the presenter.
        binding.switchNotifyStatus.setChecked(canNotNotify)
    }

    override fun setNotifyStatusListener(call: (Boolean) -> Unit) {
        binding.switchNotifyStatus.setOnCheckedChangeListener { buttonView, isChecked ->
            call(isChecked)
        }
    }

    override fun setPackingList(adapter: KeyImageListAdapter) {
        runOnUiThread {
            // The packing-list section becomes visible only once an adapter arrives and is never
            // hidden again here.
            binding.plLayout.visibility = View.VISIBLE
            binding.plList.adapter = adapter
            binding.plList.setHasFixedSize(true)
            binding.plList.layoutManager = LinearLayoutManager(this)
            binding.plList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.set(0,0,0,30)
                }
            })
            val itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator()
            itemAnimator.addDuration = 1000
            itemAnimator.removeDuration = 1000
            binding.plList.itemAnimator = itemAnimator
        }
    }

    override fun setSystemMsgListener(call: (Boolean) -> Unit) {
        // As with the notify switch, a later setSystemMsgStatus call triggers this callback too.
        binding.switchNotify.setOnCheckedChangeListener { _, isChecked ->
            call(isChecked)
        }
    }

    /**
     * Nothing here suspends, so the view update runs on the caller's dispatcher, which must be the
     * main thread.
     */
    override suspend fun setSystemMsgStatus(open: Boolean) {
        binding.switchNotify.setChecked(open)
    }

    override fun setTaskName(task: Task) {
        runOnUiThread {
            // A null task name shows the placeholder text instead.
            binding.taskName.text = task.taskName?:"未录入"
            binding.switchLayout.setOnClickListener {
                PageRouter.openTaskById(this,task.id)
            }
        }

    }
    /**
     * Clicking the header opens an edit dialog prefilled with the current name; on confirm the
     * edit dialog closes, a loading dialog is shown while call runs, and the label changes only
     * when call returns true, so a failed rename leaves the old name.
     */
    override fun setTitle(title: String, call: suspend (String) -> Boolean) {
        binding.conversationName.text = title
        binding.headerLayout.setOnClickListener {
            val contentView = ViewInflater.inflateView(this, R.layout.im_update_group_name)
            val titleCustom =  contentView.findViewById<AppCompatTextView>(R.id.title)
            titleCustom.text = ResUtils.getString(R.string.update_conversation_name)
            val edit = contentView.findViewById<TextInputEditText>(R.id.edit)
            edit.setText(binding.conversationName.text)
            val builder = AlertDialog.Builder(this)
            builder.setView(contentView)
            val dialog = builder.create()
            contentView.findViewById<AppCompatTextView>(R.id.confirm)
                .setOnClickListener {
                    // Runs on lifecycleScope, so the coroutine is cancelled if the activity is
                    // destroyed while call is still pending.
                    lifecycleScope.launch(Dispatchers.Main) {
                        dialog.dismiss()
                        // This loading dialog shadows the edit dialog, so the dismiss below closes
                        // the loading dialog.
                        val dialog = AlertUtil.createLoadingDialogAwaitDefault(this@IMChatInfoActivity)
                        val callRes = call(edit.text.toString())
                        dialog.dismiss()
                        if (callRes){
                            binding.conversationName.text = edit.text
                        }
                    }
                }
            dialog.show()
        }
    }

    override fun showSelectDialog(
        title: String,
        data: List<SelectValue>,
        select: MutableSet<Long>,
        noSelectValue: MutableSet<Long>,
        multiSelect: Boolean,
        call: suspend (List<Long>) -> Unit,
    ) {
        // The data, both id sets and the callback are handed unchanged to
        // AlertUtil.showSelectDialog.
        launch2 (Dispatchers.Main){
            AlertUtil.showSelectDialog(
                this@IMChatInfoActivity,
                title,
                data,
                select,
                noSelectValue,
                multiSelect,
                call
            )
        }
    }

    /**
     * Hands the same presenter instance created at field initialisation to the base activity.
     */
    override fun getPresenter(): BaseReportPresenter<TaskMemberView>  = presenter

    override fun getViewTitle(): String = "IM聊天--聊天详情"

}
