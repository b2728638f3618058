/*
 * Adapter for the task request queue dialog that shows, for each MarsValue, its key in
 * taskTypeName, its value in requestSize and its extra in fileSize. It plugs into
 * BaseRecyclerViewAdapter by supplying the item count, holder creation and binding. Unlike the
 * coroutine-based adapters here, setData does not switch dispatchers, so callers must already be
 * on the main thread when they replace the rows.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.MarsValue

class TaskRequestQueueAdapter : BaseRecyclerViewAdapter() {

    class TaskRequestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root = view
        val typeName = view.findViewById<TextView>(R.id.taskTypeName)
        val requestSize = view.findViewById<TextView>(R.id.requestSize)
        val fileSize = view.findViewById<TextView>(R.id.fileSize)
    }

    private val items: MutableList<MarsValue> = mutableListOf()
    override fun getItemDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TaskRequestViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.task_request_queue_dialog_item,
                parent,
                false
            )
        )
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a TaskRequestViewHolder is left untouched.
        if (holder is TaskRequestViewHolder) {
            val item = items[position]
            holder.typeName.text = item.key
            // String templates turn value and extra into text, whatever their declared types.
            holder.requestSize.text = "${item.value}"
            holder.fileSize.text = "${item.extra}"
        }
    }

    fun setData(data: MutableList<MarsValue>) {
        // The rows are copied in, so later changes to the caller's list do not affect what is
        // shown.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
