/*
 * Posts chat-message notifications, sets launcher badge counts and runs the vibrator from one
 * stateless object, reading the application context from MarsApplication wherever no Context is
 * passed in. showMessageNotification checks the SETTING_NOTIFY preference, registers the channel
 * through createNotificationChannel, and posts under notification id 1 on channel
 * AppConfig2.buildTag. That is the same id cancelNotification removes.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import app.common.util.BrandChecker
import app.config.AppConfig2
import app.report.util.prefs.PrefsHelper
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.im.IMChatActivity

object NotificationHelper {

    /** The object itself, for callers that write NotificationHelper.instance. */
    val instance = this

    /**
     * The isHuawei check runs first, so such devices never reach setBadgeFallback, and devices
     * that match neither check get no badge update.
     */
    fun updateBadge(count: Int) {
        if (BrandChecker.isHuawei()) {
            setHuaweiBadge(count)
        } else if (BrandChecker.isBadgeSupported()) {
            setBadgeFallback(count)
        }
    }

    fun setBadgeFallback(count: Int) {
    }

    /**
     * Hands the count to the launcher content provider at the URI below through
     * ContentResolver.call, naming this package and the splash activity as the badged component.
     */
    fun setHuaweiBadge(count: Int) {
        try {
            //华为角标
            val bundle = Bundle()
            bundle.putString("package", MarsApplication.getContext().packageName)
            bundle.putString(
                "class",
                "com.mj.app.galrotor.common.view.SplashActivity"
            )
            bundle.putInt("badgenumber", count)
            MarsApplication.getContext().contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null,
                bundle
            )
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException, which call throws when that provider is absent, is
            // caught and printed; any other exception reaches the caller of updateBadge.
            e.printStackTrace()
        }
    }

    /**
     * Removes the notification with id 1, the fixed id showMessageNotification posts under.
     */
    fun cancelNotification(targetId: String) {
        val mNotificationManager1 =
            NotificationManagerCompat.from(MarsApplication.getContext())
        mNotificationManager1.cancel(1)
    }

    //显示消息通知
    fun showMessageNotification(
        context: Context,
        targetId: String,
        pushTitle: String,
        pushContent: String,
        pushData: String,
        newTask: Boolean
    ) {
        if (!PrefsHelper.getBoolean("SETTING_NOTIFY")) return
        val mNotificationManager = NotificationManagerCompat.from(context)
        // On Android O and later the channel must exist before notify. Re-creating an existing
        // channel id is accepted by the platform, so running this for every message is allowed.
        createNotificationChannel(mNotificationManager)
        //点击通知打开聊天界面
        val intent = Intent(context, IMChatActivity::class.java)
        val bundle = bundleOf()
        bundle.putString("RONG_YUN_IM_GO_CHAT_ID", targetId)
        intent.putExtras(bundle)
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Request code 1 plus an intent that differs only in extras yields the same PendingIntent
        // each time, and FLAG_UPDATE_CURRENT replaces its extras. After messages from chat A and
        // then chat B, tapping the notification opens chat B.
        val contentIntent = PendingIntent.getActivity(
            context,
            1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val n = NotificationCompat.Builder(context, AppConfig2.buildTag)
            .setSmallIcon(R.mipmap.icon) //icon 必须有
            .setContentTitle(pushTitle)
            .setContentText(pushContent)
            .setTicker("${pushContent}有一条新消息")
            .setContentIntent(contentIntent)
            .setAutoCancel(true) //设置此标志后，状态通知栏中的图标会随着用户对通知的点击而消失。
            .setShowWhen(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_ALL)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .build()
        n.flags = Notification.FLAG_AUTO_CANCEL
        // The fixed id 1 makes each new message replace the notification already shown, so at most
        // one is visible.
        mNotificationManager.notify(1, n)
    }

    //创建channel
    fun createNotificationChannel(notificationManager: NotificationManagerCompat): String? {
        // Stays null below Android O, which has no channels; from O on the method returns
        // AppConfig2.buildTag.
        var channelId: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = AppConfig2.buildTag
            val notificationChannel = NotificationChannel(
                channelId,
                "新聊天消息",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableVibration(true)
            notificationChannel.enableLights(true)
            // The pattern alternates off and on durations in milliseconds: wait 0 ms, then vibrate
            // for 500 ms.
            notificationChannel.setVibrationPattern(longArrayOf(0, 500))
            notificationManager.createNotificationChannel(notificationChannel)
        }
        return channelId
    }

    //振动
    fun vibrate(duration: Long) {
        val vibrator = MarsApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // From O on, the one-shot effect runs for duration milliseconds at amplitude 255, the top
        // of the 1 to 255 range. Older releases take the plain duration, so vibrate(300) lasts 300
        // ms on either path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createOneShot(duration, 255)
            vibrator.vibrate(vibrationEffect)
        } else {
            vibrator.vibrate(duration)
        }
    }
}
