/*
 * Gives every RecyclerView item a fixed gap: 5 px on the left and right and 10 px below.
 */
package com.mj.app.camera.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    // Replaces whatever the base call set. The values are raw pixels, not dp.
    outRect.set(5, 0, 5, 10)
  }
}
