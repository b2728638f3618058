/*
 * Drives the camera from the MMS task screens under Robolectric and checks what comes back to
 * them. setUp logs a new user in, makes androidx.startup run, empties the media repository and the
 * report queue, then creates an MMS task with one pack list. overallMedia walks from the task's
 * main screen through the pack list and detail list to the whole-task media screen. camera() opens
 * CameraActivity from the intent that screen started for a result, expects CameraX to find no
 * camera, runs the test's block on the camera, then closes it and hands the result back.
 * photoSaved and videoSaved do what the capture callbacks would do, calling the private
 * onSuccessCall by reflection, and tearDown undoes the shared state so that the next test starts
 * as a new process would.
 */
package com.mj.app.camera.view

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.mars.search.TaskBaseModeImp
import app.util.AppUtils
import app.util.TaskUtil
import androidx.camera.core.ImageCapture
import app.queue.ReportServiceManager
import app.request.store.RequestRepository
import app.report.util.prefs.PrefsHelper
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.model.queue.RequestService
import org.json.JSONObject
import com.mj.app.camera.view2.MediaRepository
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.mms.activity.MmsDetailListActivity
import com.mj.app.galrotor.mms.activity.MmsPackListActivity
import com.mj.app.galrotor.model.util.image.OverallMediaActivity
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

/** The camera module as the task screens open it: a photo taken comes back to the screen that asked; the taken photos' overview. */
@RunWith(RobolectricTestRunner::class)
class CameraTest {

    /**
     * The user that every test logs in as and creates its task for.
     */
    private val phone = "2015550119"
    /**
     * Set anew by setUp for each test; the tests read the stored media back under these two ids.
     */
    private var taskId = 0L
    private var plId = 0L

    /**
     * Order matters: loggedIn starts the backend and stores the token before anything calls it,
     * and the task is created only after the repository and queue have been emptied.
     */
    @Before fun setUp() {
        AppDriver.loggedIn(phone)
        // Robolectric makes the manifest's providers only when one is asked for; a device starts androidx.startup's at
        // launch, in a new process (no initializer run yet).
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Asking for the startup provider's authority makes Robolectric create it, which runs the
        // initializers; clearing sInstance first makes this their first run. Only that side effect
        // is wanted, so the client is closed at once.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.mj.app.galrotor.androidx-startup")!!.close()
        // The repository and the queue are static and would otherwise still hold an earlier test's
        // files and requests.
        MediaRepository.clearMedia()
        ReportServiceManager.clearAll()
        taskId = MarsBackend.createTask(phone, "远洋号打尺", TaskType.MMS.type)
        MarsBackend.setTaskStatus(taskId, 0)
        // One pack list, PL-9, with a single row, A1. overallMedia looks for both texts on its way
        // to the media screen, and plId is the key the stored pictures are read under.
        plId = MarsBackend.addPackList(phone, taskId, "PL-9", AppDriver.filledTemplate(listOf("A1", "钢梁", 2, 1000, 500, 400, 300)))
    }

    /**
     * The queue is stopped first, while the backend still answers, so that a batch in flight can
     * end; only then is the backend stopped and Glide reset.
     */
    @After fun tearDown() {
        AppDriver.stopQueueService()
        MarsBackend.stop(); AppDriver.resetGlide()
    }

    private fun laidOut(list: RecyclerView): List<View> = list.run {
        // Without a window, a RecyclerView binds its rows only once it has been measured and laid
        // out. It is measured at 1080 wide and up to 20000 high, then laid out at its measured
        // height, so that the children read below are the bound rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        (0 until childCount).map { getChildAt(it) }
    }

    /** The whole-task media screen of PL-9: task tab route, the list's row, the detail list's "overall photo" item. */
    private fun overallMedia(): OverallMediaActivity {
        // A bare activity serves as the launcher that openTaskMain starts from; nextStarted reads
        // its started activity back.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        app.lib.client.support.core.Bootstrap.initCore(host)
        // The task is read through the app's own store under the id that makeTaskId builds from
        // taskId and the MMS type; the !! fails the test if no task comes back.
        val task = runBlocking { TaskBaseModeImp().getTask2(AppUtils.makeTaskId(taskId, TaskType.MMS.type)) }!!
        TaskUtil.openTaskMain(host, task)
        val lists = open<MmsPackListActivity>(nextStarted(host))
        // waitFor retries until the PL-9 row is bound. The click goes to its content_view child,
        // which starts the detail list.
        waitFor { laidOut(lists.binding.list).firstOrNull { "PL-9" in visibleTexts(it) } }.findViewById<View>(R.id.content_view).performClick()
        val detail = open<MmsDetailListActivity>(nextStarted(lists))
        // Waiting for the A1 row makes sure the detail list has loaded before item3 is tapped.
        waitFor { laidOut(detail.binding.list).firstOrNull { row -> visibleTexts(row).any { "A1" in it } } }
        detail.binding.item3.performClick()
        return open(nextStarted(detail))
    }

