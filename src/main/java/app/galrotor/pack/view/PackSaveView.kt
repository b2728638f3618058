/*
 * Contract for saving a pack's picture count, measure number and remark, with loading status and
 * banner display; needAl defaults to false.
 */
package app.galrotor.pack.view

import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import app.member.presenter.view.ModelView

interface PackSaveView : ModelView {

    fun showLoading(status: Int)

    fun showBanner(mingleBannerInfo: MingleBannerInfo)

    fun save(
        taskId: Int,
        packId: Int,
        pictureSize: Int,
        measureNumber: String,
        remark: String,
        needAl:Boolean =false)
}
