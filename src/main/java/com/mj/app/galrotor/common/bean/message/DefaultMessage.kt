/*
 * Carries an action plus an untyped payload; each action has a numeric code from 101 to 105, and
 * key is a fixed string.
 */
package com.mj.app.galrotor.common.bean.message

data class DefaultMessage(val action: Action, val data:Any) {
    enum class Action(val action:Int,private val description: String) {
        SetUnread(101,"未读数据"),
        GoChats(102,"去聊天界面"),
        Refresh(103,"刷新通知"),
        SetDiscoveryNotify(104,"设置发现通知"),
        QrScan(105,"扫描二维码")
    }
    companion object{
        const val key = "DefaultMessage"
    }
}
