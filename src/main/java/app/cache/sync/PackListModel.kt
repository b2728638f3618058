/*
 * Reads, writes and deletes TaskPackList rows in the local greenDAO database, scoping each query
 * to a task by the pair of task id and task type. The DAO comes from the shared DatabaseManager
 * session and is only fetched when a method first touches it. sync replaces all rows of a task
 * with rows parsed from a JSON array, stamping each with the task's type, vessel, voyage and
 * authority fields. parseWithTask fills a single PL the same way without storing it. The query
 * methods filter by owner, group, terminal or id, and several of them order by shipping order.
 * checkShippingOrder builds on findDuplicate to decide whether a shipping order is free within the
 * task.
 */
package app.cache.sync

import app.db.session.DatabaseManager
import app.util.AppUtils
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.common.bean.menu.SortType
import com.mj.app.galrotor.common.bean.task.FilterPlMeta
import com.mj.app.galrotor.model.sql.mysql.TaskPackListDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.greendao.Property
import org.greenrobot.greendao.query.QueryBuilder
import org.json.JSONArray

/**
 * 根据指定Task, 获取相应的PL信息
 */
class PackListModel {
   /**
    * lazy takes the provider object as its initializer, so the DAO session is looked up on the
    * first use of dao rather than at construction. Kotlin's default lazy is synchronized, so
    * concurrent first calls share one instance.
    */
   private val daoLazy = lazy(PackListDaoProvider)
    private val dao: TaskPackListDao by daoLazy

    /**
     * Both ids are force-unwrapped, so a task without taskId or taskType throws before any query
     * runs. Rows are loaded with findByTask and then removed together by one deleteInTx call.
     */
    fun deleteByTask(task: Task) {
        val taskId: Long = task.taskId!!
        val taskType: Int = task.taskType!!
        val list = findByTask(taskId, taskType)
        dao.deleteInTx(list)

    }

    /**
     * 查找是PL单是否重复
     */
    fun findDuplicate(packlist: TaskPackList, shippingOrder: String): TaskPackList? {
        // Matches rows of the same task and type that carry the given shipping order; the order to
        // test comes from the argument, not from packlist itself.
        val queryBuilder = dao.queryBuilder().where(
                TaskPackListDao.Properties.TaskId.eq(packlist.taskId),
                TaskPackListDao.Properties.TaskType.eq(packlist.taskType),
                TaskPackListDao.Properties.ShippingOrder.eq(shippingOrder))
        // Only a positive plId adds the exclusion. For example, plId 12 adds PlId != 12 so the row
        // does not match itself, while null or 0 leaves every matching row in.
        if (packlist.plId != null && packlist.plId > 0)
        // 需要排除自身的老数据
            queryBuilder.where(TaskPackListDao.Properties.PlId.notEq(packlist.plId))
        val lists = queryBuilder.list()
        // Callers only need to know whether another row exists, so the first match is enough; null
        // means the order is unused.
        return lists.firstOrNull()
    }

    fun findByOwner(taskId: Long, taskType: Int, owner: String): List<TaskPackList> {
        // No sort is applied, so rows come in whatever order the database returns.
        return dao.queryBuilder().where(
                TaskPackListDao.Properties.TaskId.eq(taskId),
                TaskPackListDao.Properties.TaskType.eq(taskType),
                TaskPackListDao.Properties.Owner.eq(owner))
                .list()
    }

    /**
     * 查询某个分组下所有的PL, 　如果分组id==0　查询该Task下所有的Pl
     */
    fun findByGroup(task: Task, groudId: Long, targetId: String): List<TaskPackList> {
        val queryBuilder = dao.queryBuilder().where(
                TaskPackListDao.Properties.TaskId.eq(task.taskId),
                TaskPackListDao.Properties.TaskType.eq(task.taskType))
        // groudId only decides whether to filter; the value compared with the GroupId column is
        // targetId. With groudId 0, every PL of the task is returned.
        if (groudId != 0L) {
            queryBuilder.where(TaskPackListDao.Properties.GroupId.eq(targetId))
        }
        return queryBuilder.orderAsc(TaskPackListDao.Properties.ShippingOrder).list()
    }

    fun findById(id: Long): TaskPackList? {
        // Id is the combined key set in sync and parseWithTask, not plId; no match gives null.
        val list = dao.queryBuilder().where(TaskPackListDao.Properties.Id.eq(id)).list()
        return list.firstOrNull()
    }

    fun findByTerminal(terminal: Terminal): List<TaskPackList> {
        return dao.queryBuilder()
                .where(TaskPackListDao.Properties.TaskId.eq(terminal.taskId),
                        TaskPackListDao.Properties.TaskType.eq(terminal.taskType),
                        TaskPackListDao.Properties.TerminalId.eq(terminal.terminalId))
                .orderAsc(TaskPackListDao.Properties.ShippingOrder)
                .list()
    }

