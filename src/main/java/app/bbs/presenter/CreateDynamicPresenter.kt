/*
 * Builds and sends a community post that can be plain text, a link taken from the clipboard,
 * picked or captured images, or one video. The presenter keeps one mutable `Dynamic` and fills it
 * from view callbacks and activity results: location, link metadata, media type and paths. Images
 * are recorded in a path map and uploaded only when the user sends. A video upload starts as soon
 * as it is chosen, and sending polls until that task is done. After a successful response the
 * `sent` flag is set, and `finish` broadcasts that flag.
 */
package app.bbs.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.util.PatternsCompat
import app.bbs.dynamic.BBSMode
import app.bbs.dynamic.DynamicSender
import app.bbs.dynamicview.SendDynamicView
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.location.LocationHelper
import app.galrotor.model.OssModel
import app.report.util.ReportJsonUtils
import com.mj.app.camera.image.media.MediaCompressor
import com.mj.app.camera.view2.ActivityUtils
import com.mj.app.camera.view2.ImageUtil
import app.ui.adapter.ImageAdapter
import app.util.AlertUtil
import app.util.AppUtils
import app.util.FileUtils
import app.util.TaskScheduler
import com.mj.app.camera.bean.MediaData
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.bbs.bean.DynamicType
import com.mj.app.galrotor.bbs.bean.VideoDynamic
import com.mj.app.galrotor.common.bean.Dynamic
import com.mj.app.galrotor.common.bean.LocationMete
import com.mj.app.galrotor.common.bean.SelectValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.URL

class CreateDynamicPresenter(iView: SendDynamicView) : ViewPresenter(iView), ViewContract {
    private val model: DynamicSender = BBSMode()
    private val view: SendDynamicView = iView

    private val imageAdapter = ImageAdapter()
    /**
     * Maps each local image file path to the remote name built by `buildUserFileName`. The keys
     * feed the adapter, the picker preselection and the preview list. At send time each value is
     * the upload name, and the values become `dynamic.paths`.
     */
    private val imagePaths = mutableMapOf<String, String>()
    /**
     * Holds the local video and cover caches, the remote names and the id of the scheduled upload
     * task that `requestServer` waits on.
     */
    private var videoDynamic: VideoDynamic = VideoDynamic()
    private var linkUrl: String = ""
    /**
     * The single post object that the callbacks below keep mutating and that `requestServer`
     * finally sends.
     */
    private val dynamic: Dynamic = Dynamic("", 0, LocationMete("", "", ""))

