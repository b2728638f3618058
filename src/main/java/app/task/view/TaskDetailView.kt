/*
 * View contract for one task's detail screen. The presenter reads the plate number, area, remark
 * and quantity as strings and fills in the banner, menu and progress. User actions come back
 * through callbacks that carry a menu index, a banner index, the camera mode or a revert id.
 */
package app.task.view

import app.ui.adapter2.AbnormalGridAdapter
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

interface TaskDetailView : BaseTaskView{
    fun getLicensePlateNumber(): String

    fun getAreaName(): String

    fun getRemark(): String

    /**
     * The quantity can also be overwritten through setNeedFinishQty. It is held as a String, not
     * a number.
     */
    fun getNeedFinishQty(): String

    fun setNeedFinishQty(text: String)

     fun setCameraMode(mode:Boolean)

     fun setProgressText(value:String)

    /**
     * The callback itself suspends, so the caller's handling of the Area may also suspend.
     */
    suspend fun initArea(areaId:Long, callback:suspend (area: Area)->Unit)

     fun setMenu(menuList:ArrayList<String>, listener:(index:Int)->Unit)

     fun initXBanner(listener:(index:Int)->Unit)

     fun setXBannerData(list: List<MingleBannerInfo>)

     fun setCameraModeClick(onClickListener:(mode:Boolean)->Unit)

     fun toEditDetailInfo(task:TaskPackListDetail)

     fun showEditRemake(item:TaskImages,submit:(TaskImages) -> Unit)

     fun showRevertDetail(listener:(id:Int)->Unit)

     fun initView(detail:TaskPackListDetail, disadapter:AbnormalGridAdapter)

    suspend fun setOnMenuClickListener(index:Int,listener:()->Unit)
}
