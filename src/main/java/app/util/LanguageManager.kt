package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app's language: stores the choice under "language_type" (in the app's preferences
 * file, the one PrefsHelper reads), makes it the default locale's language (the device's country
 * stays, as the login screen's phone prefix list reads it) and the locale of the app's and
 * each activity's resources, and restarts the app when the choice changes so every screen shows it.
 */
object LanguageManager {

    private const val KEY = "language_type"

    /** Set by the first applyLanguage or wrapContext, which the Application and every activity run. */
    private lateinit var appContext: Context

    private fun prefs(context: Context) =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun storedLanguage(context: Context = appContext): Language =
        Language.fromPosition(prefs(context).getInt(KEY, Language.ENGLISH.code))

    /** Stores the choice, applies it and starts the app again from its launcher screen. */
    fun setLanguage(language: Language) {
        prefs(appContext).edit().putInt(KEY, language.code).apply()
        applyLanguage(appContext, language)
        val intent = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        appContext.startActivity(intent)
    }

    /** Makes language the default locale and the locale of context's resources. */
    @Suppress("DEPRECATION")
    fun applyLanguage(context: Context, language: Language = storedLanguage(context)) {
        appContext = context.applicationContext ?: context
        useLanguage(language)
        val config = Configuration(context.resources.configuration)
        config.setLocale(language.locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /** The base context an activity attaches, with the stored language as its locale. */
    fun wrapContext(context: Context): Context {
        appContext = context.applicationContext ?: context
        val language = storedLanguage(context)
        useLanguage(language)
        val config = Configuration(context.resources.configuration)
        config.setLocale(language.locale)
        return context.createConfigurationContext(config)
    }

    /** Makes language the default locale's language; the device's country stays. */
    private fun useLanguage(language: Language) =
        Locale.setDefault(Locale(language.locale.language, Locale.getDefault().country))
}
