package app.common.util

import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.mj.app.galrotor.MarsApplication

/** The text of a string resource id, such as a page title; "" for 0, which names none. */
fun Int.safeText(): String = if (this == 0) "" else ResUtils.getString(this)

/**
 * Reads the app's resources (strings, colours, drawables, animations) through the application
 * context, so callers need no Context of their own.
 */
object ResUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = MarsApplication.context.getString(id)

    @JvmStatic
    fun string(@StringRes id: Int): String = getString(id)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(MarsApplication.context, id)

    @JvmStatic
    fun color(@ColorRes id: Int): Int = getColor(id)

    /**
     * Throws Resources.NotFoundException for an id that names no drawable.
     */
    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable =
        ContextCompat.getDrawable(MarsApplication.context, id)!!

    @JvmStatic
    fun loadAnimation(@AnimRes id: Int): Animation =
        AnimationUtils.loadAnimation(MarsApplication.context, id)
}

/** The string of a string resource id, as adapters write it (R.string.x.getRes()). */
fun Int.getRes(): String = ResUtils.getString(this)
