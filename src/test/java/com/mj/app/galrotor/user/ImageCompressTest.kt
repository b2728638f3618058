/*
 * Checks image shrinking under Robolectric in two ways. The first is the avatar path: the profile
 * screen's pick and crop lead to an upload that the backend stores. The second is
 * ImageHelper.compressFile called directly on a small file and on a missing file. The test plays
 * both the picker and the cropper itself by feeding results back to UserInfoActivity. Its JPEGs
 * are random noise saved at quality 100, which keeps them large for their pixel count.
 */
package com.mj.app.galrotor.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.image.helper.ImageHelper
import app.util.FileUtils
import backend.MarsBackend
import com.mj.app.camera.view.MAX_FILE_SIZE
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.home.MainActivity
import com.mj.app.galrotor.common.view.SplashActivity
import com.mj.app.galrotor.user.activity.UserInfoActivity
import com.yalantis.ucrop.UCrop
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.random.Random

/** A picked image comes back smaller (the avatar route); the compressor's other branches. */
@RunWith(RobolectricTestRunner::class)
class ImageCompressTest {
    private val phone = "2015550191"

    @Before fun setUp() {
        AppDriver.loggedIn(phone)
        resetFileProvider()
    }
    /**
     * Glide and the file provider cache outlive a test in the same JVM, so both are reset after
     * each test as well as before it.
     */
    @After fun tearDown() { MarsBackend.stop(); AppDriver.resetGlide(); resetFileProvider() }

    /** Forgets the file provider's roots of this test's folders, as a new process would. */
    private fun resetFileProvider() = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

    /** A JPEG of noise, [w] x [h], far larger than its pixels would be as a plain picture. */
    private fun noisyJpeg(file: File, w: Int, h: Int): File = file.apply {
        parentFile!!.mkdirs()
        // Each pixel is random with alpha forced to 0xff, so the image is opaque noise.
        val bitmap = Bitmap.createBitmap(IntArray(w * h) { Random.nextInt() or (0xff shl 24) }, w, h, Bitmap.Config.ARGB_8888)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    private fun profile(): UserInfoActivity {
        val main: MainActivity = open(nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))
        main.findViewById<View>(R.id.footer_row).performClick()
        waitFor { visibleTexts(main.window.decorView).takeIf { "张三" in it } }
        AppDriver.tapText(main.window.decorView, main.getString(R.string.user_info))
        return open(nextStarted(main))
    }

    @Test fun aLargePickedAvatarIsUploadedWithinTheSizeLimit() {
        val info = profile()
        waitFor<CharSequence> { info.findViewById<TextView>(R.id.userName).text.takeIf { it.isNotEmpty() } }
        info.findViewById<View>(R.id.headImgLayout).performClick()
        val pick = nextStarted(info)
        // The picked image is small; the size that matters is the one written at the crop output
        // next.
        val picked = FileUtils.getUriForFile(noisyJpeg(File(info.cacheDir, "picked/big.jpg"), 40, 30))
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        val crop = nextStarted(info)
        val cropped = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // The test writes the cropped result itself, 2000 × 1500 pixels of noise, and checks that
        // it exceeds MAX_FILE_SIZE before handing it back.
        val size = noisyJpeg(File(cropped.path!!), 2000, 1500).length()
        assertTrue(size > MAX_FILE_SIZE)
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        // headImg becomes non-empty once the upload has gone through; it names the stored file
        // under mars-user-img/.
        val head = waitFor { (MarsBackend.userInfo(phone)["headImg"] as String).takeIf { it.isNotEmpty() } }
        val stored = MarsBackend.file("mars-user-img/$head")!!
        assertTrue("${stored.size}", stored.size in 1..MAX_FILE_SIZE)
        // A width below 2000 shows the image was scaled down, not only re-encoded.
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.size).width < 2000)
    }

    @Test fun aSmallImageIsKeptAsItIsAndAMissingFileGivesNothing() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val small = noisyJpeg(File(dir, "small.jpg"), 60, 40)
        // compressFile returns the small file's bytes unchanged, and null for a file that does not
        // exist.
        assertArrayEquals(small.readBytes(), ImageHelper.compressFile(small)!!.readBytes())
        assertNull(ImageHelper.compressFile(File(dir, "none.jpg")))
    }
}
