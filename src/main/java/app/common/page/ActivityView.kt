package app.common.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mj.app.galrotor.common.bean.Task
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Activity展示层
 */
interface ActivityView {

    fun finish()

    fun isCurrentView(): Boolean

    fun getBaseActivity(): AppCompatActivity

    fun getTask(): Task

    /**
     * A string resource id; presenters resolve it to the page name used as the cache key.
     */
    fun getTitle(): Int

    fun getView(): View

    /**
     * Overriding implementations inherit these defaults, so callers may pass only the block.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job

    /**
     * Receives the lifecycle and async calls that BaseActivityPresenter forwards.
     */
    fun getPresenter(): PresenterLifecycle

    /**
     * 状态恢复(异步)
     */
    suspend fun restoreState(bundle: Bundle?)
    /**
     * 返回(异步)
     */
    suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * 加载数据(异步)
     */
    suspend fun loadData()
    fun onDestroy()
    fun onPause()
    fun onResume()
    fun onStop()

}
