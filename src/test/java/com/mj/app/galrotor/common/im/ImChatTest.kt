/*
 * Robolectric tests of the IM features against the backend and the IM client. Each test logs in,
 * registers a second member and creates a task with both as members, then drives the main screen,
 * the messages tab, the task's group chat and its info screen. Messages from the other member are
 * injected through RongIMClient.receive. The client's unread counts, blocked list and history are
 * read back through callbacks. The UI checks pass waitFor blocks that yield null until the
 * expected state shows. setUp empties the app's ObjectBox store, and tearDown connects as another
 * user before logging out, so each test starts with empty local stores.
 */
package com.mj.app.galrotor.common.im

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.report.util.prefs.PrefsHelper
import app.im.chat.adapter.ConversationAdapter
import app.util.FileUtils
import app.view.util.badge.BadgeView
import backend.ImBackend
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.findText
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.im.MarsFileMessage
import com.mj.app.galrotor.common.bean.im.MarsImageMessage
import com.mj.app.galrotor.common.bean.im.MarsMessage
import com.mj.app.galrotor.common.bean.im.MarsTextMessage
import com.mj.app.galrotor.common.bean.im.MarsVoiceMessage
import com.mj.app.galrotor.common.home.MainActivity
import com.mj.app.galrotor.common.view.SplashActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.RecallNotificationMessage
import io.rong.push.notification.PushMessageReceiver
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** IM: the login's connection, the messages tab, a task's group chat (its long-press menu, media, older messages), its info, and push. */
@RunWith(RobolectricTestRunner::class)
class ImChatTest {

    private val phone = "2015550123"
    private val other = "2015550124"
    /**
     * This is a getter, so the client instance is fetched again on every use rather than held.
     */
    private val im get() = RongIMClient.getInstance()
    /**
     * Set in setUp to the task whose group chat every test uses.
     */
    private var taskId = 0L
    /**
     * The id register returns, in string form; fromOther sends under it, and the chat tells the
     * other member's messages from the user's own by it.
     */
    private lateinit var otherId: String

    @Before
    fun setUp() {
        AppDriver.loggedIn(phone)
        otherId = MarsBackend.register(other, "secret12", "李四").toString()
        // Task type 2 and member role 3 are passed through to the backend unchanged.
        taskId = MarsBackend.createTask(phone, "任务聊天", 2)
        MarsBackend.addMember(taskId, other, 3)
        // The user as the login stores it (the chat tells its own messages by this id).
        kotlinx.coroutines.runBlocking { app.report.UserMode().getUserInfo() }
        // A new process: the app's ObjectBox store and the IM client start empty.
        app.db.session.MarsBox.getInstance().store.removeAllObjects()
    }

