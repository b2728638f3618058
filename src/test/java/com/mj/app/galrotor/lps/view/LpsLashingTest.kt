/*
 * Robolectric tests of the lashing material page on the LPS main screen. setUp creates a vessel, a
 * loading task started on it and a RequestService binding. pickedPhoto opens the main screen from
 * a host, moves the pager to the lashing page, waits for the material spinner to list the expected
 * count, types norms and answers the album request with a content Uri for a three-byte file. The
 * tests then check the banner count, or destroy the controller and poll MarsBackend.sent, whose
 * entries pair a request path with its JSON body, for up to 90 seconds.
 */
package com.mj.app.galrotor.lps.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.mars.search.TaskBaseModeImp
import app.util.AppUtils
import app.util.FileUtils
import app.util.TaskUtil
import backend.LpsBackend
import backend.MarsBackend
import com.google.gson.JsonParser
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.utils.image.ZoomMediaActivity
import com.mj.app.galrotor.model.queue.RequestService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** LPS lashing material: the main screen's lashing page, its norms and photos sent through the offline queue. */
@RunWith(RobolectricTestRunner::class)
class LpsLashingTest {

    private val phone = "2015550123"
    private var taskId = 0L

    @Before
    fun setUp() {
        AppDriver.loggedIn(phone)
        val vesselId = MarsBackend.addVessel("远洋一号")
        taskId = MarsBackend.createTask(phone, "装货任务", 2)
        LpsBackend.startOnVessel(taskId, vesselId)
        AppDriver.serveBinding(RequestService::class.java)
    }

    @After
    fun tearDown() {
        AppDriver.stopQueueService()
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /**
     * Set by pickedPhoto; the tests destroy it to make the queue send, and hand it results from
     * other screens.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<LpsMainActivity>

    /** Picks a photo for the first timber material (of [listed]), with its norms, on the main screen's lashing page; returns the page. */
    private fun pickedPhoto(listed: Int = 1): View {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        app.lib.client.support.core.Bootstrap.initCore(host)
        // The app lists the materials it cached first, in a store that outlives a test here: a new install has none.
        app.cache.sync.LashMaterialSql().replaceAll(emptyList())
        TaskUtil.openTaskMain(host, runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.LPS.type)) }!!)
        controller = Robolectric.buildActivity(LpsMainActivity::class.java, nextStarted(host)).setup()
        val main = controller.get()
        waitFor(60_000) { main.findViewById<TextView>(R.id.subtitle).text.toString().ifEmpty { null } }
        // Page index 3 is the fourth tab, the lashing one.
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).currentItem = 3
        // The timber materials the company lists.
        val page = waitFor { main.findViewById<Spinner>(R.id.material_select).takeIf { it.count == listed } }.parent as View
        main.findViewById<EditText>(R.id.input_norms).setText("100x50")
        main.findViewById<View>(R.id.select_from_album).performClick()
        val photo = File(main.filesDir, "wedge.jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // Answers the request that the album button started with RESULT_OK and a content Uri for
        // the photo.
        shadowOf(main).receiveResult(nextStarted(main), Activity.RESULT_OK, Intent().setData(FileUtils.getUriForFile(photo)))
        // The photo is the material's banner (the page's own; the screen's photo banner has the same id).
        waitFor { page.findViewById<com.stx.xhb.androidx.XBanner>(R.id.imgs).takeIf { it.realCount == minOf(listed, 1) } }
        return page
    }

    @Test
    fun aPhotoPickedWhenNoMaterialIsListedIsNotKept() {
        // What the main thread leaves uncaught is kept to be seen.
        val crashes = mutableListOf<Throwable>()
        // Collects exceptions the main thread leaves uncaught instead of letting them end the run;
        // the finally clears the handler again.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val page = pickedPhoto(listed = 0)
            // The result is handled on the main thread.
            repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(100) }
            assertEquals(0, page.findViewById<com.stx.xhb.androidx.XBanner>(R.id.imgs).realCount)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }

    @Test
    fun aMaterialsNormsAndPickedPhotoAreSent() {
        AppDriver.assumeObjectBoxLoads()
        // Only the first material's id is kept; the sent body must name it.
        val materialId = LpsBackend.addMaterial("木楔", 1, "个")
        LpsBackend.addMaterial("钢丝绳", 2, "米")
        pickedPhoto()
        controller.pause().stop().destroy()
        // Each sent entry is [path, body]; waits for the first setVlsMaterialData request.
        val sent = waitFor(90_000) { MarsBackend.sent(taskId).firstOrNull { it[0] == "task/vls/setVlsMaterialData" } }
        val json = JsonParser.parseString(sent[1]).asJsonObject
        assertEquals(listOf(materialId.toString(), "木楔", "100x50"), listOf("materialId", "materialName", "norms").map { json[it].asString })
        // The uploaded file stored under mars-report/ plus the body's path holds exactly the
        // picked bytes.
        assertArrayEquals(byteArrayOf(7, 8, 9), MarsBackend.file("mars-report/${json["path"].asString}"))
    }

    @Test
    fun aPhotoDeletedInTheViewerIsDeletedOnTheServer() {
        LpsBackend.addMaterial("木楔", 1, "个")
        val page = pickedPhoto()
        // Deleted in the viewer its tap opens.
        (page.findViewById<View>(R.id.imgs).findViewById<View>(R.id.imageView).parent as View).performClick()
        // Drains what the main screen started until the zoom viewer's intent; first throws if none
        // is there.
        val viewer = generateSequence { nextStarted(controller.get()) }.first { it.component!!.className == ZoomMediaActivity::class.java.name }
        val zoom = AppDriver.open<ZoomMediaActivity>(viewer)
        zoom.findViewById<View>(R.id.select_del).performClick()
        // Hands the viewer's result code and intent back to the main screen, as the system would
        // on finish.
        shadowOf(controller.get()).receiveResult(viewer, shadowOf(zoom).resultCode, shadowOf(zoom).resultIntent)
        waitFor { page.findViewById<com.stx.xhb.androidx.XBanner>(R.id.imgs).takeIf { it.realCount == 0 } }
        controller.pause().stop().destroy()
        val sent = waitFor(90_000) {
            // For the set and delete paths, the requests sent under each; waits until both have at
            // least one.
            listOf("task/vls/setVlsMaterialData", "task/vls/delVlsMaterialData").map { path -> MarsBackend.sent(taskId).filter { it[0] == path } }
                .takeIf { sent -> sent.all { it.isNotEmpty() } }
        }
        // Exactly one set and one delete were sent.
        assertEquals(listOf(1, 1), sent.map { it.size })
        // The delete names the same file path the set uploaded.
        assertEquals(JsonParser.parseString(sent[0][0][1]).asJsonObject["path"], JsonParser.parseString(sent[1][0][1]).asJsonObject["path"])
    }
}
