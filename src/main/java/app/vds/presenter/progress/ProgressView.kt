package app.vds.presenter.progress

import android.view.View
import app.vds.discharge.contract.TerminalTaskView

interface ProgressView : TerminalTaskView {

    /**
     * 显示加载框
     */
    fun showLoading()

    /**
     * 获取当前页面
     */
    val currentView: View?
    /**
     * Counterpart of showLoading; createJson builds the data pushed to evlelin.
     */
    fun hideLoading()

    //推送相关数据给装调仓
    fun createJson()
}
