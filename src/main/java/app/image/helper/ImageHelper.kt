/*
 * Gathers the app's image work in one singleton: Glide loading into ImageViews, gallery picking
 * through Matisse, camera capture, UCrop cropping, full-screen preview, caching of remote files
 * and copying images into the shared MediaStore. Files the helper creates sit under
 * getPictureDirectory, a folder inside the app's external pictures directory, and are handed out
 * as content URIs from FileUtils.getUriForFile. captureUri is the one piece of mutable shared
 * state: takePhoto fills it before the camera starts, and the caller reads it back through
 * photoUri or getCaptureUri when the activity result arrives. Most one-line members near the end
 * only forward to pickImages, previewMedia, loadImageWithPlaceholder, openCamera or setImage with
 * fixed arguments.
 */
package app.image.helper

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.image.MediaEvent
import com.mj.app.galrotor.common.utils.image.ZoomMediaActivity
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.mj.app.camera.view2.ActivityUtils
import com.mj.app.camera.view2.ImageUtil
import app.common.util.ResUtils
import app.util.FileUtils
import app.util.MatisseGlideEngine
import app.util.PageRouter
import app.galrotor.model.OssModel
import app.config.AppConfig2 as AppConfig
import app.report.util.logMessage
import app.report.util.permission.PermissionRequester
import app.ui.matisse.MatisseImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object ImageHelper {

    /**
     * RoundedCorners takes its radius in pixels, so the default 20 gives the same pixel radius on
     * every screen density; dontAnimate drops Glide's default fade, and a failed load shows
     * R.mipmap.icon.
     */
    fun loadRoundedImage(view: ImageView, uri: Any, borderRadius: Int = 20) {
        Glide.with(view.context)
            .load(uri)
            .dontAnimate()
            .transform(
                RoundedCorners(borderRadius)
            )
            .error(R.mipmap.icon)
            .into(view)
    }

    /**
     * Any Exception thrown while compressing is logged and turned into null, so callers only need
     * a null check.
     */
    fun uriToFile(context: Context, uri: Uri): File? = try {
        ImageUtil.compressUriToFile(context, uri)
    } catch (e: Exception) {
        e.printStackTrace();logMessage(e); null
    }

    /**
     * Same null-on-failure contract as uriToFile, but for a file already on disk.
     */
    fun compressFile(file: File): File? = try {
        ImageUtil.compressFileToFile(file)
    } catch (e: Exception) {
        logMessage(e)
        null
    }

    /**
     * Runs only after PermissionRequester reports a grant; a refused request returns silently and
     * starts nothing.
     */
    fun takePhoto(
        activity: Activity,
        path: String = ""
    ) {
        PermissionRequester.request(
            permissions = arrayOf(),
            activity = activity
        ) { result, _ ->
            if (!result) return@request
            // The output file gets a freshly generated name inside getPictureDirectory(path), so
            // each capture writes a new file; a blank path means the default subfolder.
            val file = FileUtils.getUriForFile(
                File(
                    getPictureDirectory(path),
                    FileUtils.generateFileName(FileUtils.getDefaultExt())
                )
            )
            // Stored before the camera starts because the camera writes to this URI, and the
            // result intent does not have to carry it back; a second takePhoto call replaces the
            // URI of the first.
            captureUri = file
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            intent.action = MediaStore.ACTION_IMAGE_CAPTURE
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                file
            )
            // The caller's onActivityResult has to match this request code and then read the
            // picture from captureUri.
            activity.startActivityForResult(
                intent,
                30002
            )
        }
    }

    /**
     * A property named captureUri would compile to a JVM getter getCaptureUri(), which clashes
     * with the function of that name below; the annotation renames the getter to captureUriValue.
     */
    @get:JvmName("captureUriValue")
    var captureUri: Uri? = null

    /**
     * The zoom screen starts with an empty bundle; the media list, path and previewEdit travel
     * only in the MediaEvent posted right after the launch, so that screen has to pick the event
     * up from MarsEventBus.
     */
    fun previewMedia(
        activity: Activity,
        data: List<*>,
        path: String = "",
        previewEdit: Boolean = false
    ) {
        PageRouter.startActivityForResult(
            activity,
            bundleOf(),
            ZoomMediaActivity::class.java,
            30003
        )
        MarsEventBus.post(
            MediaEvent(
                MediaEvent.Action.ZoomMedia,
                data,
                path, previewEdit
            )
        )
    }

    fun openFile(
        activity: Activity,
        data: String
    ) {
        ActivityUtils.openFile(activity, data)
    }

    /**
     * The target is a new generated name in the external pictures directory, written as PNG at
     * quality 100; the File is returned after the stream is flushed and closed.
     */
    fun saveBitmap(data: Bitmap): File {
        val saveFile = File(
            FileUtils.getExternalPicturesDir(),
            FileUtils.generateFileName(FileUtils.getDefaultExt())
        )
        saveFile.also {
            val bos = BufferedOutputStream(FileOutputStream(it))
            data.compress(
                Bitmap.CompressFormat.PNG,
                100,
                bos
            )
            bos.flush()
            bos.close()
        }
        return saveFile
    }

    /**
     * Bitmap转byte[]
     */
    fun bitmapToBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the 5 passed here does not shrink the output the way it would for
        // JPEG.
        bmp.compress(Bitmap.CompressFormat.PNG, 5, output)
        // Recycling comes after compress because a recycled bitmap can no longer be drawn or
        // encoded.
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns null without calling ImageUtil when either the context or the uri is null.
     */
    suspend fun uriToFileAsync(context: Context?, uri: Uri?): File? =
        context?.let { c -> uri?.let { ImageUtil.compressionImage(c, it) } }

    /**
     * The cache key is only the file name taken from the URL, so two URLs that end in the same
     * name share one cached file in the same directory.
     */
    suspend fun getCachedUri(url: String, directory: String = ""):
            Uri? = withContext(Dispatchers.IO) {
        val parent = getPictureDirectory(directory)
        val fileName = FileUtils.getFileNameFromPath(url)
        val file = File(parent, fileName)
        // A file found on disk is returned without any network call; nothing checks whether it is
        // complete or still current.
        if (file.exists()) {
            return@withContext FileUtils.getUriForFile(file)
        }
        // On a failed download the method yields null, and setImage then falls back to the public
        // URL.
        val resultFile = OssModel.downloadFileNoProgress(url, file)
        if (!resultFile) return@withContext null
        FileUtils.getUriForFile(file)
    }

    /**
     * Builds the app-specific external pictures folder plus a subfolder, using "mars" when path is
     * blank, for example "" maps to Pictures/mars and "avatar" to Pictures/avatar, and creates the
     * folder if it is missing.
     */
    fun getPictureDirectory(path: String = "") =
        File(
            MarsApplication.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            path.ifBlank {
                "mars"
            }
        ).let { parent ->
            if (!parent.exists()) {
                parent.mkdirs()
            }
            parent
        }

    /**
     * Looks only in the default "mars" subfolder and returns the content URI as a string, or an
     * empty string when no file of that name exists there.
     */
    fun getExistingUri(
        path: String
    ): String {
        val parent = getPictureDirectory()
        val file = File(parent, FileUtils.getFileNameFromPath(path))
        return if (file.exists())
            FileUtils.getUriForFile(file).toString()
        else ""
    }

    fun openAlbum(
        activity: AppCompatActivity,
        enableCrop: Boolean = false
    ) {
        ActivityUtils.openGallery(activity, enableCrop)
    }

    /**
     * The crop is fixed to a 1:1 ratio with output of at most 300 by 300 pixels at quality 100,
     * and the result comes back under UCrop's own request code with the cropped image at
     * destinationUri.
     */
    fun cropImage(activity: Activity, sourceUri: Uri, destinationUri: Uri) {
        UCrop.Options().run {
            setCompressionQuality(100)
            setToolbarColor(ResUtils.getColor(R.color.colorPrimary))
            setStatusBarColor(ResUtils.getColor(R.color.colorPrimary))
            this
        }.let {
            UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(300, 300)
                .withOptions(it)
                .start(activity)
        }
    }

    /**
     * Copies the image behind uri into the shared MediaStore: below Android Q through the legacy
     * insertImage path, from Q on by inserting a new row and streaming the bytes into it.
     */
    suspend fun saveImageToGallery(uri: Uri) = withContext(Dispatchers.IO) {
        // The display name is resolved on the main dispatcher, and the rest of the method runs on
        // IO.
        val fileName =
            withContext(Dispatchers.Main) {
                FileUtils.getDisplayName(MarsApplication.context, uri)
            }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            insertImageIntoMediaStore(uri, fileName)
        } else {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.RELATIVE_PATH, "")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }

            val resolver =
                MarsApplication.context.getContentResolver()
            // The new row is created before any bytes exist; a null row URI means MediaStore
            // refused the insert, and the method then returns without copying.
            val newfile = resolver.insert(
                MediaStore.Images.Media.getContentUri("external"),
                contentValues
            )
            if (newfile == null) {
                return@withContext
            }
            // The descriptor opened in "w" mode is wrapped so that closing the output stream also
            // closes the descriptor; when the source stream cannot be opened the stream is closed
            // with nothing written, leaving an empty row.
            resolver.openFileDescriptor(newfile, "w", null).use { out ->
                ParcelFileDescriptor.AutoCloseOutputStream(out).let { outputStream ->
                    resolver.openInputStream(uri).use {
                        it?.readBytes()?.let { inputBytes ->
                            outputStream.write(inputBytes)
                            outputStream.close()
                        } ?: run {
                            outputStream.close()
                        }
                    }
                }
            }
            // The same ContentValues object is reused, so it is cleared first so that only
            // IS_PENDING is sent in the update.
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(newfile, contentValues, null, null)
            // The scan broadcast names the source uri, not the new MediaStore row.
            MarsApplication.context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri
                )
            )
        }
    }

    /**
     * Works like saveImageToGallery but starts from a file path, which FileUtils turns into a
     * content URI, and runs on the calling thread.
     */
    fun saveImageFileToGallery(path: String) {
        val fileName = FileUtils.getFileNameFromPath(path)
        val uri = FileUtils.getUriForFile(File(path))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            insertImageIntoMediaStore(uri, fileName)
        } else {
            val contentValues = ContentValues()
            // This name test chooses the video or image column set; the same test below chooses
            // the collection, so the values and the insert target always belong together.
            if (fileName.contains("")) {
                contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "")
            } else {
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "")
            }

            val resolver =
                MarsApplication.context.getContentResolver()

            val newfile = resolver.insert(
                if (fileName.contains(""))
                    MediaStore.Video.Media.getContentUri("external")
                else
                    MediaStore.Images.Media.getContentUri("external"),
                contentValues
            )
            // When the insert returns null, nothing is copied and no broadcast is sent.
            newfile?.let { it ->
                resolver.openFileDescriptor(it, "w", null).use { out ->
                    ParcelFileDescriptor.AutoCloseOutputStream(out).let { outputStream ->
                        resolver.openInputStream(uri).use {
                            it?.readBytes()?.let { inputBytes ->
                                outputStream.write(inputBytes)
                                outputStream.close()
                            } ?: run {
                                outputStream.close()
                            }
                        }
                    }
                }
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(it, contentValues, null, null)
                MarsApplication.context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri
                    )
                )
            }
        }
    }

    /**
     * Decodes the whole image into a Bitmap before the legacy MediaStore.insertImage call, which
     * stores it under fileName with an empty description.
     */
    private fun insertImageIntoMediaStore(uri: Uri, fileName: String) {
        val resolver = MarsApplication.context.getContentResolver()
        MediaStore.Images.Media.insertImage(
            resolver,
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) },
            fileName,
            ""
        )
        MarsApplication.context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri
            )
        )
    }

    /**
     * A Matisse filter that greys out items whose URI string already occurs in list, so list must
     * hold URI strings in the form Item.uri.toString() produces.
     */
    class PathListFilter(var list: List<String>) : Filter() {
        override fun constraintTypes(): Set<MimeType> {
            return MimeType.ofAll()
        }

        /**
         * Returning null lets Matisse select the item; a non-null IncapableCause blocks it.
         */
        override fun filter(context: Context?, item: Item?): IncapableCause? {
            //需要怎么筛选的自行填写
            if (item == null) {
                return IncapableCause(
                    IncapableCause.NONE,
                    ""
                )
            }
            // Already selected paths are rejected with a toast
            return if (list.contains(item.uri.toString())) {
                IncapableCause(IncapableCause.TOAST, "")
            } else {
                null
            }
        }
    }

    /**
     * Each call asks for permissions first and opens the Matisse picker only on a grant, with the
     * result delivered under requestCode.
     */
    fun pickImages(
        activity: Activity,
        list: List<String> = listOf(),
        takePhoto: Boolean = true,
        allowMultiMedia: Boolean = false,
        requestCode: Int = 30001,
        maxImages: Int = 9,
        minImages: Int = 1,
    ) {
        PermissionRequester.request(
            permissions = arrayOf(),
            activity = activity
        ) { result, _ ->
            if (!result) return@request
            // Photos or all media depending on allowMultiMedia; already chosen paths are blocked
            // by PathListFilter, and MatisseImageFilter adds further checks.
            Matisse.from(activity)
                .choose(
                    if (allowMultiMedia) {
                        MimeType.ofAll()
                    } else {
                        MimeType.ofImage()
                    }
                )
                .addFilter(PathListFilter(list))
                .countable(true)
                .maxSelectablePerMediaType(maxImages - list.size, minImages)
                .apply {
                    // With images only, the picker shows a single media type; with mixed media it
                    // shows every type.
                    if (allowMultiMedia) {
                        showSingleMediaType(false)
                    } else {
                        showSingleMediaType(true)
                    }
                }
                .capture(takePhoto)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        AppConfig.fileProviderAuthority,
                        getPictureDirectory().path
                    )
                )
                .addFilter(MatisseImageFilter())
                .gridExpectedSize(360)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .theme(R.style.Matisse_Zhihu)
                .thumbnailScale(0.85f)
                .imageEngine(MatisseGlideEngine())
                .forResult(requestCode)
        }
    }

    fun loadImageWithFade(uri: Any, view: ImageView) {
        Glide.with(view.context)
            .load(uri)
            .transition(
                DrawableTransitionOptions.withCrossFade()
            )
            .into(view)
    }

    /**
     * With supportOss, url must be a String, otherwise the cast throws inside the coroutine; the
     * method then calls itself with supportOss false, which ends in a Glide load on the main
     * thread.
     */
    fun setImage(
        view: ImageView,
        url: Any,
        supportOss: Boolean,
        type: String = ""
    ) {
        if (supportOss) {
            GlobalScope.launch(Dispatchers.IO) {
                val ossUrl = url as String
                // Tries the local cache, downloading into the type subfolder if needed, and on
                // failure falls back to OssModel's public URL for the same key.
                val uri = getCachedUri(ossUrl, type)
                setImage(view, uri ?: OssModel.getPublicUrl(ossUrl), false, type)
            }
        } else {
            // Glide calls belong on the main thread, so this branch switches to Dispatchers.Main
            // even when reached from the IO coroutine above.
            GlobalScope.launch(Dispatchers.Main) {
                // The screen may have closed while the image was downloading.
                if ((view.context as? Activity)?.isDestroyed == true) return@launch
                Glide.with(view.context)
                    .load(url)
                    .placeholder(
                        R.drawable.placeholder
                    )
                    .error(
                        R.drawable.placeholder_error
                    )
                    .into(view)
            }
        }
    }

    /**
     * Forwards to loadImageWithError with placeholder_error as the error drawable and no separate
     * placeholder.
     */
    fun loadImageWithPlaceholder(url: Any, view: ImageView) {
        loadImageWithError(
            url,
            view,
            R.drawable.placeholder_error
        )
    }

    fun loadImageWithError(url: Any, view: ImageView, errorImage: Int) {
        Glide.with(view.context)
            .load(url)
            .fitCenter()
            .error(errorImage)
            .into(view)
    }

    fun setImageFitCenter(view: ImageView, data: Any) {
        Glide.with(view.context)
            .load(data)
            .fitCenter()
            .error(R.drawable.placeholder_error)
            .into(view)
    }

    /**
     * The path and the mode, width, height and limit values all go to OssModel.getMiniImage, and
     * Glide loads the address it returns; the load is posted to the main dispatcher, so it may run
     * after this method returns.
     */
    fun setMiniImage(
        view: ImageView,
        path: String,
        mode: String = "fixed",
        width: Int = 0,
        height: Int = 0,
        limit: Int = 0
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            Glide.with(view.context)
                .load(OssModel.getMiniImage(path, mode, width, height, limit))
                .error(
                    R.drawable.placeholder_error
                )
                .into(view)
        }
    }

    /** The app's image loader as MarsApplication starts it: Glide is set up once here. */
    fun getInstance() = this

    /**
     * Glide.get builds Glide's singleton on its first call, so calling this early moves that setup
     * cost out of the first image load.
     */
    fun init(context: Context) {
        Glide.get(context)
    }

    /**
     * A null url becomes an empty string and takes the same path as any other failed load.
     */
    fun loadImage(view: ImageView, url: Any?) = loadImageWithPlaceholder(url ?: "", view)

    fun loadImage(res: Int, view: ImageView) = loadImageWithPlaceholder(res, view)

    fun loadImage(view: ImageView, url: Any, supportOss: Boolean, type: String = "") = setImage(view, url, supportOss, type)

    fun load(url: Any, view: ImageView) = loadImageWithPlaceholder(url, view)

    fun showImage(res: Int, view: ImageView) = loadImageWithPlaceholder(res, view)

    fun loadIcon(view: ImageView, res: Int) = loadImageWithPlaceholder(res, view)

    fun pick(activity: Activity, list: List<String>) = pickImages(activity, list)

    fun pick(activity: Activity, requestCode: Int) = pickImages(activity, requestCode = requestCode)

    /**
     * maxCount becomes maxImages, so with nothing preselected the picker allows up to maxCount
     * items.
     */
    fun pickImage(activity: Activity, requestCode: Int = 30001, maxCount: Int = 9) =
        pickImages(activity, requestCode = requestCode, maxImages = maxCount)

    fun pickPhoto(activity: Activity, requestCode: Int = 30001) = pickImages(activity, requestCode = requestCode)

    fun photoUri() = captureUri

    fun getCaptureUri() = captureUri

    /** The camera module: the screens read what it took from ImageUtil.getMediaList() under request code 40002. */
    fun openCamera(activity: Activity) =
        activity.startActivityForResult(Intent(activity, com.mj.app.camera.view.CameraActivity::class.java), 40002)

    fun captureImage(activity: Activity) = openCamera(activity)

    fun capturePhoto(activity: Activity) = openCamera(activity)

    fun openGallery(activity: AppCompatActivity) = openAlbum(activity)

    fun previewImage(activity: Activity, data: List<*>, path: String) = previewMedia(activity, data, path)

    fun previewImages(activity: Activity, data: List<*>, path: String) = previewMedia(activity, data, path)

    fun pickDetailImages(activity: Activity, data: List<*>, path: String) = previewMedia(activity, data, path)

    fun showImages(activity: Activity, data: List<*>, path: String) = previewMedia(activity, data, path)

    fun viewPhotos(activity: Activity, data: List<*>, path: String) = previewMedia(activity, data, path)

    fun showBannerPhotos(activity: Activity, data: List<*>, path: String) = previewMedia(activity, data, path)

    /**
     * The item at position goes as the path argument; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun preview(activity: Activity, data: List<String>, position: Int) = previewMedia(activity, data, data[position])

    /**
     * Sends an empty preselection list so that the positional takePhoto argument lands in the
     * right parameter.
     */
    fun pickImages(activity: Activity, takePhoto: Boolean) = pickImages(activity, listOf(), takePhoto)

    fun openAlbum(activity: Activity, list: List<String>) = pickImages(activity, list)

    fun loadImageWithFade(view: ImageView, uri: Any) = loadImageWithFade(uri, view)

    /** Sets up an image compression: Builder().setSourceFile(f).setDestPath(p).setScale(1f).create(). */
    class Builder {
        // Stays null until setSourceFile is called; without a source, executeCompressToFile
        // returns false before touching the destination.
        private var source: File? = null
        private var destPath = ""
        // 1f keeps the original pixel size and skips the scaling step.
        private var scale = 1f

        fun setSourceFile(file: File) = apply { source = file }

        fun setDestPath(path: String) = apply { destPath = path }

        fun setScale(value: Float) = apply { scale = value }

        // Each call creates a Compressor that holds the builder's current values, so later setter
        // calls do not change it.
        fun create() = Compressor(source, destPath, scale)
    }

    /** Writes the source image, scaled, as a JPEG (quality 80) to the destination path. */
    class Compressor(private val source: File?, private val destPath: String, private val scale: Float) {
        /** False when the source is no image or the file cannot be written. */
        fun executeCompressToFile(): Boolean {
            val bitmap = BitmapFactory.decodeFile(source?.path ?: return false) ?: return false
            // For scale 0.5, a 1000 by 750 bitmap becomes 500 by 375; coerceAtLeast(1) keeps tiny
            // results valid, since 0.001 times 300 would otherwise be 0 and createScaledBitmap
            // rejects a zero size.
            val scaled = if (scale == 1f) bitmap else Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
            )
            val dest = File(destPath)
            // Missing parent folders are created first so that opening the FileOutputStream does
            // not fail on them.
            dest.parentFile?.mkdirs()
            // The result is compress's own boolean, and use closes the stream whether or not
            // compress succeeds.
            return FileOutputStream(dest).use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        }
    }
}
