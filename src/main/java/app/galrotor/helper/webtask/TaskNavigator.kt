/*
 * Turns task and site actions into web pages, all opened through one lazily created WebNavigator.
 * Most task actions build a JSON payload and pick a route, either the task type's abbreviation
 * plus "/photo" or the type's path. They then go through openPath, which chooses the base URL and
 * hands the payload to WebNavigator.openTransferUrl. Plain pages go straight to openUrl or
 * openWebView. No state is kept besides the navigator itself.
 */
package app.galrotor.helper.webtask

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.config.AppConfig2
import app.report.util.prefs.PrefsHelper
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.TaskType
import org.json.JSONArray
import org.json.JSONObject

/**
 *任务导航工具类
 */
object TaskNavigator {
    /** The object itself, for callers that write TaskNavigator.instance. */
    val instance = this

    /**
     * Built on first use and then shared by every later call on this object.
     */
    private val webNavigator: WebNavigator by lazy {
        WebNavigator()
    }

    fun openUrl(activity: Activity, url: String) {
        // An empty url opens nothing.
        if (url.isEmpty()) return
        webNavigator.openUrl(activity, url)
    }

    fun openVesselStructure(activity: Activity, vesselId: Long) {
        // Assumes apiUrl ends with a slash, since the path is appended to it directly.
        val data = bundleOf(
                "url" to "${AppConfig2.environment.apiUrl}api/basic/getVesselStructure?vesselId=$vesselId"
        )
        // Goes through openWebView, so the login header is added only if apiUrl's host passes
        // WebNavigator.isOwnSite.
        webNavigator.openWebView(activity, data)
    }


    fun openTaskPhoto(activity: Activity,
                      taskId: Long,
                      taskType: Int,
                      vesselId: Long,
                      active: String = "") {
        val data = JSONObject()
        data.put("taskId", taskId)
        data.put("taskType", taskType)
        data.put("vesselId", vesselId)
        data.put("active", active)

        val task = TaskType.getType(taskType)
        // The photo page route is the type's abbreviation with "/photo" appended, while openReport
        // and openTaskType use the type's path instead.
        val action = task.abbreviation + "/photo"
        openPath(activity, action, data.toString(), task)
    }


    fun openTask(activity: Activity, task: Task, active: String) {
        openTaskPhoto(activity, task.taskId, task.taskType, task.vesselId, active)
    }

    //open task group
    fun openTaskGroup(mContext: FragmentActivity) {
        // The data sent is an empty JSON object, "{}".
        webNavigator.openTransferUrl(mContext, "taskGroup", JSONObject().toString(), AppConfig2.environment.h5Url)
    }

    fun openPath(activity: Activity, path: String, data: String, type: TaskType) {
        // Types with an H5 page load from the configured h5Url; others load from the host stored
        // under "Mars_Config", with a slash added because openTransferUrl appends "transfer"
        // directly.
        val prefix = if (type.hasH5Page) {
            AppConfig2.environment.h5Url
        } else {
            val config = PrefsHelper.getJsonObject("Mars_Config")
            "${config.optString("host")}/"
        }
        webNavigator.openTransferUrl(activity, path, data, prefix)
    }

    fun addToFolder(mContext: FragmentActivity, taskId: Long, taskType: Int) {
        val info = JSONArray()
        // The payload always holds a one-element taskInfoList with this task's id and type.
        info.put(JSONObject()
                .put("taskId", taskId)
                .put("taskType", taskType));

        val data = JSONObject().put("taskInfoList", info)
        val dataJson = data.toString();
        webNavigator.openTransferUrl(mContext, "add2Folder", dataJson, AppConfig2.environment.h5Url)
    }

    fun openReport(activity: Activity, task: Task, detailId: Long = -1) {
        val data = JSONObject()
        data.put("taskId", task.taskId)
        data.put("taskType", task.taskType)
        data.put("vesselName", task.vesselName)
        data.put("voyage", task.voyage)
        // As an object, so that a task without a vessel puts null instead of unboxing it.
        data.put("vesselId", task.vesselId as Any?)
        // Only positive ids are sent, so the default of -1 leaves the detail out.
        if (detailId > 0)
            data.put("", detailId)
        data.put("activeName", "report")
        val type = TaskType.getType(task.taskType)
        val action = type.path
        openPath(activity, action, data.toString(), type)
    }

    fun openTaskType(activity: Activity, taskType: TaskType, data: String) {
        val action = taskType.path
        openPath(activity, action, data, taskType)
    }

    fun openWeather(activity: Activity) {
        // Opens without the title bar; like any url, it gets the login header only if its host
        // matches one of the configured hosts.
        webNavigator.openUrlWithoutTitleBar(activity, "https://widget-page.heweather.net/h5/index.html?bg=1&md=0123456&lc=accu&key=YOUR_HEWEATHER_KEY")
    }

    fun openHelp(mContext: FragmentActivity) {
        // siteUrl is expected without a trailing slash, since the path added here starts with one.
        webNavigator.openUrl(mContext, AppConfig2.environment.siteUrl + "/web/os/help/index.html")
    }
}
