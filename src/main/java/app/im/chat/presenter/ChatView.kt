/*
 * Defines what a chat screen offers its presenter: message input text, the list and emoji
 * adapters, scrolling, the message menu, loading state, notification switches and navigation to a
 * member. The default methods are built only on launch2, setTitle and activity, so an implementer
 * supplies just the abstract members.
 */
package app.im.chat.presenter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.im.chat.adapter.EmojiAdapter
import app.im.chat.adapter.IMChatAdapter
import app.image.helper.ImageHelper
import app.ui.base.ActivityHost
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

interface ChatView : ActivityHost {
    /**
     * This is a suspend function, so callers need a coroutine, for example one started through
     * launchTask or startAsync.
     */
    suspend fun setMsgText(text: String)
    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration)
    fun setListAdapter(chatListAdapter: IMChatAdapter)
    fun setEmojiAdapter(mEmojiAdapter: EmojiAdapter)
    fun resetEmojiList()
    fun setListLayoutManager(createLayout: RecyclerView.LayoutManager)
    fun setListAnimator(animator: DefaultItemAnimator)
    fun listScrollToPosition(adapterItemCount: Int)
    /**
     * The menu entries are passed as Ints, and the lambda receives the position of the entry that
     * was picked.
     */
    fun showMessageMenu(
        v: View,
        list: List<Int>,
        onItemClickListener: (position: Int) -> Unit
    )

    fun addMessageText(text: String)
    fun getMsgText(): String
    fun setSystemNtfStatus(status: Boolean)
    fun loading()
    fun stopLoading()
    fun setTitle(title: String)
    fun setOpenNtfClick(onClick: () -> Unit)
    fun setListHasFixedSize(hasFixedSize: Boolean)
    fun goMemberInfo(member: Member)

    /** Runs block in the screen's scope: launch2 under the name the chat calls it. */
    fun launchTask(ctx: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        launch2(ctx, block)

    /** Runs block on the main thread in the screen's scope, with the screen as its receiver. */
    fun startAsync(block: suspend ChatView.() -> Unit): Job = launch2(Dispatchers.Main) { block(this@ChatView) }

    /**
     * This only delegates, so overriding setTitle also changes what this method does.
     */
    fun setConversationTitle(title: String) = setTitle(title)

    /** Shows the conversation's picture in the header's first image (head_back). */
    fun setConversationHeadPic(uri: Uri) {
        // The safe call skips loading when the layout has no head_back view, so the lookup does
        // not fail on screens without it.
        activity.findViewById<ImageView>(R.id.head_back)?.let { ImageHelper.loadRoundedImage(it, uri) }
    }
}
