/*
 * Item decoration that gives every grid cell 5 raw pixels left and right, 10 below and none above,
 * replacing any offset the base call set.
 */
package com.mj.app.galrotor.cgi.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(5, 0, 5, 10)
    }
}
