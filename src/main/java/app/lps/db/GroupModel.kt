/*
 * Reads and writes LpsGroup rows through a lazily created greenDAO DAO, keyed by group id and task
 * id. Lookups return groups newest first by start timestamp, and syncGroups replaces a task's
 * groups with those parsed from a server array.
 */
package app.lps.db

import app.util.AppUtils
import app.db.session.DatabaseManager
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.lps.bean.LpsGroup
import com.mj.app.galrotor.model.sql.mysql.LpsGroupDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * 分组信息
 */
class GroupModel {

    private val dao: LpsGroupDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DatabaseManager.daoSession.lpsGroupDao
    }

    fun deleteByGroupId(groupId: Long) {
        dao.queryBuilder().where(LpsGroupDao.Properties.GroupId.eq(groupId)).buildDelete().executeDeleteWithoutDetachingEntities()
    }

    /**
     * When several rows share the group id, the one with the latest start timestamp is returned.
     */
    fun findByGroupId(groupId: Long): LpsGroup? {
        return dao.queryBuilder().where(LpsGroupDao.Properties.GroupId.eq(groupId))
                .orderDesc(LpsGroupDao.Properties.GroupStartTimeStamp)
                .list().firstOrNull()

    }

    fun findByTaskId(taskId: Long): List<LpsGroup> {
        return dao.queryBuilder().where(LpsGroupDao.Properties.TaskId.eq(taskId))
                .orderDesc(LpsGroupDao.Properties.GroupStartTimeStamp)
                .list()
    }

    fun saveGroup(group: LpsGroup) {
        dao.insertOrReplaceInTx(group)
    }

    suspend fun syncGroups(taskId: Long, array: JSONArray) {
        return withContext(Dispatchers.Default) {
            // All elements are parsed before anything is deleted, so a parse exception leaves the
            // task's stored groups as they were.
            val groups = arrayListOf<LpsGroup>()
            for (i in 0 until array.length()) {
                val json = array.optString(i)
                val group = AppUtils.instance.fromJson(json, LpsGroup::class.java)
                group.taskType = TaskType.LPS.type
                groups.add(group)
            }
            // Rows of the task that are missing from the array are dropped, not merged, and an
            // empty array clears the task.
            dao.queryBuilder().where(LpsGroupDao.Properties.TaskId.eq(taskId)).buildDelete().executeDeleteWithoutDetachingEntities()
            dao.insertInTx(groups)
        }
    }


}
