/*
 * Stores package evlelin records in the local database and queues them for remote sync through
 * RequestRepository. saveEvlelin is the entry point for local edits: a record with a dataId of 1
 * or more is sent at once as an update request and stored as finished, while any other record is
 * stored with CREATE status. uploadPendingEvlelin later collects a terminal's CREATE records,
 * groups them into JSON arrays and queues one entry request per group. isSyncFinished checks
 * whether requests of either kind are still queued, and replaceFromJson overwrites a terminal's
 * records of one data type with server data.
 */
package app.vds.data

import app.cache.sync.DataStatus
import app.db.session.DatabaseManager
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import app.vessel.db.listener.DataListener
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.model.sql.mysql.VdsPackageEvlelinDoDao
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class PackageEvlelinRepository : DataListener<VdsPackageEvlelinDo> {

    /**
     * Resolved from the session on first use, so the database session must be ready before any
     * query here runs.
     */
    private val dao by lazy {
        DatabaseManager.getDaoSession().getVdsPackageEvlelinDoDao()
    }

    /**
     * Adds the queued entry requests and update requests for the terminal's task; for example 2
     * entry plus 0 update gives false, and the result is true only when the sum is zero.
     */
    fun isSyncFinished(terminal: Terminal):Boolean{
        return RequestRepository.countByTaskAndRequest(terminal.taskId,terminal.taskType,
            RequestType.VdsEntryPackageListEvlelinData)+ RequestRepository.countByTaskAndRequest(terminal.taskId,terminal.taskType,
            RequestType.VdsUpdatePackageListEvlelinData)<=0
    }

    fun uploadPendingEvlelin(terminal: Terminal) {
        val json = linkedMapOf<String,JSONArray>()
        val list = listCreated(terminal)
        list.forEach {
            // Records that share a key go into one JSON array. Types 3 and 1 append the groupId,
            // and type 1 uses -1 when it is null: taskId 7, type 1, groupId 5 gives "7-15", and a
            // null groupId gives "7-1-1".
            val no = when(it.dataType){
                3-> "${it.taskId}-${it.dataType}${it.groupId}"
                1->"${it.taskId}-${it.dataType}${it.groupId?:-1L}"
                else->"${it.taskId}-${it.dataType}"
            }
            // Appends to the existing array or starts a new one; linkedMapOf keeps first-seen
            // order, so requests are queued in that order.
            json[no]= json[no]?.apply {
                put(AppUtils.toJson(it))
            }?:JSONArray().apply {
                put(AppUtils.toJson(it))
            }
        }
        saveAll(list)
        json.forEach {
            val jsonStr = it.value.toString()
            // One entry request is queued per grouping key.
            RequestRepository.addRequest(jsonStr,terminal.taskId,RequestType.VdsEntryPackageListEvlelinData)
        }
    }

    /**
     * Filters on CREATE status and terminal only, so it covers every task of that terminal.
     */
    fun listCreated(terminal: Terminal) = dao.queryBuilder()
        .where(VdsPackageEvlelinDoDao.Properties.Status.eq(DataStatus.DATA_STATUS_CREATE.code)
            ,VdsPackageEvlelinDoDao.Properties.TerminalId.eq(terminal.terminalId)
        ).list().toMutableList()

    override fun save(data:VdsPackageEvlelinDo) {
        // Overwrites whatever status the caller set, including the UPDATE status set in
        // saveEvlelin.
        data.status = DataStatus.DATA_STATUS_FINISH.code
        dao.insertOrReplaceInTx(data)
    }

    /**
     * Matches on six columns together, which act as the record's identity for saveEvlelin.
     */
    fun findExisting(vpsd: VdsPackageEvlelinDo) = dao.queryBuilder()
        .where(VdsPackageEvlelinDoDao.Properties.TaskId.eq(vpsd.taskId)
            ,VdsPackageEvlelinDoDao.Properties.PlId.eq(vpsd.plId)
            ,VdsPackageEvlelinDoDao.Properties.SpaceId.eq(vpsd.spaceId)
            ,VdsPackageEvlelinDoDao.Properties.TerminalId.eq(vpsd.terminalId)
            ,VdsPackageEvlelinDoDao.Properties.GroupId.eq(vpsd.groupId)
            ,VdsPackageEvlelinDoDao.Properties.DataType.eq(vpsd.dataType)
        ).list().firstOrNull()

    /**
     * spaceId and prevPlId add a filter only when positive, so the -1 defaults and 0 leave the
     * query unnarrowed.
     */
    fun queryByTerminal(terminal: Terminal, dataType:Int, spaceId:Long = -1L, prevPlId:Long = -1L) = dao.queryBuilder()
        .where(VdsPackageEvlelinDoDao.Properties.TerminalId.eq(terminal.terminalId)
            , VdsPackageEvlelinDoDao.Properties.DataType.eq(dataType)
            ,VdsPackageEvlelinDoDao.Properties.TaskId.eq(terminal.taskId))
        .apply {
            if (spaceId>0) where(VdsPackageEvlelinDoDao.Properties.SpaceId.eq(spaceId))
            if (prevPlId>0) where(VdsPackageEvlelinDoDao.Properties.PlId.eq(prevPlId))
        }.list()

    fun findFirstByTerminal(terminal: Terminal, dataType:Int, spaceId:Long, prevPlId:Long)
        = queryByTerminal(terminal,dataType,spaceId,prevPlId).firstOrNull()

    /**
     * Looks only at data type 3 and does not filter on terminal, task or status.
     */
    fun findRealEvlelin(groupId: Long, spaceId: Long, plId: Long) = dao.queryBuilder()
        .where(
            VdsPackageEvlelinDoDao.Properties.GroupId.eq(groupId)
            ,VdsPackageEvlelinDoDao.Properties.PlId.eq(plId)
            ,VdsPackageEvlelinDoDao.Properties.SpaceId.eq(spaceId)
            ,VdsPackageEvlelinDoDao.Properties.DataType.eq(3)
        ).list().firstOrNull()

    /**
     * Skips deleted and pending rows; a positive spaceId narrows the list by the PlId column.
     */
    fun listRealByTerminal(terminal: Terminal, spaceId: Long = -1L) = dao.queryBuilder()
        .where(VdsPackageEvlelinDoDao.Properties.Status.notIn(DataStatus.DATA_STATUS_DEL.code, DataStatus.DATA_STATUS_PENDING.code)
            ,VdsPackageEvlelinDoDao.Properties.TerminalId.eq(terminal.terminalId)
            ,VdsPackageEvlelinDoDao.Properties.TaskId.eq(terminal.taskId)
            ,VdsPackageEvlelinDoDao.Properties.DataType.eq(3)
        ).apply {
            if (spaceId>0) where(VdsPackageEvlelinDoDao.Properties.PlId.eq(spaceId))
        }.list()

    fun listRealByGroup(group: VdsGroupDo) = dao.queryBuilder()
        .where(VdsPackageEvlelinDoDao.Properties.GroupId.eq(group.groupId)
            ,VdsPackageEvlelinDoDao.Properties.DataType.eq(3)
        ).list()

    fun listRealByGroupSpace(group: VdsGroupDo,spaceId:Long) = dao.queryBuilder()
        .where(VdsPackageEvlelinDoDao.Properties.Status.notIn(DataStatus.DATA_STATUS_DEL.code, DataStatus.DATA_STATUS_PENDING.code)
            ,VdsPackageEvlelinDoDao.Properties.PlId.eq(spaceId)
            ,VdsPackageEvlelinDoDao.Properties.GroupId.eq(group.groupId)
            , VdsPackageEvlelinDoDao.Properties.DataType.eq(3)
        ).list()

    /**
     * Uses the same filters as listRealByGroupSpace but compares spaceId with the SpaceId column;
     * the query runs in the calling coroutine.
     */
    suspend fun listRealByGroupAsync(vgd:VdsGroupDo,spaceId:Long)= dao.queryBuilder()
        .where(VdsPackageEvlelinDoDao.Properties.Status.notIn(DataStatus.DATA_STATUS_DEL.code, DataStatus.DATA_STATUS_PENDING.code)
            ,VdsPackageEvlelinDoDao.Properties.SpaceId.eq(spaceId)
            ,VdsPackageEvlelinDoDao.Properties.GroupId.eq(vgd.groupId)
            ,VdsPackageEvlelinDoDao.Properties.DataType.eq(3))
        .list()

    fun saveEvlelin(lpsEvlelin: VdsPackageEvlelinDo) {
        // Reusing the id of a matching row makes insertOrReplace overwrite that row rather than
        // add a duplicate; with no match the id is null and a new row is inserted.
        lpsEvlelin.id = findExisting(lpsEvlelin)?.id
        lpsEvlelin.dataTime = Date()
        // A dataId of 1 or more routes the record through an update request; otherwise it stays
        // CREATE for uploadPendingEvlelin to send.
        if (lpsEvlelin.dataId != null && lpsEvlelin.dataId!! >= 1) {
            lpsEvlelin.status = DataStatus.DATA_STATUS_UPDATE.code
            queueUpdate(lpsEvlelin)
        } else {
            lpsEvlelin.status = DataStatus.DATA_STATUS_CREATE.code
            dao.insertOrReplaceInTx(lpsEvlelin)
        }
    }

    //更新货单远程同步
    fun queueUpdate(data: VdsPackageEvlelinDo) {
        // Every field is non-null asserted, so a missing value throws before any request is
        // queued; dataTime is sent twice in milliseconds, under dataTime and timeStamp.
        val json = JSONObject().apply {
            put("dataId", data.dataId!!)
            put("dataTime", data.dataTime!!.time)
            put("timeStamp", data.dataTime!!.time)
            put("weight", data.weight!!)
            put("quantity", data.quantity!!)
            put("volume", data.volume!!)
        }.toString()
        RequestRepository.addRequest(json, data.taskId!!, RequestType.VdsUpdatePackageListEvlelinData)
        // The request is queued first, and then save stores the record with FINISH status.
        save(data)
    }

    fun replaceFromJson(terminal: Terminal,dataType:Int, data: JSONArray): MutableList<VdsPackageEvlelinDo>{
        val packageStowages = mutableListOf<VdsPackageEvlelinDo>()
        // Each array element is read as a JSON string, then stamped FINISH and given this
        // terminal's id, whatever the server sent.
        for (j in 0 until data.length()) {
            val json = data.optString(j)
            val lps = AppUtils.fromJson(json, VdsPackageEvlelinDo::class.java).apply {
                status = DataStatus.DATA_STATUS_FINISH.code
                terminalId = terminal.terminalId
            }
            packageStowages.add(lps)
        }
        // Every row for this task, terminal and type is deleted before the insert, so rows missing
        // from data are dropped and an empty array clears them all.
        dao().queryBuilder().where(VdsPackageEvlelinDoDao.Properties.TaskId.eq(terminal.taskId)
            , VdsPackageEvlelinDoDao.Properties.TerminalId.eq(terminal.terminalId), VdsPackageEvlelinDoDao.Properties.DataType.eq(dataType))
            .buildDelete().executeDeleteWithoutDetachingEntities()
        dao.insertOrReplaceInTx(packageStowages)
        return packageStowages
    }

    // Nothing to do here for package evlelin records.
    fun delete(data: VdsPackageEvlelinDo) {
    }

    /**
     * Exposes the lazily created DAO to callers outside this class.
     */
    fun dao() = dao

    /** save already stores a record as finished. */
    override fun markFinished(data: VdsPackageEvlelinDo) = save(data)
}
