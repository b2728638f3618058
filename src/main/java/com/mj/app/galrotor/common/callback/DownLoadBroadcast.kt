/*
 * Receives a broadcast and passes its intent, which may be null, to the optional callback through
 * TaskScheduler.schedule instead of calling it inside onReceive.
 */
package com.mj.app.galrotor.common.callback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.report.task.listener.ValueCallback
import app.util.TaskScheduler

class  DownLoadBroadcast(val callback: ValueCallback<Intent>?): BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        TaskScheduler.schedule {
            callback?.call( intent)
        }

    }

}
