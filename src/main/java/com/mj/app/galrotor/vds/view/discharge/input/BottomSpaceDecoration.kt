/*
 * Adds a fixed 30-pixel gap below every RecyclerView item, replacing any offsets set by the
 * superclass call.
 */
package com.mj.app.galrotor.vds.view.discharge.input

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 30)

    }
}
