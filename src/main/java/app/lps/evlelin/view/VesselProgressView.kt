package app.lps.evlelin.view

import androidx.viewpager.widget.PagerAdapter
import app.common.page.PageView
import com.mj.app.galrotor.lps.bean.SpaceStow

/**
 * 配载进度视图
 */
interface VesselProgressView : BaseView, PageView {
    /*** 初始化界面 ***/
    fun initViewPager(adapter: PagerAdapter)

    /***
     * 设置页面切换监听
     * @param listener Function1<Int, Unit>
     */
    fun addOnPageChangeListener(listener: (Int) -> Unit)

    /*** 设置船舶配载进度 ***/
    fun setVesselProgress(stow: SpaceStow)

}
