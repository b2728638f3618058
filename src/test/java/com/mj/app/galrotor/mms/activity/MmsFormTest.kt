/*
 * Robolectric tests of the MMS measuring form, reached as the app does: openTaskMain starts the
 * pack list screen, PL-9's row opens its detail list, and a mark's row opens the edit form. setUp
 * clears ReportServiceManager, binds RequestService, and seeds an MMS task with pack list PL-9
 * holding lines B7 and C3. After tapping save, the tests poll MarsBackend, MmsBackend and
 * RequestRepository for the saved line, its photos and the pending count.
 */
package com.mj.app.galrotor.mms.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.mars.search.TaskBaseModeImp
import app.queue.ReportServiceManager
import app.request.store.RequestRepository
import app.util.AppUtils
import app.util.FileUtils
import app.util.TaskUtil
import backend.MarsBackend
import backend.MmsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.model.queue.RequestService
import com.stx.xhb.androidx.XBanner
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MMS measuring form: its photos through the queue, an empty size, a line the user may not edit. */
@RunWith(RobolectricTestRunner::class)
class MmsFormTest {

    private val phone = "2015550123"
    private var taskId = 0L
    /**
     * PL-9's id, which line uses to find a detail line by its mark.
     */
    private var plId = 0L

    @Before
    fun setUp() {
        AppDriver.loggedIn(phone)
        ReportServiceManager.clearAll()
        AppDriver.serveBinding(RequestService::class.java)
        taskId = MarsBackend.createTask(phone, "远洋号打尺", TaskType.MMS.type)
        MarsBackend.setTaskStatus(taskId, 0)
        plId = MarsBackend.addPackList(phone, taskId, "PL-9", AppDriver.filledTemplate(listOf("B7", "齿轮箱", 1, 2000, 1000, 1000, 900), listOf("C3", "电机", 1, 2000, 1000, 1000, 800)))
    }

