/*
 * Enumerates task item menu actions, each with a string resource id and a fixed description; the
 * companion maps a picked list position back to an action and builds the matching label list.
 */
package com.mj.app.galrotor.common.bean.menu

import com.mj.app.galrotor.R
import app.common.util.ResUtils

enum class TaskMenu(val title: Int, val description: String) {
    TO_TASK(R.string.item_menu_go_task, "进入任务"),
    TO_MEMBER(R.string.member, "人员管理"),
    TO_PL(R.string.item_menu_pl, "PL管理"),
    EDIT(R.string.item_menu_update_task, "编辑"),
    DEL(R.string.item_menu_del_task, "删除"),
    TASK_COMPLETED(R.string.task_end, "结束任务"),
    INTO_GROUP(R.string.item_menu_task_into_group, "添加到任务组"),
    UPDATE_TASK_BIND_COMPANY(R.string.item_menu_update_task_bind_company, "修改任务绑定企业"),
    OUT_TASK(R.string.item_menu_out_task, "退出任务")
    ;
    companion object{
        // Out-of-range indexes fall back to TO_TASK
        fun getValueByIndex(index:Int):TaskMenu{
            return values().getOrNull(index) ?: TO_TASK
        }
        /**
         * Nine labels in declaration order: index 8 gives OUT_TASK, while 9 or -1 fall back.
         */
        fun getValueList():List<String>{
            return values().map {
                ResUtils.getString(it.title)
            }
        }
    }
}
