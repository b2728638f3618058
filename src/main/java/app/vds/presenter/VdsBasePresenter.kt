/*
 * Base presenter that, in onCreate, loads the task whose id is in the bundle and closes the view
 * when no task is found. It also keeps the task's Terminal both in memory and in the AppPrefs
 * cache under a key built from the task's id and type. Subclasses supply the model and the refresh
 * logic. getTerminal, cacheTerminal and getTask all read vdsTask, so they must run only after
 * onCreate has set it, which hasTask reports.
 */
package app.vds.presenter

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import app.member.presenter.ModelPresenter
import app.report.util.prefs.PrefsHelper
import app.vds.api.VdsApi
import app.mars.search.TaskRepository
import app.vds.discharge.contract.TerminalTaskView
import app.vds.view.contract.VdsView
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.basic.Terminal

@Suppress("DEPRECATION")
abstract class VdsBasePresenter(private val iView: VdsView) : ModelPresenter(iView) , TerminalTaskView, VdsRepositoryHolder {

    private var cachedTerminal: Terminal? = null

    abstract override fun getModel(): TaskRepository

    override fun getTask(): Task = vdsTask

    final override fun getTerminal(): Terminal {
            // Reload from the cache when no terminal with a valid task id is held
            if (cachedTerminal == null || cachedTerminal?.taskId ?: -1L < 0) {
                // The key must match the one in cacheTerminal. A task with id 12 and type 3 reads
                // "TERMINAL_CACHE-12-3".
                cachedTerminal = PrefsHelper.AppPrefs.cache().get("TERMINAL_CACHE-${vdsTask.taskId}-${vdsTask.taskType}", Terminal::class.java)
            }
            // The fallback Terminal is not stored, so the next call reads the cache again.
            return cachedTerminal ?: Terminal()
        }

    fun cacheTerminal(terminal: Terminal) {
        PrefsHelper.AppPrefs.put("TERMINAL_CACHE-${vdsTask.taskId}-${vdsTask.taskType}", terminal)
        cachedTerminal = terminal
    }

    abstract suspend fun refresh(fresh :Boolean = false)

    override suspend fun handleActivityResult(resultCode: Int, requestCode: Int, data: Intent?) {
    }

    lateinit var vdsTask: Task

    /**
     * This is false until onCreate finds a task. Until then, reading vdsTask throws.
     */
    fun hasTask() = :: vdsTask.isInitialized

    @CallSuper
    override suspend fun onCreate(bundle: Bundle?) {
        // A missing bundle or id becomes -1 and is still looked up. A null result closes the view.
        val taskId = bundle?.getLong("Task_Id") ?: -1L
        val task = getModel().getTask2(taskId)
        if (task != null) {
            vdsTask = task
            // State is restored only once vdsTask is set, so restore logic can rely on the task.
            restoreState(bundle)
        } else {
            iView.finish()
        }
    }

    override fun finish() {

    }

    override suspend fun onResume() {

    }

}
