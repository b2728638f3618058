package app.ui.adapter2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider after every item of a linear list. [orientation] is the list's own
 * (LinearLayoutManager.VERTICAL draws a line of [size] px under each row, HORIZONTAL one to the
 * right of each column); the line is painted with [divider].
 */
class DividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val size: Int,
    private val divider: Drawable
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, orientation: Int, size: Int, color: Int) :
            this(context, orientation, size, ColorDrawable(color))

    /** A 1 px light grey line. */
    constructor(context: Context, orientation: Int) : this(context, orientation, 1, Color.LTGRAY)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, size)
        else outRect.set(0, 0, size, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom + params.bottomMargin + child.translationY.toInt()
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + size)
            } else {
                val left = child.right + params.rightMargin + child.translationX.toInt()
                divider.setBounds(left, parent.paddingTop, left + size, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }
}
