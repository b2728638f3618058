/*
 * Adds 50 pixels below each RecyclerView item and nothing on the other sides, overriding whatever
 * the base call set.
 */
package com.mj.app.galrotor.lps.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PackItemDecoration:RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0,0,0,50)
    }
}
