/*
 * Implements EvlelinApi by combining three local stores (evlelin data, package evlelin rows and
 * groups) with the remoteSource inherited from BaseVdsMode. Local writes follow remote calls only
 * when NetService.isSuccess accepts the reply. resetGroup replaces a group's data, existsGroup
 * deletes a group locally, refreshEvlelin replaces a terminal's groups and getEvlelinName replaces
 * a hatch's package rows. Read methods query the stores, and the summary methods fold rows into
 * one entry per group, hatch or space by adding up quantity, weight and volume.
 */
package app.vds.impl

import app.util.AppUtils
import app.vds.api.EvlelinApi
import app.vds.data.GroupDataStore
import app.vds.data.PackageEvlelinRepository
import app.vds.data.EvlelinDataRepository
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import app.network.Net as NetService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance builds its own three stores when it is created and keeps them for its lifetime;
 * they are not passed in.
 */
class VdsEvlelinDataImp : BaseVdsMode(), EvlelinApi {
    private val stowDataDao = EvlelinDataRepository()
    private val packageStowDao = PackageEvlelinRepository()
    private val groupDao = GroupDataStore()

    /**
     * Hands the terminal to the package store's upload of pending rows and does nothing else here.
     */
    override fun clearEvlelin(terminal: Terminal) {
        packageStowDao.uploadPendingEvlelin(terminal)
    }

    /**
     * Copies the terminal's id, name, port and task onto vgd before the remote call, so the
     * caller's object is changed even if that call fails; the server's JSON reply is returned
     * unchanged.
     */
    override suspend fun getGroupJson(vgd: VdsGroupDo, terminal: Terminal): JSONObject {
        vgd.terminalId = terminal.terminalId
        vgd.terminalName = terminal.terminalName
        vgd.portId = terminal.portId
        vgd.portName = terminal.portName
        vgd.taskId = terminal.taskId
        return remoteSource.addGroup(vgd)
    }

    override suspend fun resetGroup(vgd: VdsGroupDo) {
        // Runs on the IO dispatcher and does nothing unless the data store reports the group as
        // idle.
        withContext(Dispatchers.IO) {
            if (stowDataDao.isGroupIdle(vgd)) {
                val dd = remoteSource.getGroupEvlelin(vgd) ?: return@withContext
                // A null reply or a failed response leaves the group's local data as it was.
                if (!NetService.isSuccess(dd)) return@withContext
                val currData = dd.optJSONArray("data")
                // A successful reply without a data array still replaces the group's data, with an
                // empty array.
                stowDataDao.replaceGroupData(vgd, currData ?: JSONArray())
            }
        }
    }

    /**
     * The server is asked to delete the group first; the group and its evlelin data are removed
     * locally only on success, and false means local state is untouched.
     */
    override suspend fun existsGroup(groupId: Long): Boolean {
        val dd = remoteSource.delGroup(groupId)
        if (NetService.isSuccess(dd)) {
            groupDao.deleteByGroupId(groupId)
            stowDataDao.deleteByGroupId(groupId)
            return true
        }
        return false
    }

    override fun listGroups(terminal: Terminal, startTime: Long, endTime: Long, taskId: Long): List<VdsGroupDo> {
        // The LinkedHashMap keeps the store's group order; if a groupId repeats, the later group
        // takes the value while the slot keeps its first position.
        val res = LinkedHashMap<Long, VdsGroupDo>()
        groupDao.listByTerminal(terminal).forEach {
            res[it.groupId] = it
        }
        // A positive taskId totals package evlelin rows for that task. Otherwise type 3 evlelin
        // data within startTime..endTime is totalled, and only this branch applies the time range.
        if (taskId>0){
            packageStowDao.listRealByTerminal(terminal, taskId).forEach {
                // Rows whose groupId is not among the terminal's groups are dropped.
                val group = res[it.groupId]
                if (group != null) {
                    // Totals are added onto the group objects themselves, so a group already
                    // holding quantity 2 that receives rows of 3 and 4 returns 9.
                    group.quantity += it.quantity
                    group.volume += it.volume
                    group.weight += it.weight
                    AppUtils.formatNumber(group.weight)
                    AppUtils.formatNumber(group.volume)
                    res[it.groupId] = group
                }
            }
        }else{
            // Adds up type 3 data rows bounded by startTime and endTime in the same way, dropping
            // rows with unknown groupIds.
            stowDataDao.loadTerminalData(terminal, 3, startTime, endTime).forEach {
                val group = res[it.groupId]
                if (group != null) {
                    group.quantity += it.quantity
                    group.volume += it.volume
                    group.weight += it.weight
                    res[it.groupId] = group
                }
            }
        }
        return res.values.toList()
    }

