/*
 * Handles events from the push SDK. A tapped notification relaunches the app through the splash
 * screen with the push's target attached. An arriving push refreshes the launcher badge and is
 * shown by the app's own notification helper. Third-party push status reports go to the base class
 * first, and then one Huawei-specific result code is logged.
 */
package com.mj.app.galrotor.model.im

import android.content.Context
import android.content.Intent
import app.util.NotificationHelper
import app.cache.sync.IMGroupModel
import app.data.im.MarsImHelper
import app.common.util.ReportLog
import com.mj.app.galrotor.common.view.SplashActivity
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage
import org.json.JSONObject

class MarsPushMessageReceiver : PushMessageReceiver() {

    override fun onNotificationMessageClicked(
        context: Context?,
        pushType: PushType?,
        pushNotificationMessage: PushNotificationMessage?
    ): Boolean {
        // With a null context nothing is launched, yet the method still returns true below.
        context?.let {
            val intent = Intent(context, SplashActivity::class.java)
            // A receiver has no activity task of its own, so NEW_TASK is required to start an
            // activity from it; CLEAR_TASK then drops any existing task so the splash becomes its
            // root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The splash then opens the chat of the push's target (action 101, openApp_toChat).
            pushNotificationMessage?.targetId?.let { targetId ->
                intent.putExtra("action", 101)
                intent.putExtra("data", JSONObject().put("action", "openApp_toChat").put("targetId", targetId)
                    .put("type", IMGroupModel.typeOf(targetId)).toString())
            }
            context.startActivity(intent)
        }
        return true
    }

    override fun onNotificationMessageArrived(
        context: Context,
        pushType: PushType?,
        message: PushNotificationMessage?
    ): Boolean {
        //取未读总数并刷新角标
        MarsImHelper.getTotalUnreadCount2 {
            NotificationHelper.updateBadge(it)
        }

        if (message == null) {
            // Returning false here reports that the app showed nothing itself for this push.
            return false
        }

        val targetId = message.targetId
        val title = message.pushTitle
        val content = message.pushContent
        val data = message.pushData

        NotificationHelper.showMessageNotification(
            context,
            targetId,
            title,
            content,
            data,
            true
        )

        //已自行显示推送，SDK 不再显示
        return true
    }

    override fun onThirdPartyPushState(
        pushType: PushType?,
        action: String?,
        resultCode: Long
    ) {
        // The base handler runs for every report; only Huawei reports get the extra result-code
        // check.
        super.onThirdPartyPushState(pushType, action, resultCode)
        if (pushType == null) {
            return
        }
        //华为推送返回此错误码时提示升级 HMS
        if (pushType == PushType.HUAWEI) {
            if (resultCode == 907135003L) {
                ReportLog.logMessage("需要升级HMS")
            }
        }
    }
}
