/*
 * Loads the terminal's stored records into a hatch list adapter, re-initialising them when forced
 * or when none exist. An item action can then open a follow-up list for the tapped record.
 */
package app.galrotor.vds.presenter.evlelin

import app.common.util.ResUtils
import app.galrotor.model.VdsNavigator
import app.evlelin.lpsmode.LpsEvlelinListView
import app.util.AlertUtil
import app.vds.adapter.VdsGDHListAdapter as VdsHatchListAdapter
import app.vds.api.EvlelinApi
import app.vds.impl.VdsEvlelinDataImp
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.TaskBaseActivity
import org.json.JSONObject

/**
 * 积载货物列表界面Presenter
 */
class VdsGSHListPresenter(
    private val iView: LpsEvlelinListView,
) : VdsGroupEvlelinModePresenter(iView), EvlelinPresenter {
    override val adapter = VdsHatchListAdapter()

    private val repository: EvlelinApi = VdsEvlelinDataImp()

    override fun refresh(force: Boolean) {
        iView.launch {
            // Reads stored records first; a forced refresh or an empty result closes the
            // terminal's task and reads again, so the adapter receives the list read after
            // closeTask.
            val dataList = repository.listAllEvlelinData(iView.getTerminal()).toMutableList()
            if (force || dataList.isEmpty()) {
                // The loading dialog spans only the closeTask call, not the two reads.
                val alert = AlertUtil.createLoadingDialog(iView.baseActivity, ResUtils.getString(R.string.init_data))
                alert.show()
                repository.closeTask(iView.getTerminal())
                alert.dismiss()
                dataList.clear()
                dataList.addAll(repository.listAllEvlelinData(iView.getTerminal()))
            }
            adapter.setData(dataList)
        }
    }

    override fun onItemAction(position: Int, action: Int) {
        val vsdd = adapter.getItem(position)
        when (action) {
            // Action 10200 casts the view's activity to TaskBaseActivity and passes the tapped
            // item on; other action codes do nothing.
            10200 -> {
                val baseActivity = iView.baseActivity as TaskBaseActivity
                VdsNavigator.goGSSList(baseActivity, vsdd)
            }
        }
    }

    override fun getExtraJson(): JSONObject {
        return JSONObject()
    }

}
