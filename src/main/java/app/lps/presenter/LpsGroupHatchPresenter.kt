/*
 * Presents one group's stowage screen as a list with a header showing the group's name and its
 * start and end times. onCreate runs first: it resolves the group from the bundle id, stores it,
 * and picks one of two list adapters based on getStatus(). refresh then reloads the list. A full
 * refresh first syncs the group's stow data and fetches labels, and either path fills whichever
 * adapter was chosen and notifies it. Header clicks and child screens that return OK for request
 * 2002 lead back into show and refresh.
 */
package app.lps.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.galrotor.model.LpsNavigator
import app.util.AlertUtil
import app.util.AppUtils as TimeUtil
import app.common.util.ResUtils
import app.lps.adapter.LpsGroupHatchListAdapter
import app.lps.adapter.LpsGroupPackageListAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsMode
import app.lps.presenter.contract.LoadingView
import app.lps.evlelin.view.StowLoadingView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.ui.base.ActivityHost.LaunchDefaults as CoroutineHelper
import app.view.util.ViewInflater
import app.mars.search.TaskRepository
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsGroup
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsGroupHatchPresenter(private val view: StowLoadingView) : LpsTaskPresenter(view), LoadingView {
    private val model: LpsEvlelinModeImp = LpsEvlelinModeImp()
    /**
     * Holds an empty group until onCreate replaces it with the resolved one. The header, show,
     * hide and both refresh paths all read this field.
     */
    private var group: LpsGroup = LpsGroup()
    /**
     * Assigned once in onCreate, and only after a valid group is found. refresh reads it both to
     * dispatch on its type and to notify it.
     */
    private lateinit var adapter: BaseRecyclerViewAdapter

    override fun getEvlelinRepository(): LpsMode
        = model

    override fun getModel(): TaskRepository {
        return getEvlelinRepository()
    }

    /**
     * A full refresh shows loading and syncs the group's stow data before fetching labels for the
     * task. The list is then rebuilt from the model.
     */
    override fun refresh(isRefresh: Boolean) {
        CoroutineHelper.launch(view, Dispatchers.Main) {
            if (isRefresh) {
                view.loading()
                model!!.syncStowData(group)
                model!!.getEvlelinLabel(lpsTask.taskId, 3)
                view.stopLoading()
            }
            // The adapter's concrete type decides the data source. The package adapter gets merged
            // packing-list totals, and the hatch adapter gets stowages by hatch.
            when (adapter) {
                is LpsGroupHatchListAdapter -> {
                    refreshHatch(adapter as LpsGroupHatchListAdapter, isRefresh)
                }
                is LpsGroupPackageListAdapter -> {
                    refreshPL(adapter as LpsGroupPackageListAdapter)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the group-creation screen for the current group id. It is wired to the header's update
     * button.
     */
    override fun show() {
        LpsNavigator.goCreateGroup(view.activity, group.groupId)
    }

    /**
     * The screen toasts success and closes only when the model reports evlelin for this group.
     * Otherwise nothing happens.
     */
    override fun hide() {
        CoroutineHelper.launch(view, Dispatchers.Main) {
            if (model!!.hasEvlelin(group.groupId)) {
                AlertUtil.showToast(ResUtils.getString(R.string.success))
                view.finish()
            }
        }
    }

    override suspend fun onCreate(bundle: Bundle?) {
        withContext(Dispatchers.Main) {
            val intExtra = if (bundle != null) bundle.getLong("lps_group_id") else -1L
            // With no bundle the id is -1. The group is looked up again once after resetting the
            // task's evlelin data, and the screen closes if it is still missing.
            var group = model!!.getGroup(intExtra)
            if (group == null) {
                model!!.resetEvlelin(lpsTask.taskId)
                group = model!!.getGroup(intExtra)
                if (group == null) {
                    view.finish()
                    return@withContext
                }
            }
            // A null id counts as -1, so a group with a null id or an id of 0 also closes the
            // screen.
            if ((group.groupId ?: -1L) < 1L) {
                view.finish()
                return@withContext
            }
            // The resolved group is stored before the adapter and header are built, because their
            // lambdas read this field rather than the local.
            this@LpsGroupHatchPresenter.group = group
            super<LpsTaskPresenter>.onCreate(bundle)
            // Status 1 selects the package-list adapter. Any other status selects the hatch-list
            // adapter.
            this@LpsGroupHatchPresenter.adapter = if (getStatus() == 1) {
                val pAdapter: LpsGroupPackageListAdapter =
                    LpsGroupPackageListAdapter()
                pAdapter.setItemClickHandler { position, type ->
                    val ps: LpsPackageEvlelin = pAdapter.getPackage(position)
                    when (type) {
                        // Only click type 10200 navigates, passing the package's plId and the
                        // current group id. Other types are ignored.
                        10200 -> LpsNavigator.goEvlelinPackageSpaceList(
                            view.activity,
                            ps.plId,
                            this@LpsGroupHatchPresenter.group.groupId
                        )
                    }
                }
                pAdapter
            } else {
                val hAdapter: LpsGroupHatchListAdapter =
                    LpsGroupHatchListAdapter()
                hAdapter.setItemClickHandler { position, type ->
                    val evlelin: LpsEvlelin = hAdapter.getEvlelin(position)
                    when (type) {
                        // Only click type 10202 opens the stow space list for the clicked evlelin.
                        10202 -> LpsNavigator.goStowSpaceList(view.activity, evlelin)
                    }
                }
                hAdapter
            }
            // The header's texts come from the group field at the time the header is inflated.
            adapter.setHeader { parent ->
                val headerView: View =
                    ViewInflater.inflate(
                        view.activity,
                        R.layout.lps_activity_group_header,
                        parent
                    )
                (headerView.findViewById<View>(R.id.groupName) as TextView).text =
                    this@LpsGroupHatchPresenter.group.groupName
                headerView.findViewById<TextView>(R.id.update)
                    .setOnClickListener { show() }
                (headerView.findViewById<View>(R.id.startTime) as TextView).text =
                    TimeUtil.formatTime(this@LpsGroupHatchPresenter.group.groupStartTimeStamp)
                (headerView.findViewById<View>(R.id.endTime) as TextView).text =
                    TimeUtil.formatTime(this@LpsGroupHatchPresenter.group.groupEndTimeStamp)
                headerView
            }
            view.initList(adapter)
            // Pull-to-refresh triggers a full refresh and returns true.
            view.setRefresh {
                refresh(true)
                true
            }
            // The first load is a full refresh, so stow data is synced before the list is shown.
            refresh(true)
        }
    }

    public override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<LpsTaskPresenter>.onActivityResult(requestCode, resultCode, data)
        // Only request 2002 finishing with RESULT_OK reloads the list.
        if (requestCode == 2002 && resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    override suspend fun onStart() {
        refresh()
    }

    suspend fun refreshHatch(hAdapter: LpsGroupHatchListAdapter, isRefresh: Boolean) {
        withContext(Dispatchers.Main) {
            val stowages = model!!.getStowagesByGroupAndHatch(group)
            hAdapter.setData(stowages)
        }
    }

    suspend fun refreshPL(pAdapter: LpsGroupPackageListAdapter) {
        // The merging and the packing-list lookup run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val list: MutableList<LpsPackageEvlelin> = ArrayList()
            val stowagesMap: MutableMap<Long, LpsPackageEvlelin> = LinkedHashMap()
            val stowages = model!!.listPackageStowages(group)
            // stowages of the same packing list are summed into one entry
            for (evlelin in stowages) {
                var p = evlelin
                // The first stowage seen for a plId becomes the map entry and is mutated in place.
                // For example, stowages with quantities 2 and 3 on plId 5 leave a single entry
                // with quantity 5, and volume and weight are summed the same way.
                var ps: LpsPackageEvlelin? = stowagesMap[p.plId]
                val plId = p.plId
                if (ps != null) {
                    ps.quantity += p!!.quantity
                    ps.volume += p.volume
                    ps.weight += p.weight
                    p = ps
                }
                stowagesMap[plId] = p
            }
            val taskId = lpsTask.taskId
            val taskType = lpsTask.taskType
            // Packing lists are fetched by both task id and task type. Their order decides the
            // order of the final list.
            val pks = model!!.getPackListByTask(taskId, taskType)
            // The result follows the order of the task's packing lists. A list with no evlelin
            // still gets a fresh entry. A evlelin whose plId matches none of the task's packing
            // lists is left out.
            for (pk in pks) {
                val ps = stowagesMap[pk.plId] ?: LpsPackageEvlelin(pk, group!!, 3)
                list.add(ps)
            }
            pAdapter.setData(list)
        }
    }

}
