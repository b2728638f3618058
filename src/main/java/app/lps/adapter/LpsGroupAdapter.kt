/*
 * Shows LPS groups in a RecyclerView built on BaseRecyclerViewAdapter, which gets the count, the
 * new holders and the row binding through getItemDataCount, createItemViewHolder and bindItem.
 * setData copies a new list into groups on the main thread. bindItem fills each row's name,
 * formatted start and end minutes, quantity, volume, weight and description. It then wires the
 * clickable views to bindItemClick with numeric codes and binds the row's swipe layout in the
 * shared swipeHelper under the group's id. getGroup maps a reported position back to its group.
 */
package app.lps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.swipe.state.SwipeStateManager
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.viewutils.swipereveallayout.SwipeRevealLayout
import com.mj.app.galrotor.lps.bean.LpsGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsGroupAdapter (
    private val groups: MutableList<LpsGroup>
): BaseRecyclerViewAdapter() {
    override fun getItemDataCount(): Int {
        return groups.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LpsGroupViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.lps_group_list_item, parent, false)
        )
    }

    /**
     * Runs on Dispatchers.Main, so the list change and notifyDataSetChanged happen on the UI
     * thread whatever context the caller is in.
     */
    suspend fun setData(data: MutableList<LpsGroup>){
        withContext(Dispatchers.Main){
            groups.clear()
            groups.addAll(data)
            // the caller's list is emptied once its items are copied
            data.clear()
            notifyDataSetChanged()
        }
    }

    val swipeHelper = SwipeStateManager()

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is skipped without binding.
        if (holder !is LpsGroupViewHolder) {
            return
        }
        val item = groups[position]
        holder.titleView.text = item.groupName
        holder.startTimeView.text = AppUtils.formatMinute(item.groupStartTimeStamp)
        holder.endTimeView.text = AppUtils.formatMinute(item.groupEndTimeStamp)
        holder.quantityView.text = item.quantity.toString()
        holder.volumeView.text = item.volume.toString()
        holder.weightView.text = item.weight.toString()
        holder.descriptionView.text = item.description.toString()
        // contentView and goWorkView both pass 10202, so those two views report the same code,
        // while delete and edit each use their own.
        bindItemClick(holder.contentView,position,10202)
        bindItemClick(holder.delView,position,10208)
        bindItemClick(holder.editView,position,10210)
        bindItemClick(holder.goWorkView,position,10202)
        // The row's root view must be a SwipeRevealLayout or this cast throws. The key is the
        // group id as text, so id 42 becomes "42".
        swipeHelper.bind(holder.itemView as SwipeRevealLayout,item.id.toString())
    }

    class LpsGroupViewHolder(
        rootView: View
    ): RecyclerView.ViewHolder(rootView) {
        val rootView = rootView
        val delView = rootView.findViewById<TextView>(R.id.del_item)
        val editView = rootView.findViewById<TextView>(R.id.edit)
        val titleView = rootView.findViewById<TextView>(R.id.item_title)
        val goWorkView = rootView.findViewById<TextView>(R.id.item_go_work)

        val startTimeView = rootView.findViewById<TextView>(R.id.start_time)
        val endTimeView = rootView.findViewById<TextView>(R.id.end_time)
        val quantityView = rootView.findViewById<TextView>(R.id.qty)
        val volumeView = rootView.findViewById<TextView>(R.id.volume)
        val weightView = rootView.findViewById<TextView>(R.id.weight)
        val descriptionView = rootView.findViewById<TextView>(R.id.description)
        val contentView = rootView.findViewById<ViewGroup>(R.id.content_view)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside groups.
     */
    fun getGroup(pos:Int):LpsGroup{
        return groups[pos]
    }
}
