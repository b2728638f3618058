/*
 * Drives the user tab's settings screens and the WeChat login under Robolectric against
 * MarsBackend, which is started with one registered user before each test and stopped after it.
 * settings() reaches the settings screen the way a logged-in user would. It stores the agreement
 * flag and a backend token, starts the splash, follows it to MainActivity and opens the user tab's
 * 设置 row. tapText, find and dialogShowing locate views by their shown text, either climbing to a
 * clickable parent or waiting for the latest dialog. The tests then assert on preferences, local
 * tables, started intents, toasts and the backend's stored user.
 */
package com.mj.app.galrotor.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.findNavController
import app.db.session.DatabaseManager
import app.db.session.MarsBox
import app.report.util.prefs.PrefsHelper
import app.util.FileUtils
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.HistoryCache
import com.mj.app.galrotor.common.bean.MarsPhoneNumber
import com.mj.app.galrotor.common.home.MainActivity
import com.mj.app.galrotor.common.view.SplashActivity
import com.mj.app.galrotor.user.activity.BindPhoneActivity
import com.mj.app.galrotor.user.activity.LoginActivity
import com.mj.app.galrotor.user.activity.SettingActivity
import com.mj.app.galrotor.user.bean.User
import com.mj.app.galrotor.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The user tab's settings and the screens they lead to: company, switches, cache, update, logout, password, phone, e-mail, versions; WeChat phone binding. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val phone = "2015550123"

    @Before
    fun backend() {
        AppDriver.assumeObjectBoxLoads()
        // The default locale is JVM-wide and the language test switches it to zh, so each test
        // starts from US again.
        Locale.setDefault(Locale.US)
        MarsBackend.start()
        // secret12 is the password that settings() logs in with and that the password tests check
        // against.
        MarsBackend.register(phone, "secret12", "张三")
    }

    @After
    fun newProcess() {
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    /** Logged in, from the splash to the main screen's user tab, then its "设置" row. */
    private fun settings(): SettingActivity {
        // The agreement flag and a fresh token from the backend let the splash go on to
        // MainActivity, which nextStarted expects next.
        PrefsHelper.put("AgreeUserAgreement", true)
        PrefsHelper.AppPrefs.putString("login_token", MarsBackend.login(phone, "secret12"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = open<MainActivity>(nextStarted(splash))
        main.findViewById<View>(R.id.footer_row).performClick()
        // The tap switches the navigation host to userFragment; the user's name showing up
        // afterwards means the profile has loaded.
        waitFor { R.id.userFragment.takeIf { main.findNavController(R.id.main_fragment).currentDestination?.id == it } }
        waitFor { visibleTexts(main.window.decorView).takeIf { "张三" in it } }
        tapText(main.window.decorView, "设置")
        return open(nextStarted(main))
    }

    /** Taps the view showing [text] (or its nearest clickable parent). */
    private fun tapText(root: View, text: String) {
        // waitFor retries until such a view is shown. The loop below then walks up the parents to
        // the first clickable one, because a row's label may not be clickable itself.
        var view: View? = waitFor { find(root) { it is TextView && it.text.toString() == text && it.isShown } }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        // The search is depth-first, parent before children, and returns the first match in that
        // order.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun Dialog.tap(text: String) = tapText(window!!.decorView, text)

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun dialogShowing(text: String): Dialog =
        waitFor { latestDialog()?.takeIf { text in visibleTexts(it.window!!.decorView) } }

    // ---------------------------------------------------------------- job 3: settings

    @Test
    fun switchingTheCompanyMakesItsAnswerTheLogin() {
        MarsBackend.bindCompany(phone, "甲公司")
        // bindCompany returns the company id; the second company, 乙公司, is the one switched to.
        val other = MarsBackend.bindCompany(phone, "乙公司")
        val settings = settings()
        val oldToken = PrefsHelper.AppPrefs.getString("login_token")
        settings.tap(R.id.set_change_account)
        val picker = dialogShowing("乙公司")
        // Each company not in use offers "切换"; the second row is 乙公司.
        val rows = (find(picker.window!!.decorView) { it is androidx.recyclerview.widget.RecyclerView } as ViewGroup)
        rows.getChildAt(1).findViewById<View>(R.id.enterprise).performClick()
        dialogShowing("切换成功")
        // The switch moves the backend user to 乙公司, updates the cached User and replaces the
        // stored token with a new one.
        assertEquals(other, (MarsBackend.userInfo(phone)["companyId"] as Number).toLong())
        assertEquals("乙公司", User.default.companyName)
        val token = PrefsHelper.AppPrefs.getString("login_token")
        assertTrue(token.isNotEmpty() && token != oldToken)
    }

    @Test
    fun notificationSwitchAndLanguageAreKept() {
        PrefsHelper.putBoolean("SETTING_NOTIFY", true)
        val settings = settings()
        val notify = settings.findViewById<SwitchCompat>(R.id.notify_status)
        assertTrue(notify.isChecked)
        notify.performClick()
        // The default passed here is true, so false can only come from the switch having stored
        // it; turning it off shows no dialog.
        assertEquals(false, PrefsHelper.getBoolean("SETTING_NOTIFY", true))
        // Turning it on asks first; agreeing keeps it on.
        notify.performClick()
        dialogShowing(settings.getString(R.string.tip_permission_notify)).tap(settings.getString(R.string.ok))
        assertTrue(PrefsHelper.getBoolean("SETTING_NOTIFY"))
        assertTrue(notify.isChecked)

        // Chinese: stored, made the app's locale, and the app starts again from its launcher screen in it.
        settings.findViewById<AppCompatSpinner>(R.id.change_language).setSelection(1)
        val restart = nextStarted(settings)
        assertEquals(1, PrefsHelper.getInt("language_type"))
        assertEquals("zh", Locale.getDefault().language)
        // Opening the restart intent gives a SplashActivity whose configuration is zh.
        val splash = open<Activity>(restart)
        assertEquals(SplashActivity::class.java, splash.javaClass)
        assertEquals("zh", splash.resources.configuration.locales[0].language)
    }

    @Test
    fun clearingTheCacheEmptiesTheLocalTables() {
        val settings = settings()
        val numbers = MarsBox.getInstance().getBox(MarsPhoneNumber::class.java)
        // One row goes into each store: a MarsPhoneNumber through MarsBox and a HistoryCache
        // through DatabaseManager's dao session.
        numbers.put(MarsPhoneNumber().apply { id = 13800138000L; number = "13800138000"; name = "李四" })
        val history = DatabaseManager.daoSession.historyCacheDao
        history.insert(HistoryCache("锦江号", 1, "搜索"))
        settings.tap(R.id.clear_cache)
        dialogShowing(settings.getString(R.string.tip_clear_the_cache_and_queue)).tap(settings.getString(R.string.ok))
        // The clearing finishes after the dialog closes, so the test waits for the box to empty.
        waitFor { true.takeIf { numbers.count() == 0L } }
        // The device tables are made again, empty.
        assertEquals(0L, history.count())
    }

    @Test
    fun theUpdateCheckOffersTheNewestPublishedVersion() {
        val settings = settings()
        settings.tap(R.id.update_app)
        // With nothing published, the check only shows a no_new_version toast.
        assertEquals(settings.getString(R.string.no_new_version), waitFor { ShadowToast.getTextOfLatestToast() })
        val apk = "mars 1.7.6".toByteArray()
        // Version 384 is published together with the apk bytes put under static/mars-384.apk.
        MarsBackend.publishVersion(384, "1.7.6", "修复若干问题", MarsBackend.putFile("static/mars-384.apk", apk))
        settings.tap(R.id.update_app)
        val offer = dialogShowing("检测到新版本（1.7.6）")
        assertTrue("修复若干问题" in visibleTexts(offer.window!!.decorView))
        // Agreeing downloads the package and hands it to the installer.
        offer.tap(settings.getString(R.string.ok))
        val install = nextStarted(settings)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The downloaded file in the app folder must equal the published bytes.
        assertTrue(FileUtils.getFileInDir("mars-384.apk").readBytes().contentEquals(apk))
    }

    @Test
    fun logoutClearsTheLoginAndReturnsToTheSplash() {
        val settings = settings()
        val im = io.rong.imlib.RongIMClient.getInstance()
        // Waits for the IM client to have a user id, so that the logout below can be seen to clear
        // it.
        waitFor { im.currentUserId }
        settings.tap(R.id.textView)
        val splash = nextStarted(settings)
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK means the settings and main screens do not stay behind the
        // splash.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(PrefsHelper.AppPrefs.getString("login_token").isEmpty())
        assertTrue(PrefsHelper.AppPrefs.getString("user_info").isEmpty())
        assertNull(im.currentUserId)
        // The splash, started again, no longer finds a login.
        assertEquals(LoginActivity::class.java.name, nextStarted(open<Activity>(splash)).component!!.className)
    }

    @Test
    fun anEmailIsBoundAndABadOneRefused() {
        val settings = settings()
        settings.tap(R.id.set_email)
        val bind = open<Activity>(nextStarted(settings))
        bind.type(R.id.email, "zhang@example")
        bind.tap(R.id.submit)
        assertEquals(bind.getString(R.string.please_input_correct_email), ShadowToast.getTextOfLatestToast())
        assertEquals("", MarsBackend.userInfo(phone)["email"])
        bind.type(R.id.email, "zhang@example.com")
        bind.tap(R.id.submit)
        // The bind screen finishes once the server accepts the address.
        waitFor { true.takeIf { bind.isFinishing } }
        assertEquals("zhang@example.com", MarsBackend.userInfo(phone)["email"])
    }

    @Test
    fun aboutLeadsToTheVersionList() {
        MarsBackend.publishVersion(383, "1.7.5", "首个版本", "")
        MarsBackend.publishVersion(384, "1.7.6", "修复若干问题", "")
        val settings = settings()
        settings.tap(R.id.about_us)
        val about = open<Activity>(nextStarted(settings))
        tapText(about.window.decorView, "版本记录")
        val history = open<Activity>(nextStarted(about))
        val texts = waitFor { visibleTexts(history.window.decorView).takeIf { "1.7.5" in it } }
        // indexOf is −1 for a missing text, so this range both requires 1.7.6 and puts it before
        // 1.7.5, newest first.
        assertTrue(texts.indexOf("1.7.6") in 0 until texts.indexOf("1.7.5"))
    }

    // ---------------------------------------------------------------- job 4: password and phone

    /** The password screen from the settings, once its country prefix has come. */
    private fun passwordScreen(): Activity {
        val settings = settings()
        settings.tap(R.id.set_passwd)
        return open<Activity>(nextStarted(settings)).also { screen ->
            waitFor<CharSequence> { screen.findViewById<TextView>(R.id.name_label).text.takeIf { it.isNotEmpty() } }
        }
    }

    @Test
    fun aNewPasswordSetWithTheSmsCodeLogsInAndTheOldOneNoLonger() {
        val screen = passwordScreen()
        // name_input takes the phone and subtitle_label sends the SMS code. code_input and
        // amount_input take the code and the new password, and title_label submits.
        screen.type(R.id.name_input, phone)
        screen.tap(R.id.subtitle_label)
        screen.type(R.id.code_input, waitFor { MarsBackend.lastCode(phone) })
        screen.type(R.id.amount_input, "newpass1")
        screen.tap(R.id.title_label)
        waitFor { true.takeIf { screen.isFinishing } }
        assertNotNull(MarsBackend.login(phone, "newpass1"))
        assertNull(MarsBackend.login(phone, "secret12"))
    }

    @Test
    fun aWrongCodeAShortPasswordAndAnEmptyPhoneAreRefused() {
        val screen = passwordScreen()
        screen.tap(R.id.subtitle_label)
        // With no phone typed, the send is refused in a dialog and no code is made.
        dialogShowing(screen.getString(R.string.input_phone_error)).dismiss()
        assertNull(MarsBackend.lastCode(phone))

        screen.type(R.id.name_input, phone)
        screen.tap(R.id.subtitle_label)
        val code = waitFor { MarsBackend.lastCode(phone) }
        // The send's own toast follows the server's answer; it comes before the checks' toasts.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.success) } }
        screen.type(R.id.code_input, code)
        // The code is correct but abc is too short, so the password is refused.
        screen.type(R.id.amount_input, "abc")
        screen.tap(R.id.title_label)
        assertEquals(screen.getString(R.string.input_pwd_error), waitFor { ShadowToast.getTextOfLatestToast() })

        // The wrong code always differs from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        screen.type(R.id.code_input, if (code == "000000") "111111" else "000000")
        screen.type(R.id.amount_input, "newpass1")
        screen.tap(R.id.title_label)
        // The filter skips the earlier toast that is still the latest, so the test waits for the
        // server's 验证码错误.
        assertEquals("验证码错误", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it != screen.getString(R.string.input_pwd_error) } })
        assertTrue(!screen.isFinishing)
        // The old password still logs in, so nothing was changed.
        assertNotNull(MarsBackend.login(phone, "secret12"))
    }

    @Test
    fun changingThePhoneSendsACodeToTheBoundOne() {
        val settings = settings()
        settings.tap(R.id.item_name)
        val check = open<Activity>(nextStarted(settings))
        // The check screen shows the bound phone, and the code goes to that phone.
        assertEquals(phone, check.findViewById<TextView>(R.id.title_text).text.toString())
        tapText(check.window.decorView, check.getString(R.string.get_vcode))
        waitFor { MarsBackend.lastCode(phone) }
    }

    // ---------------------------------------------------------------- job 6: WeChat login of an unbound account

    /** Starts WXEntryActivity with the auth response as WeChat's app delivers it through the SDK's channel. */
    private fun weChatAnswers(code: String): Activity {
        // The auth response carries the code and the state snsapi_login_mars into the extras
        // through the SDK's toBundle.
        val extras = Bundle().also { SendAuth.Resp().apply { this.code = code; state = "snsapi_login_mars" }.toBundle(it) }
        val content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
        val sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT
        // The extras copy what WeChat's app sends: the token key, the content, the SDK version,
        // the sending package, and a checksum computed from the same content, version and package
        // strings.
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    @Test
    fun weChatLoginOfAnUnboundAccountBindsAPhoneAndOpensTheMainScreen() {
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = loginScreen.get()
        // The login screen is ready once its phone prefix has been filled in.
        waitFor<CharSequence> { login.findViewById<TextView>(R.id.phone_prefix).text.takeIf { it.isNotEmpty() } }
        weChatAnswers("wx-auth-1")
        // For an unbound account, the WeChat answer leads the login screen to start
        // BindPhoneActivity with the auth code as wxCode.
        val bind = open<BindPhoneActivity>(nextStarted(login))
        assertEquals("wx-auth-1", bind.intent.getStringExtra("wxCode"))
        bind.type(R.id.input_phone, "13800138000")
        bind.tap(R.id.get_code)
        bind.type(R.id.input_code, waitFor { MarsBackend.lastCode("13800138000") })
        bind.tap(R.id.loginBt)
        // Binding with the SMS code logs in: MainActivity starts, the cached user holds the new
        // mobile and a token is stored.
        assertEquals(MainActivity::class.java.name, nextStarted(bind).component!!.className)
        assertEquals("13800138000", User.default.mobile)
        assertTrue(PrefsHelper.AppPrefs.getString("login_token").isNotEmpty())
        // The account is bound now: the next WeChat login goes straight to the main screen.
        loginScreen.destroy()
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitFor<CharSequence> { again.findViewById<TextView>(R.id.phone_prefix).text.takeIf { it.isNotEmpty() } }
        weChatAnswers("wx-auth-1")
        // The same code now leads straight to MainActivity, with no bind step.
        assertEquals(MainActivity::class.java.name, nextStarted(again).component!!.className)
    }
}
