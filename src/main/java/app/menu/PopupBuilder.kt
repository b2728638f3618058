package app.menu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

/**
 * A popup window around [contentView], shown against the view given to [anchorTo]: below it
 * ([showAsDropDown]) or at a gravity in its window ([showAtLocation]).
 */
class PopupBuilder(
    context: Context,
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable) {
    private var anchor: View? = null

    init {
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        isOutsideTouchable = true
        elevation = context.resources.displayMetrics.density * 4
    }

    fun withAnimationStyle(style: Int): PopupBuilder {
        animationStyle = style
        return this
    }

    fun anchorTo(view: View): PopupBuilder {
        anchor = view
        return this
    }

    fun showAsDropDown() {
        anchor?.let { showAsDropDown(it) }
    }

    fun showAtLocation(gravity: Int, x: Int, y: Int) {
        anchor?.let { showAtLocation(it, gravity, x, y) }
    }
}
