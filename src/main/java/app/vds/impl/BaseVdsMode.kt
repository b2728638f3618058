/*
 * Shared base for VDS modes. closeTask pulls the terminal's stow data from VdsNet into a local
 * EvlelinDataRepository. If the first fetch comes back empty, it asks the server to initialise the
 * data and then fetches once more. queryMarsValues gathers the plId of each task pack for a
 * terminal and wraps the matching detail rows as MarsValue entries keyed by shipping mark.
 */
package app.vds.impl

import app.mars.search.TaskBaseModeImp
import app.network.Net
import app.network.VdsNet
import app.vds.api.VdsApi
import app.vds.data.EvlelinDataRepository
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.basic.Terminal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseVdsMode : TaskBaseModeImp(), VdsApi {

    val remoteSource = VdsNet()
    private val localStore = EvlelinDataRepository()

    override suspend fun closeTask(terminal: Terminal) {
        syncStowDataImpl(terminal, initialise = true)
    }

    /**
     * With no packs for the terminal, an empty id list is passed to findPageByPlIds.
     */
    override fun queryMarsValues(terminal: Terminal, key: String): List<MarsValue> {
        val result = mutableListOf<MarsValue>()
        val shipIds = mutableListOf<Long>()
        taskPackDao.findByTerminal(terminal).forEach { pack ->
            shipIds.add(pack.plId)
        }
        val stowDetails = taskPackDetailDao.findPageByPlIds(terminal.taskId, shipIds, key)
        stowDetails.forEach { detail ->
            result.add(MarsValue(detail.shippingMark, detail))
        }
        return result
    }

    /**
     * Runs on the IO dispatcher. Sync is skipped if the local store reports the terminal is not
     * idle, and it stops if the remote fetch returns null. The recursive call passes initialise =
     * false, so there is at most one extra fetch.
     */
    private suspend fun syncStowDataImpl(terminal: Terminal, initialise: Boolean) {
        withContext(Dispatchers.IO) {
            if (!localStore.isTerminalIdle(terminal)) return@withContext
            val remoteData = remoteSource.getEvlelinData(terminal) ?: return@withContext
            // A non-empty result replaces the terminal's local data. An empty first result asks the
            // server to initialise and, on success, fetches the data once more.
            if (remoteData.length() > 0) {
                localStore.replaceTerminalData(terminal, remoteData)
            } else if (initialise && Net.isSuccess(remoteSource.initEvlelinData(terminal))) {
                syncStowDataImpl(terminal, initialise = false)
            }
        }
    }
}
