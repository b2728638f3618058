package app.im.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MessageItemBinding as FragmentMessageItemBinding
import app.report.util.ReportJsonUtils
import app.report.util.prefs.PrefsHelper
import app.view.util.ViewInflater
import app.swipe.state.SwipeStateManager
import com.mj.app.camera.view2.ImageUtil
import app.ui.adapter2.BaseListAdapter
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.im.MarsConversationNotifyStatus
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.bean.im.MarsMessage
import java.util.Calendar
import java.util.Date

class ConversationAdapter : BaseListAdapter<MarsImConversation>() {
    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        value: MarsImConversation
    ) {
        if (holder !is ConversationViewHolder) return
        val type = MarsMessage.Type.getType(value.objectName)
        val content = holder.binding.content
        // For example, TEXT from "Li" with "hi" gives "Li:hi". Unlisted types give sender plus the
        // type's extra, or "" when there is no sender name.
        val subtitle = when (type) {
            MarsMessage.Type.MEDIA_NTF -> "新动态:" + value.latestContent
            MarsMessage.Type.LINK_NTF -> "新动态:" + value.latestContent
            MarsMessage.Type.RECALL -> value.sendName + "撤回了消息"
            MarsMessage.Type.TEXT -> value.sendName + ":" + value.latestContent
            MarsMessage.Type.UNKNOWN -> MarsMessage.Type.UNKNOWN.extra
            MarsMessage.Type.SYSTEM_NTF -> value.latestContent
            else -> if (value.sendName.isNullOrBlank()) "" else (value.sendName + ":" + type.extra)
        }
        content.text = subtitle

        val avatar = holder.binding.img
        // Every row gets the group placeholder as its avatar.
        ImageUtil.loadImageWithPlaceholder(R.drawable.im_group, avatar, R.drawable.im_group)

        holder.binding.title.text = value.conversationTitle
        //消息发送时间毫秒数
        val msgDate = Calendar.getInstance()
        msgDate.time = Date(value.sendTime)
        val now = Calendar.getInstance()
        // The second argument is true when the message's day of year equals today's.
        val timeStr = AppUtils.formatTimeOrDate(value.sendTime, now[Calendar.DAY_OF_YEAR] == msgDate[Calendar.DAY_OF_YEAR])
        holder.binding.msgTime.text = timeStr
        //消息未读数量
        if (value.unreadMessageCount == 0) {
            holder.binding.unread.visibility = View.INVISIBLE
        } else {
            holder.binding.unread.visibility = View.VISIBLE
            holder.binding.unread.text = value.unreadMessageCount.toString()
        }

        // The selected state set here also picks the nameText label below.
        holder.binding.unread.isSelected =
            MarsConversationNotifyStatus.canNotify(value.targetId)

        holder.binding.nameText.setText(
            if (holder.binding.unread.isSelected) R.string.word_do_not_notify else R.string.word_im_notify
        )
        ViewInflater.applyIconFont(holder.binding.iconDisturb)
        ReportJsonUtils.logMessage("消息免打扰"+value.conversationTitle+"-----"+ MarsConversationNotifyStatus.canNotNotify(value.targetId))
        // The disturb icon follows canNotNotify and stays INVISIBLE rather than GONE.
        holder.binding.iconDisturb.setVisibility(if (MarsConversationNotifyStatus.canNotNotify(value.targetId)) View.VISIBLE else View.INVISIBLE)

        // The swipe menu is closed before dispatching. 10200 marks a row tap and 10222 marks a
        // nameText tap.
        holder.binding.container.setOnClickListener {
            holder.binding.swipeLayout.close(true)
            dispatchItemClick(position, 10200, value)
        }

        holder.binding.nameText.setOnClickListener {
            holder.binding.swipeLayout.close(true)
            dispatchItemClick(position, 10222, value)
        }

        // Links this row's swipe layout to the conversation's targetId.
        conversationStyler.bind(holder.binding.swipeLayout, value.targetId)

        // This is a one-time swipe hint on row 0: it opens at 500 ms and closes at 1500 ms. The
        // flag is cleared only after closing, so rebinding row 0 before then schedules the hint
        // again.
        if (PrefsHelper.getBoolean("im_conversation_list_first_open", true) && position == 0) {
            // 延迟500毫秒后展开
            holder.binding.swipeLayout.postDelayed({
                holder.binding.swipeLayout.open(true)
            }, 500)

            // 延迟1500毫秒后归位
            holder.binding.swipeLayout.postDelayed({
                holder.binding.swipeLayout.close(true)
                PrefsHelper.put("im_conversation_list_first_open", false)
            }, 1500)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = FragmentMessageItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ConversationViewHolder(binding)
    }

    /**
     * One manager is shared by every row of this adapter.
     */
    private val conversationStyler = SwipeStateManager()

    class ConversationViewHolder(val binding: FragmentMessageItemBinding)
        : RecyclerView.ViewHolder(binding.root)
}
