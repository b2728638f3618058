/*
 * Adapts the shared detail list to task-pack rows. After the base binding, it shows the task-name
 * and PL sections, shows progress as finished over total, and uses the shipping-mark group as the
 * title. Taps on the quantity are reported with code 10219, and the status label shows the task
 * type, centered.
 */
package app.search.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.task.detail.list.group.DetailListAdapter
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType

class TaskPackDetailAdapter : DetailListAdapter() {

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        value: TaskPackListDetail
    ) {
        // The base binding runs first, so the assignments below come last and override it.
        super.bindItem(holder, position, value)
        if (holder is DetailViewHolder) {
            holder.binding.taskNameLayout.visibility = View.VISIBLE
            holder.binding.plLayout.visibility = View.VISIBLE

            // For example, 3 finished out of 5 shows "3/5".
            holder.binding.quantity.text = "${value.finishQty}/${value.quantity}"
            holder.binding.itemTitle.text = value.shippingMarkGroup

            bindItemClick(holder.binding.quantity, position, 10219, value)
        }
    }

    override fun bindStatusLabel(holder: DetailViewHolder, detail: TaskPackListDetail) {
        TaskType.setTaskLab(holder.binding.itemLabel, detail.taskType)
        holder.binding.itemLabel.gravity = Gravity.CENTER
    }
}
