/*
 * Binds TaskPackListDetail rows into a RecyclerView list, with a status label and the multi-select
 * mode from BaseListAdapter. A long press enters select mode. While select mode is on, a row tap
 * toggles that row's selection and the checkbox mirrors the result; otherwise the tap reports an
 * open action. Taps on the task name and on the shipping order report their own action codes.
 */
package app.task.detail.list.group

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.databinding.CommonDetailListItemBinding
import app.ui.adapter2.BaseListAdapter
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

open class DetailListAdapter : BaseListAdapter<TaskPackListDetail>() {
    class DetailViewHolder(val binding: CommonDetailListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
    /**
     * Labels follow a fixed priority: abnormal beats approved, and approved beats status. For
     * example, abnormal = 1 with approve = 1 shows the red abnormal label. The method is open so
     * subclasses can label rows differently.
     */
    open fun bindStatusLabel(holder: DetailViewHolder, value: TaskPackListDetail) {

        if (value.abnormal > 0) {
            holder.binding.itemLabel.setText(R.string.abnormal)
            holder.binding.itemLabel.setBackground(
                ResUtils.getDrawable(
                    R.drawable.label_red
                )
            )
            return
        }

        if (value.approve > 0) {
            holder.binding.itemLabel.setText(R.string.confirmed)
            holder.binding.itemLabel.setBackground(
                ResUtils.getDrawable(
                    R.drawable.label_gray
                )
            )
            return
        }

        /**
         * Statuses other than 0 and 1 set no text or background here.
         */
        when (value.status) {
            0 -> {
                holder.binding.itemLabel.setText(R.string.processing)
                holder.binding.itemLabel.setBackground(
                    ResUtils.getDrawable(
                        R.drawable.label_b
                    )
                )
            }

            1 -> {
                holder.binding.itemLabel.setText(R.string.completed)
                holder.binding.itemLabel.setBackground(
                    ResUtils.getDrawable(
                        R.drawable.label_g
                    )
                )
            }
        }
    }
    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerView.ViewHolder, position:Int, value: TaskPackListDetail) {
        // A holder not made by createItemViewHolder is left unbound.
        if (holder !is DetailViewHolder) return
        ViewInflater.ExposureTracker.track(value.shippingMark, holder.binding.itemTitle)
        holder.binding.detail = value
        bindStatusLabel(holder, value)
        // Visibility and checked state are set on every bind because holders are reused across
        // rows.
        holder.binding.isSelectLayout.visibility = if(isInSelectMode()) View.VISIBLE else View.GONE
        holder.binding.isSelect.isChecked = isSelected(value)
        // Selection changes only through the row click below, so the checkbox is display-only.
        holder.binding.isSelect.isClickable = false //not support for click checkbox to select...

        // action codes reported for taps on the task name and the shipping order
        bindItemClick(holder.binding.taskName, position, 10221, value)
        bindItemClick(holder.binding.shippingOrder, position, 10220, value)

        holder.binding.root.setOnClickListener {
            // Both branches report the same position and item; only the action code differs, 10216
            // in select mode and 10200 otherwise.
            if(isInSelectMode()) {
                // If selectItem returns false, the item is deselected and unchecked; otherwise the
                // item is checked.
                holder.binding.isSelect.isChecked = if (selectItem(value)) true else {
                    deselectItem(value)
                    false
                }

                dispatchItemClick(position, 10216, value)
            } else {
                dispatchItemClick(position, 10200, value)
            }
        }

        // Returning true consumes the long press, so no click follows it. A long press while
        // already in select mode does nothing further.
        holder.binding.root.setOnLongClickListener {
            if(!isInSelectMode()) {
                enterSelectMode()
            }
            true
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DetailViewHolder(
            CommonDetailListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
