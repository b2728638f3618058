/*
 * Adds a 10-pixel gap below every list item. set replaces any offsets the superclass call wrote,
 * and the other three sides stay zero.
 */
package com.mj.app.galrotor.lps.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 10)
    }
}
