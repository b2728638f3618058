/*
 * Shows compact title rows in which the chosen row is marked by the isSelect flag on the
 * SelectValue objects themselves, not by adapter state. setData copies the references into items,
 * so these flags are changed on the caller's objects too. A tap clears isSelect on every item and
 * sets it on the tapped one. It then tells the listener and redraws, so only that row shows its
 * status view.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SingleSelectMiniAdapter : BaseRecyclerViewAdapter() {

    val items = mutableListOf<SelectValue>()

    private var itemListener: ItemClickListener? = null

    /**
     * When empty, every row can be tapped. Otherwise only rows whose key it holds can, and the
     * rest are greyed.
     */
    private val selectableKeys = mutableSetOf<Long>()

    suspend fun setData(list: List<SelectValue>) {
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount() = items.size

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.common_select_item_mini, parent, false)
        return MiniViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MiniViewHolder) {
            val value = items[position]
            holder.getTitleView().text = value.title
            if (selectableKeys.isEmpty() || selectableKeys.contains(value.key)) {
                holder.itemView.setOnClickListener {
                    // Clearing all flags first keeps at most one item marked. For example, with
                    // items A and B, tapping B after A leaves only B marked.
                    items.forEach {
                        it.isSelect = false
                    }
                    items[position].isSelect = true
                    // The listener runs before the redraw, so it sees the updated flags while the
                    // old marks are still on screen.
                    itemListener?.onItemClick(it, value)
                    notifyDataSetChanged()
                }
            } else {
                holder.getTitleView().setTextColor(ResUtils.getColor(R.color.gray_word_color))
            }
            ViewInflater.ExposureTracker.track(holder.getStatusView())
            // INVISIBLE keeps the status view's space in the layout, unlike GONE.
            holder.getStatusView().visibility = if (value.isSelect) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda to setListener.
     */
    fun interface ItemClickListener {
        fun onItemClick(view: View, value: SelectValue)
    }

    fun setListener(listen: ItemClickListener) {
        itemListener = listen
    }

    inner class MiniViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val statusView: TextView = itemView.findViewById(R.id.item_status)
        private val titleView: TextView = itemView.findViewById(R.id.item_title)

        fun getTitleView(): TextView = titleView

        fun getStatusView(): TextView = statusView

    }

}
