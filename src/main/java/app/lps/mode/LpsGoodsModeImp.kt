/*
 * Serves goods records by delegating every read and write to a GoodsModel store that this class
 * owns, and refreshes them from the server. Lookups by path return a new empty LpsGoods when
 * nothing is found, so callers never receive null. syncData switches to the IO dispatcher and
 * builds string request parameters. It calls the inherited wlApi.getBeforeLoading synchronously
 * and hands any non-null response data to store.syncGoods. An IOException, an unsuccessful
 * response or missing data leaves the store untouched.
 */
package app.lps.mode

import app.lps.db.GoodsModel
import app.lps.mode.api.LpsGoodsMode
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.lps.bean.LpsGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsGoodsModeImp : LpsModeImp(), LpsGoodsMode {

    private val store = GoodsModel()

    override fun addGoods(goods: LpsGoods) {
        store.markPending(goods)
    }

    override fun getGoods(path: String): LpsGoods {
        return store.findByPath(path) ?: LpsGoods()
    }

    override fun updateGoods(data: LpsGoods) {
        store.save(data)
    }

    override fun removeGoods(lpsGoods: LpsGoods) {
        // removeGoods does not delete anything; it saves the given record just as updateGoods
        // does, while deleteGoods is the call that removes by path.
        store.save(lpsGoods)
    }

    override fun deleteGoods(path: String) {
        store.removeByPath(path)
    }

    override fun listGoods(
        type: Int,
        taskId: Long,
        plId: Long,
        detail: TaskPackListDetail?
    ): List<LpsGoods> {
        return store.queryByTask(type, taskId, plId, detail)
    }

    fun listGoods(detail: TaskPackListDetail): List<LpsGoods> {
        return store.queryByDetail(detail)
    }

    suspend fun syncData(taskId: Long, plId: Long, plDetailId: Long, dataType: Int) {
        withContext(Dispatchers.IO) {
            val params = hashMapOf<String, String>()
            params["taskId"] = "$taskId"
            params["plId"] = "$plId"
            params["dataType"] = "$dataType"
            // plDetailId is sent only when dataType is 3; for example, dataType 1 sends just
            // taskId, plId and dataType.
            if (dataType == 3) {
                params["plDetailId"] = "$plDetailId"
            }
            // The blocking execute runs on the IO thread, and an IOException is turned into null,
            // so a network failure skips the sync instead of propagating to the caller.
            val response = try { wlApi.getBeforeLoading(params).execute() } catch (e: java.io.IOException) { null }
            response?.let {
                if (it.isSuccessful) {
                    // A successful response that carries no data leaves the let block early
                    // without calling the store.
                    val data = it.data ?: return@let
                    store.syncGoods(data)
                }
            }
        }
    }
}
