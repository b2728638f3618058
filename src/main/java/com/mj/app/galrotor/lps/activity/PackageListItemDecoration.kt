/*
 * Adds 10 pixels below each RecyclerView row and no other offset; the package list activity
 * installs it.
 */
package com.mj.app.galrotor.lps.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PackageListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, 10)
    }
}
