/*
 * Loads or builds a Lps group for the current task and saves the form's edits back to it.
 * restoreState must run first: it sets the shared group field, which saveProgress then overwrites
 * field by field and persists. Saving inserts or updates according to groupId. On success it
 * resets evlelin for the task, then opens the group's evlelin screen and closes the view.
 */
package app.lps.presenter

import android.os.Bundle
import app.lps.mode.LpsEvlelinModeImp
import app.common.util.ResUtils
import app.lps.mode.api.LpsMode
import app.lps.mode.api.LpsEvlelinMode
import app.lps.presenter.contract.ProgressSaveView
import app.lps.evlelin.view.LpsGroupView
import app.mars.search.TaskRepository
import app.galrotor.model.LpsNavigator
import app.ui.base.ActivityHost
import app.util.AlertUtil
import app.util.TaskUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 创建或编辑 Lps 分组
 */
class LpsCreateGroupPresenter(iView: LpsGroupView) :LpsTaskPresenter(iView),
    ProgressSaveView {
    private val groupView = iView
    /**
     * Placeholder until restoreState replaces it with a loaded or newly built group.
     */
    private var group: LpsGroup = LpsGroup()
    private val model: LpsEvlelinMode

    init {
        model = LpsEvlelinModeImp()
    }



    override fun refresh(isRefresh: Boolean) {
    }

    override suspend fun restoreState(bundle:Bundle?) {
        withContext(Dispatchers.Main) {
            super<LpsTaskPresenter>.restoreState(bundle)
            // With no task the method returns early, so group stays the blank placeholder and
            // initView is never called.
            if (!hasLpsTask()) return@withContext

            // The -1 fallback applies only when the bundle itself is null; a bundle without the
            // key yields getLong's default of 0.
            val id = bundle?.getLong("lps_group_id") ?: -1L
            var g = model.getGroup(id)
            if (g == null) {
                g = LpsGroup()
                g.groupName = TaskUtil.currentShiftLabel()
                val startTime = System.currentTimeMillis()
                g.groupStartTimeStamp = startTime
                // 默认时长 8 小时
                g.groupEndTimeStamp = startTime + 28800000
                // Ties the new group to the current task so a later save files it under that task.
                g.taskId = task.taskId
                g.taskType =task.taskType
            }
            group = g
            groupView.initView(group,  lpsTask.taskName)
        }
    }


    override fun getEvlelinRepository(): LpsMode {
        return model
    }

    override fun getModel(): TaskRepository {
        // Both accessors hand back the same model instance, so the parent class and this presenter
        // work on one store.
        return getEvlelinRepository()
    }

    override fun saveProgress(
        groupName: String,
        groupStartTimeStamp: Long,
        groupEndTimeStamp: Long,
        description: String
    ) {
        ActivityHost.LaunchDefaults.launch2(groupView, Dispatchers.Main) {
            val activity = groupView.activity
            val loadingText = ResUtils.getString(R.string.loading)
            val loading = AlertUtil.showLoadingDialog(activity, loadingText)
            loading.show()

            group.groupName = groupName
            group.groupStartTimeStamp = groupStartTimeStamp
            group.groupEndTimeStamp = groupEndTimeStamp
            group.description = description

            val groupId = group.groupId
            // A null or non-positive id marks an unsaved group: id 0 goes to saveGroup and id 5 to
            // updateGroup. Either call returning null counts as failure.
            val groupNew = if (groupId == null || groupId <= 0) {
                // 新建
                model.saveGroup(group)
            } else {
                // 修改
                model.updateGroup(group)
            }

            // On failure it returns before resetEvlelin, so evlelin is untouched and this screen
            // stays open.
            if (groupNew == null) {
                loading.dismiss()
                val failText = ResUtils.getString(R.string.fail)
                AlertUtil.showAlert(activity, failText){}
               return@launch2
            }


            // 把对应任务的所有车辆都重置
            model.resetEvlelin(lpsTask.taskId!!)

            // The dialog stays up until resetEvlelin returns, covering both the save and the
            // reset.
            loading.dismiss()

            // 更新成功，跳转组详情
            LpsNavigator.goGroupEvlelin(activity, groupNew.groupId!!)


            // The form closes only after navigating to the group's evlelin screen.
            groupView.finish()
        }
    }



}
