/*
 * Opens the app's screens by building explicit Intents whose extras come from a Bundle. Most
 * openers fill keys such as Task_Id, PackList_Id and TASK_TYPE and pass the bundle to
 * startActivity or startActivityForResult, which share createIntent; others hand off to TaskUtil,
 * TaskNavigator or TaskBaseActivity.goActivity. Some ids go through AppUtils.instance.makeTaskId
 * with the task type while others are put raw, so each screen receives its ids in whichever form
 * its opener used. The startActivityForResult calls here use request codes 1, 1001 by default,
 * 10001 or 10006.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.galrotor.helper.webtask.TaskNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.cgi.activity.CgiDetailGroupListActivity
import com.mj.app.galrotor.cgi.activity.CgiOverallMediaActivity
import com.mj.app.galrotor.common.basic.VesselEditActivity
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.image.MediaEvent
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.member.MemberListActivity
import com.mj.app.galrotor.common.pay.PointsInfoActivity
import com.mj.app.galrotor.common.report.TaskReportActivity
import com.mj.app.galrotor.common.search.MainResultActivity
import com.mj.app.galrotor.common.search.QRCodeScanActivity
import com.mj.app.galrotor.common.search.TaskSearchResultActivity
import com.mj.app.galrotor.common.velrivo.view.VelriVoActivity
import com.mj.app.galrotor.common.task.detail.BasicDetailInfoActivity
import com.mj.app.galrotor.common.task.detail.detailList.CommonDetailGroupInfoActivity
import com.mj.app.galrotor.common.task.packagelist.PackageListInfoActivity
import com.mj.app.galrotor.common.task.task.TaskInfoActivity
import com.mj.app.galrotor.common.utils.image.ViewImagesActivity
import com.mj.app.galrotor.common.view.ConfirmVesselActivity
import com.mj.app.galrotor.common.view.SplashActivity
import com.mj.app.galrotor.common.view.SplashAdActivity
import com.mj.app.galrotor.common.view.TaskBaseActivity
import com.mj.app.galrotor.mms.activity.MmsDetailListActivity
import com.mj.app.galrotor.model.util.image.OverallMediaActivity

/**
 * 单例页面路由封装
 */
object PageRouter {

    /** The object itself, for callers that write PageRouter.instance. */
    val instance = this

    fun openSplash(action: Int, bundle: Bundle) {
        // Writes "action" into the caller's own bundle, so that bundle is changed after the call.
        bundle.putInt("action", action)
        val intent = Intent()
        // Starting an activity from the application context, which is not an Activity, needs
        // FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK alongside it removes the task's existing activities,
        // so the splash screen starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setClass(MarsApplication.getContext(), SplashActivity::class.java)
        intent.putExtras(bundle)
        MarsApplication.getContext().startActivity(intent)
    }

    fun openSplashAd(activity: AppCompatActivity) {
        // Uses request code 1, so the caller's onActivityResult sees 1 for the ad screen.
        startActivityForResult(activity, bundleOf(), SplashAdActivity::class.java, 1)
    }

    fun openTask(mContext: ComponentActivity, currentTask: Task) {
        // Opening is left entirely to TaskUtil.openTaskMain; no bundle or request code is set
        // here.
        TaskUtil.openTaskMain(mContext, currentTask)
    }

    fun openImageViewer(activity: AppCompatActivity, event: MediaEvent) {
        startActivity(activity, bundleOf(), ViewImagesActivity::class.java)
        // The observer in the viewer subscribes with the same key (the qualified name) and type.
        // The event is posted after the viewer's start is requested.
        LiveEventBus.get(MediaEvent::class.qualifiedName ?: "def", MediaEvent::class.java).post(event)
    }

    /**
     * Builds an explicit Intent: putExtras copies the bundle's entries into the intent's extras,
     * and setClass targets clazz through the given context.
     */
    private fun createIntent(
        context: Context,
        bundle: Bundle,
        clazz: Class<out Activity>
    ): Intent {
        val intent = Intent()
        intent.putExtras(bundle)
        intent.setClass(context, clazz)
        return intent
    }

