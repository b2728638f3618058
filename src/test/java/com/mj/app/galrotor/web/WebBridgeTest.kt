/*
 * Tests the in-app browser and the JS bridge pages call through it. The browser loads the page
 * with the login token as its Authorization header and logs the opening as usage. Bridge calls are
 * answered asynchronously through page callbacks or synchronously through exec's return value, and
 * unknown plugins, methods or input each get their own answer. Other tests cover a file handed
 * over through a prompt, a forum post started by the page, the document reader's hand-off to
 * another app, and the WeChat entry's share and mini-program launch. Each test logs in first, and
 * tearDown stops the backend and resets Glide.
 */
package com.mj.app.galrotor.web

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.util.Base64
import android.webkit.JsPromptResult
import android.webkit.WebView
import app.cache.sync.UserActionStore
import app.galrotor.helper.webtask.TaskNavigator
import app.report.util.prefs.PrefsHelper
import app.util.FileUtils
import backend.MarsBackend
import backend.WebBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.bbs.view.CreateDynamicActivity
import com.mj.app.galrotor.common.bean.UserAction
import com.mj.app.galrotor.common.view.WebViewActivity
import com.mj.app.galrotor.common.view.viewutils.MarsReaderActivity
import com.torsavio.main.webview.MainPlugin
import com.torsavio.main.webview.MyWebView
import java.io.File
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
import org.robolectric.shadows.ShadowToast

