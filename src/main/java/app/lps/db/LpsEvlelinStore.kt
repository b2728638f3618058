/*
 * Stores evlelin rows in the local database through a DAO that is fetched on first use, and turns
 * local edits into queued requests. save first reuses the key of a matching stored row. It then
 * either keeps the row as CREATE or passes it to updateAndRecord, which queues an
 * UpdateEvlelinData request and marks it FINISH, and finally writes it. replaceAllForTask and
 * replaceAllForGroup swap local rows for server JSON, stored as FINISH. The query methods filter
 * by task, group, space, hatch or plan and by data type 1 or 3, and most sort by space.
 */
package app.lps.db

import app.cache.sync.DataStatus
import app.cache.sync.VesselModel
import app.db.session.DatabaseManager
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import app.util.LpsHelper
import com.mj.app.galrotor.lps.bean.LpsGroup
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import com.mj.app.galrotor.model.sql.mysql.LpsEvlelinDao
import org.json.JSONArray
import org.json.JSONObject

/**
 * Local store for evlelin rows. A row is CREATE until its data is queued as a request, then it
 * becomes FINISH.
 */
class LpsEvlelinStore : SyncListener<LpsEvlelin> {

    private val evlelinTracker = VesselModel()

    /**
     * The daoSession is not read when the store is built, only on the first dao() call; lazy's
     * default synchronized mode runs the initializer once.
     */
    private val daoLazy = lazy(EvlelinDaoInitializer)

    private object EvlelinDaoInitializer : () -> LpsEvlelinDao {
        override fun invoke(): LpsEvlelinDao = DatabaseManager.daoSession.lpsEvlelinDao
    }

    fun dao(): LpsEvlelinDao = daoLazy.value

    fun hasNoPendingUpdates(taskId: Long): Boolean {
        // True when the task has no UpdateEvlelinData request queued.
        return RequestRepository.countByTaskAndRequest(taskId, -1, RequestType.UpdateEvlelinData) <= 0L
    }

    /**
     * Delegates by the group's taskId, so every group of the same task gets the same answer.
     */
    fun groupHasNoPendingUpdates(group: LpsGroup): Boolean {
        return hasNoPendingUpdates(group.taskId)
    }

    /**
     * A status matching none of the three codes, such as FINISH, is ignored; of these branches
     * only UPDATE has an effect, queueing a request and setting FINISH.
     */
    override fun dispatch(data: LpsEvlelin) {
        val status = data.status
        when {
            status == DataStatus.DATA_STATUS_CREATE.code -> onCreate(data)
            status == DataStatus.DATA_STATUS_UPDATE.code -> updateAndRecord(data)
            status == DataStatus.DATA_STATUS_DEL.code -> onDelete(data)
        }
    }

