package app.ui.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 维护 Activity 实例 及 Activity 相关能力
 */
interface ActivityHost : ActivityHolder {
    /**
     * Mirrors CoroutineScope.launch with the same default context and start mode, run by this
     * host.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job

    /**
     * launch with the host's own start mode; ctx picks the dispatcher.
     */
    fun launch2(ctx: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        launch(ctx, block = block)

    fun finish()

    /**
     * For code that holds a host without being one: ActivityHost.launch2(host) { ... }.
     */
    companion object LaunchDefaults {
        fun launch2(
            activity: ActivityHost, ctx: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit
        ): Job = activity.launch2(ctx, block)

        fun launch(
            activity: ActivityHost, ctx: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit
        ): Job = activity.launch2(ctx, block)
    }

    /** launch2 under the names the member list presenter and the search result screen call it by. */
    fun uiLaunch(ctx: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        launch2(ctx, block)

    fun launchInScope(ctx: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        launch2(ctx, block)
}