    override suspend fun refreshEvlelin(terminal: Terminal) {
        val groups = remoteSource.getGroup(terminal)
        // Any non-null result replaces the terminal's stored groups; null keeps them.
        if (groups != null) {
            groupDao.replaceGroups(terminal, groups)
        }
    }

    override fun listPackageEvlelin(terminal: Terminal): List<VdsPackageEvlelinDo> {
        return packageStowDao.listRealByTerminal(terminal)
    }

    override fun findGroupById(groupId: Long): VdsGroupDo? {
        return groupDao.findByGroupId(groupId)
    }

    override fun findPackageEvlelin(groupId: Long, spaceId: Long, containerId: Long): VdsPackageEvlelinDo? {
        return packageStowDao.findRealEvlelin(groupId, spaceId, containerId)
    }

    override suspend fun listGroupPackages(vgd: VdsGroupDo, taskId: Long): List<VdsPackageEvlelinDo> {
        return packageStowDao.listRealByGroupAsync(vgd, taskId)
    }

    override fun listPackageEvlelinBySpace(vgd: VdsGroupDo, spaceId: Long): List<VdsPackageEvlelinDo> {
        return packageStowDao.listRealByGroupSpace(vgd, spaceId)
    }

    override fun listPackageEvlelinByHatch(terminal: Terminal, hatchId: Long): List<VdsPackageEvlelinDo> {
        // Type 1 package rows of the terminal, filtered by hatch.
        return packageStowDao.queryByTerminal(terminal, 1, hatchId)
    }

    override fun listPackageEvlelinByVessel(terminal: Terminal, blockId: Long): List<VdsPackageEvlelinDo> {
        // blockId is passed as the spaceId filter.
        return packageStowDao.queryByTerminal(terminal, 1, spaceId = blockId)
    }

    override fun listEvlelinDataOfTerminal(terminal: Terminal): List<VdsEvlelinDataDo> {
        return stowDataDao.loadTerminalRecords(terminal, 3)
    }

    override fun listPackageEvlelinByGroup(group: VdsGroupDo): List<VdsPackageEvlelinDo> {
        return packageStowDao.listRealByGroup(group)
    }

    override suspend fun listGroupEvlelinData(vgd: VdsGroupDo, hatchId: Long): List<VdsEvlelinDataDo> {
        // Returns an empty list for a group without an id, without querying the store.
        if (vgd.groupId == null) return ArrayList()
        val res = LinkedHashMap<Long, VdsEvlelinDataDo>()
        // Merges rows by spaceId: the first row for a space becomes the entry and later rows are
        // added into it. For example, rows for space 7 with quantities 5 and 2 yield one entry of
        // 7.
        stowDataDao.listByHatch(vgd, hatchId).forEach {
            val t = res[it.spaceId]
            if (t != null) {
                t.quantity += it.quantity
                t.weight += it.weight
                t.volume += it.volume
            } else {
                res[it.spaceId] = it
            }
        }
        return res.values.toList()
    }

    override fun findEvlelinDataOfPackage(vgd: Long, spaceId: Long): VdsEvlelinDataDo {
        // Performs the same type 3 lookup by group id and spaceId as findEvlelinData.
        return stowDataDao.findOneInGroup(vgd, spaceId, 3)
    }

