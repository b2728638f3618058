/*
 * Holds one selectable option with a mutable key and selection flag.
 */
package com.mj.app.galrotor.common.bean

data class SelectValue(var key: Long, val title: String, val des: String, val value: Any?, var isSelect: Boolean = false)
