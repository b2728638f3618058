package mars.report.app.common.service.data.image

import app.image.helper.ImageHelper

/**
 * The app's picture cache: the folder ImageHelper keeps downloaded pictures in, made ready at start.
 */
object ImageCache {

    fun init() {
        ImageHelper.getPictureDirectory()
    }
}
