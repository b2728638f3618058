/*
 * Drives one VDS task's screens under Robolectric, against MarsBackend and VdsBackend. Setup
 * creates the task with a vessel, a terminal and one packing list. Each test opens the task's main
 * screen the way the task tab does, then follows its menus into lists, dialogs and input screens.
 * Entries made on the input screens wait in the app's offline request queue. sendQueue lets the
 * queue send them, and the tests then poll the backends for what arrived. Waits run to 90 seconds
 * because syncing and queued sends finish asynchronously. Many helpers drain the record of started
 * activities as they read it.
 */
package com.mj.app.galrotor.vds

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormBinding
import app.mars.search.TaskBaseModeImp
import app.util.AppUtils
import app.util.TaskUtil
import backend.MarsBackend
import backend.VdsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.vds.view.VdsGroupInfoActivity
import com.mj.app.galrotor.vds.view.VdsGroupListActivity
import com.mj.app.galrotor.vds.view.VdsMainActivity
import com.mj.app.galrotor.vds.view.VdsPackageListActivity
import com.mj.app.galrotor.vds.view.VdsTimeLogActivity
import com.mj.app.galrotor.vds.view.discharge.VdsGroupDischargeActivity
import com.mj.app.galrotor.vds.view.discharge.input.VdsGDPInputActivity
import com.mj.app.galrotor.vds.view.discharge.input.VdsGDSListActivity
import com.mj.app.galrotor.vds.view.evlelin.VdsGroupEvlelinActivity
import com.mj.app.galrotor.vds.view.evlelin.input.VdsGSPInputActivity
import com.mj.app.galrotor.vds.view.evlelin.input.VdsGSSListActivity
import com.mj.app.galrotor.vds.view.progress.VdsProgressActivity
import com.mj.app.galrotor.model.queue.RequestService
import app.queue.ReportServiceManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A VDS (discharge) task: its main screen, packing lists, groups, discharge and stowage input, progress and time log. */
@RunWith(RobolectricTestRunner::class)
class VdsTaskTest {

    /**
     * The login used for every backend call in setup and in the tests.
     */
    private val phone = "2015550123"
    /**
     * Set fresh in setUp for each test, and read by the helpers that query the backends.
     */
    private var taskId = 0L

    @Before
    fun setUp() {
        AppDriver.loggedIn(phone)
        // Creates a VDS-type task for this login; status 0 is the state the main screen opens on
        // before first use.
        taskId = MarsBackend.createTask(phone, "锦江号卸货", TaskType.VDS.type)
        MarsBackend.setTaskStatus(taskId, 0)
        val vessel = MarsBackend.addVessel("锦江号")
        // Three spaces over two hatches: hatch 1 holds 1A and 1B, hatch 2 holds 2A. These are the
        // hatch and space rows the tests tap.
        for ((hatch, space) in listOf("1" to "1A", "1" to "1B", "2" to "2A")) MarsBackend.addSpace(vessel, hatch, space)
        // Ties the vessel and the SHANGHAI terminal to the task; the main screen's subtitle is
        // built from the terminal.
        VdsBackend.place(taskId, vessel, MarsBackend.addTerminal("SHANGHAI", "外高桥四期"))
        // One packing list, BL001, which the list and input screens show.
        VdsBackend.addPackList(phone, taskId, "BL001", "M1", "M2")
    }

