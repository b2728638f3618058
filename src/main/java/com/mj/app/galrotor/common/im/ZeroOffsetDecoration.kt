/*
 * Forces every item's offsets to zero, overwriting whatever the base class sets; resetEmojiList
 * uses it so emoji cells in the 8-column grid sit with no gaps.
 */
package com.mj.app.galrotor.common.im

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ZeroOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0,0)
    }
}
