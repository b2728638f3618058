/*
 * Robolectric tests that follow the image viewer route end to end: a bare host asks PageRouter to
 * open the viewer with a MediaEvent, the test takes the started intent off the application's
 * started-activity queue and builds that screen itself, then taps a row to reach the zoom screen
 * or the video player. Every screen built through open is recorded in opened, and tearDown closes
 * them before the backend and Glide are reset. Checks poll with waitFor rather than reading once,
 * so lists and texts are given time to appear.
 */
package com.mj.app.galrotor.common.utils.image

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.PageRouter
import backend.MarsBackend
import com.mj.app.camera.view.VideoActivity
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.ui.imageview.ImageViewer
import com.mj.app.galrotor.common.bean.im.ImMediaNtfDto
import com.mj.app.galrotor.common.bean.image.MediaEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MediaViewerTest {
    @Before fun setUp() = AppDriver.loggedIn("13800000019")
    @After fun tearDown() {
        // The bus is process-wide: screens left open would still take the next test's events.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        MarsBackend.stop(); AppDriver.resetGlide()
    }

    /**
     * Controllers of each activity built by open, in build order; tearDown walks this list, and
     * runCatching keeps one failing teardown from skipping the rest.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Builds A for the intent, runs it through setup (create to resume) and records its controller
     * before handing back the activity.
     */
    private inline fun <reified A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent).setup().also { opened += it }.get()

    /**
     * Drains the application's started-activity queue until an intent for cls turns up; intents
     * for other classes met on the way are dropped, and when the queue runs out firstOrNull gives
     * null, so waitFor tries again.
     */
    private fun started(cls: Class<*>): Intent = waitFor {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == cls.name }
    }

    @Test fun imageViewerListsTheMediaAndZoomsTheTappedOne() {
        // The host only serves as a themed context to start from: it is built but never set up,
        // and is not added to opened.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).get().apply { setTheme(R.style.AppTheme) }
        PageRouter.openImageViewer(host, MediaEvent(MediaEvent.Action.ViewMedia, listOf(
            ImMediaNtfDto(imageRemark = "rust on hatch", path = "/p/a.jpg", url = "http://x/a.jpg", mediaType = 1),
            ImMediaNtfDto(imageRemark = "wet bags", path = "/p/b.jpg", url = "http://x/b.jpg", mediaType = 1))))
        val viewer = open<ViewImagesActivity>(started(ViewImagesActivity::class.java))
        val list = viewer.findViewById<RecyclerView>(R.id.list)
        // Waits until both media entries are in the adapter, then until the second one's remark is
        // on screen.
        waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }
        waitFor { visibleTexts(list).takeIf { t -> t.any { "wet bags" in it } } }

        // Tapping position 1 starts the zoom screen; its description showing the second remark
        // confirms it opened on that item.
        waitFor { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val zoom = open<ZoomMediaActivity>(started(ZoomMediaActivity::class.java))
        val des = zoom.findViewById<TextView>(R.id.des)
        waitFor { des.text.toString().takeIf { "wet bags" in it } }
        // Paging back shows the first picture's description.
        zoom.findViewById<ImageViewer>(R.id.img).pager.currentItem = 0
        waitFor { des.text.toString().takeIf { "rust on hatch" in it } }
    }

    @Test fun aVideoInTheViewerOpensThePlayer() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).get().apply { setTheme(R.style.AppTheme) }
        PageRouter.openImageViewer(host, MediaEvent(MediaEvent.Action.ViewMedia, listOf(
            ImMediaNtfDto(path = "/p/v.mp4", url = "/p/v.mp4", frontCover = "/p/v.jpg", mediaType = 3))))
        val list = open<ViewImagesActivity>(started(ViewImagesActivity::class.java)).findViewById<RecyclerView>(R.id.list)
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val player = open<VideoActivity>(started(VideoActivity::class.java))
        // The player is still running after setup and received the entry's url under the "url"
        // extra.
        assertEquals(false, player.isFinishing)
        assertEquals("/p/v.mp4", player.intent.getStringExtra("url"))
    }
}
