/*
 * Shows space rows in a RecyclerView through the count, create and bind hooks of
 * BaseRecyclerViewAdapter, reading directly from the list passed to the constructor. setData swaps
 * the whole contents and replaceItem swaps one row. Both run on the main thread and then call
 * notifyDataSetChanged. bindItem fills four text fields, registers the row click and sets the
 * group tip's visibility from dataType.
 */
package app.lps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The rows live in the constructor's list itself, so any other holder of that list sees every
 * change made by setData and replaceItem.
 */
class LpsGroupSpaceListAdapter(val stowages: MutableList<LpsEvlelin>) : BaseRecyclerViewAdapter() {

    /**
     * Copies the new rows first and then empties the caller's list. The refresh comes last, so the
     * view redraws with the new count.
     */
    suspend fun setData(data: MutableList<LpsEvlelin>) {
        withContext(Dispatchers.Main) {
            stowages.clear()
            stowages.addAll(data)
            data.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int {
        return stowages.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lps_group_space_list_item, parent, false)
        return SpaceViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SpaceViewHolder) {
            val infoItem = stowages[position]
            holder.titleView.text = infoItem.spaceName
            holder.qtyView.text = infoItem.quantity.toString()
            holder.volumeView.text = infoItem.volume.toString()
            holder.weightView.text = infoItem.weight.toString()

            // Passes the position as it was at bind time. The full refresh after each change
            // rebinds every row, so the position stays current.
            bindItemClick(holder.itemView, position, 10200)

            // Rows with dataType 1 hide the group tip; other rows show it.
            if (infoItem.dataType == 1) {
                holder.groupTipView.visibility = View.GONE
            } else {
                holder.groupTipView.visibility = View.VISIBLE
            }
        }
    }

    fun getItem(position: Int): LpsEvlelin {
        return stowages[position]
    }

    class SpaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        val titleView = view.findViewById<TextView>(R.id.item_title)
        val qtyView = view.findViewById<TextView>(R.id.qty)
        val volumeView = view.findViewById<TextView>(R.id.volume)
        val weightView = view.findViewById<TextView>(R.id.weight)
        val groupTipView = view.findViewById<TextView>(R.id.group_tip)
    }

    /**
     * Only overwrites an existing index. A position outside 0 until the current size makes the
     * assignment throw. The whole list is redrawn afterwards, not just that one row.
     */
    suspend fun replaceItem(evlelin: LpsEvlelin, position: Int) {
        withContext(Dispatchers.Main) {
            stowages[position] = evlelin
            notifyDataSetChanged()
        }
    }
}
