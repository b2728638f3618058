/*
 * Renders the nested space rows of one hatch, each with four time cells, a name and a status. Each
 * time cell and the row itself are registered through bindItemClick from BaseRecyclerViewAdapter
 * with a fixed tag, and getItem lets the click handler turn a position back into its TimeLog.
 * setData swaps in new data on the main thread.
 */
package app.lps.adapter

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

class TimeLogSpaceAdapter : BaseRecyclerViewAdapter() {

    private val items: MutableList<TimeLog> = mutableListOf()

    /**
     * Number of data rows reported to BaseRecyclerViewAdapter, taken only from items.
     */
    override fun getItemDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lps_activity_timelog_space_item, parent, false)
        return SpaceViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SpaceViewHolder) {
            val timeLog = items[position]
            // Each cell is formatted with the click_to_enter string, matching the header cells of
            // TimeLogHatchAdapter rather than its hatch rows' no_start text.
            holder.loadingBegins.text =
                AppUtils.formatTimestamp(timeLog.loadingBeginsTime, ResUtils.getString(R.string.click_to_enter))
            holder.ligatureBegins.text =
                AppUtils.formatTimestamp(timeLog.ligatureBeginsTime, ResUtils.getString(R.string.click_to_enter))
            holder.loadingFinish.text =
                AppUtils.formatTimestamp(timeLog.loadingFinishTime, ResUtils.getString(R.string.click_to_enter))
            holder.ligatureFinish.text =
                AppUtils.formatTimestamp(timeLog.ligatureFinishTime, ResUtils.getString(R.string.click_to_enter))

            // Tags 30001 to 30004 mark loading begins, ligature begins, loading finish and
            // ligature finish, and 10200 marks a tap elsewhere on the row; TimeLogHatchAdapter
            // forwards these tags unchanged.
            holder.loadingBegins.bindItemClick(position, 30001)
            holder.ligatureBegins.bindItemClick(position, 30002)
            holder.loadingFinish.bindItemClick(position, 30003)
            holder.ligatureFinish.bindItemClick(position, 30004)

            holder.itemView.bindItemClick(position, 10200)
            holder.hatch.text = timeLog.name
            holder.status.text = timeLog.status
        }
    }

    class SpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val loadingBegins: TextView = itemView.findViewById(R.id.loading_begins)
        val ligatureBegins: TextView = itemView.findViewById(R.id.ligature_begins)
        val loadingFinish: TextView = itemView.findViewById(R.id.loading_finish)
        val ligatureFinish: TextView = itemView.findViewById(R.id.ligature_finish)
        val status: TextView = itemView.findViewById(R.id.status)
        val hatch: TextView = itemView.findViewById(R.id.hatch)
    }

    fun getItem(position: Int): TimeLog {
        return items[position]
    }

    /**
     * Unlike TimeLogHatchAdapter.setData, this does not suspend. The replacement is launched on
     * the main dispatcher, so items keep the old rows until that coroutine runs, and a getItem
     * call before then reads the old list.
     */
    fun setData(data: List<TimeLog>) {
        GlobalScope.launch(Dispatchers.Main) {
            items.clear()
            items.addAll(data)
            this@TimeLogSpaceAdapter.notifyDataSetChanged()
        }
    }
}
