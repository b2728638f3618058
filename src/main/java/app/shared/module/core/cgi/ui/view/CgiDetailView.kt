package app.shared.module.core.cgi.ui.view

import app.task.view.BaseTaskView
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

/**
 * The CGI batch check screen (CgiDetailBatchOperationActivity) as its presenter sees it.
 */
interface CgiDetailView : BaseTaskView {

    fun setHead(head: String)

    /** Asks for the site and plate; the callback gets them once the user confirms. */
    fun showMeasure(detail: TaskPackListDetail, callback: (String, String) -> Unit)
}
