/*
 * Drives the measurement (MMS) task screens end to end under Robolectric against the in-process
 * MarsBackend and MmsBackend. Each test starts with a logged-in user and an MMS task holding one
 * pack list, PL-9, with two lines: A1, two pieces of 1000×500×400, and B7, one piece of
 * 2000×1000×1000. The helpers follow the app's own navigation, from the task main screen to the
 * detail list and then to a line's form or the batch screen. The tests then check what the backend
 * received: measured lines of status 1, raw queue sends, or a generated report workbook. Tests
 * that save measurements bind RequestService first so that the report queue can deliver them.
 */
package com.mj.app.galrotor.mms.activity

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.common.view.viewutils.SignActivity
import android.widget.EditText
import androidx.activity.ComponentActivity
import app.mars.search.TaskBaseModeImp
import app.queue.ReportServiceManager
import app.util.AppUtils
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MMS (measurement) tasks: package lists, detail lines, measuring (single and batch) through the queue, the daily report. */
@RunWith(RobolectricTestRunner::class)
class MmsTest {

    private val phone = "2015550123"
    /**
     * Ids of the task and pack list made in setUp, reassigned before each test; the helpers and
     * assertions all read them.
     */
    private var taskId = 0L
    private var plId = 0L

    @Before
    fun setUp() {
        AppDriver.loggedIn(phone)
        // Empties the report queue so that no request left from an earlier test is still waiting
        // when this test saves.
        ReportServiceManager.clearAll()
        taskId = MarsBackend.createTask(phone, "远洋号打尺", TaskType.MMS.type)
        MarsBackend.setTaskStatus(taskId, 0)
        // The two template rows give a listed total of 2 × (1.0 × 0.5 × 0.4) + 2.0 × 1.0 × 1.0 =
        // 2.4 m³ over 3 pieces, the figure the progress test expects.
        plId = MarsBackend.addPackList(phone, taskId, "PL-9", AppDriver.filledTemplate(listOf("A1", "钢梁", 2, 1000, 500, 400, 300), listOf("B7", "齿轮箱", 1, 2000, 1000, 1000, 900)))
    }

