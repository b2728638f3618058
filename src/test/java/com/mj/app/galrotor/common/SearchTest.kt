/*
 * Drives the app's search screens under Robolectric, against data seeded into MarsBackend for each
 * test: the main search opened from the task list footer, the search inside a task's pack lists,
 * and the QR scanner. Each test logs the phone in before it runs. Screens are reached by tapping
 * views and opening the intent the previous screen started. Each test waits until an expected text
 * is shown before it asserts that other texts are absent. The scanner gets a camera frame built
 * with ZXing, so decoding runs on a real QR image.
 */
package com.mj.app.galrotor.common

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import backend.MarsBackend
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.home.MainActivity
import com.mj.app.galrotor.common.search.MainResultActivity
import com.mj.app.galrotor.common.search.MainSearchActivity
import com.mj.app.galrotor.common.search.QRCodeScanActivity
import com.mj.app.galrotor.common.search.TaskSearchActivity
import com.mj.app.galrotor.common.search.TaskSearchResultActivity
import com.mj.app.galrotor.common.task.task.TaskInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main search (tasks, pack lists, details; its history), the in-task search and the QR scan, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val phone = "2015550123"

    @Before
    fun backend() = AppDriver.loggedIn(phone)

    @After
    fun newProcess() {
        // Both steps run after every test, whether it passed or failed, so the next test starts
        // with an empty backend and fresh image loading.
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun texts(activity: Activity) = visibleTexts(activity.window.decorView)

    /** Taps what shows the text: the list row it is in, or else its nearest clickable view (a tab). */
    private fun Activity.tapText(text: String) {
        // Depth-first search for the first shown TextView whose whole text equals [text]. A view
        // that only contains the text as a substring does not match, and hidden views are passed
        // over.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Throws when no shown view carries the text, so the test fails at the tap rather than
        // later.
        val shown = find(window.decorView)!!
        var view: View? = shown
        // Climbs to the ancestor whose parent is a RecyclerView, which is the row itself. The
        // result is null when the text is not inside a list.
        while (view != null && view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as? View
        if (view == null) {
            view = shown
            // Outside a list, the text view or its first clickable ancestor takes the click. If
            // none is clickable, the climb runs past the root and the !! throws.
            while (!view!!.isClickable) view = view.parent as? View
        }
        view.performClick()
    }

    /** The task tab of the main screen, once it lists the user's tasks. */
    private fun mainScreen(shown: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
            waitFor<List<String>> { texts(main).takeIf { shown in it } }
        }

    @Test
    fun mainSearchFindsTasksOnTheServerAndKeepsTheKey() {
        MarsBackend.createTask(phone, "锦江号装船", 1)
        val main = mainScreen("锦江号装船")
        // Created after the list was loaded: only the server's search can find it.
        MarsBackend.createTask(phone, "锦江号二程", 2)
        // The footer of the task tab opens the main search.
        main.tap(R.id.footer_layout)
        val search = open<MainSearchActivity>(nextStarted(main))
        search.type(R.id.edit_search, "二程")
        search.tap(R.id.search_button)
        val result = open<MainResultActivity>(nextStarted(search))
        // takeIf keeps the block's value null until the new task appears, so the result list is
        // read only once the server's answer is shown.
        val shown = waitFor { texts(result).takeIf { "锦江号二程" in it } }
        // The first task's name does not contain the key, so its absence shows the results are
        // filtered by the key.
        assertFalse("锦江号装船" in shown)
        // The key is kept in the history the search screen shows next time.
        main.tap(R.id.footer_layout)
        // A second search screen opened from the same footer must list the earlier key.
        val again = open<MainSearchActivity>(nextStarted(main))
        assertTrue("二程" in texts(again))
    }

    @Test
    fun inTaskSearchFindsAPackListOfTheTask() {
        val taskId = MarsBackend.createTask(phone, "锦江号装船", 1)
        MarsBackend.setTaskStatus(taskId, 0)
        MarsBackend.addPackList(phone, taskId, "SO-1001", AppDriver.filledTemplate(listOf("A1", "钢卷", 1)))
        // Only the second order contains "2002", so exactly one list should match the search.
        MarsBackend.addPackList(phone, taskId, "SO-2002", AppDriver.filledTemplate(listOf("B1", "钢卷", 1)))
        val main = mainScreen("锦江号装船")
        main.tapText("锦江号装船")
        val packs = open<Activity>(nextStarted(main))
        // Waiting for the second list makes sure both lists have loaded before the search starts.
        waitFor { texts(packs).takeIf { "SO-2002" in it } }
        packs.tap(R.id.bottom_panel)
        val search = open<TaskSearchActivity>(nextStarted(packs))
        // Its task info button shows the task the search was opened in.
        search.tap(R.id.task_info_button)
        val info = open<TaskInfoActivity>(nextStarted(search))
        waitFor { texts(info).takeIf { "锦江号装船" in it } }
        // The pack-list search type is selected before the key is typed.
        search.findViewById<Spinner>(R.id.type_search).setSelection(TaskSearchActivity.SEARCH_PL)
        search.type(R.id.edit_search, "2002")
        search.tap(R.id.search)
        val result = open<TaskSearchResultActivity>(nextStarted(search))
        val shown = waitFor { texts(result).takeIf { "SO-2002" in it } }
        assertFalse("SO-1001" in shown)
        result.tap(R.id.edit_search)
        // Tapping the field on the result screen closes that screen.
        assertTrue(result.isFinishing)
    }

    @Test
    fun scannedCodeIsSearchedAsADetail() {
        val taskId = MarsBackend.createTask(phone, "锦江号装船", 1)
        MarsBackend.addPackList(phone, taskId, "SO-1001", AppDriver.filledTemplate(listOf("MK-778", "钢卷", 1), listOf("MK-901", "钢卷", 1)))
        val main = mainScreen("锦江号装船")
        main.tap(R.id.footer_layout)
        val search = open<MainSearchActivity>(nextStarted(main))
        search.tap(R.id.scan_button)
        // The camera is granted before the scanner opens. Without it, the scanner asks for
        // permission instead, as the last test checks.
        allowCamera()
        val scan = open<QRCodeScanActivity>(nextStarted(search))
        // The camera shows a frame with the code of a mark.
        scan.show("MK-778")
        // The scanner hands the decoded text to the main result screen and finishes itself.
        val result = open<MainResultActivity>(nextStarted(search))
        assertTrue(scan.isFinishing)
        // The detail tab, filled from the server's search for the scanned text.
        assertEquals(2, result.viewPagerLocation)
        val shown = waitFor { texts(result).takeIf { "MK-778" in it } }
        // Both marks belong to the same pack list, and only the scanned one may be shown.
        assertFalse("MK-901" in shown)
    }

    @Test
    fun serverSearchMatchesTheKeyInTheUsersOwnTasksOnly() {
        val other = "2015550124"
        MarsBackend.register(other, "secret34", "李四")
        // The other user's task and list both contain the key, so a search that ignored the owner
        // would show them.
        MarsBackend.addPackList(other, MarsBackend.createTask(other, "锦江号外单", 1), "SO-锦江-2", AppDriver.filledTemplate(listOf("B1", "钢卷", 1)))
        val mine = MarsBackend.createTask(phone, "长江号", 1)
        // This task's name lacks the key but its list's order contains it. The task tab must
        // therefore skip the task while the PL tab shows the list.
        MarsBackend.addPackList(phone, mine, "SO-锦江-1", AppDriver.filledTemplate(listOf("A1", "钢卷", 1)))
        val main = mainScreen("长江号")
        // Created after the task tab loaded, so only the server's answer can contain it.
        MarsBackend.createTask(phone, "锦江号内单", 1)
        main.tap(R.id.footer_layout)
        val search = open<MainSearchActivity>(nextStarted(main))
        search.type(R.id.edit_search, "锦江")
        search.tap(R.id.search_button)
        val result = open<MainResultActivity>(nextStarted(search))
        // Tasks: the user's own whose name holds the key, from the server's answer; not the other user's.
        val tasks = waitFor { texts(result).takeIf { "锦江号内单" in it } }
        assertFalse("锦江号外单" in tasks || "长江号" in tasks)
        // Pack lists: the user's own list by its shipping order.
        result.tapText("PL")
        val shown = waitFor { texts(result).takeIf { "SO-锦江-1" in it } }
        assertFalse("SO-锦江-2" in shown)
    }

    @Test
    fun aScannedLinkWhoseHostOnlyBeginsWithAKnownHostAsksBeforeOpening() {
        allowCamera()
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        scan.show("https://vendor.example.other.test/pay")
        val ask = waitFor { AppDriver.latestDialog() }
        // The dialog shows the full scanned link.
        assertTrue(visibleTexts(ask.window!!.decorView).any { "https://vendor.example.other.test/pay" in it })
        // Nothing is started while the question is still open.
        assertEquals(null, shadowOf(scan).nextStartedActivity)
    }

    @Test
    fun theScannerAsksForTheCameraWhenItIsNotAllowedYet() {
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        // Robolectric records the permission request as a started intent with Android's
        // request-permissions action. Other started intents are skipped.
        val ask = waitFor { nextStarted(scan).takeIf { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" } }
        // Exactly one permission is asked for: the camera.
        assertEquals(listOf(Manifest.permission.CAMERA), ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
    }

    /** The user has let the app use the camera. */
    private fun allowCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    /** Shows the scanner's camera a frame with the QR code of [text]. */
    private fun QRCodeScanActivity.show(text: String) {
        val view = findViewById<QRCodeView>(R.id.scan)
        // The scanner view's first child is taken as its preview surface.
        val surface = view.getChildAt(0) as SurfaceView
        // Robolectric's fake holder does not announce a surface by itself, so surfaceCreated is
        // called on each callback as a real surface would trigger it. toList iterates over a
        // snapshot of the callbacks.
        shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
        // The view's private camera field is read by reflection, because the preview callback has
        // to be fired on the shadow of that exact Camera.
        val camera = QRCodeView::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(view) as Camera
        // The frame is sized to the preview size the camera reports, so its length matches what
        // the decoder reads.
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height))
    }

    /** An NV21 camera frame, white, with a QR code of the text in its middle. */
    private fun frame(text: String, width: Int, height: Int): ByteArray {
        // The code's side is two fifths of the shorter edge. For example, a 640x480 preview gives
        // 480*2/5 = 192.
        val side = minOf(width, height) * 2 / 5
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        // NV21 holds width*height luma bytes followed by half as many interleaved chroma bytes.
        // Luma 255 is white and chroma 128 adds no color. For 640x480, that is 307200 + 153600 =
        // 460800 bytes.
        val data = ByteArray(width * height * 3 / 2) { if (it < width * height) 255.toByte() else 128.toByte() }
        // Centers the code. For 640x480 with side 192, left is (640-192)/2 = 224 and top is
        // (480-192)/2 = 144.
        val left = (width - side) / 2
        val top = (height - side) / 2
        for (y in 0 until side) for (x in 0 until side) {
            // Each set module becomes a black luma byte in row top+y. The chroma plane stays
            // neutral.
            if (code[x, y]) data[(top + y) * width + left + x] = 0
        }
        return data
    }
}
