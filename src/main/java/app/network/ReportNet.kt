/*
 * Handles report requests. It fetches the app config with its own short-timeout OkHttp client and
 * caches it in prefs. It creates and updates report configs by posting Gson-serialised JSON. It
 * lists reports through a lazily built Retrofit service. The suspend methods move to the IO
 * dispatcher. fetchSortedByTask delivers its result asynchronously via enqueue, while
 * updateReportConfig blocks its caller.
 */
package app.network

import app.config.AppConfig2
import app.report.task.listener.JsonArrayCallback
import app.report.task.listener.ValueCallback
import app.report.util.ReportJsonUtils
import app.report.util.prefs.PrefsHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mj.app.galrotor.common.bean.ReportConfig
import com.mj.app.galrotor.common.bean.basic.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class ReportNet {

    private val api by lazy { Net.createService(ReportApi::class.java) }

    suspend fun config(): AppConfig? = withContext(Dispatchers.IO) {
        // A new client is built on every call, with 5-second connect, read and write timeouts.
        val configBuilder = OkHttpClient().newBuilder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
        val configService = configBuilder.build()

        var appConfig: AppConfig? = null

        // Any failure, whether network, malformed JSON or Gson parsing, is only printed, so the
        // caller receives null.
        try {
            val remoteConfigRequest = Request
                .Builder()
                .url("${AppConfig2.environment.baseUrl}api/config")
                .get()
                .build()

            val call = configService.newCall(remoteConfigRequest)
            // execute blocks until the response arrives, which is why this runs under
            // Dispatchers.IO.
            val response = call.execute()
            val body = response.body
            if (body != null) {
                val configJsonString = body.string()
                val config: JSONObject = JSONObject(configJsonString)
                    // Only a body that ReportJsonUtils judges successful is parsed; otherwise
                    // appConfig stays null and nothing is cached.
                    if (ReportJsonUtils.isSuccess(config)) {
                        val configString: String = config.optString("data")
                        val confGson = GsonBuilder()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .serializeNulls()
                            .create()
                        // The data field is read back as a string and parsed with the yyyy-MM-dd
                        // HH:mm:ss date format. The result is re-serialised and stored under
                        // Mars_Config for later reads.
                        appConfig = confGson.fromJson(configString, AppConfig::class.java)
                        PrefsHelper.AppPrefs.putString(
                            "Mars_Config",
                            ReportJsonUtils.toJsonString(appConfig)
                        )
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext appConfig
    }

    /** The config, under the name the splash and home screens call it by. */
    suspend fun fetchConfig() = config()

    fun createReportConfig(config: ReportConfig, callback: ValueCallback<Boolean>) {
        // The config goes through Gson and is reparsed as a JSONObject so that reportConfigId can
        // be removed from the payload.
        val json = Gson().toJson(config)
        val jsonObject = JSONObject(json)
        jsonObject.remove("reportConfigId")
        println(jsonObject)
        // The Boolean outcome reaches the caller's callback through CallbackForwarder.
        Net.postJsonWithCallback(jsonObject.toString(), "api/mms/createReportConfigInfo", CallbackForwarder<Boolean>(callback))
    }

    fun fetchSortedByTask(taskId: Long, taskType: Int, callback: JsonArrayCallback) {
        // The path segment comes from Net.getTaskAbbreviation(taskType), and taskId is sent as a
        // string query value.
        api.getReport(Net.getTaskAbbreviation(taskType), mapOf("taskId" to taskId.toString())).enqueue(RecordListCallback(callback))
    }

    suspend fun listReportConfig(taskType: Int): JSONObject = withContext(Dispatchers.IO) {
        // An empty query map is sent, and a null parse result becomes an empty JSONObject.
        return@withContext Net.parseRetrofitJson(api.listReportConfig(Net.getTaskAbbreviation(taskType), hashMapOf())) ?: JSONObject()
    }

    /**
     * No dispatcher switch happens here: Net.postJsonSync runs on the caller's thread, and the callback
     * fires before this returns.
     */
    fun updateReportConfig(reportConfig: ReportConfig, callback: ValueCallback<Boolean>) {
        val json = Gson().toJson(reportConfig)
        println(json)

        val msg = Net.postJsonSync(json, "api/mms/updateReportConfigInfo")
        // True only when the response carries code 0. A null response, or a missing code (which
        // defaults to -1), gives false.
        callback.call(msg?.optInt("code", -1) == 0)
    }

}
