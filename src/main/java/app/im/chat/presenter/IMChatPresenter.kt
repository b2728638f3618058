package app.im.chat.presenter

import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.camera.image.media.MediaCompressor
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.im.MarsMessage
import app.util.AlertUtil
import app.util.AppUtils
import app.util.FileUtils
import app.image.helper.ImageHelper
import app.common.util.ResUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IMChatPresenter {

    /**
     * 消息长按
     */
    inner class MessageLongPressHandler : (View, MarsMessage) -> Unit {
        override fun invoke(v: View, marsMessage: MarsMessage) {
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
                    // menuItems[index] maps the tapped position back to a string resource.
                    // Positions follow the build order above: delete first, then recall if
                    // offered, then copy or save.
                    when (menuItems[index]) {
                        R.string.copy -> {
                            AppUtils.copyToClipboard(marsMessage.content)
                            AlertUtil.showMessage(ResUtils.getString(R.string.copy_success))
                        }
                        R.string.item_menu_del -> {
                            // The row leaves the adapter only after the repository reports
                            // success. On failure the list is left unchanged and an error is
                            // shown.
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
                            // For image messages, content is read as a file path. If no file is
                            // found, nothing is saved and a failure is shown.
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
                // toLong throws NumberFormatException when sendId is not a plain decimal number.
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
            // insertMessage runs only on the first read. Later reads do nothing here.
            if (isFirstRead) {
                insertMessage(message)
            }
        }

        inner class VoiceDurationLauncher : () -> Unit {
            override fun invoke() {
                launchDurationUpdate()
            }

            private fun launchDurationUpdate() {
                // The label is written on the main dispatcher because views must be touched from
                // the UI thread. The cast throws if textView is not a TextView.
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
                // set replaces whatever super wrote, so every item gets exactly a 10 px bottom gap
                // and no other offset.
                outRect.set(0, 0, 0, 10)
            }
        }
    }

    private suspend fun compressPathTask(
        name: String,
        srcFile: Uri
    ): String {
        return if (FileUtils.isImageName(name)) {
            val file = ImageHelper.uriToFileAsync(MarsApplication.context, srcFile)
            // Falls back to the original Uri string when the converted file has no path.
            file.path ?: srcFile.toString()
        } else {
            srcFile.toString()
        }
    }

    private fun compressedPathResolver(
        name: String,
        srcFile: File
    ): String {
        return if (FileUtils.isImageName(name)) {
            // A null from either compressor means the source file is used uncompressed. Files that
            // are neither images nor videos are never compressed.
            ImageHelper.compressFile(srcFile)?.path ?: srcFile.path
        } else if (FileUtils.isVideoName(name)) {
            MediaCompressor.compressMedia(srcFile.path)?.path ?: srcFile.path
        } else {
            srcFile.path
        }
    }
}
