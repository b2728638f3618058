/*
 * Searches for a member by phone number. The typed text loses its spaces, must pass phone
 * validation, and then goes to the presenter. The presenter answers through initList,
 * setSearchKey, setMemberAutoCompany and goEditMember. The keyboard search action and the count
 * text both run the same search, and every callback that touches binding needs onCreate to have
 * run first.
 */
package com.mj.app.galrotor.common.member

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.MemberStatus
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.SelectAdapter
import app.task.member.ui.MemberEditView
import app.member.presenter.MemberSearchPresenter
import app.member.presenter.view.SearchTextView
import app.databinding.SearchListBinding
import app.util.AlertUtil
import app.util.AppUtils
import app.util.TaskUtil
import app.common.util.ResUtils
import app.lib.client.support.core.Bootstrap
import app.report.util.prefs.PrefsHelper
import app.view.util.ViewInflater

class MemberSearchActivity : TaskBaseActivity(), MemberEditView {
    private lateinit var binding: SearchListBinding
    private val presenter: SearchTextView = MemberSearchPresenter(this)

    override fun getTaskType(): Int {
        return TaskType.LAST.type
    }

    override fun goEditMember(member: Member, task: Task) {
        // Marks the member as being created before the edit screen opens, so that screen receives
        // a CREATE status whatever the search returned.
        member.status = MemberStatus.CREATE.status
        TaskUtil.openMemberEdit(this, member, task)
    }

    override fun initList(adapter: SelectAdapter) {
        binding.list.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, 1, 3, ResUtils.getColor(R.color.black_background))
        binding.list.addItemDecoration(divider)
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.list.adapter = adapter
        // Tapping a row copies its title into the search box; it does not start a search by
        // itself.
        adapter.setItemClickListener { _, position ->
            binding.editSearch.setText(adapter.getItem(position).title)
        }

        // Clears the displayed search history
        binding.titleText.setOnClickListener {
            // The stored history is removed first, and then the list is emptied, so the display
            // matches the now-empty preference.
            PrefsHelper.AppPrefs.remove("SearchHistory")
            launch {
                val list = ArrayList<SelectValue>()
                adapter.setData(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.initialize(this)
        binding = DataBindingUtil.setContentView(this, R.layout.member_search)
        ViewInflater.setupInput(binding.editSearch, R.string.search_user, 15)
        // Only the IME search action is consumed; returning false for other actions leaves them to
        // the system.
        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(null)
                true
            } else
                false
        }
        binding.backImage.setOnClickListener { finish() }
        binding.countText.setOnClickListener { v -> search(v) }
    }

    override fun onStart() {
        super.onStart()
        // Focus is requested in a posted runnable so it runs after the view is attached; the
        // keyboard call below is issued immediately.
        binding.editSearch.post {
            binding.editSearch.requestFocus()
            binding.editSearch.isFocusable = true
            binding.editSearch.isFocusableInTouchMode = true
        }
        ViewInflater.showKeyboard(this@MemberSearchActivity, binding.editSearch)
    }

    fun search(view: View?) {
        // All spaces are removed before validation, so "138 0013 8000" is checked and sent as
        // "13800138000".
        val s = binding.editSearch.text.toString().replace(" ", "")
        ViewInflater.hideKeyboard(binding.editSearch)
        // Only text accepted as a phone number reaches the presenter; otherwise the input error is
        // shown, and NoOpCallback makes closing it do nothing more.
        if (AppUtils.isValidPhoneWithRegion(s, "")) {
            presenter.onSearchText(s)
        } else {
            val message = ResUtils.getString(R.string.input_error)
            AlertUtil.showMessage(this@MemberSearchActivity, message, NoOpCallback)
        }
    }

    override suspend fun setMemberAutoCompany(getData: suspend (String) -> List<SelectValue>, call: suspend (SelectValue) -> Unit) {
        // Hands the presenter's lookup and pick callbacks to the search box's autocomplete
        // binding.
        ViewInflater.bindAutoComplete(binding.editSearch, getData, call)
    }

    override fun setSearchKey(des: String) {
        binding.editSearch.setText(des)
    }


    override fun getViewTitle(): String {
        return "人员管理-人员列表"
    }

    override fun getPresenter(): SearchTextView {
        return presenter
    }
}