    fun startActivity(
        activity: Context,
        bundle: Bundle,
        clazz: Class<out Activity>
    ) {
        activity.startActivity(createIntent(activity, bundle, clazz))
    }

    /**
     * Forwards the same arguments to startActivity, so the two behave identically.
     */
    fun startActivity2(activity: Context, bundle: Bundle, clazz: Class<out Activity>) = startActivity(activity, bundle, clazz)

    /**
     * Without a code argument the result returns to the activity's onActivityResult under 1001, as
     * it does for openBasicDetail, openVesselEdit and openMemberList.
     */
    fun startActivityForResult(
        activity: Activity,
        bundle: Bundle,
        clazz: Class<out Activity>,
        requestCode: Int = 1001
    ) {
        activity.startActivityForResult(
            createIntent(
                activity,
                bundle,
                clazz
            ), requestCode
        )
    }

    /**
     * Passes the raw task.id under Task_Id rather than a makeTaskId value, plus the OPEN_TASK
     * flag; the result comes back under 10006.
     */
    fun openConfirmVessel(activity: ComponentActivity, task: Task, isOpenTask: Boolean) {
        startActivityForResult(
            activity,
            bundleOf("Task_Id" to task.id, "OPEN_TASK" to isOpenTask),
            ConfirmVesselActivity::class.java,
            10006
        )
    }

    fun openTaskInfo(activity: Activity, bundle: Bundle = bundleOf()) {
        startActivity(activity, bundle, TaskInfoActivity::class.java)
    }

    fun openDetailGroupList(
        activity: Activity,
        taskId: Long,
        plId: Long,
        taskType: Int,
        detailId: Long = -1L
    ) {
        val bundle = Bundle()
        // All three ids go through makeTaskId with the same taskType, including the -1L detailId
        // default that openPackList relies on. TASK_TYPE itself stays raw, so the target screen
        // can read the type directly.
        bundle.putLong("Task_Id", AppUtils.instance.makeTaskId(taskId, taskType))
        bundle.putLong("PackList_Id", AppUtils.instance.makeTaskId(plId, taskType))
        bundle.putLong(
            "PackList_Detail_Id",
            AppUtils.instance.makeTaskId(detailId, taskType)
        )
        bundle.putInt("TASK_TYPE", taskType)
        // The screen follows taskType: MMS opens MmsDetailListActivity, CGI opens
        // CgiDetailGroupListActivity, and every other type falls to CommonDetailGroupInfoActivity.
        val clazz = if (taskType == TaskType.MMS.type) {
            MmsDetailListActivity::class.java
        } else if (taskType == TaskType.CGI.type) {
            CgiDetailGroupListActivity::class.java
        } else {
            CommonDetailGroupInfoActivity::class.java
        }
        startActivity(activity, bundle, clazz)
    }

    fun openPackList(activity: Activity, pl: TaskPackList) {
        openDetailGroupList(activity, pl.taskId, pl.plId, pl.taskType)
    }

    fun openBasicDetail(activity: Activity, detail: TaskPackListDetail) {
        // Carries the same three encoded ids as openDetailGroupList but no TASK_TYPE key, and the
        // result returns under the default 1001.
        val bundle = bundleOf(
            "PackList_Id" to AppUtils.instance.makeTaskId(
                detail.plId,
                detail.taskType
            ),
            "Task_Id" to AppUtils.instance.makeTaskId(
                detail.taskId,
                detail.taskType
            ),
            "PackList_Detail_Id" to AppUtils.instance.makeTaskId(
                detail.plDetailId,
                detail.taskType
            ),
        )
        startActivityForResult(activity, bundle, BasicDetailInfoActivity::class.java)
    }

    fun openPackageListInfo(activity: TaskBaseActivity, type: Int, pl: TaskPackList) {
        val bundle = Bundle()
        bundle.putLong("Task_Id", AppUtils.instance.makeTaskId(pl.taskId, pl.taskType))
        // Unlike Task_Id above, PackList_Id here is pl.id put raw rather than plId through
        // makeTaskId, and a null id becomes -1L. The result returns under 10001.
        bundle.putLong("PackList_Id", pl.id ?: -1L)
        bundle.putInt("type", type)
        startActivityForResult(activity, bundle, PackageListInfoActivity::class.java, 10001)
    }

