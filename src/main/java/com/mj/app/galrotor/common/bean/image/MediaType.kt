/*
 * Numbers the overall and detail photo, video and audio kinds. isImage and isVideo test raw ints,
 * so audio (5) or an unknown value such as 0 gives false from both.
 */
package com.mj.app.galrotor.common.bean.image

enum class MediaType(val type: Int, private val desc: String) {
    OverallImage(1, "表示整体照片"),
    DetailImage(2, "表示明细照片"),
    OverallVideo(3, "表示整体视频"),
    DetailVideo(4, "表示明细视频"),
    DetailAudio(5, "表示音频");

    companion object {
        fun isImage(type: Int): Boolean {
            return type == OverallImage.type || type == DetailImage.type
        }

        fun isVideo(type: Int): Boolean {
            return type == OverallVideo.type || type == DetailVideo.type
        }
    }
}
