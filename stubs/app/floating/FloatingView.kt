package app.floating

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.mj.floatingview.FloatingMagnetView
import java.lang.ref.WeakReference

/**
 * Stand-in for the floating view library's manager (not served here): one floating button shared
 * by the screens. attach puts it over an activity's content while that activity is visible, detach
 * takes it off; shouldRemove shows it on the attached screen until that screen detaches; a tap goes
 * to the listener.
 */
class FloatingView private constructor() {
    private var container: WeakReference<FrameLayout>? = null
    private var magnetView: FloatingMagnetView? = null
    private var callback: FloatingCallback? = null
    private var removeOnDetach = false

    /** Puts the floating view (if one is shown) over the activity's content. */
    fun attach(activity: Activity): FloatingView {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return this
        container = WeakReference(content)
        magnetView?.let { addTo(content, it) }
        return this
    }

    /** Takes the floating view off the activity; one shown through shouldRemove goes away. */
    fun detach(activity: Activity): FloatingView {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        magnetView?.let { if (it.parent != null && it.parent === content) content.removeView(it) }
        if (container?.get() === content) container = null
        if (removeOnDetach) {
            magnetView = null
            callback = null
            removeOnDetach = false
        }
        return this
    }

    /** Shows the floating view on the attached screen, to be removed when that screen detaches. */
    fun shouldRemove(): FloatingView {
        val content = container?.get() ?: return this
        val view = magnetView ?: createView(content).also { magnetView = it }
        addTo(content, view)
        removeOnDetach = true
        return this
    }

    fun listener(callback: FloatingCallback?): FloatingView {
        this.callback = callback
        return this
    }

    private fun createView(content: FrameLayout): FloatingMagnetView {
        val density = content.resources.displayMetrics.density
        return FloatingMagnetView(content.context).apply {
            addView(TextView(context).apply {
                text = "IM"
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.rgb(0x1E, 0x88, 0xE5))
                }
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            layoutParams = FrameLayout.LayoutParams((56 * density).toInt(), (56 * density).toInt(),
                Gravity.BOTTOM or Gravity.END).apply { setMargins(0, 0, (16 * density).toInt(), (96 * density).toInt()) }
            setOnClickListener { callback?.onClick(this) }
        }
    }

    private fun addTo(content: FrameLayout, view: FloatingMagnetView) {
        if (view.parent === content) return
        (view.parent as? ViewGroup)?.removeView(view)
        content.addView(view)
    }

    companion object {
        private val instance by lazy { FloatingView() }

        @JvmStatic
        fun get(): FloatingView = instance
    }
}
