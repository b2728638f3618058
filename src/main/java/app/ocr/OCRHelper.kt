/*
 * Sends image bytes to a remote OCR service through two endpoints and returns the recognized text,
 * one string per entry of the response's words_result array. Each call first checks a per-day
 * request count kept in app prefs. It then base64-encodes the image and posts it as a form with an
 * access token from getAccessToken, running synchronously on the IO dispatcher. The token is
 * cached in LocalCache and fetched again from a remote config when it is missing or blank, or when
 * a response reports error code 110. Each parsed response adds one to that day's counter, so the
 * limits start over when the formatted date changes.
 */
package app.ocr

import android.util.Base64
import app.network.FileNet
import app.network.Net
import app.report.util.prefs.PrefsHelper
import app.util.AppUtils
import app.util.LocalCache
import com.mj.app.galrotor.MarsApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

object OCRHelper {
    /**
     * The date is formatted on each access, so each day's calls are counted
     * under a separate prefs key.
     */
    private val generalBasicKey: String
        get() = "ocr_request_times_general_basic" + AppUtils.instance.formatTimeOrDate(System.currentTimeMillis(), false)
    private val accurateBasicKey: String
        get() = "request_times_accurate_basic" + AppUtils.instance.formatTimeOrDate(System.currentTimeMillis(), false)

    /**
     * A stored count of 20 still passes and 21 fails, so up to 21 calls a day get through.
     */
    fun isAccurateBasicAvailable(): Boolean {
        return PrefsHelper.AppPrefs.getInt(accurateBasicKey, 0) <= 20
    }

    /**
     * Same rule with a higher ceiling: a count of 50 returns true and 51 returns false.
     */
    fun isGeneralBasicAvailable(): Boolean {
        return PrefsHelper.AppPrefs.getInt(generalBasicKey, 0) <= 50
    }

    suspend fun generalBasic(bmp: ByteArray): MutableList<String> {
        return withContext(Dispatchers.IO) {
            // A spent quota returns an empty list without a network call, the same result as an
            // image with no text.
            if (!isGeneralBasicAvailable()) {
                return@withContext ArrayList<String>()
            }
            val encode = Base64.encodeToString(bmp, Base64.DEFAULT)

            val formBody: FormBody = FormBody.Builder()
                    .add("image", encode)
                    .add("detect_direction", "true")
                    .build()

            val request: Request = Request.Builder()
                    .url("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic?access_token=${getAccessToken(false)}")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .post(formBody)
                    .build()

            // execute() blocks the thread, which is why the body runs inside
            // withContext(Dispatchers.IO).
            val jsonString: String = Net.client.newCall(request).execute().body?.string() ?: return@withContext mutableListOf()
            val jsonObject = JSONObject(jsonString)
            val errorCode: Int = jsonObject.optInt("error_code")
            // On 110 the token is refreshed and this call returns empty without retrying, and the
            // counter is not incremented.
            return@withContext if (errorCode == 110) {// 过期
                getAccessToken(true)
                ArrayList<String>()
            } else {
                val result: MutableList<String> = ArrayList()
                (jsonObject.optJSONArray("words_result") ?: JSONArray()).apply {
                    for (i in 0 until length()) {
                        result.add(optJSONObject(i).optString("words"))
                    }
                }
                PrefsHelper.AppPrefs.putInt(generalBasicKey, PrefsHelper.AppPrefs.getInt(generalBasicKey, 0) + 1)
                return@withContext result
            }
        }
    }


    suspend fun accurateBasic(bmp: ByteArray): MutableList<String> {
        return withContext(Dispatchers.IO) {
            if (!isAccurateBasicAvailable()) {
                return@withContext ArrayList<String>()
            }
            val encode = Base64.encodeToString(bmp, Base64.DEFAULT)

            val formBody: FormBody = FormBody.Builder()
                    .add("image", encode)
                    .add("detect_direction", "true")
                    .build()

            val request: Request = Request.Builder()
                    .url("https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic?access_token=${getAccessToken(false)}")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .post(formBody)
                    .build()

            val jsonString: String = Net.client.newCall(request).execute().body?.string() ?: ""
            val jsonObject = JSONObject(jsonString)
            val errorCode: Int = jsonObject.optInt("error_code")
            return@withContext if (errorCode == 110) {// 过期
                getAccessToken(true)
                ArrayList<String>()
            } else {
                val result: MutableList<String> = ArrayList()
                (jsonObject.optJSONArray("words_result") ?: JSONArray()).apply {
                    for (i in 0 until length()) {
                        result.add(optJSONObject(i).optString("words"))
                    }
                }
                PrefsHelper.AppPrefs.putInt(accurateBasicKey, PrefsHelper.AppPrefs.getInt(accurateBasicKey, 0) + 1)
                return@withContext result
            }
        }
    }

    /**
     * Unless `refresh` is set, a non-blank cached token is returned before the config is fetched.
     */
    suspend fun getAccessToken(refresh: Boolean = false): String {

        val cache = LocalCache.getInstance(MarsApplication.context)
        var accessToken: String = cache.get("baidu_access_token") ?: ""
        if (!refresh && accessToken.isNotBlank()) return accessToken

        // refresh is passed through to getOcrConfig, and a null config returns "" without touching
        // the cache.
        val fileConfig = FileNet.instance.getOcrConfig(refresh) ?: return ""

        accessToken = fileConfig.optJSONObject("data")?.optString("accessToken").orEmpty()
        if (accessToken.isBlank()) {
            // Removing the cached token means the next call fetches the config again instead of
            // reusing the old value.
            cache.remove("baidu_access_token")
            return ""
        }
        // The cache lifetime comes from expiresIn and falls back to 86400 when that key is absent
        // or not numeric.
        cache.put("baidu_access_token", accessToken,
                fileConfig.optInt("expiresIn", 86400))
        return accessToken
    }
}
