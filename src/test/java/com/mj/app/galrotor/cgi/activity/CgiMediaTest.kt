package com.mj.app.galrotor.cgi.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractPackDetailBinding
import app.mars.search.TaskBaseModeImp
import app.util.AppUtils
import app.util.TaskUtil
import backend.CgiBackend
import backend.MarsBackend
import com.mj.app.camera.view.CameraActivity
import com.mj.app.camera.view2.MediaRepository
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.utils.image.ZoomMediaActivity
import com.mj.app.galrotor.model.queue.RequestService
import com.stx.xhb.androidx.XBanner
import java.io.File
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
import org.robolectric.android.controller.ActivityController

/** A CGI line's photos taken with the camera at a site of the task's terminal, and their remarks. */
@RunWith(RobolectricTestRunner::class)
class CgiMediaTest {

    private val phone = "2015550123"

    @Before
    fun setUp() = AppDriver.loggedIn(phone)

    @After
    fun tearDown() {
        AppDriver.stopQueueService()
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** The first row of a list once laid out, showing [text]. */
    private fun firstRow(list: androidx.recyclerview.widget.RecyclerView, text: String): View = waitFor {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { row -> visibleTexts(row).any { text in it } }
    }

    /** The line groups of a started CGI task's list CGI-1, opened from its list as TaskUtil.openTaskMain opens the task. */
    private fun groups(taskId: Long): ActivityController<CgiDetailGroupListActivity> {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        app.lib.client.support.core.Bootstrap.initCore(host)
        TaskUtil.openTaskMain(host, runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.CGI.type)) }!!)
        val list = open<CgiPackListActivity>(nextStarted(host))
        firstRow(list.binding.list, "CGI-1").findViewById<View>(R.id.content_view).performClick()
        return Robolectric.buildActivity(CgiDetailGroupListActivity::class.java,
            generateSequence { nextStarted(list) }.first { it.component!!.className == CgiDetailGroupListActivity::class.java.name }).setup()
    }

    /** The edit screen of the group N5, opened by a tap on its row showing [done], once its presenter has set it up. */
    private fun edit(group: CgiDetailGroupListActivity, done: String): CgiDetailEditActivity {
        firstRow(group.binding.list, done).performClick()
        val edit = open<CgiDetailEditActivity>(generateSequence { nextStarted(group) }.first { it.component!!.className == CgiDetailEditActivity::class.java.name })
        waitFor { visibleTexts(edit.window.decorView).firstOrNull { it.startsWith("已完成:") } }
        return edit
    }

    @Test
    fun aPhotoTakenWithTheCameraAtASiteIsUploadedRemarkedAndDeleted() {
        AppDriver.serveBinding(RequestService::class.java)
        val taskId = MarsBackend.createTask(phone, "锦江号进港", TaskType.CGI.type)
        MarsBackend.setTaskStatus(taskId, 0)
        CgiBackend.atTerminal(taskId, "上海港", "外高桥四期")
        val b7 = CgiBackend.addArea(taskId, "B", "7")
        val plId = MarsBackend.addPackList(phone, taskId, "CGI-1", AppDriver.filledTemplate(listOf("N5", "钢板", 1, 2000, 1000, 500, 900)))
        val group = groups(taskId)
        val edit = edit(group.get(), "0/1")
        // Camera mode on: the camera module's capture keeps the photo in its repository, which the screen reads on its result.
        edit.findViewById<View>(R.id.selectCamera).performClick()
        edit.findViewById<View>(R.id.takePhoto).performClick()
        val camera = generateSequence { nextStarted(edit) }.first { it.component?.className == CameraActivity::class.java.name }
        MediaRepository.addPicture(File(edit.filesDir, "seal.jpg").apply { writeBytes(byteArrayOf(9, 9)) }.path)
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, camera)
        waitFor { edit.findViewById<XBanner>(R.id.imgs).takeIf { it.realCount > 0 } }
        DataBindingUtil.findBinding<AbstractPackDetailBinding>(edit.findViewById(R.id.save))!!.address.setText("B7")
        edit.findViewById<View>(R.id.save).performClick()
        group.pause().resume()
        // The queue compresses and uploads the photo in two jobs; if the upload ran first, its watchdog sends it a minute on.
        val picture = waitFor(90_000) { CgiBackend.pictures(plId).firstOrNull() }
        val line = waitFor(30_000) { MarsBackend.detailLines(plId).firstOrNull { it["status"] == 1 } }
        assertEquals(listOf(line["plDetailId"], b7), listOf(picture["plDetailId"], (line["areaId"] as Number).toLong()))
        assertTrue(MarsBackend.file("mars-report/${picture["url"]}")!!.contentEquals(byteArrayOf(9, 9)))

        // Reopened, the uploaded photo gets a remark, which the queue sends.
        val again = edit(group.get(), "1/1")
        waitFor { again.findViewById<XBanner>(R.id.imgs).takeIf { it.realCount > 0 } }
        again.findViewById<View>(R.id.updateRemake).performClick()
        val dialog = waitFor { latestDialog()?.takeIf { it.findViewById<View>(R.id.edit) != null } }
        dialog.findViewById<EditText>(R.id.edit).setText("封条完好")
        dialog.findViewById<View>(R.id.button_ok).performClick()
        again.onBackPressed()
        group.pause().resume()
        waitFor(30_000) { CgiBackend.pictures(plId).singleOrNull()?.takeIf { it["remark"] == "封条完好" } }
        val last = edit(group.get(), "1/1")
        val banner = last.findViewById<XBanner>(R.id.imgs)
        waitFor { visibleTexts(banner).takeIf { "封条完好" in it } }

        // Deleted in the viewer its tap opens, the photo is gone from the line.
        (banner.findViewById<View>(R.id.imageView).parent as View).performClick()
        val viewer = generateSequence { nextStarted(last) }.first { it.component!!.className == ZoomMediaActivity::class.java.name }
        val zoom = open<ZoomMediaActivity>(viewer)
        waitFor { zoom.findViewById<TextView>(R.id.des).text.takeIf { "封条完好" in it } }
        zoom.findViewById<View>(R.id.select_del).performClick()
        shadowOf(last).receiveResult(viewer, shadowOf(zoom).resultCode, shadowOf(zoom).resultIntent)
        last.onBackPressed()
        group.pause().resume()
        waitFor(30_000) { CgiBackend.pictures(plId).takeIf { it.isEmpty() } }
    }
}
