/*
 * Plugs its own adapter and a TimeLogImp model into the shared pack-list presenter, which reaches
 * them through getAdapterView and getModel, and adds a menu action that opens the current task.
 */
package app.vds.presenter

import android.os.Bundle
import app.util.PageRouter
import app.vds.api.VdsApi
import app.vds.impl.TimeLogImp
import app.vds.view.contract.PackageListView
import app.task.packagelist.list.PackListAdapterContract as BasePackListAdapter
import app.task.packagelist.list.BasicPackageListListPresenter
import app.packlist.PackListContract as BasicPackageListListModel
import app.task.packagelist.list.BasicPackListAdapter
import com.mj.app.galrotor.R

class VdsPackageListPresenter(private val view: PackageListView) : BasicPackageListListPresenter(view) {

    private val adapter: BasicPackListAdapter = BasicPackListAdapter()
    private val model: VdsApi = TimeLogImp()

    override fun getAdapterView(): BasePackListAdapter {
        return adapter
    }

    override fun getModel(): BasicPackageListListModel {
        return model
    }

    override suspend fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This runs after super.onCreate, and viewTask is read when the item is clicked, not when
        // the action is registered.
        view.setFinishTaskClick(R.string.item_menu_go_task) {
            PageRouter.openTask(view.activity, viewTask)
        }
    }
}
