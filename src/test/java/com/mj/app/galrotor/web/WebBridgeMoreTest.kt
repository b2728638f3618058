/*
 * Drives page-to-app bridge calls from a browser that is opened on a page the backend serves, and
 * checks what each call leads to: the post form and what it uploads, the chat screen, and the task
 * screen or a not-found answer. Every call goes through the MainPlugin registered on the WebView
 * as "MarsAndroid". It is given a JSON array of callback id, plugin, method and argument string.
 * The answer comes back as script evaluated on the page that carries that callback id. Each test
 * logs in first, and tearDown clears the location property, stops the backend and resets Glide so
 * that nothing carries over to the next test.
 */
package com.mj.app.galrotor.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import app.location.LocationHelper
import app.util.FileUtils
import app.galrotor.helper.webtask.TaskNavigator
import backend.MarsBackend
import backend.WebBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.bbs.view.CreateDynamicActivity
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.im.IMChatActivity
import com.mj.app.galrotor.common.view.WebViewActivity
import com.torsavio.main.webview.MainPlugin
import com.torsavio.main.webview.MyWebView
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A forum post with a picked image or the location, started by a page; a page's calls to open a chat or a task. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeMoreTest {
    /**
     * Used both to log in and to look up the posts the backend received for this user, so the two
     * must match.
     */
    private val phone = "2015550118"

    @Before
    fun setUp() = AppDriver.loggedIn(phone)

    @After
    fun tearDown() {
        // Only the location test sets this property, but it is cleared after every test so that no
        // later test reads a fixed position.
        System.clearProperty("baidu.location")
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** A page the backend serves, opened in the browser as the app's navigator opens an address. */
    private fun browser(): Pair<WebViewActivity, WebView> {
        // TaskNavigator.openUrl needs an activity to start from, and nextStarted then reads the
        // intent that it started.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // putFile returns the address the backend serves these bytes under, and that address is
        // what the navigator opens.
        TaskNavigator.openUrl(host, MarsBackend.putFile("page/bbs.html", "<html><title>论坛</title></html>".toByteArray()))
        val web = open<WebViewActivity>(nextStarted(host))
        return web to web.findViewById<MyWebView>(R.id.web_view).view as WebView
    }

    private fun answered(page: WebView, callbackId: String) =
        waitFor { shadowOf(page).lastEvaluatedJavascript?.takeIf { "\"callbackId\":\"$callbackId\"" in it } }

    /**
     * The method name is split at its first dot, so "bbs.createDynamic" becomes plugin "bbs" and
     * method "createDynamic". JSONObject.quote turns the arguments into a JSON string, so
     * {"type":1} travels as "{\"type\":1}".
     */
    private fun call(page: WebView, callbackId: String, method: String, args: String) =
        (shadowOf(page).getJavascriptInterface("MarsAndroid") as MainPlugin)
            .exec("""["$callbackId","${method.substringBefore('.')}","${method.substringAfter('.')}",${org.json.JSONObject.quote(args)}]""")

    /** The post form that the page's call opens, once set up: a pick handed back before that was reset to a text post. */
    private fun postForm(web: WebViewActivity): CreateDynamicActivity = open<CreateDynamicActivity>(nextStarted(web)).also { create ->
        waitFor<Any> { create.findViewById<View>(R.id.send).takeIf { it.hasOnClickListeners() } }
    }

    /**
     * Returns the fields of the first post the backend holds for this phone, which only works
     * while this test has sent no other post.
     */
    private fun send(create: CreateDynamicActivity, text: String): Map<String, Any> {
        create.findViewById<EditText>(R.id.content).setText(text)
        create.findViewById<View>(R.id.send).performClick()
        // The upload happens off the test thread, so this polls until the post arrives.
        return waitFor { WebBackend.dynamics(phone).firstOrNull() }
    }

    @Test
    fun aPostWithAPickedImageUploadsItAndSendsItsName() {
        val (web, page) = browser()
        // Type 1 makes the form start a picker, which nextStarted(create) reads once the form is
        // set up.
        call(page, "cb5", "bbs.createDynamic", """{"type":1}""")
        val create = postForm(web)
        val pick = nextStarted(create)
        val photo = File(create.cacheDir, "picked/deck.jpg").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Hands the picked file back to the form as the picker's OK result, with the file's Uri as
        // its data.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, Intent().setData(FileUtils.getUriForFile(photo)))
        // The list always holds its add cell, so the picked image makes it two.
        waitFor { create.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.imageList).adapter?.itemCount?.takeIf { it > 1 } }
        val post = send(create, "甲板货")
        // "paths" is a JSON array in string form, and exactly one name is expected in it. The
        // backend keeps the upload under mars-bbs/ with that name.
        val name = org.json.JSONArray(post["paths"].toString()).let { assertEquals(1, it.length()); it.getString(0) }
        assertArrayEquals(photo.readBytes(), MarsBackend.file("mars-bbs/$name"))
        // The page's callback reports success only after the post has been sent.
        assertTrue(answered(page, "cb5").contains("\"content\":\"true\""))
    }

    @Test
    fun aPostWithAPickedVideoUploadsItsFile() {
        val (web, page) = browser()
        call(page, "cb10", "bbs.createDynamic", """{"type":1}""")
        val create = postForm(web)
        // Three bytes are enough here, because the test checks only that the file arrives
        // unchanged.
        val video = File(create.cacheDir, "picked/berthing.mp4").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(5, 6, 7)) }
        shadowOf(create).receiveResult(nextStarted(create), Activity.RESULT_OK, Intent().setData(FileUtils.getUriForFile(video)))
        // The video area is shown only once the form has taken the pick, so sending before this
        // point would post no file.
        waitFor { create.findViewById<View>(R.id.videoLayout).takeIf { it.isShown } }
        val name = org.json.JSONArray(send(create, "靠泊视频")["paths"].toString()).getString(0)
        assertArrayEquals(video.readBytes(), MarsBackend.file("mars-bbs/$name"))
    }

    @Test
    fun aPostWithTheLocationCarriesItsCoordinates() {
        // The property is read as latitude, longitude and name, so 31.23 becomes the latitude and
        // 121.47 the longitude.
        System.setProperty("baidu.location", "31.23,121.47,上海港")
        // Location is started before the form opens so that the fixed position is already known
        // when the location cell is tapped.
        LocationHelper.startLocation()
        val (web, page) = browser()
        call(page, "cb6", "bbs.createDynamic", """{"type":0}""")
        val create = postForm(web)
        create.findViewById<View>(R.id.locationLayout).performClick()
        // The stand-in has no place search, so the list of places to name is empty.
        waitFor { latestDialog() }.dismiss()
        val post = send(create, "靠泊")
        // Traced from the property above: "31.23,121.47" reaches the post as longitude 121.47 and
        // latitude 31.23.
        assertEquals(listOf("121.47", "31.23"), listOf(post["longitude"], post["latitude"]))
    }

    @Test
    fun aPageOpensAChatItNames() {
        val (web, page) = browser()
        // Type 3 arrives on the chat intent as an int extra, and targetId arrives as the string
        // chat id.
        call(page, "cb7", "navigation.toChat", """{"targetId":"g-42","type":3}""")
        val chat = nextStarted(web)
        assertEquals(IMChatActivity::class.java.name, chat.component!!.className)
        assertEquals(listOf("g-42", 3), listOf(chat.getStringExtra("RONG_YUN_IM_GO_CHAT_ID"), chat.getIntExtra("RONG_YUN_IM_GO_CHAT_TYPE", -1)))
        assertTrue(answered(page, "cb7").contains("\"content\":\"true\""))
    }

    @Test
    fun aPageOpensATaskFromTheServerOrHearsItIsNotFound() {
        val taskId = MarsBackend.createTask(phone, "远洋号打尺", TaskType.MMS.type)
        // The status is set before the page asks, so the navigator finds the task in that state.
        MarsBackend.setTaskStatus(taskId, 0)
        val (web, page) = browser()
        call(page, "cb8", "navigation.toTaskInfo", """{"taskId":$taskId,"taskType":${TaskType.MMS.type}}""")
        assertTrue(answered(page, "cb8").contains("success"))
        val main = nextStarted(web)
        // An MMS task opens its pack list.
        assertEquals(com.mj.app.galrotor.mms.activity.MmsPackListActivity::class.java.name, main.component!!.className)
        // Only one task was created, so an id 1000 higher is unknown to the backend and gets the
        // not-found answer instead of a screen.
        call(page, "cb9", "navigation.toTaskInfo", """{"taskId":${taskId + 1000},"taskType":${TaskType.MMS.type}}""")
        assertTrue(answered(page, "cb9").contains("未找到任务"))
    }
}
