/*
 * Gives each stow space row 50 pixels of bottom spacing and zero on the other sides, the same
 * offsets that PackItemDecoration uses.
 */
package com.mj.app.galrotor.lps.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StowSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 50)
    }
}
