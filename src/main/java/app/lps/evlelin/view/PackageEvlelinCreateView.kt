package app.lps.evlelin.view

import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import app.ui.adapter2.BaseRecyclerViewAdapter

/**
 * 跟机配载创建界面
 */
interface PackageEvlelinCreateView : BaseView {

    /*** 初始化界面 ***/
    fun initView(title: String)

    /*** 初始化列表 ***/
    fun initList(adapter: BaseRecyclerViewAdapter)

    /*** 显示编辑弹窗 ***/
    fun showEditDialog(stow: LpsPackageEvlelin)

    /*** 显示创建弹窗 ***/
    suspend fun showCreateDialog(values: List<SelectValue>)
}
