/*
 * Shows a list of task pack detail rows, each with a status label, a selection checkbox, a
 * quantity field and a fold button. The base adapter calls bindItem for each row, and bindItem
 * uses bindLabel to set the status label. Selection works through the base adapter's select mode:
 * a long press turns it on, and then a tap toggles the row. Taps are passed on through numeric
 * event codes, and the fold button sends the same code as a normal tap.
 */
package app.galrotor.taskpack.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.BaseListAdapter
import app.databinding.BasePackItemBinding
import app.common.util.ResUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

class TaskPackDetailAdapter : BaseListAdapter<TaskPackListDetail>() {

    class DetailViewHolder(val binding: BasePackItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerView.ViewHolder, index: Int, value: TaskPackListDetail) {
        /**
         * Holders of another type are skipped, so only holders made by createItemViewHolder get
         * bound.
         */
        if (holder !is DetailViewHolder) {
            return
        }
        holder.binding.item = value
        bindLabel(holder, value)
        // 选择状态
        holder.binding.isSelect.visibility = if (isInSelectMode()) View.VISIBLE else View.GONE
        /**
         * Recycled rows take their checked state from the adapter's selection, not from the view.
         */
        holder.binding.isSelect.isChecked = isSelected(value)
        /**
         * Taps on the checkbox fall through to the row listener, which owns the toggle.
         */
        holder.binding.isSelect.isClickable = false
        // 点击条目：选择模式下切换选中状态
        holder.binding.root.setOnClickListener {
            if (isInSelectMode()) {
                // If selectItem returns false, the item is deselected and unchecked instead.
                holder.binding.isSelect.isChecked = if (selectItem(value)) {
                    true
                } else {
                    deselectItem(value)
                    false
                }
                dispatchItemClick(index, 10216, value)
            } else {
                dispatchItemClick(index, 10200, value)
            }
        }
        // 长按启动选择模式
        holder.binding.root.setOnLongClickListener {
            // Returning true consumes the long press, so no click fires after it.
            if (!isInSelectMode()) {
                enterSelectMode()
            }
            true
        }
        // 数量点击
        bindItemClick(holder.binding.quantity, index, 10217, value)
        // 折叠按钮点击
        bindItemClick(holder.binding.fold, index, 10200, value)
    }

    fun bindLabel(holder: DetailViewHolder, item: TaskPackListDetail) {
        // Resetting first stops a recycled row from keeping a completed row's fold state.
        holder.binding.fold.isSelected = false
        // Order sets priority: abnormal=1 with approve=1 shows the abnormal label.
        when {
            item.abnormal > 0 -> {
                holder.binding.itemLabel.setText(R.string.abnormal)
                holder.binding.itemLabel.background = ResUtils.getDrawable(R.drawable.label_red)
            }

            item.approve > 0 -> {
                holder.binding.itemLabel.setText(R.string.confirmed)
                holder.binding.itemLabel.background = ResUtils.getDrawable(R.drawable.label_gray)
            }

            item.finishQty == item.quantity -> {
                holder.binding.itemLabel.setText(R.string.completed)
                holder.binding.itemLabel.background = ResUtils.getDrawable(R.drawable.label_g)
                holder.binding.fold.isSelected = true
            }

            else -> {
                holder.binding.itemLabel.setText(R.string.processing)
                holder.binding.itemLabel.background = ResUtils.getDrawable(R.drawable.label_b)
                holder.binding.fold.isSelected = false
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The cast throws if the layout's binding class is not BasePackItemBinding.
        return DetailViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.common_detail_group_list_item,
                parent,
                false
            ) as BasePackItemBinding
        )
    }
}
