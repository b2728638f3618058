/*
 * Declares the host of the discharge pages, which holds the VdsGroupDo that DischargeBasePage
 * reads and sets the toolbar subtitle and view pager.
 */
package app.vds.view.main

import app.common.page.PageView
import app.home.adapter.PageAdapter
import app.vds.view.contract.VdsView
import com.mj.app.galrotor.vds.bean.VdsGroupDo

interface DischargeView2 : VdsView, PageView {

    val group: VdsGroupDo

    /*工具栏上的副标题*/
    fun setSubtitle(subtitle: String)

    fun initViewPager(adapter: PageAdapter)

    fun addOnPageChangeListener(callback: (Int) -> Unit)

}
