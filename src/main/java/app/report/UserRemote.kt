package app.report

import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.user.bean.User
import org.json.JSONObject

interface UserRemote {
    suspend fun loginByPassword(account: String, vCode: String): JSONObject
    suspend fun getUserInfo(): User
    /**
     * Reports countdown text through timeTick until the countdown ends.
     */
    suspend fun showVCodeInterval(timeTick: suspend (String) -> Unit)
    suspend fun getVersionList(): List<SelectValue>
    suspend fun register(
        phone: String,
        vCode: String,
        password: String,
        confirmPassword: String
    ): JSONObject
    suspend fun requestJson(code: String): JSONObject
    /**
     * Answers without suspending, from locally stored state.
     */
    fun isVCodeExpired(): Boolean
    suspend fun sendVCode(phone: String, pPCl: String): JSONObject
    /**
     * Returns false when json is null, true once it is saved.
     */
    fun saveLoginInfo(json: JSONObject?): Boolean
    suspend fun getCountryList(): List<SelectValue>
    suspend fun loginByVCode(account: String, vCode: String): JSONObject
}