    @After
    fun tearDown() {
        // Stops the queue service before the backend it sends to.
        AppDriver.stopQueueService()
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** The task's main screen, opened as TaskUtil.openTaskMain opens it from the task tab. */
    private fun mainScreen(): VdsMainActivity {
        // A bare activity hosts the launch; Bootstrap is started with it before the task is read
        // from the app's own store.
        val host = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        app.lib.client.support.core.Bootstrap.initCore(host)
        // The id is the task's combined form from makeTaskId; the !! fails the test if the task
        // cannot be loaded.
        val task = runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.VDS.type)) }!!
        TaskUtil.openTaskMain(host, task)
        val main = open<VdsMainActivity>(nextStarted(host))
        // Loaded: the terminal's title is shown once the vessel, lists and lines are synced.
        waitFor(90_000) { main.findViewById<TextView>(R.id.subtitle).text.toString().takeIf { it == "SHANGHAI-外高桥四期" } }
        return main
    }

    /** The items of each hatch spinner in [root]. */
    private fun hatchSpinners(root: View): List<List<String>> = when {
        // Each hatch spinner gives one list of its item strings; spinners on other pager pages
        // give lists of their own.
        root is Spinner && root.id == R.id.select_hatch -> listOf((0 until root.count).map { root.getItemAtPosition(it).toString() })
        root is ViewGroup -> (0 until root.childCount).flatMap { hatchSpinners(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The screen of [cls] that the app started last, opened. */
    private fun <A : Activity> opened(cls: Class<A>): A = open(waitFor(45_000) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStartedActivity }.lastOrNull { it.component?.className == cls.name }
    })

    /** The data binding of a screen's content. */
    private fun <B : ViewDataBinding> Activity.binding(): B =
        DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The texts of a list's rows, once laid out. */
    private fun rows(list: RecyclerView): List<String> = list.run {
        // Lists are only populated once measured and laid out: 1080 pixels wide exactly, up to
        // 8000 high, and rows beyond that height are not created.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        (0 until childCount).map { visibleTexts(getChildAt(it)).joinToString(" ") }
    }

    /** Taps the text of the latest dialog. */
    private fun tapInDialog(text: String) = AppDriver.tapText(waitFor(45_000) { AppDriver.latestDialog()?.takeIf { d -> AppDriver.findText(d.window!!.decorView, text) != null } }.window!!.decorView, text)

    /** Taps one of the main screen's ways out; the first one confirms the vessel's structure and starts the task. */
    private fun VdsMainActivity.goTo(text: String, firstUse: Boolean = true) {
        // On first use the tap brings up a confirmation, and its OK starts the task.
        AppDriver.tapText(window.decorView, text)
        if (firstUse) tapInDialog(getString(R.string.ok))
    }

    @Test
    fun theMainScreenShowsTheTerminalAndTheVesselsHatches() {
        val main = mainScreen()
        val expected = listOf(main.getString(R.string.overall_photo), "1", "2")
        // A 45-second deadline; on failure the message lists the spinners that were found.
        val end = System.currentTimeMillis() + 45_000
        while (hatchSpinners(main.window.decorView).none { it == expected }) {
            check(System.currentTimeMillis() < end) { "hatch spinners: " + hatchSpinners(main.window.decorView) }
            // Passes through waitFor between checks so the app's queued work can progress.
            waitFor { true }
        }
    }

    @Test
    fun thePlListListsTheTasksPackingLists() {
        val main = mainScreen()
        AppDriver.tapText(main.window.decorView, main.getString(R.string.vds_pl_list))
        val list = opened(VdsPackageListActivity::class.java)
        // The list is ready once a row contains the packing list number.
        waitFor(45_000) { rows(list.binding.list).takeIf { it.any { row -> "BL001" in row } } }
    }

    @Test
    fun aGroupIsCreatedListedRenamedAndDeleted() {
        val main = mainScreen()
        // The first use of the main screen needs the OK confirmation, which goTo gives by default.
        main.goTo(main.getString(R.string.lps_add_group))
        val form = opened(VdsGroupInfoActivity::class.java)
        form.binding<FormBinding>().groupNameText.setText("白班")
        form.binding<FormBinding>().saveButton.performClick()
        // Saving a new group leads straight to that group's discharge screen, and the server then
        // holds exactly that group.
        opened(VdsGroupDischargeActivity::class.java)
        assertEquals(listOf("白班"), VdsBackend.groups(taskId).map { it["groupName"] })

        // The task was started by the first goTo, so no confirmation appears this time.
        main.goTo(main.getString(R.string.group_list), firstUse = false)
        val list = opened(VdsGroupListActivity::class.java)
        val recycler = list.findViewById<RecyclerView>(R.id.list)
        waitFor(45_000) { rows(recycler).takeIf { it.size == 1 && "白班" in it[0] } }
        // Its edit button opens the form on the group; a new name is saved.
        tapRow(recycler, "白班", R.id.edit)
        val edit = opened(VdsGroupInfoActivity::class.java)
        edit.binding<FormBinding>().groupNameText.setText("夜班")
        edit.binding<FormBinding>().saveButton.performClick()
        waitFor { VdsBackend.groups(taskId).singleOrNull()?.get("groupName")?.takeIf { it == "夜班" } }
        // Its delete button removes it once confirmed.
        waitFor { rows(recycler); recycler.getChildAt(0)?.findViewById<View>(R.id.del_item) }.performClick()
        tapInDialog(main.getString(R.string.ok))
        // true.takeIf gives a value only once the group list on the server is empty, which is the
        // condition the wait needs.
        waitFor { true.takeIf { VdsBackend.groups(taskId).isEmpty() } }
    }

    /** Taps (the view [id] of) the row of [list] titled [title]. */
    private fun tapRow(list: RecyclerView, title: String, id: Int = 0) {
        // An id of 0 taps the whole row; otherwise it taps the view with that id inside the row.
        val row = waitFor(45_000) {
            rows(list)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.item_title)?.text?.toString() == title }
        }
        (if (id == 0) row else row.findViewById<View>(id)).performClick()
    }

    /** Taps the row showing [text] of a list in [root] (a pager's other page included). */
    private fun tapRowShowing(root: View, text: String) = waitFor(45_000) {
        // Searches every list under root, including the pager's other page, and taps the first row
        // whose text contains the target; row indexes match child indexes because rows reads the
        // children in order.
        lists(root).firstNotNullOfOrNull { list -> rows(list).indexOfFirst { text in it }.takeIf { it >= 0 }?.let { list.getChildAt(it) } }
    }.performClick()

    private fun lists(root: View): List<RecyclerView> = when (root) {
        is RecyclerView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The packing list stowage (dataType 1) or group discharge (3) rows the queue sent for a space. */
    private fun plEvlelinSent(dataType: Int, space: String) = MarsBackend.sent(taskId).filter { it[0] == "api/vds/entryPlEvlelinData" }
        .map { org.json.JSONObject(it[1]) }.filter { it.getInt("dataType") == dataType && it.getString("spaceName") == space }

    /** Types a quantity into a packing list's space dialog, once it shows the space's quantity, and saves it. */
    private fun savePackingListQuantity(qty: String) {
        // Waits until the dialog shows the space's current quantity of 0 before typing, so the
        // typed value is not overwritten when the dialog fills in.
        val dialog = waitFor { AppDriver.latestDialog()?.takeIf { it.findViewById<EditText>(R.id.qty)?.text?.toString() == "0" } }
        dialog.findViewById<EditText>(R.id.qty).setText(qty)
        dialog.findViewById<View>(R.id.dialog_button_no).performClick()
    }

    /** Types a quantity into the space's edit dialog and applies it. */
    private fun applyQuantity(qty: String) {
        // The space dialog is recognised by its apply button, which the packing list dialog lacks.
        val dialog = waitFor(45_000) { AppDriver.latestDialog()?.takeIf { it.findViewById<View>(R.id.button_apply) != null } }
        dialog.findViewById<EditText>(R.id.qty).setText(qty)
        dialog.findViewById<View>(R.id.button_apply).performClick()
    }

    /** Lets the offline queue send what waits, as it does when the main screen closes. */
    private fun sendQueue() {
        AppDriver.serveBinding(RequestService::class.java)
        ReportServiceManager.reconnect()
    }

    /** The quantity the server has for a space's row of the stowage (no group) or of a group. */
    private fun quantity(groupId: Long?, space: String): Int? =
        VdsBackend.evlelin(taskId, groupId).firstOrNull { it["spaceName"] == space }?.let { (it["quantity"] as Number).toInt() }

    @Test
    fun aSpaceDischargedInAGroupIsSentToTheServer() {
        // The group exists before the main screen opens, so it appears in the group list.
        val groupId = VdsBackend.addGroup(taskId, "白班")
        val main = mainScreen()
        main.goTo(main.getString(R.string.group_list))
        // Path: group list → the group's content → hatch 1 → space 1A → quantity 3.
        tapRow(opened(VdsGroupListActivity::class.java).findViewById(R.id.list), "白班", R.id.content_view)
        tapRow(opened(VdsGroupDischargeActivity::class.java).findViewById(R.id.list), "1")
        tapRow(opened(VdsGDSListActivity::class.java).findViewById(R.id.list), "1A")
        applyQuantity("3")
        sendQueue()
        waitFor(60_000) { quantity(groupId, "1A")?.takeIf { it == 3 } }
        // The untouched space keeps a row with quantity 0, not a missing row.
        assertEquals(0, quantity(groupId, "1B"))
    }

    @Test
    fun aPackingListsDischargeInASpaceIsSentOnLeaving() {
        VdsBackend.addGroup(taskId, "白班")
        val main = mainScreen()
        main.goTo(main.getString(R.string.group_list))
        tapRow(opened(VdsGroupListActivity::class.java).findViewById(R.id.list), "白班", R.id.content_view)
        tapRowShowing(opened(VdsGroupDischargeActivity::class.java).window.decorView, "BL001")
        val input = opened(VdsGDPInputActivity::class.java)
        waitFor { "BL001".takeIf { it in visibleTexts(input.window.decorView) } }
        input.findViewById<View>(R.id.add).performClick()
        // The dialog picks the first hatch and its first space.
        savePackingListQuantity("6")
        // Finishing the input screen is what queues the entry.
        input.finish()
        sendQueue()
        // singleOrNull means exactly one discharge row for 1A; a second send keeps it null until
        // the wait times out.
        val row = waitFor(60_000) { plEvlelinSent(3, "1A").singleOrNull() }
        assertEquals(6, row.getInt("quantity"))
    }

    @Test
    fun aPackingListsStowageInASpaceIsSentOnLeavingAndItsEditUpdatesIt() {
        val main = mainScreen()
        main.goTo(main.getString(R.string.discharging_schedule))
        AppDriver.tapText(opened(VdsProgressActivity::class.java).window.decorView, main.getString(R.string.lps_group_evlelin))
        val lists = opened(VdsGroupEvlelinActivity::class.java)
        tapRowShowing(lists.window.decorView, "BL001")
        val input = opened(VdsGSPInputActivity::class.java)
        waitFor { "BL001".takeIf { it in visibleTexts(input.window.decorView) } }
        input.findViewById<View>(R.id.add).performClick()
        // Chooses 1B in the dialog instead of the default 1A.
        tapInDialog("1B")
        savePackingListQuantity("7")
        input.finish()
        sendQueue()
        val row = waitFor(60_000) { plEvlelinSent(1, "1B").singleOrNull() }
        assertEquals(7, row.getInt("quantity"))
        // Opened again, the list's row comes from the server with its dataId; edited, it is updated there. The screen
        // pulls the rows only once the queue holds no stowage sends, and the edit must take the pulled row.
        waitFor { app.request.store.RequestRepository.countByRequestType(app.queue.RequestType.VdsEntryPackageListEvlelinData).takeIf { it == 0L } }
        tapRowShowing(lists.window.decorView, "BL001")
        val again = opened(VdsGSPInputActivity::class.java)
        // A local stowage row with a dataId of 1 or more shows the server's rows have been pulled.
        waitFor { app.db.session.DatabaseManager.getDaoSession().getVdsPackageEvlelinDoDao().loadAll().firstOrNull { (it.dataId ?: 0) >= 1 } }
        tapRowShowing(again.window.decorView, "1B")
        // The dialog opens with the sent quantity 7, which shows the edit works on the pulled row.
        val dialog = waitFor { AppDriver.latestDialog()?.takeIf { it.findViewById<EditText>(R.id.qty)?.text?.toString() == "7" } }
        dialog.findViewById<EditText>(R.id.qty).setText("8")
        dialog.findViewById<View>(R.id.dialog_button_no).performClick()
        again.finish()
        sendQueue()
        // As the other waits for the queue: a send that its watchdog takes up comes a minute on.
        val update = waitFor(90_000) { MarsBackend.sent(0).firstOrNull { it[0].endsWith("/updatePlEvlelinData") } }
        assertEquals("api/vds/updatePlEvlelinData", update[0])
        // Hatch 1 ends with a single row holding 8, so the edit replaced the 7 rather than adding
        // a row.
        assertEquals(listOf(8), VdsBackend.plEvlelin(taskId, "1").map { (it["quantity"] as Number).toInt() })
    }

    @Test
    fun aSpacesStowageIsSentToTheServer() {
        val main = mainScreen()
        main.goTo(main.getString(R.string.discharging_schedule))
        AppDriver.tapText(opened(VdsProgressActivity::class.java).window.decorView, main.getString(R.string.lps_group_evlelin))
        tapRow(opened(VdsGroupEvlelinActivity::class.java).findViewById(R.id.list), "1")
        // Path: the stowage lists → hatch 1 → space 1B; the quantity is stored with no group.
        tapRow(opened(VdsGSSListActivity::class.java).findViewById(R.id.list), "1B")
        applyQuantity("5")
        sendQueue()
        waitFor(60_000) { quantity(null, "1B")?.takeIf { it == 5 } }
    }

    @Test
    fun aVesselPhotoPickedOnTheMainScreenIsSentAsTheShipSurvey() = photoPickedOnPageIsSent(0, "api/vds/setShipSurvey")

    @Test
    fun aPhotoPickedOnTheDischargePageIsSentAsDischargingData() = photoPickedOnPageIsSent(1, "api/vds/setDischargingData")

    /** Picks a photo on the main screen's page [page] (1 the discharge progress); the queue sends it to [sentTo] and uploads it. */
    private fun photoPickedOnPageIsSent(page: Int, sentTo: String) {
        val main = mainScreen()
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).apply { currentItem = page }
        // Pager children need not follow page order, so the page is told apart by whether it holds
        // select_rigging: only page 1 does.
        val root = waitFor { (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { (it.findViewById<View>(R.id.select_rigging) != null) == (page == 1) } }
        root.findViewById<View>(R.id.select_from_album).performClick()
        tapInDialog(main.getString(R.string.ok))
        // Skips other results the screen started and waits for the pick started with request code
        // 30006.
        val pick = waitFor { generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.requestCode == 30006 } }
        // The picker hands back a content Uri, as the gallery does.
        val photo = java.io.File(RuntimeEnvironment.getApplication().filesDir, "hold.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(app.util.FileUtils.getUriForFile(photo)))
        sendQueue()
        val sent = waitFor(60_000) { MarsBackend.sent(taskId).firstOrNull { it[0] == sentTo } }
        // The request body names the stored file, which the backend keeps under mars-report/.
        val path = org.json.JSONObject(sent[1]).getString("path")
        assertArrayEquals(photo.readBytes(), MarsBackend.file("mars-report/$path"))
    }

    @Test
    fun aGroupNeedsANameAndAnEmptyQuantityIsZero() {
        val main = mainScreen()
        main.goTo(main.getString(R.string.lps_add_group))
        val form = opened(VdsGroupInfoActivity::class.java)
        // A blank name is refused by the server, so no group is created and the form stays open.
        form.binding<FormBinding>().groupNameText.setText(" ")
        form.binding<FormBinding>().saveButton.performClick()
        // The server refuses it once the form's progress closes; the form stays.
        waitFor { true.takeIf { AppDriver.latestDialog() == null } }
        assertTrue(VdsBackend.groups(taskId).isEmpty() && !form.isFinishing)
        form.binding<FormBinding>().groupNameText.setText("白班")
        form.binding<FormBinding>().saveButton.performClick()
        // The valid name saves and opens the group's discharge screen.
        tapRow(opened(VdsGroupDischargeActivity::class.java).findViewById(R.id.list), "1")
        assertEquals(listOf("白班"), VdsBackend.groups(taskId).map { it["groupName"] })
        val spaces = opened(VdsGDSListActivity::class.java)
        tapRow(spaces.findViewById(R.id.list), "1A")
        applyQuantity("4")
        tapRow(spaces.findViewById(R.id.list), "1A")
        // An empty quantity is applied as 0, so 1A goes 4 → 0 through two update sends.
        applyQuantity("")
        sendQueue()
        // Waits until exactly two update requests have arrived, one for each apply.
        waitFor(60_000) { MarsBackend.sent(0).filter { it[0] == "api/vds/updateEvlelinData" }.takeIf { it.size == 2 } }
        assertEquals(0, quantity(VdsBackend.groups(taskId).single()["groupId"] as Long, "1A"))
    }

    @Test
    fun theProgressComparesTheStowageWithTheDischarge() {
        val groupId = VdsBackend.addGroup(taskId, "白班")
        // Group discharge 4 and stowage 2 in 1A give hatch 1 a progress of 2 / 4 = 50%.
        VdsBackend.setQuantity(taskId, groupId, "1A", 4)
        VdsBackend.setQuantity(taskId, null, "1A", 2)
        val main = mainScreen()
        main.goTo(main.getString(R.string.discharging_schedule))
        val hatches = opened(VdsProgressActivity::class.java).findViewById<RecyclerView>(R.id.list)
        val hatch1 = waitFor(45_000) { rows(hatches).firstOrNull { it.startsWith("1 ") && "50%" in it } }
        // The hatch row also shows the size label followed by the discharged 4.
        assertTrue(hatch1, hatch1.contains(main.getString(R.string.size) + "4"))
    }

    @Test
    fun theRealBerthTimeLoggedIsSentToTheServer() {
        val main = mainScreen()
        main.goTo(main.getString(R.string.lps_time_log))
        val list = opened(VdsTimeLogActivity::class.java).findViewById<RecyclerView>(R.id.list)
        // The first row's real berth time opens its edit dialog.
        waitFor { rows(list); list.getChildAt(0)?.findViewById<View>(R.id.realBerthTime) }.performClick()
        val edit = waitFor { AppDriver.latestDialog()?.takeIf { it.findViewById<View>(R.id.timeLog) != null } }
        edit.findViewById<View>(R.id.timeLog).performClick()
        // The picker opens on now; confirming it puts that time in the form.
        tapInDialog(main.getString(R.string.ok))
        // A filled time begins with the century digits, so "20" marks that the picker's time has
        // been put into the form.
        waitFor { edit.findViewById<TextView>(R.id.timeLog).text.toString().takeIf { it.startsWith("20") } }
        edit.findViewById<View>(R.id.dialog_button).performClick()
        sendQueue()
        // Time stamp type 2 is read back until it is set; it must fall within the last 600 000 ms,
        // which is ten minutes.
        val berth = waitFor(60_000) { VdsBackend.timeStamp(taskId, 2).takeIf { it > 0 } }
        assertTrue(System.currentTimeMillis() - berth < 600_000)
    }
}
