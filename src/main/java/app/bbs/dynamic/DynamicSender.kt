/*
 * Contract for sending a Dynamic and getting back the server's JSON reply.
 */
package app.bbs.dynamic

import com.mj.app.galrotor.common.bean.Dynamic
import org.json.JSONObject

interface DynamicSender {

    suspend fun sendDynamic(dynamic: Dynamic): JSONObject

}
