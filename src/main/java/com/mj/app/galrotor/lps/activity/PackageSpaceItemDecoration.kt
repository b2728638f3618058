/*
 * Adds 30 pixels below each RecyclerView row, leaving the other three sides at zero.
 */
package com.mj.app.galrotor.lps.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PackageSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 30)
    }
}
