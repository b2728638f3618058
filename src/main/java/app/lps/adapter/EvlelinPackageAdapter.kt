/*
 * Shows one row per package, comparing loaded figures with planned ones. A caller passes a list to
 * setData from any coroutine, and it is copied into the adapter's own list on the main thread. The
 * base adapter then reads the size from getItemDataCount, builds rows with createItemViewHolder
 * and fills each one in bindItem, including a bar for loaded quantity out of planned quantity.
 * getItem reads back the same list by position.
 */
package app.lps.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.AppUtils.formatValue
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.stow.PackageListEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EvlelinPackageAdapter : BaseRecyclerViewAdapter() {

    private val packages = mutableListOf<PackageListEvlelin>()

    /**
     * Suspends until the main thread has replaced the contents. Clearing, adding and notifying all
     * happen there together, so the count the RecyclerView reads always matches the rows it was
     * told about.
     */
    suspend fun setData(list: List<PackageListEvlelin>) {
        withContext(Dispatchers.Main) {
            packages.clear()
            packages.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int = packages.size

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is PackageViewHolder) {
            return
        }
        val item = packages[position]
        holder.apply {
            hatch.text = "${item.name} "
            // The gage views show what is loaded now, and the views below show the planned pre
            // values, each behind the same label text.
            gageSize.text = ResUtils.getString(R.string.size) + "${item.quantity}"
            gageVolume.text = ResUtils.getString(R.string.volume) + "${item.volume.formatValue()}"
            gageWeight.text = ResUtils.getString(R.string.weight) + "${item.weight.formatValue()}"
            size.text = ResUtils.getString(R.string.size) + "${item.preQuantity}"
            volume.text = ResUtils.getString(R.string.volume) + "${item.preVolume.formatValue()}"
            weight.text = ResUtils.getString(R.string.weight) + "${item.preWeight.formatValue()}"

            // The bar runs from zero to the planned quantity, so with 30 of 120 loaded it is a
            // quarter full. The text is 25.0 passed through formatValue, followed by a percent
            // sign.
            progress.max = item.preQuantity
            // Dividing by a plan of zero would give NaN or infinity, so the row shows 0% instead.
            if (item.preQuantity == 0) {
                progress.progress = 0
                progressText.text = "0%"
            } else {
                progress.progress = item.quantity
                progressText.text = ((item.quantity * 100.0) / item.preQuantity).formatValue()
                    .toString() + "%"
            }
        }
        bindItemClick(holder.itemView, position, 10200)
    }

    /**
     * Reads the same list that bindItem uses. A position outside it throws.
     */
    fun getItem(position: Int): PackageListEvlelin {
        return packages[position]
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.lps_pager_loading_pl_item, parent, false)
        return PackageViewHolder(itemView)
    }

    /**
     * Looks up every view once when the row is created, so binding only sets text and progress.
     */
    class PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hatch: TextView = view.findViewById(R.id.hatch)
        val progress: ContentLoadingProgressBar = view.findViewById(R.id.progress)
        val progressText: TextView = view.findViewById(R.id.progress_text)
        val volume: TextView = view.findViewById(R.id.volume)
        val size: TextView = view.findViewById(R.id.size)
        val weight: TextView = view.findViewById(R.id.weight)

        val gageSize: TextView = view.findViewById(R.id.gage_size)
        val gageVolume: TextView = view.findViewById(R.id.gage_volume)
        val gageWeight: TextView = view.findViewById(R.id.gage_weight)
    }

}
