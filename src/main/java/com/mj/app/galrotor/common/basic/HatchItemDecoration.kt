/*
 * Item decoration that adds 30 raw pixels below each hatch row and no other offset, replacing
 * whatever the base call set.
 */
package com.mj.app.galrotor.common.basic

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HatchItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 30)
    }
}
