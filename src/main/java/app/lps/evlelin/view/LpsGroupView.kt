package app.lps.evlelin.view

import com.mj.app.galrotor.lps.bean.LpsGroup

/**
 * 理货组详情
 */
interface LpsGroupView : BaseView {

    /*** 初始化界面 ***/
    fun initView(group: LpsGroup, title: String)

    /*** 是否按舱口模式 ***/
    fun getIsHatchMode(): Boolean

}
