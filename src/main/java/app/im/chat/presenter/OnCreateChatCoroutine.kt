/*
 * Sets up the chat screen for the conversation whose id and type come from the bundle, and
 * finishes the screen when the id is missing or empty. It restores saved input text and wires the
 * emoji grid and message list to the presenter's adapters. It then loads the conversation into the
 * presenter's conversation property, which every later listener and observer reads. After
 * connecting, clearing history and cancelling the chat's notification, it registers bus observers
 * for messages and IM events. The loading indicator shown early is hidden only after onStart
 * returns.
 */
package app.im.chat.presenter

import android.os.Bundle
import androidx.core.net.toUri
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.ResUtils
import app.data.im.MarsImHelper
import app.report.util.prefs.PrefsHelper
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.NotificationHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.im.ImEventMessage
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.bean.im.MarsMessage

/**
 * 创建聊天界面协程
 *
 * @param savedInstanceState 保存的状态
 */
suspend fun IMChatPresenter.onCreateChat(savedInstanceState: Bundle?) {
    val RONG_YUN_IM_GO_CHAT_ID = savedInstanceState?.getString("RONG_YUN_IM_GO_CHAT_ID")
    if (RONG_YUN_IM_GO_CHAT_ID.isNullOrEmpty()) {
        // Returning here skips all setup, so no listener or observer is registered for an unusable
        // chat.
        view.finish()
        return
    }

    // The !! cannot fail: a null bundle gives a null id, which already returned above; an absent
    // type defaults to GROUP.
    val RONG_YUN_IM_GO_CHAT_TYPE: Int = savedInstanceState!!.getInt("RONG_YUN_IM_GO_CHAT_TYPE", MarsImConversation.GROUP)

    // The text is keyed per chat, e.g. id abc reads key im_msg_editabc.
    val str = PrefsHelper.getString("im_msg_edit" + RONG_YUN_IM_GO_CHAT_ID)
    /** 设置文本 */
    view.setMsgText(str)
    view.loading()
    view.resetEmojiList()

    // One instance is shared by the emoji click handler, decoration, item click listener and both
    // observers.
    val chat = OnCreateChatCoroutine()
    view.setEmojiAdapter(secondaryAdapter)
    secondaryAdapter.setOnItemClickListener(chat.MessageTextAppender())
    secondaryAdapter.setItems(ViewInflater.exposureTracker.loadEmojis(view.activity, R.array.emoji))
    view.setListAdapter(adapter)
    view.setListHasFixedSize(true)
    // reverseLayout is true, so adapter position 0 sits at the bottom edge of the list.
    view.setListLayoutManager(LinearLayoutManager(view.activity, LinearLayoutManager.VERTICAL, true))
    view.addItemDecoration(chat.BottomSpaceDecoration())
    view.setListAnimator(DefaultItemAnimator().apply {
        addDuration = 1000
        removeDuration = 1000
    })

    // Must be assigned before the observers below run, since every one of them compares against
    // conversation.
    conversation = repository.getConversation(RONG_YUN_IM_GO_CHAT_ID, RONG_YUN_IM_GO_CHAT_TYPE)
    if (conversation.isGroup) {
        setMemberCount(repository.countMembers(conversation.taskId, conversation.taskType))
    }
    adapter.setOnItemLongClickListener(MessageLongPressHandler())
    adapter.setOnMessageClickListener(SenderClickHandler())
    adapter.setOnItemClickListener(MessageClickListener(chat, RONG_YUN_IM_GO_CHAT_ID))
    MarsImHelper.instance.connect()
    repository.clearHistory(RONG_YUN_IM_GO_CHAT_ID, conversation.conversationType)
    NotificationHelper.instance.cancelNotification(conversation.targetId)
    // Received messages go into the list, and send, recall and load-more events refresh it.
    MarsEventBus.observe(view.activity, MessageObserver(chat))
    LiveEventBus.get(ImEventMessage.key, ImEventMessage::class.java).observe(view.activity, ImEventObserver(chat))
    MarsEventBus.observe<MarsMessage>(view.activity) {
        // Filters run in order: the open conversation path, then type and target, then rich text;
        // only messages passing all three reach the checks below.
        if (MarsImHelper.instance.getCurrentConversationPath() != conversation.targetId) {
            return@observe
        }
        if (it.conversationType != conversation.conversationType || it.targetId != conversation.targetId) {
            return@observe
        }
        if (it.isRichText) {
            return@observe
        }
        // Only these group and recall types change the list; any other passing type still reaches
        // markConversationAsRead.
        if (it.messageTye == MarsMessage.Type.CREATE_GROUP ||
                it.messageTye == MarsMessage.Type.ADD_GROUP ||
                it.messageTye == MarsMessage.Type.CHANGE_GROUP_OWNER ||
                it.messageTye == MarsMessage.Type.CREATE_GROUP ||
                it.messageTye == MarsMessage.Type.DEL_GROUP_ITEM ||
                it.messageTye == MarsMessage.Type.DELETE_GROUP ||
                it.messageTye == MarsMessage.Type.ADD_WHITE_LIST ||
                it.messageTye == MarsMessage.Type.DEL_WHITE_LIST ||
                it.messageTye == MarsMessage.Type.RECALL ||
                it.messageTye == MarsMessage.Type.RECALL_FROM_SRHVER) {

            view.startAsync {
                // A changed message is updated where it already is; otherwise the item at position
                // 0 is replaced.
                if (msgIsChanged(it)) {
                    adapter.updateMessage(it)
                } else {
                    adapter.updateMessageAt(0, it)
                }
            }
            /**
             * 滚动
             * */
            onScroll(it)
        }
        //标记未读消息
        repository.markConversationAsRead(conversation.targetId) {
            // On a successful read mark, the unread label is reset to 0 using the current vertical
            // scroll range.
            if (it) {
                setUnreadCountLabel(recyclerView.computeVerticalScrollRange(), 0)
            }
        }
    }
    LiveEventBus.get("ImEventMessage", ImEventMessage::class.java).observe(view.activity) { msg ->
        if (msg != null) {
            if (MarsImHelper.instance.getCurrentConversationPath() != conversation.targetId) {
                return@observe
            }
        }

        // Events that fail isOk are dropped before the code is examined.
        if (!isOk(msg)) {
            return@observe
        }
        when (msg.code) {
            ImEventMessage.Code.GROUP_INFO -> view.startAsync {
                setConversationTitle(conversation.conversationTitle)
                setConversationHeadPic(conversation.portraitUrl.toUri())
            }
            // These three codes show the notification dialog only while this activity is shown;
            // other codes are ignored.
            ImEventMessage.Code.RONG_YUN_CONNECT_FAIL, ImEventMessage.Code.MESSAGE_NOT_NORMAL, ImEventMessage.Code.NT_NTF_OPEN_SHOW -> if (isCurrentActivityShown()) {
                AlertUtil.dialogUtils.showDialog(
                        view.activity,
                        ResUtils.getString(R.string.tip_open_notification),
                        ResUtils.getString(R.string.tip_open_notification_msg),
                        ResUtils.getString(R.string.tip_open_notification_cancel),
                        ResUtils.getString(R.string.tip_open_notification_confirm)
                )
            }
            else -> Unit
        }
    }


    view.setOpenNtfClick {
        view.startAsync {
            JumpHelper.startNtfOpen(view.activity)
        }
    }

    // Runs after all observers exist, so events raised during onStart are delivered; stopLoading
    // closes the loading() call made above.
    onStart()
    view.stopLoading()

}
