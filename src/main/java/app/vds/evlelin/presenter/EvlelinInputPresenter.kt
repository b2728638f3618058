package app.vds.evlelin.presenter

import android.os.Bundle
import app.evlelin.lpsmode.edit.LpsEditView
import app.mars.search.TaskRepository
import app.util.AlertUtil
import app.vds.adapter.VdsGDPInputAdapter
import app.vds.api.EvlelinApi
import app.vds.impl.VdsEvlelinDataImp
import app.vds.presenter.VdsBasePresenter
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.vds.bean.VdsEvent
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo

/**
 * Stowage (evlelin) input of one pack list (VdsGSPInputActivity): the list's planned package
 * evlelin per vessel space (data type 1). A space is added from the vessel's spaces and each row is
 * edited in place; every saved row asks the evlelin screen to recount its space.
 */
class EvlelinInputPresenter(private val iView: LpsEditView) : VdsBasePresenter(iView), EvlelinView {

    private val repository: EvlelinApi = VdsEvlelinDataImp()
    private val adapter = VdsGDPInputAdapter()
    private lateinit var pl: TaskPackList

    override suspend fun onCreate(bundle: Bundle?) {
        pl = repository.getPackList(bundle?.getLong("PackList_Id") ?: -1L) ?: run {
            iView.finish()
            return
        }
        super<VdsBasePresenter>.onCreate(bundle)
        if (!hasTask()) return
        adapter.setItemClickHandler { position, action ->
            if (action == 10200) iView.showEditDialog(adapter.getItem(position))
        }
        iView.initList(adapter)
        iView.initView(pl.shippingOrder)
        refresh(true)
    }

    override suspend fun refresh(fresh: Boolean) {
        // A fresh load first fetches the terminal's planned package evlelin from the server.
        if (fresh) repository.getEvlelinName(terminal, 1)
        adapter.setData(repository.listPackageEvlelinByTerminal(terminal).filter { it.plId == pl.plId }.toMutableList())
    }

    /** Picks a vessel space and opens the edit dialog on its row, a new one if it has none. */
    override fun showEmpty() {
        val spaces = repository.getVesselSpacesGrouped(vdsTask.vesselId).values.flatten()
        AlertUtil.showListDialog(iView.activity, spaces.map { it.spaceMultiName }) { index ->
            val space = spaces[index]
            val row = repository.listPackageEvlelinByTerminal(terminal)
                .firstOrNull { it.plId == pl.plId && it.spaceId == space.spaceId }
                ?: VdsPackageEvlelinDo(pl, space, -1L, terminal.terminalId, 1)
            iView.showEditDialog(row)
        }
    }

    override fun showPackageEvlelin(packageEvlelin: VdsPackageEvlelinDo) {
        repository.savePackageEvlelin(packageEvlelin)
        MarsEventBus.post(VdsEvent(VdsEvent.Action.ReStatisticsEvlelin, packageEvlelin.spaceId))
        iView.launch2 { refresh(false) }
    }

    override fun finish() {
        // Rows created here are queued for upload before the screen closes.
        repository.clearEvlelin(terminal)
        super.finish()
    }

    override fun getModel(): TaskRepository = repository

    override fun getRepository(): EvlelinApi = repository
}
