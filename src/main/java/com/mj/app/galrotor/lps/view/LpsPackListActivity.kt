/*
 * Shows the package list for LPS tasks. The base list view holds the behaviour, and this subclass
 * supplies an LpsPLController built with itself as presenter, the LPS task type and the screen
 * title.
 */
package com.mj.app.galrotor.lps.view

import app.lps.presenter.LpsPLController
import app.lps.evlelin.view.LpsPackListScreenView as EmptyStateView
import app.task.packagelist.list.PackListFragmentView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.task.packagelist.list.BasicPackageListListView

class LpsPackListActivity : BasicPackageListListView(), EmptyStateView {
    private val controller = LpsPLController(this)

    override fun getPresenter(): PackListFragmentView = controller
    override fun getTaskType(): Int = TaskType.LPS.type

    override fun getViewTitle(): String = getString(R.string.lps_activity_pl)
}
