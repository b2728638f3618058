/*
 * Adapter that lists TimeLog records, one row each, showing discharge begin and finish times,
 * hatch name and status. setData replaces the backing list on the main thread and redraws
 * everything. bindItem then reads rows by position. Each row registers three click targets through
 * the base class's bindItemClick.
 */
package app.vds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.stow.TimeLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VdsTimeLogSpaceAdapter : BaseRecyclerViewAdapter() {

    /**
     * Backing list that is written only by setData. Every count, bind and getItem call reads from
     * it.
     */
    private val timeLogs = mutableListOf<TimeLog>()

    override fun getItemDataCount(): Int = timeLogs.size

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TimeLogHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.vds_activity_timelog_space_item,
                parent,
                false
            )
        )
    }

    /**
     * Holders that are not TimeLogHolder are ignored, so the base adapter can hand over other
     * holder types safely.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is TimeLogHolder) return
        val timeLog = timeLogs[position]
        // Both time fields are formatted with the same click_to_enter string passed as the second
        // argument.
        holder.dischargeBeginsView.text = AppUtils.instance.formatTimestamp(timeLog.dischargeBeginsTime, ResUtils.getString(R.string.click_to_enter))
        holder.dischargeFinishView.text = AppUtils.instance.formatTimestamp(timeLog.dischargeFinishTime, ResUtils.getString(R.string.click_to_enter))

        // Each of the three views is bound with its own numeric code and the same position.
        bindItemClick(holder.dischargeBeginsView, position, 30005)
        bindItemClick(holder.dischargeFinishView, position, 30006)
        bindItemClick(holder.itemView, position, 10200)
        holder.hatchView.text = timeLog.name
        holder.statusView.text = timeLog.status
    }

    /**
     * Indexes the backing list directly, so a position outside 0 until size throws.
     */
    fun getItem(position: Int) = timeLogs[position]

    /**
     * The swap runs inside a main-thread coroutine, so the count and rows still show the old data
     * right after this returns. The caller's list is copied into timeLogs rather than kept.
     */
    fun setData(data: List<TimeLog>) {
        GlobalScope.launch(Dispatchers.Main) {
            this@VdsTimeLogSpaceAdapter.timeLogs.clear()
            this@VdsTimeLogSpaceAdapter.timeLogs.addAll(data)
            notifyDataSetChanged()
        }
    }

    class TimeLogHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dischargeBeginsView: TextView = itemView.findViewById(R.id.discharge_begins)
        val dischargeFinishView: TextView = itemView.findViewById(R.id.discharge_finish)
        val statusView: TextView = itemView.findViewById(R.id.status)
        val hatchView: TextView = itemView.findViewById(R.id.hatch)
    }
}
