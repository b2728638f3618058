/*
 * Handles taps on chat messages, running each tap on the main dispatcher through the presenter's
 * view-bound launcher. A tap on the loading view only matters for failed messages, where a confirm
 * dialog starts ChatMessageClickJob's readVoice(true). Every other tap is routed by message type.
 * Images open a gallery, files open in a video player or reader, and voice clips download and
 * play. Link notices open a URL or a task page, and media notices open an image viewer.
 */
package app.im.chat.presenter

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.ui.base.ActivityHost
import app.util.AlertUtil
import app.util.AudioUtils
import app.util.FileUtils
import app.util.PageRouter
import app.image.helper.ImageHelper
import app.galrotor.helper.webtask.TaskNavigator
import app.galrotor.model.OssModel
import app.common.util.ResUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.im.LinkNtf
import com.mj.app.galrotor.common.bean.im.MarsMessage
import com.mj.app.galrotor.common.bean.image.MediaEvent
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * [IMChatPresenter] 内使用的消息点击处理器。
 */
class MessageClickListener(
    private val outer: IMChatPresenter.OnCreateChatCoroutine,
    private val conversationId: String
) :
    Function3<View, MarsMessage, Int, Unit> {
    /**
     *点击事件
     */

    override fun invoke(view: View, message: MarsMessage, position: Int) {
        outer.presenter.run {
            println("点击事件" + message.objectName + message.messageType)
            // Main dispatcher because the branches below change view text and open dialogs or
            // screens.
            ActivityHost.LaunchDefaults.launch2(outer.presenter.view, Dispatchers.Main) {
                if (view.id == com.torsavio.main.R.id.loading) {
                    // Loading-view taps on messages whose status is not fail do nothing.
                    if (message.status != null && message.status == MarsMessage.Status.FAIL.value)
                        AlertUtil.showAlert(
                            outer.presenter.view.activity, ResUtils.getString(R.string.tip_sent_again)
                        ) { ActivityHost.LaunchDefaults.launch2(outer.presenter.view) { ChatMessageClickJob(view, message).readVoice(true) } }
                } else {
                    when (message.messageType) {
                        MarsMessage.Type.IMAGE.type -> {
                            // The gallery holds every image in this conversation as public URLs,
                            // and the tapped image's URL picks the starting one.
                            val data = repository.listImageContents(conversationId)
                            var urls = data.map {
                                OssModel.getPublicUrl(it)
                            }


                            ImageHelper.showImages(
                                outer.presenter.view.activity,
                                urls.toMutableList(),
                                OssModel.getPublicUrl(message.content)
                            )


                        }

                        MarsMessage.Type.FILE.type -> {
                            val path = message.content
                            println("消息地址${path} -->${message.extra}")

                            // Video names go to the player. Other files are fetched with progress,
                            // and a null result opens nothing.
                            if (FileUtils.isVideoName(path)) {
                                FileUtils.openVideo(outer.presenter.view as BaseActivity, path)
                            } else {
                                FileUtils.getFileByPathWithProgress(
                                    outer.presenter.view as BaseActivity,
                                    path
                                )?.run {
                                    FileUtils.openReader(outer.presenter.view as Activity, this.path, name)
                                }
                            }
                        }

                        MarsMessage.Type.VOICE.type -> {
                            (view as TextView).text = "正在下载语音..."
                            // If the file can't be fetched, the null result falls to the elvis
                            // branch and shows the unknown network error text.
                            FileUtils.getFileByPath(message.content)?.run {


                                (view as TextView).text = "正在播放..."
                                AudioUtils.play(this, ChatMessageClickJob(view, message).VoiceDurationLauncher())
                            } ?: run {
                                (view as TextView).text = ResUtils.getString(R.string.net_err_unknown)
                            }
                        }
                        MarsMessage.Type.LINK_NTF.type -> {
                            val extra = message.extra
                            // The extra must be JSON text, or the JSONObject constructor throws.
                            val obj = JSONObject(extra)
                            val data = obj.optString("data")
                            val url = obj.optString("url", "")
                            // A non-empty "url" wins and ends the handler, so "data" and "action"
                            // are read only when no URL is given.
                            if (url.isNotEmpty()) {
                                TaskNavigator.openUrl(outer.presenter.view.activity,obj.optString("url",""),)
                                return@launch2
                            }

                            val dataObj = JSONObject(data)
                            val linkType = obj.optString("action");

                            // An action string that LinkNtf.getType doesn't recognise returns
                            // quietly without navigating.
                            val linkNtf = LinkNtf.getType(linkType) ?: return@launch2
                            // The entry's anchor is added to the data object, which is then passed
                            // on as a JSON string.
                            dataObj.put("anchor", linkNtf.anchor)

                            TaskNavigator.openTaskType(
                                outer.presenter.view.activity,
                                linkNtf.taskType,
                                dataObj.toString()
                            )

                        }
                        MarsMessage.Type.MEDIA_NTF.type -> {
                            val extra = message.extra
                            val obj = JSONObject(extra)
                            // optLong gives 0 when "actionId" is missing. If no photos are found,
                            // a no-data message shows instead of the viewer.
                            val actionId = obj.optLong("actionId")
                            val photos = repository.listPhotosByActionId(actionId)
                            if (photos.isEmpty()) {
                                AlertUtil.showMessage(ResUtils.getString(R.string.no_data))
                                return@launch2
                            }

                            PageRouter.openImageViewer(
                                outer.presenter.view.activity,
                                MediaEvent(MediaEvent.Action.ViewMedia, photos)
                            )

                        }
                    }
                }

            }
        }
    }
}
