/*
 * Presenter for a screen listing the groups of an LPS task, optionally narrowed to a vessel space,
 * a hatch or a pack list whose ids come from the launch bundle. onCreate reads those ids, builds
 * the title from the first scope that is set, wires pull-to-refresh and item clicks to the
 * adapter, then loads. refresh reads groups from the repository into the shared adapter,
 * optionally resetting the task's evlelin first. Item actions pick a dialog or a navigation target
 * by the same scope order, and activity results or resume trigger reloads.
 */
package app.lps.presenter

import android.content.Intent
import android.os.Bundle
import app.common.util.ResUtils
import app.lps.adapter.LpsGroupAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsMode
import app.lps.mode.api.LpsEvlelinMode
import app.lps.evlelin.view.SpaceStowListView
import app.mars.search.TaskRepository
import app.galrotor.model.LpsNavigator
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import app.ui.base.ActivityHost.LaunchDefaults.launch
import kotlinx.coroutines.Dispatchers

class LpsGroupListPresenter(val view: SpaceStowListView) : LpsTaskPresenter(view) {
    private val adapter: LpsGroupAdapter = LpsGroupAdapter(ArrayList())
    private val repository: LpsEvlelinMode = LpsEvlelinModeImp()
    override fun getEvlelinRepository(): LpsMode
        = repository
    /**
     * The three scope ids use -1 for unset, and only positive values are treated as a scope; when
     * several are set, space wins over hatch, which wins over pack list.
     */
    private var hatchId: Long = -1
    private var spaceId: Long = -1
    private var packListId: Long = -1
    override fun getModel(): TaskRepository = getEvlelinRepository()

    override fun refresh(reset: Boolean) {
        // Runs on the main dispatcher tied to the view, so the adapter is updated on the UI thread
        // after the repository calls.
        launch(view, Dispatchers.Main){
            if (hasLpsTask()) {
                // A reset clears the task's evlelin in the repository before the groups reload;
                // onResume passes false to keep it.
                if (reset) {
                    repository.resetEvlelin(lpsTask.taskId)
                }
                val list = repository.listGroups(lpsTask.taskId, hatchId, spaceId, packListId)
                adapter.setData(list.toMutableList())
            }
        }
    }

    override suspend fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Bundle.getLong returns 0 for a missing key, so a bundle without the key gives 0 rather
        // than -1; both fail the positive checks below.
        hatchId = bundle?.getLong("vesselHatchId") ?: -1
        spaceId = bundle?.getLong("vesselSpaceId") ?: -1
        packListId = bundle?.getLong("PackList_Id") ?: -1
        view.initList(adapter)
        val title = StringBuilder()
        title.append(ResUtils.getString(R.string.group_list))
        var tip: String
        // Example: with spaceId 5 and hatchId 3, the title shows the space's multi-name and the
        // hatch is ignored.
        if (spaceId > 0) {
            tip = "(" + repository.getVesselSpace(spaceId).spaceMultiName + ")"
        } else if (hatchId > 0) {
            tip = "(" + repository.getHatchName(hatchId) + ")"
        } else if (packListId <= 0) {
            tip = ""
        } else {
            val packages = repository.getPackList(packListId)
            // If no pack list is found, packListId drops to -1, so doAction later takes the plain
            // group-evlelin route instead of the pack-list one.
            packListId = if (packages != null) packages.plId else -1
            tip = "(BL:" + packages?.shippingOrder + ")"
        }
        title.append(tip)
        view.initView(title.toString())
        // Pull-to-refresh always reloads with a reset.
        view.setRefresh { refresh(true)
            true}
        adapter.setItemClickHandler { position, action ->
            doAction(
                position,
                action
            )
        }
        refresh(true)
    }

    override fun finish() {

    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every returned result, whatever its request or result code, triggers a reset reload.
        refresh(true)
    }

    override suspend fun onResume() {
        if (hasLpsTask()){
            refresh(false)
        }
    }

    private fun doAction(position: Int, action: Int) {
        val group = adapter.getGroup(position)
        // A group with a non-blank channel is blocked from every action and only shows a toast.
        if (!group.channel.isNullOrBlank()){
            AlertUtil.showToastRes(R.string.tip_sync_wl_stow_dont_update)
            return
        }
        when (action) {
            // edit the group's evlelin
            10202 -> if (spaceId > 0) {
                run {
                    view.showEditSpaceStow(
                        repository.getEvlelin(group.groupId, spaceId))
                    {
                        repository.saveEvlelin(it)
                        refresh()
                    }
                }
            } else if (hatchId > 0) {
                LpsNavigator.goStowSpaceList(
                    view.activity,
                    LpsEvlelin().apply {
                        groupId = group.groupId
                        this.hatchId = this@LpsGroupListPresenter.hatchId
                    }
                )
            } else if (packListId > 0) {
                LpsNavigator.goEvlelinPackageSpaceList(view.activity, packListId, group.groupId)
            }else{
                LpsNavigator.goGroupEvlelin(view.activity,group.groupId)
            }
            // delete the group after confirmation
            10208 -> AlertUtil.showConfirmDialog(
                view.activity,
                ResUtils.getString(R.string.is_del)
            ) { confirmed: Boolean ->
                if (confirmed) {
                    // The success toast and reset reload happen only when hasEvlelin reports true
                    // for the group.
                    if (repository.hasEvlelin(group.groupId)) {
                        AlertUtil.showToast(ResUtils.getString(R.string.success))
                        refresh(true)
                    }
                }
            }
            // modify the group
            10210 -> LpsNavigator.goCreateGroup(view.activity,adapter.getGroup(position).groupId)
        }
    }
}
