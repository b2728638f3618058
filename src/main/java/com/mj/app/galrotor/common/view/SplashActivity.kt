/*
 * Runs the launch screen and decides where the app goes next. On first use, the agreement dialog
 * runs first and its agree button leads to showTip. showTip either runs action at once or shows a
 * permission tip whose dismissal requests permissions and then runs action. action checks the
 * splash config in the background while it initialises SDKs, holds the screen for one second, then
 * opens the splash ad or calls navigation. navigation routes to login, a chat or the main screen,
 * and onActivityResult calls it again.
 */
package com.mj.app.galrotor.common.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.config.AppConfig2
import app.databinding.AbstractPrivacyDialogBinding as DialogPrivacyBinding
import app.databinding.ImageTextItemBinding
import app.cache.sync.UserActionStore
import app.network.ReportNet
import app.common.util.ResUtils
import app.util.AppUtils
import app.util.PageRouter
import app.galrotor.helper.webtask.TaskNavigator
import app.chat.nav.ImNavigation
import app.member.presenter.SimplePresenter
import app.member.presenter.view.LifecycleView
import app.report.util.permission.PermissionRequester
import app.report.util.prefs.PrefsHelper
import com.torsavio.main.AppCore
import com.torsavio.main.webview.LoadOption
import com.mj.app.galrotor.R
import com.mj.app.galrotor.user.activity.LoginActivity
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import widget.dialog.alert.ActivityNavigator

class  SplashActivity : BaseActivity() {

    private lateinit var binding: ImageTextItemBinding
    /**
     * Kept in a field so getPresenter returns the same instance every time.
     */
    private val default: SimplePresenter = SimplePresenter(this)

    private fun action() {
        launch2(Dispatchers.Main) {
            // Checks in the background whether a splash ad image is configured
            val configDeferred = async {
                // The request starts before the setup steps below, so it overlaps with them and
                // with the one-second wait.
                val config = ReportNet().fetchConfig()
                // A null config or a missing or blank appSplash gives false, which means no ad.
                !config?.appSplash.isNullOrBlank()
            }

            UserActionStore.getInstance().finishUseTimeAsync()

            LoadOption.parseOption(application)


            val strategy = BuglyStrategy()
            strategy.setAppChannel(AppConfig2.appKey)
            // The channel is set to AppConfig2.appKey before init, and the debug flag comes from
            // AppConfig2.isDebug.
            Bugly.init(application, "", AppConfig2.isDebug, strategy)

            AppCore(application)

            // This keeps the splash on screen for at least one second after the setup calls
            // return, without blocking the main thread.
            withContext(Dispatchers.Default) {
                delay(1_000)
            }

            // Signed-out users never wait for the config result.
            if (!AppUtils.instance.isLoggedIn()) {
                navigation()
            } else {
                if (configDeferred.await()) {
                    // This activity is not finished here; onActivityResult calls navigation when a
                    // result comes back.
                    PageRouter.instance.openSplashAd(this@SplashActivity)
                } else {
                    navigation()
                }
            }
        }
    }

    private fun navigation() {
        val user = AppUtils.instance
        // Login is checked again because this method is also reached from onActivityResult.
        if (!user.isLoggedIn()) {
            val i = Intent()
            i.setClass(this@SplashActivity, LoginActivity::class.java)
            startActivity(i)
            finish()
        } else {
            val bundle = intent.extras
            // A missing extras bundle gives null and a missing key gives 0, so both take the else
            // branch.
            when (bundle?.getInt("action")) {
                101 -> {
                    try {
                        val data = JSONObject(bundle?.getString("data") ?: "")
                        when (data.optString("action")) {
                            "openApp_toChat" -> {
                                val targetId = data.optString("targetId")
                                ImNavigation.instance.goChat(
                                    this,
                                    targetId,
                                    data.optInt("type")
                                )
                            }

                            "openApp_toShareTask" -> {
                                user.startMainActivity(this)
                                finish()
                            }

                            else -> {
                                user.startMainActivity(this)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                else -> {
                    user.startMainActivity(this)
                }
            }
            // Every signed-in path ends here, including after a caught parse error.
            finish()
        }
    }

    /**
     * Any request code or result leads to navigation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        navigation()
    }



    /** What the permission tip explains, and asks for once the user authorizes. */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * The callback ignores the grant results, so action runs whether or not anything was granted.
     */
    private fun permission() {
        PermissionRequester.request(
            permissions, this
        ) { _, _ -> action() }
    }

    @SuppressLint("")
    private fun showTip() {
        // If every listed permission is already held, the tip is skipped entirely.
        if (PermissionRequester.checkPermissions(permissions, this)) {
            action()
        } else {
            val dialog = ActivityNavigator(this, 3)
            dialog.setTitle(ResUtils.getString(R.string.word_notice))
            dialog.setMessage(ResUtils.getString(R.string.tip_permission_splash))
            dialog.setNegativeText(ResUtils.getString(R.string.not_authorized))
            dialog.setNegativeListener { action() }
            dialog.setPositiveText(ResUtils.getString(R.string.word_authorize))
            // Closing the dialog through the positive button triggers the dismiss listener below,
            // which starts the permission request.
            dialog.setPositiveListener(DismissClickListener)
            dialog.setOnDismissListener { permission() }
            dialog.show()
        }
    }

    /**
     * The dialog cannot be cancelled, so only the cancel or agree buttons close it.
     */
    private fun showUserProtocolDialog(call: () -> Unit) {
        val dialogBinding = DialogPrivacyBinding.inflate(LayoutInflater.from(this))

        dialogBinding.userAgreement.setOnClickListener {
            TaskNavigator.instance.openUrl(this, "https://company.example/web/os/terms.html")
        }

        dialogBinding.privacyPolicy.setOnClickListener {
            TaskNavigator.instance.openUrl(this, "https://company.example/web/os/privacy.html")
        }

        val userProtocolDialog = AlertDialog.Builder(this)
                .setView(dialogBinding.root)
                .setCancelable(false)
                .create()

        // Cancel finishes without storing the flag, so the dialog appears again on the next
        // launch.
        dialogBinding.cancel.setOnClickListener { finish() }
        dialogBinding.agree.setOnClickListener(
                AgreeClickListener(
                        userProtocolDialog,
                        call
                )
        )
        userProtocolDialog.show()
    }

    override fun getViewTitle(): String = ""

    override fun getPresenter(): LifecycleView = default

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.splash)
        startAction()
    }

    /**
     * getIntent still returns the starting Intent here because setIntent is not called, so
     * startAction and navigation read the old extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        startAction()
    }

    private fun startAction() {
        // A launcher start while the task is already running only brings the existing task forward
        if (!isTaskRoot) {
            intent?.let {
                val action = it.action
                // Only a start that has both the launcher category and the MAIN action is dropped;
                // notification or deep-link starts continue.
                if (it.hasCategory(Intent.CATEGORY_LAUNCHER) && action == Intent.ACTION_MAIN) {
                    finish()
                    return
                }
            }
        }

        if (!PrefsHelper.getBoolean("AgreeUserAgreement")) {
            // Only the first run, before agreement, goes through the permission tip; later
            // launches go straight to action.
            showUserProtocolDialog { showTip()
            }
        } else {
            action()
        }
    }
}