    /** What CameraX's capture callback does once the picture is written: the file joins the repository and the screen shows it. */
    private fun CameraActivity.photoSaved(): String {
        Thread.sleep(2) // the repository names files by the millisecond
        val file = MediaRepository.createImageFile()
        // A 40×30 JPEG at quality 90 makes the file a real picture rather than an empty file.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // addPicture's boolean is passed on to onSuccessCall, exactly as the capture callback
        // would pass it; no real camera will ever call that method here.
        val more = MediaRepository.addPicture(file.path)
        CameraActivity::class.java.getDeclaredMethod("onSuccessCall", Boolean::class.java).apply { isAccessible = true }.invoke(this, more)
        return file.path
    }

    /** What the recording's saved callback does: the video joins the repository. */
    private fun CameraActivity.videoSaved(bytes: ByteArray): java.io.File {
        Thread.sleep(2) // the repository names files by the millisecond
        // The returned file may be deleted by the caller, which leaves the repository holding a
        // path whose file is gone.
        val file = MediaRepository.createVideoFile().apply { writeBytes(bytes) }
        val more = MediaRepository.addVideo(file.path)
        CameraActivity::class.java.getDeclaredMethod("onSuccessCall", Boolean::class.java).apply { isAccessible = true }.invoke(this, more)
        return file
    }

