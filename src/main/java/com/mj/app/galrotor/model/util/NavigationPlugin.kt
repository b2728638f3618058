/*
 * Exposes native navigation to web pages as bridge plugin calls. Each method reads its arguments
 * from the JSON the page sent and uses the web view's activity to open a chat or a task page. It
 * then answers the page through JSUtil.execute with the same callback id.
 */
package com.mj.app.galrotor.model.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mj.app.galrotor.model.BaseModeImp as BaseModelImpl
import app.util.PageRouter
import app.chat.nav.ImNavigation
import app.mars.search.TaskBaseModeImp
import com.torsavio.main.jsbridge.JSUtil
import com.torsavio.main.jsbridge.WebPlugin
import com.torsavio.main.webview.IWebView
import com.mj.app.galrotor.common.bean.Task
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Navigate Plugins
 */
class NavigationPlugin(webView: IWebView) : WebPlugin(webView) {

    private var webView: IWebView = webView

    fun toChat(callbackId: String, data: JSONObject) {
        val activity: AppCompatActivity = webView.activity
        // Missing keys fall back to the optString and optInt defaults instead of throwing.
        val targetId = data.optString("targetId")
        val type = data.optInt("type")
        ImNavigation.goChat(activity, targetId, type)
        JSUtil.execute(webView, "true", callbackId, true, true)
    }

    fun toTaskInfo(callbackId: String, data: JSONObject) {
        val activity = webView.activity
        // The lookup runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed before the task is found.
        activity.lifecycleScope.launch {
            val taskModel: BaseModelImpl = TaskBaseModeImp()
            //{ "taskId": Long, "taskType":Int }
            val task: Task? = taskModel.getTaskByPosition(data.optLong("taskId"),data.optInt("taskType"))
            task?.let {
                PageRouter.openTask(webView.activity, task)
                val execute = JSONObject().apply {
                    put("msg", "success")
                }
                JSUtil.execute(webView, execute, callbackId, true, false)
            } ?: kotlin.run{
                val execute = JSONObject().apply {
                    put("msg", "未找到任务")
                }
                JSUtil.execute(webView, execute, callbackId, true, false)
            }
        }
    }
}
