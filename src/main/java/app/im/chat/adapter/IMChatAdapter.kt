/*
 * Backs a RecyclerView chat screen with one in-memory list of messages and a map of group members
 * keyed by user id. Suspend methods switch to the main thread to add, replace, remove or reload
 * messages and members. Each of them then makes the matching notify call, so the list redraws only
 * what changed. onCreateViewHolder picks a holder class from the type code returned by
 * getItemViewType, and onBindViewHolder sets the shared time label before handing the holder to
 * the bind method for its class. Message rows read member details for names, avatars and roles,
 * report a sender missing from the map once through chatInfoFlow, and forward taps and long
 * presses to listeners set from outside.
 */
package app.im.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.view.util.ViewInflater as ExposureTracker
import app.image.helper.ImageHelper
import app.util.FileUtils
import app.util.AppUtils as TimeFormatter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.im.LinkNtf
import com.mj.app.galrotor.common.bean.im.MarsMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject

class IMChatAdapter : RecyclerView.Adapter<IMChatAdapter.ChatBaseViewHolder>() {

    /**
     * Index 0 holds the newest message, because addMessage inserts there and addMessages appends
     * older history at the end. The list is changed only on the main thread, where binding also
     * reads it.
     */
    private val messages: ArrayList<MarsMessage> = arrayListOf()
    /**
     * Member details keyed by userId as a string and matched against each message's sendId;
     * updateMembers replaces the whole map.
     */
    private val members: MutableMap<String, Member> = mutableMapOf()

    /**
     * Invoked when the avatar of a left-side message is tapped.
     */
    private var onMessageClickListener: ((message: MarsMessage) -> Unit)? = null

    /**
     * Receives the tapped view, the message and the position the row had when it was bound.
     */
    private var onItemClickListener: ((view: View, message: MarsMessage, pos: Int) -> Unit)? = null
    private var onItemLongClickListener: ((view: View, message: MarsMessage) -> Unit)? = null

    /**
     * 根据位置加载，判断是否显示消息时间
     *
     * @param textView 时间box
     * @param position 位置
     */
    fun bindTime(textView: TextView, position: Int, forceShow: Boolean = false) {
        // The label is visible when shouldShowTime finds a large enough gap to the next older
        // message, or when the caller forces it. Otherwise it is hidden, so a recycled row does
        // not keep an old time.
        val isShow = shouldShowTime(position)

        if (!isShow && !forceShow) {
            textView.visibility = View.GONE
        } else {
            val curMsg = messages[position]
            textView.visibility = View.VISIBLE
            textView.text = TimeFormatter.formatRelativeTime(curMsg.sentTime)
        }
    }

    fun setOnItemClickListener(call: (view: View, message: MarsMessage, pos: Int) -> Unit) {
        this.onItemClickListener = call
    }

    fun setOnItemLongClickListener(call: (view: View, message: MarsMessage) -> Unit) {
        this.onItemLongClickListener = call
    }

    fun setOnMessageClickListener(call: (message: MarsMessage) -> Unit) {
        this.onMessageClickListener = call
    }

    suspend fun updateMessage(message: MarsMessage) {
        // Switching to Main keeps list changes and notify calls on the thread RecyclerView binds
        // on, so a bind never sees the list halfway through a change.
        withContext(Dispatchers.Main) {
            // Messages match by uId, not by object identity. A message whose uId is not in the
            // list is ignored rather than added.
            val index = messages.indexOfFirst { it.uId == message.uId }
            if (index < 0) return@withContext

            // Removing and re-adding at the same index keeps the row in place, so
            // notifyItemChanged rebinds just that row.
            messages.removeAt(index)
            messages.add(index, message)
            notifyItemChanged(index)
        }
    }

