/*
 * Robolectric tests of the LPS main screen and the screens it leads to. setUp seeds a vessel with
 * spaces 1A and 2A in hatches 1 and 2, a loading task started on it and pack list BL001.
 * mainController opens the main screen through TaskUtil.openTaskMain from a host and returns its
 * controller; follow pulls each next screen off the process-wide started queue. The tests check
 * the title, tab titles and exit buttons, the menu's stowage sync, and that a line's cargo and
 * loading photos go out through the queue once the main screen is destroyed.
 */
package com.mj.app.galrotor.lps.view

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.mars.search.TaskBaseModeImp
import app.util.AppUtils
import app.util.FileUtils
import app.util.TaskUtil
import backend.LpsBackend
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.tapText
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.task.detail.detailList.CommonDetailGroupInfoActivity
import com.mj.app.galrotor.model.queue.RequestService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** LPS (loading) tasks: the main screen and its pages, goods lines, shift groups, stowage, progress, time log, lashing. */
@RunWith(RobolectricTestRunner::class)
class LpsTest {

    private val phone = "2015550123"
    private var taskId = 0L
    private var plId = 0L

    @Before
    fun setUp() {
        AppDriver.loggedIn(phone)
        val vesselId = MarsBackend.addVessel("远洋一号")
        MarsBackend.addSpace(vesselId, "1", "1A")
        MarsBackend.addSpace(vesselId, "2", "2A")
        taskId = MarsBackend.createTask(phone, "装货任务", 2)
        LpsBackend.startOnVessel(taskId, vesselId)
        plId = MarsBackend.addPackList(phone, taskId, "BL001", AppDriver.filledTemplate(listOf("M1", "钢卷", 10, 1000, 1000, 1000, 500, 1, "")))
    }

    @After
    fun tearDown() {
        AppDriver.stopQueueService()
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** The loading main screen, opened as the task tab's tap opens it (TaskUtil.openTaskMain). */
    private fun mainScreen(): LpsMainActivity = mainController().get()

    private fun mainController(): ActivityController<LpsMainActivity> {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The store every screen of the app opens on create (BaseActivity).
        app.lib.client.support.core.Bootstrap.initCore(host)
        val task = runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.LPS.type)) }!!
        TaskUtil.openTaskMain(host, task)
        // The intent openTaskMain started is built and set up here; callers wait for the subtitle
        // themselves.
        return Robolectric.buildActivity(LpsMainActivity::class.java, nextStarted(host)).setup()
    }

    /** Opens the screen of class [cls] once the app has started it (the started queue is process-wide). */
    private fun <A : Activity> follow(cls: Class<A>): A = open(waitFor {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    })

    private fun Activity.root(): View = window.decorView

    @Test
    fun theMainScreenShowsTheTaskItsPagesAndItsWaysOut() {
        val main = mainScreen()
        // The subtitle shows the task name given to createTask.
        waitFor(60_000) { main.findViewById<TextView>(R.id.subtitle).text.toString().takeIf { it == "装货任务" } }
        // The four tab titles, in this order.
        assertEquals(listOf("货物概况", "船舶概况", "装货进度", "绑扎材料"), visibleTexts(main.findViewById(R.id.tab_layout)))
        // Each button must start its own screen; follow drops any other intents started before the
        // match.
        for ((button, screen) in listOf(R.id.group_list to LpsGroupListActivity::class.java, R.id.item_time_log to LpsTimeLogActivity::class.java,
                R.id.item_evlelin to LpsProgressActivity::class.java, R.id.create_group to LpsCreateGroupActivity::class.java)) {
            main.findViewById<View>(button).performClick()
            follow(screen)
        }
    }

    @Test
    fun theMenusStowageSyncSaysItSucceeded() {
        val main = mainScreen()
        waitFor(60_000) { main.findViewById<TextView>(R.id.subtitle).text.toString().ifEmpty { null } }
        // The head's right button opens a menu dialog, whose stowage sync entry is tapped by its
        // string.
        main.findViewById<View>(R.id.head_right).performClick()
        tapText(waitFor { AppDriver.latestDialog() }.window!!.decorView, main.getString(R.string.sync_wl_stow))
        // Done once a dialog shows the success string.
        waitFor { AppDriver.latestDialog()?.takeIf { AppDriver.findText(it.window!!.decorView, main.getString(R.string.success)) != null } }
    }

    @Test
    fun aPackListsLinesCargoAndLoadingPhotosAreShownAndSent() {
        // Only this test binds RequestService, as only it waits for the queue to send.
        AppDriver.serveBinding(RequestService::class.java)
        val controller = mainController()
        val main = controller.get()
        waitFor(60_000) { main.findViewById<TextView>(R.id.subtitle).text.toString().ifEmpty { null } }
        TaskUtil.openPackList(main, main.task)
        val lists = follow(LpsPackListActivity::class.java)
        tapText(lists.root(), "BL001")
        val group = follow(CommonDetailGroupInfoActivity::class.java)
        // Lays out the group list and picks the row whose joined texts contain the line's mark M1.
        val row = waitFor {
            group.binding.list.run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
                layout(0, 0, 1080, measuredHeight)
                (0 until childCount).map { getChildAt(it) }.firstOrNull { "M1" in visibleTexts(it).joinToString(" ") }
            }
        }
        row.performClick()
        val line = follow(LpsDetailEditActivity::class.java)
        // The first hatch's space, once the line has read the task's vessel.
        waitFor { line.findViewById<Spinner>(R.id.select_space).takeIf { it.count == 1 } }
        val banner = line.findViewById<com.stx.xhb.androidx.XBanner>(R.id.imgs)
        // Repeats for both photo kinds: cargo and loading, two photos each.
        for ((radio, names) in listOf(R.id.cargo to listOf("c1.jpg", "c2.jpg"), R.id.loading to listOf("l1.jpg", "l2.jpg"))) {
            line.findViewById<View>(radio).performClick()
            // Switching kind starts with an empty banner.
            waitFor { banner.takeIf { it.realCount == 0 } }
            line.findViewById<View>(R.id.selectImage).performClick()
            // Each file holds its own name's bytes, so the uploaded content later tells which
            // photo it was.
            val uris = names.map { FileUtils.getUriForFile(File(line.filesDir, it).apply { writeBytes(it.toByteArray()) }) }
            // A two-item ClipData, the shape of a multi-pick result.
            val picked = Intent().apply { clipData = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])) } }
            shadowOf(line).receiveResult(nextStarted(line), Activity.RESULT_OK, picked)
            waitFor { banner.takeIf { it.realCount == 2 } }
        }
        // Destroying the main screen lets the queue send what was saved.
        controller.pause().stop().destroy()
        // Waits up to 90 seconds until both beforeLoading and eventNode have exactly two kept
        // rows.
        val sent = waitFor(90_000) { listOf("beforeLoading", "eventNode").map { LpsBackend.kept(it, taskId) }.takeIf { kinds -> kinds.all { it.size == 2 } } }
        // Reads each uploaded file back as its name; sorting makes the check independent of send
        // order, and cargo photos land under beforeLoading, loading photos under eventNode.
        assertEquals(listOf(listOf("c1.jpg", "c2.jpg"), listOf("l1.jpg", "l2.jpg")),
            sent.map { kind -> kind.map { String(MarsBackend.file("mars-report/${it["path"]}")) }.sorted() })
    }
}
