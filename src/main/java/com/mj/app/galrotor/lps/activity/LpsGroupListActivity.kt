/*
 * Shows the group list for a terminal and opens the group-creation screen, acting as the view for
 * LpsGroupListPresenter. onCreate inflates the layout. initList, initView and setRefresh then work
 * on the synthetic list, swipe and create_group views. Those views exist only after
 * setContentView, so these calls need onCreate to have run first.
 */
package com.mj.app.galrotor.lps.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.Terminal
import kotlinx.android.synthetic.main.lps_activity_group_list.*
import shared.mobile.app.core.common.adapter.BaseListAdapter
import shared.mobile.app.core.common.util.ui.activity.CoroutineDialogUtils
import app.view.util.ViewInflater as DialogHelper
import shared.mobile.app.core.lps.contract.view.LpsGroupListView
import shared.mobile.app.core.lps.presenter.LpsGroupListPresenter
import shared.mobile.app.core.lps.presenter.base.BasePresenter
import app.common.util.ResUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsGroupListActivity : LpsBaseActivity(), LpsGroupListView {
    override val presenter: BasePresenter = LpsGroupListPresenter(this)
    /**
     * Opens the group-creation screen through goActivity with an empty bundle. The create_group
     * button wired in initView reaches the same screen through a different helper.
     */
    fun goAddGroup(view: View) {
        goActivity(bundleOf(), LpsCreateGroupActivity::class.java)
    }

    override fun initList(adapter: BaseListAdapter) {
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(BottomSpacingDecoration())
        list.itemAnimator = DefaultItemAnimator()
    }

    override fun initView(terminal: Terminal, mode: String) {
        // The header is the create-show string, a dash, then the mode, so mode "A" gives
        // "<text>-A".
        setHeadView(ResUtils.getString(R.string.lps_create_show) + "-" + mode)
        create_group.setOnClickListener {
            CoroutineDialogUtils.startActivity(this, Bundle(), LpsCreateGroupActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lps_activity_group_list)
    }

    override fun setRefresh(callback: suspend () -> Boolean) {
        DialogHelper.bindRefresh(swipe) {
            // The callback's Boolean result is discarded. Once it returns, the spinner is cleared
            // on the main dispatcher, because view writes must run on the UI thread.
            callback()
            withContext(Dispatchers.Main) {
                swipe.isRefreshing = false
            }
        }
    }

    class BottomSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            out: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(out, view, parent, state)
            // Overwrites the default offsets with a 50-pixel gap below each item and none on the
            // other sides.
            out.set(0, 0, 0, 50)
        }
    }
}
