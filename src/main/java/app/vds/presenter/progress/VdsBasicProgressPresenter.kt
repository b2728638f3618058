/*
 * Base list presenter that restores by binding the adapter to the view, routing item clicks to
 * onItemAction, and then refreshing with clear set. On start it refreshes without clearing.
 */
package app.vds.presenter.progress

import android.os.Bundle
import app.presenter.BasePresenter2
import app.evlelin.main.EvlelinListView
import org.json.JSONObject

abstract class VdsBasicProgressPresenter(iView: EvlelinListView) :
    BasePresenter2(iView), ProgressPresenter {
    private val view: EvlelinListView = iView
    override suspend fun onStart() {
        super<BasePresenter2>.onStart()
        refresh()
    }

    override suspend fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        view.initList(getAdapter())
        getAdapter().setItemClickHandler { position, id ->
            onItemAction(position, id)
        }
        refresh(true)
    }

    override fun getExtraJson(): JSONObject {
        return JSONObject()
    }
}
