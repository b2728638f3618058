/*
 * Returns the current database session's task DAO on every invocation, for use with lazy().
 */
package app.cache.sync

import app.db.session.DatabaseManager
import com.mj.app.galrotor.model.sql.mysql.TaskDao

object TaskDaoProvider : Function0<TaskDao> {
  override operator fun invoke(): TaskDao {
    return DatabaseManager.getDaoSession().taskDao
  }
}
