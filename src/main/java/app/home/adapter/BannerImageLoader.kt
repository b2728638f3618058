/*
 * Fills each banner slide with a rounded image when the slide view is an ImageView and its model
 * is an ADBannerInfo; any other pairing only writes a log message.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import com.mj.app.galrotor.common.bean.ADBannerInfo
import com.stx.xhb.androidx.XBanner
import app.common.util.ReportLog
import app.image.helper.ImageHelper

class BannerImageLoader : XBanner.d_2 {
    override fun a(banner: XBanner, model: Any, view: View, position: Int) {
        if (view is ImageView && model is ADBannerInfo) {
            ImageHelper.loadRoundedImage(view, model.xBannerUrl, 40)
        } else {
            ReportLog.logMessage("当前数据格式不对")
        }
    }
}
