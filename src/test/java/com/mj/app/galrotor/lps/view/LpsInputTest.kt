/*
 * Robolectric tests of the LPS input screens, each reached from the loading main screen the way
 * the app opens it. setUp seeds one vessel with space 1A in hatch 1, a loading task started on it
 * and pack list BL001, and lets activities bind RequestService. mainScreen opens the main screen
 * through TaskUtil.openTaskMain and keeps its controller; leaveMain destroys it, and the tests
 * then poll LpsBackend for up to 90 seconds for what the queue sent. row and shownRow force a
 * layout so RecyclerView rows exist without a real window.
 */
package com.mj.app.galrotor.lps.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.mars.search.TaskBaseModeImp
import app.util.AppUtils
import app.util.TaskUtil
import backend.LpsBackend
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.tapText
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.model.queue.RequestService
import kotlinx.coroutines.runBlocking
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

/** LPS input: shift groups, stowage by package list, the time log; each from where the app opens it. */
@RunWith(RobolectricTestRunner::class)
class LpsInputTest {

    /**
     * Used both to log in and as the owner of the task and its pack lists, so the logged-in user
     * sees them.
     */
    private val phone = "2015550123"
    /**
     * Set by setUp for each test; all backend lookups below are keyed by it.
     */
    private var taskId = 0L

    @Before
    fun setUp() {
        AppDriver.loggedIn(phone)
        val vesselId = MarsBackend.addVessel("远洋一号")
        MarsBackend.addSpace(vesselId, "1", "1A")
        taskId = MarsBackend.createTask(phone, "装货任务", 2)
        LpsBackend.startOnVessel(taskId, vesselId)
        MarsBackend.addPackList(phone, taskId, "BL001", AppDriver.filledTemplate(listOf("M1", "钢卷", 10, 1000, 1000, 1000, 500, 1)))
        // Lets the screens bind RequestService, the queue that later sends the saved rows to the
        // backend.
        AppDriver.serveBinding(RequestService::class.java)
    }

