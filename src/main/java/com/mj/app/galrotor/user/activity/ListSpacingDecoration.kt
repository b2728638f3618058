/*
 * Item decoration giving every RecyclerView item a 10-pixel bottom offset and zero on the other
 * sides, replacing whatever the superclass set.
 */
package com.mj.app.galrotor.user.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 10)
    }
}
