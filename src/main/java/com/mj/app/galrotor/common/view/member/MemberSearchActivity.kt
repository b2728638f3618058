/*
 * Lets the user search members by a typed key and, once contacts permission is held or granted,
 * loads contacts through the presenter. MemberSearchPresenterImpl gets this activity as its view:
 * the activity forwards input and button presses to it, and it calls back into initList with a
 * PlSelectAdapter and into goEditMember with a member. Search history is kept in preferences under
 * "SearchHistory". The clear button removes that key and empties the list. The contacts dialog is
 * skipped when the stored "GET_CONTACT_PERMISSION" value is -2.
 */
package com.mj.app.galrotor.common.view.member

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsavio.main.util.helper.QMUIStatusBarHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.MemberStatus
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.ui.adapter2.DividerItemDecoration as ListDividerDecoration
import core.mobile.app.base.common.adapter.PlSelectAdapter
import core.mobile.app.base.common.presenter.MemberSearchPresenterImpl
import core.mobile.app.base.common.presenter.contract.MemberSearchPresenter
import core.mobile.app.base.common.view.base.scope.runWithLoading
import core.mobile.app.base.common.view.contract.MemberSearchView
import app.view.util.ViewInflater as DialogHelper
import app.util.TaskUtil as MemberNavigator
import app.report.util.prefs.PrefsHelper.AppPrefs as PrefsStore
import app.common.util.ResUtils
import app.report.util.permission.PermissionRequester as PermissionUtils
import ui.widget.dialog.ConfirmDialogBuilder

class MemberSearchActivity : TaskBaseActivity(), MemberSearchView {

    /**
     * Built at field initialisation with this activity as its view, so it exists before onCreate
     * runs and its callbacks land in initList and goEditMember below.
     */
    private val presenter: MemberSearchPresenter = MemberSearchPresenterImpl(this)

    override fun getPresenter(): MemberSearchPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(2131493077)
        // Caps the search field through the helper with a maximum of 15.
        DialogHelper.setInputLimit(findViewById<EditText>(R.id.edit_search), 2131821049, 15)

        // The keyboard's search action runs the same search as the search button. Returning true
        // consumes that action, and any other action falls back to default handling.
        findViewById<EditText>(R.id.edit_search).setOnEditorActionListener { _, actionId, _ ->
            println()
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(null)
                true
            } else {
                false
            }
        }

        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        presenter.attachSearchInput(findViewById<EditText>(R.id.edit_search))

        findViewById<TextView>(R.id.search).setOnClickListener { search(it) }

        // When READ_CONTACTS is held, contacts load at once. Otherwise a confirm dialog comes
        // first, and loadContacts runs only from its positive button.
        if (!PermissionUtils.hasPermissions(arrayOf(Manifest.permission.READ_CONTACTS), this)) {

            // A stored value of -2 suppresses the dialog, so contacts are not loaded during this
            // onCreate.
            if (PrefsStore.getInt("GET_CONTACT_PERMISSION") != -2) {
                val dialog = ConfirmDialogBuilder(this).apply {
                    setTitleText("申请通讯录权限")
                    setMessage("莫斯简版需要通信录权限以匹配用户，快速邀请。（莫斯简报不会上传您的通讯录数据到服务器，仅作匹配使用）")
                    setPositiveButton("授权")
                    setNegativeButton("取消")
                    setPositiveListener {
                        it.closeDialog()
                        presenter.loadContacts()
                    }
                }

                dialog.show()
            }
        } else {
            presenter.loadContacts()
        }
    }

    override fun onStart() {
        super.onStart()
        // Posting defers the focus request until the field is attached and laid out. The focusable
        // flags are set in the same deferred block.
        findViewById<EditText>(R.id.edit_search).post {
            findViewById<EditText>(R.id.edit_search).requestFocus()
            findViewById<EditText>(R.id.edit_search).isFocusable = true
            findViewById<EditText>(R.id.edit_search).isFocusableInTouchMode = true
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun search(view: View?) {
        // Every space is stripped, so "ab c" becomes "abc". An empty or all-space field sends ""
        // to the presenter.
        val key = findViewById<EditText>(R.id.edit_search).text.toString().replace(" ", "")

        // The keyboard is hidden before the search request goes out.
        DialogHelper.hideKeyboard(findViewById<EditText>(R.id.edit_search))
        presenter.searchMembers(key)
    }


    override fun goEditMember(member: Member) {
        // Overwrites the member's status with MemberStatus.CREATE.status before the editor opens.
        member.status = MemberStatus.CREATE.status
        MemberNavigator.openMemberEditor(this, member)
    }

    /**
     * Called by the presenter with the adapter it owns. The list's layout, divider and animator
     * are set up here.
     */
    override fun initList(adapter: PlSelectAdapter) {
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)

        // Vertical divider three units thick, with its colour taken from a resource.
        val dividerDecoration = ListDividerDecoration(
                this,
                RecyclerView.VERTICAL,
                3,
                ResUtils.getColor(2131099682)
        )
        findViewById<RecyclerView>(R.id.list).addItemDecoration(dividerDecoration)
        findViewById<RecyclerView>(R.id.list).itemAnimator = DefaultItemAnimator()

        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Tapping an item only copies its title into the search field. The search runs later, from
        // the button or the keyboard action.
        adapter.setOnItemClickListener { _, position ->
            findViewById<EditText>(R.id.edit_search).setText(adapter.getItem(position).title)
        }

        // Removes the stored history first, then, inside runWithLoading, loads an empty list into
        // the adapter and refreshes the whole list.
        findViewById<TextView>(R.id.clear_search_history).setOnClickListener {
            PrefsStore.remove("SearchHistory")
            runWithLoading {
                val values = ArrayList<SelectValue>()
                adapter.loadSelectValues(values)
                adapter.notifyDataSetChanged()
            }
        }
    }

}
