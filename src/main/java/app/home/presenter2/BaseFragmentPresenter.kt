/*
 * Gives fragment presenters empty lifecycle hooks marked CallSuper for subclasses to extend. It
 * adds one shared behaviour: on an OK result for the media picker request, every picked media file
 * is saved to the gallery through a file Uri.
 */
package app.home.presenter2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import app.home.view.BaseView
import app.util.FileUtils
import app.image.helper.ImageHelper
import com.mj.app.camera.view2.ImageUtil
import java.io.File

abstract class BaseFragmentPresenter constructor(private val iView: BaseView):
    BundleHandler {

    @CallSuper
    override suspend fun onResume2() {
    }

    @CallSuper
    override suspend fun restoreState(savedInstanceState: Bundle?) {
    }

    @CallSuper
    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are dropped before any request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // request code of the media picker
            40002 -> {
                val mediaList = ImageUtil.getMediaList()

                // An empty media list saves nothing, and other request codes fall through the when
                // untouched.
                for (media in mediaList) {
                    val file = File(media.path)
                    val uri = FileUtils.getUriForFile(file)
                    ImageHelper.saveImageToGallery(uri)
                }
            }
        }
    }

    @CallSuper
    override suspend fun onResume() {
    }

    @CallSuper
    override suspend fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    @CallSuper
    override fun onPause() {

    }

    @CallSuper
    override fun onStop() {

    }

    @CallSuper
    override fun onDestroy() {

    }

    override fun finish() {

    }

}
