/*
 * Searches tasks, pack lists and pack-list details, both in local storage and on the server. Local
 * task and pack-list searches are LIKE queries on the DAO sessions, and detail searches are
 * ObjectBox queries on detailBox. The online methods loop over every task type with a positive
 * code, ask the remote source once per type, and write what they parse into the same local stores,
 * so a later local search finds it. searchDetail runs several filtered queries, merges their hits,
 * fills in task names from the task cache or the server, and hands the list to the repository
 * merge.
 */
package app.mars.search

import app.cache.sync.TaskSql
import app.galrotor.task.packlist.detail.TaskPackListDetailRepository
import app.db.session.DatabaseManager
import app.db.session.MarsBox
import app.db.session.contains
import app.db.session.equal
import app.report.util.isSuccess
import app.network.Net
import app.network.TaskNet
import app.util.AppUtils as IdUtils
import com.google.gson.GsonBuilder
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.DetailStatus
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail_
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.model.sql.mysql.TaskDao
import com.mj.app.galrotor.model.sql.mysql.TaskPackListDao
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class MarsSearch {
    /**
     * Both DAOs are resolved lazily, so DatabaseManager's session is read on first use rather than
     * when MarsSearch is constructed.
     */
    private val taskDao by lazy { DatabaseManager.daoSession.taskDao }
    private val taskPackListDao by lazy { DatabaseManager.daoSession.taskPackListDao }
    /**
     * The box is fetched eagerly, so MarsBox must already be usable when an instance is created.
     */
    private val detailBox: Box<TaskPackListDetail> =
        MarsBox.getInstance().getBox(TaskPackListDetail::class.java)
    private val taskCache = TaskSql()
    private val remoteSource = TaskNet()


    /**
     * The key is wrapped in % on both ends, so it matches any substring of any of the five
     * columns, joined by OR. Any % or _ inside the key also acts as a wildcard. Results are sorted
     * with the latest ExpectStartTime first.
     */
    fun searchTasks(key: String): MutableList<Task> {
        return taskDao.queryBuilder().whereOr(
            TaskDao.Properties.TaskName.like("%$key%"),
            TaskDao.Properties.Customer.like("%$key%"),
            TaskDao.Properties.ImportTotalQty.like("%$key%"),
            TaskDao.Properties.TerminalName.like("%$key%"),
            TaskDao.Properties.PortName.like("%$key%")
        ).orderDesc(TaskDao.Properties.ExpectStartTime).list()
    }

    suspend fun searchTaskOnLine(key: String): MutableList<Task> {
        return withContext(Dispatchers.IO) {
            val res = mutableListOf<Task>()

            // A blank key returns the empty list without any network call.
            if (key.isBlank()) {
                return@withContext res
            }

            TaskType.values().forEach {
                // Only types with a positive code are queried. The same skip appears in every
                // online method here.
                if (it.type <= 0) {
                    return@forEach
                }
                // A null reply is replaced by an empty object before the success check. A type
                // whose reply fails the check is skipped, and the remaining types are still
                // queried.
                val obj = remoteSource.searchTask(it.type, key) ?: JSONObject()
                if (!Net.isSuccess(obj)) {
                    return@forEach
                }
                // A missing data object or list becomes an empty array, so that type adds nothing.
                // The returned list holds only what importTasks reports for the server rows, never
                // rows already stored locally.
                val array = obj.optJSONObject("data")?.optJSONArray("list") ?: JSONArray()
                res.addAll(taskCache.importTasks(array, 1))
            }

            res
        }
    }


    /**
     * Returns nothing. Results reach callers only through taskPackListDao, so a caller runs
     * searchPackLists afterwards to see them.
     */
    suspend fun searchPlOnLine(key: String) {
        withContext(Dispatchers.IO) {
            if (key.isBlank()) {
                return@withContext
            }

            TaskType.values().forEach {
                if (it.type <= 0) {
                    return@forEach
                }
                val obj = remoteSource.searchPl(it.type, key) ?: JSONObject()

                if (!Net.isSuccess(obj)) {
                    return@forEach
                }

                // Unlike searchTaskOnLine, a reply without a list skips the type outright.
                val array = obj.optJSONObject("data")?.optJSONArray("list") ?: return@forEach
                var records = mutableListOf<TaskPackList>()
                for (i in 0 until array.length()) {
                    val raw = array.optString(i)
                    val item = GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .serializeNulls()
                        .create().fromJson(raw, TaskPackList::class.java)

                    // The local id is built from plId together with the task type, not taken from
                    // the response.
                    item.id = IdUtils.makeTaskId(item.plId, it.type)
                    item.taskType = it.type
                    // A pack list is kept only if its task is found in the cache or can be fetched
                    // from the server. If the fetch fails, the row is dropped for this search.
                    val task = taskCache.findTaskByKey(item.taskId, it.type)

                    if (task != null) {
                        records.add(item)
                        continue
                    }

                    //远程获取任务详情
                    val info = remoteSource.getTaskInfo(item.taskId, it.type)
                    if (info != null && Net.isSuccess(info)) {
                        val data = info.getString("data")
                        val newTask = taskCache.parseTask(data)

                        // Vessel and authority fields are copied from the fetched task onto the
                        // pack list before it is stored.
                        item.vesselName = newTask.vesselName
                        item.vesselId = newTask.vesselId
                        item.voyage = newTask.voyage
                        item.plAuthority = newTask.plAuthority

                        records.add(item)
                    }
                }

                // One transaction per task type. Rows with an existing id are replaced, so
                // repeating a search updates rows in place.
                taskPackListDao.insertOrReplaceInTx(records)
            }
        }
    }

    /**
     * The defaults of -1 and TaskType.LAST pass through the positive-value checks below without
     * adding a filter, so the search then covers all tasks and types.
     */
    fun searchPackLists(
        key: String,
        taskId: Long = -1L,
        taskType: TaskType = TaskType.LAST
    ): MutableList<TaskPackList> {

        var query = taskPackListDao.queryBuilder().whereOr(
            TaskPackListDao.Properties.ShippingOrder.like("%$key%"),
            TaskPackListDao.Properties.PortName.like("%$key%"),
            TaskPackListDao.Properties.Shipper.like("%$key%"),
            TaskPackListDao.Properties.TerminalName.like("%$key%"),
            TaskPackListDao.Properties.Owner.like("%$key%"),
            TaskPackListDao.Properties.Phone.like("%$key%"),
            TaskPackListDao.Properties.VesselName.like("%$key%"),
            TaskPackListDao.Properties.ImportTotalQty.like("%$key%"),
            TaskPackListDao.Properties.ImportTotalVolume.like("%$key%"),
        )

        // A condition added with where is ANDed with the OR group above.
        if (taskId > 0L) {
            query.where(TaskPackListDao.Properties.TaskId.eq(taskId))
        }

        if (taskType.type > 0) {
            query.where(TaskPackListDao.Properties.TaskType.eq(taskType.type))
        }

        // The most recently updated pack lists come first.
        return query.orderDesc(TaskPackListDao.Properties.UpdateTimeStamp).list()
    }

    // Fetches matching details of every task type from the server and stores them locally
    suspend fun searchDetailOnLine(
        key: String
    ) {
        withContext(Dispatchers.IO) {
            if (key.isBlank()) {
                return@withContext
            }

            TaskType.values().forEach {
                if (it.type <= 0) {
                    return@forEach
                }
                val obj = remoteSource.searchDetail(it.type, key) ?: JSONObject()

                if (!isSuccess(obj)) {
                    return@forEach
                }


                val array = obj.optJSONObject("data")?.optJSONArray("list") ?: return@forEach
                var records = mutableListOf<TaskPackListDetail>()
                for (i in 0 until array.length()) {
                    val raw = array.optString(i)
                    val item = GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .serializeNulls()
                        .create().fromJson(raw, TaskPackListDetail::class.java)

                    // As with pack lists, the id combines plDetailId with the task type.
                    item.id = IdUtils.makeTaskId(item.plDetailId, it.type)
                    item.taskType = it.type
                    item.setSignature()

                    records.add(item)
                }


                // ObjectBox put stores the whole batch for this type. Objects whose id already
                // exists are overwritten.
                detailBox.put(records)
            }
        }
    }

    /**
     * Builds a fresh query on every call. searchDetail calls it once per criterion and then adds
     * its own condition, so the shared filters never carry over between those queries. Each filter
     * applies only when its value is positive or non-empty.
     */
    private fun filterDetails(meta: FilterTaskDetailMeta): QueryBuilder<TaskPackListDetail> {
        val query = detailBox.query()

        if (meta.taskId > 0L) {
            query.equal(TaskPackListDetail_.taskId, meta.taskId)
        }

        if (meta.taskType > 0) {
            query.equal(TaskPackListDetail_.taskType, meta.taskType.toLong())
        }

        if (meta.plId > 0L) {
            query.equal(TaskPackListDetail_.plId, meta.plId)
        }

        // A non-negative status matches that status and also requires approve to be 0. CONFIRMED
        // instead matches any non-zero approve. Any other negative status adds no condition.
        if (meta.status.status >= 0L) {
            query.equal(TaskPackListDetail_.status, meta.status.status)
            query.equal(TaskPackListDetail_.approve, 0L)
        } else if (meta.status == DetailStatus.CONFIRMED) {
            query.notEqual(TaskPackListDetail_.approve, 0L)
        }

        if (meta.cargoName.isNotEmpty()) {
            query.equal(TaskPackListDetail_.cargoName, meta.cargoName)
        }

        if (meta.areaName.isNotEmpty()) {
            query.equal(TaskPackListDetail_.areaName, meta.areaName)
        }

        // Each bound is parsed from text, and anything unparsable becomes 0, which disables it.
        // Length, width and height are truncated, so "12.7" gives 12. The less* values act as
        // lower bounds and the greater* values as upper bounds, both exclusive.
        val lessLength = meta.lessLength.get().toSafeDouble(0.0).toInt()
        val greaterLength = meta.greaterLength.get().toSafeDouble(0.0).toInt()
        val lessWidth = meta.lessWidth.get().toSafeDouble(0.0).toInt()
        val greaterWidth = meta.greaterWidth.get().toSafeDouble(0.0).toInt()
        val lessVolume = meta.lessVolume.get().toSafeDouble(0.0)
        val greaterVolume = meta.greaterVolume.get().toSafeDouble(0.0)
        val lessWeight = meta.lessWeight.get().toSafeDouble(0.0)
        val greaterWeight = meta.greaterWeight.get().toSafeDouble(0.0)
        val lessHeight = meta.lessHeight.get().toSafeDouble(0.0).toInt()
        val greaterHeight = meta.greaterHeight.get().toSafeDouble(0.0).toInt()

        if (lessLength > 0) {
            query.greater(TaskPackListDetail_.importLength, lessLength.toLong())
        }
        if (greaterLength > 0) {
            query.less(TaskPackListDetail_.importLength, greaterLength.toLong())
        }

        if (lessWidth > 0) {
            query.greater(TaskPackListDetail_.importWidth, lessWidth.toLong())
        }
        if (greaterWidth > 0) {
            query.less(TaskPackListDetail_.importWidth, greaterWidth.toLong())
        }

        if (lessVolume > 0) {
            query.greater(TaskPackListDetail_.importVolume, lessVolume)
        }
        if (greaterVolume > 0) {
            query.less(TaskPackListDetail_.importVolume, greaterVolume)
        }

        // Weights are compared at 1000 times the entered figure. For example, 2.5 gives a bound of
        // 2500 on importWeight.
        if (lessWeight > 0) {
            query.greater(TaskPackListDetail_.importWeight, lessWeight * 1000)
        }
        if (greaterWeight > 0) {
            query.less(TaskPackListDetail_.importWeight, greaterWeight * 1000)
        }

        if (lessHeight > 0) {
            query.greater(TaskPackListDetail_.importHeight, lessHeight.toLong())
        }
        if (greaterHeight > 0) {
            query.less(TaskPackListDetail_.importHeight, greaterHeight.toLong())
        }

        // sortType 0, 1 and 2 order by plDetailId, weight and volume. Any other value adds no
        // order here, which leaves only the plDetailId or id ordering that searchDetail appends.
        when (meta.sortType) {
            0 -> {
                if (meta.orderDesc) {
                    query.orderDesc(TaskPackListDetail_.plDetailId)
                } else {
                    query.order(TaskPackListDetail_.plDetailId)
                }
            }
            1 -> {
                if (meta.orderDesc) {
                    query.orderDesc(TaskPackListDetail_.importWeight)
                } else {
                    query.order(TaskPackListDetail_.importWeight)
                }
            }
            2 -> {
                if (meta.orderDesc) {
                    query.orderDesc(TaskPackListDetail_.importVolume)
                } else {
                    query.order(TaskPackListDetail_.importVolume)
                }
            }
        }

        return query
    }

    suspend fun searchDetail(
        key: String,
        meta: FilterTaskDetailMeta = FilterTaskDetailMeta()
    ): List<TaskPackListDetail> {
        return withContext(Dispatchers.IO) {

            // Hits are keyed by plDetailId, so a detail matched by several queries appears once.
            // The map keeps the position of a key's first appearance even when a later query
            // replaces its value. Two details with the same plDetailId under different types
            // collapse into one entry.
            val results = mutableMapOf<Long, TaskPackListDetail>()
            val shippingMarks = filterDetails(meta)
                .contains(TaskPackListDetail_.shippingMark, key)
                .order(TaskPackListDetail_.plDetailId)
                .build()
                .find()

            shippingMarks.forEach {
                results[it.plDetailId] = it
            }


            // When the filter already pins cargoName exactly, the substring search on that column
            // is skipped.
            if (meta.cargoName.isEmpty()) {
                val cargoNames = filterDetails(meta)
                    .contains(TaskPackListDetail_.cargoName, key)
                    .order(TaskPackListDetail_.plDetailId)
                    .build()
                    .find()

                cargoNames.forEach {
                    results[it.plDetailId] = it
                }

            }

            // A numeric key adds range and equality searches. For "3.5", weight must lie within
            // 3500 ± 10 and volume within 3.5 ± 0.01. Length, width and height must equal 3,
            // because toLong truncates the key.
            val numeralKey = key.toDoubleOrNull()

            if (numeralKey != null) {
                val weights = filterDetails(meta)
                    .equal(TaskPackListDetail_.importWeight, numeralKey * 1000, 10.0)
                    .order(TaskPackListDetail_.id)
                    .build()
                    .find()

                weights.forEach {
                    results[it.plDetailId] = it
                }


                val volumes = filterDetails(meta)
                    .equal(TaskPackListDetail_.importVolume, numeralKey, 0.01)
                    .order(TaskPackListDetail_.plDetailId)
                    .build()
                    .find()

                volumes.forEach {
                    results[it.plDetailId] = it
                }

                val length = filterDetails(meta)
                    .equal(TaskPackListDetail_.importLength, numeralKey.toLong())
                    .order(TaskPackListDetail_.plDetailId)
                    .build()
                    .find()

                length.forEach {
                    results[it.plDetailId] = it
                }

                val widths = filterDetails(meta)
                    .equal(TaskPackListDetail_.importWidth, numeralKey.toLong())
                    .order(TaskPackListDetail_.plDetailId)
                    .build()
                    .find()

                widths.forEach {
                    results[it.plDetailId] = it
                }

                val heights = filterDetails(meta)
                    .equal(TaskPackListDetail_.importHeight, numeralKey.toLong())
                    .order(TaskPackListDetail_.plDetailId)
                    .build()
                    .find()

                heights.forEach {
                    results[it.plDetailId] = it
                }


            }

            // The packing-style substring search runs for every key, numeric or not.
            val paks = filterDetails(meta)
                .contains(TaskPackListDetail_.packingStyle, key)
                .order(TaskPackListDetail_.plDetailId)
                .build()
                .find()

            paks.forEach {
                results[it.plDetailId] = it
            }

            val data = results.values.toList()

            // Entities are changed in place. Each detail whose task is not cached costs one server
            // request. If that request fails, taskName is left as it was.
            for (i in data) {
                val info = taskCache.findTaskByKey(i.taskId, i.taskType)
                if (info != null) {
                    i.taskName = info.taskName
                } else {
                    //远程获取任务详情
                    val info = remoteSource.getTaskInfo(i.taskId, i.taskType)
                    if (Net.isSuccess(info) && info != null) {
                        val data = info.getString("data")
                        val newTask = taskCache.parseTask(data)

                        i.taskName = newTask.taskName
                    }
                }

            }


            // The merged list returned by the repository is what searchDetail returns.
            TaskPackListDetailRepository.mergeBySignature(data)
        }
    }

    /**
     * Tries the task cache first, then the server. Returns null when both miss or the server reply
     * fails the success check.
     */
    suspend fun getTaskById(id: Long, type: Int): Task? {
        return withContext(Dispatchers.IO) {
            taskCache.findTaskByKey(id, type)?.let {
                return@withContext it
            }

            remoteSource.getTaskInfo(id, type)?.let {
                if (Net.isSuccess(it)) {
                    return@withContext taskCache.parseTask(it.getString("data"))
                }
            }

            null
        }
    }
}

// Parses the text as a double, falling back to the default when it is missing or not a number
private inline fun String?.toSafeDouble(default: Double): Double =
    try {
        // A null receiver yields the default through the elvis operator. Text that
        // Double.parseDouble rejects, including the empty string, throws and lands in the catch.
        // Surrounding whitespace is trimmed, so " 5 " parses as 5.0.
        this?.toDouble() ?: default
    } catch (e: Exception) {
        default
    }
