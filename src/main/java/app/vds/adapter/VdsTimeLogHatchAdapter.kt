/*
 * Shows time logs as a header row followed by hatch rows, and picks the row kind only by position:
 * the first log fills the header and every later log fills a hatch row. Tapping a hatch row
 * toggles a nested list whose logs come from the provider set with setTimeLogProvider, shown
 * through VdsTimeLogSpaceAdapter. Taps on the four header time fields and on nested items all
 * reach the one listener set with setClickListener, paired with an operation code. Both callbacks
 * are read at bind or tap time, so setting them before setLogs means hatch rows can open their
 * nested lists.
 */
package app.vds.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.util.ResUtils
import app.util.AppUtils

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.stow.TimeLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VdsTimeLogHatchAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val logs = mutableListOf<TimeLog>()
    var headerType = 0
    val itemType = 1
    val groupType = 2
    /**
     * Receives the adapter position of the hatch row, so the first hatch row asks for index 1,
     * since position 0 is the header.
     */
    private var timeLogProvider:((hatchIndex: Int) -> MutableList<TimeLog>)? = null
    private var clickListener: ((data: TimeLog, operateType: Int) -> Unit)? = null
    /**
     * One decoration instance is added to every nested list that bindSpaceList sets up.
     */
    private val spacingDecoration = SpacingDecoration()

    class TimeLogHeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val terminalInfo: TextView = itemView.findViewById(R.id.terminalInfo)
        val status: TextView = itemView.findViewById(R.id.status)
        val expectBerthTime: TextView = itemView.findViewById(R.id.expectBerthTime)
        val realBerthTime: TextView = itemView.findViewById(R.id.realBerthTime)
        val expectDepartureTime: TextView = itemView.findViewById(R.id.expectDepartureTime)
        val realDepartureTime: TextView = itemView.findViewById(R.id.realDepartureTime)
    }

    class HatchViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val dischargeBegins: TextView = itemView.findViewById(R.id.discharge_begins)
        val dischargeFinish: TextView = itemView.findViewById(R.id.discharge_finish)
        val status: TextView = itemView.findViewById(R.id.status)
        val hatch: TextView = itemView.findViewById(R.id.hatch)
        val spaceList: RecyclerView = itemView.findViewById(R.id.space)
    }

    /**
     * Copies the given logs without clearing the caller's list, and switches to the main
     * dispatcher so the change and the redraw run on the UI thread.
     */
    suspend fun setLogs(data: MutableList<TimeLog>) {
        withContext(Dispatchers.Main) {
            logs.clear()
            logs.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return logs.size
    }

    /**
     * With three logs, position 0 yields headerType and positions 1 and 2 yield itemType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {headerType} else {itemType}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == headerType) {
            holder = TimeLogHeaderViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.lps_activity_timelog_header, parent, false))
        } else {
            holder = HatchViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.vds_activity_timelog_item, parent, false))
        }
        return holder
    }

    fun getLog(position: Int): TimeLog {
        return logs[position]
    }

    private fun bindSpaceList(spaceList: RecyclerView, position: Int) {
        // Without a provider the nested list is left as it is and is not made visible.
        val timeLogProvider = timeLogProvider ?: return
        // The layout manager, decoration and adapter are set up only once per nested RecyclerView,
        // so a recycled row skips this and the 35-pixel gap is not added a second time.
        if (spaceList.adapter == null) {
            val spaceAdapter = VdsTimeLogSpaceAdapter()
            spaceList.layoutManager = LinearLayoutManager(spaceList.context)
            spaceList.addItemDecoration(spacingDecoration)
            spaceList.adapter = spaceAdapter
        }
        (spaceList.adapter as VdsTimeLogSpaceAdapter).setData(timeLogProvider.invoke(position))
        (spaceList.adapter as VdsTimeLogSpaceAdapter).setItemClickHandler { index, operateType ->
            clickListener?.invoke(
                (spaceList.adapter as VdsTimeLogSpaceAdapter).getItem(index),
                operateType
            )
        }
        spaceList.visibility = View.VISIBLE
    }

    fun setTimeLogProvider(provider: (hatchIndex: Int) -> MutableList<TimeLog>) {
        this.timeLogProvider = provider
    }

    fun setClickListener(listener: (data: TimeLog, operateType: Int) -> Unit) {
        this.clickListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val log = logs[position]
        if (holder is TimeLogHeaderViewHolder) {
            // Operation codes: 1001 expected berth, 1003 real berth, 1002 expected departure, 1004 real departure
            holder.terminalInfo.text = log.name
            holder.expectBerthTime.text = AppUtils.formatTimestamp(log.expectBerthTime, ResUtils.getString(R.string.click_to_enter))
            // The lambda calls getLog with the captured position when tapped, so it reports
            // whichever log sits at that position at that moment.
            holder.expectBerthTime.setOnClickListener {
                clickListener?.invoke(getLog(position), 1001)
            }
            holder.realBerthTime.text = AppUtils.formatTimestamp(log.realBerthTime, ResUtils.getString(R.string.click_to_enter))
            holder.realBerthTime.setOnClickListener {
                clickListener?.invoke(getLog(position), 1003)
            }
            holder.expectDepartureTime.text = AppUtils.formatTimestamp(log.expectDepartureTime, ResUtils.getString(R.string.click_to_enter))
            holder.expectDepartureTime.setOnClickListener {
                clickListener?.invoke(getLog(position), 1002)
            }
            holder.realDepartureTime.text = AppUtils.formatTimestamp(log.realDepartureTime, ResUtils.getString(R.string.click_to_enter))
            holder.realDepartureTime.setOnClickListener {
                clickListener?.invoke(getLog(position), 1004)
            }
        } else if (holder is HatchViewHolder) {
            holder.dischargeBegins.text = AppUtils.formatTimestamp(log.dischargeBeginsTime,
                ResUtils.getString(R.string.not_input))
            holder.dischargeFinish.text = AppUtils.formatTimestamp(log.dischargeFinishTime,
                ResUtils.getString(R.string.not_input))
            holder.hatch.text = log.name
            holder.status.text = log.status
            val spaceList = holder.spaceList
            // A recycled hatch holder keeps the visibility of the row it last showed, so an open
            // nested list is refilled here for this position instead of showing another hatch's
            // logs.
            if (spaceList.visibility == View.VISIBLE && timeLogProvider != null) {
                bindSpaceList(spaceList, position)
            }
            // Collapsing only hides the list and keeps its adapter, while expanding goes through
            // bindSpaceList again.
            holder.itemView.setOnClickListener {
                if (spaceList.visibility == View.VISIBLE) {
                    spaceList.visibility = View.GONE
                } else {
                    bindSpaceList(spaceList, position)
                }
            }
        }
    }

    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The set call below replaces the offsets from the superclass, so only the bottom gap
            // remains.
            super.getItemOffsets(outRect, view, parent, state)

            // Leave 35 pixels below each item
            outRect.set(0, 0, 0, 35)
        }
    }
}
