package app.report.util.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's one SharedPreferences wrapper. Settings and small caches (login_token, user_info,
 * AgreeUserAgreement, language_type, SETTING_NOTIFY, Mars_Config, ...) are read and written in one
 * preferences file through it. [AppPrefs] is the store; PrefsHelper's own members are the short
 * forms of the same calls.
 */
object PrefsHelper {

    /** The store, as Java callers reach it. */
    @JvmField
    val appPrefs = AppPrefs

    object AppPrefs {
        private lateinit var sp: SharedPreferences
        private val gson = Gson()

        /** Opens the preferences file. MarsApplication calls it before anything reads a value. */
        @JvmStatic
        fun init(context: Context) {
            sp = context.applicationContext
                .getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

        @JvmStatic
        @JvmOverloads
        fun getString(key: String, default: String = ""): String = sp.getString(key, default) ?: default

        @JvmStatic
        @JvmOverloads
        fun getBoolean(key: String, default: Boolean = false) = sp.getBoolean(key, default)

        fun getInt(key: String, default: Int = 0) = sp.getInt(key, default)

        fun getLong(key: String, default: Long = 0L) = sp.getLong(key, default)

        /** A copy of the stored set, so callers may add to it and store it again. */
        fun getStringSet(key: String): MutableSet<String> = HashSet(sp.getStringSet(key, null) ?: emptySet())

        fun getList(key: String): List<String> = getStringSet(key).toList()

        /** The stored JSON object; an empty one when nothing (or no JSON) is stored. */
        fun getJson(key: String): JSONObject = runCatching { JSONObject(getString(key)) }.getOrElse { JSONObject() }

        fun getJSONObject(key: String) = getJson(key)

        fun has(key: String) = sp.contains(key)

        /** Values are read back by the getter of their type; other objects are stored as JSON. */
        fun put(key: String, value: Any?) {
            val editor = sp.edit()
            when (value) {
                null -> editor.remove(key)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
                is JSONObject, is JSONArray -> editor.putString(key, value.toString())
                else -> editor.putString(key, gson.toJson(value))
            }
            editor.apply()
        }

        fun putString(key: String, value: String) = put(key, value)

        fun putBoolean(key: String, value: Boolean) = put(key, value)

        fun putInt(key: String, value: Int) = put(key, value)

        fun putStringSet(key: String, value: Set<String>) = put(key, value)

        fun putJson(key: String, value: JSONObject) = put(key, value)

        fun remove(key: String) = sp.edit().remove(key).apply()

        /** Objects stored by [put] are read back through `cache().get(key, Type::class.java)`. */
        fun cache() = this

        fun <T> get(key: String, clazz: Class<T>): T? =
            getString(key).takeIf { it.isNotBlank() }?.let { runCatching { gson.fromJson(it, clazz) }.getOrNull() }
    }

    @JvmOverloads
    fun getString(key: String, default: String = "") = AppPrefs.getString(key, default)

    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false) = AppPrefs.getBoolean(key, default)

    fun getInt(key: String, default: Int = 0) = AppPrefs.getInt(key, default)

    fun getJson(key: String) = AppPrefs.getJson(key)

    fun getJsonObject(key: String) = AppPrefs.getJson(key)

    fun getList(key: String) = AppPrefs.getList(key)

    fun put(key: String, value: Any?) = AppPrefs.put(key, value)

    fun putString(key: String, value: String) = AppPrefs.putString(key, value)

    fun putBoolean(key: String, value: Boolean) = AppPrefs.putBoolean(key, value)

    fun setJson(key: String, value: JSONObject) = AppPrefs.putJson(key, value)
}
