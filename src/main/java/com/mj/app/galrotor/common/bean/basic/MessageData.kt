/*
 * Immutable message value that carries only a title string.
 */
package com.mj.app.galrotor.common.bean.basic

data class MessageData(val title: String)
