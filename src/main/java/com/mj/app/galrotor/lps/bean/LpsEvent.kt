/*
 * Pairs an Action with untyped data; key is a fixed String constant.
 */
package com.mj.app.galrotor.lps.bean

data class LpsEvent(
    var action: Action, //只能接受ReStatisticsEvlelin、Refresh
    var data: Any
) {
    companion object {
        const val key = "LpsEvent"
    }

    /**
     * Each action carries its own numeric type code.
     */
    enum class Action(val type: Int) {
        ReStatisticsEvlelin(2001), //重新统计积载
        Refresh(2002) //重新刷新当前页面
    }
}
