/*
 * Shows a list of groups filtered by a space, hatch or pack list id taken from the launching
 * bundle, and turns item actions into editing, navigation or deletion. onCreate reads the ids,
 * builds the title, wires the refresh and click callbacks, and then loads the list. refresh runs
 * on the main dispatcher, optionally reloads evlelin for the terminal, and then replaces the
 * adapter's data. The three ids are state shared by refresh and doAction, so they are set before
 * the first refresh. Each entry point stops early when hasTask() is false.
 */
package app.vds.presenter

import android.content.Intent
import android.os.Bundle
import app.ui.base.ActivityHost.LaunchDefaults as CoroutineLauncher
import app.galrotor.model.VdsNavigator
import app.common.util.ResUtils
import app.util.AlertUtil as DialogUtils
import app.vds.adapter.VdsGroupListAdapter
import app.vds.api.EvlelinApi
import app.vds.api.VdsApi
import app.mars.search.TaskRepository
import app.vds.impl.VdsEvlelinDataImp
import app.vds.view.contract.GroupListView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import kotlinx.coroutines.Dispatchers

class VdsGroupListPresenter(private val view: GroupListView) : VdsBasePresenter(view) {

    private val adapter = VdsGroupListAdapter()

    private val model: EvlelinApi = VdsEvlelinDataImp()

    /**
     * -1 marks an id as unused; every check tests > 0, so 0 also counts as unused.
     */
    private var hatchId = -1L
    private var spaceId = -1L
    private var packListId = -1L

    override fun getRepository(): VdsApi {
        return model
    }

    override fun getModel(): TaskRepository = model

    override suspend fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (!hasTask()) return
        // A null bundle gives -1, while a bundle without the key gives 0 from getLong; both fail
        // the > 0 tests.
        hatchId = bundle?.getLong("vesselHatchId") ?: -1L
        spaceId = bundle?.getLong("vesselSpaceId") ?: -1L
        packListId = bundle?.getLong("PackList_Id") ?: -1L

        view.initList(adapter)
        var title = ResUtils.getString(R.string.group_list)
        // Only the first positive id, checked in the order space, hatch, pack list, sets the
        // suffix; with spaceId 5 and hatchId 3, the space name is shown.
        title += if (spaceId > 0) {
            "(" + model.getVesselSpace(spaceId).spaceMultiName + ")"
        } else if (hatchId > 0) {
            "(" + model.getHatchName(hatchId) + ")"
        } else if (packListId > 0) {
            val pl = model.getPackList(packListId)
            // The id is replaced by the loaded record's plId, or by -1 when no record is found,
            // which turns off the pack list branch in later lists and actions.
            packListId = pl?.plId ?: -1L
            "(BL:" + pl?.shippingOrder + ")"
        } else {
            ""
        }

        val terminal = getTerminal()
        view.initView(terminal, title)

        // A user refresh always forces the evlelin reload as well.
        view.setRefresh {
            refresh(true)
            true
        }
        // Clicks pass the adapter position and an action code to doAction.
        adapter.setItemClickHandler { position, action -> doAction(position, action) }
        refresh(true)
    }

    /**
     * Any returning result, whatever its codes, forces a full reload.
     */
    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        refresh(true)
    }

    override suspend fun refresh(forceRefresh: Boolean) {
        CoroutineLauncher.launch(view, Dispatchers.Main) {
            if (!hasTask()) return@launch
            if (forceRefresh) {
                // A forced refresh reloads evlelin for the terminal before listing groups; onStart
                // skips this and only re-reads the list.
                model.refreshEvlelin(getTerminal())
            }
            // All three ids are passed, and the result is copied into a mutable list for the
            // adapter.
            val list = model.listGroups(getTerminal(), hatchId, spaceId, packListId)
            adapter.setData(list.toMutableList())
        }
    }

    /**
     * Returning to the screen re-reads only the list, without reloading evlelin.
     */
    override suspend fun onStart() {
        if (!hasTask()) return
        refresh(false)
    }

    private fun doAction(position: Int, action: Int) {
        val groupDO = adapter.getItem(position)
        when (action) {
            // open the group's evlelin for the current space, hatch or pack list
            10202 -> {
                // The same precedence as the title decides the target: space edit, then hatch
                // list, then pack list input, and otherwise discharge.
                if (spaceId > 0) {
                    val groupId = groupDO.groupId
                    val stow = model.findEvlelinDataOfPackage(groupId, spaceId)
                    // The edited record from the dialog is saved and then the list is reloaded.
                    view.showEditSpaceStow(stow) {
                        model.saveEvlelinData(it)
                        refresh()
                    }
                } else if (hatchId > 0) {
                    VdsNavigator.goGDSList(
                            view.activity,
                            VdsEvlelinDataDo().apply {
                                this.groupId = groupDO.groupId
                                this.hatchId = this@VdsGroupListPresenter.hatchId
                            }
                    )
                } else if (packListId > 0) {
                    VdsNavigator.goGDPInput(view.activity, packListId, groupDO.groupId)
                } else {
                    VdsNavigator.goGroupDischarge(view.activity, groupDO.groupId)
                }
            }
            // delete the group after confirmation
            10208 -> {
                DialogUtils.showConfirm(view.getActivity(), ResUtils.getString(R.string.is_del)) {
                    if (!it) return@showConfirm
                    // The item is read again when the user confirms, not when the dialog opens;
                    // the success toast and forced reload happen only when existsGroup returns
                    // true.
                    val groupId = adapter.getItem(position).groupId
                    if (model.existsGroup(groupId)) {
                        DialogUtils.showToast(ResUtils.getString(R.string.success))
                        refresh(true)
                    }
                }
            }
            10210 -> {
                VdsNavigator.goGroupInfo(view.activity, adapter.getItem(position).groupId)
            }
        }
    }

    override fun finish() {
    }
}