    /**
     * Task_Id is the raw id, unlike the makeTaskId form the detail screens receive;
     * openTaskOverview reaches TaskInfoActivity this same way.
     */
    fun openTaskById(mContext: Activity, taskId: Long) {
        startActivity(
            mContext,
            bundleOf("Task_Id" to taskId),
            TaskInfoActivity::class.java
        )
    }

    fun openVesselEdit(activity: AppCompatActivity, vesselId: Long) {
        startActivityForResult(
            activity,
            bundleOf(
                "vesselId" to vesselId
            ), VesselEditActivity::class.java
        )
    }

    /**
     * SearchType is 0 when the caller passes none.
     */
    fun openSearchResult(activity: Activity, searchKey: String, searchType: Int = 0) {
        startActivity(
            activity, bundleOf(
                "SearchKey" to searchKey,
                "SearchType" to searchType
            ), MainResultActivity::class.java
        )
    }

    fun openTaskOverview(activity: AppCompatActivity, task: Task) {
        openTaskById(
            activity,
            task.id
        )
    }

    fun openMemberList(activity: Activity, taskId: Long) {
        startActivityForResult(activity, bundleOf(
            "Task_Id" to taskId
        ), MemberListActivity::class.java)
    }

    fun openTaskSettings(activity: Activity, task: Task) {
        // The settings entry opens the package list through TaskUtil, so this method sets no keys
        // of its own.
        TaskUtil.openPackageList(activity, task)
    }

    fun openOverallMedia(activity: TaskBaseActivity, packList: TaskPackList) {
        // When plAuthority equals 3, TaskNavigator's photo screen opens with -1 as its last
        // argument and no bundle is built. Otherwise the raw ids go to a media screen chosen by
        // task type.
        if (packList.plAuthority == 3) {
            TaskNavigator.instance.openTaskPhoto(activity, packList.taskId, packList.taskType, -1)
            return
        }
        val bundle = Bundle()
        bundle.putLong("Task_Id", packList.taskId)
        bundle.putLong("PackList_Id", packList.plId)
        bundle.putInt("TASK_TYPE", packList.taskType)
        // goActivity is a TaskBaseActivity member, so this method needs that type rather than a
        // plain Activity.
        activity.goActivity(
            bundle,
            if (packList.taskType == TaskType.CGI.type)
                CgiOverallMediaActivity::class.java
            else OverallMediaActivity::class.java
        )
    }

    fun openPointsInfo(activity: Activity) {
        startActivity(activity, bundleOf(), PointsInfoActivity::class.java)
    }

    /**
     * The caller's bundle passes straight through, and with no argument the scanner gets an empty
     * one.
     */
    fun openQrScan(activity: Activity, bundle: Bundle = bundleOf()) {
        startActivity(activity, bundle, QRCodeScanActivity::class.java)
    }

    fun openTaskReport(mContext: Activity, currentTask: Task) {
        val bundle = Bundle()
        // Task_Id is the raw currentTask.id and TASK_TYPE the raw type; the report screen receives
        // only these two keys.
        bundle.putLong("Task_Id", currentTask.id)
        bundle.putInt("TASK_TYPE", currentTask.taskType)
        val intent = Intent()
        intent.putExtras(bundle)
        startActivity(mContext, bundle, TaskReportActivity::class.java)
    }

    fun openTaskSearchResult(activity: Activity, bundle: Bundle) {
        startActivity(activity, bundle, TaskSearchResultActivity::class.java)
    }

    fun openVelriVo(activity: TaskBaseActivity, packList: TaskPackList) {
        // The raw ids and type are put before the type check below, so a call with a non-CGI type
        // builds this bundle without using it.
        val bundle = Bundle()
        bundle.putLong("Task_Id", packList.taskId)
        bundle.putLong("PackList_Id", packList.plId)
        bundle.putInt("TASK_TYPE", packList.taskType)
        // Only CGI task types open VelriVoActivity. For any other type this call does nothing.
        if (packList.taskType == TaskType.CGI.type) {
            activity.goActivity(bundle, VelriVoActivity::class.java)
        }
    }
}
