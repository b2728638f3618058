/*
 * Adds fixed pixel gaps around each RecyclerView item.
 */
package com.mj.app.galrotor.model.util.image

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This replaces the offsets set by super. Two neighbouring cells give 5 + 5 = 10 px
        // between columns, which matches the 10 px bottom gap.
        outRect.set(5, 0,5,10);
    }
}
