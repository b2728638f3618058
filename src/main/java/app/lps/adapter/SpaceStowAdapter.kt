/*
 * Fills rows for the spaces of one hatch, reusing the hatch row layout. Each bind writes the
 * loaded and planned figures as bare numbers without labels, hides the fold button and sets a bar
 * against the planned quantity. It then registers the row's click with the item attached.
 */
package app.lps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PagerLoadingItemBinding as LpsPagerLoadingItemBinding
import app.ui.adapter2.BaseListAdapter
import app.util.AppUtils.formatValue
import com.mj.app.galrotor.lps.bean.SpaceStow

class SpaceStowAdapter : BaseListAdapter<SpaceStow>() {

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LpsPagerLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpaceViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, value: SpaceStow) {
        if (holder !is SpaceViewHolder) {
            return
        }
        holder.binding.apply {
            hatch.text = value.spaceName
            quantity.text = value.quantity.toString()
            volume.text = value.volume.formatValue().toString()
            weight.text = value.weight.formatValue().toString()

            preQuantity.text = value.preQuantity.toString()
            preVolume.text = value.preVolume.formatValue().toString()
            preWeight.text = value.preWeight.formatValue().toString()

            // Spaces have no nested list of their own, so the fold button is hidden.
            showMore.setVisibility(View.GONE)
            // The bar counts items against the plan, so 30 of 120 fills a quarter. A plan of zero
            // shows 0% instead of a NaN or infinite percentage.
            progress.max = value.preQuantity
            if (value.preQuantity == 0) {
                progress.progress = 0
                progressText.text = "0%"
            } else {
                progress.progress = value.quantity
                progressText.text = ((value.quantity * 100.0) / value.preQuantity).formatValue().toString() + "%"
            }
            // Same click code as EvlelinPackageAdapter, but this one also passes the item.
            bindItemClick(root, position, 10200, value)

        }
    }

    class SpaceViewHolder(val binding: LpsPagerLoadingItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
