/*
 * Loads the evlelin data rows of one vessel hatch into a list adapter and lets the user edit a
 * row. restoreState reads the hatch id, gives the adapter to the view, wires item clicks and then
 * loads the list. Each load queries the repository on the IO dispatcher through the view and
 * replaces the adapter's data. A confirmed edit updates the row through the view's coroutine and
 * saves it to the same model.
 */
package app.vds.evlelin.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.mars.search.TaskRepository
import app.vds.api.EvlelinApi
import app.evlelin.lpsmode.edit.LpsSpaceStowView
import app.vds.adapter.VdsGdsListAdapter
import app.vds.impl.VdsEvlelinDataImp
import app.vds.presenter.VdsBasePresenter
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import kotlinx.coroutines.Dispatchers

/**
 * 单个 vessel hatch 的 evlelin data 列表 presenter
 */
class VdsGssListPresenter(iView: LpsSpaceStowView) : VdsBasePresenter(iView) {

    private val view = iView

    override fun getModel(): TaskRepository = _model

    override fun getRepository(): EvlelinApi = _model

    private val adapter = VdsGdsListAdapter(ArrayList())

    private val _model: EvlelinApi = VdsEvlelinDataImp()
    private var hatchId: Long = -1


    override suspend fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle leaves -1, but a bundle without the key gives 0, since getLong defaults to
        // 0.
        hatchId = savedInstanceState?.getLong("vesselHatchId") ?: -1
        super.restoreState(savedInstanceState)

        view.initList(adapter)
        adapter.setItemClickHandler { clickNumber, action ->
            val vsdd = adapter.getItem(clickNumber)
            // 10200: edit button of the item
            if (action == 10200) {
                view.showEditSpaceStow(vsdd) { evlelinData ->
                    view.launch {
                        adapter.setItem(evlelinData, clickNumber)
                    }
                    // The save starts right after the row update is launched, without waiting for
                    // it.
                    _model.saveEvlelinData(evlelinData)
                }
            }

            // Runs for every click action, not only 10200.
            adapter.notifyDataSetChanged()
        }

        refresh()
    }

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Any other result code leaves the list as it is.
            refresh()
        }
    }


    override suspend fun refresh(force: Boolean) {
        view.launch(Dispatchers.IO) {
            val list = _model.listEvlelinData(terminal, hatchId)
            // The whole list is replaced from this IO coroutine.
            adapter.setData(list.toMutableList())
        }
    }

    /** 当选中到某个位置 */
    fun onSpaceSelected(space: VdsEvlelinDataDo) {

    }

    fun clearAll() {
        view.launch {
            // The list is only reloaded from the repository.
            refresh()
        }
    }
}
