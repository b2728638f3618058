package app.lps.evlelin.view

import app.common.page.PageView
import app.home.adapter.PageAdapter
import com.mj.app.galrotor.lps.bean.LpsGroup

/**
 * 理货组列表
 */
interface GroupPagerView : BaseView, PageView {

    /*** 初始化界面 ***/
    fun initViewPager(adapter: PageAdapter)

    /*** 设置副标题 ***/
    fun setSubtitle(subtitle: String)

    /***
     * 设置页面切换监听
     * @param listener Function1<Int, Unit>
     */
    fun addOnPageChangeListener(listener: (Int) -> Unit)

    /*** 获取当前理货组 ***/
    val group: LpsGroup
}
