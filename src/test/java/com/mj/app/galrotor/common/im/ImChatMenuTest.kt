package com.mj.app.galrotor.common.im

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.FileUtils
import backend.ImBackend
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.findText
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.im.MarsFileMessage
import com.mj.app.galrotor.common.bean.im.MarsImageMessage
import com.mj.app.galrotor.common.bean.im.MarsMessage
import com.mj.app.galrotor.common.bean.im.MarsTextMessage
import com.mj.app.galrotor.common.home.MainActivity
import com.mj.app.galrotor.common.view.SplashActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.RecallNotificationMessage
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
import java.io.File

/** A task's group chat: the long-press menu (recall, delete), an image and a file sent, older messages paged in. */
@RunWith(RobolectricTestRunner::class)
class ImChatMenuTest {

    private val phone = "2015550131"
    private val im get() = RongIMClient.getInstance()
    private var taskId = 0L
    private lateinit var otherId: String

    @Before
    fun setUp() {
        AppDriver.loggedIn(phone)
        otherId = MarsBackend.register("2015550132", "secret12", "李四").toString()
        taskId = MarsBackend.createTask(phone, "任务聊天", 2)
        MarsBackend.addMember(taskId, "2015550132", 3)
        // The user as the login stores it (the chat tells its own messages by this id).
        kotlinx.coroutines.runBlocking { app.report.UserMode().getUserInfo() }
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
        im.logout()
    }

    private fun mainScreen(): MainActivity =
        open(nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))

    /** The task's group chat as the task row's chat button on the main screen opens it. */
    private fun chat(main: MainActivity = mainScreen()): IMChatActivity {
        val list = main.findViewById<RecyclerView>(R.id.list)
        val row = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { "任务聊天" in visibleTexts(it) } }
        row.findViewById<View>(R.id.go_im).performClick()
        val chat = open<IMChatActivity>(waitFor { started(IMChatActivity::class.java) })
        // Loaded: its title counts the members. (A send before that reads the chat's conversation unset.)
        waitFor { chat.findViewById<TextView>(R.id.head_title).text.takeIf { it == "任务聊天(2)" } }
        return chat
    }

    private fun started(screen: Class<*>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: return null
            if (intent.component?.className == screen.name) return intent
        }
    }

    private fun IMChatActivity.texts() = visibleTexts(findViewById(R.id.msg_list))

    /** Shows the recall notice (after the member's name once the chat has its members). */
    private fun List<String>.recalled() = any { it.endsWith("撤回了消息") }

    /** Sends [text]; its text view once the chat shows it as sent (no spinner). */
    private fun IMChatActivity.send(text: String): View {
        findViewById<EditText>(R.id.msg).setText(text)
        findViewById<View>(R.id.send).performClick()
        return waitFor {
            val view = findText(findViewById(R.id.msg_list), text) ?: return@waitFor null
            val row = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }
            view.takeIf { row.findViewById<View>(com.torsavio.main.R.id.loading).visibility == View.GONE }
        }
    }

    /** Long-presses [view] and taps [item] in the menu that pops up. */
    private fun menu(view: View, item: String) {
        view.performLongClick()
        val popup = waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        AppDriver.tapText(popup.contentView, item)
    }

    private fun history(groupId: String): List<Message> {
        var list = listOf<Message>()
        im.getHistoryMessages(Conversation.ConversationType.GROUP, groupId, -1, 100, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(t: List<Message>) { list = t }
            override fun onError(errorCode: RongIMClient.ErrorCode) = Unit
        })
        return list
    }

    private fun Message.text() = (content as? MarsTextMessage)?.content

    @Test
    fun aSentMessageRecalledShowsAsRecalledAndOneDeletedIsGone() {
        val chat = chat()
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        menu(chat.send("撤回我"), "撤回")
        waitFor { chat.texts().takeIf { "撤回我" !in it && it.recalled() } }
        assertTrue(history(groupId).single().content is RecallNotificationMessage)
        menu(chat.send("删除我"), "删除")
        waitFor { chat.texts().takeIf { "删除我" !in it && it.recalled() } }
        assertEquals(listOf(null), history(groupId).map { it.text() })
    }

    /** Picks [file] through the tile at [position] of the chat's "more" grid; the content the IM client then has sent. */
    private fun IMChatActivity.sendPicked(position: Int, file: File, groupId: String): MessageContent {
        findViewById<View>(R.id.show_menu).performClick()
        findViewById<AdapterView<*>>(R.id.menu).performItemClick(null, position, position.toLong())
        val pick = nextStarted(this)
        val before = history(groupId).size
        shadowOf(this).receiveResult(pick, Activity.RESULT_OK, Intent().setData(FileUtils.getUriForFile(file)))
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
        val image = (chat.sendPicked(1, photo, groupId) as MarsImageMessage).content
        assertTrue(image, image.contains("/im/$groupId/"))
        val stored = MarsBackend.file("mars-report/$image")!!
        assertEquals(30, BitmapFactory.decodeByteArray(stored, 0, stored.size).width)
        // A file is sent as it is, under its own name.
        val report = picked("report.txt").apply { writeText("舱单") }
        val key = (chat.sendPicked(3, report, groupId) as MarsFileMessage).content
        assertTrue(key, key.endsWith(".txt"))
        assertEquals("舱单", String(MarsBackend.file("mars-report/$key")!!))
        waitFor { chat.texts().takeIf { "report.txt" in it } }
    }

    @Test
    fun olderMessagesLoadWhenTheChatIsPulledForMore() {
        val groupId = ImBackend.taskGroup(taskId, "任务聊天")
        val main = mainScreen()
        waitFor { im.currentUserId }
        // 45 messages of the other member are in the IM client's history only (a new device: the app's store is empty).
        repeat(45) {
            RongIMClient.receive(otherId, Conversation.ConversationType.GROUP, groupId,
                MarsTextMessage.obtain("消息${it + 1}").apply { extra = JSONObject().put("userName", "李四").toString() })
            Thread.sleep(2)
        }
        app.db.session.MarsBox.getInstance().get(MarsMessage::class.java).removeAll()
        val chat = chat(main)
        val adapter = chat.findViewById<RecyclerView>(R.id.msg_list).adapter!!
        waitFor { adapter.itemCount.takeIf { it == 20 } }
        // The pull at the top of the list (its gesture cannot run here): the listener the chat set on its swipe layout.
        val swipe = chat.findViewById<SwipeRefreshLayout>(R.id.swipe)
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener
        pull.onRefresh()
        waitFor { adapter.itemCount.takeIf { it == 40 } }
        pull.onRefresh()
        waitFor { adapter.itemCount.takeIf { it == 45 } }
        chat.findViewById<RecyclerView>(R.id.msg_list).scrollToPosition(44)
        waitFor { chat.texts().takeIf { "消息1" in it } }
    }
}
