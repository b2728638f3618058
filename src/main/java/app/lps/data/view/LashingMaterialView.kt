package app.lps.data.view

import app.common.page.ActivityView
import app.lps.adapter.LashingMaterialAdapter
import com.mj.app.galrotor.common.bean.LashingMaterial
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo

/**
 * Contract for the lashing material screen, extending ActivityView. Cancel, delete, save and type
 * changes arrive through registered listeners rather than dialog callbacks, and no member is a
 * suspend function. In setSelectProvider, typeProvider returns options for a String and
 * nameProvider receives the chosen option. setCurrentIndex and getCurrentIndex read and write the
 * same shown index.
 */
interface LashingMaterialView : ActivityView {

    /*** Tab界面 ***/
    fun setTabIndex(index: Int)

    /*** Opens photo selection on the main view. ***/
    fun selectPhoto()

    /*** Starts taking a picture on the main view. ***/
    fun takePicture()

    /***
     * 设置下拉
     * @param typeProvider suspend Function1<String, List<SelectValue>>
     * @param nameProvider suspend Function1<SelectValue, Unit>
     */
    fun setSelectProvider(
        typeProvider: suspend (String) -> List<SelectValue>,
        nameProvider: suspend (SelectValue) -> Unit
    )

    /***
     * 设置视图
     * @param adapter LashingMaterialAdapter
     */
    fun setAdapter(adapter: LashingMaterialAdapter)

    /***
     * 设置索引
     * @param index Int
     */
    fun setCurrentIndex(index: Int)

    /*** 获取索引 ***/
    fun getCurrentIndex(): Int

    /***
     * 设置轮播图
     * @param banners List<MingleBannerInfo>
     */
    fun showBanners(banners: List<MingleBannerInfo>)

    /***
     * 设置索引数据切换
     * @param listener Function1<Int, Unit>
     */
    fun setIndexChangeListener(listener: (Int) -> Unit)

    /***
     * 选中某项绑扎
     * @param index Int
     */
    fun selectLashing(index: Int)

    /***
     * 图片预览
     * @param task Task
     * @param index Int
     */
    fun toH5Images(task: Task, index: Int)

    /*** 获取材料种类个数 ***/
    fun getLashingCount(): Int

    /***
     * 设置ViewPager
     * @param listener Function1<Int, Unit>
     */
    fun setPageChangeListener(listener: (Int) -> Unit)

    /***
     * 设置取消
     * @param listener Function0<Unit>
     */
    fun setCancelListener(listener: () -> Unit)

    /***
     * 设置Type切换
     * @param listener Function1<LashingMaterial.Type, Unit>
     */
    fun setTypeSelectListener(listener: (LashingMaterial.Type) -> Unit)

    /***
     * 设置删除
     * @param listener Function0<Unit>
     */
    fun setDeleteListener(listener: () -> Unit)

    /***
     * 设置保存
     * @param listener Function0<Unit>
     */
    fun setSaveListener(listener: () -> Unit)

    /*** 获取当前绑扎名称 ***/
    fun getLashingName(): String

    /*** 刷新界面 ***/
    fun refreshList()

}