    @After
    fun tearDown() {
        // The queue service, the backend and Glide all keep state beyond a single activity, so all
        // three are torn down after each test.
        AppDriver.stopQueueService()
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** The task's main screen as the task tab opens it (TaskUtil.openTaskMain). */
    private fun packLists(): MmsPackListActivity {
        // A bare ComponentActivity plays the task tab: it is only the context that openTaskMain
        // starts from, and nextStarted reads the intent it fired.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        app.lib.client.support.core.Bootstrap.initCore(host)
        // getTask2 looks the task up by the combined id that makeTaskId builds from the backend id
        // and the MMS type; the !! fails the test at once if nothing is found.
        val task = runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.MMS.type)) }!!
        TaskUtil.openTaskMain(host, task)
        return open(nextStarted(host))
    }

    private fun laidOut(list: androidx.recyclerview.widget.RecyclerView): List<View> = list.run {
        // Robolectric does not lay views out by itself, so the list is measured 1080 px wide and
        // up to 20000 px tall and then laid out, which makes the RecyclerView bind its rows before
        // they are read; rows beyond that height are not returned.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        (0 until childCount).map { getChildAt(it) }
    }

    /** The detail lines of PL-9, opened by a tap on its row. */
    private fun detailList(): MmsDetailListActivity {
        val lists = packLists()
        // waitFor retries until a laid-out row shows PL-9, since the list fills in only after its
        // load.
        val row = waitFor { laidOut(lists.binding.list).firstOrNull { "PL-9" in visibleTexts(it) } }
        row.findViewById<View>(R.id.content_view).performClick()
        return open(nextStarted(lists))
    }

    /**
     * Matches by substring, so a mark such as A1 also matches any row whose text only contains it.
     */
    private fun groupRow(list: MmsDetailListActivity, mark: String) = waitFor { laidOut(list.binding.list).firstOrNull { row -> visibleTexts(row).any { mark in it } } }

    /**
     * Status 1 on a backend detail line is what these tests count as measured.
     */
    private fun measured() = MarsBackend.detailLines(plId).filter { it["status"] == 1 }

    /** Taps the view of the latest dialog whose text is exactly [text]. */
    private fun tapInDialog(text: String) = waitFor {
        // findViewsWithText matches by containment and ignores case, so the result is narrowed to
        // a shown TextView whose text is exactly the one sought; waitFor keeps retrying while the
        // dialog is not up yet.
        latestDialog()?.let { d -> ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) } }
            ?.firstOrNull { (it as? TextView)?.text?.toString() == text && it.isShown }
    }.performClick()

    /** The form of a line of the list, opened by a tap on its group. */
    private fun editForm(list: MmsDetailListActivity, mark: String): MmsDetailEditActivity {
        groupRow(list, mark).performClick()
        val edit = open<MmsDetailEditActivity>(nextStarted(list))
        // The form fills its fields after it opens; a non-empty length means the line's listed
        // size has arrived, which the 2000 check in the form test relies on.
        waitFor { edit.findViewById<EditText>(R.id.real_length).text.takeIf { it.isNotEmpty() } }
        return edit
    }

    /**
     * The save action is the first child of button_ll.
     */
    private fun MmsDetailEditActivity.tapSave() = (findViewById<ViewGroup>(R.id.button_ll)).getChildAt(0).performClick()

    @Test
    fun theTasksPackListsShowWithTheirProgress() {
        val lists = packLists()
        val row = waitFor { laidOut(lists.binding.list).firstOrNull { "PL-9" in visibleTexts(it) } }
        row.findViewById<View>(R.id.circle_progress).performClick()
        // Nothing is measured yet, so the unfinished and total figures are both the listed 2.4 m³
        // over 3 pieces traced in setUp.
        assertTrue(visibleTexts(row).toString(), visibleTexts(row).containsAll(listOf("未完成：2.4m³/3件", "总量：2.4m³/3件")))
    }

    @Test
    fun aListsLinesShowGroupedAndTheWholeTaskMediaOpens() {
        val list = detailList()
        // Each group shows 0 of its piece count, 2 for A1 and 1 for B7, because no line has been
        // measured.
        assertTrue(visibleTexts(groupRow(list, "A1")).containsAll(listOf("A1", "钢梁", "0/2(件)")))
        assertTrue(visibleTexts(groupRow(list, "B7")).contains("0/1(件)"))
        // item3 must start OverallMediaActivity, the whole-task media screen.
        list.binding.item3.performClick()
        assertEquals(com.mj.app.galrotor.model.util.image.OverallMediaActivity::class.java.name, nextStarted(list).component!!.className)
    }

    @Test
    fun aLineMeasuredInTheFormIsSentThroughTheQueueAndShownMeasured() {
        // Binding RequestService lets the form's save go out through the queue to the backend.
        AppDriver.serveBinding(RequestService::class.java)
        val list = detailList()
        val edit = editForm(list, "B7")
        val length = edit.findViewById<EditText>(R.id.real_length)
        // The form opens with B7's listed length.
        assertEquals("2000", length.text.toString())
        length.setText("2010")
        edit.findViewById<EditText>(R.id.real_height).setText("990")
        edit.tapSave()
        // Allows up to 30 s for the queue to deliver. The volume 1.9899 is 2.010 × 1.000 × 0.990
        // m³; the width keeps its listed 1000 and the measurer name comes from the logged-in user.
        val line = waitFor(30_000) { measured().singleOrNull() }
        assertEquals(listOf("B7", 2010, 1000, 990, 1.9899, "张三"),
            listOf(line["shippingMark"], line["realLength"], line["realWidth"], line["realHeight"], line["realVolume"], line["measurerName"]))
        // The list's row: the measured volume finished, the rest unfinished, and the increment over the line's listed volume.
        val lists = packLists()
        val row = waitFor { laidOut(lists.binding.list).firstOrNull { "PL-9" in visibleTexts(it) } }
        row.findViewById<View>(R.id.circle_progress).performClick()
        // The row can show the stored list before the screen's sync brings the measured totals.
        val measuredRow = listOf("未完成：0.41m³/2件", "增量/增幅：-0.01m³/-0.42%")
        // If the measured totals never arrive, runCatching swallows the waitFor timeout and the
        // assertion below fails while showing the texts that were actually displayed.
        val shown = runCatching { waitFor { visibleTexts(row).takeIf { it.containsAll(measuredRow) } } }.getOrElse { visibleTexts(row) }
        assertTrue(shown.toString(), shown.containsAll(measuredRow))
        // Once approved, the line opens on the show screen, with its measured size.
        MmsBackend.approve(line["plDetailId"] as Long)
        val again = detailList()
        // A fresh detail list reloads the approved state; its B7 group must reach 1/1 before it is
        // tapped.
        waitFor { visibleTexts(groupRow(again, "B7")).takeIf { "1/1(件)" in it } }.let { groupRow(again, "B7").performClick() }
        val show = open<MmsDetailShowActivity>(nextStarted(again))
        // The show screen prints the size and the volume to two places, so 1.9899 appears as 1.99.
        waitFor { visibleTexts(show.window.decorView).takeIf { "2010*1000*990/1.99" in it } }
    }

    @Test
    fun linesOfTheSameSizeAreMeasuredTogetherOnTheBatchScreen() {
        AppDriver.serveBinding(RequestService::class.java)
        val edit = editForm(detailList(), "A1")
        edit.findViewById<View>(R.id.same_size).performClick()
        // The same-size tap raises a dialog; after 取消 is chosen there, the batch screen is the
        // next activity started, as the following line expects.
        tapInDialog("取消")
        val batch = open<MmsBatchOperationActivity>(nextStarted(edit))
        val rows = batch.findViewById<RecyclerView>(R.id.list)
        // The row matched by A1 is tapped before the images button opens the size dialog.
        waitFor { laidOut(rows).firstOrNull { "A1" in visibleTexts(it) } }.performClick()
        batch.findViewById<View>(R.id.item_pl_images).performClick()
        val dialog = waitFor { latestDialog() }
        val length = dialog.findViewById<EditText>(R.id.real_length)
        dialog.findViewById<View>(R.id.textView34).performClick()
        // After the tap on textView34, the length field must be empty.
        assertEquals("", length.text.toString())
        length.setText("1005")
        dialog.findViewById<EditText>(R.id.real_width).setText("500")
        dialog.findViewById<EditText>(R.id.real_height).setText("400")
        // dialog_button submits the typed sizes, and the 确定 below confirms them.
        dialog.findViewById<View>(R.id.dialog_button).performClick()
        tapInDialog("确定")
        // The list screen starts the queue again when it comes back.
        ReportServiceManager.reconnect()
        // A1 has 2 pieces, so the batch records two lines, A1-1 and A1-2, both at the 1005 length.
        val lines = waitFor(30_000) { measured().takeIf { it.size == 2 } }
        assertEquals(listOf("A1-1" to 1005, "A1-2" to 1005), lines.map { it["shippingMark"] to it["realLength"] })
    }

    @Test
    fun theDailyReportOfTheMeasuredLinesIsSignedSentAndListed() {
        AppDriver.serveBinding(RequestService::class.java)
        val list = detailList()
        editForm(list, "B7").tapSave()
        // Waits until the save is stored and no request is still pending, so the report is built
        // from the delivered measurement.
        waitFor(30_000) { measured().singleOrNull()?.takeIf { app.request.store.RequestRepository.countPending() == 0L } }
        // headRight opens the menu that offers both 报告核对 and 日报.
        list.binding.include5.headRight.performClick()
        tapInDialog("报告核对")
        val check = open<ReportCheckActivity>(nextStarted(list))
        // The check list holds one row, because only B7 has been measured.
        waitFor { check.findViewById<RecyclerView>(R.id.list).adapter?.itemCount?.takeIf { it == 1 } }
        check.findViewById<View>(R.id.sign).performClick()
        val signIntent = nextStarted(check)
        val sign = open<SignActivity>(signIntent)
        val pad = sign.findViewById<View>(R.id.sign)
        // A down, a move and an up at y 20, going from x 10 to x 80, draw one stroke so that the
        // pad has something to save.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 80f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0))
        }
        sign.findViewById<View>(R.id.button_ll).performClick()
        tapInDialog("确定")
        waitFor { sign.isFinishing.takeIf { it } }
        // Robolectric does not hand a finished activity's result back by itself, so the sign
        // screen's result code and intent are delivered to the check screen here.
        shadowOf(check).receiveResult(signIntent, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
        waitFor(20_000) { check.isFinishing.takeIf { it } }
        // Started intents are drained in order until the reader turns up; generateSequence ends at
        // the first null, and first then fails the test.
        val reader = generateSequence { shadowOf(check).nextStartedActivity }.first { it.component!!.className.endsWith("MarsReaderActivity") }
        // filePath points at an xlsx workbook, which is a zip; the XML of its first sheet is read
        // as text.
        val sheet = java.util.zip.ZipFile(reader.extras!!.getString("filePath")!!).use { it.getInputStream(it.getEntry("xl/worksheets/sheet1.xml")).readBytes().decodeToString() }
        // The report holds only measured lines: B7 is in it and A1 is not.
        assertTrue(sheet, "B7" in sheet && "A1" !in sheet)
        // The list's daily reports list it.
        list.binding.include5.headRight.performClick()
        tapInDialog("日报")
        // The daily report list must show PL-9-1; tapInDialog fails the test if it never appears.
        tapInDialog("PL-9-1")
    }

    @Test
    fun aNegativeSizeIsRefusedAndAnEmptyOneIsZeroInTheListsBatchMeasure() {
        AppDriver.serveBinding(RequestService::class.java)
        val list = detailList()
        // A long click and then a click on the B7 group come before item2, the list's batch
        // measure; the single measured line asserted below is B7.
        groupRow(list, "B7").performLongClick()
        groupRow(list, "B7").performClick()
        // The first pass types a negative length, which must be refused; the second pass leaves
        // the length empty.
        for (typed in listOf("-5", "")) {
            list.binding.item2.performClick()
            val dialog = waitFor { latestDialog() }
            dialog.findViewById<EditText>(R.id.real_length).setText(typed)
            dialog.findViewById<View>(R.id.dialog_button).performClick()
            tapInDialog("确定")
            // After 确定, the refusal dialog 尺寸不能为负数 appears; its text is tapped and the dialog
            // dismissed so the list is ready for the second pass.
            if (typed == "-5") tapInDialog("尺寸不能为负数").let { latestDialog()!!.dismiss() }
        }
        val line = waitFor(30_000) { measured().singleOrNull() }
        // The empty length is stored as 0, while the width and height keep B7's listed 1000 and
        // 1000.
        assertEquals(listOf("B7", 0, 1000, 1000), listOf(line["shippingMark"], line["realLength"], line["realWidth"], line["realHeight"]))
    }

    @Test
    fun aMeasurementMadeWhileTheServerIsDownIsSentOnceItAnswers() {
        AppDriver.serveBinding(RequestService::class.java)
        val edit = editForm(detailList(), "B7")
        val url = System.getProperty(MarsBackend.PROPERTY)
        MarsBackend.stop()
        // The URL is read before stop and set back after it, so the property still holds the
        // address while the server is down.
        System.setProperty(MarsBackend.PROPERTY, url)
        edit.findViewById<EditText>(R.id.real_length).setText("1990")
        edit.tapSave()
        waitFor { edit.isFinishing.takeIf { it } }
        // One request waits in the store and the queue service has stopped: the save was kept for
        // later.
        waitFor { (app.request.store.RequestRepository.countPending() == 1L && !ReportServiceManager.isServiceRunning()).takeIf { it } }

        MarsBackend.start()
        // The restarted backend needs the login again before the queue resumes.
        AppDriver.loggedIn(phone)
        ReportServiceManager.reconnect()
        // Each sent entry holds the path at index 0 and the JSON body at index 1.
        val sent = waitFor(30_000) { MarsBackend.sent(taskId).firstOrNull { it[0] == "api/mms/measured" } }
        assertEquals(1990, org.json.JSONObject(sent[1]).getInt("realLength"))
    }
}
