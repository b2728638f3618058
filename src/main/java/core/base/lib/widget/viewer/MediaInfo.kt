package core.base.lib.widget.viewer

import lib.widget.image.viewer.core.ImageItem

/**
 * One photo or video shown full screen by ZoomMediaActivity: what is loaded ([data]), its stored
 * path, handed back when it is picked, and whether it is a video (the screen then offers to play it).
 */
class MediaInfo @JvmOverloads constructor(
    val data: Any?,
    val path: String,
    val isVideo: Boolean = false,
) : ImageItem(data, path)
