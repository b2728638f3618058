/*
 * A function object that fetches the vessel data DAO from the shared session and serves as a lazy
 * initializer.
 */
package app.lps.db

import app.db.session.DatabaseManager
import com.mj.app.galrotor.model.sql.mysql.LpsVesselDataDao

/**
 * 数据库连接工具
 */
object VesselDataDaoProvider : () -> LpsVesselDataDao {
    override fun invoke(): LpsVesselDataDao {
        return DatabaseManager.daoSession.lpsVesselDataDao
    }
}
