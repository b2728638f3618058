/*
 * Handles each incoming RongIM message: it converts the message to a MarsMessage, stores it, and
 * posts it to listeners in order. It then decides whether to show a system notification and
 * vibrate. Notifications are throttled by lastNotifyTime and skipped for the conversation set
 * through setCurrentTargetId, for conversations flagged by MarsConversationNotifyStatus, for
 * official messages the user turned off, and when SETTING_NOTIFY is off. The notification title
 * and text are built in a coroutine, taken from pushTitle and pushContent in the message extra, or
 * else from the stored group data.
 */
package app.data.im

import app.cache.sync.IMGroupModel
import app.cache.sync.ImMessageSql
import app.report.util.prefs.PrefsHelper
import app.util.NotificationHelper
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.common.bean.im.MarsConversationNotifyStatus
import com.mj.app.galrotor.common.bean.im.MarsMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class ImReceiveMessageListener : RongIMClient.OnReceiveMessageWrapperListener() {

    /**
     * Target of the conversation treated as open: its messages are stored and posted but get no
     * notification. It holds the init value until setCurrentTargetId is called.
     */
    private var currentTargetId: String
    private val messageStore = ImMessageSql()
    /**
     * Timestamp in milliseconds compared with notifyIntervalMs. It is also reset by every message
     * that fails the notify condition. So with messages at 0, 800 and 1600 ms, only the first
     * notifies, because each later gap is 800 ms.
     */
    private var lastNotifyTime: Long = 0

    /**
     * 两条通知时间间隔，如果小于1000毫秒将不通知
     */
    private val notifyIntervalMs: Int = 1000

    init {
        currentTargetId = ""
    }

    fun setCurrentTargetId(currentTargetId: String) {
        this.currentTargetId = currentTargetId
    }

    /**
     * Always returns true. toMarsMessage is called before the uId check and replaces a null uId
     * with a random UUID, but this method still drops such messages before they are stored or
     * posted.
     */
    override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
        val data = MessageConverter.toMarsMessage(message)
        if (message.getUId() == null) return true
        // 保存消息，并通知各个界面刷新消息
        messageStore.saveMessage(data)
        // Posted on the sticky channel named after MarsMessage's qualified class name, with "def"
        // used if that name is null.
        MarsEventBus.withSticky<MarsMessage>(
            MarsMessage::class.qualifiedName ?: "def")
            .postOrderly(data)
        // All three checks must pass: the message is unread, the conversation is not flagged, and
        // at least notifyIntervalMs has passed since lastNotifyTime.
        if (!message.receivedStatus.isRead() && !MarsConversationNotifyStatus.canNotNotify(message.getTargetId()) && System.currentTimeMillis() - lastNotifyTime >= notifyIntervalMs) {
            // 官方消息根据设置判断
            if ("1" == data.sendId && !PrefsHelper.getBoolean("im_show_system_ntf" + data.targetId, true)) {
                // Muted official messages leave here before vibrating, and they do not update
                // lastNotifyTime.
                return true
            }
            if (currentTargetId != data.targetId) {
                // Updated before the SETTING_NOTIFY check, so the throttle window moves even when
                // notifications are turned off.
                lastNotifyTime = System.currentTimeMillis()
                if(PrefsHelper.getBoolean("SETTING_NOTIFY", true)) {
                    // 尝试解析推送消息
                    GlobalScope.launch {
                        // The encoded content is JSON whose "extra" field is itself a JSON string,
                        // as written by toRongMessage. If either parse fails, the catch block
                        // falls back to the group lookup.
                        val (title, content) = try {
                            val bytes = message.content.encode()
                            val extraString = JSONObject(String(bytes)).optString("extra")
                            val extraObj = JSONObject(extraString)
                            if (extraObj.has("pushTitle")) {
                                Pair(
                                    extraObj.optString("pushTitle"),
                                    extraObj.optString("pushContent")
                                )
                            } else {
                                val fm = IMGroupModel.findGroupById(data.targetId,data.conversationType)
                                Pair(
                                    fm.conversationTitle,
                                    MessageConverter.buildNotificationText(data, fm)
                                )
                            }
                        } catch (e: Exception) {
                            val fm = IMGroupModel.findGroupById(data.targetId,data.conversationType)
                            Pair(
                                fm.conversationTitle,
                                MessageConverter.buildNotificationText(data, fm)
                            )
                        }
                        NotificationHelper.instance.showMessageNotification(
                            MarsApplication.getContext(), data.targetId, title, content, "", false
                        )
                    }
                }
            }
            // 系统通知，振动提醒
            if(PrefsHelper.getBoolean("SETTING_NOTIFY", true))
                // This runs outside the currentTargetId check, so a message for the open
                // conversation still vibrates when the other checks pass.
                NotificationHelper.instance.vibrate(500)
        }else{
            lastNotifyTime = System.currentTimeMillis()
        }
        return true
    }
}
