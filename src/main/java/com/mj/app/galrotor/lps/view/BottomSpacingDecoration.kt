/*
 * Adds a 10-pixel gap below every RecyclerView item and no offset on the other sides, overwriting
 * whatever the base call set.
 */
package com.mj.app.galrotor.lps.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 10)
    }
}
