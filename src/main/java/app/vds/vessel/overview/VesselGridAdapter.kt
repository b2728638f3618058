/*
 * Declares the photo capture, selection and banner-display members and the terminal that both
 * progress contracts inherit on top of ActivityView.
 */
package app.vds.vessel.overview

import app.common.page.ActivityView
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo

interface VesselGridAdapter : ActivityView {



    fun viewPhotoWithXBanner(imageList: List<MingleBannerInfo>, type: String)

    fun takePicture()

    fun selectPhoto()

    fun showBannerList(banners: List<MingleBannerInfo>)

    val terminal: Terminal

}
