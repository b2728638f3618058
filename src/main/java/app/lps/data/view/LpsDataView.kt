package app.lps.data.view

import app.common.page.ActivityView
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.ui.adapter2.SelectSpinnerAdapter
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.lps.bean.LpsData

/**
 * 理货数据界面
 */
interface LpsDataView : ActivityView {

    /*** The hatch spinner's selected position. ***/
    fun getHatchPosition(): Int

    /*** 设置列表 ***/
    fun setListAdapter(adapter: VesselSpaceSpinnerAdapter)

    /*** Opens photo selection on the main view. ***/
    fun selectPhoto()

    /*** Starts taking a picture on the main view. ***/
    fun takePicture()

    /*** The space spinner's selected position. ***/
    fun getSpacePosition(): Int

    /*** Checks the lashing box when flag is positive. ***/
    fun setLashingFlag(flag: Int)

    /***
     * 设置数据源
     * @param adapter HatchSpinnerAdapter
     */
    fun setDataSource(adapter: HatchSpinnerAdapter)

    /***
     * 初始化数据源
     * @param adapter SelectSpinnerAdapter
     */
    fun initAdapter(adapter: SelectSpinnerAdapter)

    /***
     * 设置下拉数据
     * @param provider1 suspend Function1<String, List<SelectValue>>
     * @param provider2 suspend Function1<SelectValue, Unit>
     */
    fun setSelectProvider(
        provider1: suspend (String) -> List<SelectValue>,
        provider2: suspend (SelectValue) -> Unit
    )

    /*** 设置轮播图 ***/
    fun setBannerData(banners: List<MingleBannerInfo>, index: Int)

    /*** 1 when the lashing box is checked, else 0. ***/
    fun getLashingFlag(): Int

    /*** The selected rigging, or "" while row 0 is selected. ***/
    fun getRiggingName(): String

    /*** The detail input's text. ***/
    fun getDetailInput(): String

    /*** The selected group, or "" while row 0 is selected. ***/
    fun getGroupName(): String

    /*** The loading method spinner's selected position. ***/
    fun getMethodPosition(): Int

    /*** The id (pack list id) of the BL spinner's selected row. ***/
    fun getSelectedPackListId(): Long

    /*** The selected loading method, or "" while row 0 is selected. ***/
    fun getMethodName(): String

    /*** The group spinner's selected position. ***/
    fun getGroupPosition(): Int

    /*** Selects the space spinner's row at position, if there is one. ***/
    fun setSpacePosition(position: Int)

    /**
     * Takes start and end as plain Ints. Nothing here enforces an order between them, so callers
     * should pass values already checked.
     */
    fun setRange(start: Int, end: Int)

    /***
     * 设置左右切换
     * @param listener Function1<Int, Unit>
     */
    fun setTabChangeListener(listener: (Int) -> Unit)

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

    /***
     * Shows the text (volume/weight) in the PL weight label.
     * @param text String
     */
    suspend fun setPlWeight(text: String?)

    /***
     * Selects the hatch spinner's row at position, if there is one.
     * @param position Int
     */
    fun setHatchPosition(position: Int)

    /*** 获取索引值 ***/
    fun getPosition(): Int

    /*** The rigging spinner's selected position. ***/
    fun getRiggingPosition(): Int

    /*** 设置索引提供者 ***/
    fun setIndexProvider(provider: () -> Int)

    /***
     * 设置日期切换
     * @param listener Function1<Int, Unit>
     */
    fun setDateChangeListener(listener: (Int) -> Unit)

    /***
     * 刷新当前数据
     * @param data LpsData
     * @param callback Function1<LpsData, Unit>
     */
    fun updateData(data: LpsData, callback: (LpsData) -> Unit)

    /*** Selects the row at index in the BL spinner. ***/
    suspend fun setBlSelection(index: Int)

    /***
     * Shows the cargo name.
     * @param name String
     */
    fun setCargoName(name: String)

    /***
     * Sets the detail input's text, replacing what was typed.
     * @param text String
     */
    fun setDetailInput(text: String)

    /*** 重试弹窗 ***/
    fun showRetryDialog(onRetry: () -> Unit)

    /*** 保存弹窗 ***/
    fun showSaveDialog(onSave: () -> Unit)

    /*** 取消弹窗 ***/
    fun showCancelDialog(onCancel: () -> Unit)

    /*** 确认弹窗 ***/
    fun showConfirmDialog(onConfirm: () -> Unit)

    /*** Shows the text (length*width*height) in the PL size label. ***/
    suspend fun setPlSize(text: String?)

    /*** 结束页面 ***/
    fun finishPage()

    /*** 图片预览 ***/
    fun toH5Images(task: Task, index: Int)

}
