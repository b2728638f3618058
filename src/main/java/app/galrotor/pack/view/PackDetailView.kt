package app.galrotor.pack.view

import android.app.Activity
import app.ui.adapter.banner.MingleBannerLoader
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

interface PackDetailView : ActivityNavigator {

    fun initView(
        detail: TaskPackListDetail,
        detailAdapter: AbnormalGridAdapter,
        has8Check: Boolean
    )

    /**
     * Both lambdas suspend, so the view must call them from a coroutine; addressSearch maps a
     * String to a list of SelectValue.
     */
    fun initAddressView(
        addressSearch: suspend (String) -> List<SelectValue>,
        selectCod: suspend (Any) -> Unit
    )

    fun setTakePhotoClickListener(takePhotoClickListener: (view: Activity) -> Unit)

    /**
     * onPageSelected receives the index of the banner page that was selected.
     */
    fun initXBanner(imageLoader: MingleBannerLoader, onPageSelected: (Int) -> Unit)
    fun setXBanner(data: MutableList<MingleBannerInfo>)

    fun setSameSizeDetail(position: Int)

    fun showEditRemake(mingleBannerInfo: MingleBannerInfo)
}
