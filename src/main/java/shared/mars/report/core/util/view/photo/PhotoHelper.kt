package shared.mars.report.core.util.view.photo

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import app.image.helper.ImageHelper
import app.util.PageRouter
import com.mj.app.galrotor.mms.bean.PhotoSimpleBannerInfo
import com.mj.app.galrotor.model.im.ImZoomImageActivity

/**
 * Taking and viewing the photos of a photo grid (OverallPhotoActivity): the camera through ImageHelper (result
 * 30002), the viewer ImZoomImageActivity, which shows each photo with its remark (result 30003).
 */
object PhotoHelper {

    /** Opens the camera and returns the Uri the photo is written to. */
    fun takePhoto(activity: Activity): Uri {
        ImageHelper.takePhoto(activity)
        return ImageHelper.captureUri ?: Uri.EMPTY
    }

    /** Shows the photos, starting at the one at path. */
    fun viewPhotos(activity: Activity, photos: List<PhotoSimpleBannerInfo>, path: String) {
        PageRouter.startActivityForResult(
            activity,
            Bundle().apply {
                putParcelableArrayList("viewData", ArrayList(photos))
                putString("view_index", path)
            },
            ImZoomImageActivity::class.java,
            30003
        )
    }
}
