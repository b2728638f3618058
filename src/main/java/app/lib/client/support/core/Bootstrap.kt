package app.lib.client.support.core

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import app.db.session.DatabaseManager
import app.util.LanguageManager

/**
 * The window setup screens run in onCreate. The main screen (and its tab fragments) is drawn under a
 * transparent status bar, its headers padding themselves by the bar's height; the other screens keep
 * the bar with dark icons over their light headers; applyLocale gives a screen that does not extend
 * BaseActivity the chosen language; initCore opens the local database. The other names are the ones the
 * screens call for the same setup.
 */
object Bootstrap {

    /** Transparent status bar with the content laid out beneath it. */
    @JvmStatic
    fun setStatusBarTransparent(activity: Activity?) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        addSystemUiFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    /** Dark status-bar icons, for a light header. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?) = addSystemUiFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

    @Suppress("DEPRECATION")
    private fun addSystemUiFlags(activity: Activity?, flags: Int) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or flags
    }

    @JvmStatic
    fun applyLocale(activity: Activity?) {
        activity?.let { LanguageManager.applyLanguage(it) }
    }

    @JvmStatic fun attach(activity: Activity?) = setStatusBarTransparent(activity)
    @JvmStatic fun setup(activity: Activity?) = setStatusBarLightMode(activity)
    @JvmStatic fun configure(activity: Activity?) = setStatusBarLightMode(activity)
    @JvmStatic fun init(activity: Activity?) = setStatusBarLightMode(activity)
    @JvmStatic fun initialize(activity: Activity?) = setStatusBarLightMode(activity)
    @JvmStatic fun initActivity(activity: Activity?) = setStatusBarLightMode(activity)
    @JvmStatic fun setupActivity(activity: Activity?) = setStatusBarLightMode(activity)
    @JvmStatic fun install(activity: Activity?) = setStatusBarLightMode(activity)
    /** Opens the app's local database once, before the first screen reads it. */
    @JvmStatic fun initCore(activity: Activity?) {
        if (!DatabaseManager.initialized) DatabaseManager.init()
    }
    @JvmStatic fun initNetwork(activity: Activity?) = setStatusBarLightMode(activity)
    @JvmStatic fun prepare(activity: Activity?) = setStatusBarLightMode(activity)
    @JvmStatic fun applyConfig(activity: Activity?) = setStatusBarLightMode(activity)
    @JvmStatic fun applyTheme(activity: Activity?) = setStatusBarLightMode(activity)
}