    @After
    fun tearDown() {
        AppDriver.stopQueueService()
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /**
     * Lays the list out at a fixed width and tall enough for its rows, then returns the laid-out
     * children.
     */
    private fun rows(list: RecyclerView): List<View> = list.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Waits for the first laid-out row with text in its visible texts.
     */
    private fun row(list: RecyclerView, text: String) = waitFor { rows(list).firstOrNull { row -> visibleTexts(row).any { text in it } } }

    /**
     * The backend's line of PL-9 with this shipping mark; first throws if there is none.
     */
    private fun line(mark: String) = MarsBackend.detailLines(plId).first { it["shippingMark"] == mark }

    /** The form of [mark], from the task tab's route through PL-9's lines. */
    private fun form(mark: String): MmsDetailEditActivity {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        app.lib.client.support.core.Bootstrap.initCore(host)
        TaskUtil.openTaskMain(host, runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.MMS.type)) }!!)
        val lists = open<MmsPackListActivity>(nextStarted(host))
        // The row's content_view is what opens the detail list.
        row(lists.binding.list, "PL-9").findViewById<View>(R.id.content_view).performClick()
        val list = open<MmsDetailListActivity>(nextStarted(lists))
        row(list.binding.list, mark).performClick()
        // The edit form is the intent the detail list started.
        return opened(nextStarted(list))
    }

    private fun opened(intent: Intent): MmsDetailEditActivity {
        val edit = open<MmsDetailEditActivity>(intent)
        // A filled real length marks the form as having loaded its line.
        waitFor { edit.findViewById<EditText>(R.id.real_length).text.takeIf { it.isNotEmpty() } }
        return edit
    }

    /**
     * Save is taken to be the first child of button_ll.
     */
    private fun MmsDetailEditActivity.tapSave() = findViewById<ViewGroup>(R.id.button_ll).getChildAt(0).performClick()

    /** The system picker hands back a photo (a content Uri) to the screen that started it. */
    private fun pick(screen: Activity, name: String, bytes: ByteArray) {
        val photo = File(screen.filesDir, name).apply { writeBytes(bytes) }
        // The picker is the first started intent with no component, an implicit request, skipping
        // explicit screen starts before it.
        val picker = generateSequence { nextStarted(screen) }.first { it.component == null }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(FileUtils.getUriForFile(photo)))
    }

    @Test
    fun photosTakenOrPickedInTheFormAreUploadedThroughTheQueueAndShown() {
        val edit = form("B7")
        // The camera and the album both go through pick, which answers with a content Uri.
        edit.findViewById<View>(R.id.takePhoto).performClick()
        pick(edit, "box.jpg", byteArrayOf(4, 4))
        edit.findViewById<View>(R.id.selectImage).performClick()
        pick(edit, "mark.jpg", byteArrayOf(6))
        waitFor { edit.findViewById<XBanner>(R.id.imgs).realCount.takeIf { it == 2 } }
        // Saving the form starts the queue, which sends the photos (on OSS) with the measurement.
        edit.tapSave()
        // Up to 90 seconds for both photos of B7's detail to be stored.
        val photos = waitFor(90_000) { MmsBackend.photos(line("B7")["plDetailId"] as Long).takeIf { it.size == 2 } }
        // The stored files hold the bytes of box.jpg then mark.jpg.
        assertEquals(listOf(listOf<Byte>(4, 4), listOf<Byte>(6)), photos.map { MarsBackend.file("mars-report/${it["path"]}")!!.toList() })
        // The queue must be empty before the form is opened again.
        waitFor { (RequestRepository.countPending() == 0L).takeIf { it } }
        // The form opened again shows both.
        val again = form("B7")
        waitFor { again.findViewById<XBanner>(R.id.imgs).realCount.takeIf { it == 2 } }
    }

    @Test
    fun aSizeLeftEmptyOrTooLargeInTheFormIsSavedAsZero() {
        val edit = form("B7")
        edit.findViewById<EditText>(R.id.real_width).setText("")
        // 9999999999 is above Int.MAX_VALUE (2147483647); the saved line below has 0 for it, as
        // for the empty width.
        edit.findViewById<EditText>(R.id.real_height).setText("9999999999")
        edit.tapSave()
        // Status 1 is what the saved line reaches; the length stays 2000 and the volume comes out
        // 0.0.
        val line = waitFor(30_000) { line("B7").takeIf { it["status"] == 1 } }
        assertEquals(listOf(2000, 0, 0, 0.0), listOf(line["realLength"], line["realWidth"], line["realHeight"], line["realVolume"]))
    }

    @Test
    fun aPlaceTypedInTheFormOfATaskWithNoTerminalIsSaved() {
        // A failing place lookup would end the app: what the main thread leaves uncaught is kept to be seen.
        val crashes = mutableListOf<Throwable>()
        // Collects exceptions the main thread leaves uncaught; the finally clears the handler
        // again.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val edit = form("B7")
            val place = edit.findViewById<EditText>(R.id.address)
            waitFor { place.tag } // its place lookup is bound
            place.setText("3号堆场")
            edit.tapSave()
            // The typed place is saved as the line's areaName.
            assertEquals("3号堆场", waitFor(30_000) { line("B7").takeIf { it["status"] == 1 } }["areaName"])
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }

    @Test
    fun anApprovedLineOpenedFromTheBatchScreenIsNotSaved() {
        // C3 is approved before any form opens.
        MmsBackend.approve(line("C3")["plDetailId"] as Long)
        val edit = form("B7")
        // The same-size button shows a dialog; tapping its 取消 entry leads on to the batch screen.
        edit.findViewById<View>(R.id.same_size).performClick()
        AppDriver.tapText(waitFor { latestDialog() }.window!!.decorView, "取消")
        val batch = open<MmsBatchOperationActivity>(nextStarted(edit))
        // C3's fold control in the batch list starts its edit form.
        row(batch.findViewById(R.id.list), "C3").findViewById<View>(R.id.fold).performClick()
        // Drains what the batch screen started until the edit form's intent.
        val c3 = opened(generateSequence { nextStarted(batch) }.first { it.component?.className == MmsDetailEditActivity::class.java.name })
        c3.tapSave()
        // Saving an approved line shows this dialog text, which is then dismissed.
        waitFor { latestDialog()?.takeIf { d -> "该明细已审核，不能修改" in visibleTexts(d.window!!.decorView) } }.dismiss()
        waitFor { c3.isFinishing.takeIf { it } }
        // Nothing was queued and the line's status is still 0.
        assertEquals(0L, RequestRepository.countPending())
        assertEquals(0, line("C3")["status"])
    }
}