    /** Opens the camera as [from] started it and hands [from] the camera's result once it closes. */
    private fun camera(from: Activity, take: CameraActivity.() -> Unit) {
        val asked = shadowOf(from).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, asked.intent.component!!.className)
        // The screen must have started the camera for a result with this request code; any other
        // start fails the test here.
        assertEquals(40002, asked.requestCode)
        val screen = Robolectric.buildActivity(CameraActivity::class.java, asked.intent)
        // CameraX finds no camera here: binding the use cases throws on the main thread once the provider is ready.
        val noCamera = runCatching { screen.setup(); waitFor { null as Unit? } }.exceptionOrNull()!!
        // The exception's text is the failure message, so that any other failure shows what it
        // was.
        assertTrue(noCamera.toString(), "No available camera" in noCamera.message.orEmpty())
        val camera = screen.get()
        camera.take()
        // Closing with iv_close is expected to finish the camera with RESULT_OK and the result
        // intent that is handed back.
        camera.findViewById<View>(R.id.iv_close).performClick()
        val result = shadowOf(camera)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result goes to the original screen with the intent it asked with, as on a return
        // from the camera.
        shadowOf(from).receiveResult(asked.intent, result.resultCode, result.resultIntent)
    }

    @Test fun aPhotoTakenWithTheCameraJoinsTheTasksOverallMedia() {
        val overall = overallMedia()
        val grid = overall.findViewById<RecyclerView>(R.id.list)
        // Waiting for the adapter lets the grid's first load of the new, empty task finish before
        // the camera adds to it.
        waitFor { grid.adapter }
        overall.findViewById<View>(R.id.camera).performClick()
        var path = ""
        camera(overall) {
            path = photoSaved()
            // InitProvider, run by androidx.startup as the app starts, put the camera's files in the app's DCIM folder.
            assertEquals(getExternalFilesDir(android.os.Environment.DIRECTORY_DCIM)!!.path, java.io.File(path).parent)
            assertEquals("8", findViewById<TextView>(R.id.white_bottom).text.toString())
        }
        // Ends only when the grid shows exactly one item, the photo taken.
        waitFor { grid.adapter!!.itemCount.takeIf { it == 1 } }
        // Stored with the pack list: the screen's own read finds it.
        val stored = runBlocking { TaskBaseModeImp().loadBannersByIds(taskId, TaskType.MMS.type, plId, -1L) }
        assertEquals(listOf(path), stored.map { it.data.toString() })
    }

    @Test fun aVideoTakenIsCompressedAndSentThroughTheQueueWhenTheScreenClosesAndOneWhoseFileIsGoneIsNot() {
        // The queue binds RequestService. Without this, Robolectric creates no service on the
        // bind, and nothing would be uploaded.
        AppDriver.serveBinding(RequestService::class.java)
        val overall = overallMedia()
        waitFor { overall.findViewById<RecyclerView>(R.id.list).adapter }
        overall.findViewById<View>(R.id.camera).performClick()
        val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        camera(overall) {
            // This file is deleted right after it is added, so the repository keeps a path with no
            // file behind it.
            videoSaved(byteArrayOf(1, 2, 3)).delete()
            videoSaved(video)
        }
        // Closing the media screen is what hands the videos to the queue.
        overall.finish()
        // Each record the backend keeps starts with the API path, and its second item is the JSON
        // body. The body's path names where the upload was stored, under mars-report/.
        val sent = waitFor(30_000) { MarsBackend.sent(taskId).firstOrNull { it[0] == "api/mms/uploadPlImages" } }
        assertArrayEquals(video, MarsBackend.file("mars-report/" + JSONObject(sent[1]).getString("path")))
        // The missing one could not be compressed, so it stays behind.
        waitFor { RequestRepository.countPending().takeIf { it == 1L } }
        // Exactly one upload: the video whose file was deleted is never sent.
        assertEquals(1, MarsBackend.sent(taskId).count { it[0] == "api/mms/uploadPlImages" })
    }

    @Test fun theTakenPhotosOverviewZoomsOneAndDeletesIt() {
        val overall = overallMedia()
        waitFor { overall.findViewById<RecyclerView>(R.id.list).adapter }
        overall.findViewById<View>(R.id.camera).performClick()
        var kept = ""
        camera(overall) {
            val first = photoSaved()
            kept = photoSaved()
            // Opens ViewImageActivity with the photos taken so far.
            findViewById<View>(R.id.iv_view_image).performClick()
            val viewer = open<ViewImageActivity>(nextStarted(this))
            val grid = viewer.findViewById<RecyclerView>(R.id.list)
            // Index 0 must be the first photo, which the url checked below confirms.
            waitFor { laidOut(grid).takeIf { it.size == 2 } }[0].performClick()
            val asked = shadowOf(viewer).nextStartedActivityForResult
            assertEquals(first, asked.intent.getStringExtra("url"))
            // Opened from the intent that was started for a result, so that its result can be
            // delivered back to the viewer.
            val zoom = open<ZoomImageActivity>(asked.intent)
            zoom.findViewById<View>(R.id.delete).performClick()
            // The deletion reaches the viewer only through this result; the viewer then drops the
            // photo from its grid.
            shadowOf(viewer).receiveResult(asked.intent, shadowOf(zoom).resultCode, shadowOf(zoom).resultIntent)
            waitFor { grid.adapter!!.itemCount.takeIf { it == 1 } }
            // Back to the camera, so that camera() can then close it with iv_close.
            viewer.findViewById<View>(R.id.head_back).performClick()
        }
        val grid = overall.findViewById<RecyclerView>(R.id.list)
        waitFor { grid.adapter!!.itemCount.takeIf { it == 1 } }
        val stored = runBlocking { TaskBaseModeImp().loadBannersByIds(taskId, TaskType.MMS.type, plId, -1L) }
        // Only the photo that was kept is stored with the pack list.
        assertEquals(listOf(kept), stored.map { it.data.toString() })
    }

    @Test fun theSettingsDialogTurnsTheAutoFlashOffAndKeepsIt() {
        val overall = overallMedia()
        waitFor { overall.findViewById<RecyclerView>(R.id.list).adapter }
        overall.findViewById<View>(R.id.camera).performClick()
        camera(overall) {
            findViewById<View>(R.id.iv_setting).performClick()
            val rows = waitFor { latestDialog() }.findViewById<RecyclerView>(R.id.rv_setting)
            // Tapping the auto-flash row is expected to turn auto flash off at once.
            waitFor { laidOut(rows).firstOrNull { "自动闪光灯" in visibleTexts(it) } }.performClick()
            // The default passed in is true, so a false result proves the setting was written.
            assertEquals(false, PrefsHelper.getBoolean("CAMERA_FLASH_SETTING", true))
            // The private ImageCapture is read by reflection to check that the change reaches the
            // capture use case, not only the preferences.
            val capture = CameraActivity::class.java.getDeclaredField("mImageCapture").apply { isAccessible = true }.get(this) as ImageCapture
            assertEquals(ImageCapture.FLASH_MODE_OFF, capture.flashMode)
        }
    }
}
