/*
 * Pairs a media list with an action code that says whether to show the list or one enlarged item.
 */
package com.mj.app.galrotor.common.bean.image

class MediaEvent(val action: Action, val data: List<*>, val position: String = "", val extra: Any? = null) {
    enum class Action(val action: Int, private val description: String) {
        ViewMedia(211, "展示媒体消息列表"),
        ZoomMedia(212, "展示媒体消息大图"),
    }
}
