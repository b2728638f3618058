package com.mj.app.camera.view2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.image.helper.ImageHelper
import com.mj.app.camera.view.VideoActivity

/**
 * Starts the camera module's media screens: the video player for a path or URL, the system viewer
 * for a content uri, and the album picker.
 */
object ActivityUtils {

    /** Plays [url] (an http URL or a local file path) in [VideoActivity]. */
    fun playVideo(context: Context, url: String) {
        val intent = Intent(context, VideoActivity::class.java).putExtra("url", url)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openVideo(context: Context, url: String) = playVideo(context, url)

    /**
     * Opens a media item: a content uri goes to the system viewer, a URL or file path to the
     * video player.
     */
    fun openFile(activity: Activity, data: String) {
        if (!data.startsWith("content://")) {
            playVideo(activity, data)
            return
        }
        val uri = Uri.parse(data)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, activity.contentResolver.getType(uri) ?: "*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the album picker for images; the picked uris come back to onActivityResult under
     * request code 30001. With [enableCrop] the picker also offers to take a new photo.
     */
    fun openGallery(activity: AppCompatActivity, enableCrop: Boolean) {
        ImageHelper.pickImages(activity, takePhoto = enableCrop)
    }
}
