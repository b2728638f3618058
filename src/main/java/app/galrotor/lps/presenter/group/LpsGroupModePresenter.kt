/*
 * Base presenter for group screens: each lifecycle step first runs BasePresenter2's version, then
 * does the group setup. On create it binds the subclass adapter to the view, routes its item
 * clicks to onItemClick, installs a group header and forces a refresh; on start it refreshes
 * unforced. getAdapter() is called several times, so it must keep returning the same instance.
 */
package app.galrotor.lps.presenter.group

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.lps.view.group.LpsGroupView
import app.galrotor.model.LpsNavigator
import app.presenter.BasePresenter2
import app.view.util.ViewInflater
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.TaskBaseActivity
import org.json.JSONObject

abstract class LpsGroupModePresenter(iView: LpsGroupView) : BasePresenter2(iView),
    GroupModeContract {
    private val iView = iView
    /**
     * Both lifecycle overrides only delegate to the public suspend functions below.
     */
    override suspend fun onCreate(bundle: Bundle?) {
        onCreateSuspend(bundle)
    }
    override suspend fun onStart() {
       onStartSuspend()
    }
    override fun getExtraJson(): JSONObject {
        return JSONObject()
    }

    suspend fun onCreateSuspend(bundle: Bundle?) {
        super<BasePresenter2>.onCreate(bundle)
        val view = iView
        view.setAdapter(getAdapter())
        getAdapter().setItemClickHandler { position: Int, action: Int ->
            onItemClick(position, action)
        }
        // Header texts come from iView.group when the header is inflated; Update opens group
        // editing for that groupId.
        getAdapter().setHeader { parent: ViewGroup? ->
            val view = ViewInflater.inflate(
                iView.baseActivity,
                R.layout.lps_activity_group_header,
                parent
            )
            (view.findViewById(R.id.groupName) as TextView).text = iView.group.groupName
            (view.findViewById(R.id.update) as TextView).setOnClickListener {
                LpsNavigator.goCreateGroup(
                    iView.baseActivity as TaskBaseActivity,
                    iView.group.groupId
                )
            }
            (view.findViewById(R.id.startTime) as TextView).text =
                AppUtils.formatRelativeTime(iView.group.groupStartTimeStamp)
            (view.findViewById(R.id.endTime) as TextView).text =
                AppUtils.formatRelativeTime(iView.group.groupEndTimeStamp)
            view
        }

        refresh(true)
    }

    suspend fun onStartSuspend() {
        // The parent's onStart completes before the unforced refresh runs.
        super<BasePresenter2>.onStart()
        refresh()
    }
}
