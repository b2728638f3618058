/*
 * Turns an image read from an InputStreamProvider into a JPEG file that tries to stay under
 * MAX_FILE_SIZE. compressToFile calls readImageBounds, which stores the size in width and height,
 * and then calculateSampleSize turns that size into a decode step. The decoded bitmap is rotated
 * when ExifOrientation asks for it, then re-encoded at falling quality. The provider is opened
 * several times, so each open() must give a new stream from the image's start.
 */
package app.image.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.mj.app.camera.view.MAX_FILE_SIZE
import com.mj.app.camera.view.MIN_FILE_SIZE
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil

class ImageCompressor{

    /**
     * Set by readImageBounds and rounded up to even by calculateSampleSize, so the bounds must be
     * read before the sample size is computed.
     */
    private var width = 1
    private var height = 1

    fun compressToFile(
        srcImg: InputStreamProvider,
        tagImg: File,
        highLightMode: Boolean,
    ): File {
        // 获取图像宽高
        readImageBounds(srcImg)
        // 计算采样率
        val options = BitmapFactory.Options()
        val sampleSize = calculateSampleSize()
        options.inSampleSize = sampleSize
        var bitmap = srcImg.open().use { BitmapFactory.decodeStream(it, null, options) }
        val stream = ByteArrayOutputStream()
        val orientation = ExifOrientation.SINGLE
        if (orientation.needsRotation(srcImg.open())) {
            bitmap = rotateBitmap(bitmap, orientation.rotationDegrees(srcImg.open()))
        }
        // 逐步降低质量，直到大小不超过 MAX_FILE_SIZE
        var quality = 95
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        // Each pass lowers quality by 2 in highLightMode and by 5 otherwise, so 95 goes to 90,
        // then 85, and so on, until the size is at most MAX_FILE_SIZE.
        while (stream.size() > MAX_FILE_SIZE) {
            stream.reset()
            quality -= if (highLightMode) 2 else 5
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            // If one step drops below MIN_FILE_SIZE, the previous quality is encoded again and the
            // loop stops, so the file may then stay above MAX_FILE_SIZE.
            if (stream.size() < MIN_FILE_SIZE) {
                // too small size
                stream.reset()
                // revert to previous quality
                quality += if (highLightMode) 2 else 5
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                break
            }
        }
        bitmap.recycle()
        val fos = FileOutputStream(tagImg)
        fos.write(stream.toByteArray())
        fos.flush()
        fos.close()
        stream.close()

        return tagImg;
    }

    private fun readImageBounds(srcImg: InputStreamProvider) {
        // Obtain width and height so we can calculate a sample size
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        srcImg.open().use { BitmapFactory.decodeStream(it, null, options) } // 读取图片大小不会消耗内存
        width = options.outWidth
        height = options.outHeight
    }

    /**
     * Calculate the inSampleSize value from the image bounds.
     *
     * @return the inSampleSize value
     */
    private fun calculateSampleSize(): Int {
        if (width % 2 == 1) {
            width++
        }
        if (height % 2 == 1) {
            height++
        }

        val longSide = width.coerceAtLeast(height)
        val shortSide = width.coerceAtMost(height)

        // 长宽比
        val scale = shortSide.toFloat() / longSide
        // For example, 4000x3000 gives scale 0.75 and longSide 4000, so the step is 2. 1080x1920
        // gives exactly 0.5625 and falls to the next branch, so the step is 1920/1280 = 1.
        // 1000x3000 gives scale 1/3, and 3000/3840 rounded up is 1.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1
            } else if (longSide < 4990) {
                return 2
            } else if (longSide in 4990..10239) {
                return 4
            } else {
                return if (longSide / 1280 == 0) 1 else longSide / 1280
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return if (longSide / 1280 == 0) 1 else longSide / 1280
        } else {
            // 其他长宽比按比例计算
            return ceil(longSide / (1280.0 / scale)).toInt()
        }
    }


    private fun rotateBitmap(bitmap: Bitmap?, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


}
