/*
 * Presenter for editing a group that belongs to a task's terminal. onCreate loads the group by id,
 * or builds a default group for the current shift. It then runs the base task loading and shows
 * the group with a port-terminal label. updateEvlelin copies the form values into that group, then
 * creates it or updates it through the repository. On success it announces completion, refreshes
 * the data, opens the group's discharge screen and closes. One repository instance serves as both
 * model and repository.
 */
package app.vds.presenter

import android.content.Intent
import android.os.Bundle
import app.common.util.ResUtils
import app.network.Net
import app.galrotor.model.VdsNavigator
import app.ui.base.ActivityHost
import app.util.AlertUtil
import app.util.TaskUtil
import app.vds.api.EvlelinApi
import app.vds.discharge.contract.EvlelinEditView as VdsGroupInfoContract
import app.vds.impl.VdsEvlelinDataImp
import app.vds.view.contract.GroupView as VdsGroupView
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsEvent
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import kotlinx.coroutines.Dispatchers

class VdsGroupInfoPresenter(private val iView: VdsGroupView) :
    VdsBasePresenter(iView), VdsGroupInfoContract {

    private var group: VdsGroupDo = VdsGroupDo()

    private val repository: EvlelinApi = VdsEvlelinDataImp()

    override suspend fun onCreate(bundle: Bundle?) {
        val groupId = bundle?.getLong("lps_group_id") ?: -1L
        group = model.findGroupById(groupId) ?: VdsGroupDo().apply {
            groupName = TaskUtil.currentShiftLabel()
            groupStartTimeStamp = System.currentTimeMillis()
            // The default window is 28,800,000 ms, which is 8 × 3,600,000 ms of one hour.
            groupEndTimeStamp = groupStartTimeStamp + 28800000 //8H
        }
        super<VdsBasePresenter>.onCreate(bundle)
        // The base onCreate may have closed the view without a task. Reading terminal would then
        // touch the uninitialized vdsTask.
        if (!hasTask()) return
        iView.initView(group, terminal.portName +"-"+ terminal.terminalName)
    }

    override suspend fun refresh(fresh: Boolean) {

    }

    override suspend fun handleActivityResult(resultCode: Int, requestCode: Int, data: Intent?) {
    }

    override suspend fun onResume() {
    }

    override fun getModel(): EvlelinApi = repository

    override fun getRepository(): EvlelinApi = repository

    override fun updateEvlelin(groupName: String, startTime: Long, endTime: Long, description: String) {
        ActivityHost.launch2(iView, Dispatchers.Main) {
            val progress = AlertUtil.showProgress(iView.activity, ResUtils.getString(R.string.loading)).apply { show() }
            group.groupName = groupName
            group.groupStartTimeStamp = startTime
            group.groupEndTimeStamp = endTime
            group.description = description

            // A null or non-positive id means the group is new. New groups are sent together with
            // the terminal, while existing ones go through getGroupSummary.
            val isNew = group.groupId == null || group.groupId <= 0
            val json = if (isNew) {
                model.getGroupJson(group, terminal)
            } else {
                model.getGroupSummary(group)
            }
            // The progress dialog is dismissed before any check, so every exit path closes it.
            progress.dismiss()
            json ?: return@launch2 AlertUtil.showAlert(iView.activity,ResUtils.getString(R.string.fail)) {}
            // A response that is not a success stops here without any message.
            if (!Net.isSuccess(json)) return@launch2
            if (isNew) {
                val groupIdObj = json.optJSONObject("data") ?: return@launch2 AlertUtil.showMessage(ResUtils.getString(R.string.fail))
                // optLong yields 0 when "groupId" is absent, which would still count as new on the
                // next save.
                group.groupId = groupIdObj.optLong("groupId")
            }
            // These steps run in order: finish event, terminal refresh, then navigation with the
            // id just assigned.
            MarsEventBus.post(VdsEvent(VdsEvent.Action.FINISH, ""))
            model.refreshEvlelin(terminal)
            VdsNavigator.goGroupDischarge(iView.activity, group.groupId)
            iView.finish()
        }
    }

    override fun finish() {
    }
}