    @After
    fun tearDown() {
        MarsBackend.stop()
        AppDriver.resetGlide()
        // Another user's connection empties the IM client's store, as a new process would have it.
        RongIMClient.connect("0@end", object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) = Unit
            override fun onError(errorCode: RongIMClient.ErrorCode) = Unit
        })
        // Logging out after that connection leaves the client with no current user for the next
        // test.
        im.logout()
    }

    /** The main screen as the splash opens it for the stored login. */
    private fun mainScreen(): MainActivity =
        open(nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))

    /** The other member's text message to the group, as the IM client receives it. */
    private fun fromOther(groupId: String, text: String) = RongIMClient.receive(otherId, Conversation.ConversationType.GROUP,
        groupId, MarsTextMessage.obtain(text).apply { extra = JSONObject().put("userName", "李四").toString() })

    /** The task's group chat as the task row's chat button opens it. */
    private fun chat(main: MainActivity = mainScreen()): IMChatActivity {
        val list = main.findViewById<RecyclerView>(R.id.list)
        // The wait lasts until the task list's first row is bound and shows this task's name.
        val row = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { "任务聊天" in visibleTexts(it) } }
        row.findViewById<View>(R.id.go_im).performClick()
        val chat = open<IMChatActivity>(waitFor { started(IMChatActivity::class.java) })
        // Loaded: its title counts the members. (A send before that reads the chat's conversation unset.) Under the full
        // suite's load the group's sync took past 15 s, and once past 45 s.
        waitFor(90_000) { chat.findViewById<TextView>(R.id.head_title).text.takeIf { it.startsWith("任务聊天(") } }
        return chat
    }

    /** The messages tab's first row, once it shows a text ending in [text]. */
    private fun conversation(main: MainActivity, text: String): View = waitFor {
        // The messages tab uses the same list id as the task list, so the row is only accepted
        // once it shows the expected text.
        main.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView
            ?.takeIf { visibleTexts(it).any { shown -> shown.endsWith(text) } }
    }

    /**
     * Drains the application's queue of started activities until the one for the given screen
     * comes up. Intents for other screens are consumed on the way. It returns null when the queue
     * is empty, so callers poll it with waitFor.
     */
    private fun started(screen: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: return null
            if (intent.component?.className == screen.name) return intent
        }
    }

    private fun IMChatActivity.texts() = visibleTexts(findViewById(R.id.msg_list))

    /** Sends [text]; its text view once the chat shows it as sent (no spinner). */
    private fun IMChatActivity.send(text: String): View {
        findViewById<EditText>(R.id.msg).setText(text)
        findViewById<View>(R.id.send).performClick()
        return waitFor {
            val view = findText(findViewById(R.id.msg_list), text) ?: return@waitFor null
            // Climbs the parents from the text view to the list's direct child, which is the
            // message row.
            val row = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }
            // The row's spinner is gone once the client reports the message as sent.
            view.takeIf { row.findViewById<View>(com.torsavio.main.R.id.loading).visibility == View.GONE }
        }
    }


    @Test
    fun theLoginConnectsToImWithTheBackendsToken() {
        mainScreen()
        // The IM user id is the backend's userId, which proves the connection used the token
        // issued for this login.
        assertEquals(MarsBackend.userInfo(phone)["userId"], waitFor { im.currentUserId })
    }

    @Test
    fun aMessageFromAnotherMemberShowsInTheMessagesTabWithItsUnreadCount() {
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        val main = mainScreen()
        waitFor { im.currentUserId }
        fromOther(groupId, "到港了吗")
        fromOther(groupId, "请回复")
        // action_row switches the main screen to the messages tab.
        main.findViewById<View>(R.id.action_row).performClick()
        val row = conversation(main, "李四:请回复")
        // The filter keeps only the three expected texts, in the order shown: the unread count
        // "2", then the group name, then the last message.
        assertEquals(listOf("2", "任务聊天", "李四:请回复"), visibleTexts(row).filter { it in listOf("任务聊天", "李四:请回复", "2") })
        // The badge on the tab icon holds the total unread count across all conversations.
        assertEquals("2", (main.findViewById<View>(R.id.message_icon) as BadgeView).badgeFactory.text)
        // The tab's first opening asks for notifications; agreeing turns them on.
        AppDriver.tapText(waitFor { latestDialog() }.window!!.decorView, "确定")
        assertEquals(true, PrefsHelper.getBoolean("SETTING_NOTIFY"))
    }

    @Test
    fun theMessagesTabListsEveryConversationAndFollowsNewMessages() {
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        val second = MarsBackend.createTask(phone, "卸货聊天", 2)
        MarsBackend.addMember(second, other, 3)
        val secondId = ImBackend.taskGroup(second, "卸货聊天")
        val main = mainScreen()
        waitFor { im.currentUserId }
        fromOther(groupId, "到港了吗")
        fromOther(groupId, "请回复")
        fromOther(secondId, "几点卸货")
        main.findViewById<View>(R.id.action_row).performClick()
        // The tab's list, once the tab has replaced the task list.
        val list = waitFor { main.findViewById<RecyclerView>(R.id.list).takeIf { it.adapter is ConversationAdapter } }
        waitFor { visibleTexts(list).takeIf { it.containsAll(listOf("任务聊天", "卸货聊天")) } }
        // A message arriving while the tab shows: its row's last text and unread count follow.
        fromOther(groupId, "卸货暂停")
        // After the third message, the first group shows the new text with an unread count of 3,
        // while the second group still shows its single unread message.
        waitFor { visibleTexts(list).takeIf { it.containsAll(listOf("李四:卸货暂停", "3", "李四:几点卸货", "1")) } }
    }

    @Test
    fun aTextSentShowsInTheChatAndTheConversationListAndOneReceivedIsRead() {
        val main = mainScreen()
        val chat = chat(main)
        chat.send("你好")
        waitFor { chat.texts().takeIf { "你好" in it } }
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        main.findViewById<View>(R.id.action_row).performClick()
        // The user's own message is shown with a name prefix, so only the suffix is matched.
        conversation(main, ":你好")
        fromOther(groupId, "收到")
        waitFor { chat.texts().takeIf { "收到" in it } }
        // The open chat reads what arrives: no unread count stays.
        waitFor { unread(groupId).takeIf { it == 0 } }
    }

    @Test
    fun theChatInfoListsTheMembersRenamesTheGroupAndRemovesAMember() {
        val chat = chat(mainScreen())
        // head_right opens the group's info screen.
        chat.findViewById<View>(R.id.head_right).performClick()
        val info = open<IMChatInfoActivity>(waitFor { started(IMChatInfoActivity::class.java) })
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        val members = info.findViewById<RecyclerView>(R.id.group_member)
        waitFor { visibleTexts(members).takeIf { it.containsAll(listOf("张三", "李四")) } }
        info.findViewById<View>(R.id.header_layout).performClick()
        val rename = waitFor { latestDialog() }
        rename.findViewById<EditText>(R.id.edit).setText("卸货群")
        rename.findViewById<View>(R.id.confirm).performClick()
        waitFor { info.findViewById<TextView>(R.id.conversation_name).text.toString().takeIf { it == "卸货群" } }
        assertEquals("卸货群", ImBackend.groupName(groupId))
        // The remove tile follows the two members; 李四 is picked and removed.
        members.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val select = waitFor { latestDialog()?.takeIf { it.findViewById<View>(R.id.select_all) != null } }
        AppDriver.tapText(select.window!!.decorView, "李四")
        select.findViewById<View>(R.id.ok).performClick()
        waitFor { visibleTexts(members).takeIf { "李四" !in it && "张三" in it } }
        // Only the logged-in user's phone is left in the group.
        assertEquals(listOf<Any>(phone), ImBackend.groupPhones(groupId))
    }

    @Test
    fun aPushShowsItsNotificationAndItsTapOpensTheChatThroughTheSplash() {
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        PrefsHelper.put("SETTING_NOTIFY", true)
        val app = RuntimeEnvironment.getApplication()
        // Sends a broadcast to the app's own package with the push receiver's extras; the arrival
        // and the click use the same payload under different actions.
        fun push(action: String) = app.sendBroadcast(Intent(action).setPackage(app.packageName)
            .putExtra(PushMessageReceiver.EXTRA_TARGET_ID, groupId).putExtra(PushMessageReceiver.EXTRA_TITLE, "任务聊天")
            .putExtra(PushMessageReceiver.EXTRA_CONTENT, "李四:到港了吗").putExtra(PushMessageReceiver.EXTRA_DATA, ""))
        push(PushMessageReceiver.ACTION_ARRIVED)
        val notification = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        assertEquals("任务聊天", shadowOf(notification).contentTitle)
        assertEquals("李四:到港了吗", shadowOf(notification).contentText)
        push(PushMessageReceiver.ACTION_CLICKED)
        val splash = open<SplashActivity>(waitFor { started(SplashActivity::class.java) })
        // The splash forwards the click to the chat screen, passing the group id in the
        // RONG_YUN_IM_GO_CHAT_ID extra.
        val chat = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(IMChatActivity::class.java.name, chat.component!!.className)
        assertEquals(groupId, chat.getStringExtra("RONG_YUN_IM_GO_CHAT_ID"))
    }

    @Test
    fun unreadCountsAddUpAndAMutedConversationRaisesNoNotification() {
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        PrefsHelper.put("SETTING_NOTIFY", true)
        val main = mainScreen()
        waitFor { im.currentUserId }
        val manager = main.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        fromOther(groupId, "一")
        // The first message does raise a notification, which shows notifications are on; cancelAll
        // clears it so the final count covers only the message sent while muted.
        waitFor { notifications.allNotifications.firstOrNull() }
        manager.cancelAll()
        main.findViewById<View>(R.id.action_row).performClick()
        // Tapping the row's name puts the group in the client's blocked list, which the next wait
        // checks.
        conversation(main, "李四:一").findViewById<View>(R.id.name_text).performClick()
        waitFor { blocked().takeIf { groupId in it } }
        Thread.sleep(1_000)
        fromOther(groupId, "二")
        // Unread counts still add up while the conversation is muted: one message before muting
        // and one after make 2.
        waitFor { (main.findViewById<View>(R.id.message_icon) as BadgeView).badgeFactory.text.takeIf { it == "2" } }
        assertEquals(0, notifications.allNotifications.size)
    }

    /**
     * The result only reaches the returned list if the callback runs before the return; otherwise
     * the list stays empty, and callers poll with waitFor.
     */
    private fun blocked(): List<String> {
        var list = listOf<String>()
        im.getBlockedConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(t: List<Conversation>) { list = t.map { it.targetId } }
            override fun onError(errorCode: RongIMClient.ErrorCode) = Unit
        })
        return list
    }

    private fun unread(groupId: String): Int {
        // -1 is returned when the callback has not run, which the caller's wait for 0 treats as
        // not ready yet.
        var count = -1
        im.getUnreadCount(Conversation.ConversationType.GROUP, groupId, object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(t: Int) { count = t }
            override fun onError(errorCode: RongIMClient.ErrorCode) = Unit
        })
        return count
    }

    /** Shows the recall notice (after the member's name once the chat has its members). */
    private fun List<String>.recalled() = any { it.endsWith("撤回了消息") }

    /** Long-presses [view] and taps [item] in the menu that pops up. */
    private fun menu(view: View, item: String) {
        view.performLongClick()
        // The wait lasts until the long-press menu's popup is showing.
        val popup = waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        AppDriver.tapText(popup.contentView, item)
    }

    private fun history(groupId: String): List<Message> {
        var list = listOf<Message>()
        // Fetches up to 100 of the group's messages, newest first, which is the order first() and
        // the list assertions below rely on.
        im.getHistoryMessages(Conversation.ConversationType.GROUP, groupId, -1, 100, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(t: List<Message>) { list = t }
            override fun onError(errorCode: RongIMClient.ErrorCode) = Unit
        })
        return list
    }

    /**
     * Null for any content that is not text, such as a recall notice.
     */
    private fun Message.text() = (content as? MarsTextMessage)?.content

    @Test
    fun aSentMessageRecalledShowsAsRecalledAndOneDeletedIsGone() {
        val chat = chat()
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        menu(chat.send("撤回我"), "撤回")
        waitFor { chat.texts().takeIf { "撤回我" !in it && it.recalled() } }
        // The recalled message is replaced in history by a single recall notice.
        assertTrue(history(groupId).single().content is RecallNotificationMessage)
        menu(chat.send("删除我"), "删除")
        waitFor { chat.texts().takeIf { "删除我" !in it && it.recalled() } }
        // After the delete, history holds only the earlier recall notice, whose text() is null.
        assertEquals(listOf(null), history(groupId).map { it.text() })
    }

    @Test
    fun theLongPressedMessageIsTheOneRecalledOrDeletedAfterNewMessages() {
        val chat = chat()
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        val berthed = chat.send("船已靠泊三号码头")
        val hatches = chat.send("明早八点开舱")
        // The menu is opened on the view captured for the first message, after a later one was
        // sent, so it checks that the pressed row is the one acted on.
        menu(berthed, "撤回")
        waitFor { chat.texts().takeIf { "船已靠泊三号码头" !in it && it.recalled() } }
        fromOther(groupId, "收到")
        waitFor { chat.texts().takeIf { "收到" in it } }
        menu(hatches, "删除")
        waitFor { chat.texts().takeIf { "明早八点开舱" !in it } }
        assertTrue(chat.texts().contains("收到"))
        // Newest first: the received text, then the recall notice. The deleted message is gone.
        assertEquals(listOf("收到", null), history(groupId).map { it.text() })
    }

    /** Picks [file] through the tile at [position] of the chat's "more" grid; the content the IM client then has sent. */
    private fun IMChatActivity.sendPicked(position: Int, file: File, groupId: String): MessageContent {
        findViewById<View>(R.id.show_menu).performClick()
        // The tile at the given position is clicked in the "more" grid, and that tile starts a
        // picker screen.
        findViewById<AdapterView<*>>(R.id.menu).performItemClick(null, position, position.toLong())
        val pick = nextStarted(this)
        val before = history(groupId).size
        // The picker's result carries the file's content URI, as a real pick would.
        shadowOf(this).receiveResult(pick, Activity.RESULT_OK, Intent().setData(FileUtils.getUriForFile(file)))
        // The history size is noted before the pick, so the wait ends on the newly sent message
        // and returns its content.
        return waitFor { history(groupId).takeIf { it.size > before }?.first()?.content }
    }

    private fun picked(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, "picked/$name").apply { parentFile!!.mkdirs() }

    @Test
    fun anImageAndAFilePickedAreUploadedAndSent() {
        val chat = chat()
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        val photo = picked("photo.jpg").apply {
            outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Tile 1 picks images and tile 3 picks files; the message content is the key of the
        // upload, which contains the group's path.
        val image = (chat.sendPicked(1, photo, groupId) as MarsImageMessage).content
        assertTrue(image, image.contains("/im/$groupId/"))
        // The backend stores uploads under the mars-report prefix.
        val stored = MarsBackend.file("mars-report/$image")!!
        // The stored image still decodes 30 pixels wide.
        assertEquals(30, BitmapFactory.decodeByteArray(stored, 0, stored.size).width)
        // A file is sent as it is, under its own name.
        val report = picked("report.txt").apply { writeText("舱单") }
        val key = (chat.sendPicked(3, report, groupId) as MarsFileMessage).content
        assertTrue(key, key.endsWith(".txt"))
        assertEquals("舱单", String(MarsBackend.file("mars-report/$key")!!))
        waitFor { chat.texts().takeIf { "report.txt" in it } }
    }

    @Test
    fun aTextShownInARowThatHeldAVoiceMessageIsNotPlayedWhenTapped() {
        val chat = chat()
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        RongIMClient.receive(otherId, Conversation.ConversationType.GROUP, groupId, MarsVoiceMessage.obtain("im/$groupId/voice.amr")
            .apply { extra = JSONObject().put("userName", "李四").toString() })
        fromOther(groupId, "收到")
        val list = chat.findViewById<RecyclerView>(R.id.msg_list)
        // Searches every adapter position, but only rows currently bound to a view holder can
        // match.
        fun row(shows: (String) -> Boolean) = (0 until list.adapter!!.itemCount)
            .firstNotNullOfOrNull { list.findViewHolderForAdapterPosition(it)?.takeIf { h -> visibleTexts(h.itemView).any(shows) } }
        val voice = waitFor { row { it.startsWith("语音消息") } }
        val text = waitFor { row { it == "收到" } }
        // The voice message's row is recycled for the text.
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(voice, text.bindingAdapterPosition)
        val shown = findText(voice.itemView, "收到") as TextView
        shown.performClick()
        // Running the main looper's pending work lets anything the click posted take effect; the
        // text is unchanged, so nothing replaced it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("收到", shown.text.toString())
    }

    @Test
    fun olderMessagesLoadWhenTheChatIsPulledForMore() {
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        val main = mainScreen()
        waitFor { im.currentUserId }
        // 45 messages of the other member are in the IM client's history only (a new device: the app's store is empty).
        repeat(45) {
            fromOther(groupId, "消息${it + 1}")
            Thread.sleep(2)
        }
        // With the app's message objects removed, the chat can only load these messages from the
        // IM client's history.
        app.db.session.MarsBox.getInstance().get(MarsMessage::class.java).removeAll()
        val chat = chat(main)
        val adapter = chat.findViewById<RecyclerView>(R.id.msg_list).adapter!!
        // The chat first loads 20 messages.
        waitFor(45_000) { adapter.itemCount.takeIf { it == 20 } }
        // The list is told of each older message it gains.
        var told = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
        })
        // The pull at the top of the list (its gesture cannot run here): the listener the chat set on its swipe layout.
        val swipe = chat.findViewById<SwipeRefreshLayout>(R.id.swipe)
        // The listener is read from SwipeRefreshLayout's private mListener field by reflection.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener
        pull.onRefresh()
        // Each pull adds up to 20 older messages: the first brings the count to 40 and the second
        // to 45, so the observer is told of 20 + 5 = 25 insertions.
        waitFor { adapter.itemCount.takeIf { it == 40 } }
        pull.onRefresh()
        waitFor { adapter.itemCount.takeIf { it == 45 } }
        assertEquals(25, told)
        // Position 44 is the end of the 45 messages, where the oldest one is shown.
        chat.findViewById<RecyclerView>(R.id.msg_list).scrollToPosition(44)
        waitFor { chat.texts().takeIf { "消息1" in it } }
    }
}
