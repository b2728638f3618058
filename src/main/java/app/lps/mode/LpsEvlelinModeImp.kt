/*
 * Reads stowage records for LPS groups, hatches and spaces from three local stores, adds them up,
 * and keeps those stores in step with the server through the repository inherited from LpsModeImp.
 * The local statistics methods fold rows into per-hatch or per-space totals by changing the first
 * row of each key in place. The sync methods fetch a server JSON "data" array and replace the
 * local rows of a group or task, but only when no local changes are waiting. Group create, update
 * and delete go to the server first and touch the local group store only after a successful
 * response.
 */
package app.lps.mode

import app.report.util.isSuccess as isResponseOk
import app.lps.db.GroupModel
import app.lps.db.LpsEvlelinStore
import app.lps.db.PackageEvlelinStore
import app.lps.mode.api.LpsEvlelinMode
import app.report.util.ReportJsonUtils
import app.util.AppUtils
import com.google.gson.GsonBuilder
import com.mj.app.galrotor.lps.bean.LpsGroup
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class LpsEvlelinModeImp : LpsModeImp(), LpsEvlelinMode {

    /**
     * Each instance builds its own stores: the stowage store backs the per-hatch and per-space
     * totals, the package store backs package-level rows and label sync, and the group store backs
     * group lookups.
     */
    private val evlelinDao = LpsEvlelinStore()
    private val packageEvlelinDao = PackageEvlelinStore()
    private val groupDao = GroupModel()

    /** Sums the stowages of a group per hatch, keeping the first record of each hatch as the total */
    suspend fun getStowagesByGroupAndHatch(group: LpsGroup): List<LpsEvlelin> {
        // A group without an id gives an empty list and no query runs. The LinkedHashMap keeps
        // hatches in first-seen order. Example: rows (hatch 1, qty 2), (hatch 2, qty 5) and (hatch
        // 1, qty 3) give two entries, with hatch 1 at qty 5. The first hatch-1 row object itself
        // now holds 5, so any caller that reuses the queried rows sees the summed values.
        if (group.groupId == null) return ArrayList()
        val stowMap = LinkedHashMap<Long, LpsEvlelin>()
        for (stow in evlelinDao.queryByTaskGroup(group)) {
            val sum = stowMap[stow.hatchId]
            // apply changes the existing sum and returns it, so the map entry stays the same
            // object; for a new key the elvis branch stores the row itself.
            stowMap[stow.hatchId] = sum?.apply {
                quantity += stow.quantity
                weight += stow.weight
                volume += stow.volume
            } ?: stow
        }
        return stowMap.values.toList()
    }

    /** Sums the stowages of a group in a hatch per space, once the group's task is known locally */
    suspend fun getStowWithSpaceByGroupAndHatchId(group: LpsGroup, hatchId: Long): List<LpsEvlelin> {
        if (group.groupId == null) return ArrayList()
        // The task is only checked for existence. If getTaskByPosition returns null, no rows are
        // read and the result is empty.
        val task = getTaskByPosition(group.taskId, group.taskType) ?: return ArrayList()

        val stowMap = LinkedHashMap<Long, LpsEvlelin>()
        // Uses the same fold as the per-hatch sum, but keys it by spaceId inside the one hatch.
        for (stow in evlelinDao.queryByGroupHatch(group, hatchId)) {
            val sum = stowMap[stow.spaceId]
            stowMap[stow.spaceId] = sum?.apply {
                quantity += stow.quantity
                weight += stow.weight
                volume += stow.volume
            } ?: stow
        }
        return stowMap.values.toList()
    }

    /** Pulls the group's stowages from the server and stores them, unless local updates are pending */
    suspend fun syncStowData(group: LpsGroup): Unit = withContext(Dispatchers.IO) {
        // Skipping while updates are pending keeps the server copy from overwriting local edits
        // that have not been sent.
        if (!evlelinDao.groupHasNoPendingUpdates(group)) return@withContext

        val response = getLpsRepo().getGroupEvlelin(group)
        // A null or failed response leaves the local rows untouched.
        if (response == null || !ReportJsonUtils.isSuccess(response)) return@withContext

        // A successful response with no data array counts as empty, so replaceAllForGroup then
        // gets an empty array.
        val data = response.optJSONArray("data") ?: JSONArray()
        evlelinDao.replaceAllForGroup(group, data)
    }

    // --- LpsEvlelinMode Interface Explicit Implementations ---

    override fun getGroup(groupId: Long): LpsGroup? = groupDao.findByGroupId(groupId)

    override fun listPackageStowages(group: LpsGroup): List<LpsPackageEvlelin> = packageEvlelinDao.queryRealByGroup(group)

    override suspend fun loadGroupPackageStowages(group: LpsGroup, hatchId: Long): List<LpsPackageEvlelin> = packageEvlelinDao.queryRealSuspend(group, hatchId)

    override fun listPackageStowagesBySpace(taskId: Long, spaceId: Long): List<LpsPackageEvlelin> = packageEvlelinDao.queryBySpaceTask(taskId, spaceId)

    override fun savePackageEvlelin(value: LpsPackageEvlelin) = packageEvlelinDao.save(value)

    /**
     * Uses the same query and -1L argument as getHatchStowages, but returns the rows without
     * summing them.
     */
    override fun listStowages(groupId: Long): List<LpsEvlelin> = evlelinDao.queryLoadedByTask(groupId, -1L)

    override fun clearEvlelin(groupId: Long) = packageEvlelinDao.exportGroupedEvlelin(groupId)

    override suspend fun loadPackageStowages(groupId: Long): List<LpsPackageEvlelin> = packageEvlelinDao.queryDistinctReal(groupId)

    /**
     * Starts from every group of the task and adds the plan's package rows into the matching
     * group's quantity, weight and volume. Rows whose groupId matches no group are dropped, and a
     * group with no rows keeps its stored totals. associateBy keeps the last group for each id, so
     * duplicate ids collapse into one entry. The group objects from findByTaskId are changed in
     * place.
     */
    override fun listGroups(taskId: Long, spaceId: Long, hatchId: Long, planId: Long): List<LpsGroup> {
        // 1. Initialize the Map to keep track of groups by their ID
        val groupMap = groupDao.findByTaskId(taskId).associateBy { it.groupId }

        // 2. Aggregate values during linear line by line processing
        packageEvlelinDao.queryDistinctReal(taskId, planId).forEach { item ->
            // 3. .let keeps the object strictly non-nullable in its lexical scope
            groupMap[item.groupId]?.let { group ->
                group.quantity += item.quantity
                group.weight += item.weight
                group.volume += item.volume

                AppUtils.instance.run {
                    formatDecimal(group.weight)
                    formatDecimal(group.volume)
                }
            }
        }

        // Return the combined array
        return groupMap.values.toList()
    }
    override fun getEvlelin(taskId: Long, spaceId: Long): LpsEvlelin = evlelinDao.findGroupSpaceOrNew(taskId, spaceId)

    override fun saveEvlelin(spaceEvlelin: LpsEvlelin) = evlelinDao.save(spaceEvlelin)

    fun getSingleEvlelin(taskId: Long, spaceId: Long): LpsEvlelin {
        return evlelinDao.findFirstByTaskSpace(taskId, spaceId)
    }

    /** Local query for Hatch Statistics */
    fun getHatchStowages(taskId: Long): List<LpsEvlelin> {
        val stowMap = LinkedHashMap<Long, LpsEvlelin>()
        // Applies the per-hatch fold to all loaded rows of a task instead of a group.
        for (stow in evlelinDao.queryLoadedByTask(taskId, -1L)) {
            val sum = stowMap[stow.hatchId]
            stowMap[stow.hatchId] = sum?.apply {
                quantity += stow.quantity
                weight += stow.weight
                volume += stow.volume
            } ?: stow
        }
        return stowMap.values.toList()
    }

    /** Local query for Space Statistics */
    fun getSpaceStowages(taskId: Long, hatchId: Long): List<LpsEvlelin> {
        val stowMap = LinkedHashMap<Long, LpsEvlelin>()
        for (stow in evlelinDao.queryByTaskHatch(taskId, hatchId)) {
            val sum = stowMap[stow.spaceId]
            stowMap[stow.spaceId] = sum?.apply {
                quantity += stow.quantity
                weight += stow.weight
                volume += stow.volume
            } ?: stow
        }
        return stowMap.values.toList()
    }

    fun getPackageEvlelin(taskId: Long, spaceId: Long, groupId: Long): LpsPackageEvlelin? {
        return packageEvlelinDao.queryRealOne(taskId, spaceId, groupId)
    }

    fun getPackageStowagesOfGroup(group: LpsGroup, planId: Long): List<LpsPackageEvlelin> {
        return packageEvlelinDao.queryRealByGroupPlan(group, planId)
    }

    override suspend fun getEvlelinLabel(taskId: Long, type: Int): String = withContext(Dispatchers.IO) {
        // Returns an empty string both when local rows are waiting to sync and after a successful
        // replace. A non-empty result is either the server's msg or "Net Error" for a null
        // response.
        if (packageEvlelinDao.countSyncEntries(taskId) > 0) return@withContext ""

        val response = getLpsRepo().getPlEvlelinData(taskId, type)
        if (response != null) {
            if (ReportJsonUtils.isSuccess(response)) {
                val items = response.optJSONArray("data") ?: JSONArray()
                packageEvlelinDao.replaceAll(taskId, items)
                return@withContext ""
            } else {
                return@withContext response.optString("msg")
            }
        }
        "Net Error"
    }

    override suspend fun hasEvlelin(groupId: Long): Boolean {
        // The server delete comes first. Only on success are the group and its stowage rows
        // removed locally, so a failed call leaves local data as it was. Package stowage rows are
        // not touched here.
        val response = getLpsRepo().delGroup(groupId)
        if (ReportJsonUtils.isSuccess(response)) {
            groupDao.deleteByGroupId(groupId)
            evlelinDao.deleteByGroup(groupId)
            return true
        }
        return false
    }

    override suspend fun resetEvlelin(groupId: Long) {
        // A null response ends quietly; otherwise the server reply for this id is passed to
        // syncGroups.
        val response = getLpsRepo().getGroup(groupId) ?: return
        groupDao.syncGroups(groupId, response)
    }

    override suspend fun saveGroup(group: LpsGroup): LpsGroup? {
        val response = getLpsRepo().addGroup(group)
        if (isResponseOk(response)) {
            // A successful response with no data string returns null and saves nothing.
            val data = response?.optString("data") ?: return null
            // The date pattern must match the date strings in the server's group JSON. The
            // server's copy, not the argument, is the one stored and returned.
            val serverGroup = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create()
                .fromJson(data, LpsGroup::class.java)
            groupDao.saveGroup(serverGroup)
            return serverGroup
        }
        return null
    }

    override suspend fun updateGroup(group: LpsGroup): LpsGroup? {
        val response = getLpsRepo().updateGroup(group)
        if (isResponseOk(response)) {
            // Unlike saveGroup, this stores the caller's object as it is; the body of the server
            // reply is not read.
            groupDao.saveGroup(group)
            return group
        }
        return null
    }


}
