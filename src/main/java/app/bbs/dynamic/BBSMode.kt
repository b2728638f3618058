/*
 * Sends a Dynamic as JSON to the BBS add endpoint on the IO dispatcher, and reads the notice count
 * as JSON text.
 */
package app.bbs.dynamic

import app.config.AppConfig2
import app.network.Net as NetService
import app.util.AppUtils
import com.mj.app.galrotor.common.bean.Dynamic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class BBSMode : DynamicSender {

    /**
     * A null network result becomes an empty JSONObject, so callers never receive null.
     */
    override suspend fun sendDynamic(dynamic: Dynamic): JSONObject = withContext(Dispatchers.IO){
        NetService.postJsonSync(
            AppUtils.instance.toJson(dynamic),
            "bbs/dynamic/add",
            AppConfig2.environment.bbsApiUrl) ?: JSONObject()
    }

    /**
     * Both null text and a parse error give null.
     */
    fun fetchNoticeNum(): JSONObject? = try {

        NetService.fetchText(AppConfig2.environment.bbsApiUrl+"bbs/notice/getNoticeNum")?.let {
            JSONObject(it)
        }

    }  catch (e: JSONException) {
        e.printStackTrace()
        null
    }

}
