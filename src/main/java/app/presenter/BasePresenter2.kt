package app.presenter

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import app.common.page.ActivityView
import app.common.page.PresenterLifecycle
import app.common.util.ResUtils
import app.util.TaskUtil
import org.json.JSONObject

/**
 * Presenter基类
 */
abstract class BasePresenter2(
    private val iView: ActivityView,
) : PresenterLifecycle {

    /**
     * Reads back what reportStop saved, keyed by the task id and the resolved page title.
     */
    fun buildReportJson(): JSONObject {
        return TaskUtil.getCachedPage(iView.getTask().id, ResUtils.getString(iView.getTitle()))
    }

    /**
     * Overrides must call super or the page state is not saved on stop.
     */
    @CallSuper
    override fun onStop() {
        reportStop()
    }

    fun reportStop() {
        val task = iView.getTask()
        val pageName = ResUtils.getString(iView.getTitle())
        TaskUtil.savePageCache(task.id, pageName, this.getExtraJson())
    }

    override suspend fun restoreState(bundle: Bundle?) = onCreate(bundle)
    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    override suspend fun loadData() {}
    override fun onDestroy() {}
    override fun onPause() {}
    override fun onResume() {}

    /**
     * 刷新(异步)
     */
    open suspend fun refresh() {}

    /** The create and start hooks of PresenterLifecycle, here so that subclasses reach them with super. */
    override suspend fun onCreate(bundle: Bundle?) {}

    override suspend fun onStart() {}

    /** Puts the page's views back as the saved page cache (buildReportJson) has them; pages override it. */
    open suspend fun reSetViewStatus() {}

}
