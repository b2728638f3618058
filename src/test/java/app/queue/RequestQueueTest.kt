/*
 * Drives the app against the MarsBackend test server under Robolectric. Before each test a user
 * logs in, an LPS task is created and ReportServiceManager is cleared. Each test then queues rows
 * through RequestRepository and starts sending through the task tab's dialog, ReportServiceManager
 * or its own MarsQueue. It waits for what MarsBackend records as sent, stored or counted.
 * Afterwards the watchdog, queue service, backend, location property and Glide are reset, so no
 * test's state reaches the next.
 */
package app.queue

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import app.cache.sync.UserActionStore
import app.galrotor.model.OssModel
import app.location.LocationHelper
import app.ocr.OCRHelper
import app.report.util.prefs.PrefsHelper
import app.request.store.RequestRepository
import app.util.AppUtils
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.home.MainActivity
import com.mj.app.galrotor.common.task.packagelist.PackageListInfoActivity
import com.mj.app.galrotor.model.queue.RequestService
import com.mj.app.galrotor.user.activity.LoginActivity
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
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

/**
 * The offline request queue (what waits is shown, sent in its order once files are on OSS, kept when sending fails),
 * the usage it sends, OSS, and the downloads the system's DownloadManager reports.
 */
@RunWith(RobolectricTestRunner::class)
class RequestQueueTest {

    /**
     * This number logs the user in and is the key MarsBackend.usage is read by.
     */
    private val phone = "2015550123"
    /**
     * This is set anew in loggedIn for each test; row puts it in every body and sentPaths reads by
     * it.
     */
    private var taskId = 0L
    private val queue = MarsQueue()

    @Before
    fun loggedIn() {
        AppDriver.loggedIn(phone)
        taskId = MarsBackend.createTask(phone, "锦江号装船", TaskType.LPS.type)
        ReportServiceManager.clearAll()
    }

    /** A new process starts with no queue running and no queue service bound. */
    @After
    fun newProcess() {
        queue.stopWatchdog()
        AppDriver.stopQueueService()
        MarsBackend.stop()
        System.clearProperty("baidu.location")
        AppDriver.resetGlide()
    }

    /**
     * Builds a queued row's JSON body: taskId plus the given pairs, so row("remark" to x) gives
     * taskId and remark.
     */
    private fun row(vararg fields: Pair<String, Any>) =
        JSONObject(mapOf("taskId" to taskId, *fields)).toString()

    /**
     * Takes the first element of each record MarsBackend holds for the task, which the tests
     * compare with API paths.
     */
    private fun sentPaths() = MarsBackend.sent(taskId).map { it[0] }

    @Test
    fun theTaskTabShowsWhatWaitsAndRestartingSendsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // waitFor retries its block until it yields a non-null value, so this waits for the tab to
        // lay out its queue button.
        val queueButton = waitFor { main.findViewById<View>(R.id.request_queue) }
        queueButton.performClick()
        // With nothing queued, the dialog's title says the queue is done. It is dismissed so the
        // next dialog can be told apart.
        val empty = waitFor { latestDialog() }
        assertTrue(visibleTexts(empty.window!!.decorView).contains("请求队列(已完成)"))
        empty.dismiss()

        RequestRepository.addRequest(row("remark" to "开舱检查"), taskId, RequestType.SetBeforeLoading)
        queueButton.performClick()
        // takeIf rejects the first dialog, so this waits for the one the second click opens.
        val waiting = waitFor { latestDialog()?.takeIf { it !== empty } }
        // The LPS row: one request, no files.
        assertEquals(listOf("请求队列(等待中)", "1", "监装", "请求", "1", "文件", "0"),
            visibleTexts(waiting.window!!.decorView).take(7))
        // The queue service binding is set up before the restart click that starts sending.
        AppDriver.serveBinding(RequestService::class.java)
        waiting.findViewById<View>(R.id.restart).performClick()
        // Runs the main looper's pending work so what the restart click posted is executed.
        shadowOf(Looper.getMainLooper()).idle()
        val stages = mutableListOf<RequestType>()
        // Stages are collected only from here on; the check below needs only the final LpsEnd and
        // END.
        ReportServiceManager.setListener { stage, _ -> stages += stage }

