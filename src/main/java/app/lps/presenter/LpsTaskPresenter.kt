/*
 * Abstract presenter base that holds the task a screen works on and restores it from a bundle.
 * restoreState reads the task id, asks the subclass's repository for the task, and finishes the
 * view when none is found. Subclasses supply that repository and the refresh logic, and should
 * check hasLpsTask before touching lpsTask if restoration may have failed.
 */
package app.lps.presenter

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import app.lps.presenter.contract.TaskView
import app.lps.evlelin.view.BaseView
import app.member.presenter.ModelPresenter
import app.lps.mode.api.LpsMode
import app.report.util.prefs.PrefsHelper
import com.mj.app.galrotor.common.bean.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 具有task的presenter
 */
abstract class LpsTaskPresenter(private val taskView: BaseView) : ModelPresenter(taskView), TaskView {

    override fun getTask(): Task = lpsTask

    /**
     * 刷新界面
     * @param isFirst:是否载入label
     */
    abstract fun refresh(isFirst: Boolean = false)

    /**
     * 此Activity或Fragment拥有的Task
     */
    lateinit var lpsTask: Task

    //当前任务ID
    private var taskId: Long = -1

    @CallSuper
    override suspend fun restoreState(savedInstanceState: Bundle?) = withContext(Dispatchers.Main) {
        // With no bundle or no stored value, the id is -1.
        this@LpsTaskPresenter.taskId = savedInstanceState?.getLong("Task_Id") ?: -1

        //根据ID取得一个任务
        val packListRepository = getEvlelinRepository()
        val task = packListRepository.getTask2(taskId)
        if (task != null) {
            this@LpsTaskPresenter.lpsTask = task
        } else {
            // On failure lpsTask stays uninitialized, so hasLpsTask returns false and any later
            // read of lpsTask throws.
            taskView.finish()
        }
    }

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override suspend fun onStart() {

    }

    override fun finish() {

    }

    abstract fun getEvlelinRepository(): LpsMode

    fun hasLpsTask(): Boolean {
        return this::lpsTask.isInitialized
    }

    override fun getStatus(): Int {
        // The key uses lpsTask.id, not the restored taskId field; an id of 42 gives the key
        // "LPS_STOW_STYLE-42".
        return PrefsHelper.getInt("LPS_STOW_STYLE-${lpsTask.id}")
    }
}
