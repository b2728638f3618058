/*
 * Stores package evlelin rows locally and sends them as queued requests. A row saved without a
 * server dataId stays CREATE until exportGroupedEvlelin collects the task's CREATE rows, groups
 * them into one JSON array per key, writes them back as FINISH and queues one
 * EntryPackageListEvlelinData request per array. A row with a dataId is queued at once as
 * UpdatePackageListEvlelinData by updateAndRecord, which also writes it as FINISH. replaceAll
 * swaps a task's rows for server data within one transaction, and countSyncEntries sums both
 * request kinds still queued for the task.
 */
package app.lps.db

import app.cache.sync.DataStatus
import app.db.session.DatabaseManager
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import com.google.gson.GsonBuilder
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.lps.bean.LpsGroup
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import com.mj.app.galrotor.model.sql.mysql.LpsPackageEvlelinDao
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * Local store for package evlelin rows. A row is CREATE until its data is queued as a request,
 * then it becomes FINISH.
 */
class PackageEvlelinStore : SyncListener<LpsPackageEvlelin> {

    /**
     * A property delegate, so dao() returns the DAO itself; it is fetched from the session on
     * first use.
     */
    private val daoLazy: LpsPackageEvlelinDao by lazy(PackageDaoInitializer)

    private object PackageDaoInitializer : () -> LpsPackageEvlelinDao {
        override fun invoke(): LpsPackageEvlelinDao =
            DatabaseManager.daoSession.lpsPackageEvlelinDao
    }

    fun dao(): LpsPackageEvlelinDao = daoLazy

    /**
     * Called with no CREATE rows, it writes nothing and queues no request.
     */
    fun exportGroupedEvlelin(taskId: Long) {
        val grouped = LinkedHashMap<String, JSONArray>()
        val pending = queryPending(taskId)

        pending.forEach { item ->
            // One request per task, data type and (for types 1 and 3) group
            val groupKey = when (item.dataType) {
                // For example task 7, type 3 and group 12 give "7-312"; type 1 with a null group
                // gives "7-1-1"; any other type groups by task and type alone.
                3 -> "${item.taskId}-${item.dataType}${item.groupId}"
                1 -> "${item.taskId}-${item.dataType}${item.groupId ?: -1L}"
                else -> "${item.taskId}-${item.dataType}"
            }
            // LinkedHashMap keeps keys in first-seen order, so requests are queued in the order
            // their first row was read.
            val jsonArray = grouped.getOrPut(groupKey) { JSONArray() }
            jsonArray.put(JSONObject(AppUtils.toJson(item)))
        }
        // Rows are written back as FINISH before the requests are queued, so a second export finds
        // no CREATE rows to resend.
        saveAll(pending)
        grouped.forEach {
            RequestRepository.addRequest(it.value.toString(), taskId, RequestType.EntryPackageListEvlelinData)
        }
    }

    /**
     * insertOrReplaceInTx also inserts a row that has no key yet, unlike the evlelin store's
     * updateInTx.
     */
    override fun markFinished(data: LpsPackageEvlelin) {
        data.status = DataStatus.DATA_STATUS_FINISH.code
        dao().insertOrReplaceInTx(data)
    }

    override fun saveAll(data: List<LpsPackageEvlelin>) {
        this.markAllFinished(data)
    }

    /**
     * Only CREATE rows are returned, the ones exportGroupedEvlelin still has to send.
     */
    fun queryPending(taskId: Long): List<LpsPackageEvlelin> {
        val arrayList = dao()
            .queryBuilder()
            .where(
                LpsPackageEvlelinDao.Properties.Status.eq(DataStatus.DATA_STATUS_CREATE.code),
                LpsPackageEvlelinDao.Properties.TaskId.eq(taskId)
            )
            .list()

        return arrayList.toMutableList()
    }

    /**
     * The default plId of -1, or any value of 0 or below, leaves out the plan filter.
     */
    fun queryBySpaceTask(taskId: Long, spaceId: Long, plId: Long = -1L): MutableList<LpsPackageEvlelin> {
        val query = dao()
            .queryBuilder()
            .where(
                LpsPackageEvlelinDao.Properties.SpaceId.eq(spaceId),
                LpsPackageEvlelinDao.Properties.TaskId.eq(taskId),
                LpsPackageEvlelinDao.Properties.DataType.eq(1)
            )
        if (plId > 0) query.where(LpsPackageEvlelinDao.Properties.PlId.eq(plId))
        return query.list()
    }

    /**
     * Null when nothing matches; with several matches the first one the query lists is returned.
     */
    fun queryRealOne(groupId: Long, spaceId: Long, plId: Long): LpsPackageEvlelin? {
        val list = dao()
            .queryBuilder()
            .where(
                LpsPackageEvlelinDao.Properties.GroupId.eq(groupId),
                LpsPackageEvlelinDao.Properties.PlId.eq(plId),
                LpsPackageEvlelinDao.Properties.SpaceId.eq(spaceId),
                LpsPackageEvlelinDao.Properties.DataType.eq(3)
            )
            .list()
        return list.firstOrNull()
    }

