package com.mj.app.galrotor.common.bean

import androidx.annotation.IdRes

/**
 * 栏目
 * action 栏目activity action
 */
data class DiscoveryMenu(
        @IdRes
        val title: Int,
        @IdRes
        val icon: Int,
        var unread: Int,
        val action: String,
        var show: Boolean = true)
