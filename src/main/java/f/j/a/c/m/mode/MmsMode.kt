/*
 * Extends TaskRepository and PackListContract with pack-list detail operations. The presenter
 * lists rows through listDetails and syncs through the inherited syncDetailByPackList.
 */
package f.j.a.c.m.mode

import com.mj.app.camera.bean.MediaData
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import app.mars.search.TaskRepository
import app.packlist.PackListContract

interface MmsMode : TaskRepository, PackListContract {
    fun finishMeasure(detail: TaskPackListDetail)
    fun finishMeasureAll(detail: TaskPackListDetail)

    suspend fun syncTaskImage(detail: TaskPackListDetail)

    fun listDetails(taskId: Long, taskType: Int, plId: Long): List<TaskPackListDetail>

    fun buildTaskImages(plDetail: TaskPackListDetail,mediaData: MediaData):TaskImages?
}