    /**
     * 根据不同的过滤条件
     */
    fun findSorted(mFilterPlMeta: FilterPlMeta): List<TaskPackList> {
        val queryBuilder: QueryBuilder<TaskPackList> = dao.queryBuilder().where(
                TaskPackListDao.Properties.TaskId.eq(mFilterPlMeta.taskId),
                TaskPackListDao.Properties.TaskType.eq(mFilterPlMeta.taskType))

        // sortType is an index turned into a SortType. The when has no else branch, so every
        // SortType constant needs its own column mapping here or the expression will not compile.
        val property:Property = when(SortType.getValueByIndex(mFilterPlMeta.sortType)){
            SortType.DEFAULT -> TaskPackListDao.Properties.ShippingOrder
            SortType.VOLUME -> TaskPackListDao.Properties.ImportTotalVolume
            SortType.WEIGHT -> TaskPackListDao.Properties.ImportTotalWeight
        }

        // The flag sets the direction for whichever column was chosen; for example, WEIGHT with
        // orderDesc true lists the heaviest import weight first.
        if (mFilterPlMeta.orderDesc) {
            queryBuilder.orderDesc(property)
        } else {
            queryBuilder.orderAsc(property)
        }
        return queryBuilder.list()

    }

    /**
     * 获取指定任务下的所有PL
     */
    fun findByTask(taskId: Long, taskType: Int, desc: Boolean = false): List<TaskPackList> {
        val queryBuilder = dao.queryBuilder().where(
                TaskPackListDao.Properties.TaskId.eq(taskId),
                TaskPackListDao.Properties.TaskType.eq(taskType)
        )
        // desc defaults to false, so deleteByTask and other callers that omit it get ascending
        // shipping order.
        if (desc) {
            queryBuilder.orderDesc(TaskPackListDao.Properties.ShippingOrder)
        } else {
            queryBuilder.orderAsc(TaskPackListDao.Properties.ShippingOrder)
        }
        return queryBuilder.list()
    }

    fun delete(pl: TaskPackList) = dao.delete(pl)

    suspend fun sync(data: JSONArray, task: Task) {
        // Runs on the IO dispatcher and suspends the caller until it finishes. The task's existing
        // PLs are deleted first, so the array fully replaces them.
        withContext(Dispatchers.IO) {
            deleteByTask(task)
            val list: MutableList<TaskPackList> = mutableListOf()
            for (i in 0 until data.length()) {
                val obj = data.optString(i)
                // Each element is read as text and parsed; the !! here and on plId throws for an
                // element that does not parse or lacks plId.
                val packList = AppUtils.fromJson<TaskPackList>(obj)!!
                // Task values override whatever the JSON carried for type, vessel, voyage and
                // authority, while taskId stays as parsed.
                packList.taskType = task.taskType
                packList.vesselName = task.vesselName
                packList.vesselId = task.vesselId
                packList.voyage = task.voyage
                packList.plAuthority = task.plAuthority
                // The key is derived from plId and the task type just assigned, so
                // insertOrReplaceInTx overwrites a row with the same key instead of failing.
                packList.id = AppUtils.makeTaskId(packList.plId!!, packList.taskType)
                list.add(packList)
            }
            println("当前存在的pl数量${list.size}")
            dao.insertOrReplaceInTx(list)
        }

    }

    /**
     * Builds one PL the same way as a sync element but does not store it. The id uses
     * task.taskType directly, which is the same value sync assigns before deriving its key.
     */
    fun parseWithTask(data: String, task: Task): TaskPackList {
        val packList = AppUtils.fromJson<TaskPackList>(data)!!
        packList.id = AppUtils.makeTaskId(packList.plId!!, task.taskType)
        packList.taskType = task.taskType
        packList.vesselName = task.vesselName
        packList.vesselId = task.vesselId
        packList.voyage = task.voyage
        packList.plAuthority = task.plAuthority
        return packList
    }

    /**
     * This is the function object handed to lazy above; invoking it reads the DAO from the current
     * DatabaseManager session.
     */
    private object PackListDaoProvider : () -> TaskPackListDao {
        override fun invoke(): TaskPackListDao = DatabaseManager.getDaoSession().taskPackListDao
    }

    // The forms the add-pack-list screen (MmsAddPackListActivity) calls.

    /** The stored task under its combined id (AppUtils.makeTaskId), or null. */
    fun getTask(id: Long): Task? = TaskSql().findTask(id)

    /**
     * Looks up by the combined Id column through findById, not by plId.
     */
    fun getPackList(id: Long): TaskPackList? = findById(id)

    /** True when the shipping order may be used: empty, unchanged, or not used by another PL of the task. */
    fun checkShippingOrder(packlist: TaskPackList, shippingOrder: String): Boolean =
        shippingOrder.isEmpty() || shippingOrder == packlist.shippingOrder || findDuplicate(packlist, shippingOrder) == null
}
