/*
 * Contract that adds media operations for a task pack to TaskRepository: loading sort data and
 * paged sort records, showing, selecting and normalizing items, syncing, archiving against a pack
 * detail, and reverting a history entry. The archive and revert calls report their outcome as a
 * Boolean.
 */
package app.velrivo.mode

import app.mars.search.TaskRepository
import com.mj.app.galrotor.common.bean.VelriVo
import com.mj.app.galrotor.common.bean.VelriVoHistory
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

interface VelriVoView : TaskRepository {

    suspend fun archiveSoreMedia(taskPackListDetail: TaskPackListDetail, velriVo: List<VelriVo>): Boolean

    fun showMediaList(data: List<VelriVo>)

    fun showMedia(velriVo: VelriVo)

    fun selectMedia(velriVo: VelriVo)

    suspend fun syncVelriVo(media: String, pack: TaskPackList)

    fun normalizeMedia(date: VelriVo): VelriVo

    suspend fun revert(history: VelriVoHistory): Boolean

    suspend fun getSortedRecord(bean: TaskPackList, page: Int): List<VelriVoHistory>

    /**
     * Kotlin forbids overrides from redeclaring default values, so onlyTemp defaults to false for
     * every implementation.
     */
    suspend fun getSortData(
        bean: TaskPackList,
        media: String,
        onlyTemp: Boolean = false
    ): List<VelriVo>
}
