/*
 * Turns a PageView into an ActivityView. The activity, the task and coroutine launching all
 * delegate to the page. Each lifecycle and suspend hook forwards to the presenter returned by
 * getPresenter. The @CallSuper marks require subclass overrides to call super, so that presenter
 * still receives every event.
 */
package app.presenter

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import app.common.page.ActivityView
import app.common.page.PageView
import com.mj.app.galrotor.common.bean.Task
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Activity的基本展示层实现
 */
abstract class BaseActivityPresenter(
    private val iView: PageView,
) : ActivityView {

    /**
     * Finishes the whole hosting activity, not only this page.
     */
    override fun finish() {
        iView.baseActivity.finish()
    }

    override fun getBaseActivity(): AppCompatActivity {
        return iView.baseActivity
    }

    override fun getTask(): Task {
        return iView.task
    }

    override fun launch(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // When callers omit context and start, these arrive with the defaults declared in
        // ActivityView.
        return iView.launch(context, start, block)
    }

    @CallSuper
    override fun onDestroy() {
        this.getPresenter().onDestroy()
    }

    @CallSuper
    override fun onPause() {
        this.getPresenter().onPause()
    }

    @CallSuper
    override fun onResume() {
        this.getPresenter().onResume()
    }

    @CallSuper
    override fun onStop() {
        this.getPresenter().onStop()
    }

    override fun isCurrentView(): Boolean {
        val currentView = iView.currentView
        // This is true only when the page's current view equals this presenter's view. A null
        // currentView matches only a null getView().
        return currentView == getView()
    }

    @CallSuper
    override suspend fun restoreState(bundle: Bundle?) {
        getPresenter().restoreState(bundle)
    }

    @CallSuper
    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getPresenter().handleActivityResult(requestCode, resultCode, data)
    }

    @CallSuper
    override suspend fun loadData() {
        getPresenter().loadData()
    }

    @CallSuper
    override suspend fun onStart() {
        getPresenter().onStart()
    }

}
