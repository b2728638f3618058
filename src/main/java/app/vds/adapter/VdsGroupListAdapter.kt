/*
 * Lists VdsGroupDo groups in swipe-to-reveal rows showing name, start and end time, quantity,
 * volume, weight and description. Unlike the other list adapters, setData runs on the calling
 * thread, so it must be called on the main thread. bindItem fills a GroupViewHolder from groups by
 * position and binds four clickable views to action codes. It also hands the row to a
 * SwipeStateManager, so that row's open or closed state is kept across rebinding. Click handlers
 * use getItem to fetch the group at the reported position.
 */
package app.vds.adapter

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
import com.mj.app.galrotor.vds.bean.VdsGroupDo

class VdsGroupListAdapter: BaseRecyclerViewAdapter() {
    private val groups = mutableListOf<VdsGroupDo>() // 数据列表
    private val viewBinder = SwipeStateManager() // 滑动视图的状态管理对象



    override fun getItemDataCount(): Int {
        return groups.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.vds_group_list_item, parent, false
        )
        return GroupViewHolder(view)
    }

    /**
     * The item layout's root must be a SwipeRevealLayout, because itemView is cast to it for the
     * swipe binding and any other root throws ClassCastException. The swipe key is the group id as
     * text, not the position.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as? GroupViewHolder)?:return
        val vgd = groups[position]
        viewHolder.titleText.text = vgd.groupName
        // Start and end are timestamps formatted by AppUtils.formatMinute, and volume and weight
        // pass through AppUtils.formatDecimal before display.
        viewHolder.startTimeText.text = AppUtils.formatMinute(vgd.groupStartTimeStamp)
        viewHolder.endTimeText.text = AppUtils.formatMinute(vgd.groupEndTimeStamp)
        viewHolder.qtyText.text = vgd.quantity.toString()
        viewHolder.volumeText.text = AppUtils.formatDecimal(vgd.volume).toString()
        viewHolder.weightText.text = AppUtils.formatDecimal(vgd.weight).toString()
        viewHolder.descriptionText.text = vgd.description.toString()

        // 点击事件的动作码
        bindItemClick(viewHolder.contentView,position, 10202)
        // Delete (10208) and edit (10210) get their own codes, while the content area and go-work
        // text share 10202, so a handler tells the actions apart by code.
        bindItemClick(viewHolder.deleteButton,position, 10208)
        bindItemClick(viewHolder.editButton,position, 10210)
        bindItemClick(viewHolder.goWorkText,position, 10202)

        //绑定上次滑动的Item状态 记录哪个Item是打开状态 哪个是关闭状态
        viewBinder.bind(viewHolder.itemView as SwipeRevealLayout, vgd.id.toString())
    }

    fun getItem(position: Int): VdsGroupDo {
        return groups[position]
    }

    fun setData(newData: MutableList<VdsGroupDo>){
        // The caller's list is emptied after the copy, and notifyDataSetChanged then redraws every
        // row.
        groups.clear()
        groups.addAll(newData)
        newData.clear()
        notifyDataSetChanged()
    }


    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View
        val deleteButton: TextView
        val editButton: TextView
        val titleText: TextView
        val goWorkText: TextView
        val startTimeText: TextView
        val endTimeText: TextView
        val qtyText: TextView
        val volumeText: TextView
        val weightText: TextView
        val descriptionText: TextView
        val contentView: ViewGroup

        init {
            rootView = view
            deleteButton = view.findViewById(R.id.del_item)
            editButton = view.findViewById(R.id.edit)
            titleText = view.findViewById(R.id.item_title)
            goWorkText = view.findViewById(R.id.item_go_work)
            startTimeText = view.findViewById(R.id.start_time)
            endTimeText = view.findViewById(R.id.end_time)
            qtyText = view.findViewById(R.id.qty)
            volumeText = view.findViewById(R.id.volume)
            weightText = view.findViewById(R.id.weight)
            descriptionText = view.findViewById(R.id.description)
            contentView = view.findViewById(R.id.content_view)
        }
    }


}
