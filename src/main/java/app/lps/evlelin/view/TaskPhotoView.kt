package app.lps.evlelin.view

import android.view.View
import app.common.page.PageView
import com.mj.app.galrotor.common.bean.Task

/**
 * 任务照片界面
 */
interface TaskPhotoView : BaseView, PageView {

    /*** 初始化标题 ***/
    fun initTitle(title: String)

    /*** 初始化界面 ***/
    fun initViewPager(views: ArrayList<View>, titleRes: ArrayList<Int>)

    /***
     * 设置页头
     * @param index Int
     * @param block Function1<View, Unit>
     */
    suspend fun setHeader(index: Int, block: (View) -> Unit)

    /***
     * 设置页面切换监听
     * @param listener Function1<Int, Unit>
     */
    fun addOnPageChangeListener(listener: (Int) -> Unit)

    /*** 新增照片 ***/
    fun selectPhoto()

    /*** 拍照 ***/
    fun takePicture()

    /*** 图片预览 ***/
    fun toH5Images(task: Task, index: Int)

    /*** 显示菜单选项 ***/
    fun showMenu(items: List<String>, onSelect: suspend (Int) -> Unit)
}
