package app.cache.sync

import app.db.session.DatabaseManager
import app.util.AppUtils
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.model.sql.mysql.AreaDao
import org.json.JSONArray

/**
 * Area data access and synchronization logic.
 *
 * - Lazily resolves the AreaDao.
 * - Provides query helpers and a cache-replacement operation backed by a transaction.
 */
class AreaRepository {

    // Lazy provider for DAO, resolved on first access.
    private val areaDaoLazy: AreaDao by lazy(AreaDaoProvider.instance)

    /**
     * Search areas for a given terminal. If key is not empty, filter by like name.
     * Returns up to 30 results.
     */
    fun searchAreas(terminalId: Long, key: String): List<Area> {
        // Every query here is scoped to one terminal. A second where call is combined with this
        // one by AND, so the name filter only narrows it.
        val qb = dao.queryBuilder()
                .where(AreaDao.Properties.TerminalId.eq(terminalId))
        if (key.isNotEmpty()) {
            qb.where(AreaDao.Properties.Name.like("%$key%"))
        }
        // No order is set, so when more than 30 rows match, which ones return is left to the
        // database.
        return qb.offset(0).limit(30).list()
    }

    /**
     * Find a single area by exact name under the terminal. Returns null when not found.
     */
    fun findByName(terminalId: Long, name: String): Area? {
        // If several rows share the name, whichever the list returns first is used.
        return dao.queryBuilder()
                .where(AreaDao.Properties.Name.eq(name), AreaDao.Properties.TerminalId.eq(terminalId))
                .list().let { if (it.size > 0) it.first() else null }
    }

    /**
     * Return all areas of the specified terminal.
     */
    fun findByTerminal(terminalId: Long): List<Area> {
        return dao.queryBuilder()
                .where(AreaDao.Properties.TerminalId.eq(terminalId))
                .list()
    }

    /**
     * Replace the area cache for the specified terminal using a transaction.
     *
     * Parses the provided JSONArray into Area entities, constructs a combined name (region + number),
     * clears existing rows for the terminal, and inserts or replaces the new rows.
     */
    fun replaceFromJson(data: JSONArray, terminalId: Long) {
        // Parsing finishes before the transaction, so a bad item throws before any existing rows
        // are deleted.
        val areas = ArrayList<Area>().also {
            for (i in 0 until data.length()) {
                val item = data.optString(i)
                val area = AppUtils.fromJson(item, Area::class.java)
                // The name is region followed by number, e.g. region B and number 7 give B7.
                area.name = area.region + area.number
                it.add(area)
            }
        }
        // Delete and insert share one transaction, so the terminal's old rows are swapped for the
        // new set together. An empty array leaves the terminal with no rows.
        DatabaseManager.runInTransaction {
            dao.queryBuilder()
                    .where(AreaDao.Properties.TerminalId.eq(terminalId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            dao.insertOrReplaceInTx(areas)
        }
    }

    /**
     * The underlying AreaDao, resolved lazily.
     */
    val dao: AreaDao get() = areaDaoLazy

    private class AreaDaoProvider : () -> AreaDao {
        override fun invoke(): AreaDao {
            return DatabaseManager.getDaoSession().areaDao
        }

        companion object {
            val instance = AreaDaoProvider()
        }
    }
}
