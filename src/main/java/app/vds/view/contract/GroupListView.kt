/*
 * Declares a VdsView for a group list that takes a terminal and subtitle, a list adapter, a
 * suspending edit callback for VdsEvlelinDataDo and a suspending Boolean refresh hook.
 */
package app.vds.view.contract

import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo

interface GroupListView : VdsView {

    fun initView(terminal: Terminal, subTitle: String)

    fun initList(adapter: BaseRecyclerViewAdapter)

    fun showEditSpaceStow(space: VdsEvlelinDataDo, callback: suspend (VdsEvlelinDataDo) -> Unit)

    //用于页面回调刷新
    fun setRefresh(callback: suspend () -> Boolean)

}
