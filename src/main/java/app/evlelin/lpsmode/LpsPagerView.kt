package app.evlelin.lpsmode

import app.common.page.PageView
import app.home.adapter.PageAdapter
import app.vds.view.contract.VdsView as ContractView

/**
 * Unlike EvlelinPagerView, this takes a PageAdapter and can set a subtitle.
 */
interface LpsPagerView : ContractView, PageView {

    fun initViewPager(adapter: PageAdapter)

    fun addOnPageChangeListener(listener: (position: Int) -> Unit)

    fun setSubtitle(title: String)
}
