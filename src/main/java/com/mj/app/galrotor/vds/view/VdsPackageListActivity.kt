/*
 * Shows the packing-list screen for VDS tasks by reusing BasicPackageListListView, which gets the
 * task type, the title and a PackageListPresenter bound to this view from the overrides here.
 */
package com.mj.app.galrotor.vds.view

import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.task.packagelist.list.BasicPackageListListView
import app.task.packagelist.list.PackListFragmentView as IPackageListPresenter
import app.vds.presenter.VdsPackageListPresenter as PackageListPresenter
import app.vds.view.contract.PackageListView

class VdsPackageListActivity : BasicPackageListListView(), PackageListView {
    /**
     * Created once at construction; getPresenter returns this same instance every time.
     */
    private val controller: IPackageListPresenter = PackageListPresenter(view = this)
    override fun getTaskType(): Int = TaskType.VDS.type

    override fun getPresenter(): IPackageListPresenter = controller

    override fun getViewTitle(): String = "P/L列表"
}
