/*
 * Base presenter for list screens driven by RefreshView. onCreate installs the subclass adapter
 * and then runs refresh(true). Every onStart runs refresh() with the interface default of false.
 * The adapter must be set first so the loaded data has a list to appear in.
 */
package app.lps.progress.presenter

import android.os.Bundle
import app.presenter.BasePresenter2
import org.json.JSONObject
import evlelin.list.view.ListView

abstract class BasicProgressPresenter(iView: ListView) : BasePresenter2(iView), RefreshView {
    protected val listView = iView

    override suspend fun onCreate(p1: Bundle?) {
        super<BasePresenter2>.onCreate(p1)
        listView.setAdapter(getAdapter())
        refresh(true)
    }

    override suspend fun onStart() {
        super<BasePresenter2>.onStart()
        refresh()
    }

    /**
     * Builds a new, empty JSONObject on each call.
     */
    override fun getExtraJson(): JSONObject {
        return JSONObject().apply {

        }
    }
}
