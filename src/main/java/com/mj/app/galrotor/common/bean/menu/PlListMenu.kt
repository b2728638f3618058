/*
 * Enumerates list-item menu actions, each pairing a string resource id with a fixed description,
 * plus helpers linking list positions to entries.
 */
package com.mj.app.galrotor.common.bean.menu

import com.mj.app.galrotor.R
import app.common.util.ResUtils

enum class PlListMenu(val title:Int, val description:String) {
    DETAILS(R.string.item_menu_details, "详细信息"),
    DOWNLOAD(R.string.item_menu_download,"下载为Excel"),
    EDIT(R.string.item_menu_edit,"编辑"),
    DEL(R.string.item_menu_del,"删除l");
    companion object{
        // Out-of-range indexes fall back to DETAILS
        fun getValueByIndex(index:Int):PlListMenu{
            return values().getOrNull(index) ?: DETAILS
        }
        /**
         * Labels follow declaration order, so position 2 returns EDIT through getValueByIndex.
         */
        fun getValueList():List<String>{
            return values().map {
                ResUtils.getString(it.title)
            }
        }
    }
}
