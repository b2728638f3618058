/*
 * Robolectric tests that drive the main screen's task tab against the local MarsBackend, which
 * each test seeds with users, tasks, news or notices before logging in. Each test taps views and
 * then checks two things: the activity the app started next, and what the backend stored
 * afterwards. The helpers scroll RecyclerViews so rows are laid out before their texts are read.
 * They also poll with waitFor until a condition holds, open a row's menu dialog, and pick entries
 * from popup suggestion lists. The backend must be started and the user registered in backend()
 * before mainScreen() logs in, and it is stopped again after every test.
 */
package com.mj.app.galrotor.common

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.AppDriver.tapText
import com.mj.app.galrotor.AppDriver.findText
import com.mj.app.galrotor.R
import com.mj.app.galrotor.cgi.activity.CgiPackListActivity
import com.mj.app.galrotor.common.home.MainActivity
import com.mj.app.galrotor.common.member.MemberListActivity
import com.mj.app.galrotor.common.report.TaskReportActivity
import com.mj.app.galrotor.common.task.packagelist.PackageListInfoActivity
import com.mj.app.galrotor.common.task.task.TaskInfoActivity
import com.mj.app.galrotor.common.view.ConfirmVesselActivity
import com.mj.app.galrotor.common.view.WebViewActivity
import com.mj.app.galrotor.lps.view.LpsMainActivity
import com.mj.app.galrotor.mms.activity.MmsPackListActivity
import com.mj.app.galrotor.user.activity.LoginActivity
import com.mj.app.galrotor.vds.view.VdsMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The task tab: its list, filters and paging, the routing of a tap, its menu, and creating and editing a task. */
@RunWith(RobolectricTestRunner::class)
class TaskTabTest {

    private val phone = "2015550123"

    @Before
    fun backend() {
        AppDriver.assumeObjectBoxLoads()
        // A fixed default locale keeps locale-dependent formatting the same on every machine that
        // runs these tests.
        java.util.Locale.setDefault(java.util.Locale.US)
        MarsBackend.start()
        // The password registered here is the one mainScreen() types, so every test's login
        // depends on this line.
        MarsBackend.register(phone, "secret12", "张三")
    }

