package app.floating

import com.mj.floatingview.FloatingMagnetView

/**
 * Stand-in for the floating view library's click listener (not served here): told when the user
 * taps the floating view.
 */
interface FloatingCallback {
    fun onClick(view: FloatingMagnetView?)
}