    override fun findEvlelinData(vgd: Long, spaceId: Long): VdsEvlelinDataDo {
        return stowDataDao.findOneInGroup(vgd, spaceId, 3)
    }

    override suspend fun listAllEvlelinData(terminal: Terminal): List<VdsEvlelinDataDo> {
        val res = LinkedHashMap<Long, VdsEvlelinDataDo>()
        // Folds every type 1 row of the terminal into one entry per hatchId, adding into the first
        // row seen for each hatch.
        stowDataDao.loadTerminalRecords(terminal, 1).forEach {
            val t = res[it.hatchId]
            if (t != null) {
                t.quantity += it.quantity
                t.weight += it.weight
                t.volume += it.volume
            } else {
                res[it.hatchId] = it
            }
        }
        return res.values.toList()
    }

    override suspend fun listEvlelinData(terminal: Terminal, hatchId: Long): List<VdsEvlelinDataDo> {
        return stowDataDao.queryTerminalSince(terminal, 1, hatchId)
    }

    override fun listPackageEvlelinByTerminal(terminal: Terminal): List<VdsPackageEvlelinDo> {
        return packageStowDao.queryByTerminal(terminal, 1)
    }

    override suspend fun listEvlelinDataOfGroup(vgd: VdsGroupDo): List<VdsEvlelinDataDo> {
        val res = LinkedHashMap<Long, VdsEvlelinDataDo>()
        // Uses the same per-hatchId fold as listAllEvlelinData, over the rows listByGroup returns
        // for this group.
        stowDataDao.listByGroup(vgd).forEach {
            val t = res[it.hatchId]
            if (t != null) {
                t.quantity += it.quantity
                t.weight += it.weight
                t.volume += it.volume
            } else {
                res[it.hatchId] = it
            }
        }
        return res.values.toList()
    }

    override fun listEvlelinDataByTerminal(terminal: Terminal): List<VdsEvlelinDataDo> {
        return stowDataDao.loadTerminalRecords(terminal, 1)
    }

    override fun findEvlelinDataByVessel(terminal: Terminal, blockId: Long): VdsEvlelinDataDo {
        return stowDataDao.findTerminalSpace(terminal, blockId)
    }

    override suspend fun getGroupSummary(termGroup: VdsGroupDo): JSONObject {
        // Sends the group to the server's update call and returns its reply; nothing is stored
        // locally.
        return remoteSource.updateGroup(termGroup)
    }

    // posType is not used; the lookup always uses type 1
    override fun findPackageEvlelinByIndex(terminal: Terminal, posType: Int, spaceId: Long, hatchId: Long): VdsPackageEvlelinDo? {
        return packageStowDao.findFirstByTerminal(terminal, 1, spaceId, hatchId)
    }

    override fun savePackageEvlelin(value: VdsPackageEvlelinDo) {
        packageStowDao.saveEvlelin(value)
    }

    override fun saveEvlelinData(spaceEvlelin: VdsEvlelinDataDo) {
        stowDataDao.save(spaceEvlelin)
    }

    override suspend fun getEvlelinName(terminal: Terminal, hatchId: Int): String = withContext(Dispatchers.IO) {
        // Runs on IO. An empty string comes back both here, while package sync is unfinished, and
        // after a successful update, so the result alone does not tell these cases apart.
        if (!packageStowDao.isSyncFinished(terminal)) return@withContext ""
        val dd = remoteSource.getPlEvlelinData(terminal, hatchId)
        if (dd != null) {
            if (!NetService.isSuccess(dd)) {
                // A failed response returns its msg field and stores nothing.
                return@withContext dd.optString("msg")
            }
            val currData = dd.optJSONArray("data")
            // A successful reply without a data array passes an empty array for the hatch.
            packageStowDao.replaceFromJson(terminal, hatchId, currData ?: JSONArray())
            ""
        } else {
            "Net Error"
        }
    }
}
