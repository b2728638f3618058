/*
 * Declares the main pager screen by combining VdsView and PageView. It has a toolbar section for
 * the title, header, vessel switch and menu, and a pager section fed with views and Int titles.
 * Further members cover vessel structure confirmation, packing list and H5 navigation, and photo
 * capture and viewing.
 */
package app.vds.view.contract

import android.view.View
import app.common.page.PageView
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.vessel.Vessel

interface VdsMainPagerView : VdsView, PageView {

//-----工具栏相关-----//
    fun initTitle(subtitle: String)

    suspend fun setHeader(menuId : Int, callback: () -> Unit)

    /**
     * Suspending; its callback also suspends and maps a String to the SelectValue list offered for
     * the switch.
     */
    suspend fun switchVessel(currentName: String, callback: suspend (String) -> List<SelectValue>)

    /**
     * The callback receives an Int and suspends, so the implementation must launch it from a
     * coroutine.
     */
    fun showMenu(menuId : Int, callback: suspend (Int) -> Unit)

    fun setTitleClickListener(call: () -> Unit)
//-----工具栏相关-----//

//-----页面切换相关-----//
    fun initViewPager(views: ArrayList<View>, titles: ArrayList<Int>)

    fun addOnPageChangeListener(callback: (Int)-> Unit)

    fun changePage(index: Int)
//-----页面切换相关-----//

//---------------------------------------------------------------------------------
//-----待确认船体结构弹窗
    suspend fun confirmVesselStructure(vessel: Vessel, event: (Boolean) -> Unit)

//-----进入舱单列表
    fun goPackingList(task: Task)
//-----进入H5页面
    fun toH5Images(task: Task, type: Int)

//--------调用相机/相册界面
    fun takePicture()
    fun selectPhoto()
    fun viewPhotoWithXBanner(imageList: List<MingleBannerInfo>, type: String)

}
