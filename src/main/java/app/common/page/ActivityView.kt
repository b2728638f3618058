/*
 * Defines what a page presenter offers its hosting activity: lifecycle callbacks, coroutine
 * launching, and suspend hooks for restoring state, handling activity results and loading data.
 * Every hook is abstract except onStart, which by default forwards to the presenter from
 * getPresenter.
 */
package app.common.page

import android.content.Intent
import android.os.Bundle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Activity展示层
 */
interface ActivityView : ActivityViewParts {

    fun finish()

    fun isCurrentView(): Boolean

    /**
     * The defaults let callers pass only the block, and implementations inherit these defaults.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job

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

    /**
     * 页面显示(异步): host presenters call it on the current page, which starts its presenter.
     */
    suspend fun onStart() = getPresenter().onStart()
}
