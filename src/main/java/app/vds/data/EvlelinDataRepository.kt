/*
 * Stores VdsEvlelinDataDo rows through a DAO and turns updated rows into queued requests. save
 * first reuses the id of a matching row found by findExisting, then stamps the time and picks
 * CREATE or UPDATE status from dataId; only UPDATE rows go through sendUpdate, which queues a
 * request and marks the row FINISH. The replace methods parse JSON rows as FINISH, delete the old
 * rows for a terminal or group and insert the new ones. Query helpers filter by task, type,
 * terminal, group, hatch and space, and the idle checks count queued update requests per task.
 */
package app.vds.data

import app.cache.sync.DataStatus
import app.db.session.DatabaseManager
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.model.sql.mysql.VdsEvlelinDataDoDao
import com.mj.app.galrotor.model.sql.mysql.VdsEvlelinDataDoDao.Properties
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import org.json.JSONArray
import org.json.JSONObject

/**
 * 配载数据仓库
 */
internal class EvlelinDataRepository : ListBatchHandler<VdsEvlelinDataDo> {
    /**
     * The DAO is fetched only on first use through DaoProvider, so DatabaseManager.daoSession must
     * be ready by the first query or write, not when this repository is created.
     */
    private val daoLazy = lazy(DaoProvider)

    private val dao: VdsEvlelinDataDoDao
        get() = daoLazy.value


    /**
     * Status codes other than CREATE, UPDATE and DEL fall through the when and do nothing, so rows
     * already marked FINISH are ignored here.
     */
    fun dispatch(data: VdsEvlelinDataDo) {
        when (data.status) {
            DataStatus.DATA_STATUS_CREATE.code -> onCreated(data)
            DataStatus.DATA_STATUS_UPDATE.code -> sendUpdate(data)
            DataStatus.DATA_STATUS_DEL.code -> onDeleted(data)
        }
    }


    fun onCreated(data: VdsEvlelinDataDo) {
    }

    fun onDeleted(data: VdsEvlelinDataDo) {
    }


    /**
     * Only the five fields below go into the request body; the task id travels separately as the
     * request key.
     */
    fun sendUpdate(data: VdsEvlelinDataDo) {
        val req = JSONObject()
        req.put("dataId", data.dataId)
        req.put("timeStamp", data.timeStamp)
        req.put("weight", data.weight)
        req.put("quantity", data.quantity)
        req.put("volume", data.volume)
        // The request is keyed by taskId and VdsUpdateEvlelinData, which is the pair isTaskIdle
        // counts.
        RequestRepository.addRequest(req.toString(), data.taskId, RequestType.VdsUpdateEvlelinData)
        // markFinished updates the stored row by its key, which is why save writes the row before
        // calling this method.
        markFinished(data)
    }


    //*****************public function*************************************************


    /**
     * 保存配载数据
     */
    override fun save(data: VdsEvlelinDataDo) {
        // Without an id, a stored row with the same task, type, space, hatch, pl and terminal
        // lends its id, so the later insertOrReplace overwrites that row instead of adding a
        // second one; with no match the id stays null.
        if (data.id == null) {
            val s = findExisting(data)
            data.id = s?.id
        }
        data.timeStamp = System.currentTimeMillis()
        val id = data.dataId
        // A missing or non-positive dataId means CREATE, anything else UPDATE; for example dataId
        // 0 gives CREATE and dataId 5 gives UPDATE.
        if (id == null || id < 1L) {
            data.status = DataStatus.DATA_STATUS_CREATE.code
        } else {
            data.status = DataStatus.DATA_STATUS_UPDATE.code
            // The UPDATE row is written first so that markFinished inside sendUpdate finds it;
            // sendUpdate then sets the status to FINISH.
            dao.insertOrReplaceInTx(data)
            sendUpdate(data)
        }
        // For CREATE this is the only write; for UPDATE it writes the row a second time, now
        // carrying the FINISH status set by sendUpdate.
        dao.insertOrReplaceInTx(data)
    }

