/*
 * Shows the version history list. On creation, on the main dispatcher, it wires a click handler
 * and the adapter into the view, then fetches the version list and fills the adapter. Tapping an
 * entry shows an alert with the "rn" text from that item's JSON, and the other lifecycle callbacks
 * are empty.
 */
package app.galrotor.user.presenter

import android.content.Intent
import android.os.Bundle
import app.galrotor.user.presenter.contract.VersionHistoryContract
import app.report.UserMode
import app.report.UserRemote
import app.ui.adapter2.SelectAdapter
import app.user.view.AdapterBindView
import app.util.AlertUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VersionHistoryPresenter(private val iView: AdapterBindView) : BaseUserPresenter(iView), VersionHistoryContract {
    private val repository: UserRemote = UserMode()
    private val adapter = SelectAdapter(true)

    override suspend fun onStart() {
    }

    override suspend fun onCreate(bundle: Bundle?): Unit = withContext(Dispatchers.Main) {
        adapter.setItemClickListener { view, pos ->
            val item = adapter.getItem(pos)
            // Each item's value must be a JSONObject, or this cast throws a ClassCastException.
            val json = item.value as JSONObject
            val remark = json.optString("rn")
            AlertUtil.showAlert(iView.activity, remark) {}
        }
        iView.setAdapter(adapter)
        val list = repository.getVersionList()
        adapter.setData(list)
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onStop() {
    }

    override fun finish() {
    }

    override fun onDestroy() {
    }
}