/** The in-app browser, the JS bridge a page calls through it, the forum post a page starts, the document reader. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    /**
     * Logs in this user, and posts, usage and the login token are all looked up under it.
     */
    private val phone = "2015550123"

    @Before
    fun setUp() = AppDriver.loggedIn(phone)

    @After
    fun tearDown() {
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** A page the backend serves, opened in the browser as the app's navigator opens an address. */
    private fun browser(): Pair<WebViewActivity, WebView> {
        // A plain host activity is needed because the navigator starts the browser from an
        // activity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The address the backend serves this page under is what the browser is expected to load.
        val url = MarsBackend.putFile("page/index.html", "<html><title>港口</title></html>".toByteArray())
        TaskNavigator.openUrl(host, url)
        val web = open<WebViewActivity>(nextStarted(host))
        return web to web.findViewById<MyWebView>(R.id.web_view).view as WebView
    }

    /** What the page was last called back with (callJS's argument). */
    private fun answered(page: WebView, callbackId: String) =
        waitFor { shadowOf(page).lastEvaluatedJavascript?.takeIf { "\"callbackId\":\"$callbackId\"" in it } }

    /**
     * Calls exec on the plugin directly, so no script has to run on the page.
     */
    private fun bridge(page: WebView) = shadowOf(page).getJavascriptInterface("MarsAndroid") as MainPlugin

    @Test
    fun aPageLoadsWithTheLoginIsLoggedWhenLoadedAndItsShareNeedsWeChat() {
        val (web, page) = browser()
        assertEquals(web.url, shadowOf(page).lastLoadedUrl)
        // The page request carries the stored login token unchanged as its Authorization header.
        assertEquals(PrefsHelper.AppPrefs.getString("login_token"), shadowOf(page).lastAdditionalHttpHeaders["Authorization"])
        // The engine reports the page loaded.
        shadowOf(page).webViewClient.onPageFinished(page, web.url)
        // Kept in the store until the usage upload takes it to the server.
        waitFor { (UserActionStore.getInstance().actionDao.all.any { it.actionType == UserAction.Action.OpenWeb.actionType && it.path == web.url }
            || MarsBackend.usage(phone).any { web.url in it }).takeIf { it } }
        web.findViewById<android.view.View>(R.id.head_right).performClick()
        // Without WeChat installed, tapping the header's right button ends in this toast and not
        // in a share.
        assertEquals("未安装微信，请安装微信后尝试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPagesCallReachesItsPluginAndTheAnswerGoesBackToThePage() {
        val page = browser().second
        // The array holds callback id, plugin, method and an empty argument string. The answer is
        // evaluated on the page carrying content "en".
        bridge(page).exec("""["cb1","user","getLocalLanguage",""]""")
        assertTrue(answered(page, "cb1").contains("\"content\":\"en\""))
        // A synchronous call returns its answer.
        assertEquals(PrefsHelper.AppPrefs.getString("login_token"), bridge(page).exec("""["sync","user","syncGetToken",""]"""))
    }

    @Test
    fun aPagesContactCallGetsThePhoneBook() {
        // Two entries are put in the phone book, and both must appear in the one answer.
        AppDriver.phoneBook("陈大副" to "13812345678", "Mike Lane" to "2015550142")
        // The permission is granted first, so getContact reads the phone book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val page = browser().second
        bridge(page).exec("""["cb9","user","getContact",""]""")
        waitFor { answered(page, "cb9").takeIf { "陈大副" in it && "Mike Lane" in it } }
    }

    @Test
    fun aFileThePageHandsOverThroughItsPromptIsSavedToDownloads() {
        val (web, page) = browser()
        // The file's bytes go base64-encoded inside a data URL, exactly as a page would hand them
        // over.
        val data = "data:text/plain;base64," + Base64.encodeToString("舱单".toByteArray(), Base64.NO_WRAP)
        // The prompt message is the "download//:" marker followed by the data URL. The prompt
        // result passed in does nothing.
        shadowOf(page).webChromeClient.onJsPrompt(page, web.url, "download//:$data", "", JsPromptResult {})
        // single() requires that exactly one file was written to the app's external downloads
        // directory.
        val saved = web.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.listFiles()!!.single()
        assertEquals("舱单", saved.readText())
        assertEquals("文件已保存在download下载目录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnknownPluginOrMethodOrBadArgumentsAreAnsweredAsTheBridgeDoes() {
        val (web, page) = browser()
        // A known plugin with an unknown method is answered through the callback with a failure
        // text.
        bridge(page).exec("""["cb2","user","noSuchMethod",""]""")
        assertTrue(answered(page, "cb2").contains("方法调用失败"))
        // An unknown plugin is not answered on the page. A dialog names the missing module
        // instead, here weather.
        bridge(page).exec("""["cb3","weather","now",""]""")
        assertTrue(visibleTexts(waitFor { latestDialog() }.window!!.decorView).contains("缺少模块weather"))
        latestDialog()!!.dismiss()
        // Input that is not JSON yields no plugin name, so the dialog names the module null.
        bridge(page).exec("not json")
        assertTrue(visibleTexts(waitFor { latestDialog() }.window!!.decorView).contains("缺少模块null"))
        // None of the three failures closes the browser.
        assertTrue(!web.isFinishing)
    }

    @Test
    fun aForumPostStartedByThePageIsSentAndThePageHearsItWasSent() {
        val (web, page) = browser()
        // The argument is passed as escaped JSON inside the array's fourth element.
        bridge(page).exec("""["cb4","bbs","createDynamic","{\"type\":0}"]""")
        val create = open<CreateDynamicActivity>(nextStarted(web))
        waitFor { create.findViewById<android.view.View>(R.id.send).takeIf { it.hasOnClickListeners() } }
        create.findViewById<android.widget.EditText>(R.id.content).setText("今日装船顺利")
        create.findViewById<android.view.View>(R.id.send).performClick()
        assertEquals("今日装船顺利", waitFor { WebBackend.dynamics(phone).firstOrNull() }["content"])
        // The form finishes after sending, and the page's success answer is checked only after
        // that.
        waitFor { create.takeIf { it.isFinishing } }
        assertTrue(answered(page, "cb4").contains("\"content\":\"true\""))
    }

    @Test
    fun theReaderHandsAFileItCannotShowToAnotherAppOrSaysItIsMissing() {
        // An .xls file the reader hands to another app instead of showing it.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "pl.xls").apply { writeBytes(ByteArray(8)) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FileUtils.openReader(host, file.path, file.name)
        val reader = open<MarsReaderActivity>(nextStarted(host))
        // The view intent may be started from the reader or from the application, so both queues
        // are checked.
        val view = waitFor { shadowOf(reader).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(reader.isFinishing)
        // For a path that does not exist, the reader still opens but shows the file-not-found
        // toast.
        FileUtils.openReader(host, File(file.parent, "gone.xls").path, "gone.xls")
        open<MarsReaderActivity>(nextStarted(host))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.file_not_find), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun weChatsEntryEndsAShareWithoutWeChatAndAMiniProgramLaunchOpensTheChatItNames() {
        // Action 1021 with share extras asks for a share, and without WeChat the entry finishes at
        // once.
        val share = Robolectric.buildActivity(com.mj.app.galrotor.wxapi.WXEntryActivity::class.java, Intent().putExtra("action", 1021)
            .putExtra("url", "https://news.example/1").putExtra("dataType", 0).putExtra("title", "港口").putExtra("description", "简报")).setup().get()
        assertTrue(share.isFinishing)
        // WeChat hands the app the mini-program's data as its callback does.
        share.onReq(com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX.Req().apply {
            message = com.tencent.mm.opensdk.modelmsg.WXMediaMessage().apply { messageExt = """{"action":"openApp_toChat","targetId":"g7","type":3}""" }
        })
        val splash = nextStarted(share)
        // The entry passes the launch on to the splash screen as action 101.
        assertEquals(101, splash.getIntExtra("action", 0))
        open<com.mj.app.galrotor.common.view.SplashActivity>(splash)
        // The application's queue is drained until a chat intent appears, because the splash may
        // start other screens first.
        val chat = waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == com.mj.app.galrotor.common.im.IMChatActivity::class.java.name } }
        assertEquals("g7", chat.getStringExtra("RONG_YUN_IM_GO_CHAT_ID"))
    }
}
