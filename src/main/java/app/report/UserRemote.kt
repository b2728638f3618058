/*
 * Declares the account operations that UserMode implements: code requests and countdown, logins
 * returning raw JSON, profile fetch and update, list loading, and saving login results.
 */
package app.report

import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.user.bean.User
import org.json.JSONObject

interface UserRemote {
    suspend fun requestVerificationCode(mobile: String, areaCode: String): JSONObject
    suspend fun getUserInfo(): User
    /**
     * Emits countdown text through timeTick and records the moment the code was sent.
     */
    suspend fun showVCodeInterval(timeTick: suspend (String) -> Unit)
    suspend fun getVersionList(): List<SelectValue>
    suspend fun loginByVCode(
        phone: String,
        vCode: String,
        areaCode: String,
        shareCode: String
    ): JSONObject
    suspend fun loginByWeChat(code: String): JSONObject
    /**
     * Tells whether the window since the last recorded code send has passed.
     */
    fun isVCodeExpired(): Boolean
    suspend fun loginByPassword(phone: String, password: String): JSONObject
    /**
     * Persists a login response and reports whether one was given.
     */
    fun saveLoginInfo(json: JSONObject?): Boolean
    suspend fun getCountryList(): List<SelectValue>
    suspend fun updateUserField(field: String, value: String): JSONObject
}