    @After
    fun tearDown() {
        AppDriver.stopQueueService()
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /**
     * The main screen opened by the latest mainScreen call; leaveMain destroys it, so calling
     * leaveMain before any mainScreen throws on the uninitialized lateinit.
     */
    private lateinit var mainController: org.robolectric.android.controller.ActivityController<LpsMainActivity>

    /** The loading main screen as the task tab opens it, once its pages are built. */
    private fun mainScreen(): LpsMainActivity {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Initializes the core on the host before the task is read and the main screen started.
        app.lib.client.support.core.Bootstrap.initCore(host)
        // Reads the task by the id makeTaskId builds from taskId and the LPS type; the !! fails
        // the test at once if it is not found.
        val task = runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.LPS.type)) }!!
        TaskUtil.openTaskMain(host, task)
        // nextStarted(host) is the intent openTaskMain started; building it here gives the test
        // the controller.
        mainController = Robolectric.buildActivity(LpsMainActivity::class.java, nextStarted(host)).setup()
        val main = mainController.get()
        // Waits up to 60 seconds for the subtitle; ifEmpty turns an empty text into null so
        // waitFor keeps polling until the task has loaded.
        waitFor(60_000) { main.findViewById<TextView>(R.id.subtitle).text.toString().ifEmpty { null } }
        return main
    }

    /** Leaves the main screen, which binds the offline queue; its watchdog sends what was saved within a minute. */
    private fun leaveMain() = mainController.pause().stop().destroy()

    /**
     * Drains the started queue until an intent for cls appears, dropping intents for other
     * classes, and opens that screen.
     */
    private fun <A : Activity> follow(cls: Class<A>): A = open(waitFor {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    })

    /** The laid-out row of [list] showing [text]. */
    private fun row(list: RecyclerView, text: String): View = waitFor { shownRow(list, text) }

    private fun shownRow(list: RecyclerView, text: String): View? {
        // Lays the list out at an exact 1080 px width and up to 20000 px height, so the
        // RecyclerView creates its child rows even though it is not attached to a real display.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // The first laid-out child whose visible texts contain text as a substring, or null, which
        // makes row's waitFor retry.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> visibleTexts(row).any { text in it } }
    }

    /** A group made on the form the main screen opens; returns the group's stowage screen it leads to. */
    private fun createGroup(main: LpsMainActivity, name: String): LpsGroupEvlelinActivity {
        main.findViewById<View>(R.id.create_group).performClick()
        val form = follow(LpsCreateGroupActivity::class.java)
        // Waits until the form has filled its start time before the name is typed.
        waitFor { form.findViewById<TextView>(R.id.start_time).text.toString().ifEmpty { null } }
        // The group name is set through the content root's data binding; the !! fails if that root
        // has no LpsGroupSettingsBase binding.
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.LpsGroupSettingsBase>(form.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!.groupName.setText(name)
        form.findViewById<View>(R.id.complete).performClick()
        return follow(LpsGroupEvlelinActivity::class.java)
    }

    private fun Activity.list(): RecyclerView = window.decorView.findViewById(R.id.list)

    @Test
    fun aGroupMadeOnTheFormIsListedAndDeleted() {
        val main = mainScreen()
        createGroup(main, "早班")
        // Exactly one group reached the backend, under the typed name.
        assertEquals(listOf("早班"), LpsBackend.groups(taskId).map { it["groupName"] })
        main.findViewById<View>(R.id.group_list).performClick()
        val groups = follow(LpsGroupListActivity::class.java)
        row(groups.list(), "早班").findViewById<View>(R.id.del_item).performClick()
        // Confirms the delete dialog by tapping the text of the OK string.
        tapText(waitFor { latestDialog() }.window!!.decorView, groups.getString(R.string.ok))
        // ifEmpty maps an empty group list to [Unit], so takeIf yields a value only once every
        // group is gone; a non-empty list of maps never equals [Unit].
        waitFor { LpsBackend.groups(taskId).ifEmpty { listOf(Unit) }.takeIf { it == listOf(Unit) } }
    }

    @Test
    fun aPackListsStowageInASpaceIsSentAndShown() {
        val stowage = createGroup(mainScreen(), "早班")
        row(stowage.window.decorView.findViewById(R.id.list), "BL001").performClick()
        val spaces = follow(LpsEvlelinPackageSpaceListActivity::class.java)
        // The space list's hatch field shows the chosen pack list's name, which marks the screen
        // as loaded for BL001.
        waitFor { spaces.findViewById<TextView>(R.id.hatch).text.toString().takeIf { it == "BL001" } }
        tapText(spaces.window.decorView, spaces.getString(R.string.lps_add_stow))
        val dialog = waitFor { latestDialog() }
        // Waits for the dialog to prefill its quantity before it is replaced, so 3 is not
        // overwritten afterwards.
        waitFor { dialog.findViewById<EditText>(R.id.qty).text.toString().ifEmpty { null } }
        dialog.findViewById<EditText>(R.id.qty).setText("3")
        dialog.findViewById<View>(R.id.dialog_button_no).performClick()
        // Space 1A appearing as a row marks the stowage as saved on the screen.
        row(spaces.list(), "1A")
        // Leaving the screen queues its new rows.
        spaces.findViewById<View>(R.id.head_left).performClick()
        leaveMain()
        // Polls up to 90 seconds; singleOrNull stays null while there are no kept rows or more
        // than one, so the wait ends only on exactly one.
        val sent = waitFor(90_000) { LpsBackend.kept("plEvlelin", taskId).singleOrNull() }
        // Quantity 3 comes back as the number 3.0, with the space it was stowed in.
        assertEquals(listOf(3.0, "1A"), listOf(sent["quantity"], sent["spaceName"]))
    }

    @Test
    fun aPackListsPreStowageInASpaceIsSent() {
        // The pre-stowage route: progress screen, hatch list, hatch 1, its space 1A, then the
        // dialog's toBL choice to the pack lists.
        mainScreen().findViewById<View>(R.id.item_evlelin).performClick()
        val progress = follow(LpsProgressActivity::class.java)
        tapText(progress.window.decorView, progress.getString(R.string.lps_pre_stow_hatch))
        val hatches = follow(LpsPreStowHatchListActivity::class.java)
        row(hatches.list(), "1").findViewById<View>(R.id.item_go_work).performClick()
        val spaces = follow(LpsPreStowSpaceListActivity::class.java)
        row(spaces.list(), "1A").performClick()
        waitFor { latestDialog() }.findViewById<View>(R.id.toBL).performClick()
        val lists = follow(LpsPreEvlelinPackageListActivity::class.java)
        waitFor { lists.findViewById<TextView>(R.id.hatch).text.toString().ifEmpty { null } }
        tapText(lists.window.decorView, lists.getString(R.string.lps_add_stow))
        // Only a dialog holding a packageList view is taken, so an earlier dialog without it is
        // not mistaken for the stowage dialog.
        val dialog = waitFor { latestDialog()?.takeIf { it.findViewById<View>(R.id.packageList) != null } }
        dialog.findViewById<EditText>(R.id.qty).setText("4")
        dialog.findViewById<View>(R.id.dialog_button_no).performClick()
        row(lists.list(), "BL001")
        lists.findViewById<View>(R.id.head_left).performClick()
        leaveMain()
        val sent = waitFor(90_000) { LpsBackend.kept("plEvlelin", taskId).singleOrNull() }
        // The sent row has quantity 4, dataType 1.0 and space 1A.
        assertEquals(listOf(4.0, 1.0, "1A"), listOf(sent["quantity"], sent["dataType"], sent["spaceName"]))
    }

    @Test
    fun aBerthTimeSetInTheTimeLogIsSent() {
        mainScreen().findViewById<View>(R.id.item_time_log).performClick()
        val log = follow(LpsTimeLogActivity::class.java)
        // The time-log row is found by the vessel name followed by "-".
        row(log.list(), "远洋一号-").findViewById<View>(R.id.realBerthTime).performClick()
        val dialog = waitFor { latestDialog() }
        // The time is written straight into the dialog's field rather than picked.
        dialog.findViewById<TextView>(R.id.timeLog).text = "2026-12-17 08:30:00"
        dialog.findViewById<View>(R.id.dialog_button).performClick()
        leaveMain()
        // Among kept time-log rows, takes the one with dataType 2.0 and a non-zero timestamp,
        // skipping rows whose timestamp is still 0.
        val berth = waitFor(90_000) { LpsBackend.kept("timeLog", taskId).firstOrNull { it["dataType"] == 2.0 && it["timeStamp"] != 0.0 } }
        // The expected value goes through the same AppUtils.toMillis as the typed text, so both
        // sides convert it alike.
        assertEquals(AppUtils.toMillis("2026-12-17 08:30:00").toDouble(), berth["timeStamp"])
    }

    @Test
    fun theProgressShowsWhatWasStowedByHatchAndByList() {
        // A second pack list BL002 and a second space 2A in hatch 2, on the vessel the task was
        // started on.
        MarsBackend.addPackList(phone, taskId, "BL002", AppDriver.filledTemplate(listOf("M2", "钢板", 10, 1000, 1000, 1000, 500, 1)))
        MarsBackend.addSpace(MarsBackend.storedTask(taskId)!!["vesselId"] as Long, "2", "2A")
        val main = mainScreen()
        // The pre-stowage's hatch list reads the vessel's stowage rows, 2A's too, where nothing is loaded.
        main.findViewById<View>(R.id.item_evlelin).performClick()
        val before = follow(LpsProgressActivity::class.java)
        tapText(before.window.decorView, before.getString(R.string.lps_pre_stow_hatch))
        // Only waits for hatch 1 to be listed, before anything is stowed.
        row(follow(LpsPreStowHatchListActivity::class.java).list(), "1")
        val stowage = createGroup(main, "早班")
        // Stows 3 pieces of BL001 and 5 of BL002, both into space 1A, each through its own space
        // screen.
        for ((list, qty) in listOf("BL001" to "3", "BL002" to "5")) {
            row(stowage.list(), list).performClick()
            val spaces = follow(LpsEvlelinPackageSpaceListActivity::class.java)
            waitFor { spaces.findViewById<TextView>(R.id.hatch).text.toString().takeIf { it == list } }
            tapText(spaces.window.decorView, spaces.getString(R.string.lps_add_stow))
            val dialog = waitFor { latestDialog() }
            waitFor { dialog.findViewById<EditText>(R.id.qty).text.toString().ifEmpty { null } }
            dialog.findViewById<EditText>(R.id.qty).setText(qty)
            dialog.findViewById<View>(R.id.dialog_button_no).performClick()
            row(spaces.list(), "1A")
            spaces.findViewById<View>(R.id.head_left).performClick()
        }
        leaveMain()
        // Both stowage rows must reach the backend before the progress screen is opened again.
        waitFor(90_000) { LpsBackend.kept("plEvlelin", taskId).takeIf { it.size == 2 } }
        // Opens a fresh main screen, which replaces mainController.
        mainScreen().findViewById<View>(R.id.item_evlelin).performClick()
        val progress = follow(LpsProgressActivity::class.java)
        // 3 + 5 gives a real total beginning "8qty/".
        waitFor(60_000) { progress.findViewById<TextView>(R.id.real_total).text.toString().takeIf { it.startsWith("8qty/") } }
        // The RecyclerView of each page the pager holds as a child.
        val pages = progress.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).run { (0 until childCount).map { getChildAt(it).findViewById<RecyclerView>(R.id.list) } }
        // The texts of the first row showing text on any page; waitFor retries until one is laid
        // out.
        val shown = { text: String -> visibleTexts(waitFor { pages.firstNotNullOfOrNull { shownRow(it, text) } }) }
        // By hatch, the space holds both lists' pieces; by list, each list its own (a row can show before its count).
        for ((text, stowed) in listOf("1A" to "件数：8", "BL001" to "件数：3", "BL002" to "件数：5")) {
            // Waits for the count to show; on timeout falls back to the row as it is, so the
            // assertion message prints what was shown instead of a bare timeout.
            val row = runCatching { waitFor { shown(text).takeIf { stowed in it } } }.getOrElse { shown(text) }
            assertTrue("$text: $row", stowed in row)
        }
    }
}
