/*
 * Shows package space rows in a RecyclerView through the count, create and bind hooks of
 * BaseRecyclerViewAdapter. setData fills the adapter's private copy of the rows on the main
 * thread. bindItem then reads that copy by position to fill four text fields and register the row
 * click. getItem reads the same copy.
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

class LpsGroupPackageSpaceListAdapter : BaseRecyclerViewAdapter() {

    /**
     * This is the adapter's own copy of the rows. Only setData changes it, so the count and
     * binding always follow the last list handed in.
     */
    private val packageStowages = mutableListOf<LpsPackageEvlelin>()

    /**
     * Runs on the main thread so the list change and notifyDataSetChanged happen where
     * RecyclerView reads them. The caller's list is emptied after copying, so it must not be
     * reused for its contents.
     */
    suspend fun setData(data: MutableList<LpsPackageEvlelin>) {
        withContext(Dispatchers.Main) {
            packageStowages.clear()
            packageStowages.addAll(data)
            data.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int {
        return packageStowages.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lps_group_space_list_item, parent, false)
        return PackageViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PackageViewHolder) {
            val infoItem = packageStowages[position]
            holder.titleView.text = infoItem.spaceName
            // Quantity is shown as a whole number; volume and weight are shown as decimals.
            holder.qtyView.text = infoItem.quantity.toInt().toString()
            holder.volumeView.text = infoItem.volume.toDouble().toString()
            holder.weightView.text = infoItem.weight.toDouble().toString()

            bindItemClick(holder.itemView, position, 10200)
        }
    }

    /**
     * Throws for any position outside 0 until the current row count.
     */
    fun getItem(position: Int): LpsPackageEvlelin {
        return packageStowages[position]
    }

    class PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        val titleView = view.findViewById<TextView>(R.id.item_title)
        val qtyView = view.findViewById<TextView>(R.id.qty)
        val volumeView = view.findViewById<TextView>(R.id.volume)
        val weightView = view.findViewById<TextView>(R.id.weight)
    }
}
