/*
 * Mirrors a terminal's groups in a local table. replaceGroups parses a JSON array into entities,
 * tags each with the terminal's task type and swaps them in for that terminal and task. The
 * finders read rows back newest first by group start time.
 */
package app.vds.data

import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.model.sql.mysql.VdsGroupDoDao
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import app.db.session.DatabaseManager
import app.util.AppUtils
import org.json.JSONArray

class GroupDataStore {

    private val daoLazy by lazy { DatabaseManager.getDaoSession().getVdsGroupDoDao() }
    val dao: VdsGroupDoDao get() = daoLazy

    fun deleteByGroupId(groupId: Long) {
        // Bulk delete by SQL; entities already loaded into the session are not detached, so cached
        // copies may remain.
        dao.queryBuilder().where(VdsGroupDoDao.Properties.GroupId.eq(groupId)).buildDelete()
            .executeDeleteWithoutDetachingEntities()
    }

    /**
     * When several rows share a group id, the one with the latest start timestamp is returned.
     */
    fun findByGroupId(groupId: Long): VdsGroupDo? {
        return dao.queryBuilder().where(VdsGroupDoDao.Properties.GroupId.eq(groupId))
            .orderDesc(VdsGroupDoDao.Properties.GroupStartTimeStamp).list().firstOrNull()
    }

    fun listByTerminal(terminal: Terminal): List<VdsGroupDo> {
        return dao.queryBuilder().where(
            VdsGroupDoDao.Properties.TerminalId.eq(terminal.terminalId),
            VdsGroupDoDao.Properties.TaskId.eq(terminal.taskId)
        ).orderDesc(VdsGroupDoDao.Properties.GroupStartTimeStamp)
            .list()
    }

    fun replaceGroups(terminal: Terminal, group: JSONArray) : List<VdsGroupDo>{
        val groups = ArrayList<VdsGroupDo>()
        val len = group.length()
        for (i in 0 until len) {
            // Each element is read as a string and parsed by the app's JSON helper, so object
            // elements are converted through their text form.
            val json = group.optString(i)
            val vgd = AppUtils.instance.fromJson(json, VdsGroupDo::class.java)
            vgd.taskType = terminal.taskType
            groups.add(vgd)
        }
        // The delete and the insert share one transaction, so a failed insert leaves the old
        // groups in place; an empty array simply clears them.
        DatabaseManager.runInTransaction {
            dao.queryBuilder().where(
                VdsGroupDoDao.Properties.TaskId.eq(terminal.taskId),
                VdsGroupDoDao.Properties.TerminalId.eq(terminal.terminalId)
            ).buildDelete().executeDeleteWithoutDetachingEntities()
            dao.insertInTx(groups)
        }
        return groups
    }
}
