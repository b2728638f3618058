/*
 * Package-list screen for CGI tasks. It gives BasicPackageListListView a CgiMediaPresenter built
 * on this view, a title from string resources and the numeric code of TaskType.CGI.
 */
package com.mj.app.galrotor.cgi.activity

import app.cgi.presenter.CgiMediaPresenter
import app.task.view.TaskView
import app.task.packagelist.list.PackListFragmentView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.task.packagelist.list.BasicPackageListListView

class CgiPackListActivity : BasicPackageListListView(), TaskView {

    private val presenter = CgiMediaPresenter(this)

    override fun getPresenter(): PackListFragmentView {
        return presenter
    }

    override fun getViewTitle(): String {
        return getString(R.string.task_cgi_pl)
    }

    override fun getTaskType(): Int {
        return TaskType.CGI.type
    }
}
