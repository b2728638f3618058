/*
 * RecyclerView adapter that lists Member entries with an avatar, name, company, a role label taken
 * from taskAuthority, and a remove button shown only when the member has delete authority. setData
 * replaces the whole list on the main dispatcher, so it must be called from a coroutine but may be
 * started from background work. Taps on a row and on its remove button go to two optional
 * ValueCallback listeners. Each click reads the listener at tap time, so the listeners can be
 * assigned before or after binding.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.report.task.listener.ValueCallback
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberListAdapter : RecyclerView.Adapter<MemberListAdapter.MemberViewHolder>() {

    class MemberViewHolder(public val view: View) : RecyclerView.ViewHolder(view) {
        val headImage: ImageView =
            view.findViewById(R.id.headImage)
        val removeButton: ImageView = view.findViewById(R.id.remove)
        val authorityText: TextView = view.findViewById(R.id.authority)
        val userNameText: TextView = view.findViewById(R.id.userName)
        val userCompanyText: TextView = view.findViewById(R.id.userCompany)
    }

    /**
     * Owned by the adapter. setData copies the elements in, so later structural changes to the
     * caller's list do not show up here.
     */
    private val members: ArrayList<Member> = ArrayList()
    public var onItemClickListener: ValueCallback<Member>? = null
    public var onDelClickListener: ValueCallback<Member>? = null

    public suspend fun setData(data: List<Member>) {
        // Clear, add and notify run together on the main thread, so the RecyclerView never sees an
        // item count that differs from its last notification.
        withContext(Dispatchers.Main) {
            members.clear()
            members.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.member_list_item, parent, false)
        return MemberViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val item = members[position]

        holder.userNameText.text = item.name
        holder.userCompanyText.text = item.companyName

        // task authority codes: 7 creator, 3 executive, anything else reviewer
        holder.authorityText.text = when (item.taskAuthority) {
            7 -> ResUtils.getString(R.string.word_creator)

            3 -> ResUtils.getString(R.string.word_executive)

            1 -> ResUtils.getString(R.string.word_reviewer)

            else -> ResUtils.getString(R.string.word_reviewer)
        }

        ImageHelper.loadImage(holder.headImage, item.headImg)


        // The lambda captures the item from this bind, so a recycled holder reports the member it
        // now shows, not the member it showed earlier.
        holder.removeButton.setOnClickListener {
            onDelClickListener?.call(item)
        }
        // INVISIBLE rather than GONE keeps the button's space, so rows stay aligned whether or not
        // removal is allowed.
        holder.removeButton.visibility = if (item.delAuthority) View.VISIBLE else View.INVISIBLE

        holder.view.setOnClickListener {
            onItemClickListener?.call(item)
        }
    }

    override fun getItemCount(): Int {
        return members.size
    }
}
