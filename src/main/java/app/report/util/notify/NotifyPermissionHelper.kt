/*
 * Asks the user, through a confirm dialog, whether to receive notifications. The answer is stored
 * under SETTING_NOTIFY and onDone is called. On a yes, the system notification settings for this
 * app are opened.
 */
package app.report.util.notify

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.common.util.NotifyChannel
import app.common.util.ResUtils
import app.config.AppConfig2
import app.report.util.prefs.PrefsHelper
import app.util.AlertUtil
import com.mj.app.galrotor.R

object NotifyPermissionHelper {
    suspend fun showNotifyDialog(context: Context, onDone:()->Unit){
        AlertUtil.showConfirm(
            context,
            ResUtils.getString(R.string.word_notice),
            ResUtils.getString(R.string.tip_permission_notify),
            true,
        ){
            // The choice is saved and onDone runs for both answers, before any settings screen is
            // launched.
            PrefsHelper.AppPrefs.putBoolean("SETTING_NOTIFY", it)
            onDone()

            if (it){
                val intent = Intent()
                // NEW_TASK lets a non-Activity Context start the settings screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    // When the channel check passes, the action is replaced so that the page for
                    // the channel keyed by AppConfig2.buildTag opens instead of the app-wide page.
                    if (NotifyChannel.isChannelAvailable()){
                        intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, AppConfig2.buildTag)
                    }
                } else {
                    // Before Android O, the app details page is opened through a package URI.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                    intent.data = Uri.fromParts("package", context.packageName, null)
                }

                context.startActivity(intent)
            }
        }
    }

}
