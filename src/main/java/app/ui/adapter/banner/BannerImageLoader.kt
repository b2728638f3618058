/*
 * Fills XBanner pages from ImageBannerInfo, using its type code to choose which data type the
 * image helper receives. Any other model, or a page view that is not an ImageView, is only logged.
 */
package app.ui.adapter.banner

import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.common.util.ReportLog
import app.image.helper.ImageHelper
import com.mj.app.galrotor.common.bean.image.ImageBannerInfo
import com.stx.xhb.androidx.XBanner
import java.io.File

class BannerImageLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner, model: Any, view: View, position: Int) {
        if (model is ImageBannerInfo && view is ImageView) {
            val data = model.data
            // Codes 0 to 4 map to File, Uri, String, Int and String. A data value of a different
            // type throws ClassCastException, and any other code leaves the view unchanged.
            when (model.type) {
                0 -> ImageHelper.loadImageWithPlaceholder(data as File, view)
                1 -> ImageHelper.loadImageWithPlaceholder(data as Uri, view)
                2 -> ImageHelper.loadImageWithPlaceholder(data as String, view)
                3 -> ImageHelper.loadImageWithPlaceholder(data as Int, view)
                4 -> ImageHelper.loadImageWithPlaceholder(data as String, view)
            }
        } else {
            ReportLog.logMessage("当前数据格式不对")
        }
    }
}
