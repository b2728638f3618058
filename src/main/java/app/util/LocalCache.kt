package app.util

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder

/**
 * A small key-value cache on disk (the app's cache directory) whose entries may expire: the OSS
 * token, the OCR access token and the used LPS tags are kept here. Each entry is one file holding
 * its expiry time (ms, 0 = never) on the first line and the value after it.
 */
class LocalCache private constructor(private val dir: File) {

    companion object {
        @Volatile
        private var instance: LocalCache? = null

        fun getInstance(context: Context): LocalCache = instance ?: synchronized(this) {
            instance ?: LocalCache(File(context.applicationContext.cacheDir, "LocalCache").apply { mkdirs() })
                .also { instance = it }
        }
    }

    private fun file(key: String) = File(dir, URLEncoder.encode(key, "UTF-8"))

    /** Stores [value] for [saveTime] seconds; a negative time keeps it until removed. */
    @Synchronized
    fun put(key: String, value: String, saveTime: Int = -1) {
        val expires = if (saveTime < 0) 0L else System.currentTimeMillis() + saveTime * 1000L
        file(key).writeText("$expires\n$value")
    }

    fun put(key: String, value: JSONObject, saveTime: Int = -1) = put(key, value.toString(), saveTime)

    /** The stored value, or null when there is none or it has expired (an expired entry is dropped). */
    @Synchronized
    fun get(key: String): String? {
        val f = file(key)
        if (!f.exists()) return null
        val text = f.readText()
        val expires = text.substringBefore('\n').toLongOrNull() ?: 0L
        if (expires != 0L && System.currentTimeMillis() > expires) {
            f.delete()
            return null
        }
        return text.substringAfter('\n')
    }

    fun getString(key: String) = get(key)

    fun getJsonObject(key: String): JSONObject? = get(key)?.let { runCatching { JSONObject(it) }.getOrNull() }

    @Synchronized
    fun remove(key: String) {
        file(key).delete()
    }
}
