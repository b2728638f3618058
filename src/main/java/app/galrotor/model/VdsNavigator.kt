/*
 * Opens the Vds progress, discharge, evlelin, group and time log screens from a TaskBaseActivity.
 * Each call builds a Bundle of extras with bundleOf and passes it, with the target class, to
 * goActivity or goActivityForResult. Nothing is stored between calls. Pack list ids are combined
 * with the calling activity's task type by AppUtils.makeTaskId before they are put under
 * PackList_Id. Group ids travel under the same lps_group_id key the Lps navigator uses. The
 * screens that return a result share two request codes, 2021 and 2022, between the discharge and
 * evlelin paths.
 */
package app.galrotor.model

import androidx.core.os.bundleOf
import app.util.AppUtils
import com.mj.app.galrotor.common.view.TaskBaseActivity
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import com.mj.app.galrotor.vds.view.VdsGroupInfoActivity
import com.mj.app.galrotor.vds.view.VdsGroupListActivity
import com.mj.app.galrotor.vds.view.VdsTimeLogActivity
import com.mj.app.galrotor.vds.view.discharge.VdsGroupDischargeActivity
import com.mj.app.galrotor.vds.view.discharge.input.VdsGDPInputActivity
import com.mj.app.galrotor.vds.view.discharge.input.VdsGDSListActivity
import com.mj.app.galrotor.vds.view.progress.VdsProgressActivity
import com.mj.app.galrotor.vds.view.evlelin.VdsGroupEvlelinActivity
import com.mj.app.galrotor.vds.view.evlelin.input.VdsGSPInputActivity
import com.mj.app.galrotor.vds.view.evlelin.input.VdsGSSListActivity

object VdsNavigator {

    fun goProgress(activity: TaskBaseActivity) {
        activity.goActivity(bundleOf(), VdsProgressActivity::class.java)
    }

    // ---------------------------  Discharge ----------------------------------

    fun goGDPInput(activity: TaskBaseActivity, taskPackListId: Long, groupId: Long) {
        // Sends the group id under lps_group_id together with the combined pack list id, and the
        // screen's result comes back under request code 2022.
        activity.goActivityForResult(
            bundleOf(
                "PackList_Id" to AppUtils.instance.makeTaskId(taskPackListId, activity.getTaskType()),
                "lps_group_id" to groupId
            ), VdsGDPInputActivity::class.java, 2022
        )
    }

    /**
     * Takes the hatch and group ids from the VdsEvlelinDataDo. goGSSList uses the same request
     * code 2021 but sends only the hatch id.
     */
    fun goGDSList(activity: TaskBaseActivity, hatch: VdsEvlelinDataDo) {
        activity.goActivityForResult(
            bundleOf("vesselHatchId" to hatch.hatchId, "lps_group_id" to hatch.groupId),
            VdsGDSListActivity::class.java, requestCode = 2021
        )
    }

    // ---------------------------  Evlelin ----------------------------------

    fun goGSPInput(activity: TaskBaseActivity, taskPackListId: Long) {
        // Evlelin input passes no group id, unlike goGDPInput, even though both use 2022.
        activity.goActivityForResult(
            bundleOf("PackList_Id" to AppUtils.instance.makeTaskId(taskPackListId, activity.getTaskType())),
            VdsGSPInputActivity::class.java, 2022
        )
    }

    /**
     * Only hatchId is put, so the opened list gets no lps_group_id extra even though the whole
     * VdsEvlelinDataDo is passed in.
     */
    fun goGSSList(activity: TaskBaseActivity, hatch: VdsEvlelinDataDo) {
        activity.goActivityForResult(
            bundleOf("vesselHatchId" to hatch.hatchId),
            VdsGSSListActivity::class.java, requestCode = 2021
        )
    }

    fun goGroupDischarge(activity: TaskBaseActivity, groupId: Long) {
        activity.goActivity(bundleOf("lps_group_id" to groupId), VdsGroupDischargeActivity::class.java)
    }

    /**
     * When no group is given, the -1 default is sent as it is under lps_group_id.
     */
    fun goGroupInfo(activity: TaskBaseActivity, groupId: Long = -1) {
        activity.goActivity(bundleOf("lps_group_id" to groupId), VdsGroupInfoActivity::class.java)
    }

    /**
     * All three keys are put even at their defaults, and a -1 pack list id still goes through
     * makeTaskId with the caller's task type.
     */
    fun goGroupList(activity: TaskBaseActivity, hatchId: Long = -1, spaceId: Long = -1, taskPackListId: Long = -1) {
        activity.goActivity(
            bundleOf(
                "vesselHatchId" to hatchId,
                "vesselSpaceId" to spaceId,
                "PackList_Id" to AppUtils.instance.makeTaskId(taskPackListId, activity.getTaskType())
            ),
            VdsGroupListActivity::class.java
        )
    }

    /**
     * Takes no group id and sends an empty bundle, unlike goGroupDischarge and the Lps
     * goGroupEvlelin.
     */
    fun goGroupEvlelin(activity: TaskBaseActivity) {
        activity.goActivity(bundleOf(), VdsGroupEvlelinActivity::class.java)
    }

    fun goTimeLog(activity: TaskBaseActivity) {
        activity.goActivity(bundleOf(), VdsTimeLogActivity::class.java)
    }

}
