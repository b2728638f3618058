/*
 * Contract an Evlelin list page meets: it accepts an adapter and exposes the pager's terminal.
 */
package app.evlelin.main

import app.common.page.ActivityView
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.common.bean.basic.Terminal

interface EvlelinListView : ActivityView {

    fun initList(adapter: BaseRecyclerViewAdapter)

    fun getTerminal(): Terminal
}
