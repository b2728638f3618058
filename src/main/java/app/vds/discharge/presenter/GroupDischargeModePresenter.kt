/*
 * Base presenter for group discharge list screens; subclasses supply the adapter, refresh and
 * onItemAction. On restore it binds the adapter to the view, sends item clicks to onItemAction,
 * and adds a header for the group. It then forces a refresh, and each later start refreshes
 * without force.
 */
package app.vds.discharge.presenter

import android.os.Bundle
import android.widget.TextView
import app.galrotor.model.VdsNavigator
import app.presenter.BasePresenter2
import app.view.util.ViewInflater
import app.util.AppUtils
import app.vds.view.main.DischargeView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.TaskBaseActivity
import org.json.JSONObject

abstract class GroupDischargeModePresenter(
    private val iView: DischargeView,
) : BasePresenter2(iView), RefreshableView {

    override fun getExtraJson(): JSONObject = JSONObject()


    override suspend fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        iView.setupList(adapter)
        // The handler's two arguments are passed in order as onItemAction's position and action.
        adapter.setItemClickHandler { v, index -> onItemAction(v, index) }
        // The header shows the group name and its start and end times as relative time. Its update
        // button opens the group info screen for this groupId.
        adapter.setHeader{ layout ->
            val child = ViewInflater.inflate(iView.getBaseActivity(),R.layout.lps_activity_group_header,layout)
            child.findViewById<TextView>(R.id.groupName).text = iView.getGroup().groupName
            child.findViewById<TextView>(R.id.update).setOnClickListener {
                VdsNavigator.goGroupInfo(iView.getBaseActivity() as TaskBaseActivity, iView.getGroup().groupId)
            }
            child.findViewById<TextView>(R.id.startTime).text = AppUtils.formatRelativeTime(iView.getGroup().groupStartTimeStamp)
            child.findViewById<TextView>(R.id.endTime).text = AppUtils.formatRelativeTime(iView.getGroup().groupEndTimeStamp)
            child
        }
        refresh(true)
    }

    override suspend fun onStart() {
        super<BasePresenter2>.onStart()
        refresh()
    }
}
