/*
 * Gives every item 10 pixels of right-hand spacing and no other offset, replacing what the base
 * class set.
 */
package app.im.chat.presenter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MenuItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 10, 0)
    }
}
