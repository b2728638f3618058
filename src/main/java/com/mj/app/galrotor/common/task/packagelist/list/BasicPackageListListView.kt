/*
 * Abstract Android activity that inflates a swipe-refresh list layout through data binding and
 * wires its views to callbacks passed in by the presenter's setter calls. onCreate must run before
 * any setter, because each one dereferences the lateinit binding. Subclasses supply the title and
 * the presenter. The header's right button forwards to the presenter's onRefreshDone, and the
 * spinner reports positions to the sort callback.
 */
package com.mj.app.galrotor.common.task.packagelist.list

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.TaskBaseActivity
import app.databinding.SwipeListBinding
import app.task.packagelist.list.PackListFragmentView
import app.task.packagelist.list.PackListScreenView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BasicPackageListListView : TaskBaseActivity(), PackListScreenView {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SwipeListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.common_pl_list_activity)
        val title = getViewTitle()
        setHeadView(title)
        // The presenter is looked up on each click rather than captured, so the subclass's current
        // getPresenter result is used.
        binding.headerInclude.headRight.setOnClickListener { getPresenter().onRefreshDone() }
    }

    abstract override fun getPresenter(): PackListFragmentView

    override fun setCreatePlListener(call: () -> Unit) {
        binding.title.setOnClickListener { call() }
    }

    override fun setOnSortListener(call: (Int) -> Unit) {
        // Only a real selection reaches the callback, as the zero-based spinner position; clearing
        // the selection is ignored.
        binding.sort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                call(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun setOnMemberClick(call: () -> Unit) {
        binding.emptyText.setOnClickListener { call() }
    }


    override fun setToSearchClick(call: () -> Unit) {
        binding.bottomPanel.setOnClickListener { call() }
    }

    override fun setToEReportClick(call: () -> Unit) {
        binding.countText.setOnClickListener { call() }

    }

    /**
     * The string resource becomes the subtitle text, and a repeat call replaces both the text and
     * the previous listener.
     */
    override fun setFinishTaskClick(@StringRes id: Int, call: () -> Unit) {
        binding.subtitle.setText(id)
        binding.subtitle.setOnClickListener { call() }
    }

    /**
     * Unlike setLoading, this touches views without switching dispatcher, so it relies on the
     * caller already being on the main thread.
     */
    override suspend fun setAdapter(adapter: BaseRecyclerViewAdapter) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        // Adds spacing below every list item
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Offsets are in pixels: 50 at the bottom, none on the other sides.
                outRect.set(0, 0, 0, 50)
            }
        })
        binding.list.setItemAnimator(DefaultItemAnimator())
    }

    override suspend fun setLoading(show: Boolean) {
        // Switching to the main dispatcher lets background coroutines toggle the spinner safely.
        withContext(Dispatchers.Main) { binding.swipe.isRefreshing = show }
    }

    abstract override fun getViewTitle(): String

    override suspend fun setOnRefresh(call: () -> Unit) {
        // Runs the callback only when the refresh state becomes active
        ViewInflater.onRefresh(binding.swipe) { if (it) call() }
    }
}
