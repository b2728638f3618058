package com.mj.app.camera.bean

/**
 * A photo or video the camera module took: its file ([data], also read as [path]), its kind
 * ([type], one of [MediaType]) and, for a compressed video, the thumbnail picture's path.
 */
class MediaData @JvmOverloads constructor(
    var data: String,
    val type: Int,
    val thumbnail: String = ""
) {
    val path: String
        get() = data

    /** The thumbnail, under the names the BBS post ([frontCover]) and the upload queue ([name]) read. */
    val frontCover: String
        get() = thumbnail
    val name: String
        get() = thumbnail

    /** The kinds, as MediaData(path, MediaType.Picture) passes them. */
    object MediaType {
        const val Picture = 1
        const val Video = 2
    }

    /** The kinds as values, for `when (media.type)` branches. */
    enum class MediaType2(val value: Int) {
        Picture(MediaType.Picture),
        Video(MediaType.Video);

        companion object {
            @JvmStatic
            fun isVideo(type: Int): Boolean = type == Video.value
        }
    }

    /** The same check under the names other callers use. */
    object Type {
        @JvmStatic
        fun isVideo(type: Int): Boolean = MediaType2.isVideo(type)
    }

    object MediaTypeChecker {
        @JvmStatic
        fun isVideo(type: Int): Boolean = MediaType2.isVideo(type)
    }
}
