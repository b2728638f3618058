package com.mj.app.galrotor

import android.app.Activity
import android.widget.EditText
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver.latestDialog
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.common.view.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): starts the backend stand-in with the README's user, launches the launcher activity
 * under Robolectric with the app's own Application and prints what the screen shows; with -Dstart.login=true it
 * agrees, logs in as that user and prints the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private fun show(activity: Activity) {
        println("== ${activity.title.takeIf { !it.isNullOrBlank() && it != activity.applicationInfo.loadLabel(activity.packageManager) } ?: activity.javaClass.simpleName}")
        println(visibleTexts(activity.window.decorView).joinToString(" | "))
        latestDialog()?.let { println("== dialog\n" + visibleTexts(it.window!!.decorView).joinToString(" | ")) }
    }

    @Test
    fun start() {
        // A US device, so that the sample phone below is valid under the first prefix (+1).
        java.util.Locale.setDefault(java.util.Locale.US)
        MarsBackend.start()
        MarsBackend.register("2015550123", "secret12", "张三")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val consent = waitFor { latestDialog() }
        show(splash)
        if (System.getProperty("start.login") != "true") return
        consent.findViewById<android.view.View>(R.id.agree).performClick()
        val tip = waitFor { latestDialog()?.takeIf { it !== consent } as androidx.appcompat.app.AlertDialog? }
        tip.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        val login = open<Activity>(nextStarted(splash))
        waitFor { login.findViewById<android.widget.TextView>(R.id.phone_prefix).text.takeIf { it.isNotEmpty() } }
        show(login)
        login.findViewById<EditText>(R.id.input_phone).setText("2015550123")
        login.findViewById<EditText>(R.id.input_pwd).setText("secret12")
        login.findViewById<android.view.View>(R.id.loginBt).performClick()
        val main = open<Activity>(nextStarted(login))
        waitFor(5_000) { Thread.sleep(500); true }
        show(main)
    }
}
