/*
 * Declares the data access contract for evlelin data, package evlelin records and groups, on top
 * of the task and pack list operations inherited through VdsApi. Lookups are keyed by terminal,
 * vessel, hatch, space, group or package index. Suspend members must be called from a coroutine;
 * the others run on the caller's thread.
 */
package app.vds.api

import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import org.json.JSONObject

/**
 * Evlelin data, package evlelin and groups, read by terminal, vessel, hatch, space or group.
 */
interface EvlelinApi : VdsApi {
    suspend fun listEvlelinData(terminal: Terminal, vesselId: Long): List<VdsEvlelinDataDo>

    fun listEvlelinDataByTerminal(terminal: Terminal): List<VdsEvlelinDataDo>

    suspend fun listAllEvlelinData(terminal: Terminal): List<VdsEvlelinDataDo>

    fun clearEvlelin(terminal: Terminal)

    /**
     * The result type is non-null here, whereas getGroupJson may return null for a group.
     */
    suspend fun getGroupSummary(group: VdsGroupDo): JSONObject

    suspend fun listGroupEvlelinData(group: VdsGroupDo, spaceId: Long): List<VdsEvlelinDataDo>

    fun listEvlelinDataOfTerminal(terminal: Terminal): List<VdsEvlelinDataDo>

    suspend fun listEvlelinDataOfGroup(group: VdsGroupDo): List<VdsEvlelinDataDo>

    fun listPackageEvlelin(terminal: Terminal): List<VdsPackageEvlelinDo>

    suspend fun getEvlelinName(terminal: Terminal, groupId: Int): String

    /**
     * The result type is non-null here, unlike findPackageEvlelin, findPackageEvlelinByIndex and
     * findGroupById, whose callers must check for null.
     */
    fun findEvlelinData(vesselId: Long, space: Long): VdsEvlelinDataDo

    fun findEvlelinDataByVessel(terminal: Terminal, vesselId: Long): VdsEvlelinDataDo

    fun saveEvlelinData(evlelinData: VdsEvlelinDataDo)

    fun savePackageEvlelin(packageEvlelin: VdsPackageEvlelinDo)

    fun listPackageEvlelinByHatch(terminal: Terminal, hatchId: Long): List<VdsPackageEvlelinDo>
    fun listPackageEvlelinByGroup(group: VdsGroupDo): List<VdsPackageEvlelinDo>
    suspend fun listGroupPackages(group: VdsGroupDo, hatchId: Long): List<VdsPackageEvlelinDo>
    fun listPackageEvlelinBySpace(group: VdsGroupDo, spaceId: Long): List<VdsPackageEvlelinDo>
    suspend fun existsGroup(groupId: Long): Boolean
    fun listGroups(terminal: Terminal, vesselId: Long, hatchId: Long, spaceId: Long): List<VdsGroupDo>
    fun findPackageEvlelinByIndex(
        terminal: Terminal,
        index: Int,
        hatchId: Long,
        spaceId: Long
    ): VdsPackageEvlelinDo?

    suspend fun getGroupJson(group: VdsGroupDo, terminal: Terminal): JSONObject?
    fun findEvlelinDataOfPackage(vesselId: Long, space: Long): VdsEvlelinDataDo

    /**
     * Callers must check for a null result before use.
     */
    fun findPackageEvlelin(packageId: Long, hatchId: Long, spaceId: Long): VdsPackageEvlelinDo?

    suspend fun resetGroup(group: VdsGroupDo)

    fun listPackageEvlelinByVessel(
        terminal: Terminal,
        vesselId: Long
    ): List<VdsPackageEvlelinDo>

    fun listPackageEvlelinByTerminal(terminal: Terminal): List<VdsPackageEvlelinDo>

    fun findGroupById(groupId: Long): VdsGroupDo?

    suspend fun refreshEvlelin(terminal: Terminal)
}
