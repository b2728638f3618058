package app.velrivo.mode

import app.mars.search.TaskRepository
import com.mj.app.galrotor.common.bean.VelriVo
import com.mj.app.galrotor.common.bean.VelriVoHistory
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

interface VelriVoView : TaskRepository {

    suspend fun canSubmitMedia(taskPackListDetail: TaskPackListDetail, velriVo: List<VelriVo>): Boolean

    fun showMediaList(data: MutableList<VelriVo>)

    fun showMedia(velriVo: VelriVo)

    fun selectMedia(velriVo: VelriVo)

    suspend fun submitTaskPack(media: String, pack: TaskPackList)

    fun normalizeMedia(date: VelriVo): VelriVo

    suspend fun checkHistory(history: VelriVoHistory): Boolean

    suspend fun loadHistory(bean: TaskPackList, page: Int): MutableList<VelriVoHistory>

    /**
     * Kotlin fixes the onlyTemp default here; overriding implementations inherit false and cannot
     * declare their own.
     */
    suspend fun getSortData(
        bean: TaskPackList,
        media: String,
        onlyTemp: Boolean = false
    ): MutableList<VelriVo>
}
