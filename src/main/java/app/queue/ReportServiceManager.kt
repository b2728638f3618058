/*
 * Keeps one binding to the report queue service for the whole app and passes the queue's stage
 * events to a single listener. bindService starts the binding from the Application context.
 * ServiceConnectionImpl stores the binder in the shared service field and clears it on disconnect.
 * Every service call goes through that field and does nothing while it is null. Counting and
 * clearing go straight to RequestRepository and do not need the service.
 */
package app.queue

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.request.store.RequestRepository
import app.remote.IReportCallback
import app.remote.IReportService
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.model.queue.RequestService

object ReportServiceManager {

    /**
     * Non-null only after onServiceConnected gets an IReportService binder, and set back to null
     * by onServiceDisconnected; isServiceRunning and toggleService read it to tell whether a
     * binding exists.
     */
    private var service: IReportService? = null

    private var listener: ((RequestType, Boolean) -> Unit)? = null

    private val connection = ServiceConnectionImpl()

    init {
        // The queue posts each stage it reaches across processes; the listener hears them here. END closes a pass.
        MarsEventBus.observeForever<RequestType> { listener?.invoke(it, it == RequestType.END) }
    }

    /**
     * Only one listener is kept, so a new one replaces the last, and null stops the events from
     * reaching anyone.
     */
    fun setListener(listener: ((RequestType, Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun getPendingCount(): Long {
        // taskType 0 switches off every filter but status, so this counts each row in the store
        // whose status is not 0.
        return RequestRepository.countByTaskType()
    }

    fun clearAll() {
        RequestRepository.clear()
    }

    fun bindService(context: Context?) {
        // A null context also fails this check and throws.
        if (context !is Application) {
            throw Exception(" 请使用application 防止内存泄漏")
        }
        val intent = Intent().apply {
            setClass(context, RequestService::class.java)
        }
        // BIND_AUTO_CREATE creates the service if it is not running; the result of the call is not
        // checked, so a failed bind just leaves service null.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun reconnect() {
        // 启动
        service?.start()
        // 绑定
        bindService(MarsApplication.getContext())
    }

    fun start(context: Context) {
        bindService(context)
    }

    fun toggleService(context: Context) {
        // After finish and release the field keeps the old binder until onServiceDisconnected
        // clears it, so a second call in between finishes again instead of binding.
        if (service == null) {
            // 绑定
            bindService(context)
        } else {
            // 先终止服务
            service?.finish()
            // 再解绑服务
            service?.release()
        }
    }

    fun isServiceRunning(): Boolean {
        return service?.isRunning ?: false
    }

    fun finishService() {
        service?.finish()
    }


    class ServiceConnectionImpl : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, serviceBinder: IBinder?) {
            println("开始绑定$name")
            // A binder of any other type is ignored and service stays null.
            if (serviceBinder is IReportService) {
                service = serviceBinder
                service?.registerCallback(ServiceCallbackImpl())
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            println("断开绑定$name")
            service = null
        }

        class ServiceCallbackImpl : IReportCallback {
            override fun asBinder(): IBinder? {
                return service?.asBinder()
            }
        }
    }
}
