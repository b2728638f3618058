/*
 * Drives the app's task members, task reports and report templates, and vessel and hold forms
 * under Robolectric. Screens are opened the way the app's TaskUtil and PageRouter open them, while
 * data is seeded into and read back from MarsBackend and TaskExtrasBackend. A bare host activity
 * acts as the caller for those routers. started() then picks out the intent each screen starts, so
 * every test walks from screen to screen by clicking and opening those intents. Results of screens
 * opened for a result are handed back with the shadow's receiveResult. Member lists are kept as
 * controllers, so a test can cycle their lifecycle and check what they show when they come back.
 */
package com.mj.app.galrotor.common

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.TaskUtil
import android.content.Intent
import android.graphics.Bitmap
import app.mars.search.TaskBaseModeImp
import app.util.FileUtils
import app.util.PageRouter
import backend.MarsBackend
import backend.TaskExtrasBackend
import com.mj.app.galrotor.common.report.CreateReportConfigActivity
import com.mj.app.galrotor.common.report.ReportConfigActivity
import com.mj.app.galrotor.common.report.TaskReportActivity
import com.mj.app.galrotor.common.view.WebViewActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.tapText
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.basic.EditVesselHoldsActivity
import com.mj.app.galrotor.common.basic.ShowVesselActivity
import com.mj.app.galrotor.common.basic.VesselEditActivity
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.member.MemberEditActivity
import com.mj.app.galrotor.common.task.task.TaskInfoActivity
import com.mj.app.galrotor.common.member.MemberListActivity
import com.mj.app.galrotor.common.member.MemberSearchActivity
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
import org.robolectric.android.controller.ActivityController

/** Task members, reports and their templates, vessels and whole-task media, from where the app opens them. */
@RunWith(RobolectricTestRunner::class)
class TaskExtrasTest {

    private val phone = "2015550123"
    private val other = "2015550124"

    @Before
    fun setUp() = AppDriver.loggedIn(phone)