    suspend fun replaceMessages(newMessages: List<MarsMessage>) {
        withContext(Dispatchers.Main) {
            messages.clear()
            messages.addAll(newMessages)
            // The whole list changed, so every row is rebound.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        // The Long type code is narrowed to Int here and widened back in onCreateViewHolder to
        // choose the holder class.
        return messages[position].messageType.toInt()
    }

    suspend fun addMessage(message: MarsMessage, prepend: Boolean = false) {
        withContext(Dispatchers.Main) {
            // An existing uId replaces that row in place. A new uId is inserted at index 0, the
            // newest end.
            val index = messages.indexOfFirst { it.uId == message.uId }
            if (index < 0) {
                messages.add(0, message)
                notifyItemInserted(0)
            } else {
                messages.removeAt(index)
                messages.add(index, message)
                notifyItemChanged(index)
            }
        }
    }

    /**
     * 将历史消息追加到列表末尾
     */
    suspend fun addMessages(newMessages: List<MarsMessage>) {
        withContext(Dispatchers.Main) {
            // The old size is the first new index. With 20 messages and 10 history items, rows 20
            // to 29 are reported as inserted.
            val curSize = messages.size
            messages.addAll(newMessages)
            // With no rows before, a full refresh is used instead of a range insert.
            if (curSize == 0) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(curSize, newMessages.size)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMessageViewHolder(holder: MessageViewHolder, position: Int) {
        val message = this.messages[position]

        // Both sides are hidden first because a recycled holder may have shown the other side last
        // time.
        holder.leftLayout.visibility = View.GONE
        holder.rightLayout.visibility = View.GONE

        // A direction of false selects the right-hand layout. True selects the left one, which has
        // a sender name and role.
        if (!message.direction) { // 显示右侧消息布局
            holder.rightLayout.visibility = View.VISIBLE

            val headImage = ImageHelper

            // A member's avatar from the map wins over the one stored on the message.
            val headImgUrl = members[message.sendId]?.headImg ?: message.sendHeadImg
            headImage.loadRoundedImage(holder.rightHeadImg, headImgUrl )

            // Every content view and the status icon start hidden, and the type and status
            // branches below show again only what applies.
            holder.rightImgMsg.visibility = View.GONE
            holder.rightTextMsg.visibility = View.GONE
            holder.rightFileLayout.visibility = View.GONE
            holder.loadingView.visibility = View.GONE
            // A recycled holder keeps the click listeners of the message it showed before.
            holder.rightTextMsg.setOnClickListener(null)
            holder.loadingView.setOnClickListener(null)

            when (message.status) {
                // A failed message shows a static error icon that is clickable and passes the
                // message to the item click listener.
                MarsMessage.Status.FAIL.value -> {
                    // clearAnimation stops any rotation left over from when this holder showed a
                    // message in the SENT state.
                    holder.loadingView.clearAnimation()
                    holder.loadingView.visibility = View.VISIBLE
                    headImage.loadImageWithPlaceholder(R.drawable.sent_error, holder.loadingView)
                    setItemClick(holder.loadingView, message, position)
                }

                // SENT shows the loading icon with a continuous rotation. The linear interpolator
                // keeps the spin at an even speed.
                MarsMessage.Status.SENT.value -> {
                    holder.loadingView.visibility = View.VISIBLE
                    val animation = AnimationUtils.loadAnimation(holder.loadingView.context, R.anim.loading_rotate)
                    animation.interpolator = LinearInterpolator()
                    holder.loadingView.animation = animation
                    holder.loadingView.startAnimation(animation)
                    headImage.loadImageWithPlaceholder(R.drawable.loading, holder.loadingView)
                }

                else -> {
                    // Other statuses leave the icon hidden and stop any old rotation.
                    holder.loadingView.clearAnimation()
                }
            }

            when (message.messageType) {
                MarsMessage.Type.TEXT.type, MarsMessage.Type.RC_TEXT.type -> {
                    holder.rightTextMsg.visibility = View.VISIBLE
                    holder.rightTextMsg.text = message.content
                    setItemLongClick(holder.rightTextMsg, position)
                }

                MarsMessage.Type.IMAGE.type -> {
                    holder.rightImgMsg.visibility = View.VISIBLE
                    // A non-empty local cache path is loaded directly. Otherwise the remote
                    // content is loaded through setMiniImage at 400 by 400.
                    if (message.cache.isNullOrEmpty()) {
                        headImage.setMiniImage(holder.rightImgMsg, message.content, "lfit", width = 400, height = 400)
                    } else {
                        headImage.loadImageWithPlaceholder(message.cache, holder.rightImgMsg)
                    }
                    setItemClick(holder.rightImgMsg, message, position)
                    setItemLongClick(holder.rightImgMsg, position)
                }

                MarsMessage.Type.FILE.type -> {
                    holder.rightFileLayout.visibility = View.VISIBLE
                    // Only the file-name part of the path held in extra is shown.
                    holder.rightFileName.text = FileUtils.getFileNameFromPath(message.extra)
                    setItemClick(holder.rightFileLayout, message, position)
                    setItemLongClick(holder.rightFileLayout, position)
                }

                MarsMessage.Type.VOICE.type -> {
                    holder.rightTextMsg.visibility = View.VISIBLE
                    // The label is the voice-message string followed by extra and an "s" suffix.
                    holder.rightTextMsg.text = ResUtils.getString(R.string.voice_message) + message.extra + "s"
                    setItemClick(holder.rightTextMsg, message, position)
                    setItemLongClick(holder.rightTextMsg, position)
                }
            }

        } else { // 显示左侧消息布局
            holder.leftLayout.visibility = View.VISIBLE

            // The member may not be known yet. In that case askMember requests it once, and the
            // name falls back to the one stored on the message.
            val user = members[message.sendId]
            askMember(message.sendId)
            holder.leftUserName.text = user?.name ?: message.sendName

            val headImgUrl = user?.headImg ?: message.sendHeadImg
            ImageHelper.loadRoundedImage(holder.leftHeadImg, headImgUrl)

            holder.leftImgMsg.visibility = View.GONE
            holder.leftTextMsg.visibility = View.GONE
            holder.leftFileLayout.visibility = View.GONE
            holder.leftTextMsg.setOnClickListener(null)
            // The avatar click reports the message last bound to this holder, because each bind
            // sets a new listener.
            holder.leftHeadImg.setOnClickListener {
                onMessageClickListener?.invoke(message)
            }

            // Member authority wins over the message's own permission value. A value of 1 shows
            // creator, 2 shows executive, and any other value shows reviewer.
            when (user?.plAuthority ?: message.permission) {
                1 -> holder.leftUserRole.setText(R.string.word_creator)
                2 -> holder.leftUserRole.setText(R.string.word_executive)
                else -> holder.leftUserRole.setText(R.string.word_reviewer)
            }

            when (message.messageType) {
                MarsMessage.Type.TEXT.type, MarsMessage.Type.RC_TEXT.type -> {
                    holder.leftTextMsg.visibility = View.VISIBLE
                    holder.leftTextMsg.text = message.content
                    setItemLongClick(holder.leftTextMsg, position)
                }

                MarsMessage.Type.IMAGE.type -> {
                    holder.leftImgMsg.visibility = View.VISIBLE
                    // Left-side images always load the remote content. The local cache is used
                    // only on the right side.
                    ImageHelper.setImage(holder.leftImgMsg, message.content, true, "im")
                    setItemClick(holder.leftImgMsg, message, position)
                    setItemLongClick(holder.leftImgMsg, position)
                }

                MarsMessage.Type.FILE.type -> {
                    holder.leftFileLayout.visibility = View.VISIBLE
                    // Unlike the right side, extra is shown as it is, without extracting a file
                    // name.
                    holder.leftFileName.text = message.extra
                    setItemClick(holder.leftFileLayout, message, position)
                    setItemLongClick(holder.leftFileLayout, position)
                }

                MarsMessage.Type.VOICE.type -> {
                    holder.leftTextMsg.visibility = View.VISIBLE
                    holder.leftTextMsg.text = "语音消息" + message.extra + "s"
                    setItemClick(holder.leftTextMsg, message, position)
                    setItemLongClick(holder.leftTextMsg, position)
                }
            }
        }
    }

    private fun bindLinkNtfViewHolder(holder: LinkNtfViewHolder, position: Int) {
        val message = this.messages[position]

        // Passes the notify view to ExposureTracker.track on every bind.
        ExposureTracker.track(holder.notifyText)

        holder.msgText.text = message.content

        // extra is parsed as a JSON object. optString gives an empty string for a missing key, and
        // a parse failure gives null.
        var title: String? = try {
            JSONObject(message.extra).optString("title")
        } catch (e: Exception) {
            null
        }

        // When there is no title, the action key picks a LinkNtf type and its title resource is
        // used. If the action matches no type, system_notify is used.
        if (title.isNullOrEmpty()) {
            try {
                val action = JSONObject(message.extra).optString("action")

                val linkType = LinkNtf.getType(action)

                title = ResUtils.getString(linkType?.title ?: R.string.system_notify)
            } catch (e: Exception) {

            }
        }

        // Final fallback for when extra could not be parsed at all.
        holder.titleText.text = if (title.isNullOrEmpty()) {
            ResUtils.getString(R.string.system_notify)
        } else {
            title
        }

        // Only the link text is clickable, not the rest of the row.
        setItemClick(holder.linkText, message, position)
    }

    private fun bindMediaNtfViewHolder(holder: MediaNtfViewHolder, position: Int) {
        val message = this.messages[position]

        ExposureTracker.track(holder.notifyText)

        holder.msgText.text = message.content

        // Here the whole row is clickable.
        setItemClick(holder.itemView, message, position)
    }

    private fun bindNotifyViewHolder(holder: NotifyViewHolder, position: Int) {
        val message = this.messages[position]

        holder.notifyText.text = message.content
    }

    private fun bindSysNtfViewHolder(holder: SysNtfViewHolder, position: Int) {
        val message = this.messages[position]
        // The text shown comes from the type resolved from objectName, not from the message
        // content.
        val messageType = MarsMessage.Type.getType(message.objectName)
        val operatorName = members[message.sendId]?.name ?: ""

        holder.notifyText.text = when (messageType) {
            // A recall shows the operator's member name followed by the type's text. If no member
            // is found the name is empty, so only the text shows.
            MarsMessage.Type.RECALL -> {
                operatorName + messageType.extra
            }

            else -> {
                messageType.extra
            }
        }
    }

    fun isMemberKnown(sentId: String): Boolean {
        // Sender id "1" always counts as known and never triggers a member request.
        if (sentId == "1") return true
        return members.containsKey(sentId)
    }

    fun shouldShowTime(pos: Int): Boolean {
        // With zero or one messages, and for the last (oldest) row, the time is always shown.
        if (messages.isEmpty() || messages.size == 1 || pos == messages.lastIndex) return true

        val nextMessage = messages[pos + 1]
        // The gap to the next older message, in milliseconds, must exceed two minutes. For
        // example, 10:05:00 against 10:02:30 gives 150000, which is above 120000, so the time
        // shows; a gap of 90000 hides it.
        val interval = messages[pos].sentTime - nextMessage.sentTime

        return interval > 2 * 60 * 1000
    }

    override fun onBindViewHolder(holder: ChatBaseViewHolder, position: Int) {
        // Every holder class inherits timeText, so the time label is set before the type-specific
        // bind.
        bindTime(holder.timeText, position)

        when (holder) {
            is NotifyViewHolder -> bindNotifyViewHolder(holder, position)
            is SysNtfViewHolder -> bindSysNtfViewHolder(holder, position)
            is MessageViewHolder -> bindMessageViewHolder(holder, position)
            is MediaNtfViewHolder -> bindMediaNtfViewHolder(holder, position)
            is LinkNtfViewHolder -> bindLinkNtfViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatBaseViewHolder {
        // The view type is widened back to Long to compare with the type codes. Any type not
        // listed here gets the regular message layout.
        return when (viewType.toLong()) {
            // Unknown and system-notification types show their content as plain text in the
            // notification layout.
            MarsMessage.Type.UNKNOWN.type -> {
                NotifyViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.im_chat_message_item_receive_sys_ntf, parent, false)
                )
            }

            MarsMessage.Type.SYSTEM_NTF.type -> {
                NotifyViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.im_chat_message_item_receive_sys_ntf, parent, false)
                )
            }

            // Recall uses the same layout as other notifications, but with a holder whose text is
            // built from the type and the member name.
            MarsMessage.Type.RECALL.type, MarsMessage.Type.UNKNOWN.type -> {
                SysNtfViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.im_chat_message_item_receive_sys_ntf, parent, false)
                )
            }

            MarsMessage.Type.MEDIA_NTF.type -> {
                MediaNtfViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.im_chat_message_item_receive_media_ntf, parent, false)
                )
            }

            MarsMessage.Type.LINK_NTF.type -> {
                LinkNtfViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.im_chat_message_item_receive_link_message, parent, false)
                )
            }

            else -> {
                MessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.im_chat_activity_item, parent, false)
                )
            }
        }
    }

    suspend fun removeMessage(message: MarsMessage) {
        withContext(Dispatchers.Main) {
            val index = messages.indexOfFirst { it.uId == message.uId }
            // An absent uId is ignored, so a second call for the same message changes nothing.
            if (index < 0) return@withContext

            messages.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setItemClick(view: View, message: MarsMessage, position: Int) {
        // Replaces any listener the view already had. The position is captured at bind time.
        view.setOnClickListener {
            onItemClickListener?.invoke(it, message, position)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setItemLongClick(view: View, position: Int) {
        // The message is read now, at bind time, not when the long press happens.
        val message = messages[position]
        view.setOnLongClickListener {
            onItemLongClickListener?.invoke(it, message)
            // Returning true consumes the long press even when no listener is set, so no click
            // follows it.
            true
        }
    }

    suspend fun updateMembers(newMembers: List<Member>) {
        withContext(Dispatchers.Main) {
            // The map is rebuilt, not merged, so members missing from newMembers are dropped.
            members.clear()
            for (member in newMembers) {
                members[member.userId.toString()] = member
            }
            // Every row is rebound so names, avatars and roles pick up the new member data.
            notifyDataSetChanged()
        }
    }

    abstract class ChatBaseViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every layout this adapter inflates needs a view with this id, because each holder looks
         * it up here.
         */
        val timeText: TextView = view.findViewById(com.torsavio.main.R.id.time)
    }

    /**
     * Looks up the views for both the left and right layouts once per holder; binding then toggles
     * which side is visible.
     */
    class MessageViewHolder(private val view: View) : ChatBaseViewHolder(view) {
        val leftLayout: ViewGroup = view.findViewById(R.id.msg_layout)
        val rightLayout: ViewGroup = view.findViewById(R.id.msg_layout_right)
        val leftUserName: TextView = view.findViewById(R.id.user_name)
        val leftUserRole: TextView = view.findViewById(R.id.user_role)
        val leftHeadImg: ImageView = view.findViewById(R.id.head_img)
        val leftTextMsg: EmojiTextView = view.findViewById(R.id.text_msg)
        val leftImgMsg: ImageView = view.findViewById(R.id.img_msg)

        val rightHeadImg: ImageView = view.findViewById(R.id.head_img_right)
        val rightTextMsg: TextView = view.findViewById(R.id.text_msg_right)
        val rightImgMsg: ImageView = view.findViewById(R.id.img_msg_right)
        val loadingView: ImageView = view.findViewById(com.torsavio.main.R.id.loading)

        val rightFileLayout: LinearLayout = view.findViewById(R.id.file_msg_right)
        val rightFileName: TextView = view.findViewById(R.id.file_name_right)

        val leftFileLayout: LinearLayout = view.findViewById(R.id.file_msg)
        val leftFileName: TextView = view.findViewById(R.id.file_name)
    }

    /**
     * Shows a title resolved from the message's extra JSON above its content and link.
     */
    class LinkNtfViewHolder(private val view: View) : ChatBaseViewHolder(view) {
        val msgText: TextView = view.findViewById(R.id.msg)
        val notifyText: TextView = view.findViewById(R.id.notify)
        val linkText: TextView = view.findViewById(R.id.link)
        val titleText: TextView = view.findViewById(io.rong.imlib.R.id.title)
    }

    class MediaNtfViewHolder(private val view: View) : ChatBaseViewHolder(view) {
        val msgText: TextView = view.findViewById(R.id.msg)
        val notifyText: TextView = view.findViewById(R.id.notify)
    }

    class NotifyViewHolder(private val view: View) : ChatBaseViewHolder(view) {
        val notifyText: TextView = view.findViewById(R.id.notify)
    }

    class SysNtfViewHolder(private val view: View) : ChatBaseViewHolder(view) {
        val notifyText: TextView = view.findViewById(R.id.notify)
    }

    /**
     * Emits the sender id of a shown message whose sender is not among the members (once an id),
     * so that the chat reloads its members.
     */
    val chatInfoFlow = MutableSharedFlow<String>(extraBufferCapacity = 16)
    /**
     * Sender ids already reported through chatInfoFlow. Entries are never removed, so each id is
     * emitted at most once per adapter.
     */
    private val askedSenders = mutableSetOf<String>()

    private fun askMember(sendId: String) {
        // The set's add returns true only the first time an id is seen. tryEmit does not suspend,
        // so it can be called while binding on the main thread.
        if (!isMemberKnown(sendId) && askedSenders.add(sendId)) chatInfoFlow.tryEmit(sendId)
    }

    /** The message's position in the list (by uId), -1 when absent. */
    fun positionOf(message: MarsMessage): Int = messages.indexOfFirst { it.uId == message.uId }

    /** Puts the message in place of the one at index; an index outside the list changes nothing. */
    suspend fun updateMessageAt(index: Int, message: MarsMessage) {
        withContext(Dispatchers.Main) {
            // Unlike updateMessage, the caller supplies the position and no uIds are compared.
            if (index !in messages.indices) return@withContext
            messages[index] = message
            notifyItemChanged(index)
        }
    }
}
