package app.lps.evlelin.view

import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.lps.bean.LpsEvlelin

/**
 * 配载列表界面
 */
interface SpaceStowListView : BaseView {


    /*** 初始化界面 ***/
    fun initView(title: String)

    /***
     * 初始化列表视图
     * @param adapter BaseRecyclerViewAdapter
     */
    fun initList(adapter: BaseRecyclerViewAdapter)

    /*** 刷新当前列表 ***/
    fun setRefresh(refresh: suspend () -> Boolean)

    /*** 显示编辑 ***/
    fun showEditSpaceStow(stow: LpsEvlelin, onSave: suspend (LpsEvlelin) -> Unit)

}
