/*
 * Sets up process-wide state at startup and records each activity's start and stop as user
 * actions. attachBaseContext loads the extra dex files first. onCreate then sets up emoji, the
 * Glide tag id, the static context, preferences, image loading and language, and registers the
 * lifecycle tracker last. The tracker writes start and stop actions to the action store only when
 * the AgreeUserAgreement preference is true. It stops location updates when AppStateTracker
 * reports a change to background.
 */
package com.mj.app.galrotor

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.alibaba.sdk.android.oss.common.OSSLog
import com.bumptech.glide.request.target.ViewTarget
import com.mj.app.galrotor.common.bean.UserAction
import app.cache.sync.UserActionStore as ActionRepository
import mars.report.app.common.service.data.image.ImageCache
import app.image.helper.ImageHelper as ImageLoader
import mars.report.app.common.service.lifecycle.AppStateTracker
import app.location.LocationHelper
import core.mars.app.common.ui.view.base.TaskActivityHost as TitledView
import app.report.util.prefs.PrefsHelper.AppPrefs
import app.util.LanguageManager
import app.report.util.logMessage
import java.util.UUID

class MarsApplication : MultiDexApplication() {

    companion object {

        /**
         * Holds the Application, which lives as long as the process. Reading it before onCreate
         * assigns it throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Application

        /**
         * Created once, when the companion is first used. It stays fixed for the life of the
         * process and is new after each restart.
         */
        val sessionId = UUID.randomUUID().toString()

        /** The same values, in the call forms other code uses. */
        @JvmName("getAppContext")
        fun getContext(): Application = context
        fun getInstance(): Application = context
        fun sessionId() = sessionId
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        EmojiCompat.init(BundledEmojiCompatConfig(applicationContext))
        // Glide must get this id before any of its view targets are created. It then stores its
        // requests under this tag key, leaving the view's plain tag free.
        ViewTarget.setTagId(R.id.glideIndexTag)
        context = this

        AppPrefs.init(this)
        ImageLoader.getInstance().init(this)
        ImageCache.init()

        OSSLog.disableLog()
        LanguageManager.applyLanguage(this)
        // Registered after AppPrefs.init, so the preference reads in the callbacks come after that
        // call.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    class ActivityLifecycleTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {
            // The foreground check runs before recordStart and ignores the agreement. The
            // background check below runs after recordStop, and only for users who have agreed.
            if (AppStateTracker.isForegroundChange) {
                logMessage("应用前台")
            }

            if (!AppPrefs.getBoolean("AgreeUserAgreement")) {
                return
            }

            AppStateTracker.recordStart(activity.javaClass.simpleName)
            // Type 0 and the generic description are defaults. Activities that implement
            // TitledView replace the description and task type with their own.
            val ua = UserAction(UserAction.Action.StartView, 0, activity.javaClass.simpleName, "打开页面")
            if (activity is TitledView) {
                ua.description = activity.viewTitle
                ua.taskType = activity.taskType
            }

            ActionRepository.getInstance().saveAction(ua)
        }

        /**
         * Resume, pause, save-state and destroy are left empty. Only start and stop produce
         * records.
         */
        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            if (!AppPrefs.getBoolean("AgreeUserAgreement")) {
                return
            }

            AppStateTracker.recordStop(activity.javaClass.simpleName)
            val ua = UserAction(UserAction.Action.StopView, 0, activity.javaClass.simpleName, "关闭页面")
            if (activity is TitledView) {
                ua.description = activity.viewTitle
                ua.taskType = activity.taskType
            }

            ActionRepository.getInstance().saveAction(ua)

            if (AppStateTracker.isBackgroundChange) {
                LocationHelper.stopLocation()
                logMessage("应用后台")
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }
}
