/*
 * Adds a bottom offset to each item of the RecyclerView it decorates.
 */
package com.mj.app.galrotor.vds.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 列表项底部留出间距
class SpacingDecoration :RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // set overwrites whatever the super call put in outRect, giving 50 raw pixels below and
        // zero on the other sides.
        outRect.set(0,0,0,50)
    }
}
