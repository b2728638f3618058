/*
 * Loads the group's space records for one vessel hatch into a list adapter, lets the user edit a
 * row and reopens totals after a space detail screen returns. restoreState must run first: it sets
 * the group and hatch that every later load and save uses, wires the list and click handler, then
 * calls refresh. Edits and recomputed totals are saved through the interactor, and refresh reloads
 * the whole list from it.
 */
package app.vds.discharge.input

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.mars.search.TaskRepository
import app.galrotor.model.VdsNavigator
import app.vds.adapter.VdsGdsListAdapter
import app.vds.api.EvlelinApi
import app.vds.impl.VdsEvlelinDataImp
import app.vds.presenter.VdsBasePresenter
import app.ui.base.ActivityHost.LaunchDefaults.launch2
import app.vds.view.main.evlelin.DischargeListView
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import kotlinx.coroutines.Dispatchers

class DischargeGroupListPresenter(private val listView: DischargeListView) : VdsBasePresenter(listView) {
  private var group: VdsGroupDo = VdsGroupDo()
  private val adapter = VdsGdsListAdapter(ArrayList())
  private var vesselHatchId = -1L
  private val interactor: EvlelinApi = VdsEvlelinDataImp()

  fun clearAll() {
    launch2(listView) { refresh() }
  }

  override suspend fun restoreState(bundle: Bundle?) {
    // A missing bundle gives -1, and when no group is found the view finishes before any list
    // setup.
    val groupId = bundle?.getLong("lps_group_id") ?: -1L
    val g = interactor.findGroupById(groupId)
    if (g == null) {
      listView.finish()
      return
    }
    group = g
    vesselHatchId = bundle?.getLong("vesselHatchId") ?: -1L
    super.restoreState(bundle)
    listView.initList(adapter)
    adapter.setItemClickHandler { pos: Int, type: Int ->
      val data = adapter.getItem(pos)
      when (type) {
        // Only click type 10200 opens the editor; every other type just triggers a redraw.
        10200 -> {
          listView.showEditSpaceStow(data) {
            // The row at pos is replaced with the edited record, which is also persisted.
            launch2(listView) { adapter.setItem(it, pos) }
            interactor.saveEvlelinData(it)
          }
        }
      }
      adapter.notifyDataSetChanged()
    }
    refresh()
  }

  override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.handleActivityResult(requestCode, resultCode, data)
    if (resultCode != Activity.RESULT_OK) return
    // Returns only when the result has no intent or no extras.
    val id = data?.extras?.getLong("vesselSpaceId") ?: return
    // recompute the space totals from the packages stowed in it
    val item = interactor.findEvlelinDataOfPackage(group.groupId, id)
    // Totals restart at zero so the loop sums from scratch, e.g. packages of quantity 2 and 3 give
    // 5; a null field in any package throws.
    item.quantity = 0
    item.volume = 0.0
    item.weight = 0.0
    val list = interactor.listGroupPackages(group, id)
    for (i in list) {
      item.quantity = item.quantity!! + i.quantity!!
      item.volume = item.volume!! + i.volume!!
      item.weight = item.weight!! + i.weight!!
    }
    interactor.saveEvlelinData(item)
    refresh()
  }

  override suspend fun refresh(isLoading: Boolean) {
    // The isLoading argument is not used.
    launch2(listView, Dispatchers.Main) {
      val list = interactor.listGroupEvlelinData(group, vesselHatchId)
      adapter.setData(list.toMutableList())
    }
  }

  override fun getModel(): TaskRepository {
    return repository
  }

  override fun getRepository(): EvlelinApi {
    return interactor
  }

  /**
   * The detail screen's result comes back through handleActivityResult as vesselSpaceId.
   */
  fun openSpaceDetail(space: VdsEvlelinDataDo) {
    val view = listView.baseActivity
    VdsNavigator.goGDPInput(view, group.groupId, space.spaceId)
  }

}