    override suspend fun restoreState(bundle: Bundle?) {
        // A bundle `type` of 3 sets `dynamic.type` to 2 and reads the clipboard into `linkUrl`.
        // Any other value gives 0, and so does a null bundle, where the `when` subject is null.
        dynamic.type = when (bundle?.getInt("type", -1)){
            3 ->{
                linkUrl = AppUtils.instance.getClipboardText()
                2
            }else ->{
                0
            }
        }
        view.setOnSentClickListener { sendDynamic() }
        view.setOnGetLocationClickListener {
            view.launch2 {
                val mete = LocationHelper.instance.getLocation()
                dynamic.longitude = mete.longitude
                dynamic.latitude = mete.latitude
                // Each POI is wrapped in a `SelectValue` that uses the current millis as its first
                // argument. The chosen entry's title goes both to the location label and to
                // `dynamic.address`.
                view.showLocationPoiList(LocationHelper.instance.getPoiMetas().map { SelectValue(System.currentTimeMillis(), it.mName, it.mAddr, it) }.toList()) {
                    view.setLocationText(it.title)
                    dynamic.address = it.title
                }
            }
        }
        view.reSetImageList(imageAdapter)

        view.setVideoLayoutClick {
            ActivityUtils.playVideo(view.activity, videoDynamic.videoCache)
        }
        // An empty path marks the add slot, which opens the picker with the current images
        // preselected. Any other path opens a preview of all current images starting at that one.
        imageAdapter.setOnItemClickListener { path: String, _: Int ->
            if (path.isEmpty()) {
                ImageHelper.pickImages(view.activity, imagePaths.keys.toList())
            } else {
                ImageHelper.previewMedia(view.activity, imagePaths.keys.toList(), path, false)
            }
        }
        if (linkUrl.isNotEmpty() && PatternsCompat.WEB_URL.matcher(linkUrl).matches()) {
            withContext(Dispatchers.IO) {
                launch {
                    try {
                    val b = org.jsoup.Jsoup.connect(linkUrl).get()
                    val body = b.getElementsByTag("head")
                    dynamic.linkUrl = linkUrl
                    dynamic.linkTitle = body[0].getElementsByTag("title").firstOrNull()?.text() ?: ""
                    if(dynamic.linkTitle.isEmpty()) dynamic.linkTitle = linkUrl
                    dynamic.linkImage = "http://" + URL(linkUrl).host + "/favicon.ico"
                    view.setLinkText(dynamic.linkTitle)
                    view.setLinkImage(dynamic.linkImage)
                    println(dynamic)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Becomes true only after the server reports success, so closing the screen any other way
     * posts "false".
     */
    private var sent = false
    override fun finish() {
        MarsEventBus.post("BBS-Create", sent.toString())
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed result is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            30001 -> {//select items
                view.showImageLayout()
                val dialog = AlertUtil.dialogUtils.showLoadingDialog(view.activity, ResUtils.getString(R.string.waiting))
                // The URIs are processed in order, and the post type follows the last one handled,
                // e.g. an image and then a video leave the type as Video. A video starts uploading
                // right away, and its task id is kept so sending can wait for it. An image URI
                // that yields no file is skipped.
                com.zhihu.matisse.Matisse.obtainResult(data).forEach { uri: Uri ->
                    if (FileUtils.isVideoUri(uri)) {
                        withContext(Dispatchers.IO) {
                            videoDynamic.videoCache = FileUtils.getPath(view.activity, uri)
                            videoDynamic.frontCoverCache = uri.toString()
                            videoDynamic.videoPath = withContext(Dispatchers.Main) {
                                FileUtils.buildUserFileName(
                                        FileUtils.getDisplayName(view.activity, uri)
                                )
                            }
                        }
                        view.showVideoLayout()
                        view.setVideoData(videoDynamic.frontCoverCache)
                        videoDynamic.uploadId = TaskScheduler.schedule { OssModel.instance.uploadBbsFile(File(videoDynamic.videoCache), videoDynamic.videoPath) }
                        dynamic.type = DynamicType.Video.type
                    } else if (FileUtils.isImageUri(uri)) {
                        val file = ImageHelper.uriToFileAsync(view.activity, uri) ?: return@forEach
                        imagePaths[file.path] = FileUtils.buildUserFileName(file.name)
                        imageAdapter.addData(file.path)
                        dynamic.type = DynamicType.Image.type
                    }
                }
                dialog.dismiss()
            }
            30003 -> {
                // The photo removed in preview is dropped from both the map and the adapter, which
                // keeps the two in step.
                val photoPath = data?.getStringExtra("view_photo") ?: ""
                if (photoPath.isEmpty()) return
                imagePaths.remove(photoPath)
                imageAdapter.removeItem(photoPath)
            }
            40002 -> {
                // Only the first captured media item is used, and the code returns when there is
                // none.
                val mediaData = ImageUtil.getMediaList().firstOrNull() ?: return
                val dialog = AlertUtil.dialogUtils.showLoadingDialog(view.activity, ResUtils.getString(R.string.waiting))
                dialog.show()
                if (MediaData.MediaType2.isVideo(mediaData.type)) {
                    // Yields whether compression produced a result. On failure it shows a toast
                    // and finishes the view on the main thread, and the caller then only dismisses
                    // the dialog and returns.
                    val compressed = withContext(Dispatchers.IO) {
                        val d = MediaCompressor.compressMedia(mediaData.data)
                        if (d != null) {
                            videoDynamic.videoCache = d.data
                            videoDynamic.frontCoverCache = d.frontCover
                            videoDynamic.videoPath = FileUtils.buildUserFileName(FileUtils.getFileNameFromPath(d.data))
                            videoDynamic.frontCoverPath = FileUtils.buildUserFileName(FileUtils.getFileNameFromPath(d.frontCover))
                        } else {
                            withContext(Dispatchers.Main) {
                            AlertUtil.dialogUtils.showToast("视频处理失败！ ")
                            view.finish()
                            }
                        }
                        d != null
                    }
                    if (!compressed) {
                        dialog.dismiss()
                        return
                    }
                    view.showVideoLayout()
                    view.setVideoData(videoDynamic.frontCoverCache)
                    videoDynamic.uploadId = TaskScheduler.schedule { OssModel.instance.uploadBbsFile(File(videoDynamic.videoCache), videoDynamic.videoPath) }
                    dynamic.type = DynamicType.Video.type
                } else {
                    view.showImageLayout()
                    withContext(Dispatchers.IO) {
                        var file = File(mediaData.data)
                        // The compressed file replaces the original when compression returns one,
                        // so the map keys point at the compressed copy.
                        ImageHelper.compressFile(file)?.let { lastCompressedFile -> file = lastCompressedFile }
                        imagePaths[file.path] = FileUtils.buildUserFileName(file.name)
                    }
                    dynamic.type = DynamicType.Image.type
                }
                dialog.dismiss()
                // The adapter is rebuilt from the map keys rather than appended to, so it always
                // matches `imagePaths`.
                imageAdapter.setData(imagePaths.keys.toList())
                // The uncompressed capture is the one saved to the gallery.
                ImageHelper.saveImageFileToGallery(mediaData.data)
            }
        }
    }

    override fun onDestroy() {
    }

    /**
     * Runs on IO. Image uploads run one after another in map order inside this call, before the
     * post is sent. Text and Link posts go out unchanged.
     */
    suspend fun requestServer(): JSONObject {
        return withContext(Dispatchers.IO) {
            if (dynamic.type != DynamicType.Text.type) {
                when (dynamic.type) {
                    DynamicType.Image.type -> {
                        imagePaths.forEach(action = { entry ->
                            OssModel.instance.uploadBbsFile(
                                    File(entry.key), entry.value
                            )
                        })
                        dynamic.paths = imagePaths.values.toList()
                    }
                    DynamicType.Video.type -> {
                        // wait for the running video upload before sending
                        if (TaskScheduler.isRunning(videoDynamic.uploadId)) {
                            // Polls once a second by calling itself until the scheduled video
                            // upload stops running, and only then fills `paths` with the remote
                            // video name.
                            delay(1000)
                            return@withContext requestServer()
                        } else {
                            dynamic.paths = listOf(videoDynamic.videoPath)
                        }
                    }
                    DynamicType.Link.type -> {

                    }
                    else -> {
                    }
                }
            }
            return@withContext model.sendDynamic(dynamic)
        }

    }

    private fun sendDynamic() {
        view.launch2 {
            val dialog = AlertUtil.dialogUtils.showLoadingDialog(view.activity, ResUtils.getString(R.string.waiting))
            dialog.show()

            // The text is read when the user sends, so edits up to that moment are included.
            dynamic.content = view.getContentText()

            val jsonObject = requestServer()
            dialog.dismiss()
            // On failure the dialog closes and the screen stays open, so sending can be tried
            // again while `sent` stays false.
            if (ReportJsonUtils.isSuccess(jsonObject)) {
                sent = true
                view.finish()
            }
        }
    }

}
