package app.lps.data.view

import app.common.page.ActivityView
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.lps.bean.LpsVesselData

/**
 * 船体数据界面
 */
interface LpsVesselDataView : ActivityView {

    /*** 获取船型种类个数 ***/
    fun getVesselCount(): Int

    /*** 获取船型 ***/
    fun getVesselType(): Int

    /*** 设置列表 ***/
    fun setListAdapter(adapter: VesselSpaceSpinnerAdapter)

    /*** Opens photo selection on the main view. ***/
    fun selectPhoto()

    /*** Starts taking a picture on the main view. ***/
    fun takePicture()

    /***
     * 设置数据源
     * @param adapter HatchSpinnerAdapter
     */
    fun setDataSource(adapter: HatchSpinnerAdapter)

    /*** 设置轮播图 ***/
    fun setBannerData(banners: List<MingleBannerInfo>, index: Int)

    /***
     * 设置日期切换
     * @param listener Function1<Int, Unit>
     */
    fun setDateChangeListener(listener: (Int) -> Unit)

    /***
     * 设置前后切换
     * @param listener Function1<Int, Unit>
     */
    fun setPageChangeListener(listener: (Int) -> Unit)

    /***
     * 设置索引切换
     * @param listener Function1<Int, Unit>
     */
    fun setIndexChangeListener(listener: (Int) -> Unit)

    /*** 获取序号 ***/
    fun getVesselIndex(): Int

    /***
     * 设置序号
     * @param index Int
     */
    fun setVesselIndex(index: Int)

    /***
     * 设置序号
     * @param order Int
     */
    fun setVesselOrder(order: Int)

    /***
     * 刷新当前数据
     * @param data LpsVesselData
     * @param callback Function1<LpsVesselData, Unit>
     */
    fun updateVesselData(data: LpsVesselData, callback: (LpsVesselData) -> Unit)

    /***
     * 图片预览
     * @param task Task
     * @param index Int
     */
    fun toH5Images(task: Task, index: Int)

    /*** 重试弹窗 ***/
    fun showRetryDialog(onRetry: () -> Unit)

    /*** 保存弹窗 ***/
    fun showSaveDialog(onSave: () -> Unit)

    /*** 取消弹窗 ***/
    fun showCancelDialog(onCancel: () -> Unit)

    /*** 确认弹窗 ***/
    fun showConfirmDialog(onConfirm: () -> Unit)
}
