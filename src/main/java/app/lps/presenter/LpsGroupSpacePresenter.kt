/*
 * Drives a screen that lists the stowage records of one group's spaces for a hatch, loading them
 * from an LpsEvlelinModeImp repository into a list adapter. onCreate must resolve the group first,
 * and if the group is absent the view is finished and nothing else is set up. A click with event
 * 10200 opens an editor whose result replaces that row and is saved. Returning from the package
 * list with request code 2001 rebuilds that space's totals from its package stowages, saves them
 * and reloads the list.
 */
package app.lps.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.lps.adapter.LpsGroupSpaceListAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsMode
import app.lps.presenter.LpsTaskPresenter as BasePresenter
import app.lps.evlelin.view.SpaceStowEditView
import app.mars.search.TaskRepository
import com.mj.app.galrotor.lps.bean.LpsGroup
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import com.mj.app.galrotor.lps.view.LpsEvlelinPackageListActivity
import kotlinx.coroutines.Dispatchers

class LpsGroupSpacePresenter(private val iView: SpaceStowEditView) : BasePresenter(iView)  {
 private   var group: LpsGroup = LpsGroup()
  private  val evlelinAdapter = LpsGroupSpaceListAdapter(ArrayList())
  private  var hatchId: Long = -1
   val repository  = LpsEvlelinModeImp ();

    override suspend fun onCreate(savedInstanceState: Bundle?) {

        // A missing bundle yields id -1, and if getGroup returns null the view is finished and
        // onCreate returns before super.onCreate, list setup or the first refresh.
        group = repository.getGroup(savedInstanceState?.getLong("lps_group_id")?:-1)?:run {
            iView.finish()
            return
        }
        // Defaults to -1 without a bundle and is passed unchanged to the repository query in
        // refresh.
        hatchId = savedInstanceState?.getLong("vesselHatchId") ?: -1
        super.onCreate(savedInstanceState)
        iView.initList(evlelinAdapter)


        evlelinAdapter.setItemClickHandler({ data, event ->
            val evlelin = evlelinAdapter.getItem(data)
            when (event) {
                // 10200: edit the evlelin of the clicked space
                10200 -> {
                    iView.showEditSpaceStow(evlelin) {
                        iView.launch {
                            // The row replacement is launched in the view's coroutine scope, while
                            // saveEvlelin is called directly in the callback.
                            evlelinAdapter.replaceItem(it, data)
                        }
                        repository.saveEvlelin(it)
                    }
                }
            }
            // Runs after every click, whatever the event code.
            evlelinAdapter.notifyDataSetChanged()
        })

        refresh()
    }

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if(requestCode != 2001 || resultCode != Activity.RESULT_OK) {
            return
        }
        val bundle = intent?.getExtras() ?: return
        val spaceId = bundle.getLong("vesselSpaceId")

        // recompute the space totals from its package stowages
        val evlelin = repository.getEvlelin(group.groupId, spaceId)
        // Totals are reset before summing, so they reflect only the current stowages: quantities 3
        // and 4 give 7, and no stowages give 0.
        evlelin.quantity =0
        evlelin.volume = .0
        evlelin.weight = .0
        val list = repository.loadGroupPackageStowages(group, spaceId)
        for (item in list) {
            evlelin.apply {
                quantity += item.quantity
                volume += item.volume
                weight += item.weight

            }
        }
        repository.saveEvlelin(evlelin)
        refresh()
    }

    override fun getEvlelinRepository(): LpsMode {
        return repository
    }

    override fun getModel(): TaskRepository {
        return getEvlelinRepository()
    }

    /**
     * Request code 2001 here must match the check in onActivityResult.
     */
    fun openPackageList(space: LpsEvlelin){
        iView.goActivityForResult(
            bundleOf(
                "lps_group_id" to  group.groupId,
                "vesselSpaceId" to space.spaceId,
            ),
            LpsEvlelinPackageListActivity::class.java,
            2001,

        )
    }

    /**
     * isRefresh is ignored, and each load replaces the adapter's whole contents on the Main
     * dispatcher.
     */
    override fun refresh(isRefresh: Boolean) {
        iView.launch(Dispatchers.Main){
            val data = repository.getStowWithSpaceByGroupAndHatchId(group,hatchId)
            evlelinAdapter.setData(data.toMutableList())
        }
    }


    fun reloadData() {
        refresh()
    }
}
