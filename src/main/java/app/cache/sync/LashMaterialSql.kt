/*
 * Caches lashing materials locally, downloading them only when the box is empty. checkCache runs
 * on the IO dispatcher. It parses each entry of the response's "data" array from JSON and swaps
 * the whole box contents for the result. Reads then filter by type or return everything.
 */
package app.cache.sync

import app.db.session.MarsBox
import app.network.BasicNet
import app.report.util.ReportJsonUtils as ResponseChecker
import app.util.AppUtils
import com.mj.app.galrotor.common.bean.LashingMaterial
import com.mj.app.galrotor.common.bean.LashingMaterial_
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class LashMaterialSql {
    private val lashBox = MarsBox.getInstance().get(LashingMaterial::class.java)

    suspend fun checkCache() {
        withContext(Dispatchers.IO) {
            // Any existing row skips the download, so cached data is never refreshed here.
            if (count() != 0L) return@withContext
            // A null response or one that fails the success check leaves the box unchanged.
            val json = BasicNet().listVlsMaterials() ?: return@withContext
            if (!ResponseChecker.isSuccess(json)) return@withContext
            val result = mutableListOf<LashingMaterial>()
            // A missing "data" array yields an empty list, which then clears the box through
            // replaceAll.
            val array = json.optJSONArray("data") ?: JSONArray()
            for (idx in 0 until array.length()) {
                val materialString = array.getString(idx)
                val material = AppUtils.fromJson(materialString, LashingMaterial::class.java)
                result.add(material)
            }
            replaceAll(result)
        }
    }

    fun listByType(type: LashingMaterial.Type): List<LashingMaterial> {
        return lashBox.query {
            // The sn property is the one compared with type.type.
            equal(LashingMaterial_.sn, type.type)
        }.find()
    }

    fun listAll( ): List<LashingMaterial> {
        return lashBox.all
    }

    fun count(): Long {
        return lashBox.count()
    }

    /**
     * The remove and the put are separate calls.
     */
    fun replaceAll(values: Collection<LashingMaterial>) {
        lashBox.removeAll()
        lashBox.put(values)
    }

}
