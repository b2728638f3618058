/*
 * Shows history records in a list. Each row inflates a data-bound item layout and receives its
 * record through the generated setter. Taps on the secondary text are passed to the base adapter's
 * click handling.
 */
package app.velrivo.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.BaseListAdapter
import app.databinding.VelriVoHistoryItemBinding as ActivityVelriVoHistoryItemBinding
import com.mj.app.galrotor.common.bean.VelriVoHistory

class VelriVoHistoryAdapter : BaseListAdapter<VelriVoHistory>() {

    class HistoryViewHolder(val binding: ActivityVelriVoHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, value: VelriVoHistory) {
        /**
         * Holders of any other type are left unbound here.
         */
        if (holder is HistoryViewHolder) {
            holder.binding.setVelriVoHistory(value)
            // Only the revert (fallback) text, secondaryText, gets this click, reported with code 10218.
            bindItemClick(holder.binding.secondaryText, position, 10218, value)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val itemBinding = ActivityVelriVoHistoryItemBinding.inflate(from, parent, false)
        return HistoryViewHolder(itemBinding)
    }
}
