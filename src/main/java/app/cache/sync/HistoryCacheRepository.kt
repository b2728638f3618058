package app.cache.sync

import app.db.session.DatabaseManager
import com.mj.app.galrotor.common.bean.HistoryCache
import com.mj.app.galrotor.model.sql.mysql.HistoryCacheDao

/**
 * Repository for managing HistoryCache records.
 *
 * - Lazily resolves the DAO.
 * - Implements save with deduplication by (type + content) and prunes entries of the same type older than EXPIRY_MS.
 * - Provides inserting lists, deletion by type, and search helpers.
 */
object HistoryCacheRepository {

    /**
     * Seven days in milliseconds is 604,800,000, which fits in an Int. It is widened to Long when
     * subtracted from the current time.
     */
    const val EXPIRY_MS = 7 * 24 * 60 * 60 * 1_000

    // Lazy provider for DAO, resolved on first access.
    private val daoLazy: HistoryCacheDao by lazy(HistoryCacheDaoProvider.instance)

    /**
     * Save a single cache item.
     *
     * If a record with the same type and content exists, it will be replaced (preserve existing id).
     * After insertion, older entries of the same type are deleted based on EXPIRY_MS.
     */
    fun save(cache: HistoryCache) {
        // The deduplication key is type plus content; if more than one row matches, the first
        // one's id is reused.
        val sameOne = dao.queryBuilder()
            .where(HistoryCacheDao.Properties.Type.eq(cache.type), HistoryCacheDao.Properties.Content.eq(cache.content))
            .list().firstOrNull()
        // With no match the id is set to null, so any id the caller set is discarded.
        cache.id = sameOne?.id
        // Pruning runs after the insert and compares Date, so an item dated more than seven days
        // back is removed straight away. Only this item's type is pruned.
        dao.insertOrReplace(cache)

        // Remove older records of the same type that are past the expiry threshold.
        dao.queryBuilder()
            .where(HistoryCacheDao.Properties.Date.lt(System.currentTimeMillis() - EXPIRY_MS), HistoryCacheDao.Properties.Type.eq(cache.type))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
    }

    /**
     * Save a list of cache items in one batch.
     */
    fun saveAll(cache: List<HistoryCache>) {
        // This is a plain batch insert, with no deduplication or pruning, unlike save.
        dao.insertInTx(cache)
    }

    /**
     * Delete all records with the specified type.
     * Accepts the HistoryCache.Type enum and uses its integer value in the where clause.
     */
    fun deleteByType(type: HistoryCache.Type) {
        dao.queryBuilder()
            .where(HistoryCacheDao.Properties.Type.eq(type.value))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
    }

    /**
     * Query records by integer type, ordered by date descending.
     */
    fun findByType(type: Int): List<HistoryCache> {
        return dao.queryBuilder()
            .where(HistoryCacheDao.Properties.Type.eq(type))
            .orderDesc(HistoryCacheDao.Properties.Date)
            .list()
    }

    /**
     * Search history entries by type, fuzzy content match and optional description filter.
     * Limits to 30 results ordered by date descending.
     */
    fun search(type: HistoryCache.Type, description: String, key: String): List<HistoryCache> {
        // With a single value, the in clause acts as equality. An empty key gives "%%", which
        // matches every non-null content.
        val qb = dao.queryBuilder()
            .where(HistoryCacheDao.Properties.Type.`in`(type.value), HistoryCacheDao.Properties.Content.like("%$key%"))
        // A blank description adds no filter; otherwise the description must match exactly.
        if (description.isNotBlank()) {
            qb.where(HistoryCacheDao.Properties.Description.eq(description))
        }
        return qb.orderDesc(HistoryCacheDao.Properties.Date).offset(0).limit(30).list()
    }

    /**
     * Resolve the HistoryCacheDao lazily from DatabaseManager's DaoSession.
     */
    val dao: HistoryCacheDao get() = daoLazy

    // Helper provider class to defer resolution until first use.
    private class HistoryCacheDaoProvider : () -> HistoryCacheDao {
        override fun invoke(): HistoryCacheDao {
            return DatabaseManager.getDaoSession().historyCacheDao
        }

        companion object {
            val instance = HistoryCacheDaoProvider()
        }
    }
}
