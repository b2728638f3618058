/*
 * Lists the hatch entries of an LPS group in a RecyclerView, with stowages as the backing list
 * that BaseRecyclerViewAdapter reads through getItemDataCount and bindItem. setData replaces the
 * list on the main thread and leaves the caller's list untouched. getEvlelin maps a clicked
 * position back to its entry. Each row shows the name, quantity, volume and weight, and shows a
 * group tip for any entry whose dataType is not 1.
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

class LpsGroupHatchListAdapter() : BaseRecyclerViewAdapter() {

    /**
     * This list is public and mutable, so code that changes it directly must call
     * notifyDataSetChanged itself.
     */
    val stowages = mutableListOf<LpsEvlelin>()

    override fun getItemDataCount(): Int {
        return stowages.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HatchViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.lps_group_hatch_list_item, parent, false)
        )
    }

    suspend fun setData(data: List<LpsEvlelin>){
        withContext(Dispatchers.Main){
            stowages.clear()
            stowages.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is HatchViewHolder) {
            return
        }
        val evlelin = stowages[position]
        holder.titleView.text = evlelin.hatchName
        holder.quantityView.text = evlelin.quantity.toString()
        holder.volumeView.text = evlelin.volume.toString()
        holder.weightView.text = evlelin.weight.toString()
        // The go-work button and the whole row both pass 10202, so a tap on either reports the
        // same code for this position.
        bindItemClick(holder.goWorkView,position,10202)
        bindItemClick(holder.itemView,position,10202)
        // Both branches set the visibility because holders are recycled: a row reused from a
        // dataType 1 entry would otherwise keep the tip hidden.
        if(evlelin.dataType == 1){
            holder.groupTipView.visibility = View.GONE
        } else {
            holder.groupTipView.visibility = View.VISIBLE
        }
    }

    class HatchViewHolder(
        rootView: View
    ): RecyclerView.ViewHolder(rootView) {
        val rootView = rootView
        val titleView = rootView.findViewById<TextView>(R.id.item_title)
        val goWorkView = rootView.findViewById<TextView>(R.id.item_go_work)
        val quantityView = rootView.findViewById<TextView>(R.id.qty)
        val volumeView = rootView.findViewById<TextView>(R.id.volume)
        val weightView = rootView.findViewById<TextView>(R.id.weight)
        val groupTipView = rootView.findViewById<TextView>(R.id.group_tip)

    }

    fun getEvlelin(pos:Int):LpsEvlelin{
        return stowages[pos]
    }
}
