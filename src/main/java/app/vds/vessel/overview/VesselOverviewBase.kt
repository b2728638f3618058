/*
 * Base for overview pages that forwards task, terminal, coroutine launching and photo actions to
 * the page view passed in. Each override calls the matching member on that view with the same
 * arguments, so subclasses only need to add their own layout handling.
 */
package app.vds.vessel.overview

import app.presenter.BaseActivityPresenter
import app.vds.view.contract.VdsMainPagerView
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

abstract class VesselOverviewBase(private val iView: VdsMainPagerView) :
    BaseActivityPresenter(iView),VesselGridAdapter{

    override fun getTask() = iView.task

    override val terminal get() = iView.terminal

    override fun launch(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ) = iView.launch(context,start,block)

    override fun selectPhoto() = iView.selectPhoto()

    override fun viewPhotoWithXBanner(data: List<MingleBannerInfo>, path: String) = iView.viewPhotoWithXBanner(data, path)
}
