/*
 * Serves lashing materials, their images and per-material suggestion values from two local stores
 * and a shared history cache. Images come from LashingMaterialModel, material lists come from
 * LashMaterialSql, and select values come from HistoryCacheRepository entries keyed by material
 * id. refreshLashingMaterials seeds that cache at most while it is empty. It first calls
 * checkCache, then returns if any LashingMaterial cache entry exists. Otherwise it matches a JSON
 * config file against the stored materials and saves one history entry per matching item.
 */
package app.lps.mode

import app.cache.sync.HistoryCacheRepository
import app.cache.sync.LashMaterialSql
import app.lps.db.LashingMaterialModel
import app.lps.mode.api.LashingMaterialMode
import app.util.FileUtils
import com.mj.app.galrotor.common.bean.HistoryCache
import com.mj.app.galrotor.common.bean.LashingMaterial
import com.mj.app.galrotor.common.bean.LashingMaterialImageDo
import com.mj.app.galrotor.common.bean.SelectValue
import org.json.JSONArray

class LpsLashingModeImp : LpsModeImp(), LashingMaterialMode {

    private val store = LashingMaterialModel()
    private val lashingRepo = LashMaterialSql()

    override fun listLashingImages(
        material: LashingMaterial,
        plId: Long
    ): List<LashingMaterialImageDo> {
        return store.queryByMaterial(material.id, plId)
    }

    override fun listLashingSelectValues(
        material: LashingMaterial,
        key: String
    ): List<SelectValue> {
        val data = mutableListOf<SelectValue>()
        HistoryCacheRepository.search(
            HistoryCache.Type.LashingMaterial,
            material.id.toString(),
            key
        ).forEach {
            // Each history entry becomes a SelectValue carrying its id and content, with an empty
            // string and null for the remaining two arguments.
            data.add(SelectValue(it.id, it.content, "", null))
        }
        return data
    }

    override fun deleteLashingMaterial(path: String) {
        store.removeByPath(path)
    }

    override fun listLashingMaterials(type: LashingMaterial.Type): List<LashingMaterial> {
        return lashingRepo.listByType(type)
    }

    override suspend fun refreshLashingMaterials() {
        lashingRepo.checkCache()
        val cache = HistoryCacheRepository.findByType(HistoryCache.Type.LashingMaterial.value)
        // Seeding proceeds only while no entries of this type exist, so once entries have been
        // saved, later calls return here.
        if (cache.isNotEmpty()) {
            return
        }
        val file = FileUtils.getFileNoCache("android/config/LashingMaterial.json")
        val data = mutableMapOf<String, LashingMaterial>()
        // Materials are indexed by name and type joined with a hyphen; name A and type B give key
        // A-B. A later material with the same key replaces the earlier one.
        lashingRepo.listAll().forEach { material ->
            data["${material.materialName}-${material.materialType}"] = material
        }
        // If the config file is absent, nothing is saved and the cache stays empty, so the next
        // refresh tries again.
        file?.let {
            val cacheData = mutableListOf<HistoryCache>()
            val pool = JSONArray(it.readText())
            val count = pool.length()
            for (i in 0 until count) {
                val item = pool.optJSONObject(i)
                // JSON items whose name-type key matches no stored material are skipped. Each
                // match stores the item's norms string as content, under the matching material's
                // id.
                data["${item.optString("materialName")}-${item.optString("materialType")}"].also { material ->
                    material ?: return@also
                    cacheData.add(
                        HistoryCache(
                            item.optString("norms"),
                            HistoryCache.Type.LashingMaterial.value,
                            material.id.toString()
                        )
                    )
                }
            }
            HistoryCacheRepository.saveAll(cacheData)
        }
    }

    override fun saveLashingImage(data: LashingMaterialImageDo) {
        store.save(data)
    }
}
