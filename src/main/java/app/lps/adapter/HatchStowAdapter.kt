/*
 * Lists hatches with their loaded and planned totals, and under each hatch a nested list of its
 * spaces that the user can fold away. Binding a hatch row fills its texts and a percentage bar. It
 * then builds a fresh SpaceStowAdapter with the hatch's spaces sorted by spaceId and hooks the
 * show more button to a fold toggle. Fold state lives in a set of hatch ids held by the adapter
 * rather than in the views, so the click handler and every later bind read the same record.
 */
package app.lps.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.databinding.PagerLoadingItemBinding as LpsPagerLoadingItemBinding
import app.lps.listener.LpsCallback
import app.ui.adapter2.BaseListAdapter
import app.util.AppUtils.formatValue
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.HatchStow
import com.mj.app.galrotor.lps.bean.SpaceStow

class HatchStowAdapter : BaseListAdapter<HatchStow>() {
    /**
     * Set through setSpaceClickListener. Reading it before that call throws an uninitialized
     * property error.
     */
    lateinit var listener: LpsCallback

    /** The hatches the user folded, so a reused row shows its own hatch's state. */
    private val foldedHatches = mutableSetOf<Long>()

    fun setSpaceClickListener(mSpaceClickListener: LpsCallback) {
        this.listener = mSpaceClickListener
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LpsPagerLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HatchViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, stow: HatchStow) {
        if (holder is HatchViewHolder) {
            holder.binding.apply {
                hatch.text = stow.hatchName
                // Unlike the other adapters, this bar gets a whole percentage, cut down by integer
                // division: 7 of 9 gives 77. A plan of zero gives 0 instead of dividing by zero.
                progress.progress = if (stow.preQuantity == 0) 0 else stow.quantity * 100 / stow.preQuantity
                // The text reads the value back from the bar, so it shows the number after the bar
                // has kept it within its range.
                progressText.text = ResUtils.getString(R.string.completed) + ":" + progress.progress + "%"
                quantity.text = ResUtils.getString(R.string.size) + "${stow.quantity}"
                volume.text = ResUtils.getString(R.string.volume) + "${stow.volume.formatValue()}"
                weight.text = ResUtils.getString(R.string.weight) + "${stow.weight.formatValue()}"
                preQuantity.text = ResUtils.getString(R.string.size) + "${stow.preQuantity}"
                preVolume.text = ResUtils.getString(R.string.volume) + "${stow.preVolume.formatValue()}"
                preWeight.text = ResUtils.getString(R.string.weight) + "${stow.preWeight.formatValue()}"

                // A new listener is made on every bind, so it replaces the one from the row's
                // previous item.
                showMore.setOnClickListener {
                    // remove returns false when the id was absent, and only then is the id added,
                    // so each click flips the hatch between folded and open.
                    if (!foldedHatches.remove(stow.hatchId)) foldedHatches.add(stow.hatchId)
                    space.visibility = if (stow.hatchId in foldedHatches) View.GONE else View.VISIBLE
                }
                // Restores the stored state for this hatch, because a recycled row may still hold
                // another hatch's visibility.
                space.visibility = if (stow.hatchId in foldedHatches) View.GONE else View.VISIBLE

                val spaceAdapter = SpaceStowAdapter()
                // Spaces are shown in ascending spaceId order, and compareValues puts a null id
                // first.
                val dataList = stow.space.sortedWith(SpaceIdComparator()).toList()
                spaceAdapter.replaceItems(dataList)
                space.adapter = spaceAdapter
                space.layoutManager = LinearLayoutManager(space.context)
                // The holder is rebound on recycling; add the spacing only once
                if (space.itemDecorationCount == 0) {
                    space.addItemDecoration(SpaceItemDecoration())
                }
            }
        }
    }

    class HatchViewHolder(val binding: LpsPagerLoadingItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    // Shows or hides the list of spaces under a hatch
    class HatchClickListener(val binding: LpsPagerLoadingItemBinding) : View.OnClickListener {
        override fun onClick(v: View) {
            if (binding.space.visibility == View.VISIBLE) {
                binding.space.visibility = View.GONE
            } else {
                binding.space.visibility = View.VISIBLE
            }
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Leaves 35 pixels under each space row and nothing on the other sides.
            outRect.set(0, 0, 0, 35)
        }
    }

    class SpaceIdComparator : Comparator<SpaceStow> {
        override fun compare(o1: SpaceStow?, o2: SpaceStow): Int {
            return compareValues(o1?.spaceId, o2.spaceId)
        }
    }
}
