/*
 * Drives the app's CGI screens under Robolectric against the MarsBackend and CgiBackend stubs:
 * each test seeds a started CGI task with a terminal and the list CGI-1, opens the screens the way
 * the app does, taps views, then waits on the backend's stored lines, pictures and sorted media.
 * The helpers build on each other: packLists opens the list screen, groups opens the line groups
 * from its first row, edit opens a group's edit screen, and sorting opens the media waiting for
 * sorting. pick answers the picker that a screen has just started. Tests that expect data to reach
 * the backend call AppDriver.serveBinding for RequestService first, so the queue can run.
 */
package com.mj.app.galrotor.cgi.activity

import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import app.mars.search.TaskBaseModeImp
import app.util.AppUtils
import app.util.TaskUtil
import backend.CgiBackend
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
import com.mj.app.galrotor.common.utils.image.ZoomMediaActivity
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

/** CGI (cargo media) tasks: their packing lists, the lines' groups, a line's photos and videos, the list's own media. */
@RunWith(RobolectricTestRunner::class)
class CgiTest {

    /**
     * The login and every seeded task use this one phone, so the tasks and lists the backend holds
     * belong to the logged-in user.
     */
    private val phone = "2015550123"

    /**
     * Runs before each test, so every screen the test opens finds a logged-in user.
     */
    @Before
    fun setUp() = AppDriver.loggedIn(phone)

