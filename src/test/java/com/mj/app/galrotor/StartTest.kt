/*
 * Runs the app's start against MarsBackend under Robolectric: the first-run consent and permission
 * explanation on SplashActivity, password and SMS-code login, the refused inputs, the main
 * screen's tabs, and a stored token that skips the login. Each test starts the backend and
 * registers one user in backend(). login() opens LoginActivity directly and waits until the
 * country prefix is filled before anything is typed. Tests follow the screens through nextStarted
 * and open, and read dialogs through latestDialog. resetGlide after each test lets the next test's
 * Application set Glide's view tag again.
 */
package com.mj.app.galrotor

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import app.report.util.prefs.PrefsHelper
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.common.home.MainActivity
import com.mj.app.galrotor.common.view.SplashActivity
import com.mj.app.galrotor.user.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The start: consent, login (password, SMS code, refusals), the main screen, and a stored login. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * This number is valid under +1, the prefix the US locale puts first.
     */
    private val phone = "2015550123"

    @Before
    fun backend() {
        // Each screen's start is recorded in the app's ObjectBox store.
        AppDriver.assumeObjectBoxLoads()
        // A US user: the login screen offers +1 first, where the test phone is valid.
        java.util.Locale.setDefault(java.util.Locale.US)
        MarsBackend.start()
        MarsBackend.register(phone, "secret12", "张三")
    }

    /**
     * Glide's statics outlive a test in this JVM; resetting them lets the next Application start
     * as a new process would.
     */
    @After
    fun newProcess() = AppDriver.resetGlide()

    /**
     * The login tests start here rather than at SplashActivity, so they reach the form with no
     * consent dialog.
     */
    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { login ->
        // The presenter fills the country prefix once the country list has come.
        waitFor<CharSequence> { login.findViewById<android.widget.TextView>(R.id.phone_prefix).text.takeIf { it.isNotEmpty() } }
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) = findViewById<android.view.View>(id).performClick()

    @Test
    fun firstStartAsksForConsentThenReachesLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val consent = waitFor { latestDialog() }
        assertTrue(visibleTexts(consent.window!!.decorView).contains("《隐私政策》"))
        consent.findViewById<android.view.View>(R.id.agree).performClick()
        // The permission explanation follows; "not now" goes on without them.
        val tip = waitFor { latestDialog()?.takeIf { it !== consent } as AlertDialog? }
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(splash).component!!.className)
        // Agreeing is expected to store the agreement, which a later start reads to skip the
        // consent.
        assertTrue(PrefsHelper.getBoolean("AgreeUserAgreement"))
    }

    @Test
    fun authorizingOnThePermissionExplanationAsksForThePermissionsItExplains() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val consent = waitFor { latestDialog() }
        consent.findViewById<android.view.View>(R.id.agree).performClick()
        val tip = waitFor { latestDialog()?.takeIf { it !== consent } as AlertDialog? }
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // nextStarted takes each started intent off the queue, so starts other than the permission
        // request are taken and passed over until the request comes.
        val ask = waitFor { nextStarted(splash).takeIf { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" } }
        // The order matters here: list equality checks the permissions in the order they are asked
        // for.
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION), ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
    }

    @Test
    fun passwordLoginOpensTheMainScreenWithItsTabs() {
        // The task is created before the login, so that the task tab's first load from the server
        // finds it.
        MarsBackend.createTask(phone, "锦江号装船", 1)
        val login = login()
        login.type(R.id.input_phone, phone)
        login.type(R.id.input_pwd, "secret12")
        login.tap(R.id.loginBt)
        val main = open<MainActivity>(nextStarted(login))
        // The main screen must open on the task tab.
        assertEquals(R.id.taskFragment, waitFor { main.findNavController(R.id.main_fragment).currentDestination }.id)
        assertTrue(PrefsHelper.AppPrefs.getString("login_token").isNotEmpty())
        // The task tab lists the user's tasks from the server.
        waitFor { visibleTexts(main.window.decorView).takeIf { "锦江号装船" in it } }
        // Each tab of the bottom bar opens its page; the last one shows the user's name.
        for ((tab, page) in listOf(R.id.action_row to R.id.messageFragment, R.id.action_bar to R.id.marsFragment,
                R.id.bottom_bar to R.id.discoveryFragment, R.id.footer_row to R.id.userFragment)) {
            main.tap(tab)
            // Each tap must move the nav controller to the page paired with it; the loop waits for
            // that destination's id.
            waitFor { page.takeIf { main.findNavController(R.id.main_fragment).currentDestination?.id == it } }
        }
        waitFor { visibleTexts(main.window.decorView).takeIf { "张三" in it } }
    }

    @Test
    fun wrongPasswordAndEmptyPhoneAreRefused() {
        val login = login()
        // Tapped with the phone empty, which the format check refuses in a dialog.
        login.tap(R.id.loginBt)
        val alert = waitFor { latestDialog() }
        assertTrue(visibleTexts(alert.window!!.decorView).contains("手机号格式不正确"))
        // Dismissed, so that latestDialog, which returns only a showing dialog, does not find it
        // again.
        alert.dismiss()
        login.type(R.id.input_phone, phone)
        login.type(R.id.input_pwd, "wrong123")
        login.tap(R.id.loginBt)
        assertEquals("密码错误", waitFor { ShadowToast.getTextOfLatestToast() })
        // A refused password opens no screen and stores no token.
        assertNull(org.robolectric.Shadows.shadowOf(login).nextStartedActivity)
        assertTrue(PrefsHelper.AppPrefs.getString("login_token").isEmpty())
    }

    @Test
    fun smsCodeLoginOpensTheMainScreen() {
        val login = login()
        // Switches the form to login by SMS code.
        login.tap(R.id.change_login)
        login.type(R.id.input_phone, phone)
        login.tap(R.id.get_code)
        // lastCode stays null until the backend has sent a code, so waitFor polls until it has.
        login.type(R.id.input_code, waitFor { MarsBackend.lastCode(phone) })
        login.tap(R.id.loginBt)
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
    }

    @Test
    fun storedLoginStartsStraightIntoTheMainScreen() {
        PrefsHelper.put("AgreeUserAgreement", true)
        // The agreement and the token are stored as a login leaves them, so the splash goes
        // straight to MainActivity.
        PrefsHelper.AppPrefs.putString("login_token", MarsBackend.login(phone, "secret12"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
    }
}
