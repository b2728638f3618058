/*
 * Central networking helper: a lazily built shared OkHttpClient, and a Retrofit instance built on
 * it, carry the normal API calls, while the two download methods build their own clients with
 * hour-long timeouts. Every request on the shared client passes through LoggingInterceptor, which
 * adds auth, version and language headers, logs the request and reply, buffers the reply body, and
 * reports replies whose "code" is not 0 through showError to NetCode.dispatch. Callers choose
 * between async post with a JSONObject callback, blocking calls that return null on failure, and
 * parsers for Retrofit calls. All of them treat a "code" of 0 as success.
 */
package app.network

import app.config.AppConfig2
import app.report.task.listener.ValueCallback
import app.report.util.ReportJsonUtils
import app.report.util.prefs.PrefsHelper
import app.util.FileUtils
import com.mj.app.galrotor.common.bean.task.TaskType
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.buffer
import okio.sink
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**网络请求相关*/
internal object Net {

    /** The object itself, for callers that write Net.instance. */
    val instance = this

    /**
     * When true, LoggingInterceptor skips the network and returns a built 500 reply instead.
     */
    private var offlineMode: Boolean = false

    /**
     * Built by ClientProvider on first access. Touching retrofit also builds it, because
     * RetrofitProvider reads client.
     */
    val client: OkHttpClient by lazy(ClientProvider)

    val retrofit: Retrofit by lazy(RetrofitProvider)

    /**
     * Cancels only calls on the shared client's dispatcher; the separate clients built inside
     * download and getDownload are not reached.
     */
    fun cancelAll() {
        client.dispatcher.cancelAll()
    }

