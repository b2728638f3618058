/*
 * Base for the list pages of an EvlelinPagerView. It inflates basic_list_layout through the pager,
 * binds it, and sets up the RecyclerView when initList is called. Subclasses supply only a
 * presenter and a title.
 */
package app.evlelin.main

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBinding2
import app.presenter.BaseActivityPresenter
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.basic.Terminal

abstract class AbstractEvlelinView(
    private val mainView: EvlelinPagerView
) : BaseActivityPresenter(mainView), EvlelinListView {
    /**
     * Comes from the pager, which owns inflation for all of its pages.
     */
    private val view: View = mainView.getView(R.layout.basic_list_layout)
    override fun getView(): View = view

    protected lateinit var binding: ListBinding2

    init {
        // Relies on view being set first, since properties initialize in declaration order. The !!
        // throws if the layout has no data binding.
        binding = DataBindingUtil.bind(view)!!
    }

    override fun initList(adapter: BaseRecyclerViewAdapter) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        // Offsets from repeated initList calls add up, because RecyclerView sums every decoration.
        binding.list.addItemDecoration(BottomSpaceDecoration())
        binding.list.itemAnimator = DefaultItemAnimator()
    }

    override fun getTerminal(): Terminal {
        // Every page of one pager returns the same pager-held terminal.
        return mainView.terminal
    }

    override suspend fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
    }

    // Leaves a 30px gap below every list item
    private class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Overwrites any offsets from super, leaving only the bottom edge, in pixels rather
            // than dp.
            outRect.set(0, 0, 0, 30)
        }
    }
}
