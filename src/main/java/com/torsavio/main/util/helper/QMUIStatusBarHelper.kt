package com.torsavio.main.util.helper

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status bar look of a screen: drawn over the content (translucent), and dark or light icons on it.
 */
@Suppress("DEPRECATION")
object QMUIStatusBarHelper {

    /** Lets the content run under a transparent status bar. */
    fun translucent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons, for a light bar; false where the system has no such mode. */
    fun setStatusBarLightMode(activity: Activity): Boolean = setLightIcons(activity, false)

    /** Light status bar icons, for a dark bar. */
    fun setStatusBarDarkMode(activity: Activity): Boolean = setLightIcons(activity, true)

    private fun setLightIcons(activity: Activity, light: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light)
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        else
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        return true
    }
}
