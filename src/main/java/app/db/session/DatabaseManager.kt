/*
 * Keeps one process-wide greenDAO session. init opens the writable database and builds the
 * session. The other members then read daoSession, which throws if init has not run.
 */
package app.db.session

import android.content.Context
import app.usage.db.MarsDaoMaster
import app.usage.db.MarsDaoSession
import com.mj.app.galrotor.MarsApplication
import org.greenrobot.greendao.identityscope.IdentityScopeType
import org.greenrobot.greendao.query.QueryBuilder

/**
 * 数据库管理
 */
object DatabaseManager {

    fun createTables(context: Context) {
        val dao = daoSession
        // Dropping with ifExists true and then creating without ifNotExists wipes all rows and
        // rebuilds every table from scratch.
        MarsDaoMaster.dropAllTables(dao.database, true)
        MarsDaoMaster.createAllTables(dao.database, false)
    }

    /**
     * 初始化配置
     */
    fun init() {
        initialized = true
        QueryBuilder.LOG_SQL = true
        QueryBuilder.LOG_VALUES = true
        val helper = MarsDaoMaster.DevOpenHelper(
            MarsApplication.getContext(),
            MarsApplication.getContext().packageName + ".mars.default"
        )
        val writableDb = helper.writableDb
        val daoMaster = MarsDaoMaster(writableDb)
        // With no identity scope, each query builds new entity objects instead of reusing cached
        // ones.
        daoSession = daoMaster.newSession(IdentityScopeType.None)
    }

    fun runInTransaction(runnable: () -> Unit) {
        daoSession.runInTx(TransactionTask(runnable))
    }

    @get:JvmName("daoSession")
    lateinit var daoSession: MarsDaoSession

    fun getDaoSession(): MarsDaoSession = daoSession

    var initialized = false

}
