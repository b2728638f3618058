/*
 * Supplies a ViewPager with page views that the caller builds, each holding a RecyclerView and a
 * SwipeRefreshLayout. Pages and their string-resource titles are appended together through
 * addPages. instantiateItem then sets up each page's list and forwards pull-to-refresh to the one
 * listener stored by setOnRefreshListener. Pages are never rebuilt: the same View instance is
 * added to and removed from the container.
 */
package app.search.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import app.common.util.ResUtils
import app.view.util.ViewInflater

class SearchResultPagerAdapter(
    private val views: MutableList<View> = mutableListOf(),
    private val titles: MutableList<Int> = mutableListOf()
) : PagerAdapter() {

    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // set replaces whatever the superclass wrote, so every item gets exactly a 10-pixel
            // gap below it and no other offset.
            outRect.set(0, 0, 0, 10)
        }
    }

    fun getViewAt(index: Int) = views[index]

    private var refreshListener: ((SwipeRefreshLayout) -> Unit)? = null

    fun addPages(data: List<View>, titles: List<Int>) {
        // If the lengths differ, the whole batch is dropped, so views and titles stay
        // index-aligned and getPageTitle(i) matches page i.
        if (data.size != titles.size) return
        this.views.addAll(data)
        this.titles.addAll(titles)
        notifyDataSetChanged()
    }

    fun setOnRefreshListener(refresh: (SwipeRefreshLayout) -> Unit) {
        refreshListener = refresh
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun getItemPosition(obj: Any): Int {
        // A view not in the list yields -1, which PagerAdapter reads as POSITION_UNCHANGED.
        return views.indexOf(obj as View)
    }

    override fun getPageTitle(position: Int) = ResUtils.getString(titles[position])

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        val list = view.findViewById<RecyclerView>(com.torsavio.main.R.id.list)
        val swipe = view.findViewById<SwipeRefreshLayout>(com.mj.app.galrotor.R.id.refresher)
        ViewInflater.onRefresh(swipe) {
            // The listener is read when a refresh happens, so one set after the page was created
            // still applies.
            refreshListener?.invoke(swipe)
        }
        list.layoutManager = LinearLayoutManager(list.context)
        // The same page view can be instantiated again after destroyItem, so the decoration is
        // added only when none is present; without this check the gaps would stack.
        if ((0 until list.itemDecorationCount).none { list.getItemDecorationAt(it) is SpacingDecoration }) {
            list.addItemDecoration(SpacingDecoration())
        }
        list.itemAnimator = DefaultItemAnimator()
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view === obj
    }
}
