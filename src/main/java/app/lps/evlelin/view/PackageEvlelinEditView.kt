package app.lps.evlelin.view

import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin

/**
 * 跟机配载编辑界面
 */
interface PackageEvlelinEditView : BaseView {

    /*** 初始化界面 ***/
    fun initView(title: String)

    /*** 初始化列表 ***/
    fun initList(adapter: BaseRecyclerViewAdapter)

    /*** 显示编辑弹窗 ***/
    fun showEditDialog(stow: LpsPackageEvlelin)

}
