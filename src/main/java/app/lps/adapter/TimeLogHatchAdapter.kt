/*
 * Shows a time log as a list whose first entry is a header row of berth and departure times and
 * whose later entries are hatch rows. Each hatch row holds a nested list of spaces. That list is
 * filled through the callback from setOnSpaceLoadListener, keyed by the row's adapter position,
 * and opened or closed by tapping the row. Taps on header times and on nested space cells all go
 * to the one listener from setOnItemClickListener as a TimeLog plus an integer tag. setData must
 * be called from a coroutine, and it switches to the main thread before replacing items.
 */
package app.lps.adapter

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

class TimeLogHatchAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val itemViewType = 1
    var headerViewType2 = 0
    /**
     * One decoration instance is added to each nested space list the first time that list is set
     * up, giving every space row a 35-pixel bottom gap.
     */
    private val decoration = HatchItemDecoration()
    /**
     * Index 0 holds the TimeLog shown in the header and each later index is one hatch, so indexes
     * here match adapter positions directly.
     */
    private val items: MutableList<TimeLog> = mutableListOf()
    /**
     * Maps a hatch row's adapter position to the TimeLogs of its spaces; while this is null,
     * bindSpaces does nothing, so hatch rows cannot open.
     */
    private var spaceLoader: ((hatch: Int) -> List<TimeLog>)? = null
    private var clickListener: ((timeLog: TimeLog, tag: Int) -> Unit)? = null

    /**
     * Runs on the main dispatcher because RecyclerView data and change notifications must be
     * updated on the UI thread; the whole list is replaced and fully redrawn, with no diffing.
     */
    suspend fun setData(data: List<TimeLog>) {
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(data)
            this@TimeLogHatchAdapter.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only position 0 gets the header type, so an empty list shows no header either.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            headerViewType2
        } else {
            itemViewType
        }
    }

    fun getItem(position: Int): TimeLog {
        return items[position]
    }

    /**
     * The first call for a given nested RecyclerView installs a vertical LinearLayoutManager, the
     * shared decoration and a new TimeLogSpaceAdapter. Later calls reuse that adapter, and the
     * cast on the else branch relies on this method being the only place that sets an adapter on
     * that view. The loader's result replaces the nested data, and the list is then made visible.
     */
    fun bindSpaces(recyclerView: RecyclerView, position: Int) {
        spaceLoader?.let {
            val adapter = if (recyclerView.adapter == null) {
                val spaceAdapter = TimeLogSpaceAdapter()
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.addItemDecoration(decoration)
                recyclerView.adapter = spaceAdapter
                spaceAdapter
            } else {
                recyclerView.adapter as TimeLogSpaceAdapter
            }
            adapter.setData(it.invoke(position))
            //重新绑定事件
            val spaceAdapter = recyclerView.adapter as TimeLogSpaceAdapter
            // The handler's first argument is used as a position into the nested adapter, so the
            // TimeLog passed on is the tapped space's own entry. The nested tag is forwarded
            // unchanged: 30001 to 30004 for the time cells and 10200 for the row.
            spaceAdapter.setItemClickHandler { v, tag ->
                clickListener?.invoke((recyclerView.adapter as TimeLogSpaceAdapter).getItem(v), tag)
            }
            recyclerView.visibility = View.VISIBLE
        }
    }

    fun setOnSpaceLoadListener(listener: (hatch: Int) -> List<TimeLog>) {
        spaceLoader = listener
    }

    fun setOnItemClickListener(listener: (timeLog: TimeLog, tag: Int) -> Unit) {
        clickListener = listener
    }

    /**
     * Position 0 binds the header fields and every other position binds a hatch row. The click
     * lambdas capture the position at bind time and look the TimeLog up again when tapped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val timeLog = items[position]
        if (holder is HeaderViewHolder) {
            holder.apply {
                this.terminalInfo.text = timeLog.name
                this.expectBerthTime.text = AppUtils.formatTimestamp(timeLog.expectBerthTime, ResUtils.getString(R.string.click_to_enter))
                // The tag tells the listener which time was tapped: 1001 is expected berth, 1003
                // actual berth, 1002 expected departure and 1004 actual departure.
                this.expectBerthTime.setOnClickListener {
                    clickListener?.invoke(getItem(position), 1001)
                }
                this.realBerthTime.text = AppUtils.formatTimestamp(timeLog.realBerthTime, ResUtils.getString(R.string.click_to_enter))

                this.realBerthTime.setOnClickListener {
                    clickListener?.invoke(getItem(position), 1003)
                }
                this.expectDepartureTime.text = AppUtils.formatTimestamp(timeLog.expectDepartureTime, ResUtils.getString(R.string.click_to_enter))
                this.expectDepartureTime.setOnClickListener {
                    clickListener?.invoke(getItem(position), 1002)
                }
                this.realDepartureTime.text = AppUtils.formatTimestamp(timeLog.realDepartureTime, ResUtils.getString(R.string.click_to_enter))
                this.realDepartureTime.setOnClickListener {
                    clickListener?.invoke(getItem(position), 1004)
                }
            }
        } else if (holder is HatchViewHolder) {
            holder.apply {
                // Each of the four hatch times is formatted through AppUtils.formatTimestamp
                // together with the no_start string, unlike the header cells, which use
                // click_to_enter.
                dischargeBegins.text = AppUtils.formatTimestamp(timeLog.loadingBeginsTime, ResUtils.getString(R.string.no_start))
                dischargeFinish.text = AppUtils.formatTimestamp(timeLog.ligatureBeginsTime, ResUtils.getString(R.string.no_start))
                loadingFinish.text = AppUtils.formatTimestamp(timeLog.loadingFinishTime, ResUtils.getString(R.string.no_start))
                ligatureFinish.text = AppUtils.formatTimestamp(timeLog.ligatureFinishTime, ResUtils.getString(R.string.no_start))
                hatch.text = timeLog.name
                status.text = timeLog.status

                val space = this.space
                // The nested list's visibility stays with the recycled view. A reused holder that
                // was open is therefore refilled with this position's spaces rather than showing
                // the previous row's.
                if (space.visibility == View.VISIBLE && spaceLoader != null) {
                    bindSpaces(space, position)
                }
                // Tapping the row closes an open space list; otherwise it asks the loader again
                // and shows fresh data each time the list opens.
                holder.itemView.setOnClickListener {
                    if (space.visibility == View.VISIBLE) {
                        space.visibility = View.GONE
                    } else {
                        bindSpaces(space, position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the header type builds a hatch row.
        return if (viewType == headerViewType2) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.lps_activity_timelog_header, parent, false)
            HeaderViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.lps_activity_timelog_item, parent, false)
            HatchViewHolder(itemView)
        }
    }

    class HatchItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // This replaces whatever offsets the super call set: zero on three sides and 35 pixels
            // below each space row.
            outRect.set(0, 0, 0, 35)
        }
    }

    class HatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dischargeBegins: TextView = itemView.findViewById(R.id.discharge_begins)
        val dischargeFinish: TextView = itemView.findViewById(R.id.discharge_finish)
        val loadingFinish: TextView = itemView.findViewById(R.id.loading_finish)
        val ligatureFinish: TextView = itemView.findViewById(R.id.ligature_finish)
        val status: TextView = itemView.findViewById(R.id.status)
        val hatch: TextView = itemView.findViewById(R.id.hatch)
        val space : RecyclerView = itemView.findViewById(R.id.space)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val terminalInfo: TextView = itemView.findViewById(R.id.terminalInfo)
        private val status: TextView = itemView.findViewById(R.id.status)

        val expectBerthTime: TextView = itemView.findViewById(R.id.expectBerthTime)
        val realBerthTime: TextView = itemView.findViewById(R.id.realBerthTime)
        val expectDepartureTime: TextView = itemView.findViewById(R.id.expectDepartureTime)
        val realDepartureTime: TextView = itemView.findViewById(R.id.realDepartureTime)
    }
}
