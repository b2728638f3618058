/*
 * Runs a chat screen. onCreate has onCreateChat set the conversation from the intent, then
 * subscribes to the adapter's chat-info flow and registers the message receive listener. onStart,
 * guarded by started, reloads the conversation, sets the title and members and fills the list
 * through refresh; onStop clears the current conversation so the next start reloads. Outgoing
 * text, picked files, captured media and recordings all end in sendMsg, which builds a
 * MarsMessage, puts it at the top of the list and hands it to the repository. Most methods read
 * the lateinit conversation, so they may only run once hasConversation() is true.
 */
package app.im.chat.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.mj.app.camera.view2.ImageUtil
import app.image.helper.ImageHelper
import app.data.im.MarsImHelper
import app.util.AlertUtil as DialogUtils
import app.util.AppUtils
import app.util.AudioUtils
import app.util.FileUtils
import app.common.util.ResUtils
import app.report.util.prefs.PrefsHelper.AppPrefs
import app.im.chat.adapter.EmojiAdapter
import app.im.chat.adapter.IMChatAdapter
import com.mj.app.camera.bean.MediaData
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.bean.im.MarsMessage
import com.mj.app.galrotor.common.bean.im.MarsMessage.Type
import com.mj.app.galrotor.user.bean.User
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.camera.image.media.MediaCompressor
import com.mj.app.galrotor.common.bean.Member
import app.util.AlertUtil
import kotlinx.coroutines.GlobalScope
import androidx.lifecycle.Lifecycle
import app.report.util.reportMessage
import com.mj.app.galrotor.common.bean.im.ImEventMessage
import kotlinx.coroutines.launch

