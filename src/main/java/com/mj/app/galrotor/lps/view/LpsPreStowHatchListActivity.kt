/*
 * Shows the pre-stow hatch list with pull-to-refresh and lets LpsPreHatchPresenter drive it
 * through the StowLoadingView methods. onCreate inflates the layout into binding and sets the
 * header. initList, loading, stopLoading and setRefresh all work on that binding, so they only
 * work after onCreate has run. The refresh callback the presenter supplies runs on each swipe, and
 * the spinner is cleared afterwards.
 */
package com.mj.app.galrotor.lps.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RefreshListBinding4
import app.lps.presenter.LpsPreHatchPresenter
import app.lps.presenter.LpsTaskPresenter
import app.lps.evlelin.view.StowLoadingView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsPreStowHatchListActivity : LpsBaseActivity(), StowLoadingView {
    /**
     * Built during field initialization, before onCreate, with the activity as its view; a
     * presenter call into any binding-based method at that point would throw
     * UninitializedPropertyAccessException.
     */
    override val presenter: LpsTaskPresenter = LpsPreHatchPresenter(this)
    override fun getViewTitle(): String {
            return getString(R.string.lps_pre_stow_hatch)
        }

    /**
     * Assigned only in onCreate by setContentView, and read by every list and refresh method
     * below.
     */
    private lateinit var binding: RefreshListBinding4
    override fun initList(adapter: BaseRecyclerViewAdapter) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row gets a 50-pixel gap below it and no offset on the other sides.
                outRect.set(0, 0, 0, 50)
            }
        })
        binding.list.itemAnimator = DefaultItemAnimator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_group_hatch_list)
        setHeadView(R.string.lps_pre_stow_hatch)
    }

    override suspend fun stopLoading() {
        binding.swipe.isRefreshing = false
    }

    override suspend fun loading() {
        binding.swipe.isRefreshing = true
    }

    override fun setRefresh(callback: suspend () -> Boolean) {
        ViewInflater.onRefresh(binding.swipe) {
            // The Boolean the callback returns is not used, so the indicator is cleared whether it
            // reports true or false.
            callback()
            // Hide the refresh indicator on the main thread once the callback has finished
            withContext(Dispatchers.Main) {
                binding.swipe.isRefreshing = false
            }
        }
    }
}
