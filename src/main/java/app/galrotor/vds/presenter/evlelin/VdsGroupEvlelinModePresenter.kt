/*
 * Shared base for the list presenters. On state restore it binds the adapter to the view, routes
 * item clicks to onItemAction and forces a refresh. Each start then refreshes again without force.
 */
package app.galrotor.vds.presenter.evlelin

import android.os.Bundle
import app.presenter.BasePresenter2
import app.evlelin.lpsmode.LpsEvlelinListView
import org.json.JSONObject

/**
 * 组合积载入口界面
 */
abstract class VdsGroupEvlelinModePresenter(private val iView: LpsEvlelinListView) :
    BasePresenter2(iView), EvlelinPresenter {

    override fun getExtraJson(): JSONObject {
        return JSONObject()
    }

    override suspend fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        iView.initList(adapter)
        adapter.setItemClickHandler { position, action ->
            onItemAction(position, action)
        }
        refresh(true)
    }

    override suspend fun onStart() {
        super<BasePresenter2>.onStart()
        refresh()
    }
}