    @After
    fun tearDown() {
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /**
     * Each call builds a new plain activity with the core initialized on it, to serve as the
     * starting context for the app's routers.
     */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .also { app.lib.client.support.core.Bootstrap.initCore(it) }

    /** The task's member list as the task menu opens it (TaskUtil.openMemberList), kept to resume it. */
    private fun memberList(taskId: Long): ActivityController<MemberListActivity> {
        val host = host()
        // Only the intent this call starts is used: it is fetched from the host below.
        TaskUtil.openMemberList(host, AppUtils.makeTaskId(taskId, TaskType.MMS.type))
        // Building the list from the intent the host started keeps the extras TaskUtil put in it.
        // setup runs the list through to resumed.
        return Robolectric.buildActivity(MemberListActivity::class.java, started(host, MemberListActivity::class.java)).setup()
    }

    /**
     * Waits until [done] accepts the texts of the list's rows, then returns those texts.
     */
    private fun MemberListActivity.rows(done: (List<String>) -> Boolean): List<String> = waitFor {
        visibleTexts(findViewById<RecyclerView>(R.id.list_read)).takeIf(done)
    }

    /** Searches [number] on the list's search screen; the started screen's intent. */
    private fun search(list: MemberListActivity, number: String): MemberSearchActivity {
        list.findViewById<View>(R.id.add_member).performClick()
        val search = open<MemberSearchActivity>(started(list, MemberSearchActivity::class.java))
        search.findViewById<EditText>(R.id.edit_search).setText(number)
        search.findViewById<View>(R.id.search).performClick()
        // The search screen is returned so the caller can take the screen or dialog it leads to
        // next.
        return search
    }

    @Test
    fun aMemberFoundByPhoneIsAddedWithItsRightsListedAndRemoved() {
        MarsBackend.register(other, "secret12", "李四")
        val taskId = MarsBackend.createTask(phone, "任务成员", 1)
        val controller = memberList(taskId)
        val list = controller.get()
        // Only the name and role texts are kept, so the assert checks that they appear in that
        // order.
        assertEquals(listOf("张三", "创建者"), list.rows { "张三" in it }.filter { it == "张三" || it == "创建者" })
        val search = search(list, other)
        val edit = open<MemberEditActivity>(started(search, MemberEditActivity::class.java))
        // The rights group is checked only once it is enabled.
        waitFor { edit.findViewById<View>(R.id.task_permission).takeIf { it.isEnabled } }
        edit.findViewById<android.widget.RadioGroup>(R.id.task_permission).check(R.id.task_write)
        // The OK text is looked for only inside the form's button bar.
        tapText(edit.findViewById(R.id.button_ll), edit.getString(R.string.ok))
        // Saving runs asynchronously, so backend membership is the sign that it finished.
        waitFor { MarsBackend.isMember(taskId, other).takeIf { it } }
        // A lifecycle round trip lets the list run its resume path again. The new member is
        // expected to show only after that.
        controller.pause().stop().start().resume()
        assertTrue(list.rows { "李四" in it }.containsAll(listOf("李四", "执行者")))
        // The creator removes the member from the list.
        val rows = list.findViewById<RecyclerView>(R.id.list_read)
        // childCount covers only the rows currently laid out. The row is picked by the member's
        // name among them.
        val row = waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "李四" in visibleTexts(it) } }
        row.findViewById<View>(R.id.remove).performClick()
        // Removal asks for confirmation in a dialog first.
        tapText(waitFor { latestDialog() }.window!!.decorView, "确定")
        waitFor { (!MarsBackend.isMember(taskId, other)).takeIf { it } }
        // The returned texts are ignored; the call only waits until the name is gone.
        list.rows { "李四" !in it }
    }

    @Test
    fun aMembersRightChangedOnTheListIsListedWhenTheListComesBack() {
        MarsBackend.register(other, "secret12", "赵小红")
        val taskId = MarsBackend.createTask(phone, "任务权限", 1)
        MarsBackend.addMember(taskId, other, 1)
        val controller = memberList(taskId)
        val list = controller.get()
        val rows = list.findViewById<RecyclerView>(R.id.list_read)
        // Waiting for the role label makes sure the list has loaded with the added member.
        list.rows { "审阅者" in it }
        // Tapping the member's row opens a card dialog.
        waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "赵小红" in visibleTexts(it) } }.performClick()
        val card = waitFor { latestDialog() }.window!!.decorView
        // The card shows the phone with its middle masked.
        assertTrue("2015**0124" in visibleTexts(card))
        tapText(card, "编辑")
        // The card's edit action starts the edit form from the list.
        val edit = open<MemberEditActivity>(started(list, MemberEditActivity::class.java))
        waitFor { edit.findViewById<View>(R.id.task_permission).takeIf { it.isEnabled } }
        edit.findViewById<android.widget.RadioGroup>(R.id.task_permission).check(R.id.task_write)
        tapText(edit.findViewById(R.id.button_ll), edit.getString(R.string.ok))
        // The success dialog shows that the change was saved before the list comes back.
        dialogSaying(edit.getString(R.string.success))
        controller.pause().stop().start().resume()
        // The old label must be gone, not merely joined by the new one.
        list.rows { "执行者" in it && "审阅者" !in it }
    }

    @Test
    fun theMemberSearchOffersThePhoneBooksContacts() {
        AppDriver.phoneBook("陈大副" to "13812345678", "Mike Lane" to "2015550142")
        // Contacts permission is granted, so the search can read the seeded phone book without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val list = memberList(MarsBackend.createTask(phone, "任务通讯录", 1)).get()
        list.rows { "张三" in it }
        // The search is run empty; only its field is kept.
        val field = search(list, "").findViewById<EditText>(R.id.edit_search)
        // Typed again until the phone book's import has stored its contacts.
        waitFor {
            // Setting the text again on each round fires the field's listeners anew.
            field.setText("")
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
                ?.takeIf { p -> listOf("陈大副", "Mike Lane").all { ArrayList<View>().also { v -> p.contentView.findViewsWithText(v, it, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } }
        }
    }

    @Test
    fun theMemberSearchAsksForTheContactsPermissionOnceTheUserAgrees() {
        // No contacts permission is granted in this test.
        val list = memberList(MarsBackend.createTask(phone, "任务授权", 1)).get()
        list.rows { "张三" in it }
        val search = search(list, "")
        // The tip is looked for among all shown dialogs, newest first, by its text.
        val tip = waitFor { org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && search.getString(R.string.tip_contact_permission) in visibleTexts(d.window!!.decorView) } }
        tapText(tip.window!!.decorView, search.getString(R.string.ok))
        // The permission request is expected only after the tip's OK is tapped.
        val ask = started(search) { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
    }

    /** The next intent started (from anywhere) that [wanted] accepts, passing over the others. */
    private fun started(from: Activity, wanted: (Intent) -> Boolean): Intent = waitFor { nextStarted(from).takeIf(wanted) }

    /**
     * Matches on the explicit component's class. Implicit intents carry no component and never
     * match.
     */
    private fun started(from: Activity, screen: Class<*>) = started(from) { it.component?.className == screen.name }

    /** The texts of a list once laid out on a phone's screen. */
    private fun shownTexts(list: RecyclerView): List<String> {
        // RecyclerView creates row views only during layout. The list is therefore measured
        // exactly 1080 wide and at most 1920 tall, then laid out before its texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return visibleTexts(list)
    }

    /**
     * Writes a 40x40 JPEG to picked/[name] in the cache, creating the folder if needed, and
     * returns its uri from FileUtils.
     */
    private fun picture(from: Activity, name: String): android.net.Uri = FileUtils.getUriForFile(File(from.cacheDir, "picked/$name").apply {
        parentFile!!.mkdirs()
        outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    })

    @Test
    fun aTaskReportIsListedAndATemplateCreatedWithItsImagesIsReadBackAndEdited() {
        val taskId = MarsBackend.createTask(phone, "任务报告", 1)
        // The report's content begins with a PDF header.
        TaskExtrasBackend.addReport(taskId, 0, "MJ-2026-001", "%PDF-1.4".toByteArray())
        val host = host()
        // The task is read through TaskBaseModeImp before the report screen is opened for it. The
        // !! fails the test if the task is not found.
        PageRouter.openTaskReport(host, runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.MMS.type)) }!!)
        val reports = open<TaskReportActivity>(started(host, TaskReportActivity::class.java))
        // shownTexts lays the list out first; otherwise it would have no rows to read.
        waitFor { shownTexts(reports.findViewById(R.id.list)).takeIf { "MJ-2026-001" in it } }
        reports.findViewById<View>(R.id.footer).performClick()
        val eReport = started(reports, WebViewActivity::class.java).getStringExtra("url")!!
        // The URL is decoded before the JSON fragment is searched for. On failure, the message
        // shows the raw URL.
        assertTrue(eReport, "\"activeName\":\"report\"" in java.net.URLDecoder.decode(eReport, "utf-8"))
        reports.findViewById<View>(R.id.head_right).performClick()
        // The intent is kept so a fresh template list can be opened from it later.
        val configsIntent = started(reports, ReportConfigActivity::class.java)
        val configs = open<ReportConfigActivity>(configsIntent)
        configs.findViewById<View>(R.id.head_right).performClick()
        val form = open<CreateReportConfigActivity>(started(configs, CreateReportConfigActivity::class.java))
        val fields = listOf(R.id.template_name, R.id.company_name, R.id.signature, R.id.address, R.id.address_en, R.id.postal_code,
            R.id.telephone, R.id.fax, R.id.email, R.id.website)
        // Each field gets "值" followed by its id, so every field is non-empty and distinct. The
        // template name is then replaced.
        fields.forEach { form.findViewById<EditText>(it).setText("值$it") }
        form.findViewById<EditText>(R.id.template_name).setText("模板一")
        for ((index, image) in listOf(R.id.cover, R.id.report_header, R.id.report_footer, R.id.stamper, R.id.water_mark).withIndex()) {
            form.findViewById<View>(image).performClick()
            // The image picker is started as an implicit intent, so the intent with no component
            // is taken. Its result is the picture's uri. The five images are written as 0.jpg to
            // 4.jpg.
            val pick = started(form) { it.component == null }
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture(form, "$index.jpg")))
        }
        tapText(form.window.decorView, form.getString(R.string.ok))
        // The wait ends once the backend holds a saved template.
        val saved = waitFor { TaskExtrasBackend.reportConfigs().firstOrNull() }
        // The template's stamper value names an uploaded file under mars-report/, and that file
        // must have content.
        assertTrue(MarsBackend.file("mars-report/${saved["stamper"]}")!!.isNotEmpty())
        // Read back on the template list, and edited from there.
        val list = open<ReportConfigActivity>(configsIntent)
        val rows = list.findViewById<RecyclerView>(R.id.list)
        waitFor { shownTexts(rows).takeIf { "模板一" in it } }
        // There is only one template, so its edit button is in the first row.
        rows.getChildAt(0).findViewById<View>(R.id.edit).performClick()
        val edit = open<CreateReportConfigActivity>(started(list, CreateReportConfigActivity::class.java))
        // The form is filled from the saved template.
        assertEquals("模板一", edit.findViewById<EditText>(R.id.template_name).text.toString())
        edit.findViewById<EditText>(R.id.template_name).setText("模板二")
        tapText(edit.window.decorView, edit.getString(R.string.ok))
        waitFor { TaskExtrasBackend.reportConfigs()[0]["templateName"].takeIf { it == "模板二" } }
        // Editing only the name keeps the stamper reference saved earlier.
        assertEquals(saved["stamper"], TaskExtrasBackend.reportConfigs()[0]["stamper"])
    }

    /** The vessel form as the task form's add-vessel button opens it (request 6005). */
    private fun vesselForm(): VesselEditActivity {
        val host = host()
        PageRouter.openTaskInfo(host)
        val taskForm = open<TaskInfoActivity>(started(host, TaskInfoActivity::class.java))
        taskForm.findViewById<View>(R.id.add_vessel).performClick()
        return open(started(taskForm, VesselEditActivity::class.java))
    }

    /** Sets [count] holds on the hold editor the vessel form opens (request 7007) and hands them back. */
    private fun setHolds(form: VesselEditActivity, count: Int) {
        form.findViewById<View>(R.id.edit_holds).performClick()
        val intent = started(form, EditVesselHoldsActivity::class.java)
        val holds = open<EditVesselHoldsActivity>(intent)
        // Spinner positions start at one hold, so count 3 selects position 2.
        holds.findViewById<android.widget.Spinner>(R.id.input_hatch).setSelection(count - 1)
        // The hold list must have one row per hold before the holds are handed back.
        waitFor { holds.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount.takeIf { it == count } }
        holds.findViewById<View>(R.id.add).performClick()
        // The editor's result code and intent are delivered to the vessel form as the result of
        // the intent that started the editor.
        shadowOf(form).receiveResult(intent, shadowOf(holds).resultCode, shadowOf(holds).resultIntent)
    }

    @Test
    fun aVesselCreatedWithItsHoldsIsFoundByTheTaskForm() {
        val form = vesselForm()
        setHolds(form, 3)
        // The form's hold summary begins with the count, so three holds show as "3H/".
        assertTrue(form.findViewById<android.widget.TextView>(R.id.noh).text.startsWith("3H/"))
        form.findViewById<EditText>(R.id.ship_name).setText("远洋一号")
        form.findViewById<EditText>(R.id.imo).setText("9876543")
        tapText(form.window.decorView, form.getString(R.string.ok))
        waitFor { form.isFinishing.takeIf { it } }
        val vessel = TaskExtrasBackend.vessel("远洋一号")!!
        assertEquals(listOf("9876543", 3), listOf(vessel["imo"], (vessel["hatchList"] as List<*>).size))
        // Read back as the LPS and VDS mains sync it for the vessel screen.
        val model = TaskBaseModeImp()
        // The sync must succeed before the vessel is read back.
        assertTrue(runBlocking { model.syncVessel(vessel["vesselId"] as Long) })
        assertEquals("9876543", model.getVessel(vessel["vesselId"] as Long)!!.imo)
    }

    @Test
    fun aVesselEditedFromItsScreenIsSentWithItsIdAndShownAnew() {
        val vesselId = MarsBackend.addVessel("海鸥六号")
        // The vessel gets four holds, "1" to "4", with spaces "1A" to "4A".
        for (hatch in 1..4) MarsBackend.addSpace(vesselId, "$hatch", "${hatch}A")
        val model = TaskBaseModeImp()
        // As the LPS and VDS mains open the vessel screen: the vessel synced, then the screen opened with its id.
        assertTrue(runBlocking { model.syncVessel(vesselId) })
        val showIntent = Intent(host(), ShowVesselActivity::class.java).putExtra("vesselId", vesselId)
        val show = open<ShowVesselActivity>(showIntent)
        // The update button starts the vessel form from the vessel screen.
        tapText(show.window.decorView, show.getString(R.string.activity_update_vessel))
        val editIntent = started(show, VesselEditActivity::class.java)
        val form = open<VesselEditActivity>(editIntent)
        // Waits until the form has filled in the vessel's name before editing.
        waitFor { form.findViewById<EditText>(R.id.ship_name).text.takeIf { it.toString() == "海鸥六号" } }
        form.findViewById<EditText>(R.id.owner).setText("东海船务")
        // Five holds replace the vessel's four.
        setHolds(form, 5)
        tapText(form.window.decorView, form.getString(R.string.ok))
        waitFor { form.isFinishing.takeIf { it } }
        // The result carries the same vesselId. Since 0 is the default, a missing extra fails the
        // assert.
        assertEquals(vesselId, shadowOf(form).resultIntent.getLongExtra("vesselId", 0))
        val vessel = TaskExtrasBackend.vessel("海鸥六号")!!
        // The record found by name keeps the original id, so the vessel was updated in place.
        assertEquals(listOf(vesselId, "东海船务", 5), listOf(vessel["vesselId"], vessel["vesselOwner"], (vessel["hatchList"] as List<*>).size))
        // The vessel screen it returns to shows the saved vessel.
        shadowOf(show).receiveResult(editIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // After the result is delivered, the vessel screen shows the new owner.
        waitFor { show.findViewById<EditText>(R.id.owner).text.takeIf { it.toString() == "东海船务" } }
        assertTrue(runBlocking { model.syncVessel(vesselId) })
        val again = open<ShowVesselActivity>(showIntent)
        // A fresh screen opened after another sync shows the saved owner and the five holds.
        assertEquals("东海船务", again.findViewById<EditText>(R.id.owner).text.toString())
        assertTrue(again.findViewById<android.widget.TextView>(R.id.noh).text.startsWith("5H/"))
    }

    /** The shown dialog that says [text]. */
    private fun dialogSaying(text: String) = waitFor { latestDialog()?.takeIf { d -> visibleTexts(d.window!!.decorView).any { text in it } } }

    @Test
    fun aPhoneThatIsNoUserIsInvitedAndOnlyTheCreatorAddsMembers() {
        val taskId = MarsBackend.createTask(phone, "任务邀请", 1)
        val list = memberList(taskId).get()
        list.rows { "张三" in it }
        // The searched phone belongs to no registered user.
        search(list, "2015550199")
        // The not-found dialog offers an invitation, and confirming it sends one.
        tapText(dialogSaying("未找到该用户").window!!.decorView, "确定")
        // The invited phone becomes a member of the task.
        waitFor { MarsBackend.isMember(taskId, "2015550199").takeIf { it } }
        // A reviewer of another's task may not edit its members: the form's rights stay locked and the add is refused.
        MarsBackend.register(other, "secret12", "李四")
        MarsBackend.register("2015550125", "secret12", "王五")
        val foreign = MarsBackend.createTask(other, "任务他人", 1)
        MarsBackend.addMember(foreign, phone, 1)
        val reviewer = memberList(foreign).get()
        reviewer.rows { "李四" in it && "张三" in it }
        val search = search(reviewer, "2015550125")
        val edit = open<MemberEditActivity>(started(search, MemberEditActivity::class.java))
        // The form comes up with the read right checked, before the check that it is locked.
        waitFor { edit.findViewById<android.widget.RadioGroup>(R.id.task_permission).takeIf { it.checkedRadioButtonId == R.id.task_read } }
        assertFalse(edit.findViewById<View>(R.id.task_permission).isEnabled)
        tapText(edit.findViewById(R.id.button_ll), edit.getString(R.string.ok))
        // The wait is expected to fail, because the phone should never become a member.
        // runCatching turns that failure into a pass.
        assertTrue(runCatching { waitFor(3_000) { MarsBackend.isMember(foreign, "2015550125").takeIf { it } } }.isFailure)
    }

    @Test
    fun aVesselNeedsItsHoldsAndItsName() {
        val form = vesselForm()
        // Saving a blank form is refused, first for the missing holds.
        tapText(form.window.decorView, form.getString(R.string.ok))
        dialogSaying("请设置舱口").dismiss()
        setHolds(form, 2)
        tapText(form.window.decorView, form.getString(R.string.ok))
        // With holds set, the save is still refused for the missing name.
        dialogSaying("请输入船名").dismiss()
        // The refused saves leave the form open.
        assertFalse(form.isFinishing)
        assertEquals(null, TaskExtrasBackend.vessel(""))
    }
}
