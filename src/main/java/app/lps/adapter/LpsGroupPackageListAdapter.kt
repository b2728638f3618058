/*
 * Lists the packages of an LPS group in a RecyclerView, one row per entry in packages, showing its
 * shipping order and totals. setData copies a new list in on the main thread and notifies.
 * BaseRecyclerViewAdapter reads the count and binding through the overrides, and getPackage turns
 * a clicked position back into its package. Only the whole row is made clickable, with code 10200.
 */
package app.lps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsGroupPackageListAdapter() : BaseRecyclerViewAdapter() {

    val packages = mutableListOf<LpsPackageEvlelin>()

    override fun getItemDataCount(): Int {
        return packages.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PackageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.lps_group_space_list_item, parent, false)
        )
    }

    /**
     * Suspends until the copy and the notify have run on Dispatchers.Main.
     */
    suspend fun setData(data: MutableList<LpsPackageEvlelin>){
        withContext(Dispatchers.Main){
            packages.clear()
            packages.addAll(data)
            // the caller's list is emptied once its items are copied
            data.clear()
            notifyDataSetChanged()
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is PackageViewHolder) {
            return
        }
        val evlelin = packages[position]

        holder.titleView.text = evlelin.shippingOrder
        holder.quantityView.text = evlelin.quantity.toInt().toString()
        holder.volumeView.text = evlelin.volume.toDouble().toString()
        holder.weightView.text = evlelin.weight.toDouble().toString()

        bindItemClick(holder.itemView,position,10200)
    }

    class PackageViewHolder(
        rootView: View
    ): RecyclerView.ViewHolder(rootView) {
        val rootView = rootView
        val titleView = rootView.findViewById<TextView>(R.id.item_title)
        val quantityView = rootView.findViewById<TextView>(R.id.qty)
        val volumeView = rootView.findViewById<TextView>(R.id.volume)
        val weightView = rootView.findViewById<TextView>(R.id.weight)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside packages.
     */
    fun getPackage(pos:Int): LpsPackageEvlelin{
        return packages[pos]
    }
}
