/*
 * Reads and writes vessel and vessel-space rows through two DAOs that are taken lazily from the
 * shared database session. The lookups filter by vessel, hatch or space. The single-space lookups
 * return a default VesselSpace instead of null when nothing matches. saveVesselFromJson parses a
 * Vessel, stores it, and then passes its hatchList to saveSpaces. saveSpaces replaces the vessel's
 * whole set of spaces: it formats the names first, deletes the old rows, and then inserts the new
 * list.
 */
package app.cache.sync

import app.db.session.DatabaseManager
import app.util.AppUtils
import app.util.LpsHelper
import com.mj.app.galrotor.common.bean.vessel.Vessel
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.model.sql.mysql.VesselDao
import com.mj.app.galrotor.model.sql.mysql.VesselSpaceDao
import org.json.JSONObject

class VesselModel {
    private val vesselDao by lazy { DatabaseManager.getDaoSession().getVesselDao() }
    private val vesselSpaceDao by lazy { DatabaseManager.getDaoSession().getVesselSpaceDao() }

    /**
     * 查询船舶的舱位列表，hatchId 大于 0 时按舱口过滤
     */
    fun queryVesselSpaces(vesselId: Long, hatchId: Long = -1): List<VesselSpace> {
        return vesselSpaceDao.queryBuilder()
            .where(VesselSpaceDao.Properties.VesselId.eq(vesselId))
            .apply {
                // Only a positive hatchId adds the hatch filter. The default -1, or 0, returns
                // every space of the vessel, ordered by spaceId.
                if (hatchId > 0) {
                    where(VesselSpaceDao.Properties.HatchId.eq(hatchId))
                }
            }
            .orderAsc(VesselSpaceDao.Properties.SpaceId)
            .list()
    }

    /**
     * 根据vesselId从数据库查询Vessel
     */
    fun findVessel(vesselId: Long): Vessel? {
        return vesselDao.queryBuilder()
            .where(VesselDao.Properties.VesselId.eq(vesselId))
            .list()
            .firstOrNull()
    }

    /**
     * 按舱口分组舱位
     */
    fun groupSpacesByHatchName(vesselId: Long): Map<String, List<VesselSpace>> {
        val spaces = queryVesselSpaces(vesselId)
        val hatchMap = mutableMapOf<String, MutableList<VesselSpace>>()

        // Spaces arrive in ascending spaceId order, so each hatch's list keeps that order. The map
        // keeps hatches in the order their first space appears.
        spaces.forEach { space ->
            val list = hatchMap.getOrPut(space.hatchName) { mutableListOf() }
            list.add(space)
        }

        return hatchMap
    }

    /**
     * 获取去重的舱口信息（用于仅选舱口场景）
     */
    fun distinctSpacesByHatch(vesselId: Long): List<VesselSpace> {
        val spaces = queryVesselSpaces(vesselId)
        // Each hatchId is represented by its first space in the list, which is the one with the
        // lowest spaceId. Hatches keep their first-seen order.
        return spaces.groupBy { it.hatchId }
            .mapValues { it.value.first() }
            .values
            .toList()
    }

    /**
     * 查询舱口名称
     */
    fun findHatchName(hatchId: Long): String {
        // When no space has this hatchId, the name comes from a freshly constructed VesselSpace.
        return (vesselSpaceDao.queryBuilder()
            .where(VesselSpaceDao.Properties.HatchId.eq(hatchId))
            .list()
            .firstOrNull() ?: VesselSpace())
            .hatchName
    }

    /**
     * 根据spaceId查询VesselSpace对象
     */
    fun findSpace(spaceId: Long): VesselSpace {
        // A missing spaceId yields a new default VesselSpace instead of null.
        return vesselSpaceDao.queryBuilder()
            .where(VesselSpaceDao.Properties.SpaceId.eq(spaceId))
            .list()
            .firstOrNull() ?: VesselSpace()
    }

    fun saveVesselFromJson(data: JSONObject) {
        val vessel = AppUtils.fromJson(data.toString(), Vessel::class.java)
        // A null vesselId stores nothing. A negative vesselId is also skipped by the check below.
        val vesselId = vessel.vesselId ?: return
        if (vesselId >= 0) {
            vesselDao.insertOrReplace(vessel)
            // An empty hatchList returns before saveSpaces runs, so the vessel's existing space
            // rows are kept, not deleted.
            if (vessel.hatchList.isEmpty()) {
                return
            }
            saveSpaces(vessel.hatchList, vesselId)
        }
    }

    /**
     * Every stored space of vesselId is deleted before the insert, so any space absent from the
     * new list disappears. The list itself is not checked against vesselId.
     */
    fun saveSpaces(spaces: List<VesselSpace>, vesselId: Long) {

        // 生成舱位的组合名称
        spaces.forEach { space ->
            space.spaceMultiName = LpsHelper.instance.formatSpaceName(space.spaceName, space.hatchName)
        }

        // 删除该 vesselId 下所有旧舱位
        vesselSpaceDao.queryBuilder()
            .where(VesselSpaceDao.Properties.VesselId.eq(vesselId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()

        // 插入更新后的列表
        vesselSpaceDao.insertOrReplaceInTx(spaces)
    }

}
