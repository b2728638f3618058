/*
 * Contract for the Evlelin host that owns the ViewPager and reports page changes by position.
 */
package app.evlelin.main

import androidx.viewpager.widget.PagerAdapter
import app.common.page.PageView
import app.vds.view.contract.VdsView as ContractView

interface EvlelinPagerView : ContractView, PageView {

    fun initViewPager(adapter: PagerAdapter)

    fun addOnPageChangeListener(listener: (position: Int) -> Unit)
}
