package evlelin.list.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.page.ActivityView
import app.common.page.PageView

/**
 * Contract for list pages that host a RecyclerView adapter.
 */
interface ListView:ActivityView {
    /** The host page the list page lives in, and the page's own root view. */
    val mainView: PageView
    val rootView: View

    fun setAdapter(adapter:RecyclerView.Adapter<RecyclerView.ViewHolder>)
}
