package com.mj.app.galrotor.model.util.image

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.image.helper.ImageHelper

/**
 * The user's head image (extra VIEW_IMAGE_PATH) shown over the whole screen, as the user tab and
 * the user info screen open it; a tap closes it.
 */
class ZoomUserImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { finish() }
        }
        setContentView(image)
        ImageHelper.loadImage(image, intent.getStringExtra("VIEW_IMAGE_PATH").orEmpty())
    }
}
