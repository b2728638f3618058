/*
 * Backs a list of space rows, each showing a formatted space name with the quantity, volume and
 * weight of a VdsEvlelinDataDo, through the row-count, view-creation and binding hooks of
 * BaseRecyclerViewAdapter. The items list is shared by reference with whoever built the adapter.
 * setData and setItem switch to the main dispatcher before changing it and redrawing, so any
 * coroutine can call them.
 */
package app.vds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.LpsHelper

import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VdsGdsListAdapter(val items: MutableList<VdsEvlelinDataDo>): BaseRecyclerViewAdapter() {

    /**
     * Copies the given rows into items and then empties the passed list, so a caller's own list
     * has no contents once this returns.
     */
    suspend fun setData(data: MutableList<VdsEvlelinDataDo>) {
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(data)
            data.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vds_group_space_list_item, parent, false)
        return GdsViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is GdsViewHolder) {
            return
        }
        val vsdd = items[position]
        holder.title.text = LpsHelper.instance.formatSpaceName(vsdd.spaceName, vsdd.hatchName)
        holder.qty.text = vsdd.quantity.toString()
        holder.volume.text = vsdd.volume.toString()
        holder.weight.text = vsdd.weight.toString()
        bindItemClick(holder.itemView, position, 10200)
        // Data type 1 hides the group tip
        if (vsdd.dataType == 1) {
            holder.groupTip.visibility = View.GONE
        } else {
            // Any other value, including 0, shows the tip; both branches are needed because a
            // recycled holder keeps the visibility from the row it last showed.
            holder.groupTip.visibility = View.VISIBLE
        }
    }

    class GdsViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val title = itemView.findViewById<TextView>(R.id.item_title)
        val qty = itemView.findViewById<TextView>(R.id.qty)
        val volume = itemView.findViewById<TextView>(R.id.volume)
        val weight = itemView.findViewById<TextView>(R.id.weight)
        val groupTip = itemView.findViewById<TextView>(R.id.group_tip)
    }

    fun getItem(position: Int): VdsEvlelinDataDo {
        return items[position]
    }

    suspend fun setItem(item: VdsEvlelinDataDo, position: Int) {
        withContext(Dispatchers.Main) {
            // An out-of-range position throws from the list assignment before any redraw happens,
            // and the whole list is redrawn rather than only the changed row.
            items[position] = item
            notifyDataSetChanged()
        }
    }
}
