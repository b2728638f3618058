/*
 * Reads and writes LpsData records through one LpsDataModel store, looking them up by file path,
 * task detail or vessel space, and refreshes them from the server. saveData and cacheData both
 * call the store's saveData, while updateData goes through savePending instead. syncData follows
 * the same pattern as the goods sync. On the IO dispatcher it sends taskId, plId and dataType, and
 * adds plDetailId only for dataType 3. It then calls wlApi.getEventNode synchronously and passes
 * any non-null data to syncFiles.
 */
package app.lps.mode

import app.lps.db.LpsDataModel
import app.lps.mode.api.LpsMode
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsLoadingModeImp : LpsModeImp(), LpsMode {

    private val store = LpsDataModel()

    fun deleteFile(path: String) {
        store.deleteByPath(path)
    }

    fun listData(detail: TaskPackListDetail, plId: Long): List<LpsData> {
        return store.findDetailData(detail, plId)
    }

    fun loadData(path: String): LpsData? {
        return store.findByPath(path)
    }

    fun listDataBySpace(
        vesselId: Long,
        space: VesselSpace,
        type: Int
    ): List<LpsData> {
        return store.findSpaceData(vesselId, space, type)
    }

    fun saveData(lpsData: LpsData) {
        store.saveData(lpsData)
    }

    fun updateData(lpsData: LpsData) {
        store.savePending(lpsData)
    }

    suspend fun syncData(taskId: Long, plId: Long, plDetailId: Long, dataType: Int) {
        withContext(Dispatchers.IO) {
            val params = hashMapOf<String, String>()
            params["taskId"] = "$taskId"
            params["plId"] = "$plId"
            params["dataType"] = "$dataType"
            if (dataType == 3) {
                params["plDetailId"] = "$plDetailId"
            }
            // An IOException yields null, so network failures, unsuccessful responses and
            // responses without data all return without changing the store.
            val response = try { wlApi.getEventNode(params).execute() } catch (e: java.io.IOException) { null }
            response?.let {
                if (it.isSuccessful) {
                    val data = it.data ?: return@let
                    store.syncFiles(data)
                }
            }
        }
    }

    fun cacheData(lpsData: LpsData) {
        store.saveData(lpsData)
    }
}
