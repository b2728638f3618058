/*
 * Screen listing the pack lists of MMS tasks. It reuses the shared package-list view and takes its
 * presenter from a controller built with this screen.
 */
package com.mj.app.galrotor.mms.activity

import app.task.packagelist.list.PackListFragmentView
import app.mms.controller.MmsListController
import app.galrotor.pack.view.PackSelectView
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.task.packagelist.list.BasicPackageListListView

class MmsPackListActivity : BasicPackageListListView(), PackSelectView {

    /**
     * The controller is created along with the activity and gets this instance, so it can call
     * back into the view while the list loads.
     */
    private val controller = MmsListController(this)

    override fun getPresenter(): PackListFragmentView = controller

    override fun getTaskType(): Int = TaskType.MMS.type

    override fun getViewTitle(): String = "打尺-PL列表"
}
