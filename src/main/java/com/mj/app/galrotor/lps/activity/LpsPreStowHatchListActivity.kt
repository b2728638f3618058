/*
 * Shows the hatch list screen: the activity implements HatchListView so that the
 * HatchListPresenter it builds with itself can hand over a list adapter and switch the swipe
 * spinner on and off. setRefresh binds a suspend refresh action to the swipe layout, and
 * BottomSpaceDecoration separates rows.
 */
package com.mj.app.galrotor.lps.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import kotlinx.android.synthetic.main.act_lps_prestow_hatchlist.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.app.core.lib.common.adapter.RecyclerAdapter
import app.view.util.ViewInflater as DialogHelper
import shared.app.core.lib.module.presenter.HatchListPresenter
import shared.app.core.lib.module.view.contract.HatchListView

class LpsPreStowHatchListActivity : LpsBaseActivity(), HatchListView {

    override fun setRefresh(callback: suspend () -> Boolean) {
        // run the refresh callback, then hide the spinner on the main thread
        DialogHelper.bindRefresh(swipe) {
            callback()
            // The callback may finish off the main thread, and the swipe view's state must be
            // changed on the main thread.
            withContext(Dispatchers.Main) {
                swipe.isRefreshing = false
            }
        }
    }

    /**
     * Created during construction, before onCreate inflates the layout, so swipe and list exist
     * only once setContentView has run.
     */
    override val presenter: HatchListPresenter = HatchListPresenter(this)

    override fun initList(adapter: RecyclerAdapter) {
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(list.context)
        // Each call adds another decoration, so calling initList twice doubles the gap under each
        // row.
        list.addItemDecoration(BottomSpaceDecoration())
        list.itemAnimator = DefaultItemAnimator()
    }

    override suspend fun loading() {
        swipe.isRefreshing = true
    }

    override suspend fun stopLoading() {
        swipe.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_lps_prestow_hatchlist)
        setHeadView(R.string.m_hatchlist)
    }

    /**
     * split list item height
     */
    class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adds 50 raw pixels (not dp) below every row, the last one included.
            outRect.set(0, 0, 0, 50)
        }
    }

}
