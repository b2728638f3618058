/*
 * Decoration that adds a fixed gap below every RecyclerView item.
 */
package com.mj.app.galrotor.mms.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

//设置item之间的间隔
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom offset is set, to 30 pixels, so the last item also gets the gap.
        outRect.set(0, 0, 0, 30)//设置间隔
    }
}