    /**
     * Each test leaves the queue service, the backend and Glide reset, so the next test starts
     * only from its own setUp.
     */
    @After
    fun tearDown() {
        AppDriver.stopQueueService()
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** A started CGI task with the list CGI-1 (pieces M1-1, M1-2 and N5), opened from the task tab as TaskUtil.openTaskMain opens it. */
    private fun packLists(): Pair<Long, CgiPackListActivity> {
        // The task is created with the CGI type code, which is what makes the app open it on the
        // CGI screens.
        val taskId = MarsBackend.createTask(phone, "锦江号进港", TaskType.CGI.type)
        // Status 0 is the state the helper's KDoc calls started.
        MarsBackend.setTaskStatus(taskId, 0)
        // Gives the task a port and terminal for the lines' sites.
        CgiBackend.atTerminal(taskId, "上海港", "外高桥四期")
        // Each template row holds a mark, a cargo name and a piece count, then four numbers. M1
        // has a count of 2, so the list gets pieces M1-1 and M1-2 plus N5, three lines in all,
        // which is what the batch test's three-item assertion relies on.
        val plId = MarsBackend.addPackList(phone, taskId, "CGI-1",
            AppDriver.filledTemplate(listOf("M1", "钢卷", 2, 1000, 1000, 1000, 2000), listOf("N5", "钢板", 1, 2000, 1000, 500, 900)))
        // A plain ComponentActivity is set up so openTaskMain has a context to start the list
        // screen from.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // initCore runs on the host before the task is read, as a screen of the app does on
        // create.
        app.lib.client.support.core.Bootstrap.initCore(host)
        // The app's own model reads the task back under the id makeTaskId builds from the backend
        // id and the CGI type. The !! fails the test if no task comes back.
        val task = runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.CGI.type)) }!!
        TaskUtil.openTaskMain(host, task)
        // The intent that openTaskMain started is opened as the list screen. plId is returned so
        // that tests can read the list's lines back from the backend.
        return plId to open(nextStarted(host))
    }

    /** The rows of a recycler view, laid out: each row's view and its texts. */
    private fun rows(list: androidx.recyclerview.widget.RecyclerView): List<Pair<View, String>> = list.run {
        // Measured 1080 wide and up to 20000 high, so every row of a short list is laid out and
        // bound before its texts are read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        (0 until childCount).map { getChildAt(it).let { row -> row to visibleTexts(row).joinToString(" ") } }
    }

    /** The detail groups of CGI-1, opened by a tap on the list's row (kept to be resumed when a screen over it closes). */
    private fun groups(list: CgiPackListActivity): org.robolectric.android.controller.ActivityController<CgiDetailGroupListActivity> {
        // Waits until the adapter has bound the CGI-1 row. The tap goes to the row's content_view,
        // which is the view that opens the groups.
        waitFor { rows(list.binding.list).firstOrNull { "CGI-1" in it.second } }
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content_view).performClick()
        // The sequence pulls started intents until it reaches the group list's, passing over any
        // others. If the intents run out first, first throws and the test fails.
        val intent = generateSequence { nextStarted(list) }.first { it.component!!.className == CgiDetailGroupListActivity::class.java.name }
        // The controller is returned rather than the activity, so tests can pause and resume the
        // group list after a screen over it finishes.
        return Robolectric.buildActivity(CgiDetailGroupListActivity::class.java, intent).setup()
    }

    @Test
    fun aCgiTaskOpensOnItsPackListsAndAListOnItsLineGroups() {
        val (_, list) = packLists()
        val group = groups(list).get()
        // Each row's texts are joined into one string, and the wait lasts until N5's group has
        // been bound.
        val shown = waitFor { rows(group.binding.list).takeIf { r -> r.any { "N5" in it.second } } }
        // M1's two pieces form one group, whose progress reads 0/2(件): none of its two pieces is
        // done yet.
        assertTrue(shown.toString(), shown.any { "M1" in it.second && "0/2(件)" in it.second })
    }

    @Test
    fun selectedGroupsAreCheckedInABatchWithOneSiteAndPlate() {
        // Binds the RequestService, so the queue sends the batch check to the backend.
        AppDriver.serveBinding(RequestService::class.java)
        val (plId, list) = packLists()
        val group = groups(list).get()
        val m1 = waitFor { rows(group.binding.list).firstOrNull { "M1" in it.second } }
        // The first item2 tap enters select mode, the tap on M1 selects its group, and the second
        // item2 tap opens the batch dialog.
        group.binding.item2.performClick()
        m1.first.performClick()
        group.binding.item2.performClick()
        // The batch dialog is recognised by its cgi_site field.
        val dialog = waitFor { latestDialog()?.takeIf { it.findViewById<View>(R.id.cgi_site) != null } }
        dialog.findViewById<EditText>(R.id.cgi_site).setText("3号堆场")
        dialog.findViewById<EditText>(R.id.cgi_plate_number).setText("沪A12345")
        dialog.findViewById<View>(R.id.dialog_button).performClick()
        // A second dialog, distinct from the batch dialog, asks for confirmation.
        tapText(waitFor { latestDialog()?.takeIf { it !== dialog } }.window!!.decorView, "确定")
        // Waits up to 30 s until exactly two lines, the two M1 pieces, have reached status 1.
        val lines = waitFor(30_000) { MarsBackend.detailLines(plId).takeIf { l -> l.count { it["status"] == 1 } == 2 } }
        // Both M1 pieces carry the entered site and plate. N5's line, last in the backend's order,
        // keeps an empty area name and no plate.
        assertEquals(listOf("3号堆场" to "沪A12345", "3号堆场" to "沪A12345", "" to null),
            lines.map { it["areaName"] to it["licensePlateNumber"] })
        // N5 was not selected, so its line stays at status 0.
        assertEquals(0, lines.last()["status"])
    }

    /** The edit screen of a line group, opened by a tap on its row, once its presenter has set it up (the group's progress is last). */
    private fun edit(group: CgiDetailGroupListActivity, mark: String): CgiDetailEditActivity {
        // The group's row is found by any text in it, such as its mark or its progress, and is
        // tapped once it has been bound.
        waitFor { rows(group.binding.list).firstOrNull { mark in it.second } }.first.performClick()
        val edit = open<CgiDetailEditActivity>(generateSequence { nextStarted(group) }.first { it.component!!.className == CgiDetailEditActivity::class.java.name })
        // The wait lasts until a text starting with 已完成: shows, which is the signal that the
        // presenter has finished setting the screen up.
        waitFor { visibleTexts(edit.window.decorView).firstOrNull { it.startsWith("已完成:") } }
        return edit
    }

    @Test
    fun aGroupsMenuDeletesAllItsLines() {
        val (plId, list) = packLists()
        // Opens the edit screen of M1's group, which holds two of the list's three lines.
        val edit = edit(groups(list).get(), "M1")
        // The menu is a text icon, so it is found by the text of the icon_menu string.
        tapText(edit.window.decorView, edit.getString(R.string.icon_menu))
        tapText(waitFor { latestDialog() }.window!!.decorView, "删除明细")
        // The confirm dialog opens over the menu dialog and is told apart by containing 确定.
        tapText(waitFor { latestDialog()?.takeIf { d -> AppDriver.findText(d.window!!.decorView, "确定") != null } }.window!!.decorView, "确定")
        // Deleting M1's group removes both M1 pieces, so only one line remains.
        waitFor { MarsBackend.detailLines(plId).takeIf { it.size == 1 } }
        assertEquals("N5", MarsBackend.detailLines(plId).single()["shippingMark"])
    }

    @Test
    fun aLinesPickedPhotoIsUploadedAndTheLineFinished() {
        AppDriver.serveBinding(RequestService::class.java)
        val (plId, list) = packLists()
        // The plate entered last is proposed.
        app.report.util.prefs.PrefsHelper.AppPrefs.putString("cgi_plate_number", "沪B777")
        val group = groups(list)
        val edit = edit(group.get(), "N5")
        // selectImage starts the picker, and pick answers it at once.
        edit.findViewById<View>(R.id.selectImage).performClick()
        pick(edit, "seal.jpg", byteArrayOf(7, 7, 7))
        // Idles the main looper so the screen handles the picked photo before Save is tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        edit.findViewById<View>(R.id.save).performClick()
        // Save finishes the edit screen at once. Sending happens later, through the queue.
        assertTrue(edit.isFinishing)
        // Back on the group list, the queue sends the photo (on OSS) and the finished line.
        group.pause().resume()
        // The queue compresses and uploads in two jobs; if the upload ran first, its watchdog sends the photo a minute on.
        val picture = waitFor(90_000) { CgiBackend.pictures(plId).firstOrNull() }
        // The line's wait starts only after the picture has arrived, and waits for N5 to reach
        // status 1.
        val line = waitFor(30_000) { MarsBackend.detailLines(plId).firstOrNull { it["shippingMark"] == "N5" && it["status"] == 1 } }
        // The picture is tied to N5's line id, and the line carries the plate proposed from the
        // prefs.
        assertEquals(listOf(line["plDetailId"], "沪B777"), listOf(picture["plDetailId"], line["licensePlateNumber"]))
        // The backend file at mars-report/ plus the picture's url holds exactly the three picked
        // bytes.
        assertTrue(MarsBackend.file("mars-report/${picture["url"]}")!!.contentEquals(byteArrayOf(7, 7, 7)))
    }

    @Test
    fun aPhotoWhoseFileIsGoneStaysQueuedWhileItsLineIsFinished() {
        AppDriver.serveBinding(RequestService::class.java)
        val (plId, list) = packLists()
        val group = groups(list)
        val edit = edit(group.get(), "N5")
        edit.findViewById<View>(R.id.selectImage).performClick()
        pick(edit, "gone.jpg", byteArrayOf(1))
        // Waits until the banner shows the photo, so the file is deleted only after the screen has
        // taken it in.
        waitFor(90_000) { edit.findViewById<com.stx.xhb.androidx.XBanner>(R.id.imgs).takeIf { it.realCount > 0 } }
        java.io.File(edit.filesDir, "gone.jpg").delete()
        edit.findViewById<View>(R.id.save).performClick()
        group.pause().resume()
        // The line is still finished and sent, even though its photo's file is gone.
        waitFor(30_000) { MarsBackend.detailLines(plId).firstOrNull { it["shippingMark"] == "N5" && it["status"] == 1 } }
        // No picture reaches the backend for the list.
        assertTrue(CgiBackend.pictures(plId).isEmpty())
        // Exactly one picture upload request is left in the request store.
        assertEquals(1L, app.request.store.RequestRepository.countByRequestType(app.queue.RequestType.CgiUploadDetailPicture))
    }

    @Test
    fun theListsOwnMediaPickedOnTheOverallScreenAreUploadedAndReadBack() {
        AppDriver.serveBinding(RequestService::class.java)
        val (plId, list) = packLists()
        val group = groups(list).get()
        // item3 gets its listener only once the group list is set up, so the wait is for the
        // listener before the tap.
        waitFor { group.binding.item3.takeIf { it.hasOnClickListeners() } }.performClick()
        val overall = open<CgiOverallMediaActivity>(generateSequence { nextStarted(group) }
            .first { it.component!!.className == CgiOverallMediaActivity::class.java.name })
        // input starts the picker on the list's overall media screen.
        overall.findViewById<View>(R.id.input).performClick()
        pick(overall, "hold.jpg", byteArrayOf(1, 2, 3))
        // Leaving the overall screen is enough: the queue uploads the photo without the group list
        // being resumed.
        overall.onBackPressed()
        // The queue compresses and uploads in two jobs; if the upload ran first, its watchdog sends the photo a minute on.
        val picture = waitFor(90_000) { CgiBackend.pictures(plId).firstOrNull() }
        // A null plDetailId marks the photo as the list's own media rather than a line's.
        assertEquals(null, picture["plDetailId"])
        assertTrue(MarsBackend.file("mars-report/${picture["url"]}")!!.contentEquals(byteArrayOf(1, 2, 3)))
    }

    /** Picks a photo in the picker the screen started, as the system's picker hands it back (a content Uri). */
    private fun pick(screen: android.app.Activity, name: String, bytes: ByteArray) {
        // Written to the screen's filesDir, which is where FileUtils.getUriForFile can make a
        // content Uri for it.
        val photo = java.io.File(screen.filesDir, name).apply { writeBytes(bytes) }
        // nextStarted(screen) is taken as the picker's intent, so pick has to be called right
        // after the tap that starts the picker.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(nextStarted(screen), android.app.Activity.RESULT_OK,
            android.content.Intent().setData(app.util.FileUtils.getUriForFile(photo)))
    }

    /** The media of CGI-1 waiting to be sorted, opened from its group list (待归档). */
    private fun sorting(list: CgiPackListActivity): com.mj.app.galrotor.common.velrivo.view.VelriVoActivity {
        val group = groups(list).get()
        // item1 is tapped only once its listener is set.
        waitFor { group.binding.item1.takeIf { it.hasOnClickListeners() } }.performClick()
        return open(generateSequence { nextStarted(group) }
            .first { it.component!!.className == com.mj.app.galrotor.common.velrivo.view.VelriVoActivity::class.java.name })
    }

    /** Names a new folder in the dialog the grid's first tile opens. */
    private fun newFolder(grid: androidx.recyclerview.widget.RecyclerView, name: String) {
        // Laying out the rows first gives position 0 a view holder. That first tile opens the
        // dialog for a new folder.
        waitFor { rows(grid); grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val dialog = waitFor { latestDialog()?.takeIf { it.findViewById<View>(R.id.edit) != null } }
        dialog.findViewById<EditText>(R.id.edit).setText(name)
        dialog.findViewById<View>(R.id.button_ok).performClick()
    }

    @Test
    fun waitingMediaAreSortedIntoFoldersArchivedToALineAndTheArchiveReverted() {
        AppDriver.serveBinding(RequestService::class.java)
        val (plId, list) = packLists()
        // A photo another member's phone sent to wait for sorting.
        CgiBackend.addWaitingMedia(plId, "舱口.jpg", byteArrayOf(5, 5))
        val sort = sorting(list)
        val grid = sort.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        // Two tiles: the new-folder tile and the one waiting photo.
        waitFor { rows(grid).takeIf { it.size == 2 } }
        // A folder without a name is not made.
        newFolder(grid, " ")
        // The blank name leaves the grid unchanged, and this named folder is the one that adds a
        // tile.
        newFolder(grid, "钢卷")
        // Three tiles now: the new-folder tile, the folder and the photo.
        waitFor { rows(grid).takeIf { it.size == 3 } }
        // Waits up to 30 s for the backend to record the folder, marked by isDir.
        val folder = waitFor(30_000) { CgiBackend.sortedMedia(plId).firstOrNull { it["isDir"] == true } }
        // The backend holds two sorted media, the folder and the photo, so the blank-named folder
        // was not made.
        assertEquals(listOf("钢卷", 2), listOf(folder["fileName"], CgiBackend.sortedMedia(plId).size))
        // The photo's entry is kept so that its originPath can be compared with the archived
        // picture's url.
        val photo = CgiBackend.sortedMedia(plId).first { it["isDir"] != true }

        // edit puts the grid into select mode, which is what shows each tile's is_select box.
        sort.findViewById<View>(R.id.edit).performClick()
        // Taps the third tile's select box once it is shown.
        waitFor { rows(grid); grid.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.is_select)?.takeIf { it.isShown } }.performClick()
        // archive opens an AlertDialog in which a line's mark is searched.
        sort.findViewById<View>(R.id.archive).performClick()
        val archive = waitFor { latestDialog() as? android.app.AlertDialog }
        archive.findViewById<EditText>(R.id.search_input).setText("N5")
        // The marks found for what was typed are proposed.
        waitFor { org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        // The positive button archives the selected media to the mark that was typed.
        archive.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        val n5 = MarsBackend.detailLines(plId).first { it["shippingMark"] == "N5" }
        val archived = waitFor { CgiBackend.pictures(plId).firstOrNull() }
        // The archived picture belongs to N5's line, and its url equals the sorted photo's
        // originPath.
        assertEquals(listOf(n5["plDetailId"], photo["originPath"]), listOf(archived["plDetailId"], archived["url"]))

        // The history shows the archive; its revert puts the photo back to wait.
        sort.findViewById<View>(R.id.history_list).performClick()
        // The history dialog is told apart from the archive dialog, which may still be the latest.
        val history = waitFor { latestDialog()?.takeIf { it !== archive } }
        // findRecycler finds the history's list inside the dialog, and rows lays it out so
        // position 0 has a holder.
        val row = waitFor { findRecycler(history.window!!.decorView)?.let { rows(it); it.findViewHolderForAdapterPosition(0) } }
        (row as app.velrivo.adapter2.VelriVoHistoryAdapter.HistoryViewHolder).binding.secondaryText.performClick()
        // Confirms the revert in the dialog that opens over the history.
        tapText(waitFor { latestDialog()?.takeIf { it !== history } }.window!!.decorView, "确定")
        // The revert is done once every sorted media is back at status 1.
        waitFor { CgiBackend.sortedMedia(plId).takeIf { m -> m.all { it["status"] == 1 } } }
        // The revert also removes the picture from the line.
        assertTrue(CgiBackend.pictures(plId).isEmpty())
    }

    @Test
    fun aFileDeletedInTheViewerLeavesTheSortingGridAndTheFileAfterItStillAnswersALongPress() {
        val (plId, list) = packLists()
        CgiBackend.addWaitingMedia(plId, "舱口.jpg", byteArrayOf(5, 5))
        CgiBackend.addWaitingMedia(plId, "舱底.jpg", byteArrayOf(6, 6))
        val sort = sorting(list)
        val grid = sort.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        // Three tiles: the new-folder tile and the two waiting photos.
        waitFor { rows(grid).takeIf { it.size == 3 } }
        // Position 1 is the first photo, and a tap on it starts the viewer.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewer = generateSequence { nextStarted(sort) }.first { it.component!!.className == ZoomMediaActivity::class.java.name }
        val zoom = open<ZoomMediaActivity>(viewer)
        zoom.findViewById<View>(R.id.select_del).performClick()
        // The viewer's own result code and intent are handed back to the sorting screen, as the
        // system would on its return.
        org.robolectric.Shadows.shadowOf(sort).receiveResult(viewer, org.robolectric.Shadows.shadowOf(zoom).resultCode, org.robolectric.Shadows.shadowOf(zoom).resultIntent)
        // The deleted file leaves the grid, so two tiles remain.
        waitFor { rows(grid).takeIf { it.size == 2 } }
        // The file that moved up was not bound again; a long press on a file shows nothing.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        // No dialog has been opened by the long press.
        assertEquals(null, latestDialog())
    }

    /**
     * Searches depth first and returns the root itself if it is a RecyclerView, otherwise the
     * first one found among its children, or null if there is none.
     */
    private fun findRecycler(root: View): androidx.recyclerview.widget.RecyclerView? =
        root as? androidx.recyclerview.widget.RecyclerView ?: (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRecycler(g.getChildAt(it)) } }
}
