/*
 * Handles user account network calls and stores their results: verification codes, login by code,
 * password or WeChat, profile fetch and update, version and country lists, and enterprise
 * switching. Login calls return the raw JSON. saveLoginInfo writes it into User.default and keeps
 * the token in app prefs. The verification-code flow uses shared state in prefs. showVCodeInterval
 * stamps the send time under "VCode", and isVCodeExpired measures the time since that stamp
 * against the same 30-second window. The extra methods after updateUserField wrap these calls for
 * the password reset and home screens.
 */
package app.report

import app.common.util.ResUtils
import app.network.BasicNet
import app.network.Net
import app.network.UserDao
import app.report.util.ReportJsonUtils
import app.report.util.prefs.PrefsHelper
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Enterprise
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.user.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class UserMode : UserRemote {
    /**
     * Single UserDao that handles every account request in this class.
     */
    private  val api =UserDao()

    override suspend fun requestVerificationCode(mobile: String, areaCode: String): JSONObject {
        return api.getVerificationCode(mobile, areaCode)
    }

    /**
     * Returns User.default whether or not the request succeeds. On success with a "data" object,
     * the user is updated and saved first. Otherwise the caller gets whatever User.default already
     * held.
     */
    override suspend fun getUserInfo(): User {
        return withContext(Dispatchers.IO) {
            val json = api.getUserInfo()
            if (Net.isSuccess(json)) {
                val data = json?.optJSONObject("data")
                data?.let { User.save(User.default.setUser(it)) }
            }
            User.default
        }
    }

    /**
     * Stores the start time before counting down, so isVCodeExpired uses this same moment. After
     * each 1-second delay it sends the count plus the tip text, from 30 down to 1, then the plain
     * get-code label. The callback runs on the IO dispatcher.
     */
    override suspend fun showVCodeInterval(timeTick: suspend (String) -> Unit) {
        withContext(Dispatchers.IO) {
            PrefsHelper.AppPrefs.put("VCode", System.currentTimeMillis())
            var tick = 30
            val tip = ResUtils.getString(R.string.tip_get_v_code)
            while (tick >= 1) {
                delay(1000)
                timeTick("${tick--}$tip")
            }
            timeTick(ResUtils.getString(R.string.get_vcode))
        }
    }


    /**
     * Reads data.list. Each entry becomes a SelectValue with its code as a long, versionName, rn
     * and the raw object. A failed response or a missing list gives an empty list.
     */
    override suspend fun getVersionList() : List<SelectValue> {
        val json = BasicNet().getVersionList()
        val result = mutableListOf<SelectValue>()
        if (Net.isSuccess(json)) {
            val data = json.optJSONObject("data")
            data?.run {
                val array = optJSONArray("list")
                val len = array?.length() ?: 0
                for (i in 0 until len) {
                    val o = array!!.optJSONObject(i)
                    val code = o.optLong("code")
                    val version = o.optString("versionName")
                    val time = o.optString("rn")
                    result.add(SelectValue(code, version, time, o))
                }
            }
        }
        return result
    }

    override suspend fun loginByVCode(phone: String, vCode: String, areaCode: String, shareCode: String): JSONObject {
        return api.loginWithVCode(phone, vCode, areaCode, shareCode)
    }

    override suspend fun loginByWeChat(code: String): JSONObject {
        return api.wxLogin(code)
    }

    /**
     * True once more than 30,000 ms have passed since showVCodeInterval stored "VCode". For
     * example, 31,000 ms gives true and 30,000 ms gives false.
     */
    override fun isVCodeExpired(): Boolean {
        val timeF = System.currentTimeMillis() - PrefsHelper.AppPrefs.getLong("VCode")
        println("当前时间差$timeF")
        return timeF > (30 * 1000L)
    }

    override suspend fun loginByPassword(phone: String, password: String): JSONObject {
        return api.login(phone, password)
    }

    /**
     * Returns false only for null. Any non-null object is saved into User.default. The token is
     * written only when the "token" key is present, so an older stored token stays otherwise.
     */
    override fun saveLoginInfo(json: JSONObject?) : Boolean {
        if (json == null) {
            return false
        }
        User.save(User.default.setUser(json))
        if (json.has("token")) {
            PrefsHelper.AppPrefs.put("login_token", json.optString("token"))
        }
        return true
    }

    override suspend fun getCountryList(): List<SelectValue> {
        // The base URL comes from the galrotor.backend system property or the built-in default. It
        // must end with a slash, because the path is appended directly.
        val url = (System.getProperty("galrotor.backend") ?: "http://cdn.app-assets.example/") + "static/countryList.json"
        // A null response yields an empty list. Non-JSON text makes the JSONObject constructor
        // throw.
        val httpJson = Net.doGet(url)
        return httpJson?.run {
            val list = mutableListOf<SelectValue>()
            val json = JSONObject(this)
            if (ReportJsonUtils.isSuccess(json)) {
                // 获取服务器的地区
                val data = json.optJSONArray("data") ?: JSONArray()
                // 获取系统中设置的国家
                val localCountry = Locale.getDefault().country
                // Labels are built as "name(code)", so name "A" and code "1" give "A(1)". An entry
                // whose des equals the default locale's country is inserted at index 0. If several
                // match, the last one ends up first.
                for (i in 0 until data.length()) {
                    val o = data.optJSONObject(i)
                    val name = "${o.optString("name")}(${o.optString("code")})"
                    val value = SelectValue(i.toLong(), name, o.optString("abbr"), o.optString("code"))
                    if (true == localCountry.contentEquals(value.des)) {
                        list.add(0, value)
                    } else {
                        list.add(value )
                    }
                }
            }
            list
        } ?: mutableListOf()
    }

    override suspend fun updateUserField(field: String, value: String): JSONObject {
        return api.updateUserInfo(field, value)
    }
    /** The code request, its countdown and its expiry under the names the password reset screen calls. */
    fun canSubmit() = isVCodeExpired()

    /** Fetches the user info and saves it (User.default), as the home tab does on opening. */
    suspend fun load() {
        // Runs getUserInfo only for its saving side effect and discards the returned User.
        getUserInfo()
    }

    /**
     * Alias of requestVerificationCode for the reset screen.
     */
    suspend fun verifyCode(account: String, areaCode: String) = requestVerificationCode(account, areaCode)

    /**
     * Alias of showVCodeInterval, so it also stamps the "VCode" time.
     */
    suspend fun runWithMessage(timeTick: suspend (String) -> Unit) = showVCodeInterval(timeTick)

    fun verifyEmail(email: String, call: (Boolean) -> Unit) {
        api.sendEmailCode(email, call)
    }
    suspend fun forgetPwd(account: String, vCode: String, pwd2: String): Boolean {
        val resetJson = api.forgetPwd(account, vCode, pwd2)
        return Net.isSuccess(resetJson)
    }

    /**
     * Each array element is read as a string and parsed into an Enterprise. A null array gives an
     * empty list.
     */
    suspend fun getEnterpriseList() : List<Enterprise> {
        val list = mutableListOf<Enterprise>()
        val array = api.listBindCompany()
        array?.run {
            for (i in 0 until length()) {
                list.add(AppUtils.instance.fromJson(optString(i), Enterprise::class.java))
            }
        }
        return list
    }

    /**
     * On success the response's data object is saved as new login info, replacing User.default and
     * the token when present. It returns the success text, or an empty string on failure.
     */
    suspend fun switchBody(enterprise: Enterprise) : String{
        val json = api.switchBody(enterprise.id)
        if (Net.isSuccess(json)) {
            saveLoginInfo(json?.optJSONObject("data"))
            return ResUtils.getString(R.string.switch_success)
        }
        return ""
    }

     /**
      * A null WeChat code is sent as an empty string.
      */
     suspend fun bindWeChatPhone(mobile: String, code: String, weChatCode: String?): JSONObject {
        return api.weChatBindPhone(mobile, code, weChatCode ?: "")
    }
}
