package app.evlelin.lpsmode.edit

import app.ui.adapter2.BaseRecyclerViewAdapter
import app.vds.view.contract.VdsView as ContractView
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo

interface LpsSpaceStowView : ContractView {

    fun initList(adapter: BaseRecyclerViewAdapter)

    /**
     * onSave is a suspend callback, and its argument may be null.
     */
    fun showEditSpaceStow(spce: VdsEvlelinDataDo, onSave: suspend (VdsEvlelinDataDo?) -> Unit)
}
