/*
 * Gives the list presenter base a CgiModeImpl model and a BasicPackListAdapter. Each is created
 * once per presenter, and getModel and getAdapterView return that same instance every time.
 */
package app.cgi.presenter

import app.packlist.PackListContract
import app.task.packagelist.list.BasicPackListAdapter
import app.task.packagelist.list.BasicPackageListListPresenter
import app.task.packagelist.list.PackListAdapterContract
import app.task.packagelist.list.PackListFragmentView
import app.cgi.mode.CgiModeApi
import app.cgi.mode.CgiModeImpl
import app.task.view.TaskView

class CgiMediaPresenter(private val taskView: TaskView) :
    BasicPackageListListPresenter(taskView), PackListFragmentView {

    private val view: BasicPackListAdapter = BasicPackListAdapter()
    private val model: CgiModeApi = CgiModeImpl()

    /**
     * The return type is PackListContract, so this only compiles while CgiModeApi is a subtype of
     * it.
     */
    override fun getModel(): PackListContract {
        return model
    }

    override fun getAdapterView(): PackListAdapterContract {
        return view
    }
}
