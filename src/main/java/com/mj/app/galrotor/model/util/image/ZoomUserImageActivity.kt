package com.mj.app.galrotor.model.util.image

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R

/**
 * Shows the user's head image (extra "VIEW_IMAGE_PATH") on the whole screen; a tap closes it.
 * Opened from the user tab and the profile screen under request code 30003.
 */
class ZoomUserImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom_user_image)
        val image = findViewById<ImageView>(R.id.imageView)
        ImageHelper.loadImage(image, intent.getStringExtra("VIEW_IMAGE_PATH"))
        image.setOnClickListener { finish() }
    }
}
