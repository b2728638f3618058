/*
 * Lets a presenter attach any RecyclerView adapter to the page.
 */
package evlelin.list.view

import androidx.recyclerview.widget.RecyclerView
import app.common.page.ActivityView

interface ListView:ActivityView {
    fun setAdapter(adapter:RecyclerView.Adapter<RecyclerView.ViewHolder>)
}
