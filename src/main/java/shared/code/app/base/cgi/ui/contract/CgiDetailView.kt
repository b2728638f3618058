package shared.code.app.base.cgi.ui.contract

import app.galrotor.taskpack.detail.TaskPackDetailAdapter
import app.task.view.BaseTaskView
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import java.io.File

/**
 * The CGI detail list (CgiDetailListActivity) as its presenter sees it.
 */
interface CgiDetailView : BaseTaskView {

    fun openFile(file: File)

    fun goAbnormal(packList: TaskPackList)

    fun goOverallPhoto(packList: TaskPackList)

    /** Shows (or hides again) the pack list's progress figures. */
    fun setProgress(packList: TaskPackList)

    fun setSearchClick(packList: TaskPackList)

    /** The callback runs on each pull to refresh. */
    fun setOnRefreshListener(callback: suspend (Boolean) -> Unit)

    fun setListAdapter(adapter: TaskPackDetailAdapter)

    fun getSortType(): Int

    fun setSelectSizeText(size: Int)

    /** Hides the entries that do not apply to a selection. */
    fun updateTextTip()

    fun showPackListInfo(task: Task, packList: TaskPackList)

    /** Asks for the site and plate applied to the selected details. */
    fun showBatchMeasure(detail: TaskPackListDetail, plId: Int, task: Task)
}
