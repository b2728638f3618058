/*
 * Adds a fixed 20-pixel gap below each RecyclerView item and no offset on the other three sides.
 */
package com.mj.app.galrotor.common.view.report

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Calling set replaces whatever offsets super wrote.
        outRect.set(0, 0, 0, 20)
    }
}