    @After
    fun newProcess() {
        // Stopped after each test because backend() starts it again and seeds a fresh user for the
        // next one.
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** Logs in as the user does; the main screen opens on the task tab. */
    private fun mainScreen(): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Typing waits until the phone prefix field shows text, so the credentials go into a
        // screen that has finished loading.
        waitFor<CharSequence> { login.findViewById<TextView>(R.id.phone_prefix).text.takeIf { it.isNotEmpty() } }
        login.findViewById<EditText>(R.id.input_phone).setText(phone)
        login.findViewById<EditText>(R.id.input_pwd).setText("secret12")
        login.findViewById<View>(R.id.loginBt).performClick()
        // The intent the login button started is opened as the main screen; it lands on the task
        // tab.
        return open(nextStarted(login))
    }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.list)

    /** The task names the list shows, once [done] holds for them. */
    private fun MainActivity.waitForNames(done: (List<String>) -> Boolean): List<String> = waitFor {
        // Each row's texts are read while it is in view (scrolling on recycles it).
        val rows = (0 until list().adapter!!.itemCount).map { row(it)?.let { view -> visibleTexts(view) } }
        // If any row could not be brought into view, the attempt yields null and waitFor retries.
        // Of the rows' texts, only those starting with "任务" are kept, and the "任务报告" label is
        // dropped, e.g. ["任务测量", "任务报告", "监装"] gives ["任务测量"].
        rows.takeIf { null !in it }?.flatMap { it!! }?.filter { it.startsWith("任务") && it != "任务报告" }?.takeIf(done)
    }

    /** The list's row at [position] once scrolled into view and laid out, or null. */
    private fun MainActivity.row(position: Int): View? {
        // Scrolling alone does not lay out the row; the main looper is idled 50 ms so layout runs,
        // and the view holder lookup stays null for a row still out of view.
        list().scrollToPosition(position)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        return list().findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The row that shows [name]. */
    private fun MainActivity.rowOf(name: String): View = waitFor {
        (0 until list().adapter!!.itemCount).firstNotNullOfOrNull { position -> row(position)?.takeIf { name in visibleTexts(it) } }
    }


    /** Opens a row's menu and picks [entry], scrolling the menu to it. */
    private fun MainActivity.menu(name: String, entry: Int) {
        rowOf(name).findViewById<View>(R.id.item_menu).performClick()
        // The menu is a dialog holding a RecyclerView; waiting for a non-zero item count ensures
        // its entries are bound before they are searched.
        val entries = waitFor { latestDialog()?.findViewById<RecyclerView>(R.id.list)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // Each menu position is scrolled to in turn because the wanted entry may sit below the
        // dialog's visible part; findText stays null until it is laid out.
        val item = waitFor {
            (0 until entries.adapter!!.itemCount).firstNotNullOfOrNull { position ->
                entries.scrollToPosition(position)
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                findText(entries, getString(entry))
            }
        }
        tapText(item, getString(entry))
    }

    /** Confirms the app's tip dialog (yes/no). */
    private fun confirm() = tapText(waitFor { latestDialog() }.window!!.decorView, "确定")

    /** Types [typed] into a field with a lookup and picks [text] among its suggestions (typing again until they come). */
    private fun typeAndPick(field: EditText, typed: String, text: String) {
        for (attempt in 1..5) {
            field.setText(typed)
            // A timeout from pickFromPopup counts as a failed attempt, so the text is typed again
            // to start a new lookup: five tries of two seconds each.
            if (runCatching { pickFromPopup(text, 2_000) }.isSuccess) return
        }
        // Reached only when none of the five attempts showed the suggestion.
        error("no suggestion $text for $typed")
    }

    /** Picks [text] in the drop-down list or popup shown last. */
    private fun pickFromPopup(text: String, timeoutMs: Long = 15_000) {
        // The content view of the showing popup and its direct children are searched for the first
        // AdapterView or RecyclerView. It is accepted once it shows the text, or, for an
        // AdapterView, once any adapter item's string contains it.
        val list: View = waitFor(timeoutMs) {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let { content: View ->
                listOf(content).plus((content as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty())
                    .firstOrNull { it is AdapterView<*> || it is RecyclerView }
                    ?.takeIf { text in visibleTexts(it) || it is AdapterView<*> && (0 until it.count).any { i -> "${it.adapter.getItem(i)}".contains(text) } }
            }
        }
        // An AdapterView reacts to item clicks, not view clicks, so the laid-out child showing the
        // text is found and passed to performItemClick with its child index.
        if (list is AdapterView<*>) {
            waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in visibleTexts(it) } }
                .let { item -> list.performItemClick(item, list.indexOfChild(item), 0) }
        } else {
            // A RecyclerView's rows handle their own clicks, so the text is tapped directly.
            tapText(list, text)
        }
    }

    /**
     * Class name of the activity the given screen started next, used to check where a tap routed.
     */
    private fun startedClass(from: Activity) = nextStarted(from).component!!.className

    @Test
    fun taskTabListsTheUsersTasksByTypeAndStatus() {
        MarsBackend.createTask(phone, "任务测量", 1)
        val lps = MarsBackend.createTask(phone, "任务监装", 2)
        // A task owned by a second user must not show in this user's list.
        MarsBackend.createTask("2015550199".also { MarsBackend.register(it, "secret12", "李四") }, "任务他人", 1)
        val main = mainScreen()
        // Compared as a set because the order of the two tasks is not asserted.
        assertEquals(setOf("任务测量", "任务监装"), main.waitForNames { it.size == 2 }.toSet())
        // The type filter lists the loading tasks only.
        main.findViewById<View>(R.id.filter_type).performClick()
        pickFromPopup(main.getString(R.string.supervision))
        assertEquals(listOf("任务监装"), main.waitForNames { it.size == 1 })
        // Started on the server, it shows under "processing" once the list is pulled again.
        MarsBackend.setTaskStatus(lps, 0)
        main.findViewById<View>(R.id.filter_status).performClick()
        pickFromPopup(main.getString(R.string.processing))
        // Holds once the row's texts include one starting with the "processing" label.
        waitFor { main.getString(R.string.processing).takeIf { s -> visibleTexts(main.rowOf("任务监装")).any { it.startsWith(s) } } }
    }

    @Test
    fun aTapOpensTheMainScreenOfTheTasksTypeAndAFinishedTasksReport() {
        val types = mapOf("任务MMS" to 1, "任务LPS" to 2, "任务VDS" to 3, "任务CGI" to 5, "任务完成" to 1)
        // "任务完成" gets status 1 and the rest 0, so two type-1 tasks differ only by status: one
        // routes to its pack lists, the finished one to the report page.
        for ((name, type) in types) MarsBackend.setTaskStatus(MarsBackend.createTask(phone, name, type), if (name == "任务完成") 1 else 0)
        val main = mainScreen()
        // All five rows must be listed before any is tapped.
        main.waitForNames { it.size == types.size }
        for ((name, screen) in listOf("任务MMS" to MmsPackListActivity::class.java, "任务LPS" to LpsMainActivity::class.java,
                "任务VDS" to VdsMainActivity::class.java, "任务CGI" to CgiPackListActivity::class.java,
                "任务完成" to WebViewActivity::class.java)) {
            main.rowOf(name).performClick()
            // The task name is the failure message, so a wrong route names its row.
            assertEquals(name, screen.name, startedClass(main))
        }
    }

    @Test
    fun aTaskNotStartedIsConfirmedAndStartedBeforeItOpens() {
        val taskId = MarsBackend.createTask(phone, "任务新", 1)
        val main = mainScreen()
        main.rowOf("任务新").performClick()
        // The cast gives access to the dialog's positive button, whose label is checked before it
        // is pressed.
        val dialog = waitFor { latestDialog() as AlertDialog? }
        assertEquals(main.getString(R.string.confirm_and_start_task), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val confirmIntent = nextStarted(main)
        assertEquals(ConfirmVesselActivity::class.java.name, confirmIntent.component!!.className)
        // A measuring task needs no vessel check: the screen starts it and opens it.
        val confirmScreen = open<ConfirmVesselActivity>(confirmIntent)
        assertEquals(MmsPackListActivity::class.java.name, startedClass(confirmScreen))
        // Opening the confirm screen alone starts the task: its stored status is 0 with no further
        // tap.
        assertEquals(0, MarsBackend.storedTask(taskId)!!["status"])
    }

    @Test
    fun aTaskToBindIsBoundToTheChosenCompanyThenOpens() {
        val taskId = MarsBackend.createTask(phone, "任务绑定", 1)
        MarsBackend.setTaskStatus(taskId, 0)
        MarsBackend.askCompanyBind(taskId)
        val companyId = MarsBackend.bindCompany(phone, "锦江船务")
        val main = mainScreen()
        main.rowOf("任务绑定").performClick()
        // The bind dialog is found by the company name it lists; that text's parent row holds the
        // enterprise button.
        val company = waitFor { latestDialog()?.let { findText(it.window!!.decorView, "锦江船务") } }
        (company.parent as View).findViewById<View>(R.id.enterprise).performClick()
        assertEquals(MmsPackListActivity::class.java.name, startedClass(main))
        // The company tapped is the one the server now records for this task and user.
        assertEquals(companyId, MarsBackend.companyBound(taskId, phone))
    }

    @Test
    fun theMenuFinishesDeletesAndQuitsTasks() {
        val finished = MarsBackend.createTask(phone, "任务结束", 1)
        val deleted = MarsBackend.createTask(phone, "任务删除", 1)
        val other = "2015550199".also { MarsBackend.register(it, "secret12", "李四") }
        val quit = MarsBackend.createTask(other, "任务退出", 2)
        // The user joins another user's task with role 3, the case the menu handles by quitting
        // instead of deleting.
        MarsBackend.addMember(quit, phone, 3)
        val main = mainScreen()
        main.waitForNames { it.size == 3 }
        main.menu("任务结束", R.string.task_end)
        confirm()
        // Finishing is confirmed on the server once the stored status turns 1.
        waitFor { MarsBackend.storedTask(finished)!!["status"].takeIf { it == 1 } }
        main.menu("任务删除", R.string.item_menu_del_task)
        confirm()
        // The deleted task leaves both the list and the server.
        assertEquals(setOf("任务结束", "任务退出"), main.waitForNames { "任务删除" !in it }.toSet())
        assertNull(MarsBackend.storedTask(deleted))
        // A handler may not delete; they quit.
        main.menu("任务退出", R.string.item_menu_out_task)
        // Quitting asks for no confirmation: the row goes as soon as the entry is picked, and the
        // membership goes with it.
        assertEquals(listOf("任务结束"), main.waitForNames { it.size == 1 })
        assertFalse(MarsBackend.isMember(quit, phone))
    }

    @Test
    fun theMenuOpensMembersPackListsAndTheFormAndTheRowItsReport() {
        val taskId = MarsBackend.createTask(phone, "任务菜单", 2)
        val main = mainScreen()
        // The screens get the task's id times ten plus its type 2, e.g. task 7 gives 72.
        val id = taskId * 10 + 2
        for ((entry, screen) in listOf(R.string.member to MemberListActivity::class.java,
                R.string.item_menu_pl to PackageListInfoActivity::class.java,
                R.string.item_menu_update_task to TaskInfoActivity::class.java)) {
            main.menu("任务菜单", entry)
            val intent = nextStarted(main)
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(id, intent.getLongExtra("Task_Id", 0))
        }
        // The report opens from a button on the row itself, not from the menu.
        main.rowOf("任务菜单").findViewById<View>(R.id.itemWatchReport).performClick()
        assertEquals(TaskReportActivity::class.java.name, startedClass(main))
    }

    @Test
    fun aTaskCreatedOnTheFormIsSavedAndItsPackListsOpen() {
        MarsBackend.addVessel("锦江号")
        MarsBackend.addTerminal("SHANGHAI", "外高桥四期")
        val main = mainScreen()
        main.findViewById<View>(R.id.create_task).performClick()
        val form = open<TaskInfoActivity>(nextStarted(main))
        // The presenter binds the terminal's lookup last.
        waitFor { form.findViewById<View>(R.id.terminal).tag }
        form.findViewById<EditText>(R.id.task_name).setText("任务新建")
        // The typed text is only a fragment, and the suggestion matching it is picked: e.g.
        // lowercase "shang" must offer "SHANGHAI".
        typeAndPick(form.findViewById(R.id.vessel), "锦江", "锦江号")
        typeAndPick(form.findViewById(R.id.port), "shang", "SHANGHAI")
        typeAndPick(form.findViewById(R.id.terminal), "四期", "外高桥四期")
        form.findViewById<EditText>(R.id.voyage).setText("V001")
        form.findViewById<View>(R.id.complete).performClick()
        // A new task goes on to its pack lists.
        assertEquals(MmsPackListActivity::class.java.name, startedClass(form))
        val task = MarsBackend.taskNamed("任务新建")!!
        // The type is never chosen on the form, yet the stored taskType is 1.
        assertEquals(listOf("任务新建", "锦江号", "SHANGHAI", "外高桥四期", "V001", 1),
            listOf(task["taskName"], task["vesselName"], task["portName"], task["terminalName"], task["voyage"], task["taskType"]))
    }

    @Test
    fun anEditedTaskIsSavedOnTheServer() {
        val taskId = MarsBackend.createTask(phone, "任务旧名", 1)
        val main = mainScreen()
        main.menu("任务旧名", R.string.item_menu_update_task)
        val form = open<TaskInfoActivity>(nextStarted(main))
        val name = form.findViewById<EditText>(R.id.task_name)
        // Edits wait until the form shows the stored name, so they are made after the loaded
        // values are in place.
        waitFor { name.text.toString().takeIf { it == "任务旧名" } }
        // "Edit vessel" opens the vessel screen.
        form.findViewById<View>(R.id.add_vessel).performClick()
        // Only the started intent is checked; the vessel screen is not opened, so the form stays
        // in front for the edits below.
        assertEquals(com.mj.app.galrotor.common.basic.VesselEditActivity::class.java.name, startedClass(form))
        name.setText("任务新名")
        form.findViewById<EditText>(R.id.voyage).setText("V002")
        form.findViewById<View>(R.id.complete).performClick()
        // The form closes itself once the server has taken the save.
        waitFor { form.isFinishing.takeIf { it } }
        assertEquals(listOf("任务新名", "V002"), MarsBackend.storedTask(taskId)!!.let { listOf(it["taskName"], it["voyage"]) })
    }

    @Test
    fun aTaskWithoutANameIsNotSent() {
        val main = mainScreen()
        main.findViewById<View>(R.id.create_task).performClick()
        val form = open<TaskInfoActivity>(nextStarted(main))
        // The task type field turning enabled is taken as the sign the form is ready for a tap.
        waitFor { form.findViewById<View>(R.id.task_type).isEnabled.takeIf { it } }
        form.findViewById<View>(R.id.complete).performClick()
        // Without a name the form shows a tip dialog naming the missing field.
        waitFor { latestDialog()?.takeIf { d -> form.getString(R.string.tip_please_input_task_name) in visibleTexts(d.window!!.decorView) } }
        assertFalse(form.isFinishing)
        // Nothing was created: the form stays open and the task list is still empty.
        assertEquals(0, main.list().adapter!!.itemCount)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun scrollingToTheEndLoadsTheNextPage() {
        // Twelve tasks against a first page of ten leave two for the second page.
        for (i in 1..12) MarsBackend.createTask(phone, "任务$i", 1)
        val main = mainScreen()
        main.waitForNames { it.size == 10 }
        // A fling to the end: the list comes to rest on its last row and asks for the next page.
        main.list().scrollToPosition(0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        // A smooth scroll to the tenth row, unlike the jump above, lets the list settle at its end
        // and trigger the next page.
        main.list().smoothScrollToPosition(9)
        waitFor { main.list().adapter!!.itemCount.takeIf { it == 12 } }
        assertEquals((1..12).map { "任务$it" }.toSet(), main.waitForNames { it.size == 12 }.toSet())
    }

    @Test
    fun theHomeTabShowsTheNewsAndBannerAndOpensTheirPagesAndItsEntries() {
        MarsBackend.addNews("首页横幅", 0, "https://news.example/banner", null)
        MarsBackend.addNews("港口要闻", 1, "https://news.example/1", null)
        // The weather where the phone last was, or at the app's fixed place while its location has no address.
        val here = app.location.LocationHelper.getLocation()
        // With no address the weather is served for the fixed coordinate string; otherwise it is
        // served for the location, longitude first.
        MarsBackend.setWeather(if (here.address.isEmpty()) "121.477413,31.237437" else "${here.longitude},${here.latitude}", "多云", 18, "101")
        val main = mainScreen()
        main.findViewById<View>(R.id.action_bar).performClick()
        // Description and temperature 18 are joined into one label, "多云 \n 18℃".
        waitFor { main.findViewById<android.widget.TextView>(R.id.weather_des)?.text?.toString()?.takeIf { it == "多云 \n 18℃" } }
        // The weather page is an outside site: it gets no login token.
        waitFor { main.findViewById<View>(R.id.weather_des).performClick().takeIf { it } }
        // The header extra holds no Authorization entry.
        assertFalse("Authorization" in nextStarted(main).getStringExtra("header").orEmpty())
        val news = waitFor { main.findViewById<RecyclerView>(R.id.discover)?.takeIf { "港口要闻" in visibleTexts(it) } }
        // The banner holds the banner news.
        val banner = main.findViewById<com.stx.xhb.androidx.XBanner>(R.id.banner)
        // Only the type-0 news goes to the banner; the type-1 news goes to the discover list.
        assertEquals(1, waitFor { banner.realCount.takeIf { it > 0 } })
        tapText(news, "港口要闻")
        // Tapping a news row passes that row's url to the started page.
        assertEquals("https://news.example/1", nextStarted(main).getStringExtra("url"))
        // The menu's entries: create a task, scan.
        tapText(main.findViewById(R.id.menu), main.getString(R.string.create_task))
        assertEquals(TaskInfoActivity::class.java.name, startedClass(main))
        tapText(main.findViewById(R.id.menu), main.getString(R.string.scan))
        assertEquals(com.mj.app.galrotor.common.search.QRCodeScanActivity::class.java.name, startedClass(main))
        // Opened again, the tab shows the cached news until the server's first page takes their place.
        MarsBackend.addNews("船期通知", 1, "https://news.example/2", null)
        // A second main screen is built directly, with no new login, to see what it shows from its
        // cache.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.findViewById<View>(R.id.action_bar).performClick()
        val shown = waitFor {
            (again.findViewById<RecyclerView>(R.id.discover)?.adapter as? app.home.adapter.NewsAdapter)
                ?.let { a -> (0 until a.getItemDataCount()).map { a.getItem(it).newsTitle } }?.takeIf { "船期通知" in it }
        }
        // The cached item is not doubled when the server's page replaces the cache: "港口要闻" appears
        // exactly once.
        assertEquals(1, shown.count { it == "港口要闻" })
    }

    @Test
    fun theDiscoveryTabCountsTheUnreadForumNotices() {
        MarsBackend.addNotice(phone, "新帖一")
        MarsBackend.addNotice(phone, "新帖二")
        val main = mainScreen()
        main.findViewById<View>(R.id.bottom_bar).performClick()
        // Both notices are unread, so the wait holds once the forum label is shown and a "2" is
        // visible on screen.
        waitFor { main.window.decorView.let { root -> findText(root, main.getString(R.string.bbs))?.takeIf { "2" in visibleTexts(root) } } }
        tapText(main.window.decorView, main.getString(R.string.bbs))
        assertEquals(com.mj.app.galrotor.common.view.WebViewActivity::class.java.name, startedClass(main))
    }
}