    /**
     * DEL and PENDING rows are left out before the distinct step.
     */
    fun queryDistinctReal(taskId: Long, plId: Long = -1L): List<LpsPackageEvlelin> {
        val dataset = dao()
            .queryBuilder()
            .where(
                LpsPackageEvlelinDao.Properties.Status.notIn(
                    DataStatus.DATA_STATUS_DEL.code,
                    DataStatus.DATA_STATUS_PENDING.code
                ),
                LpsPackageEvlelinDao.Properties.TaskId.eq(taskId),
                LpsPackageEvlelinDao.Properties.DataType.eq(3)
            )
        if (plId > 0) dataset.where(LpsPackageEvlelinDao.Properties.PlId.eq(plId))
        // Example: rows with dataId 5, 5 and null (id 9) get keys 5, 5 and -9, so two rows remain.
        val list = dataset.list()
        // Keeps the first row for each dataId; rows the server has not given a dataId yet each
        // stay, under their own local id.
        return list.distinctBy { if ((it.dataId ?: 0) > 0) it.dataId else -it.id }.toMutableList()
    }


    /**
     * Unlike queryDistinctReal, this and queryRealByGroupPlan apply no status filter, so DEL and
     * PENDING rows come back too.
     */
    fun queryRealByGroup(group: LpsGroup): List<LpsPackageEvlelin> {
        val list = dao()
            .queryBuilder()
            .where(
                LpsPackageEvlelinDao.Properties.GroupId.eq(group.groupId),
                LpsPackageEvlelinDao.Properties.DataType.eq(3)
            )
            .list()
        return list
    }

    fun queryRealByGroupPlan(group: LpsGroup, plId: Long): List<LpsPackageEvlelin> {
        val list = dao()
            .queryBuilder()
            .where(
                LpsPackageEvlelinDao.Properties.GroupId.eq(group.groupId),
                LpsPackageEvlelinDao.Properties.PlId.eq(plId),
                LpsPackageEvlelinDao.Properties.DataType.eq(3)
            )
            .list()
        return list
    }


    /**
     * The query runs on whatever thread calls it; being a suspend function does not by itself move
     * the work off the caller's dispatcher.
     */
    suspend fun queryRealSuspend(group: LpsGroup, spaceId: Long): List<LpsPackageEvlelin> {
        return dao()
            .queryBuilder()
            .where(
                LpsPackageEvlelinDao.Properties.Status.notIn(
                    DataStatus.DATA_STATUS_DEL.code,
                    DataStatus.DATA_STATUS_PENDING.code
                ),
                LpsPackageEvlelinDao.Properties.SpaceId.eq(spaceId),
                LpsPackageEvlelinDao.Properties.GroupId.eq(group.groupId),
                LpsPackageEvlelinDao.Properties.DataType.eq(3)
            )
            .list()
    }

    /**
     * Counts only requests recorded under the LPS task type, adding the entry and update requests
     * together.
     */
    fun countSyncEntries(taskId: Long): Long {
        return RequestRepository.countByTaskAndRequest(
            taskId,
            TaskType.LPS.type,
            RequestType.EntryPackageListEvlelinData
        )
            .plus(
                RequestRepository.countByTaskAndRequest(
                    taskId,
                    TaskType.LPS.type,
                    RequestType.UpdatePackageListEvlelinData
                )
            )
    }

    fun save(lpsEvlelin: LpsPackageEvlelin) {
        // Stamped before branching, so the update payload carries this time as epoch milliseconds.
        lpsEvlelin.dataTime = Date()
        // No server id yet: the row is stored as CREATE and left for exportGroupedEvlelin to send.
        if ((lpsEvlelin.dataId ?: 0) < 1) {
            lpsEvlelin.status = DataStatus.DATA_STATUS_CREATE.code
            dao().insertOrReplaceInTx(lpsEvlelin)
            return
        }
        // UPDATE is only passed on here: updateAndRecord ends in markFinished, so the row is
        // stored as FINISH.
        lpsEvlelin.status = DataStatus.DATA_STATUS_UPDATE.code
        updateAndRecord(lpsEvlelin)
    }

    fun replaceAll(taskId: Long, data: JSONArray): List<LpsPackageEvlelin> {
        val list = mutableListOf<LpsPackageEvlelin>()
        for (index in 0 until data.length()) {
            val optString = data.optString(index)
            // A fresh Gson per element; a date string not in this pattern makes fromJson throw.
            val evlelin = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create()
                .fromJson(optString, LpsPackageEvlelin::class.java)
            evlelin.status = DataStatus.DATA_STATUS_FINISH.code
            list.add(evlelin)
        }
        // All elements are parsed before this delete, so a malformed element throws before any
        // local row is removed. Delete and insert are one transaction, so a read meanwhile (the
        // progress screen's other page replaces the rows too) finds the old rows or the new ones.
        DatabaseManager.runInTransaction {
            dao().queryBuilder()
                .where(LpsPackageEvlelinDao.Properties.TaskId.eq(taskId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()
            dao().insertOrReplaceInTx(list)
        }

        return list
    }

    /**
     * Weight and volume are sent as doubles and quantity as an int; the row is then written as
     * FINISH by markFinished.
     */
    fun updateAndRecord(data: LpsPackageEvlelin) {
        val data1 = JSONObject().apply {
            put("dataId", data.dataId.toLong())
            put(
                "dataTime", data.dataTime.time
            )
            put("weight", data.weight.toDouble())
            put("quantity", data.quantity.toInt())
            put("volume", data.volume.toDouble())
        }
        RequestRepository.addRequest(data1.toString(), data.taskId, RequestType.UpdatePackageListEvlelinData)
        this.markFinished(data)
    }

    /**
     * This store sends its rows through exportGroupedEvlelin and updateAndRecord instead.
     */
    override fun dispatch(data: LpsPackageEvlelin) { }

}
