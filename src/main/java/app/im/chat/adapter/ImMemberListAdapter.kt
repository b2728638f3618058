/*
 * Shows a list of group members followed by two fixed cells for adding and removing members. The
 * item count is the member count plus those two cells, and bindItem picks the cell type from the
 * position. Member cells pass click code 0 to bindItemClick, and the add and remove cells pass
 * 20001 and 20002. setData replaces the list on the main thread and then refreshes every row.
 * getMember maps a clicked position back to its member.
 */
package app.im.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.helper.ImageHelper
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImMemberListAdapter : BaseRecyclerViewAdapter() {
    /**
     * Public and mutable, so anything that writes to it outside setData must call
     * notifyDataSetChanged itself.
     */
    val members: MutableList<Member> = mutableListOf()

    // two extra items: add member and remove member
    override fun getItemDataCount(): Int = members.size + 2

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.im_member_list_item,  parent, false)
        return MemberViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is MemberViewHolder) {
            return
        }
        // With three members, positions 0 to 2 are members, 3 is the add cell and 4 is the remove
        // cell.
        if (position == members.size) { // 添加
            ImageHelper.loadImage(holder.img, R.drawable.im_add_member)
            // The title is cleared because a recycled holder may still show a member name.
            holder.title.text = ""
            bindItemClick(holder.itemView, position, 20001)
        } else if (position == members.size + 1) { // 移除
            bindItemClick(holder.itemView, position, 20002)
            ImageHelper.loadImage(holder.img, R.drawable.im_remove_member)
            holder.title.text = ""
        } else {
            val member = members[position]
            ImageHelper.loadImage(holder.img, member.headImg)
            bindItemClick(holder.itemView, position, 0)
            holder.title.text = member.name
        }
    }

    /**
     * Returns null for the two action cells and for negative positions: with three members,
     * positions 3, 4 and -1 all give null.
     */
    fun getMember(position: Int): Member? {
        return if (position < 0 || members.size <= position) {
            null
        } else {
            members[position]
        }
    }

    fun setData(data: List<Member>) {
        // The clear, add and refresh run together on the main dispatcher. setData returns before
        // they run, so members may still hold the old entries right after the call.
        GlobalScope.launch(Dispatchers.Main) {
            members.clear()
            members.addAll(data)
            notifyDataSetChanged()
        }
    }

    inner class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val img: ImageView = itemView.findViewById(R.id.img)
        val title: TextView = itemView.findViewById(io.rong.imlib.R.id.title)
    }
}
