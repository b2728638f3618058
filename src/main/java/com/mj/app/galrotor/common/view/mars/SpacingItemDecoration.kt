/*
 * Adds 50 pixels of space below each RecyclerView item and none on the other sides;
 * SearchResultActivity uses it for its result list.
 */
package com.mj.app.galrotor.common.view.mars

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration()
{
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State)
    {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 50)
    }
}
