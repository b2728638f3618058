/*
 * Shows the stow hatch list in a swipe-to-refresh RecyclerView and acts as the view for
 * LpsGroupHatchPresenter, which is given this activity when the field is built. onCreate must set
 * the binding first, because initList, loading, stopLoading and setRefresh all reach the lateinit
 * binding. The header's right button opens a choice dialog whose picked index calls either hide or
 * show on the presenter. The header title is chosen in initList from the presenter's status.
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
import app.lps.presenter.LpsGroupHatchPresenter
import app.lps.presenter.contract.LoadingView
import app.lps.evlelin.view.StowLoadingView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分舱载重表 -- 舱单列表
 */
class LpsGroupStowHatchListActivity : LpsBaseActivity(), StowLoadingView {
    private lateinit var binding: RefreshListBinding4
    /**
     * Built during construction, before onCreate, so the presenter must not touch the binding
     * until onCreate has set it.
     */
    override val presenter: LoadingView = LpsGroupHatchPresenter(this)

    override fun getViewTitle(): String = getString(R.string.lps_real_stow_package)

    override fun initList(adapter: BaseRecyclerViewAdapter) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        // 在item之间做一下间隔
        binding.list.addItemDecoration(HatchListSpacingDecoration())
        binding.list.itemAnimator = DefaultItemAnimator()
        // A status of exactly 1 picks the package title; any other value, such as 0 or 2, picks
        // the hatch title.
        val title = if (presenter.getStatus() == 1)
            R.string.lps_real_stow_package
        else R.string.lps_real_stow_hatch
        setHeadView(title)
    }

    override suspend fun loading() {
        // Turns on the swipe spinner until stopLoading or a finished refresh turns it off.
        this.binding.swipe.isRefreshing = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lps_group_hatch_list)
        ImageHelper.loadImageWithPlaceholder(R.drawable.menu, binding.head.headRight)
        binding.head.headRight.setOnClickListener {
            launch2(Dispatchers.Main) {
                val list = ViewInflater.getStringList(
                    this@LpsGroupStowHatchListActivity,
                    R.array.lsp_group_hatch_list
                )
                AlertUtil.showChoiceDialog(this@LpsGroupStowHatchListActivity, list) {
                    // Index 0 calls hide and 1 calls show; any other index matches no branch and
                    // does nothing.
                    when (it) {
                        0 -> presenter.hide()
                        1 -> presenter.show()
                    }
                }
            }
        }
    }

    override fun setRefresh(callback: suspend () -> Boolean) {
        // The callback's Boolean result is ignored, so the spinner is cleared on the main
        // dispatcher whatever the callback returns.
        ViewInflater.setOnRefresh(this.binding.swipe) {
            callback()
            withContext(Dispatchers.Main) {
                this@LpsGroupStowHatchListActivity.binding.swipe.isRefreshing = false
            }
        }
    }

    override suspend fun stopLoading() {
        this.binding.swipe.isRefreshing = false
    }

    /**
     * 列表项之间的间距
     */
    class HatchListSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // set() replaces whatever super wrote, giving every item, the last one too, a 50 px
            // bottom gap and no other offset.
            outRect.set(0, 0, 0, 50)
        }
    }
}
