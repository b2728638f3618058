package app.evlelin.lpsmode

import app.common.page.ActivityView
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.common.bean.basic.Terminal

/**
 * Same members as EvlelinListView, kept separate for the Lps pager pages.
 */
interface LpsEvlelinListView: ActivityView {

    fun initList(adapter: BaseRecyclerViewAdapter)

    fun getTerminal(): Terminal
}
