package app.image.compress

import android.media.ExifInterface
import java.io.InputStream

/**
 * Reads an image stream's EXIF orientation, so that ImageCompressor can turn the decoded bitmap
 * upright before encoding it. Each call consumes (and closes) the stream it is given.
 */
enum class ExifOrientation {
    SINGLE;

    fun needsRotation(input: InputStream?): Boolean = rotationDegrees(input) != 0

    fun rotationDegrees(input: InputStream?): Int {
        if (input == null) return 0
        return try {
            input.use {
                when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        } catch (e: Exception) {
            0
        }
    }
}
