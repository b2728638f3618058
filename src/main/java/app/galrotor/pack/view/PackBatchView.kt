/*
 * Adds a batch step to the pack-list-detail view; the step hands a TaskPackListDetail back through
 * the result lambda.
 */
package app.galrotor.pack.view

import app.galrotor.taskpack.detail.PackListDetailView
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

interface PackBatchView : ActivityNavigator, PackListDetailView {
    fun showBatchOperating(
        detail: TaskPackListDetail,
        position: Int,
        result: (TaskPackListDetail) -> Unit
    )
}
