package app.common.util

import android.os.SystemClock

/**
 * Tells repeated taps apart: a tap with the same tag within [INTERVAL] ms of the last accepted one
 * is a fast (repeated) click.
 */
object FastClickUtil {
    private const val INTERVAL = 1000L
    private val lastClicks = HashMap<String, Long>()

    fun isFastClick(tag: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[tag]
        if (last != null && now - last < INTERVAL) return true
        lastClicks[tag] = now
        return false
    }
}