    fun <T> createService(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * A missing or null object, a missing "code" key, or a value optInt cannot read (it falls back
     * to -1) all count as failure. For example {"code":0} is true and {"msg":"x"} is false.
     */
    fun isSuccess(jsonObject: JSONObject?): Boolean {
        return jsonObject != null && jsonObject.has("code") && jsonObject.optInt("code", -1) == 0
    }

    fun showError(code: Int, msg: String) {
        NetCode.dispatch(code, msg)
    }


    /**
     * SocketException is a subclass of IOException, so it must be tested first or it would be
     * reported as -1. Other exceptions, such as a JSONException, dispatch nothing.
     */
    fun handleException(e: Exception) {
        if (e is SocketException) {
            showError(-2, "Socket closed")
        } else if (e is IOException) {
            showError(-1, "")
        }
    }

    /**
     * Moves the blocking fetchText onto the IO dispatcher so suspend callers on the main thread do
     * not block.
     */
    suspend fun doGet(url:String): String? {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                fetchText(url)
            }
        }
    }

    /**
     * Returns the body text whatever the HTTP status, so a 404 page comes back as text. It returns
     * null only when an exception is thrown.
     */
    fun fetchText(url: String): String? {
        return try {
            val request = Request.Builder().url(url).get().build()
            val call = client.newCall(request)
            val response = call.execute()
            response.body?.string()
        } catch (e: Exception) {
            handleException(e)
            e.printStackTrace()
            null
        }
    }

    /**
     * 下载到指定文件，失败时删除该文件
     */
    fun download(url: String, file: File): File {
        // Any earlier content is removed first. On failure the catch deletes the file again, but
        // the same File is still returned, so callers must check exists() to tell success from
        // failure.
        if (file.exists()) {
            file.delete()
        }
        try {
            // Its own client, so large files are not cut off by the shared client's 20-second
            // limits. It has no LoggingInterceptor, which is why the same headers are added by
            // hand below.
            val client = OkHttpClient().newBuilder()
                .connectTimeout(3600, TimeUnit.SECONDS)
                .readTimeout(3600, TimeUnit.SECONDS)
                .writeTimeout(3600, TimeUnit.SECONDS)
                .callTimeout(3600, TimeUnit.SECONDS)
                .build()
            val request = Request.Builder()
                .url(url)
                .get()
                .addHeader("os", "1")
                .addHeader("versionName", "1.7.5")
                .addHeader("versionCode", 383.toString())
                .addHeader("Authorization", PrefsHelper.AppPrefs.getString("login_token"))
                .addHeader("language", Locale.getDefault().language.uppercase())
                .build()
            val response = client.newCall(request).execute()
            // A non-2xx status throws into the catch, which deletes the partly created file.
            if (response.isSuccessful.not()) {
                response.close()
                throw IOException("HTTP ${response.code}")
            }
            // With a null body nothing is written, and the file is still returned even though it
            // does not exist.
            response.body?.source()?.use { inputStream ->
                val bufferedSink: BufferedSink = file.sink().buffer()
                // use closes the sink even when writeAll throws. The outer use closes the response
                // source.
                bufferedSink.use {
                    bufferedSink.writeAll(inputStream)
                    bufferedSink.flush()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            file.delete()
        }
        return file
    }

    /**
     * 文件下载
     */
    suspend fun getDownload(url:String,path: String):File? {
        // Unlike download, the url is appended to the API host, and failure gives null instead of
        // the File.
        return withContext(Dispatchers.IO) {
            ReportJsonUtils.logMessage(url)
            // Removes any earlier file at the path before the request starts.
            val dest = FileUtils.getFile(path).apply { if(exists()) delete() }
            try {
                val client = OkHttpClient().newBuilder()
                    .connectTimeout(3600, TimeUnit.SECONDS)
                    .readTimeout(3600, TimeUnit.SECONDS)
                    .writeTimeout(3600, TimeUnit.SECONDS)
                    .callTimeout(3600, TimeUnit.SECONDS)
                    .build()
                val request = Request.Builder()
                    .url(AppConfig2.environment.apiUrl + url)
                    .get()
                    .addHeader("os", "1")
                    .addHeader("versionName", "1.7.5")
                    .addHeader("versionCode", 383.toString())
                    .addHeader("Authorization", PrefsHelper.AppPrefs.getString("login_token"))
                    .addHeader("language", Locale.getDefault().language.uppercase())
                    .build()
                val response = client.newCall(request).execute()
                if (response.isSuccessful.not()) {
                    response.close()
                    throw IOException("HTTP ${response.code}")
                }
                response.body?.source()?.use { inputStream ->
                        val bufferedSink: BufferedSink = dest.sink().buffer()
                        bufferedSink.use {
                            bufferedSink.writeAll(inputStream)
                            bufferedSink.flush()
                        }
                }
                dest
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }

        }
    }

    /**
     * Sends the body without a media type. JsonCallback runs on OkHttp's callback thread and turns
     * failures into {"code":…,"msg":…}, so callback always receives a JSONObject.
     */
    fun post(data: String, url: String, callback: (JSONObject) -> Unit) {
        val body = data.toRequestBody()
        val call = client.newCall(Request.Builder().url(AppConfig2.environment.apiUrl + url).post(body).build())
        call.enqueue(JsonCallback(callback))
    }

    fun postJsonSync(
        data: String,
        url: String,
        host: String = AppConfig2.environment.apiUrl
    ): JSONObject? {
        // Unlike post, this body is labelled application/json. host lets a caller target a base
        // URL other than the API host.
        val body = data.toRequestBody("application/json".toMediaType())
        return try {
            val call = client.newCall(Request.Builder().url(host + url).post(body).build())
            val result = call.execute().body?.string()
            // A null body returns null from the whole method. Text that is not JSON throws
            // JSONException, which reaches the catch; handleException dispatches nothing for it.
            val jsonObject = JSONObject(result ?: return null)
            jsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            handleException(e)
            null
        }
    }


    /**
     * The callback gets true only when the reply JSON, or the error object built by JsonCallback,
     * carries code 0.
     */
    fun postJsonWithCallback(data: String, url: String, callback: ValueCallback<Boolean>) {
        post(data, url, SuccessCallbackAdapter(callback))
    }

    /**
     * Returns the parsed body only for 2xx replies. Every exception, including invalid JSON, is
     * swallowed into null here, though the interceptor may already have dispatched an error.
     */
    fun executeJson(call: Call): JSONObject? {
        try {
            parseJson(call.execute().takeIf { it.isSuccessful }?.body?.string())?.run {return this }
        } catch (_: Exception) { }
        return null
    }

    /**
     * Unwraps "data" only on success. For example {"code":0,"data":{"id":1}} gives {"id":1};
     * {"code":0,"data":[1]} gives the whole object, because optJSONObject is null for an array;
     * {"code":5,"msg":"x"} gives the whole object so callers can read code and msg.
     */
    fun executeJsonData(call: Call): JSONObject? {
        try {
            parseJson(call.execute().takeIf { it.isSuccessful }?.body?.string())?.run {
                return if (this.optInt("code", -1) != 0) this else this.optJSONObject("data") ?: this
            }
        } catch (_: Exception) { }
        return null
    }

    /**
     * Returns null for a non-2xx reply or any exception. Exceptions are printed but not passed to
     * handleException.
     */
    fun parseRetrofitJson(call: retrofit2.Call<ResponseBody>): JSONObject? {
        return try {
            val res = call.execute()
            val json = if (res.isSuccessful) {
                val body = res.body()
                parseJson(body?.string())
            }else{
                null
            }
            json
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseRetrofitArray(call: retrofit2.Call<ResponseBody>): JSONArray? {
        return try {
            val res = call.execute()
            val json = if (res.isSuccessful) {
                val body = res.body()
                parseJson(body?.string())
            }else{
                null
            }
            // Only a code of 0 yields the "data" array. For example {"code":0,"data":{}} gives
            // null, because data is not an array.
            if (json?.optInt("code", -1) == 0) json.optJSONArray("data") else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * null passes through as null. Malformed text throws JSONException, so callers wrap this call
     * in try.
     */
    fun parseJson(data: String?): JSONObject? {
        return if (data != null) JSONObject(data) else null
    }

    fun getTaskAbbreviation(taskType: Int): String {
        return TaskType.getType(taskType).abbreviation
    }

    /**
     * Used as the lazy initializer of retrofit. The base URL is read once on first use, so
     * changing AppConfig2.environment later does not affect the built Retrofit.
     */
    private object RetrofitProvider : () -> Retrofit {
        override fun invoke(): Retrofit {
            return Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig2.environment.apiUrl)
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }

    private object ClientProvider : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            // Shared limits of 20 seconds for connect, read and write, with no overall call
            // timeout.
            val builder = OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(LoggingInterceptor())
            return builder.build()
        }

        class LoggingInterceptor: Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request  = chain.request()

                // The token is read from preferences on every request, so a new login token
                // applies without rebuilding the client. The headers go only on request2; the log
                // lines below use the original request.
                val requestBuilder =
                    request.newBuilder()
                    .addHeader("os", "1")
                    .addHeader("Authorization", PrefsHelper.AppPrefs.getString("login_token"))
                    .addHeader("versionName", "1.7.5")
                    .addHeader("versionCode", 383.toString())
                    .addHeader("language", Locale.getDefault().language.uppercase())

                val request2 = requestBuilder.build()

                val buffer = Buffer()
                // Copies the request body into a side buffer for the log line; the request sent is
                // not changed.
                request.body?.writeTo(buffer)

                val t1 = System.currentTimeMillis()
                // The random id ties a request's log lines to its result lines.
                val uuid = UUID.randomUUID()
                ReportJsonUtils.logMessage("网络：请求数据-> $uuid ${request.url} in $t1 ")

                ReportJsonUtils.logMessage("网络：请求参数-> $uuid ${buffer.readByteArray().toString(Charsets.UTF_8)} ")

                // The built reply parses leniently with org.json to a non-zero code, so the check
                // below dispatches it as an error.
                val response = if (offlineMode) {
                    //断网模式
                    Response.Builder().request(request).code(500).message("offline mode")
                        .protocol(Protocol.HTTP_2).body("{code:777}".toResponseBody(null)).build()
                } else {
                    try {
                        // Transport failures are reported through handleException and then
                        // rethrown, so the call still fails for its caller.
                        chain.proceed(request2)
                    }catch (e:Exception){
                        Net.handleException(e)
                        e.printStackTrace()
                        throw e
                    }
                }

                val body = response.body
                // Reading the bytes consumes the original body, so the reply must be rebuilt from
                // them at the end, or callers would get an already consumed body.
                val bytes = body?.bytes() ?: byteArrayOf()
                val t2 = System.currentTimeMillis()
                val contentType = response.header("Content-Type") ?: ""
                // Octet-stream replies skip JSON parsing and error dispatch, but they are still
                // fully buffered in memory.
                val octetStream = contentType.contains("application/octet-stream")
                if (octetStream.not()) {
                    try {
                        val jsonObject = JSONObject(bytes.toString(Charsets.UTF_8))
                        ReportJsonUtils.logMessage("网络：请求耗时-> $uuid in $t2  耗时：${t2 - t1}ms ")
                        ReportJsonUtils.logMessage(
                            "网络：请求结果-> $uuid ${jsonObject.toString(4)}"
                        )

                        // Two error shapes are read. For example {"status":404,"error":"Not
                        // Found"} dispatches (404, "Not Found"), while {"code":3,"msg":"bad"}
                        // dispatches (3, "bad").
                        if (isSuccess(jsonObject).not()) {
                            if (jsonObject.has("status")) {
                                val code = jsonObject.optInt("status")
                                val msg = jsonObject.optString("error")
                                Net.showError(code, msg)
                            } else {
                                val code = jsonObject.optInt("code")
                                val msg = jsonObject.optString("msg")
                                Net.showError(code, msg)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A non-JSON body on an unsuccessful reply, an HTML error page for example,
                        // is reported as 500 with the stack trace as its message.
                        if (response.isSuccessful.not()) {
                            Net.showError(500, e.stackTraceToString())
                        }
                        ReportJsonUtils.logMessage(
                            "网络：请求结果-> $uuid 请求失败"
                        )
                    }

                }
                // Keeps the original body's content type, so downstream converters see the same
                // media type.
                return response.newBuilder().body(bytes.toResponseBody(body?.contentType())).build()
            }

        }
    }

    /**
     * Prints successful replies to standard output. For errors, super.onError does nothing, and
     * the code and message are wrapped into a JSONObject for the same callback.
     */
    private class JsonCallback(private val callback: (JSONObject) -> Unit) : NetCallback() {
        override fun onError(code: Int, msg: String) {
            super.onError(code, msg)
            val jsonObject = JSONObject()
            jsonObject.put("code", code)
            jsonObject.put("msg", msg)
            callback(jsonObject)
        }

        override fun onSuccess(json: JSONObject) {
            println(json)
            callback(json)
        }
    }

    private class SuccessCallbackAdapter(private val callback: ValueCallback<Boolean>) : (JSONObject) -> Unit {
        override fun invoke(json: JSONObject) {
            // A reply without a readable "code" maps to false through the -1 fallback.
            callback.call(json.optInt("code", -1) == 0)
        }
    }

    /** postJsonSync on the API host, in the form the queue and VdsNet call. */
    fun postJson(data: String, url: String): JSONObject? = postJsonSync(data, url)

    /**
     * The blocking form of post for callers already on Dispatchers.IO: the reply, or an empty
     * JSONObject when none came, as the Net wrappers hand null replies on.
     */
    fun post(data: String, url: String): JSONObject = postJsonSync(data, url) ?: JSONObject()
}
