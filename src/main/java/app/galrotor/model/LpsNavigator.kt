/*
 * Opens the Lps screens from a TaskBaseActivity. Each method packs its arguments into a Bundle
 * with bundleOf and passes it, with the target activity class, to the activity's goActivity or
 * goActivityForResult. No state is kept between calls. Pack list ids are not passed raw but
 * combined with the calling activity's task type by AppUtils.makeTaskId, so the value sent depends
 * on which screen calls. Two screens return a result, under request codes 2001 and 2002, and the
 * caller's result handling has to use the same codes.
 */
package app.galrotor.model

import androidx.core.os.bundleOf
import app.util.AppUtils
import com.mj.app.galrotor.common.view.TaskBaseActivity
import com.mj.app.galrotor.lps.bean.LpsEvlelin
import com.mj.app.galrotor.lps.view.LpsCreateGroupActivity
import com.mj.app.galrotor.lps.view.LpsGroupListActivity
import com.mj.app.galrotor.lps.view.LpsGroupStowSpaceListActivity
import com.mj.app.galrotor.lps.view.LpsGroupEvlelinActivity
import com.mj.app.galrotor.lps.view.LpsPreStowHatchListActivity
import com.mj.app.galrotor.lps.view.LpsProgressActivity
import com.mj.app.galrotor.lps.view.LpsEvlelinPackageSpaceListActivity
import com.mj.app.galrotor.lps.view.LpsTimeLogActivity

object LpsNavigator {

    /**
     * The -1 default is put into the bundle as it is, so the create screen receives -1 when no
     * group id is given.
     */
    fun goCreateGroup(activity: TaskBaseActivity, groupId: Long = -1) {
        activity.goActivity(bundleOf("lps_group_id" to groupId), LpsCreateGroupActivity::class.java)
    }

    /**
     * All three keys are put even when left at their -1 defaults, and a -1 pack list id still goes
     * through makeTaskId.
     */
    fun goGroupList(activity: TaskBaseActivity, hatchId: Long = -1, spaceId: Long = -1, taskPackListId: Long = -1) {
        activity.goActivity(
            bundleOf(
                "vesselHatchId" to hatchId,
                "vesselSpaceId" to spaceId,
                "PackList_Id" to AppUtils.instance.makeTaskId(taskPackListId, activity.getTaskType())
            ), LpsGroupListActivity::class.java
        )
    }

    fun goGroupEvlelin(activity: TaskBaseActivity, groupId: Long) {
        activity.goActivity(bundleOf("lps_group_id" to groupId), LpsGroupEvlelinActivity::class.java)
    }

    fun goPreStowHatchList(activity: TaskBaseActivity) {
        activity.goActivity(bundleOf(), LpsPreStowHatchListActivity::class.java)
    }

    /**
     * The hatch and group ids come from the LpsEvlelin, so the caller passes the whole item rather
     * than the two ids.
     */
    fun goStowSpaceList(activity: TaskBaseActivity, hatch: LpsEvlelin) {
        activity.goActivityForResult(
            bundleOf("vesselHatchId" to hatch.hatchId, "lps_group_id" to hatch.groupId),
            LpsGroupStowSpaceListActivity::class.java, requestCode = 2001
        )
    }

    fun goProgress(activity: TaskBaseActivity) {
        activity.goActivity(bundleOf(), LpsProgressActivity::class.java)
    }

    /**
     * Unlike goGroupList, both ids are required here, and request code 2002 is passed by position
     * rather than by name.
     */
    fun goEvlelinPackageSpaceList(activity: TaskBaseActivity, taskPackListId: Long, groupId: Long) {
        activity.goActivityForResult(
            bundleOf(
                "PackList_Id" to AppUtils.instance.makeTaskId(taskPackListId, activity.getTaskType()),
                "lps_group_id" to groupId
            ), LpsEvlelinPackageSpaceListActivity::class.java, 2002
        )
    }

    fun goTimeLog(activity: TaskBaseActivity) {
        activity.goActivity(bundleOf(), LpsTimeLogActivity::class.java)
    }

}
