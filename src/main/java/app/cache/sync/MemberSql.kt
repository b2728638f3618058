/*
 * Stores task members through a greenDAO MemberDao, keyed to a task by taskId and taskType. The
 * DAO is resolved on first use. saveMembers parses a JSON array and writes each member as it goes.
 * It then, in one transaction, deletes the task's existing members and writes the parsed list
 * again.
 */
package app.cache.sync

import app.db.session.DatabaseManager
import app.util.AppUtils
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.model.sql.mysql.MemberDao
import org.json.JSONArray
import org.json.JSONObject

class MemberSql {

    /**
     * Deferred so the DAO session is only fetched when a method first needs it.
     */
    private val daoLazy = lazy { DatabaseManager.getDaoSession().memberDao }

    fun deleteByTask(task: Task) {
        getDao().deleteInTx(listByTask(task))
    }

    /**
     * Both taskId and taskType must match, so tasks sharing an id but differing in type are kept
     * apart.
     */
    fun listByTask(task: Task): List<Member> {
        return getDao().queryBuilder()
            .where(
                MemberDao.Properties.TaskId.eq(task.taskId),
                MemberDao.Properties.TaskType.eq(task.taskType)
            )
            .list()
    }

    fun saveMember(data: JSONObject, task: Task): Member {
        // Only taskType is copied from the task. taskId stays as parsed from the JSON.
        val member = AppUtils.fromJson(data.toString(), Member::class.java)
        member.taskType = task.taskType
        getDao().insertOrReplace(member)
        return member
    }

    fun saveMembers(data: JSONArray, task: Task): List<Member> {
        val result = mutableListOf<Member>()
        for (idx in 0 until data.length()) {
            val member = saveMember(data.getJSONObject(idx), task)
            result.add(member)
        }
        // Because of this delete, members stored earlier for the task but absent from data are
        // removed. The re-insert puts the rows just written back.
        DatabaseManager.runInTransaction {
            deleteByTask(task)
            getDao().insertOrReplaceInTx(result)
        }
        return result
    }

    private fun getDao(): MemberDao {
        return daoLazy.value
    }

}
