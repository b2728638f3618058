/*
 * Screen contract for an image list: the host configures its RecyclerView's layout manager, fixed
 * size and decorations, installs a ViewImageAdapter and registers a callback for a click on the
 * right view.
 */
package app.image.banner

import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ActivityHost

interface ImageListView : ActivityHost {

    fun initHeadView()
    fun setLayoutManager(layout: RecyclerView.LayoutManager)
    fun setHasFixedSize(size: Boolean)
    fun addItemDecoration(decor: RecyclerView.ItemDecoration)

    fun setListAdapter(adapter: ViewImageAdapter)
    fun setRightViewClick(call: (() -> Unit))

}
