/*
 * Drives the packing list screens of MMS, CGI and VDS tasks under Robolectric against the
 * MarsBackend stub. Tests seed tasks and lists through the backend, open each type's list screen
 * as TaskUtil.openPackList does, act through taps, picked files and dialogs, then check the stored
 * lists and lines. Helpers read rows' texts after forcing a layout, tap views by text in an
 * activity or in the latest dialog, and answer a file picker with a file Uri. vdsDetailGroups sets
 * up a started VDS task and opens its detail groups, which the group tests share.
 */
package com.mj.app.galrotor.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.mars.search.TaskBaseModeImp
import app.util.AppUtils
import app.util.TaskUtil
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.cgi.activity.CgiPackListActivity
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.task.packagelist.PackageListInfoActivity
import com.mj.app.galrotor.common.task.packagelist.list.BasicPackageListListView
import com.mj.app.galrotor.common.task.detail.BasicDetailInfoActivity
import com.mj.app.galrotor.common.task.detail.BasicDetailShowActivity
import com.mj.app.galrotor.common.task.detail.detailList.CommonDetailGroupInfoActivity
import com.mj.app.galrotor.common.search.TaskSearchActivity
import com.mj.app.galrotor.mms.activity.MmsPackListActivity
import com.mj.app.galrotor.vds.view.VdsPackageListActivity
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast

/** A task's packing lists: created from an Excel file, listed on each type's list screen, edited, deleted. */
@RunWith(RobolectricTestRunner::class)
class PackListTest {

    /**
     * Every task is created for this phone, the one logged in.
     */
    private val phone = "2015550123"

    @Before
    fun loggedIn() = AppDriver.loggedIn(phone)

