package shared.core.lib.base.util.net

import app.network.Net
import app.network.TaskNet
import com.mj.app.galrotor.common.bean.TaskPackList
import org.json.JSONObject

/**
 * Saves a pack list on the server for the add-pack-list screen (MmsAddPackListActivity): the chosen
 * Excel file is checked and stored first (task/system/check), then the list is created (no plId yet)
 * or updated with the stored file's path, and the server's answer (code, msg) goes to the callback.
 */
class PackListApi {

    private val net = TaskNet()

    suspend fun uploadPackList(
        pl: TaskPackList, file: ByteArray?, fileName: String, lengthUnit: Int, weightUnit: Int,
        callback: (JSONObject) -> Unit
    ) {
        var pathKey = ""
        if (file != null) {
            val upload = net.uploadPackingListFile(pl, fileName, file)
            // A rejected file ends here; its message is what the user sees.
            if (!Net.isSuccess(upload)) {
                callback(upload)
                return
            }
            pathKey = upload.optJSONObject("data")?.optString("path") ?: ""
        }
        val result = if ((pl.plId ?: -1L) < 1L) {
            net.createPackageList(pl, lengthUnit, weightUnit, pathKey)
        } else {
            net.updatePackageList(pl, lengthUnit, weightUnit, pathKey)
        }
        callback(result)
    }
}
