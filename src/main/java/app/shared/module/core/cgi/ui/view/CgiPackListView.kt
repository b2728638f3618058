package app.shared.module.core.cgi.ui.view

import app.task.view.BaseTaskView
import com.mj.app.galrotor.common.bean.TaskPackList

/**
 * The CGI pack list form (CgiPackListEditActivity) as its presenter sees it.
 */
interface CgiPackListView : BaseTaskView {

    /** Checks the shipping order when its field loses focus; the call answers whether it may be used. */
    fun setEditListener(call: (String) -> Boolean)

    fun setFileViewName(fileName: String)

    /** Fills the form from a stored pack list. */
    fun setView(pl: TaskPackList)
}
