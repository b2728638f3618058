package com.mj.app.camera.view2

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mj.app.camera.ImageRes
import com.mj.app.camera.bean.MediaData
import app.image.compress.ImageCompressor
import app.image.compress.InputStreamProvider
import com.mj.app.camera.view.MAX_FILE_SIZE
import app.report.util.prefs.PrefsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

object ImageUtil {
    class UriInputStreamProvider(val context: Context, val uri: Uri) : InputStreamProvider {
        /**
         * Returns null when the resolver cannot open the uri.
         */
        override fun open(): InputStream? {
            return context.contentResolver.openInputStream(uri)
        }
    }
    class FileInputStreamProvider(val file: File) : InputStreamProvider {
        override fun open(): InputStream {
            return FileInputStream(file)
        }
    }


    /**
     * Stored in preferences. An empty stored value counts as unset and falls back to "png".
     */
    var imageSuffix: String
        get() {
            val str = PrefsHelper.getString("marsCameraOperatingImageSuffix")
            return str.ifEmpty { "png" }
        }
        set(suffix) {
            PrefsHelper.putString("marsCameraOperatingImageSuffix", suffix)
        }

    /**
     * 耗时操作，需要在线程执行
     * @param context Context
     * @param uri Uri
     * @param isDeleteBackUp Boolean
     * @return File
     */
    suspend fun compressionImage(
        context: Context,
        uri: Uri,
        isDeleteBackUp: Boolean=false
    ): File {
        // Runs on the IO dispatcher because decoding and file writes block.
        return withContext(Dispatchers.IO){
            compressUriToFile(context, uri,isDeleteBackUp)
        }
    }

    fun createUriProvider(context: Context,uri: Uri):InputStreamProvider{
        return UriInputStreamProvider(context,uri)
    }

    fun createFileProvider(file: File):InputStreamProvider{
        return  FileInputStreamProvider(file)
    }

    /**
     * 加载图像到 imageView
     * @param url Any 网络路径，文件地址，Uri 路径
     * @param imageView ImageView
     */
    fun loadImage(url: Any, imageView: ImageView) {
        loadImageWithPlaceholder(url, imageView, ImageRes.ERROR_IMAGE)
    }

    /**
     * 加载图像到 imageView
     * @param url Any 网络路径，文件地址，Uri 路径
     * @param imageView ImageView
     * @param errorResId Int 失败之后的图片
     */
    fun loadImageWithPlaceholder(url: Any, imageView: ImageView, errorResId:Int) {
        // fitCenter scales the image to fit inside the view without cropping.
        Glide.with(imageView.context)
            .load(url)
            .fitCenter() // 居中显示，不裁剪
            .error(errorResId) // 加载失败时显示的图片
            .into(imageView)
    }

    /**
     * 加载图片预览的失败占位图
     * @param imageView ImageView
     * @param data Any
     */
    fun loadImageWithError(imageView: ImageView, data: Any){
        Glide.with(imageView.context)
            .load(data)
            .fitCenter()
            .error(ImageRes.ERROR_IMAGE)
            .into(imageView);
    }

    /**
     * 加载图像时加载圆角图像
     * @param imageView ImageView
     * @param uri Any
     * @param radius Int
     */
    fun loadRoundedImage(imageView: ImageView, uri: Any, radius: Int=20) {
        Glide.with(imageView.context)
            .load(uri)
            .dontAnimate()
            .transform(RoundedCorners(radius)) // 应用一个 RoundedCorners 变换，参数是圆角半径。
            .error(ImageRes.ROUNDED_ERROR_IMAGE) // 加载失败时显示的图片。
            .into(imageView)
    }



    /**
     * 把图像压缩到文件
     * @param context Context
     * @param uri Uri
     * @param isDeleteBackUp Boolean 为 true 时以较小步长调整压缩质量
     * @return File 压缩后文件
     */
    fun compressUriToFile(
        context: Context,
        uri: Uri,
        isDeleteBackUp: Boolean=false
    ):File{
        // Creates a new time-named file; mkdirs covers a missing folder.
        val outPutFile=MediaRepository.createImageFile()
        outPutFile.parentFile?.mkdirs()
        val  uriProvider=createUriProvider(context,uri)
        // The image is read whole and closed; when its size is below MAX_FILE_SIZE, the bytes are
        // copied unchanged with no re-encoding.
        val bytes = uriProvider.open().use { it.readBytes() }
        if(MAX_FILE_SIZE>bytes.size){
            println("文件不用压缩"+bytes.size)
            outPutFile.writeBytes(bytes)
            return outPutFile
        }
        val compressor = ImageCompressor()
        // If compression throws, the same file is still returned, and it may be empty or not
        // exist.
        try {
            compressor.compressToFile(uriProvider,outPutFile, isDeleteBackUp)
        }catch (_:Exception){
        }
        return outPutFile
    }

    /**
     * 把图像压缩到文件
     * @param file File
     * @param isDeleteBackUp Boolean 为 true 时以较小步长调整压缩质量
     * @return File 压缩后文件
     */
    fun compressFileToFile(file: File, isDeleteBackUp: Boolean=false):File{
        // Same flow as compressUriToFile, but reading from a local file.
        val outPutFile=MediaRepository.createImageFile()
        outPutFile.parentFile?.mkdirs()
        val  uriProvider=createFileProvider(file)
        // The file's length is its size, so a large file is not read whole before compressing.
        if(MAX_FILE_SIZE>file.length()){
            println("文件不用压缩"+file.length())
            outPutFile.writeBytes(file.readBytes())
            return outPutFile
        }
        val compressor = ImageCompressor()
        try {
            compressor.compressToFile(uriProvider,outPutFile, isDeleteBackUp)
        }catch (_:Exception){
        }
        return outPutFile
    }



    /**
     * Drains the repository: the caller gets a copy and the shared list is cleared.
     */
    fun getMediaList(): List<MediaData> {
        return MediaRepository.copyMediaList()
    }

}