class IMChatPresenter(private val iView: ChatView) :
    BaseReportPresenter<ChatView>(iView) {
    /**
     * Set by onCreateChat and replaced in onStart with the repository's copy; reading it before it
     * is set throws, so callers check hasConversation() first.
     */
    lateinit var conversation: MarsImConversation
    val repository: ImModeApi = ImModeImpl()
    /**
     * Defaults to 1 and is changed by onStart for group chats or by setMemberCount; sendMsg copies
     * the value current at send time into each message.
     */
    private var memberCount: Int = 1
    /**
     * Whether the chat has been shown for this start. When the chat opens, both the lifecycle's
     * start and onCreateChat's own call reach onStart, and the lifecycle's also gets past the guard
     * when the conversation is set by then; a second pass synced the history twice, and each sync's
     * LoadMore added a page.
     */
    private var started = false
    /**
     * Holds the messages with the newest at position 0, which is why sending adds at the top and
     * scrolls to 0.
     */
    val adapter = IMChatAdapter()
    val secondaryAdapter = EmojiAdapter()

    @SuppressLint("SetTextI18n")
    override suspend fun onCreate(savedInstanceState: Bundle?) {
        withContext(Dispatchers.Main) {
            super.onCreate(savedInstanceState)
            // Reset here so a recreated screen shows the chat again on its next start.
            started = false
            // The chat id and type come as the intent's extras (ImNavigation.goChat): onCreateChat
            // reads them, sets conversation and wires the screen, or closes it without an id.
            onCreateChat(savedInstanceState)
            // Without an id onCreateChat closes the screen and leaves conversation unset, so
            // nothing below may touch it.
            if (!hasConversation()) return@withContext
            // Every emission refreshes the group members from the repository and then gives the
            // adapter the full member list of this chat.
            adapter.chatInfoFlow.collectSafe(iView) {
                repository.refreshGroupMembers()
                val members = repository.getAllGroupMemberByTargetId(conversation.targetId)
                adapter.updateMembers(members)
            }

            withContext(Dispatchers.IO) {
                repository.setMessageReceiveListener()
            }
        }
    }

    override suspend fun onResume() {
        super.onResume()
        onResumeCoroutine()
        // The report messages for this chat are collected on IO, off the main thread, on each
        // resume.
        if (hasConversation()) {
            iView.launch {
                withContext(Dispatchers.IO) {
                    ReportRepository().getAppReportMsg(conversation.targetId).collectSafe(iView)
                }
            }
        }
    }

    override fun finish() {
        if (hasConversation()) {
            // Keeps the unsent input as a draft under a key that includes the chat's targetId, so
            // each chat has its own draft.
            AppPrefs.putString("im_msg_edit" + conversation.targetId, iView.getMsgText())
        }
    }

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return

        // The picked Uris are read with Matisse.obtainResult and each one is sent as an image, one
        // sendFile call at a time.
        if (requestCode == 30001) {
            val mSelected: List<Uri> = Matisse.obtainResult(data)
            mSelected.forEach { sendFile(it, Type.IMAGE) }
            return
        }

        if (requestCode == 30004) {
            data?.data?.let { sendFile(it, Type.FILE) }
            return
        }
        // Videos go out as FILE messages with a fixed label as extra, the rest as images; each
        // item is also saved to the gallery after it is sent.
        if (requestCode == 40002) {
            val mediaVo: List<MediaData> = ImageUtil.getMediaList()
            for (item in mediaVo) {
                val file = File(item.data)
                if (MediaData.MediaType2.isVideo(item.type)) {
                    sendMediaFile(file, Type.FILE, "视频消息")
                } else {
                    sendMediaFile(file, Type.IMAGE)
                }

                ImageHelper.saveImageFileToGallery(item.data)
            }
            return
        }
    }

    /**
     * The copy goes to FileUtils.getFilesDirectory()/localPath, and localPath's extension decides
     * whether the copy is compressed; the returned path is the compressed file's, or the copy's
     * when no compression applies or it fails.
     */
    suspend fun saveUriToFile(localPath: String, uri: Uri): String =
        withContext(Dispatchers.IO) {
            val msgFile = File(FileUtils.getFilesDirectory(), localPath)
            msgFile.copyFileFromUri(uri)
            compressedPathResolver(localPath, msgFile)
        }

    /**
     * Compression is chosen by srcFile's own name; localPath does not change the result.
     */
    suspend fun compressFile(localPath: String, srcFile: File): String =
        withContext(Dispatchers.IO) {
            compressedPathResolver(srcFile.name, srcFile)
        }

    suspend fun getChatInfo(): MarsImConversation {
        return withContext(Dispatchers.Main) {
            conversation
        }
    }

    /**
     * A second start in the same cycle returns at once, so history is loaded only once per start.
     */
    override suspend fun onStart() {
        if (!hasConversation() || started) return
        started = true
        MarsImHelper.instance.setCurrentConversation(conversation.targetId)
        // The repository's copy replaces the one from the intent before the title or type is read.
        conversation =
            repository.getConversation(conversation.targetId, conversation.conversationType)
        if (conversation.conversationType == MarsImConversation.GROUP) {
            // A group chat's count comes from its taskId and taskType, and this becomes the count
            // that later messages carry.
            memberCount = repository.countMembers(
                conversation.taskId, conversation.taskType
            )
            val members = repository.getGroupMemberByTargetId(conversation.targetId)
            // The title shows the group name with the size of the member list, for example a list
            // of 8 gives "Title(8)".
            iView.setTitle("${conversation.conversationTitle}(${members.size})")
            val list = repository.getAllGroupMemberByTargetId(conversation.targetId)
            adapter.updateMembers(list)
        } else if (conversation.conversationType == MarsImConversation.PRIVATE) {
            iView.setTitle(conversation.conversationTitle)
        }

        refresh()

        iView.setSystemNtfStatus(AppPrefs.getBoolean("SETTING_NOTIFY", false))
    }

    fun hasConversation() = ::conversation.isInitialized

    suspend fun loadMore(showHideMessage: Boolean = true) {
        withContext(Dispatchers.Main) {
            // The offset is the number of messages already shown and the page size is 20: with 40
            // messages shown, the next 20 older ones starting at offset 40 are appended.
            val messageList: List<MarsMessage> = repository.getMessageListByTargetId(
                conversation.targetId,
                conversation.conversationType,
                adapter.getItemCount(),
                20,
                AppPrefs.getBoolean("im_show_system_ntf" + conversation.targetId, true),
                showHideMessage
            )
            adapter.addMessages(messageList)
        }
    }

    override fun onPause() {
        super.onPause()
        if (!hasConversation()) return
    }

    override fun onStop() {
        if (!hasConversation()) return
        // Cleared first so that the next onStart gets past its guard and reloads the chat.
        started = false
        //离开时清除缓存
        MarsImHelper.instance.setCurrentConversation("")
        //查看未读消息 并 清除本地后台运行的其他线程产生的未读消息
        repository.clearHistory(conversation.targetId, conversation.conversationType)

        // The unread-total callback is replaced with a no-op so it does nothing while the screen
        // is stopped.
        MarsImHelper.instance.totalUnreadCount2 = { }
        super.onStop()
    }

    suspend fun insertMessage(message: MarsMessage) {
        repository.confirmDeleteMessage(message, conversation)
    }

    suspend fun updateMessage(message: MarsMessage) {
        withContext(Dispatchers.Main) {
            // A null messageId counts as -1, so a message without an id stops here with a toast
            // and nothing else happens.
            if ((message.messageId ?: -1) < 0) {
                "未找到要撤销的消息".toast()
                return@withContext
            }
            // A RongException from the recall is only printed; the adapter still updates the
            // message below.
            try {
                repository.recallMessage(message, conversation)
            } catch (e: RongException) {
                e.printStackTrace()
            }
            adapter.updateMessage(message)
        }
    }

    suspend fun refresh() {
        // reload everything shown so far, at least one page
        val messageList: List<MarsMessage> = repository.getMessageListByTargetId(
            conversation.targetId,
            conversation.conversationType,
            0,
            adapter.getItemCount().coerceAtLeast(20),
            AppPrefs.getBoolean("im_show_system_ntf" + conversation.targetId, true)
        )
        adapter.replaceMessages(messageList)
    }

    fun send(msg: String) {
        // Blank or whitespace-only input is dropped without a message.
        if (msg.isBlank()) return
        iView.launch {
            sendMsg(msg, "", "", Type.TEXT)
        }
    }

    suspend fun sendFile(
        uri: Uri, type: MarsMessage.Type, localName: String = ""
    ) {
        withContext(Dispatchers.IO) {
            val loadDialog = DialogUtils.showLoading(iView.activity)
            // A Uri that cannot be opened gives 0, so it is rejected together with empty files and
            // files over 104,857,600 bytes.
            val fileSize = MarsApplication.context.contentResolver.openInputStream(uri)?.use { it.available() } ?: 0
            if (fileSize == 0 || fileSize > 100 * 1024 * 1024) {
                DialogUtils.showToast("文件不能超过100mb")
                // The loading dialog is already shown here, so the rejection has to dismiss it
                // before returning.
                loadDialog.dismiss()
                return@withContext
            }
            val fileName =
                withContext(Dispatchers.Main) {
                    FileUtils.getDisplayName(MarsApplication.context, uri)
                }
            // The message content is this path built from targetId and the file's extension, while
            // the compressed copy's path goes in as localPath.
            val path = FileUtils.buildImPath(conversation.targetId, FileUtils.getFileExtension(fileName))
            val compressedPath = saveUriToFile(path, uri)
            sendMsg(
                path, compressedPath, localName.orEmpty().ifBlank { fileName }, type
            )
            loadDialog.dismiss()
        }
    }

    suspend fun sendMediaFile(msg: File, type: MarsMessage.Type, extra: String = "") {
        withContext(Dispatchers.IO) {
            // The size check comes before the dialog is shown, so this early return has no dialog
            // to dismiss.
            if (msg.length() > 100 * 1024 * 1024) {
                DialogUtils.showToast("文件不能超过100mb")
                return@withContext

            }
            val loadDialog = DialogUtils.showLoading(iView.activity)
            val path =
                FileUtils.buildImPath(conversation.targetId, FileUtils.getFileExtension(msg.name))
            val compressedPath = compressFile(path, msg)
            sendMsg(
                path, compressedPath, if (extra.isNotBlank()) extra else msg.name, type
            )
            loadDialog.dismiss()
        }
    }

    /**
     * The message is added to the list before the repository is called, so the chat shows it at
     * once with status SENT.
     */
    suspend fun sendMsg(
        content: String, localPath: String, extra: String, type: MarsMessage.Type
    ) {
        val user = User.default
        val message = MarsMessage(
            UUID.randomUUID().toString(),
            -1,
            conversation.targetId,
            conversation.conversationType,
            content,
            type.objectName,
            type.type,
            user.userId,
            user.name,
            user.headImg,
            memberCount,
            extra,
            System.currentTimeMillis(),
            false,
            false,
            MarsMessage.Status.SENT.value,
            localPath,
            User.default.userId
        )
        // true adds it at the top, matching the scroll to position 0 on the next line.
        adapter.addMessage(message, true)
        iView.listScrollToPosition(0)

        repository.deleteMessageAsync(message, conversation)
    }

    suspend fun sendRecord(path: String?) {
        withContext(Dispatchers.IO) {
            // A null or blank path ends the call without a toast.
            if (path.isNullOrBlank()) return@withContext
            val file = File(path)
            val duration = AudioUtils.getDuration(file)
            // Recordings under 1000 by AudioUtils' measure are refused; a duration of 2345 is sent
            // as 2.345 before roundDouble keeps one decimal, and that text becomes the voice
            // message's extra.
            if (duration < 1000) {
                DialogUtils.showToast(ResUtils.getString(R.string.tip_recording_too_short))
                return@withContext
            }
            sendMediaFile(
                file,
                Type.VOICE,
                AppUtils.instance.roundDouble(duration / 1.0 / 1000, 1).toString()
            )
        }
    }

    /**
     * 消息长按
     */
    inner class MessageLongPressHandler : (View, MarsMessage) -> Unit {
        override fun invoke(v: View, marsMessage: MarsMessage) {
            // Delete is always offered; recall is added only when direction is false, copy only
            // for text and save only for images.
            val menuItems = mutableListOf(R.string.item_menu_del)
            if (!marsMessage.direction) {
                menuItems.add(R.string.recall)
            }
            if (marsMessage.objectName == MarsMessage.Type.TEXT.objectName) {
                menuItems.add(R.string.copy)
            } else if (marsMessage.objectName == MarsMessage.Type.IMAGE.objectName) {
                menuItems.add(R.string.save_to_album)
            }
            view.showMessageMenu(v, menuItems) { index ->
                view.launchTask {
                    // The chosen index is looked up in menuItems, so the order items were added in
                    // decides which action runs.
                    when (menuItems[index]) {
                        R.string.copy -> {
                            AppUtils.copyToClipboard(marsMessage.content)
                            AlertUtil.showMessage(ResUtils.getString(R.string.copy_success))
                        }
                        R.string.item_menu_del -> {
                            // The message leaves the list only when the repository reports
                            // success; otherwise a failure message is shown and the list is
                            // unchanged.
                            repository.deleteMessage(marsMessage) { result ->
                                if (result) {
                                    view.launchTask {
                                        adapter.removeMessage(marsMessage)
                                    }
                                } else {
                                    AlertUtil.showMessage(ResUtils.getString(R.string.operation_failed))
                                }
                            }
                        }
                        R.string.save_to_album -> {
                            // The message content is treated as a local file path; when no file is
                            // found there, the failure message is shown.
                            val targetFile = FileUtils.getFileByPath(marsMessage.content)
                            if (targetFile == null) {
                                AlertUtil.showMessage(ResUtils.getString(R.string.operation_failed))
                            } else {
                                ImageHelper.saveImageFileToGallery(targetFile.path)
                                AlertUtil.showMessage(ResUtils.getString(R.string.tip_save_success))
                            }
                        }
                        R.string.recall -> {
                            updateMessage(marsMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送者点击
     */
    inner class SenderClickHandler : (MarsMessage) -> Unit {
        override fun invoke(marsMessage: MarsMessage) {
            // 仅群聊时跳转成员信息页
            if (conversation.isGroup) {
                val member = Member()
                // The sender's id becomes the Member's userId, and the chat's task fields scope
                // the member page.
                member.userId = marsMessage.sendId.toLong()
                member.taskType = conversation.taskType
                member.taskId = conversation.taskId
                view.goMemberInfo(member)
            }
        }
    }

    /**
     *  语音消息
     */
    inner class ChatMessageClickJob(
        private val textView: View,
        private val message: MarsMessage
    ) {
        suspend fun readVoice(isFirstRead: Boolean) {
            // insertMessage runs only on the first read of a voice message.
            if (isFirstRead) {
                insertMessage(message)
            }
        }

        inner class VoiceDurationLauncher : () -> Unit {
            override fun invoke() {
                launchDurationUpdate()
            }

            private fun launchDurationUpdate() {
                GlobalScope.launch(Dispatchers.Main) {
                    (textView as TextView).text = "语音消息${message.extra}s"
                }
            }
        }
    }

    inner class OnCreateChatCoroutine {

        inner class MessageTextAppender : (String) -> Unit {
            override fun invoke(t: String) {
                view.addMessageText(t)
            }
        }

        inner class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Replaces whatever the default set with a bottom gap of 10 pixels under every
                // item.
                outRect.set(0, 0, 0, 10)
            }
        }

        /** The presenter whose chat this is, as the chat's listeners reach it. */
        val presenter: IMChatPresenter get() = this@IMChatPresenter
    }

    private suspend fun compressPathTask(
        name: String,
        srcFile: Uri
    ): String {
        // Only image names are turned into a file through uriToFileAsync; anything else, or a
        // failed conversion, yields the Uri's string.
        return if (FileUtils.isImageName(name)) {
            val file = ImageHelper.uriToFileAsync(MarsApplication.context, srcFile)
            file?.path ?: srcFile.toString()
        } else {
            srcFile.toString()
        }
    }

    private fun compressedPathResolver(
        name: String,
        srcFile: File
    ): String {
        // Images and videos are compressed by their own helpers; any other name, or a null result
        // from a helper, leaves the source path.
        return if (FileUtils.isImageName(name)) {
            ImageHelper.compressFile(srcFile)?.path ?: srcFile.path
        } else if (FileUtils.isVideoName(name)) {
            MediaCompressor.compressMedia(srcFile.path)?.path ?: srcFile.path
        } else {
            srcFile.path
        }
    }

    /** Every outgoing message carries the member count as its permission. */
    fun setMemberCount(count: Int) {
        memberCount = count
    }

    /** Whether the list already holds this message (by uId), so it is updated in place. */
    fun msgIsChanged(message: MarsMessage): Boolean = adapter.positionOf(message) >= 0

    /** Scrolls the list to the message, or to the newest one when the list lacks it. */
    fun onScroll(message: MarsMessage) {
        // positionOf gives a negative value when the list lacks the message, and coerceAtLeast
        // turns it into 0, the newest message.
        iView.listScrollToPosition(adapter.positionOf(message).coerceAtLeast(0))
    }

    /** The chat's message list. */
    val recyclerView: RecyclerView get() = iView.activity.findViewById(R.id.msg_list)

    /**
     * The unread count of this chat once its messages were seen (count 0 after marking it read):
     * logged with the list's scroll range, and the launcher badge is set to the app's unread total.
     */
    fun setUnreadCountLabel(scrollRange: Int, count: Int) {
        reportMessage("未读消息：$count，列表高度：$scrollRange")
        MarsImHelper.instance.getTotalUnreadCount2(IntValueConsumer)
    }

    /** An event the chat screen reacts to: one with a code. */
    fun isOk(msg: ImEventMessage?): Boolean = msg?.code != null

    /** Whether the chat screen is in front (resumed). */
    fun isCurrentActivityShown(): Boolean =
        iView.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
}
