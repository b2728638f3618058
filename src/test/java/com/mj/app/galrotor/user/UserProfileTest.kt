/*
 * Drives the user tab, the profile screens, the home menu's points and the splash ad under
 * Robolectric, against MarsBackend. Each test logs in through the backend before it runs. It then
 * opens the main screen the way the splash does, taps views and plays activity results back. It
 * checks both what the screens show and what the backend stored. Helpers find text by walking the
 * view tree, answer edit dialogs and write JPEG files that serve as picked or cropped images.
 * After each test the backend is stopped, Glide is reset and the default uncaught exception
 * handler is cleared, so nothing from one test reaches the next.
 */
package com.mj.app.galrotor.user

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.util.FileUtils
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.home.MainActivity
import com.mj.app.galrotor.common.pay.PointsInfoActivity
import com.mj.app.galrotor.common.view.SplashActivity
import com.mj.app.galrotor.common.view.SplashAdActivity
import com.mj.app.galrotor.common.view.WebViewActivity
import com.mj.app.galrotor.model.util.image.ZoomUserImageActivity
import com.mj.app.galrotor.user.activity.SettingActivity
import com.mj.app.galrotor.user.activity.UserInfoActivity
import com.mj.app.galrotor.wxapi.WXEntryActivity
import com.yalantis.ucrop.UCrop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The user tab and its screens (profile, avatar, share, hotline), the points from the home tab, and the splash ad. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    /**
     * The login used in setup; every backend read and write in these tests is keyed by it.
     */
    private val phone = "2015550123"

    @Before
    fun backend() {
        // Runs before every test, so each screen opened afterwards finds a logged-in user.
        AppDriver.loggedIn(phone)
    }

    @After
    fun newProcess() {
        // Stops the backend and resets the image loader so the next test starts from its own
        // seeded state.
        MarsBackend.stop()
        AppDriver.resetGlide()
        // The crash reporter the splash started stays the JVM's handler: a coroutine of this test's screens that the next
        // test's setup still runs would end the JVM. Without it, such an error is printed.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    /** The main screen as the splash opens it for the stored login. */
    private fun mainScreen(): MainActivity =
        open(nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))

    /** The main screen on its user tab, once the profile has come from the server. */
    private fun userTab(): MainActivity = mainScreen().also { main ->
        main.findViewById<View>(R.id.footer_row).performClick()
        // The tab counts as loaded only once the profile name from the server is among the visible
        // texts; the type argument is needed because takeIf yields a nullable list.
        waitFor<List<String>> { visibleTexts(main.window.decorView).takeIf { "张三" in it } }
    }

    /** Taps the row or item that shows [text] (the nearest clickable view around it). */
    private fun Activity.tapText(text: String) {
        // Waits for a shown TextView whose whole text equals the argument, so a partial match
        // never counts.
        val label = waitFor { find(window.decorView) { it is TextView && it.isShown && it.text.toString() == text } }
        var view: View = label
        // Climbs the parents until one has a click listener, which lets the label sit anywhere
        // inside its row; the text must be inside a clickable view for this walk to end.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match, or
     * null when nothing in the tree matches.
     */
    private fun find(root: View, match: (View) -> Boolean): View? = when {
        match(root) -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /** Taps a profile field and answers its edit dialog with [value]. */
    private fun UserInfoActivity.edit(field: Int, value: String) {
        findViewById<View>(field).performClick()
        // Warning dialogs have no edit field, so this waits specifically for the edit dialog the
        // tap opened.
        val dialog = waitFor { latestDialog()?.takeIf { it.findViewById<View>(R.id.edit) != null } }
        dialog.findViewById<EditText>(R.id.edit).setText(value)
        dialog.findViewById<View>(R.id.button_ok).performClick()
    }

    /**
     * Goes through the user tab's info row, and returns only once the name field is filled, which
     * means the profile has loaded.
     */
    private fun profile(): UserInfoActivity {
        val main = userTab()
        main.tapText(main.getString(R.string.user_info))
        return open<UserInfoActivity>(nextStarted(main)).also { info ->
            waitFor<CharSequence> { info.findViewById<TextView>(R.id.userName).text.takeIf { it.isNotEmpty() } }
        }
    }

    /**
     * Only a latest toast with exactly this text ends the wait; a toast with other text keeps it
     * waiting.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    /** A JPEG image file of the given size. */
    private fun jpeg(file: File, size: Int): File = file.apply {
        // Creates the parent folder first, because callers pass paths in subfolders such as
        // picked/.
        parentFile!!.mkdirs()
        // Writes a blank square of size×size pixels as a JPEG at quality 90; for example, 1200
        // gives a 1200×1200 image.
        outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** WeChat on the device, signed as the WeChat SDK checks. */
    private fun installWeChat() {
        // Registers a package record with the package manager so the SDK finds the package
        // installed with the expected signature.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(WECHAT_CERTIFICATE))
        })
    }

    @Test
    fun userTabShowsTheServerProfileAndLeadsOn() {
        // Seeds the company and avatar path before the tab opens, so the first profile fetch
        // returns them.
        MarsBackend.setUserInfo(phone, "companyName", "锦江检验")
        MarsBackend.setUserInfo(phone, "headImg", "mars-user-img/head.jpg")
        val main = userTab()
        waitFor { visibleTexts(main.window.decorView).takeIf { "锦江检验" in it } }
        main.tapText(main.getString(R.string.user_info))
        assertEquals(UserInfoActivity::class.java.name, nextStarted(main).component!!.className)
        main.tapText(main.getString(R.string.setting))
        assertEquals(SettingActivity::class.java.name, nextStarted(main).component!!.className)
        // The customer-service hotline is dialled.
        main.tapText(main.getString(R.string.my_cs))
        // The hotline is handed to the dialer with ACTION_DIAL and a tel: URI; nothing is called
        // directly.
        nextStarted(main).let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:021-55550100", it.dataString) }
        // The avatar opens zoomed.
        main.findViewById<View>(R.id.user_img).performClick()
        val zoom = nextStarted(main)
        // The zoom screen receives the server's headImg value unchanged as its image path.
        assertEquals("mars-user-img/head.jpg", zoom.getStringExtra("VIEW_IMAGE_PATH"))
        assertTrue(!open<ZoomUserImageActivity>(zoom).isFinishing)
        // Sharing to the WeChat moments goes through the SDK to WeChat with the app's page.
        installWeChat()
        main.tapText(main.getString(R.string.invite))
        // Invite opens a share dialog, and its to_moment item starts the share.
        waitFor { latestDialog() }.findViewById<View>(R.id.to_moment).performClick()
        val share = nextStarted(main)
        assertEquals(1022, share.getIntExtra("action", 0))
        // Opening WXEntryActivity with the share intent makes it start an intent aimed at the
        // WeChat package.
        val toWeChat = nextStarted(open<WXEntryActivity>(share))
        assertEquals("com.tencent.mm", toWeChat.component!!.packageName)
        assertEquals("http://h5.app.example", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"))
    }

    @Test
    fun profileFieldsAndANewAvatarAreSavedOnTheServer() {
        val info = profile()
        // Each edit goes through the same dialog; the shown name changes only after the save is
        // applied.
        info.edit(R.id.name_layout, "李四")
        waitFor { info.findViewById<TextView>(R.id.userName).text.toString().takeIf { it == "李四" } }
        info.edit(R.id.email_layout, "li@example.com")
        waitFor { info.findViewById<TextView>(R.id.email).text.toString().takeIf { it == "li@example.com" } }
        // Checked after both edits, so the name change still holds on the server after the email
        // edit.
        assertEquals("李四", MarsBackend.userInfo(phone)["name"])
        // The avatar: picked, cropped (the crop screen's result played as the system hands it back), compressed, uploaded.
        info.findViewById<View>(R.id.headImgLayout).performClick()
        val pick = nextStarted(info)
        // A 1200-pixel picture in the cache is passed back as the picker's data URI.
        val picked = FileUtils.getUriForFile(jpeg(File(info.cacheDir, "picked/me.jpg"), 1200))
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        val crop = nextStarted(info)
        // The crop intent names the file UCrop should write; the test writes a 300-pixel JPEG
        // there itself, as the crop screen would.
        val cropped = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        jpeg(File(cropped.path!!), 300)
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        // headImg is empty until the upload finishes, so a non-empty value means the new avatar
        // was stored under the returned name.
        val head = waitFor { (MarsBackend.userInfo(phone)["headImg"] as String).takeIf { it.isNotEmpty() } }
        val stored = MarsBackend.file("mars-user-img/$head")
        assertNotNull(stored)
        // A non-null bitmap shows the stored bytes are a decodable image and not just any file.
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored!!.size))
    }

    @Test
    fun profileRefusesAnEmptyNameABadEmailAndACompanySetJob() {
        // A companyId on the profile makes the user a company member, which locks the job field at
        // the end of this test.
        MarsBackend.setUserInfo(phone, "companyId", 7)
        val info = profile()
        // A single space counts as empty: a warning dialog with no edit field appears instead of a
        // save.
        info.edit(R.id.name_layout, " ")
        assertTrue("内容不能为空！" in visibleTexts(waitFor { latestDialog()?.takeIf { it.findViewById<View>(R.id.edit) == null } }.window!!.decorView))
        latestDialog()!!.dismiss()
        // "li@" has no domain, so the email check rejects it.
        info.edit(R.id.email_layout, "li@")
        val warning = waitFor { latestDialog()?.takeIf { it.findViewById<View>(R.id.edit) == null } }
        assertTrue(info.getString(R.string.please_input_correct_email) in visibleTexts(warning.window!!.decorView))
        warning.dismiss()
        // Neither rejected value reached the server: the name keeps its seeded value and the email
        // stays empty.
        assertEquals("张三", MarsBackend.userInfo(phone)["name"])
        assertEquals("", MarsBackend.userInfo(phone)["email"])
        // The job of a company's member is set by the company.
        info.findViewById<View>(R.id.job_name_layout).performClick()
        toast("请到PC端组织架构修复")
    }

    @Test
    fun avatarPickedWithNothingOrAFailedCropIsNotUploaded() {
        val info = profile()
        info.findViewById<View>(R.id.headImgLayout).performClick()
        // RESULT_OK with no data URI ends with the failure toast, and no crop screen is started.
        shadowOf(info).receiveResult(nextStarted(info), Activity.RESULT_OK, Intent())
        toast(info.getString(R.string.operation_failed))
        assertNull(shadowOf(info).nextStartedActivity)
        info.findViewById<View>(R.id.headImgLayout).performClick()
        val picked = FileUtils.getUriForFile(jpeg(File(info.cacheDir, "picked/me.jpg"), 600))
        shadowOf(info).receiveResult(nextStarted(info), Activity.RESULT_OK, Intent().setData(picked))
        // UCrop.RESULT_ERROR from the crop screen ends with the format toast, and nothing is
        // uploaded.
        shadowOf(info).receiveResult(nextStarted(info), UCrop.RESULT_ERROR, Intent())
        toast(info.getString(R.string.tip_failed_to_recognize_format))
        assertEquals("", MarsBackend.userInfo(phone)["headImg"])
    }

    @Test
    fun homeMenuOpensThePointsBalanceUsesAndGrants() {
        // Balance: 100 + 50 − 30 = 120. The grants dialog later shows 70 and 50, so the 30 used is
        // taken from the grant that expires first.
        MarsBackend.grantPoints(phone, 100, "2027-06-30")
        MarsBackend.grantPoints(phone, 50, "2027-12-31")
        MarsBackend.usePoints(phone, 30, "ocr", "识别装箱单")
        // The home tab shows its menu above the news.
        MarsBackend.addNews("锦江号完成装船", 1, MarsBackend.start() + "news/1.html", null)
        val main = mainScreen()
        // Tapping the action bar opens the home menu that holds the points entry.
        main.findViewById<View>(R.id.action_bar).performClick()
        main.tapText(main.getString(R.string.points_info))
        val points = open<PointsInfoActivity>(nextStarted(main))
        // Waits until the balance, the description of the use and the user's name all show.
        waitFor { visibleTexts(points.window.decorView).takeIf { "120" in it && "识别装箱单" in it && "张三" in it } }
        points.findViewById<View>(R.id.third_text).performClick()
        val grants = visibleTexts(waitFor { latestDialog() }.window!!.decorView)
        val validThru = points.getString(R.string.valid_thru)
        // Each grant shows its remaining amount and a label:date line for its expiry; the list is
        // printed if the check fails.
        assertTrue(grants.toString(), grants.containsAll(listOf("70", "$validThru:2027-06-30", "50", "$validThru:2027-12-31")))
    }

    @Test
    fun splashAdShowsCountsDownOpensItsPageThenTheMainScreen() {
        val page = MarsBackend.start() + "web/offer.html"
        // The splash image is a 200-pixel JPEG's bytes, and tapping it should open the given page.
        MarsBackend.setSplash(jpeg(File(RuntimeEnvironment.getApplication().cacheDir, "ad.jpg"), 200).readBytes(), page)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With a splash configured, the splash screen starts the ad screen first and waits for its
        // result.
        val adIntent = nextStarted(splash)
        val ad = open<SplashAdActivity>(adIntent)
        val close = ad.findViewById<TextView>(R.id.close)
        // The countdown shows the seconds left followed by the close label, starting at 5.
        waitFor { close.text.toString().takeIf { it == "5" + ad.getString(R.string.close) } }
        waitFor { ad.findViewById<ImageView>(R.id.img).drawable }
        ad.findViewById<View>(R.id.img).performClick()
        val web = nextStarted(ad)
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(page, web.getStringExtra("url"))
        // After the page opens, the countdown has gone on to 4, so tapping the ad does not stop
        // it.
        waitFor { close.text.toString().takeIf { it == "4" + ad.getString(R.string.close) } }
        // Allows up to 8 seconds for the ad screen to finish on its own when the countdown runs
        // out.
        waitFor(8_000) { ad.isFinishing.takeIf { it } }
        // Playing back the ad screen's cancelled result makes the splash start the main screen.
        shadowOf(splash).receiveResult(adIntent, Activity.RESULT_CANCELED, null)
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    /**
     * The hex text goes to Signature(String), which reads it as the hex form of the certificate
     * bytes.
     */
    private companion object {
        /** The signing certificate of WeChat that the WeChat SDK (WXApiImplComm.validateAppSignature) accepts. */
        const val WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30090603550406" +
            "1302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e" +
            "63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e6365" +
            "6e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e060355040313075465" +
            "6e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b3009060355040613023836311230100" +
            "60355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563" +
            "686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e" +
            "677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74308" +
            "19f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6" +
            "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85ca" +
            "cd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d" +
            "0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04" +
            "ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389" +
            "a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
