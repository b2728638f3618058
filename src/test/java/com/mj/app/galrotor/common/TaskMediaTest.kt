package com.mj.app.galrotor.common

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.mars.search.TaskBaseModeImp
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
import com.mj.app.galrotor.common.utils.image.ZoomMediaActivity
import com.mj.app.galrotor.mms.activity.MmsDetailListActivity
import com.mj.app.galrotor.mms.activity.MmsPackListActivity
import com.mj.app.galrotor.model.queue.RequestService
import com.mj.app.galrotor.model.util.image.OverallMediaActivity
import java.io.File
import kotlinx.coroutines.runBlocking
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

/** Whole-task media: the overall photos of an MMS packing list, from its detail list. */
@RunWith(RobolectricTestRunner::class)
class TaskMediaTest {

    private val phone = "2015550123"

    @Before
    fun setUp() = AppDriver.loggedIn(phone)

    @After
    fun tearDown() {
        AppDriver.stopQueueService()
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** The overall media screen as the detail list of PL-1 opens it (its bottom menu's third item). */
    private fun overallMedia(): Intent {
        val taskId = MarsBackend.createTask(phone, "整体照片", TaskType.MMS.type)
        MarsBackend.setTaskStatus(taskId, 0)
        MarsBackend.addPackList(phone, taskId, "PL-1", AppDriver.filledTemplate(listOf("A1", "钢梁", 2, 1000, 500, 400, 300)))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        app.lib.client.support.core.Bootstrap.initCore(host)
        TaskUtil.openTaskMain(host, runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.MMS.type)) }!!)
        val lists = open<MmsPackListActivity>(nextStarted(host))
        val row = waitFor { rows(lists.binding.list).firstOrNull { "PL-1" in visibleTexts(it) } }
        row.findViewById<View>(R.id.content_view).performClick()
        val details = open<MmsDetailListActivity>(nextStarted(lists))
        // A person taps once the screen shows its lines: the bottom menu is wired before the packing list is read.
        waitFor { rows(details.binding.list).firstOrNull { row -> visibleTexts(row).any { "A1" in it } } }
        waitFor { details.binding.item3.takeIf { it.hasOnClickListeners() } }.performClick()
        return generateSequence { nextStarted(details) }.first { it.component!!.className == OverallMediaActivity::class.java.name }
    }

    /** The overall media screen, once it has read its packing list: a photo picked before it would have no list to join. */
    private fun overallScreen(intent: Intent): OverallMediaActivity = open<OverallMediaActivity>(intent).also { screen ->
        waitFor<Any> { screen.findViewById<RecyclerView>(R.id.list).adapter }
    }

    private fun rows(list: RecyclerView): List<View> = list.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun photosPickedAreUploadedListedRemarkedAndDeleted() {
        AppDriver.serveBinding(RequestService::class.java)
        val intent = overallMedia()
        val first = overallScreen(intent)
        // (A photo taken with the camera button joins the same list: CameraTest.)
        for (bytes in listOf(byteArrayOf(1, 2, 3), byteArrayOf(4, 5, 6))) {
            first.findViewById<View>(R.id.input).performClick()
            val photo = File(first.filesDir, "hatch${bytes[0]}.jpg").apply { writeBytes(bytes) }
            shadowOf(first).receiveResult(nextStarted(first), Activity.RESULT_OK, Intent().setData(FileUtils.getUriForFile(photo)))
            Thread.sleep(2) // listed by the time each was taken
        }
        first.finish()
        val sent = waitFor(30_000) { MmsBackend.photos(-1L).takeIf { it.size == 2 } }
        assertEquals(setOf(listOf<Byte>(1, 2, 3), listOf<Byte>(4, 5, 6)), sent.map { MarsBackend.file("mars-report/${it["path"]}")!!.toList() }.toSet())
        // Opened again, the screen lists what the server has; a long press gives a photo a remark, its full view deletes another.
        val screen = open<OverallMediaActivity>(intent)
        val grid = screen.findViewById<RecyclerView>(R.id.list)
        // Oldest first.
        waitFor { rows(grid).takeIf { it.size == 2 } }[0].performLongClick()
        val dialog = waitFor { latestDialog() }
        dialog.findViewById<EditText>(R.id.edit).setText("舱口锈蚀")
        dialog.findViewById<View>(R.id.button_ok).performClick()
        rows(grid)[1].performClick()
        val view = generateSequence { nextStarted(screen) }.first { it.component!!.className == ZoomMediaActivity::class.java.name }
        val zoom = open<ZoomMediaActivity>(view)
        zoom.findViewById<View>(R.id.select_del).performClick()
        shadowOf(screen).receiveResult(view, shadowOf(zoom).resultCode, shadowOf(zoom).resultIntent)
        assertTrue(visibleTexts(waitFor { rows(grid).singleOrNull() }).contains("舱口锈蚀"))
        screen.finish()
        val left = waitFor(30_000) { MmsBackend.photos(-1L).singleOrNull()?.takeIf { it["photoRemark"] == "舱口锈蚀" } }
        assertTrue(MarsBackend.file("mars-report/${left["path"]}")!!.contentEquals(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun aVideoPickedIsUploadedThroughTheQueue() {
        AppDriver.serveBinding(RequestService::class.java)
        val screen = overallScreen(overallMedia())
        screen.findViewById<View>(R.id.input).performClick()
        val video = File(screen.filesDir, "crane.mp4").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        shadowOf(screen).receiveResult(nextStarted(screen), Activity.RESULT_OK, Intent().setData(FileUtils.getUriForFile(video)))
        screen.finish()
        // As the other waits for the queue's sends: one that its watchdog takes up comes a minute on.
        val sent = waitFor(90_000) { MmsBackend.photos(-1L).singleOrNull() }
        assertArrayEquals(video.readBytes(), MarsBackend.file("mars-report/${sent["path"]}"))
        waitFor { (RequestRepository.countPending() == 0L).takeIf { it } }
    }
}
