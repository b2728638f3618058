/*
 * Lists the main menu entries in a fixed order, each with a string resource for its title, and
 * lets callers look an entry up by position or get every title as text.
 */
package com.mj.app.galrotor.lps.bean.menu

import app.common.util.ResUtils
import com.mj.app.galrotor.R

enum class MainMenu(val title: Int) {
    /**
     * 切换船舶
     */
    SWITCH_VESSEL(R.string.switch_vessel),

    /**
     * 查看船舶信息
     */
    MENU_VESSEL_INFO(R.string.menu_vessel_info),

    /**
     * Entry with a title resource like the others, but without a description comment.
     */
    ITEM_MENU_PL(R.string.item_menu_pl),

    /**
     * 查看作业总览
     */
    ITEM_WATCH_REPORT(R.string.item_watch_report),

    /**
     * 同步积载数据
     */
    SYNC_WL_STOW(R.string.sync_wl_stow);

    companion object {
        /**
         * getOrNull gives null for an index outside 0 until values().size, such as -1 or 5.
         */
        fun getValueByIndex(index: Int): MainMenu? = values().getOrNull(index)
        /**
         * Resolves every title again on each access, in declaration order, so position i here
         * matches getValueByIndex(i).
         */
        val valueList: List<String>
            get() {
                val result = ArrayList<String>()
                values().forEach {
                    result.add(ResUtils.getString(it.title))
                }
                return result
            }
    }
}
