/*
 * Shows VdsEvlelinDataDo records, one row each with hatch name, quantity, volume and weight.
 * setData can be called from any coroutine; it copies the records into items and refreshes on the
 * main thread. bindItem then reads items by position to fill a HatchViewHolder. Taps on the row or
 * its go-work text go to the base class with code 10200, and getItem returns the tapped record.
 */
package app.vds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VdsGDHListAdapter: BaseRecyclerViewAdapter() {
    private val items = mutableListOf<VdsEvlelinDataDo>() // 数据列表

    suspend fun setData(list : List<VdsEvlelinDataDo>) {
        //在主线程刷新显示
        withContext(Dispatchers.Main){
           // Clearing, refilling and notifying inside the main-thread block keeps items from
           // changing while RecyclerView reads it. The elements are copied into items, so later
           // changes to the caller's list do not reach the adapter.
           items.clear()
           items.addAll(list)
           notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.vds_group_hatch_list_item, parent, false)
        return HatchViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        val viewHolder = (holder as? HatchViewHolder)?:return
        val vsdd = items[position]
        viewHolder.titleText.text = vsdd.hatchName
        viewHolder.qtyText.text = vsdd.quantity.toString()
        viewHolder.volumeText.text = vsdd.volume.toString()
        viewHolder.weightText.text = vsdd.weight.toString()
        //绑定点击事件
        bindItemClick(viewHolder.goWorkText,position, 10200)
        bindItemClick(viewHolder.itemView,position, 10200)
        // Only dataType 1 hides the group tip, and every other value, such as 0 or 2, shows it.
        // Both branches set visibility because holders are reused across rows.
        if (vsdd.dataType == 1){
            viewHolder.groupTipText.visibility = View.GONE

        } else {
            viewHolder.groupTipText.visibility = View.VISIBLE
        }
    }

    fun getItem(position: Int): VdsEvlelinDataDo {
        return items[position]
    }



    class HatchViewHolder(view: View
    ) : RecyclerView.ViewHolder(view) {
        val rootView: View
        val titleText: TextView
        val goWorkText: TextView
        val qtyText: TextView
        val volumeText: TextView
        val weightText: TextView
        val groupTipText: TextView

        init {
            rootView = view
            titleText = view.findViewById(R.id.item_title)
            goWorkText = view.findViewById(R.id.item_go_work)
            qtyText = view.findViewById(R.id.qty)
            volumeText = view.findViewById(R.id.volume)
            weightText = view.findViewById(R.id.weight)
            groupTipText = view.findViewById(R.id.group_tip)
        }
    }
}
