package com.mj.app.lib.screen

import android.content.res.Resources

/**
 * Stand-in for the maker's screen library's DensityUtils (not served here): converts dp to pixels
 * with the device's display density.
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
