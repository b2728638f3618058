/*
 * Shows a list of points changes in a RecyclerView that only grows. Every row is inflated from one
 * layout, and binding fills four text views with the scene description, user name, amount and
 * relative creation time. addData appends a page on the main dispatcher and then refreshes the
 * whole list, so rows loaded earlier stay where they are.
 */
package galrotor.pay.points

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.PointsChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 数据适配器
 */
class PointsChangeListAdapter : BaseRecyclerViewAdapter() {

    // 数据
    private val changes = mutableListOf<PointsChange>()

    /**
     * The row count comes from the stored changes, and bindItem indexes the same list by position,
     * so the two stay in step.
     */
    override fun getItemDataCount(): Int = changes.size

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChangeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_points_info_item, parent, false)
        )
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        if (holder is ChangeViewHolder) {
            val change = changes[position]
            holder.actionView.text = change.sceneDesc
            holder.userView.text = change.userName
            holder.numberView.text = change.amount.toString()
            // The creation time is passed to AppUtils as a timestamp and shown relative to now.
            holder.timeView.text = AppUtils.instance.formatRelativeTime(change.createTime.time)
        }
    }

    /**
     * Switches to Dispatchers.Main so the list change and notifyDataSetChanged run on the UI
     * thread, as RecyclerView requires. Callers on other dispatchers can therefore call it
     * directly.
     */
    suspend fun addData(data: List<PointsChange>) = withContext(Dispatchers.Main) {
        changes.addAll(data)
        notifyDataSetChanged()
    }

    class ChangeViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val actionView: TextView = rootView.findViewById(io.rong.imlib.R.id.action)
        val userView: TextView = rootView.findViewById(R.id.changes_user)
        val numberView: TextView = rootView.findViewById(R.id.changes_number)
        val timeView: TextView = rootView.findViewById(R.id.changes_time)
    }
}
