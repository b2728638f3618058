package com.mj.app.galrotor.model.util.image

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.mj.app.camera.view.ZoomImageActivity
import com.mj.app.galrotor.R
import com.mj.app.ui.imageview.ImageViewer
import lib.widget.image.viewer.core.ImageItem

/**
 * Shows the user's head image (extra "VIEW_IMAGE_PATH") in the image viewer; the screen closes
 * with the viewer. Opened from the user tab and the profile screen under request code 30003.
 */
class ZoomUserImageActivity : AppCompatActivity() {

    private lateinit var viewer: ImageViewer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_zoom_image)
        viewer = findViewById(R.id.img)
        val path = intent.getStringExtra("VIEW_IMAGE_PATH") ?: ""
        viewer.setImageData(mutableListOf(ImageItem(path, path)))
            .setImageLoader(ZoomImageActivity.GlideImageLoader())
            // State 0 follows the closing animation (a tap or back).
            .setOnStatusChangedListener { if (it == 0) finish() }
            .show(0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        viewer.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
}
