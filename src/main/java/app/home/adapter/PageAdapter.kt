/*
 * Feeds a ViewPager with pages that each carry a view and a title. instantiateItem adds a page's
 * view to the container and returns the page itself as its key. isViewFromObject matches views
 * against those keys, and destroyItem removes the view and calls the page's onDestroy. setPages
 * clears and refills the list passed to the constructor in place, then notifies the pager.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.common.page.ActivityView
import app.common.util.safeText

class PageAdapter(private val pages: MutableList<ActivityView>) : PagerAdapter() {

    fun setPages(data: List<ActivityView>) {
        pages.clear()
        pages.addAll(data)
        notifyDataSetChanged()
    }

    fun getPage(position: Int) = pages[position]

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        `object` as ActivityView
        container.removeView(`object`.view)
        `object`.onDestroy()
    }

    override fun getItemPosition(`object`: Any): Int {
        return pages.indexOf(`object` as ActivityView)

    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pages[position].title.safeText()
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return if (any is ActivityView) view == any.view else view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        container.addView(page.view)
        return page
    }
}
