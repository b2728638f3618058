/*
 * Stores and reads Task rows through DAOs resolved lazily from the database session on first
 * access. JSON input goes through parseTask. parseTask builds the stored id from taskId and
 * taskType, copies expected start and end into the berth and departure fields, flattens plGroupId
 * to a JSON string and stamps the current user's uid. importTask and importTasks then insert or
 * replace the parsed rows. findTask only returns rows owned by the current user.
 */
package app.cache.sync

import app.galrotor.task.packlist.detail.TaskPackListDetailRepository
import app.db.session.DatabaseManager
import app.util.AppUtils
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.FilterTaskMeta
import com.mj.app.galrotor.model.sql.mysql.TaskDao
import com.mj.app.galrotor.model.sql.mysql.TaskPackListDao
import com.mj.app.galrotor.user.bean.User
import org.json.JSONArray

@Suppress("MemberVisibilityCanBePrivate")
class TaskSql {

  private val packHelper: TaskPackListDetailRepository = TaskPackListDetailRepository()

  private val taskDaoLazy = lazy(TaskDaoProvider)
  private val packListDaoLazy = lazy(TaskPackListDaoProvider)

  val taskDao: TaskDao
    get() = taskDaoLazy.value

  val packListDao: TaskPackListDao
    get() = packListDaoLazy.value

  /**
   * 将业务状态设为 1 并更新
   */
  fun updateTask(t: Task) {
    t.status = 1
    t.updateTimeStamp = System.currentTimeMillis()
    taskDao.update(t)
  }

  /**
   * 根据业务id获取业务
   */
  fun findTask(id: Long): Task? {
    // Both conditions must hold, so a row with a matching id but another user's uid yields null.
    return taskDao.queryBuilder()
      .where(TaskDao.Properties.Id.eq(id))
      .where(TaskDao.Properties.BelongUid.eq(User.default.userId))
      .list().firstOrNull()
  }

  /**
   * 根据实体id获取业务
   */
  fun findTaskByKey(taskId: Long, taskType: Int): Task? {
    // Uses the same key derivation as parseTask, so it finds rows written by importTask.
    val id = AppUtils.makeTaskId(taskId, taskType)
    return findTask(id)
  }

  /**
   * 查询业务，倒序
   */
  fun queryTasks(filterTaskMeta: FilterTaskMeta): List<Task> {
    val builder = taskDao.queryBuilder()
    // A taskType of 0 or less skips the type filter, and a status below 0 skips the status filter.
    // For example, taskType 0 with status -1 pages through every task, newest expected start
    // first.
    if (filterTaskMeta.taskType > 0) {
      builder.where(TaskDao.Properties.TaskType.eq(filterTaskMeta.taskType))
    }
    if (filterTaskMeta.status > -1) {
      builder.where(TaskDao.Properties.Status.eq(filterTaskMeta.status))
    }
    return builder
      .orderDesc(TaskDao.Properties.ExpectStartTimeStamp)
      .offset(filterTaskMeta.offset)
      .limit(filterTaskMeta.limit)
      .list()
  }

  fun parseTask(data: String): Task {
    val task = AppUtils.fromJson(data, Task::class.java)
    val taskId = task.taskId
    val type = task.taskType
    task.id = AppUtils.makeTaskId(taskId, type)
    task.expectBerthTime = task.expectStartTime
    task.expectBerthTimeStamp = task.expectStartTimeStamp
    task.expectDepartureTime = task.expectEndTime
    task.expectDepartureTimeStamp = task.expectEndTimeStamp
    // A null plGroupId leaves the array empty, giving "[]"; [3, 7] gives "[3,7]".
    val arr = JSONArray()
    task.plGroupId?.forEach {
      arr.put(it)
    }
    task.plGroupIdStr = arr.toString()
    val uid = User.default.userId
    task.belongUid = uid
    return task
  }

  fun deleteTask(task: Task) {
    taskDao.delete(task)
  }

  fun replaceTask(data: Task) {
    taskDao.insertOrReplace(data)
  }

  /**
   * 导入一条业务
   */
  fun importTask(data: String): Task {
    val task = parseTask(data)
    taskDao.insertOrReplace(task)
    return task
  }

  /**
   * 导入一组业务
   */
  fun importTasks(data: JSONArray, clear: Int): List<Task> {
    val list = mutableListOf<Task>()
    val allTaskIds = mutableSetOf<Long>()
    // Every element is parsed before anything is deleted, so a bad element aborts the import with
    // both tables untouched.
    for (i in 0 until data.length()) {
      val src = data.getString(i)
      val task = parseTask(src)
      allTaskIds.add(task.taskId)
      list.add(task)
    }
    // Clear 0 means full replacement: every task row goes, for all users. Pack lists survive only
    // if their TaskId is among the imported raw taskIds, so importing {5, 9} drops the pack lists
    // of task 2.
    if (clear == 0) {
      DatabaseManager.runInTransaction {
        taskDao.deleteAll()
        packListDao.queryBuilder()
          .where(
            TaskPackListDao.Properties.TaskId.notIn(allTaskIds)
          )
          .buildDelete()
          .executeDeleteWithoutDetachingEntities()
        packHelper.removeByTaskIds(allTaskIds)
      }
    }
    // Inserting runs after, and separately from, the clearing transaction.
    taskDao.insertOrReplaceInTx(list)
    return list
  }

  fun saveTask(task: Task) {
    taskDao.save(task)
  }
}
