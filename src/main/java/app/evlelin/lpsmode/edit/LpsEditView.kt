package app.evlelin.lpsmode.edit

import app.ui.adapter2.BaseRecyclerViewAdapter
import app.vds.view.contract.VdsView as ContractView
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo

/**
 * Screen contract for editing Lps evlelin rows one VdsPackageEvlelinDo at a time.
 */
interface LpsEditView : ContractView {

    fun initView(title: String)

    fun initList(adapter: BaseRecyclerViewAdapter)

    fun showEditDialog(data: VdsPackageEvlelinDo)
}
