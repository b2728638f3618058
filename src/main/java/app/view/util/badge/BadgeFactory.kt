package app.view.util.badge

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * Draws the badge of a [BadgeView]: white text on a red rounded pill at the host's top right
 * corner. Sizes are set in dp (padding, margin) and sp (text) and apply at the next draw.
 */
class BadgeFactory(private val host: View) {

    var text: String? = null
        private set
    private var paddingDp = 4
    private var marginDp = 0
    private var textSizeSp = 10
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun show(text: String) {
        this.text = text
        host.invalidate()
    }

    fun hide() {
        text = null
        host.invalidate()
    }

    fun setBadgePadding(dp: Int) = update { paddingDp = dp }

    fun setBadgeTextSize(sp: Int) = update { textSizeSp = sp }

    fun setBadgeMargin(dp: Int) = update { marginDp = dp }

    private fun update(change: () -> Unit) {
        change()
        host.invalidate()
    }

    fun draw(canvas: Canvas) {
        val label = text ?: return
        val metrics = host.resources.displayMetrics
        val padding = paddingDp * metrics.density
        val margin = marginDp * metrics.density
        paint.textSize = textSizeSp * metrics.scaledDensity
        val fm = paint.fontMetrics
        val height = fm.descent - fm.ascent + padding
        val width = maxOf(paint.measureText(label) + padding * 2, height)
        val right = host.width - margin
        rect.set(right - width, margin, right, margin + height)
        paint.color = Color.RED
        canvas.drawRoundRect(rect, height / 2, height / 2, paint)
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(label, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, paint)
    }
}
