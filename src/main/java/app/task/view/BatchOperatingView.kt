/*
 * Task view that shows batch editing for a pack detail and returns the entered batch and remark.
 */
package app.task.view

import app.galrotor.taskpack.detail.PackListDetailView
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

interface BatchOperatingView : BaseTaskView, PackListDetailView {
     fun showBatchOperating(detail: TaskPackListDetail, listener: (batch:String,remark:String)->Unit)

}
