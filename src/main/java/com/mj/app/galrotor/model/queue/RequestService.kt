/*
 * Runs the request queue inside a bindable service. Creating the service restarts the queue with a
 * delay and starts a coroutine watchdog, and each start command resumes the queue. Bound clients
 * drive the same operations through the binder. The watchdog polls the queue once a minute and
 * resumes it when it reports not running, until finish or onDestroy cancels it along with the
 * queue's own watchdog.
 */
package com.mj.app.galrotor.model.queue

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.common.util.ReportLog
import app.queue.MarsQueue
import app.remote.IReportCallback
import app.remote.IReportService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RequestService : Service() {

    private val manager = MarsQueue()
    private val watchDog = WatchDog()
    private val binder = RequestBinder()

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        startRequests()
    }

    override fun onDestroy() {
        super.onDestroy()
        manager.stopWatchdog()
        watchDog.cancel()
    }

    /**
     * Each startService call only resumes the queue; the delayed restart and the watchdog launch
     * happen once in onCreate, or again through the binder's start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        manager.resumeQueue()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startRequests() {
        manager.restartDelayed()
        watchDog.watch()
    }

    private inner class RequestBinder : IReportService.Stub() {

        override fun start() {
            startRequests()
        }

        override fun resume() {
            manager.resumeQueue()
        }

        /**
         * Stops both watchers but leaves the service alive; release is what calls stopSelf.
         */
        override fun finish() {
            manager.stopWatchdog()
            watchDog.cancel()
        }

        override fun isRunning(): Boolean = manager.isRunning()

        override fun registerCallback(callback: IReportCallback?) {

        }

        override fun release() = stopSelf()
    }

    //每分钟检查一次队列，未运行时恢复
    private inner class WatchDog {

        private lateinit var job: Job
        private val scope = CoroutineScope(Dispatchers.IO)

        fun cancel() {
            job.cancel()
        }

        fun watch() {
            // A cancelled job is no longer active, so calling start after finish launches a fresh
            // loop instead of returning here.
            if (this::job.isInitialized && job.isActive) {
                // 避免多次执行
                return
            }

            job = scope.launch(Dispatchers.IO) {
                ReportLog.logIfDebug("看门狗持续关注中。。。")
                // 60 * 1000 = 60000 ms, so the first check comes one minute after launch, not
                // immediately.
                delay(60 * 1000)

                while (true) {
                    if (!manager.isRunning()) {
                        manager.resumeQueue()
                    }
                    ReportLog.logIfDebug("看门狗持续关注中。。。")
                    delay(60 * 1000)
                }
            }
        }
    }
}
