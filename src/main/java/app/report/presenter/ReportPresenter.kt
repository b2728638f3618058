/*
 * Connects the report screens to ReportNet calls and ReportModel storage. Config create and update
 * calls pass straight through. Report lists come from the server or fall back to local records.
 * Report files are fetched on the IO dispatcher and opened. Config lists are parsed from JSON,
 * with failures shown as toasts.
 */
package app.report.presenter

import android.widget.Toast
import app.cache.sync.ReportModel
import app.common.util.ResUtils
import app.network.Net
import app.network.ReportNet
import app.report.task.listener.JsonArrayCallback
import app.report.task.listener.ValueCallback
import app.util.AlertUtil
import app.util.FileUtils
import com.google.gson.Gson
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Report
import com.mj.app.galrotor.common.bean.ReportConfig
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ReportPresenter {
    /**
     * Both collaborators are built lazily, so downloadReport alone never creates them.
     */
    private val service by lazy { ReportNet() }
    private val manager by lazy { ReportModel() }

    fun checkConfig(config: ReportConfig, callback:ValueCallback<Boolean>) = service.createReportConfig(config, callback)

    fun saveConfig(config: ReportConfig, callback: ValueCallback<Boolean>) = service.updateReportConfig(config, callback)

    fun downloadReport(context: BaseActivity, path:String){
        // An empty path shows an alert instead of starting a download.
        if (path.isEmpty()){
            AlertUtil.showAlert(context, ResUtils.getString(R.string.report_on_going), null)
            return
        }
        context.launch2(Dispatchers.IO){

            val file = FileUtils.getFileByPathWithProgress(context, path)
            // A null or missing file ends in the failure tip, which switches to Main because this
            // block runs on IO.
            if (file != null && file.exists()){
                FileUtils.openReader(context, file.path, file.name)
            }else{
                withContext(Dispatchers.Main) {
                    AlertUtil.showTip(ResUtils.getString(R.string.fail))
                }
            }
        }
    }

    fun fetchReports(task: Task, callback: ValueCallback<List<Report>>) = service.fetchSortedByTask(task.taskId, task.taskType, object : JsonArrayCallback {
        override fun onCode(code: Int) {
            // 加载本地数据
            callback.call(manager.findByTaskId(task.taskId))
        }

        override fun onData(data: JSONArray) {
            println("请求成功")
            callback.call(manager.parseReports(data, task))
        }
    })

    suspend fun getReportConfigWithUrl(reportType: Int): MutableList<ReportConfig> {
        // A null response skips run and reaches the elvis branch, which returns an empty list and
        // shows a generic failure toast. A non-success response returns an empty list from inside
        // run and shows the server's msg instead.
        return service.listReportConfig(reportType)?.run {
            val success = Net.isSuccess(this)
            if(success.not()){
                Toast.makeText(MarsApplication.context, this.optString("msg"), Toast.LENGTH_SHORT).show()
                return@run mutableListOf<ReportConfig>()
            }

            val data = this.optJSONArray("data") ?: JSONArray()
            val list = mutableListOf<ReportConfig>()
            // Each element is read as a string and parsed by Gson, so a data array of three
            // objects gives three configs in order. A missing data key gives an empty list.
            for (i in 0..<data.length()) {
                val config = Gson().fromJson(data.optString(i), ReportConfig::class.java)
                list.add(config)
            }
            return@run list
        }?:mutableListOf<ReportConfig>().also {
            Toast.makeText(MarsApplication.context, ResUtils.getString(R.string.fail), Toast.LENGTH_SHORT).show()
        }
    }
}
