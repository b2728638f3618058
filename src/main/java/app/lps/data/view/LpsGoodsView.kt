package app.lps.data.view

import app.common.page.ActivityView
import app.ui.adapter2.SelectSpinnerAdapter
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.lps.bean.LpsGoods

/**
 * Contract for the goods screen, extending ActivityView. setPlWeight, updateGoods, setBlSelection
 * and setPlSize are suspend functions, so callers need a coroutine. The dialog methods only
 * take callbacks, and the chosen action runs through onRetry, onSave, onCancel or onConfirm. In
 * setSelectProvider, provider1 returns options for a String and provider2 receives the chosen
 * option. setBannerData starts at index 0 unless another index is passed.
 */
interface LpsGoodsView : ActivityView {

    /*** Opens photo selection on the main view. ***/
    fun selectPhoto()

    /*** Starts taking a picture on the main view. ***/
    fun takePicture()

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
    fun setBannerData(banners: List<MingleBannerInfo>, index: Int = 0)

    /*** 获取货物名称 ***/
    fun getGoodsName(): String

    /*** 获取货物ID ***/
    fun getGoodsId(): Long

    /*** 获取索引值 ***/
    fun getSelectedIndex(): Int

    /*** 获取货物个数 ***/
    fun getMaxCount(): Int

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
    suspend fun setPlWeight(text: String)

    /***
     * 刷新当前数据
     * @param goods LpsGoods
     * @param callback Function1<LpsGoods, Unit>
     */
    suspend fun updateGoods(goods: LpsGoods, callback: (LpsGoods) -> Unit)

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
    suspend fun setPlSize(text: String)

    /*** 结束页面 ***/
    fun finishPage()

    /*** 图片预览 ***/
    fun toH5Images(task: Task, index: Int)
}
