package lib.widget.image.viewer.core

/**
 * One picture of the image viewer: what its loader loads ([source]), the picture's address
 * ([url]) and its size in pixels, which the zoom animations read (0 until it is known; the viewer
 * fills it in once the picture has loaded).
 */
open class ImageItem @JvmOverloads constructor(val source: Any?, val url: String? = null) {
    var width: Int = 0
    var height: Int = 0
}
