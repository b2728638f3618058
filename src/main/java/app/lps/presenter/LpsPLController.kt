/*
 * Runs the package list for a loading task. It hands a BasicPackListAdapter as the adapter view
 * and an LpsModeImp repository as the model to the shared package-list presenter. After the base
 * restoreState it adds a finish-task action to the empty-state view.
 */
package app.lps.presenter

import android.os.Bundle
import app.lps.mode.LpsModeImp
import app.lps.mode.api.LpsMode
import app.lps.evlelin.view.LpsPackListScreenView as EmptyStateView
import app.task.packagelist.list.BasicPackListAdapter
import app.task.packagelist.list.BasicPackageListListPresenter
import app.task.packagelist.list.PackListAdapterContract
import app.task.packagelist.list.PackListFragmentView
import app.util.PageRouter
import com.mj.app.galrotor.R

/**
 * 配载货物列表控制中心
 */
class LpsPLController(private val iView2: EmptyStateView) :
    BasicPackageListListPresenter(iView2), PackListFragmentView {

    /**
     * 页面数据模型
     */
    private val pageModel = BasicPackListAdapter()

    private val repository: LpsMode = LpsModeImp()

    override fun getAdapterView(): PackListAdapterContract
        = pageModel

    override fun getModel(): LpsMode = repository

    override suspend fun restoreState(bundle: Bundle?) {
        super<BasicPackageListListPresenter>.restoreState(bundle)
        // 设置完成任务事件响应
        iView2.setFinishTaskClick(R.string.item_menu_go_task) {
            // The click opens the task page for viewTask from this view's activity.
            PageRouter.instance.openTask(iView2.activity, viewTask)
        }
    }
}
