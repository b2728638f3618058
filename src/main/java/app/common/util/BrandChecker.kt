package app.common.util

import android.os.Build

/** Tells the device's maker apart for the launcher badge (NotificationHelper.updateBadge). */
object BrandChecker {

    fun isHuawei(): Boolean =
        Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) || Build.BRAND.equals("HUAWEI", ignoreCase = true)

    /** App icon badges (notification dots) come with Android 8. */
    fun isBadgeSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
