/*
 * Builds request maps for user account endpoints, sends them through one service created from
 * UserApi, and returns the results as JSON. Every suspend method switches to Dispatchers.IO and
 * passes the API call to Net's parser. When the parser gives null, they return an empty JSONObject
 * or JSONArray instead, so callers never receive null. sendEmailCode is the only callback-based
 * method, reporting just success or failure through EmailCallback.
 */
package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class UserDao {
    /**
     * Created once per UserDao instance and shared by every method below.
     */
    private val api: UserApi = Net.createService(UserApi::class.java)


    /**
     * Not suspending: enqueue returns at once, and the outcome arrives later through EmailCallback
     * as true or false, with the response body discarded.
     */
    fun sendEmailCode(email: String, call: (Boolean) -> Unit) {
        val req = mutableMapOf<String, String>()
        req["email"] = email
        api.setEmail(req).enqueue(EmailCallback(call))
    }

    suspend fun forgetPwd(mobile: String, verificationCode: String, password: String): JSONObject {
        return withContext(Dispatchers.IO) {
            val req = mutableMapOf<String, String>()
            req["mobile"] = mobile
            req["verificationCode"] = verificationCode
            req["password"] = password
            // A null parse result becomes an empty JSONObject, so callers should look for expected
            // fields rather than test for null.
            return@withContext Net.parseRetrofitJson(api.updatePasswd(req)) ?: JSONObject()
        }
    }


    suspend fun getUserInfo(): JSONObject {
        return withContext(Dispatchers.IO) {
            return@withContext Net.parseRetrofitJson(api.getUserInfo()) ?: JSONObject()
        }
    }

    suspend fun getVerificationCode(mobile: String, areaCode: String): JSONObject {
        return withContext(Dispatchers.IO) {
            val req = mapOf("mobile" to mobile, "areaCode" to areaCode)
            return@withContext Net.parseRetrofitJson(api.getVerificationCode(req)) ?: JSONObject()
        }
    }

    /**
     * Uses the array parser, so a null parse result yields an empty JSONArray of length 0.
     */
    suspend fun listBindCompany(): JSONArray {
        return withContext(Dispatchers.IO) {
            return@withContext Net.parseRetrofitArray(api.listBindCompany()) ?: JSONArray()
        }
    }

    suspend fun login(username: String, password: String): JSONObject {
        return withContext(Dispatchers.IO) {
            // Typed as read-only Map even though it is built mutable, so it cannot be changed
            // after creation here.
            val req: Map<String, String> = mutableMapOf("username" to username, "password" to password)
            return@withContext Net.parseRetrofitJson(api.pwdLogin(req)) ?: JSONObject()
        }
    }

    suspend fun loginWithVCode(
        mobile: String,
        verificationCode: String,
        areaCode: String,
        shareCode: String
    ): JSONObject {
        return withContext(Dispatchers.IO) {
            // All four keys are always present, even when a value such as shareCode is an empty
            // string.
            val req: Map<String, String> = mapOf(
                "mobile" to mobile,
                "verificationCode" to verificationCode,
                "areaCode" to areaCode,
                "shareCode" to shareCode
            )
            return@withContext Net.parseRetrofitJson(api.vCodeLogin(req)) ?: JSONObject()
        }
    }


    suspend fun switchBody(companyId: Long): JSONObject {
        return withContext(Dispatchers.IO) {
            // This is the only request map with Long values; every other request here carries
            // String values.
            val req: Map<String, Long> = mapOf("companyId" to companyId)
            return@withContext Net.parseRetrofitJson(api.switchBody(req)) ?: JSONObject()
        }
    }

    suspend fun updateUserInfo(key: String, value: String): JSONObject {
        return withContext(Dispatchers.IO) {
            // Sends a single-entry map keyed by the caller's argument, e.g. key "k" and value "v"
            // gives {k=v}.
            val req: Map<String, String> = mapOf(key to value)
            return@withContext Net.parseRetrofitJson(api.updateUserInfo(req)) ?: JSONObject()
        }
    }

    suspend fun weChatBindPhone(mobile: String, verificationCode: String, weChatCode: String): JSONObject {
        return withContext(Dispatchers.IO) {
            val req: Map<String, String> = mutableMapOf(
                "mobile" to mobile,
                "verificationCode" to verificationCode,
                "weChatCode" to weChatCode
            )
            return@withContext Net.parseRetrofitJson(api.weChatBindPhone(req)) ?: JSONObject()
        }
    }

    suspend fun wxLogin(weChatCode: String): JSONObject {
        return withContext(Dispatchers.IO) {
            // The map holds the single key weChatCode, the same key name that weChatBindPhone
            // sends.
            val req = mutableMapOf("weChatCode" to weChatCode)
            return@withContext Net.parseRetrofitJson(api.weChatLogin(req)) ?: JSONObject()
        }
    }
}