    /**
     * Stops the backend and resets Glide after each test. No test in this file binds the queue
     * service.
     */
    @After
    fun newProcess() {
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** The task's packing list screen, opened as TaskUtil.openPackList opens it for the task the app has from the server. */
    private fun <A : BasicPackageListListView> packListScreen(taskId: Long, type: TaskType): A {
        // A plain Activity gives openPackList a context to start the list screen from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The store every screen of the app opens on create (BaseActivity).
        app.lib.client.support.core.Bootstrap.initCore(host)
        // The task is read back through the app's model under makeTaskId of the backend id and the
        // type. The !! fails the test if no task comes back.
        val task = runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, type.type)) }!!
        TaskUtil.openPackList(host, task)
        // The caller names the list screen class that matches the task's type, and open returns
        // that screen typed as A.
        return open(nextStarted(host))
    }

    /** What the list screen's rows show, once laid out. */
    private fun rows(list: BasicPackageListListView): List<String> = list.binding.list.run {
        // Laid out 1080 wide and up to 4000 high, so the rows of a short list are bound.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        // Returns every text in the list as one flat list, so tests check contains across all
        // rows.
        visibleTexts(this)
    }

    private fun Activity.tapText(text: String) = waitFor {
        // findViewsWithText matches any view whose text contains the given text, case aside, so
        // the first one that is shown is the one tapped.
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }
    }.performClick()

    /** Picks a file in the system's picker that the form's file view opens. */
    private fun PackageListInfoActivity.pick(file: File) {
        findViewById<View>(R.id.file).performClick()
        // Unlike CgiTest's content Uri, the picker answers with a file Uri made by Uri.fromFile.
        shadowOf(this).receiveResult(nextStarted(this), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** The group list's rows, laid out: each row's view and its texts. */
    private fun groupRows(group: CommonDetailGroupInfoActivity): List<Pair<View, String>> = group.binding.list.run {
        // Up to 20000 high, so all of a list's groups are laid out.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        (0 until childCount).map { getChildAt(it).let { row -> row to visibleTexts(row).joinToString(" ") } }
    }

    /** Taps the view of the latest dialog whose text is exactly [text]. */
    private fun tapInDialog(text: String) = waitFor {
        // findViewsWithText also matches longer texts, so only a TextView whose whole text is the
        // given text is kept. For example, 确定 alone is chosen and not a sentence that contains it.
        latestDialog()?.let { d -> ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) } }
            ?.firstOrNull { (it as? android.widget.TextView)?.text?.toString() == text }
    }.performClick()

    /**
     * Returns the latest dialog once any of its texts contains the given text. Callers dismiss it
     * or read from it.
     */
    private fun dialogSays(text: String) = waitFor { latestDialog()?.takeIf { visibleTexts(it.window!!.decorView).any { t -> t.contains(text) } } }

    @Test
    fun aNewPackListImportsThePickedExcelAndIsListedThenDeleted() {
        // An MMS task that is not started, enough for the list screen to offer a new list.
        val taskId = MarsBackend.createTask(phone, "远洋号打尺", TaskType.MMS.type)
        val list = packListScreen<MmsPackListActivity>(taskId, TaskType.MMS)
        // A tap on the title opens the form for a new list.
        list.binding.title.performClick()
        // The intent is kept so that the form's result can later be handed back to the list
        // screen.
        val started = nextStarted(list)
        val info = open<PackageListInfoActivity>(started)
        // The title is set after the form opens, so the wait is for it to be non-empty.
        assertEquals("新增PL", waitFor { info.findViewById<android.widget.TextView>(R.id.head_title).text.toString().ifEmpty { null } })
        info.findViewById<EditText>(R.id.bl).setText("PL-001")
        // more_button shows the further fields, among them contract.
        info.findViewById<View>(R.id.more_button).performClick()
        info.findViewById<EditText>(R.id.contract).setText("HT-9")
        val excel = File(info.filesDir, "远洋号.xlsx").apply {
            writeBytes(AppDriver.filledTemplate(listOf("A1", "钢梁", 2, 12000, 500, 800, 3000, 4.8), listOf("B7", "齿轮箱", 1, 2000, 1500, 1200, 900)))
        }
        info.pick(excel)
        // The import's success dialog has to be dismissed before Save can be tapped.
        dialogSays("操作成功").dismiss()
        info.tapText("保存")
        // The form finishes once the list has been saved.
        waitFor { info.isFinishing.takeIf { it } }

        val pl = MarsBackend.packLists(taskId).single()
        // The totals follow from the template rows. A1 is 2 pieces of 12000×500×800 = 4.8 m³ each,
        // so 9.6 m³, and B7 is 2000×1500×1200 = 3.6 m³, so the volume is 13.2. The quantity is 2+1
        // = 3, and the weight is 2×3000 + 900 = 6900.0.
        assertEquals(listOf("PL-001", "HT-9", 3, 13.2, 6900.0), listOf(pl["shippingOrder"], pl["contractNumber"], pl["importTotalQty"], pl["importTotalVolume"], pl["importTotalWeight"]))
        // A1, with its count of 2, becomes the lines A1-1 and A1-2, while B7 with a count of 1
        // keeps its mark.
        assertEquals(listOf("A1-1", "A1-2", "B7"), MarsBackend.detailLines(pl["plId"] as Long).map { it["shippingMark"] })
        // Back on the list screen, the new list shows.
        shadowOf(list).receiveResult(started, shadowOf(info).resultCode, null)
        // Once the form's result is handed back, the list screen reloads and shows PL-001.
        waitFor { rows(list).takeIf { it.contains("PL-001") } }

        // del_item on the first row asks for confirmation before deleting the list.
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.del_item).performClick()
        tapInDialog("确定")
        waitFor { MarsBackend.packLists(taskId).isEmpty().takeIf { it } }
        waitFor { rows(list).takeIf { "PL-001" !in it } }
        // Deleting the list also removes its detail lines from the backend.
        assertTrue(MarsBackend.detailLines(pl["plId"] as Long).isEmpty())
    }

    @Test
    fun theListScreenShowsTheTasksListsWithTheirTotals() {
        val taskId = MarsBackend.createTask(phone, "锦江号进港", TaskType.CGI.type)
        // Four pieces of 1000×1000×1000, which is 1 m³ each.
        MarsBackend.addPackList(phone, taskId, "CGI-7", AppDriver.filledTemplate(listOf("M1", "钢卷", 4, 1000, 1000, 1000, 2000)))
        val list = packListScreen<CgiPackListActivity>(taskId, TaskType.CGI)
        waitFor { rows(list).takeIf { it.contains("CGI-7") } }
        // A tap on the progress shows the list's totals.
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.circle_progress).performClick()
        val shown = rows(list)
        // 4 pieces of 1 m³ each read as 4m³/4件.
        assertTrue(shown.toString(), shown.contains("总量：4m³/4件"))
    }

    @Test
    fun aListIsDownloadedAsAnExcelFileOfItsLinesAndOpenedInTheReader() {
        val taskId = MarsBackend.createTask(phone, "锦江号进港", TaskType.CGI.type)
        MarsBackend.addPackList(phone, taskId, "CGI-8", AppDriver.filledTemplate(listOf("M2", "钢板", 3, 2000, 1000, 500, 900)))
        val list = packListScreen<CgiPackListActivity>(taskId, TaskType.CGI)
        waitFor { rows(list).takeIf { it.contains("CGI-8") } }
        // download writes an Excel file of the list and starts the reader on it.
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.download).performClick()
        // The reader's intent is the next started one, with the file's path under filePath.
        val reader = waitFor { shadowOf(list).nextStartedActivity }
        assertEquals(com.mj.app.galrotor.common.view.viewutils.MarsReaderActivity::class.java.name, reader.component!!.className)
        // An xlsx file is a zip, and the first sheet's XML is read from its entry.
        val sheet = ZipInputStream(File(reader.extras!!.getString("filePath")!!).inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.first { it.name == "xl/worksheets/sheet1.xml" }
            // readBytes reads the entry that nextEntry has just positioned the stream on.
            zip.readBytes().toString(Charsets.UTF_8)
        }
        // The header row, then the list's lines (a line of 3 pieces is three lines of 1) with their cells.
        assertTrue(sheet, Regex("<t>唛头</t>.*<t>M2-1</t></is></c><c t=\"inlineStr\"><is><t>钢板</t></is></c><c><v>1</v>").containsMatchIn(sheet))
    }

    /** A started VDS task's list VDS-1 (pieces C1-1, C1-2 and D4): its detail groups, opened by a tap on the list's row. */
    private fun vdsDetailGroups(): Pair<Long, CommonDetailGroupInfoActivity> {
        // A VDS task, whose list screen opens CommonDetailGroupInfoActivity for a list.
        val taskId = MarsBackend.createTask(phone, "海丰号卸船", TaskType.VDS.type)
        // Status 0 marks the task as started, as in vdsDetailGroups' KDoc.
        MarsBackend.setTaskStatus(taskId, 0)
        // C1, with its count of 2, becomes C1-1 and C1-2, and D4 stays one line.
        val plId = MarsBackend.addPackList(phone, taskId, "VDS-1",
            AppDriver.filledTemplate(listOf("C1", "钢管", 2, 6000, 300, 300, 1200), listOf("D4", "阀门", 1, 800, 600, 500, 150)))
        val list = packListScreen<VdsPackageListActivity>(taskId, TaskType.VDS)
        waitFor { rows(list).takeIf { it.contains("VDS-1") } }
        // The row's content_view tap opens the list's detail groups.
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content_view).performClick()
        return plId to open(nextStarted(list))
    }

    @Test
    fun aListsDetailLinesShowGroupedOneIsShownAndDeletedAndANewOneSaved() {
        val (plId, group) = vdsDetailGroups()
        val rows = waitFor { groupRows(group).takeIf { r -> r.any { "D4" in it.second } } }
        // C1's two pieces form one group, which shows 0/2(件).
        assertTrue(rows.toString(), rows.any { it.second.contains("0/2(件)") && it.second.contains("C1") })

        // Tapping D4's group, which has only one line, opens the screen that shows that line.
        rows.first { "D4" in it.second }.first.performClick()
        val show = open<BasicDetailShowActivity>(nextStarted(group))
        waitFor { visibleTexts(show.window.decorView).takeIf { "阀门" in it } }
        // The menu is wired once the presenter has looked up the line's same-size lines, after the line shows.
        waitFor { show.findViewById<View>(R.id.head_right).takeIf { it.hasOnClickListeners() } }.performClick()
        // The menu's 删除明细 entry asks to confirm, and 确定 then deletes D4's line.
        tapInDialog("删除明细")
        tapInDialog("确定")
        waitFor { MarsBackend.detailLines(plId).takeIf { lines -> lines.none { it["shippingMark"] == "D4" } } }

        // cgiCreateDetail opens the detail form for a new line.
        group.binding.cgiCreateDetail.performClick()
        val form = open<BasicDetailInfoActivity>(nextStarted(group))
        // The form opens titled as an edit; its presenter retitles it once it finds no line to edit.
        waitFor { form.findViewById<android.widget.TextView>(R.id.head_title).text.toString().takeIf { it == "新增明细" } }
        // The new line's mark and cargo name.
        form.findViewById<EditText>(R.id.shipping_mark).setText("E9")
        form.findViewById<EditText>(R.id.cargo_name).setText("法兰")
        // A new line's volume follows its size.
        form.findViewById<EditText>(R.id.import_length).setText("1000")
        form.findViewById<EditText>(R.id.import_width).setText("500")
        form.findViewById<EditText>(R.id.import_height).setText("400")
        // The form's weight field takes 0.3, which the backend stores as 300.0.
        form.findViewById<EditText>(R.id.import_weight).setText("0.3")
        // The form's 确定 saves the new line.
        form.tapText("确定")
        val added = waitFor { MarsBackend.detailLines(plId).firstOrNull { it["shippingMark"] == "E9" } }
        // The volume follows the size: 1000×500×400 = 0.2, and the weight of 0.3 is stored as
        // 300.0.
        assertEquals(listOf("法兰", 1000, 0.2, 300.0), listOf(added["cargoName"], added["importLength"], added["importVolume"], added["importWeight"]))

        // The search button's screen may not be the first one started, so the sequence below looks
        // past the others.
        group.binding.searchButton.performClick()
        // The screens started before and after it are passed over.
        waitFor { generateSequence { org.robolectric.Shadows.shadowOf(group).nextStartedActivity }
            .firstOrNull { it.component!!.className == TaskSearchActivity::class.java.name } }
    }

    @Test
    fun aShownLineIsEditedInTheDetailForm() {
        // Shares the VDS setup, with D4 as a single-line group.
        val (plId, group) = vdsDetailGroups()
        waitFor { groupRows(group).firstOrNull { "D4" in it.second } }.first.performClick()
        val show = open<BasicDetailShowActivity>(nextStarted(group))
        waitFor { visibleTexts(show.window.decorView).takeIf { "阀门" in it } }
        // The menu is wired once the presenter has looked up the line's same-size lines, after the line shows.
        waitFor { show.findViewById<View>(R.id.head_right).takeIf { it.hasOnClickListeners() } }.performClick()
        // 修改明细 opens the same detail form, started from the line's screen.
        tapInDialog("修改明细")
        val form = open<BasicDetailInfoActivity>(nextStarted(show))
        val cargo = form.findViewById<EditText>(R.id.cargo_name)
        // The form fills the cargo field from the line, so the wait is for it to be non-empty.
        assertEquals("阀门", waitFor { cargo.text.toString().ifEmpty { null } })
        cargo.setText("蝶阀")
        form.tapText("确定")
        val line = waitFor { MarsBackend.detailLines(plId).firstOrNull { it["shippingMark"] == "D4" && it["cargoName"] == "蝶阀" } }
        // The fields that were not edited keep their values: a length of 800 and a weight of
        // 150.0.
        assertEquals(listOf(800, 150.0), listOf(line["importLength"], line["importWeight"]))
    }

    /** Picks [title] in the filter popup that a tap on [button] opens. */
    private fun filter(group: CommonDetailGroupInfoActivity, button: View, title: String) {
        // The tap opens a popup window, found as the application's latest one that is showing.
        button.performClick()
        val popup = waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        // A title's text may sit inside a clickable row, so the parent is tapped when it has a
        // listener, otherwise the text view itself.
        waitFor { ArrayList<View>().also { popup.contentView.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }
            .let { (it.parent as? View)?.takeIf { row -> row.hasOnClickListeners() } ?: it }.performClick()
        // Picking an entry closes the popup.
        assertFalse(popup.isShowing)
    }

    @Test
    fun theStatusAndAbnormalFiltersNarrowTheGroups() {
        val group = vdsDetailGroups().second
        waitFor { groupRows(group).takeIf { r -> r.any { "D4" in it.second } } }
        // No line is finished yet, so the 已完成 filter shows neither C1 nor D4.
        filter(group, group.binding.filterStatus, "已完成")
        waitFor { groupRows(group).takeIf { r -> r.none { "C1" in it.second || "D4" in it.second } } }
        filter(group, group.binding.filterStatus, "进行中")
        // 进行中 shows both groups again, C1's and D4's, as two rows.
        assertEquals(2, waitFor { groupRows(group).takeIf { r -> r.any { "D4" in it.second } } }.size)
        // No line is abnormal, so the abnormal filter hides both groups.
        filter(group, group.binding.filterAbnormal, group.getString(R.string.word_is_abnormal))
        waitFor { groupRows(group).takeIf { r -> r.none { "C1" in it.second || "D4" in it.second } } }
        // The filter button shows the name of the filter that was picked.
        assertEquals(group.getString(R.string.word_is_abnormal), group.binding.filterAbnormal.text.toString())
    }

    @Test
    fun inSelectModeATapSelectsAGroupAndBackLeavesSelectModeBeforeTheScreen() {
        val group = vdsDetailGroups().second
        // A long press puts the group list into select mode.
        waitFor { groupRows(group).firstOrNull { "D4" in it.second } }.first.performLongClick()
        waitFor { groupRows(group).firstOrNull { "D4" in it.second } }.first.performClick()
        // The single tap selects one group, so the title counts 1.
        assertEquals("已选择(1)", waitFor { group.findViewById<android.widget.TextView>(R.id.head_title).text.toString().takeIf { it.startsWith("已选择") } })
        // The first back only leaves select mode, and the screen stays.
        group.findViewById<View>(R.id.head_back).performClick()
        assertFalse(group.isFinishing)
        // The second back finishes the screen.
        group.findViewById<View>(R.id.head_back).performClick()
        assertTrue(group.isFinishing)
    }

    @Test
    fun theFormRefusesABlankOrRepeatedShippingOrderAndAFileThatIsNotExcel() {
        val taskId = MarsBackend.createTask(phone, "远洋号打尺", TaskType.MMS.type)
        // PL-1 already exists, so entering the same shipping order is refused.
        MarsBackend.addPackList(phone, taskId, "PL-1", AppDriver.filledTemplate(listOf("A1", "钢梁", 1, 1000, 1000, 1000, 100)))
        val list = packListScreen<MmsPackListActivity>(taskId, TaskType.MMS)
        waitFor { rows(list).takeIf { it.contains("PL-1") } }
        list.binding.title.performClick()
        val info = open<PackageListInfoActivity>(nextStarted(list))
        // Saving with a blank shipping order shows a toast and does not save.
        info.tapText("保存")
        assertEquals("提单号不能为空", waitFor { ShadowToast.getTextOfLatestToast() })

        // The shipping order is checked against the task's other lists when the field is left.
        info.findViewById<View>(R.id.more_button).performClick()
        // The field has to hold focus before its text changes for the check to run when focus
        // leaves it.
        info.findViewById<EditText>(R.id.bl).apply { requestFocus(); setText("PL-1") }
        info.findViewById<View>(R.id.contract).requestFocus()
        // Waits for a toast other than the blank-order one, since the latest toast may still be
        // that one.
        assertEquals("提单号不能重复", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it != "提单号不能为空" } })

        // A text file is refused with a dialog.
        info.pick(File(info.filesDir, "notes.txt").apply { writeText("A1") })
        dialogSays("请选择Excel格式的装箱单文件")
        // Neither attempt saved a list, so only PL-1 remains.
        assertEquals(listOf("PL-1"), MarsBackend.packLists(taskId).map { it["shippingOrder"] })
    }

    @Test
    fun withoutAPickedFileTheBuiltInTemplateMakesAnEmptyList() {
        val taskId = MarsBackend.createTask(phone, "远洋号打尺", TaskType.MMS.type)
        val list = packListScreen<MmsPackListActivity>(taskId, TaskType.MMS)
        list.binding.title.performClick()
        val info = open<PackageListInfoActivity>(nextStarted(list))
        info.findViewById<EditText>(R.id.bl).setText("PL-2")
        info.tapText("保存")
        // Saving without a picked file asks whether to use the built-in template.
        dialogSays("未选择装箱单文件，是否使用内置模板？")
        // The list is created after button_no is tapped.
        latestDialog()!!.findViewById<View>(R.id.button_no).performClick()
        waitFor { info.isFinishing.takeIf { it } }
        val pl = MarsBackend.packLists(taskId).single()
        // The built-in template gives a list with 0 pieces.
        assertEquals(listOf("PL-2", 0), listOf(pl["shippingOrder"], pl["importTotalQty"]))
    }

    @Test
    fun reimportingAnEditedListNamesTheMarksItDropsAndDropsThem() {
        val taskId = MarsBackend.createTask(phone, "远洋号打尺", TaskType.MMS.type)
        val plId = MarsBackend.addPackList(phone, taskId, "PL-3",
            AppDriver.filledTemplate(listOf("A1", "钢梁", 1, 1000, 1000, 1000, 100), listOf("B7", "齿轮箱", 1, 500, 500, 500, 50)))
        val list = packListScreen<MmsPackListActivity>(taskId, TaskType.MMS)
        waitFor { rows(list).takeIf { it.contains("PL-3") } }
        // item_menu_button opens a dialog whose 编辑 entry opens the form for this list.
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_menu_button).performClick()
        dialogSays("编辑").let { d -> ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, "编辑", View.FIND_VIEWS_WITH_TEXT) } }.first().performClick()
        val info = open<PackageListInfoActivity>(nextStarted(list))
        // The form opens titled for editing, with the list's shipping order filled in.
        assertEquals("修改PL", waitFor { info.findViewById<android.widget.TextView>(R.id.head_title).text.toString().ifEmpty { null } })
        assertEquals("PL-3", info.findViewById<EditText>(R.id.bl).text.toString())

        // The new file keeps only A1, with a length of 1200, and drops B7.
        info.pick(File(info.filesDir, "PL-3.xlsx").apply { writeBytes(AppDriver.filledTemplate(listOf("A1", "钢梁", 1, 1200, 1000, 1000, 100))) })
        // The dialog after the import names the marks that are dropped, here B7.
        dialogSays("B7,").dismiss()
        info.tapText("保存")
        waitFor { info.isFinishing.takeIf { it } }
        // After saving, the list holds only A1, with the new length of 1200.
        assertEquals(listOf("A1" to 1200), MarsBackend.detailLines(plId).map { it["shippingMark"] to it["importLength"] })
    }
}
