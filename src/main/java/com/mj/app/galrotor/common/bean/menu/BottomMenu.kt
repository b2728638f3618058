/*
 * Each method takes a callback and returns one bottom-menu button's text.
 */
package com.mj.app.galrotor.common.bean.menu

interface BottomMenu {
    fun getFirstButtonText(call: () -> Unit): String
    fun getSecondButton(call: () -> Unit): String
    fun getThirdButton(call: () -> Unit): String
}
