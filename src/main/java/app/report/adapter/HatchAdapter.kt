/*
 * Edits a list of vessel hatches. Each row shows the hatch name, a spinner for its tier count and
 * a radio group for single or paired mode. Listeners write each change straight back into that
 * row's Hatch object. setSelectedTier forces one spinner index onto every row and rebinds them
 * all, and -1 lets each hatch show its own tier count again.
 */
package app.report.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicEditVesselItemBinding
import app.ui.adapter2.BaseListAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.vessel.Hatch

class HatchAdapter : BaseListAdapter<Hatch>() {
    // -1 means each hatch shows its own tier quantity
    private var selectedTierIndex = -1

    /**
     * The index applies to every row at once, and notifyDataSetChanged rebinds all rows so the new
     * selection shows.
     */
    fun setSelectedTier(index: Int) {
        this.selectedTierIndex = index
        notifyDataSetChanged()
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, data: Hatch) {
        if (holder !is HatchViewHolder) {
            return
        }
        holder.binding.hatch.text = data.hatchName
        // Spinner indexes start at 0 and tierQty starts at 1, so tierQty 3 selects index 2.
        holder.binding.st.setSelection(if (selectedTierIndex > -1) selectedTierIndex else data.tierQty - 1)
        // The old listener is removed before check(), because the recycled holder's listener is
        // still bound to the previous row's hatch and would get that row's pair value written into
        // it.
        holder.binding.radioGroup.setOnCheckedChangeListener(null)
        // A pair value other than 0 or 1 leaves the radio group's current check as it is.
        when(data.pair) {
            0 -> {
                holder.binding.radioGroup.check(R.id.single)
            }
            1 -> {
                holder.binding.radioGroup.check(R.id.many)
            }
        }
        // A new listener is made on each bind so that edits go to the hatch now shown in this row.
        holder.binding.st.onItemSelectedListener = HatchSpinnerListener(data)
        holder.binding.radioGroup.setOnCheckedChangeListener(HatchPairListener(data))
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BasicEditVesselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HatchViewHolder(binding)
    }

    class HatchViewHolder(val binding: BasicEditVesselItemBinding) : RecyclerView.ViewHolder(binding.root)

    class HatchSpinnerListener(private val hatch: Hatch) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Spinner position 0 is stored as tierQty 1.
            hatch.tierQty = position + 1
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }

    class HatchPairListener(private val hatch: Hatch) : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup?, checkId: Int) {
            // Ids other than single and many leave pair unchanged.
            when(checkId) {
                R.id.single -> {
                    hatch.pair = 0
                }

                R.id.many -> {
                    hatch.pair = 1
                }
            }
        }

    }
}
