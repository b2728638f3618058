/*
 * Adds a gap of 20 raw pixels below every RecyclerView item and leaves the other three sides with
 * no offset.
 */
package com.mj.app.galrotor.common.report

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0,0,0, 20)
    }
}
