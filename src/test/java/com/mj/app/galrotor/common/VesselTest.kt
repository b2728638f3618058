/*
 * Robolectric tests that drive the vessel screens against the backend: each test builds a vessel
 * with two hatches and three spaces, then opens a screen either straight from an intent or through
 * a task's start dialog. A plain ComponentActivity host, with the core bootstrapped on it, starts
 * the screens, and AppDriver's nextStarted and open turn each started intent into a running
 * activity. The page helper fetches the structure URL with the same headers the app handed to its
 * web view, so the assertions read the HTML the backend serves. The login comes before each test,
 * and the backend is stopped after it.
 */
package com.mj.app.galrotor.common

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import app.mars.search.TaskBaseModeImp
import app.util.AppUtils
import app.util.TaskUtil
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.tapText
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.basic.ShowVesselActivity
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.ConfirmVesselActivity
import com.mj.app.galrotor.common.view.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The vessel screen of the LPS and VDS mains, and the vessel structure a task's start asks to confirm. */
@RunWith(RobolectricTestRunner::class)
class VesselTest {

    /**
     * The same number logs in and owns the tasks the tests create, so those tasks show up for the
     * logged-in user.
     */
    private val phone = "2015550123"

    @Before
    fun setUp() = AppDriver.loggedIn(phone)

    @After
    fun tearDown() {
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** A listed vessel with hatch 1 (spaces 1A, 1B) and hatch 2 (space 2A). */
    private fun vessel(): Long = MarsBackend.addVessel("远洋二号").also {
        // Hatch 1 gets two spaces and hatch 2 gets one, which the structure page renders as "1:
        // 1A, 1B" and "2: 2A".
        MarsBackend.addSpace(it, "1", "1A")
        MarsBackend.addSpace(it, "1", "1B")
        MarsBackend.addSpace(it, "2", "2A")
    }

    /**
     * The core is bootstrapped on this activity before any task or screen is started from it.
     */
    private fun host() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        .also { app.lib.client.support.core.Bootstrap.initCore(it) }

    /** What a web view gets at [url] with [headers]. */
    private fun page(url: String, headers: Map<String, String>): String =
        (java.net.URL(url).openConnection() as java.net.HttpURLConnection).run {
            // Headers with an empty name are left out rather than set on the request.
            headers.forEach { (name, value) -> if (name.isNotEmpty()) setRequestProperty(name, value) }
            // Reading contentType opens the connection, and the check that the page is UTF-8 HTML
            // is what the decoding on the next line relies on.
            assertEquals("text/html; charset=utf-8", contentType)
            inputStream.readBytes().toString(Charsets.UTF_8)
        }

    @Test
    fun theVesselScreenShowsTheVesselAndOpensItsStructure() {
        val vesselId = vessel()
        val host = host()
        // As the LPS and VDS mains do: the vessel synced, then its screen opened with its id.
        assertTrue(runBlocking { TaskBaseModeImp().syncVessel(vesselId) })
        val show = open<ShowVesselActivity>(Intent(host, ShowVesselActivity::class.java).putExtras(bundleOf("vesselId" to vesselId)))
        assertEquals("远洋二号", show.findViewById<TextView>(R.id.ship_name).text.toString())
        show.findViewById<View>(R.id.title_view).performClick()
        // nextStarted is called over and over, skipping any other started screens, until the
        // intent for the web view screen comes up.
        val web = generateSequence { nextStarted(show) }.first { it.component!!.className == WebViewActivity::class.java.name }
        // The "header" extra is a JSON object of string values, which is turned into the header
        // map the page fetch sends.
        val headers = JSONObject(web.getStringExtra("header")!!).let { h -> h.keys().asSequence().associateWith { h.getString(it) } }
        val structure = page(web.getStringExtra("url")!!, headers)
        // The page is passed as the failure message, so a failed check prints what was actually
        // served.
        assertTrue(structure, "<h1>远洋二号</h1>" in structure && "1: 1A, 1B" in structure && "2: 2A" in structure)
    }

    @Test
    fun aLoadingTasksStartShowsItsVesselsStructureAndStartsTheTask() {
        val vesselId = vessel()
        // A loading task (LPS) is put on the vessel, so its start has a vessel structure to
        // confirm.
        val taskId = MarsBackend.createTask(phone, "装船监装", TaskType.LPS.type)
        MarsBackend.putOnVessel(taskId, vesselId)
        val host = host()
        // makeTaskId combines the backend id with the task type into the id getTask2 looks up, and
        // the !! fails the test if no task comes back.
        TaskUtil.openTaskMain(host, runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.LPS.type)) }!!)
        // For a task with a vessel, the start dialog offers the check_vessel_info button.
        tapText(waitFor { latestDialog() }.window!!.decorView, host.getString(R.string.check_vessel_info))
        val confirm = open<ConfirmVesselActivity>(generateSequence { nextStarted(host) }
            .first { it.component!!.className == ConfirmVesselActivity::class.java.name })
        // The app's MyWebView wraps a platform WebView, whose shadow records the last URL loaded
        // and the extra headers sent with it.
        val web = shadowOf(confirm.findViewById<com.torsavio.main.webview.MyWebView>(R.id.webView).view as android.webkit.WebView)
        val structure = page(waitFor { web.lastLoadedUrl }, web.lastAdditionalHttpHeaders)
        assertTrue(structure, "1: 1A, 1B" in structure && "2: 2A" in structure)
        confirm.findViewById<View>(R.id.confirm).performClick()
        // takeIf turns false into null, so the wait keeps polling until the confirm screen is
        // finishing.
        waitFor { confirm.isFinishing.takeIf { it } }
        // Confirming the vessel leaves the stored task with status 0.
        assertEquals(0, MarsBackend.storedTask(taskId)!!["status"])
    }

    @Test
    fun aMeasuringTaskStartsWithNoVesselToConfirmAndAnUnknownVesselsScreenCloses() {
        // A measuring (MMS) task is never put on a vessel.
        val taskId = MarsBackend.createTask(phone, "打尺", TaskType.MMS.type)
        val host = host()
        TaskUtil.openTaskMain(host, runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.MMS.type)) }!!)
        // Without a vessel, the dialog offers confirm_and_start_task instead.
        tapText(waitFor { latestDialog() }.window!!.decorView, host.getString(R.string.confirm_and_start_task))
        val confirm = open<ConfirmVesselActivity>(generateSequence { nextStarted(host) }
            .first { it.component!!.className == ConfirmVesselActivity::class.java.name })
        // With no structure to show, the confirm screen finishes by itself.
        waitFor { confirm.isFinishing.takeIf { it } }
        assertEquals(0, MarsBackend.storedTask(taskId)!!["status"])
        // Id 4040 was never added as a vessel, so the screen closes as soon as it opens.
        val show = open<ShowVesselActivity>(Intent(host, ShowVesselActivity::class.java).putExtras(bundleOf("vesselId" to 4040L)))
        assertTrue(show.isFinishing)
    }
}
