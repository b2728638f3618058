/*
 * Adds a fixed 50-pixel gap below every RecyclerView item; set replaces whatever the superclass
 * wrote, so left, top and right stay 0.
 */
package com.mj.app.galrotor.vds.view.discharge.input

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration() :RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 50)
    }
}
