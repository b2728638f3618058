/*
 * Gives the inherited pack-list presenter an MmsModeImp repository as its model and a
 * BasicPackListAdapter, which getAdapterView returns, so the shared list logic runs on this
 * module's data.
 */
package app.mms.controller

import app.galrotor.pack.view.PackSelectView
import app.task.packagelist.list.BasicPackListAdapter
import app.task.packagelist.list.BasicPackageListListPresenter
import app.task.packagelist.list.PackListAdapterContract
import app.task.packagelist.list.PackListFragmentView
import f.j.a.c.m.mode.MmsMode
import f.j.a.c.m.mode.MmsModeImp

/**
 * 负责PackList的管理
 */
class MmsListController(val iView3: PackSelectView)
    : BasicPackageListListPresenter(iView3), PackListFragmentView {

    override fun getAdapterView(): PackListAdapterContract {
        return adapter
    }

    private val repository: MmsMode = MmsModeImp()
    override fun getModel(): MmsMode = repository


    val adapter = BasicPackListAdapter()


}
