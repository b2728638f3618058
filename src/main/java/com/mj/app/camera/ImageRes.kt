package com.mj.app.camera

/** The placeholders ImageUtil shows when a picture cannot be loaded. */
object ImageRes {
    val ERROR_IMAGE = R.drawable.placeholder_error
    val ROUNDED_ERROR_IMAGE = R.drawable.placeholder_error
}
