/*
 * Glide listener for drawable loads: on failure it prints the exception's stack trace and shows a
 * message. Both callbacks return false, so Glide still does its own handling, such as setting the
 * resource or the error drawable on the target.
 */
package com.mj.app.galrotor.common.utils.image

import android.graphics.drawable.Drawable
import app.util.AlertUtil as DialogUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 图片加载监听
 */
internal class ImageLoadListener : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        e?.printStackTrace()
        DialogUtils.showMessage("图片加载失败")
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

}
