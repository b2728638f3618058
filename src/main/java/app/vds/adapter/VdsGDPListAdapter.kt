/*
 * Lists VdsPackageEvlelinDo records by shipping order, reusing the space-row layout to show
 * quantity, volume and weight. The class is open, so subclasses may extend it. setData swaps the
 * records in on the main thread, and bindItem reads them by position into a PackageViewHolder. A
 * row tap goes to the base class with code 10200, after which getItem returns the tapped record.
 */
package app.vds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class VdsGDPListAdapter:BaseRecyclerViewAdapter() {
    private val items = mutableListOf<VdsPackageEvlelinDo>() // 数据列表

    suspend fun setData(list : MutableList<VdsPackageEvlelinDo>){
        //在主线程刷新显示
        withContext(Dispatchers.Main){
            items.clear()
            items.addAll(list)
            // The passed list ends up empty, so callers must not expect to reuse its contents
            // after the call.
            list.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.vds_group_space_list_item, parent, false)
        return PackageViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of another type returns early and its views keep whatever they showed before.
        val viewHolder = (holder as? PackageViewHolder)?:return
        val vpsd = items[position]
        viewHolder.titleText.text = vpsd.shippingOrder
        viewHolder.qtyText.text = vpsd.quantity.toString()
        viewHolder.volumeText.text = vpsd.volume.toString()
        viewHolder.weightText.text = vpsd.weight.toString()

        bindItemClick(viewHolder.itemView,position, 10200)


    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemDataCount().
     */
    fun getItem(position: Int): VdsPackageEvlelinDo {
        return items[position]
    }

    class PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View
        val titleText: TextView
        val groupTipText: TextView
        val qtyText: TextView
        val volumeText: TextView
        val weightText: TextView

        init {
            rootView = view
            titleText = view.findViewById(R.id.item_title)
            groupTipText = view.findViewById(R.id.group_tip)
            qtyText = view.findViewById(R.id.qty)
            volumeText = view.findViewById(R.id.volume)
            weightText = view.findViewById(R.id.weight)
        }
    }

}
