/*
 * Fills an XBanner page from a MingleBannerInfo by loading its image, showing the video label only
 * for video media types, and showing the remark only when it is not blank. The page view must
 * contain imageView, video_button and tips, and any other model type throws an exception.
 */
package app.ui.adapter.banner

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.image.helper.ImageHelper
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.stx.xhb.androidx.XBanner
import kotlin.text.isBlank

class MingleBannerLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner, model: Any, view: View, position: Int) {
        (model as? MingleBannerInfo)?.let {
            val imageView = view.findViewById<ImageView>(R.id.imageView)
            val videoButton = view.findViewById<TextView>(R.id.video_button)
            ViewInflater.applyIconFont(videoButton)
            videoButton.isVisible = MediaType.isVideo(it.type)
            ImageHelper.loadImageWithPlaceholder(it.data, imageView)

            val tips = view.findViewById<TextView>(R.id.tips)
            if (it.remark.isBlank()) {
                // Gone rather than invisible, so a blank remark takes no space on the page.
                tips.isGone = true
            } else {
                tips.isVisible = true
                tips.text = it.remark
            }
        } ?: throw Exception("适配器不对,请使用对应的适配器")
    }
}
