/*
 * Declares what a pack-list detail screen offers its presenter: filling it from a
 * TaskPackListDetail and an abnormal-grid adapter, menus, a same-size count, a banner, an address
 * picker, and opening an item for editing. Results come back through plain lambdas, some
 * suspending, so the presenter supplies both the data loaders and the result handlers.
 */
package app.task.detail.basic

import androidx.annotation.StringRes
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

interface PackListView : ActivityNavigator {

    fun initView(packListDetail: TaskPackListDetail, abnormal: AbnormalGridAdapter)

    fun setMenu(titleList: ArrayList<String>, dispatchResult:(Int)->Unit)
    fun setMenuView(@StringRes title: Int, listener:suspend ()->Unit)
    fun setSameSizeDetail(sampleSame: Int)
    fun setXBanner(bannerList: List<MingleBannerInfo>)

    /**
     * dispatchResult takes the chosen item as Any, so the receiver must check its type.
     */
    fun initAddressView(loadAddressList: suspend (String) -> List<SelectValue>?, dispatchResult: suspend (Any) -> Unit)
    fun toEditDetailInfo(item: TaskPackListDetail)
}
