/*
 * A text view that hands showing, hiding and drawing of its badge to a BadgeFactory bound to
 * itself.
 */
package com.mj.app.galrotor.common.view.viewutils.badgeview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.view.util.badge.BadgeFactory
import app.view.util.badge.BadgeView

/**
 * A TextView that shows a count badge over its top right corner.
 */
class BadgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), BadgeView {

    override val badgeFactory = BadgeFactory(this)

    override fun showTextBadge(text: String) = badgeFactory.show(text)

    override fun hideBadge() = badgeFactory.hide()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after the text so that the badge lies on top of it.
        badgeFactory.draw(canvas)
    }
}
