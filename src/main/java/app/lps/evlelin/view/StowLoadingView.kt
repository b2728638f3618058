package app.lps.evlelin.view

import app.ui.adapter2.BaseRecyclerViewAdapter

/**
 * 带加载状态的列表界面
 */
interface StowLoadingView : BaseView {

    /***
     * 初始化列表视图
     * @param adapter BaseRecyclerViewAdapter
     */
    fun initList(adapter: BaseRecyclerViewAdapter)

    /*** 刷新当前列表 ***/
    fun setRefresh(refresh: suspend () -> Boolean)

    /*** 开始加载数据 ***/
    suspend fun loading()

    /*** 停止加载数据 ***/
    suspend fun stopLoading()
}
