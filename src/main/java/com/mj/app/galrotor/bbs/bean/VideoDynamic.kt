/*
 * Mutable holder for video and cover locations plus an upload id that defaults to -1.
 */
package com.mj.app.galrotor.bbs.bean

data class VideoDynamic(
    var videoCache: String = "",
    var videoPath: String = "",
    var frontCoverCache: String = "",
    var frontCoverPath: String = "",
    var uploadId: Int = -1
)
