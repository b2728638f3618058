/*
 * Shows one row per package with quantity, volume and weight, the matching pre values, and a
 * completion bar. Data arrives through a suspend setData that swaps the list on the main thread.
 * Binding reads only the item at the given position. Each row's click is wired through the base
 * class's bindItemClick with the value 10200.
 */
package app.vds.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.stow.PackageListEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One row per PackageListEvlelin. Unlike hatch rows, these have no nested space list and no expand
 * icon.
 */
class EvlelinPackageAdapter : BaseRecyclerViewAdapter() {

    /**
     * Adapter-owned copy; setData replaces its contents, so no reference to the caller's list is
     * kept.
     */
    private val packageList = mutableListOf<PackageListEvlelin>()

    /**
     * Runs on Dispatchers.Main, so the clear, refill and full refresh happen together on the UI
     * thread.
     */
    suspend fun setData(list: List<PackageListEvlelin>) = withContext(Dispatchers.Main) {
        packageList.clear()
        packageList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemDataCount(): Int {
        return packageList.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.vds_pager_loading_pl_item, parent, false)
        return PackageViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder !is PackageViewHolder) return

        val data = packageList[position]
        holder.nameText.text = data.name + " "

        //设定gage文本内容
        holder.gageSizeText.text = "${ResUtils.getString(R.string.size)}${data.quantity}"
        holder.gageVolumeText.text = "${ResUtils.getString(R.string.volume)}${AppUtils.instance.formatNumber(data.volume)}"
        holder.gageWeightText.text = "${ResUtils.getString(R.string.weight)}${AppUtils.instance.formatNumber(data.weight)}"

        // These unprefixed views take the pre values, while the gage views above take quantity,
        // volume and weight.
        holder.sizeText.text = "${ResUtils.getString(R.string.size)}${data.preQuantity}"
        holder.volumeText.text = "${ResUtils.getString(R.string.volume)}${AppUtils.instance.formatNumber(data.preVolume)}"
        holder.weightText.text = "${ResUtils.getString(R.string.weight)}${AppUtils.instance.formatNumber(data.preWeight)}"

        //设定进度条
        holder.progressBar.max = data.preQuantity
        // With preQuantity 0 the double division would yield Infinity or NaN, so the bar and text
        // stay at zero; otherwise quantity 45 of 60 shows 75 via formatNumber.
        if (data.preQuantity == 0) {
            holder.progressBar.progress = 0
            holder.progressText.text = "0%"
        } else {
            holder.progressBar.progress = data.quantity
            holder.progressText.text = "${AppUtils.instance.formatNumber(data.quantity * 100.0 / data.preQuantity)}%"
        }

        bindItemClick(holder.itemView, position, 10200)
    }

    /**
     * A position outside the current list throws IndexOutOfBoundsException.
     */
    fun getPackage(position: Int): PackageListEvlelin {
        return packageList[position]
    }

    /**
     * Uses the same view ids as the hatch row, so the name goes into the view with id hatch; each
     * id must exist in vds_pager_loading_pl_item or construction throws.
     */
    class PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.hatch)
        val progressBar: ContentLoadingProgressBar = view.findViewById(R.id.progress)
        val progressText: TextView = view.findViewById(R.id.progress_text)
        val volumeText: TextView = view.findViewById(R.id.volume)
        val sizeText: TextView = view.findViewById(R.id.size)
        val weightText: TextView = view.findViewById(R.id.weight)
        val gageSizeText: TextView = view.findViewById(R.id.gage_size)
        val gageVolumeText: TextView = view.findViewById(R.id.gage_volume)
        val gageWeightText: TextView = view.findViewById(R.id.gage_weight)
    }
}
