/*
 * Returns the current database session's pack-list DAO on every invocation; TaskSql passes it to
 * lazy() as the initializer.
 */
package app.cache.sync

import app.db.session.DatabaseManager
import com.mj.app.galrotor.model.sql.mysql.TaskPackListDao

object TaskPackListDaoProvider : Function0<TaskPackListDao> {
  override operator fun invoke(): TaskPackListDao {
    return DatabaseManager.getDaoSession().taskPackListDao
  }
}
