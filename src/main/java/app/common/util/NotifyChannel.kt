package app.common.util

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.config.AppConfig2
import com.mj.app.galrotor.MarsApplication

/**
 * The app's notification channel (id AppConfig2.buildTag, created by NotificationHelper when the
 * first notification is shown).
 */
object NotifyChannel {

    /** True when the channel exists on this device (Android O and later). */
    fun isChannelAvailable(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return NotificationManagerCompat.from(MarsApplication.context)
            .getNotificationChannel(AppConfig2.buildTag) != null
    }
}
