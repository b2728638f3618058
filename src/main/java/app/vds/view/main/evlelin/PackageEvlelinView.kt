/*
 * Declares a VdsView that takes a title and list adapter and shows an edit dialog for a
 * VdsPackageEvlelinDo without returning a result.
 */
package app.vds.view.main.evlelin

import app.ui.adapter2.BaseRecyclerViewAdapter
import app.vds.view.contract.VdsView
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo

interface PackageEvlelinView : VdsView {
    fun initView(title: String)

    fun initList(adapter: BaseRecyclerViewAdapter)

    fun showEditDialog(evlelin: VdsPackageEvlelinDo)

}