    /**
     * Rows are removed in the database, but entity objects already loaded stay in the DAO's
     * identity scope.
     */
    fun deleteByGroup(groupId: Long) {
        dao().queryBuilder()
            .where(LpsEvlelinDao.Properties.GroupId.eq(groupId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
    }

    override fun markFinished(data: LpsEvlelin) {
        data.status = DataStatus.DATA_STATUS_FINISH.code
        // updateInTx writes a row already stored under its key. Unlike insertOrReplace, it adds no
        // new row. A row with no key yet is left for the caller to write.
        if (data.id != null) dao().updateInTx(data)
    }

    /**
     * Matches on all five fields; no order is set, so with duplicates which row comes back is up
     * to the database, and null means no match.
     */
    fun findExisting(data: LpsEvlelin): LpsEvlelin? {
        val rows = dao().queryBuilder()
            .where(
                LpsEvlelinDao.Properties.TaskId.eq(data.taskId),
                LpsEvlelinDao.Properties.DataType.eq(data.dataType),
                LpsEvlelinDao.Properties.SpaceId.eq(data.spaceId),
                LpsEvlelinDao.Properties.HatchId.eq(data.hatchId),
                LpsEvlelinDao.Properties.PlId.eq(data.plId)
            )
            .list()
        return rows.firstOrNull()
    }

    fun queryLoadedByTask(taskId: Long, plId: Long): List<LpsEvlelin> {
        val query = dao().queryBuilder()
            .where(
                LpsEvlelinDao.Properties.TaskId.eq(taskId),
                LpsEvlelinDao.Properties.DataType.eq(1)
            )
        // A plId of 0 or below drops the plan filter, so for example plId -1 returns type 1 rows
        // of every plan.
        if (plId > 0) query.where(LpsEvlelinDao.Properties.PlId.eq(plId))
        return query
            .orderAsc(LpsEvlelinDao.Properties.SpaceId)
            .list()
    }

    /**
     * Never null: when nothing matches, findBySpaceType hands back a new, unsaved LpsEvlelin.
     */
    fun findFirstByTaskSpace(taskId: Long, spaceId: Long): LpsEvlelin =
        findBySpaceType(taskId, spaceId, 1)

    fun queryByTaskHatch(taskId: Long, hatchId: Long): List<LpsEvlelin> {
        return dao().queryBuilder()
            .where(
                LpsEvlelinDao.Properties.TaskId.eq(taskId),
                LpsEvlelinDao.Properties.DataType.eq(1),
                LpsEvlelinDao.Properties.HatchId.eq(hatchId)
            )
            .orderAsc(LpsEvlelinDao.Properties.SpaceId)
            .list()
    }

    /**
     * The fallback object has no fields set and no key, so a caller that stores it must fill
     * groupId, spaceId and dataType itself.
     */
    fun findGroupSpaceOrNew(groupId: Long, spaceId: Long): LpsEvlelin {
        val rows = dao().queryBuilder()
            .where(
                LpsEvlelinDao.Properties.GroupId.eq(groupId),
                LpsEvlelinDao.Properties.DataType.eq(3),
                LpsEvlelinDao.Properties.SpaceId.eq(spaceId)
            )
            .list()
        return rows.firstOrNull() ?: LpsEvlelin()
    }

    /**
     * No data type filter here, so rows of every type in the group come back.
     */
    fun queryByTaskGroup(group: LpsGroup): List<LpsEvlelin> {
        return dao().queryBuilder()
            .where(
                LpsEvlelinDao.Properties.TaskId.eq(group.taskId),
                LpsEvlelinDao.Properties.GroupId.eq(group.groupId)
            )
            .orderAsc(LpsEvlelinDao.Properties.SpaceId)
            .list()
    }

    fun queryByGroupHatch(group: LpsGroup, hatchId: Long): List<LpsEvlelin> {
        return dao().queryBuilder()
            .where(
                LpsEvlelinDao.Properties.GroupId.eq(group.groupId),
                LpsEvlelinDao.Properties.DataType.eq(3),
                LpsEvlelinDao.Properties.HatchId.eq(hatchId)
            )
            .orderAsc(LpsEvlelinDao.Properties.SpaceId)
            .list()
    }

    fun findBySpaceType(taskId: Long, spaceId: Long, type: Int): LpsEvlelin {
        val rows = dao().queryBuilder()
            .where(
                LpsEvlelinDao.Properties.TaskId.eq(taskId),
                LpsEvlelinDao.Properties.DataType.eq(type),
                LpsEvlelinDao.Properties.SpaceId.eq(spaceId)
            )
            .list()
        return rows.firstOrNull() ?: LpsEvlelin()
    }

    /**
     * The key is resolved first so that insertOrReplaceInTx replaces the matching stored row
     * instead of adding a second one.
     */
    fun save(data: LpsEvlelin) {
        if (data.id == null) {
            data.id = findExisting(data)?.id
        }
        val now = System.currentTimeMillis()
        // Set before updateAndRecord, so the queued payload carries this timestamp.
        data.timeStamp = now
        when {
            // A null or zero dataId, for example, stays CREATE and queues nothing; a dataId of 5
            // goes to UPDATE and is queued at once.
            data.dataId == null || data.dataId!! < 1 -> {
                data.status = DataStatus.DATA_STATUS_CREATE.code
            }
            else -> {
                data.status = DataStatus.DATA_STATUS_UPDATE.code
                updateAndRecord(data)
            }
        }
        // In the update case markFinished has already set FINISH, so that is the status written
        // here, also for a row that has no key yet.
        dao().insertOrReplaceInTx(data)
    }

    /**
     * An empty array still deletes all of the task's rows and inserts none.
     */
    fun replaceAllForTask(taskId: Long, data: JSONArray) {
        val list = mutableListOf<LpsEvlelin>()
        for (index in 0 until data.length()) {
            val optString = data.optString(index)
            // Every element is parsed and given FINISH and a formatted spaceName before any local
            // row is deleted.
            val evlelin = AppUtils.fromJson(optString, LpsEvlelin::class.java)
            evlelin.status = DataStatus.DATA_STATUS_FINISH.code
            evlelin.spaceName = LpsHelper.instance
                .formatSpaceName(evlelin.spaceName, evlelin.hatchName)
            list.add(evlelin)
        }
        // The delete and the insert are separate calls, not wrapped in one transaction.
        dao().queryBuilder()
            .where(LpsEvlelinDao.Properties.TaskId.eq(taskId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        dao().insertOrReplaceInTx(list)
    }

    /**
     * Same steps as replaceAllForTask, but the delete is scoped by groupId alone, whatever the
     * task.
     */
    fun replaceAllForGroup(group: LpsGroup, data: JSONArray) {
        val list = mutableListOf<LpsEvlelin>()
        for (index in 0 until data.length()) {
            val optString = data.optString(index)
            val evlelin = AppUtils.fromJson(optString, LpsEvlelin::class.java)
            evlelin.status = DataStatus.DATA_STATUS_FINISH.code
            evlelin.spaceName = LpsHelper.instance
                .formatSpaceName(evlelin.spaceName, evlelin.hatchName)
            list.add(evlelin)
        }
        dao().queryBuilder()
            .where(LpsEvlelinDao.Properties.GroupId.eq(group.groupId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        dao().insertOrReplaceInTx(list)
    }

    /**
     * Sends only dataId, timeStamp, weight, quantity and volume, queued under the row's taskId,
     * and then hands the row to markFinished.
     */
    fun updateAndRecord(data: LpsEvlelin) {
        val payload = JSONObject().apply {
            put("dataId", data.dataId.toLong())
            put("timeStamp", data.timeStamp.toLong())
            put("weight", data.weight)
            put("quantity", data.quantity)
            put("volume", data.volume)
        }
        RequestRepository.addRequest(payload.toString(), data.taskId, RequestType.UpdateEvlelinData)
        markFinished(data)
    }

    fun onCreate(data: LpsEvlelin) { }

    fun onDelete(data: LpsEvlelin) { }
}
