/*
 * Declares a VdsView for a discharge list that takes a RecyclerView adapter and can show an edit
 * for a VdsEvlelinDataDo.
 */
package app.vds.view.main.evlelin

import app.ui.adapter2.BaseRecyclerViewAdapter
import app.vds.view.contract.VdsView
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo

interface DischargeListView : VdsView {

    fun initList(adapter: BaseRecyclerViewAdapter)

    /**
     * The callback suspends and receives the edited VdsEvlelinDataDo.
     */
    fun showEditSpaceStow(space: VdsEvlelinDataDo, callback: suspend (VdsEvlelinDataDo) -> Unit)

}