        val sent = waitFor(30_000) { MarsBackend.sent(taskId).takeIf { it.isNotEmpty() } }
        // single() also fails unless exactly one request reached the server.
        assertEquals("task/lps/setBeforeLoading", sent.single()[0])
        assertEquals("开舱检查", JSONObject(sent.single()[1]).getString("remark"))
        // The listeners hear each stage up to the end of the pass; nothing waits any more.
        waitFor { stages.takeIf { RequestType.LpsEnd in it && RequestType.END in it } }
        assertEquals(0L, RequestRepository.countPending())
    }

    @Test
    fun screenUseIsSentWhenTheQueueStarts() {
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // Opening LoginActivity records a user action; the queue is started only once the store
        // holds one.
        waitFor { UserActionStore.getInstance().actionDao.count().takeIf { it > 0 } }
        AppDriver.serveBinding(RequestService::class.java)
        ReportServiceManager.reconnect()

        val usage = waitFor(30_000) { MarsBackend.usage(phone).takeIf { sent -> sent.any { "LoginActivity" in it } } }
        // single also requires that exactly one usage entry carries startTime.
        val useTime = usage.map(::JSONObject).single { it.has("startTime") }
        assertEquals(MarsApplication.sessionId, useTime.getString("key"))
        // Sent actions are taken out of the store, so no LoginActivity action is left to send.
        assertTrue(UserActionStore.getInstance().takeUserActions().none { it.path == "LoginActivity" })
    }

    @Test
    fun ossObjectsAreStoredReadBySignedLinkAndDownloaded() = runBlocking {
        // The object key under the task; the mars-report bucket name is added only when reading
        // MarsBackend's storage directly.
        val key = "report/$taskId/report.pdf"
        val bytes = "装船报告".toByteArray()
        assertTrue(OssModel.uploadBytes(bytes, key))
        assertArrayEquals(bytes, MarsBackend.file("mars-report/$key"))
        // The public URL is read with URL.readBytes, so the link alone must serve the bytes.
        assertArrayEquals(bytes, URL(OssModel.getPublicUrl(key)).readBytes())
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "report.pdf")
        assertTrue(OssModel.downloadReportFile(key, file))
        assertArrayEquals(bytes, file.readBytes())
        // The OCR service's token comes from the server's file config.
        assertTrue(OCRHelper.getAccessToken().isNotBlank())
    }

    @Test
    fun theTemplateDownloadIsReportedWhenTheSystemHasIt() {
        val app = RuntimeEnvironment.getApplication()
        // A new packing list of the task, as PageRouter.openPackageListInfo opens it.
        val info = Robolectric.buildActivity(PackageListInfoActivity::class.java, Intent(app, PackageListInfoActivity::class.java)
            .putExtra("Task_Id", AppUtils.makeTaskId(taskId, TaskType.LPS.type)).putExtra("PackList_Id", -1L).putExtra("type", 1))
            .setup().get()
        val button = waitFor {
            // findViewsWithText matches the button by its label; firstOrNull keeps waitFor going
            // until the screen has laid it out.
            ArrayList<View>().also { info.window.decorView.findViewsWithText(it, "下载模板", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }
        button.performClick()
        // The system's DownloadManager has the request, and says when it has the file.
        val download = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Scans the request ids below requestCount for the first enqueued request, so the screen
        // need not report its id.
        val id = waitFor { (0L until download.requestCount).firstOrNull { download.getRequest(it) != null } }
        assertEquals("template.xlsx", shadowOf(download.getRequest(id)).uri.lastPathSegment)
        // The system sends this broadcast for a finished download with that id; the app answers
        // with a toast.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        assertEquals("下载完成", waitFor { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun aRowsPhotoGoesToOssWithTheLocationBeforeTheRowIsSent() {
        // The first two numbers come back swapped in the stored metadata: 31.23,121.47 is expected
        // as 121.47,31.23.
        System.setProperty("baidu.location", "31.23,121.47,上海港")
        LocationHelper.startLocation()
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "hold.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val key = "lps/$taskId/hold.jpg"
        // A media row carries both the OSS key and the local photo path; the file must be on OSS
        // before the row's body is sent.
        RequestRepository.addMediaRequest(row("path" to key), taskId, RequestType.SetBeforeLoading, key, photo.path,
            "", "", MediaType.OverallImage.type)
        queue.start()

        val sent = waitFor { MarsBackend.sent(taskId).takeIf { it.isNotEmpty() } }
        assertEquals(key, JSONObject(sent.single()[1]).getString("path"))
        assertArrayEquals(photo.readBytes(), MarsBackend.file("mars-report/$key"))
        assertEquals("121.47,31.23", MarsBackend.fileMetadata("mars-report/$key")["x-oss-meta-location"])
    }

    @Test
    fun anUpdateWaitsWhileItsSetWaitsForItsPhoto() {
        // The file is never written, so this row's photo cannot be uploaded.
        val lost = File(RuntimeEnvironment.getApplication().filesDir, "lost.jpg")
        RequestRepository.addMediaRequest(row("path" to "lps/lost.jpg"), taskId, RequestType.SetBeforeLoading,
            "lps/lost.jpg", lost.path, "", "", MediaType.OverallImage.type)
        // This update is queued behind the set that waits for its photo, in the same task.
        RequestRepository.addRequest(row("tag" to "update"), taskId, RequestType.UpdateBeforeLoading)
        // A VDS row, outside the LPS group, that can still be sent.
        RequestRepository.addRequest(row("remark" to "船检"), taskId, RequestType.VdsSetShipSurvey)
        queue.start()

        // The pass goes past the LPS group (the VDS row is sent), but neither LPS row is.
        waitFor { sentPaths().takeIf { "api/vds/setShipSurvey" in it } }
        // Two pending means both LPS rows stay queued. isRunning false shows the pass has ended
        // rather than still trying.
        waitFor { RequestRepository.countPending().takeIf { it == 2L && !queue.isRunning() } }
        assertEquals(listOf("api/vds/setShipSurvey"), sentPaths())
    }

    @Test
    fun aRowThatCouldNotBeSentIsKeptAndSentOnTheNextStart() {
        RequestRepository.addRequest(row("remark" to "开舱检查"), taskId, RequestType.SetBeforeLoading)
        // The server is down: its port refuses connections.
        val url = System.getProperty(MarsBackend.PROPERTY)
        MarsBackend.stop()
        // The URL read before stop is put back, so requests still go to that address while nothing
        // answers there.
        System.setProperty(MarsBackend.PROPERTY, url)
        queue.start()
        // The wait ends when this type has a completed entry and the queue has stopped. A pending
        // count of 1 then shows the failed row was kept.
        waitFor { RequestRepository.findCompletedByType(RequestType.SetBeforeLoading)?.takeIf { !queue.isRunning() } }
        assertEquals(1L, RequestRepository.countPending())

        MarsBackend.start()
        MarsBackend.register(phone, "secret12", "张三")
        // The restarted backend gets the user again, and a fresh login token is saved in AppPrefs
        // before the next start.
        PrefsHelper.AppPrefs.putString("login_token", MarsBackend.login(phone, "secret12"))
        queue.start()
        // The paths must equal exactly one entry, so the kept row is sent once on this start.
        waitFor { sentPaths().takeIf { it == listOf("task/lps/setBeforeLoading") } }
        waitFor { RequestRepository.countPending().takeIf { it == 0L } }
    }
}