    /**
     * 保存作业单元的配载数据，替换原有数据
     */
    fun replaceTerminalData(terminal: Terminal, data: JSONArray): List<VdsEvlelinDataDo> {
        val tasks = ArrayList<VdsEvlelinDataDo>()
        var i = 0
        val n = data.length()
        while (i < n) {
            // Each array element is read as a string and parsed on its own; rows are set to FINISH
            // so dispatch would take no action on them.
            val rowData = data.optString(i)
            val task = AppUtils.fromJson(rowData, VdsEvlelinDataDo::class.java)
            task.status = DataStatus.DATA_STATUS_FINISH.code
            tasks.add(task)
            i++
        }

        val taskId = terminal.taskId

        // Only rows matching both this task and this terminal are removed. With an empty array the
        // old rows are still deleted and an empty list is returned.
        dao.queryBuilder()
            .where(Properties.TaskId.eq(taskId), Properties.TerminalId.eq(terminal.terminalId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()

        dao.insertOrReplaceInTx(tasks)

        return tasks
    }

    /**
     * 保存分组的配载数据，替换原有数据
     */
    fun replaceGroupData(group: VdsGroupDo, data: JSONArray): List<VdsEvlelinDataDo> {
        val tasks = ArrayList<VdsEvlelinDataDo>()
        var i = 0
        val n = data.length()
        while (i < n) {
            val rowData = data.optString(i)
            val task = AppUtils.fromJson(rowData, VdsEvlelinDataDo::class.java)
            task.status = DataStatus.DATA_STATUS_FINISH.code
            tasks.add(task)
            i++
        }

        // Here the delete and insert share one DatabaseManager.runInTransaction block, and the
        // delete matches groupId alone, across every task and data type.
        DatabaseManager.runInTransaction {
            dao.queryBuilder()
                .where(Properties.GroupId.eq(group.groupId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()
            dao.insertOrReplaceInTx(tasks)
        }
        return tasks
    }


    /*****************query**************************START*******************************************************/

    /**
     * 查询分组中某一仓位的数据
     */
    fun findOneInGroup(groupId: Long, spaceId: Long, dataType: Int): VdsEvlelinDataDo {

        // When nothing matches, a fresh empty entity is returned instead of null; when several
        // match, the first row of the list is taken.
        val planSpace = dao.queryBuilder()
            .where(
                Properties.GroupId.eq(groupId), Properties.DataType.eq(dataType),
                Properties.SpaceId.eq(spaceId)
            )
            .list().firstOrNull() ?: VdsEvlelinDataDo()

        return planSpace
    }

    /**
     * 查询作业单元中某一仓位的数据
     */
    fun findOneInTerminal(terminal: Terminal, spaceId: Long, dataType: Int): VdsEvlelinDataDo {
        return dao.queryBuilder()
            .where(
                Properties.TerminalId.eq(terminal.terminalId), Properties.TaskId.eq(terminal.taskId),
                Properties.DataType.eq(dataType), Properties.SpaceId.eq(spaceId)
            )
            .list().firstOrNull() ?: VdsEvlelinDataDo()
    }

    /**
     * 查询作业单元中某一仓位数据类型为 1 的数据
     */
    fun findTerminalSpace(terminal: Terminal, spaceId: Long): VdsEvlelinDataDo {
        // The data type is fixed at 1; every other filter comes from the terminal and spaceId.
        return findOneInTerminal(terminal, spaceId, 1)
    }

    /**
     * 查询到某一舱口的数据
     */
    fun loadTerminalData(
        terminal: Terminal,
        dataType: Int,
        hatchId: Long,
        spaceId: Long
    ): List<VdsEvlelinDataDo> {
        // Both spaceId and hatchId are passed, and either one set to 0 or below drops that filter
        // in queryEvlelin.
        return queryEvlelin(
            terminal.taskId,
            dataType,
            terminal.terminalId,
            spaceId = spaceId,
            hatchId = hatchId
        )
    }

    /**
     * 加载作业单元的数据
     */
    fun loadTerminalRecords(terminal: Terminal, dataType: Int): List<VdsEvlelinDataDo> {
        return queryEvlelin(terminal.taskId, dataType, terminal.terminalId)
    }

    /**
     * 查询到某一舱口的数据
     */
    fun queryTerminalSince(terminal: Terminal, dataType: Int, hatchId: Long): List<VdsEvlelinDataDo> {
        // Despite the name, no time condition is applied: the result is every row of this terminal
        // and type in the given hatch, ordered by space.
        return queryEvlelin(
            terminal.taskId,
            dataType,
            terminal.terminalId,
            hatchId = hatchId
        )
    }

    /**
     * 查询分组数据
     */
    fun listByGroup(group: VdsGroupDo): List<VdsEvlelinDataDo> {
        // No data type filter is applied, so rows of all types in the group are returned, ordered
        // by spaceId.
        val list = dao.queryBuilder()
            .where(
                Properties.TaskId.eq(group.taskId), Properties.GroupId.eq(group.groupId)
            )
            .orderAsc(Properties.SpaceId)
            .list()
        return list
    }

    /**
     * 查询分组中某一舱口的数据
     */
    fun listByHatch(group: VdsGroupDo, hatchId: Long): List<VdsEvlelinDataDo> {
        // The data type is fixed at 3, and the query has no task condition, only group and hatch.
        val list = dao.queryBuilder()
            .where(
                Properties.GroupId.eq(group.groupId),
                Properties.DataType.eq(3),
                Properties.HatchId.eq(hatchId)
            )
            .orderAsc(Properties.SpaceId)
            .list()
        return list
    }

    /**
     * 将数据标记为完成状态
     */
    override fun markFinished(data: VdsEvlelinDataDo) {
        // The status change is written straight to the stored row; data.id must point at an
        // existing row for the update to hit anything.
        data.status = DataStatus.DATA_STATUS_FINISH.code
        dao.updateInTx(data)
    }

    /**
     * 删除分组数据
     */
    fun deleteByGroupId(groupId: Long) {
        // Every row of the group is removed, whatever its task or data type.
        dao.queryBuilder().where(Properties.GroupId.eq(groupId)).buildDelete()
            .executeDeleteWithoutDetachingEntities()
    }


    /**
     * 根据数据类型，仓位，舱口，总分组和作业单元查询数据
     */
    fun queryEvlelin(
        taskId: Long, dataType: Int, terminalId: Long = -1L,
        groupId: Long = -1L, spaceId: Long = -1L, hatchId: Long = -1L
    ): List<VdsEvlelinDataDo> {
        // A filter of 0 or below is skipped, so the -1 defaults mean "any". For example,
        // queryEvlelin(7, 3, hatchId = 2) matches task 7, type 3 and hatch 2 across all terminals,
        // groups and spaces.
        val where = dao.queryBuilder().where(
            Properties.TaskId.eq(taskId), Properties.DataType.eq(dataType)
        )

        // Each extra where call adds another condition to the same builder, combined with the task
        // and type conditions by AND.
        if (groupId > 0) {
            where.where(Properties.GroupId.eq(groupId))
        }
        if (terminalId > 0) {
            where.where(Properties.TerminalId.eq(terminalId))
        }
        if (hatchId > 0) {
            where.where(Properties.HatchId.eq(hatchId))
        }
        if (spaceId > 0) {
            where.where(Properties.SpaceId.eq(spaceId))
        }

        val list = where.orderAsc(Properties.SpaceId).list()

        return list

    }

    /**
     * 查询是否存在数据
     */
    fun findExisting(vsdd: VdsEvlelinDataDo): VdsEvlelinDataDo? {
        val qb = dao.queryBuilder()
        // All six fields must be equal for a row to count as existing; only the first match is
        // returned, or null if none.
        qb.where(
            Properties.TaskId.eq(vsdd.taskId), Properties.DataType.eq(vsdd.dataType),
            Properties.SpaceId.eq(vsdd.spaceId), Properties.HatchId.eq(vsdd.hatchId),
            Properties.PlId.eq(vsdd.plId), Properties.TerminalId.eq(vsdd.terminalId)
        )

        return qb.list().firstOrNull()
    }

    //*********************query*****************************END**************************************************/


    //*****************判断统计情况*************************START******************************************************************/
    fun isTaskIdle(taskId: Long, taskType: Int): Boolean {
        // The count also takes taskType, so the same taskId with a different taskType is counted
        // separately.
        val nums = RequestRepository.countByTaskAndRequest(taskId, taskType, RequestType.VdsUpdateEvlelinData)
        // A task counts as idle when no VdsUpdateEvlelinData request is queued for it. Other
        // request types are not counted.
        return nums <= 0
    }

    /**
     * Delegates to isTaskIdle with the terminal's task, so every terminal of one task shares the
     * same answer.
     */
    fun isTerminalIdle(terminal: Terminal): Boolean {
        return isTaskIdle(terminal.taskId, terminal.taskType)
    }

    @Suppress("unused")
    fun isGroupIdle(group: VdsGroupDo): Boolean {
        return isTaskIdle(group.taskId, group.taskType)
    }
    //*****************判断统计情况*************************END******************************************************************/


    //********************dao 提供者******************START*************************************************************************************************/
    private object DaoProvider : () -> VdsEvlelinDataDoDao {
        override fun invoke(): VdsEvlelinDataDoDao {
            // Called once by the lazy delegate; the DAO it returns is kept for the lifetime of
            // this repository.
            return DatabaseManager.daoSession.vdsEvlelinDataDoDao
        }
    }

    //********************dao 提供者******************END*************************************************************************************************/
}
