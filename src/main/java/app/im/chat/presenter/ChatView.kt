package app.im.chat.presenter

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.im.chat.adapter.EmojiAdapter
import app.im.chat.adapter.IMChatAdapter
import app.ui.base.ActivityHost
import com.mj.app.galrotor.common.bean.Member

/**
 * Only setMsgText suspends here, so only that call needs a coroutine scope.
 */
interface ChatView : ActivityHost {
    suspend fun setMsgText(text: String)
    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration)
    fun setListAdapter(chatListAdapter: IMChatAdapter)
    fun setEmojiAdapter(mEmojiAdapter: EmojiAdapter)
    fun resetEmojiList()
    fun setListLayoutManager(createLayout: RecyclerView.LayoutManager)
    fun setListAnimator(animator: DefaultItemAnimator)
    fun listScrollToPosition(adapterItemCount: Int)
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
    /**
     * Passing true tells RecyclerView that adapter changes never resize the list itself, so it can
     * skip a full relayout.
     */
    fun setListHasFixedSize(hasFixedSize: Boolean)
    fun goMemberInfo(member: Member)
}
