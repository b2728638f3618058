/*
 * Shows a vessel's structure page in a web view for a task, then starts that task. onCreate asks
 * the view model for the task; each taskLiveData emission sets up the navigation bar and loads the
 * page with an Authorization header from the saved login_token. It then either waits for a tap on
 * the title or starts the task at once when the task type needs no vessel confirmation. A vessel
 * chosen in the edit screen comes back through onActivityResult and reloads the page.
 */
package com.mj.app.galrotor.common.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import app.config.AppConfig2
import app.databinding.WebViewBinding
import app.common.util.ResUtils
import app.util.PageRouter as ActivityNavigator
import app.util.AlertUtil
import app.viewmodel.vessel.ConfirmVesselViewModel
import app.report.util.prefs.PrefsHelper
import kotlinx.coroutines.launch

class ConfirmVesselActivity  : BaseActivity() {
    private lateinit var binding: WebViewBinding
    private var openTask = true
    private val model: ConfirmVesselViewModel by viewModels()
    override fun getViewTitle(): String {
        return ResUtils.getString(R.string.show_vessel_info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.confirm_vessel_layout)
        // Only missing extras finish the screen; extras without Task_Id yield getLong's default of
        // 0.
        val taskId = intent.extras?.getLong("Task_Id") ?: run {
            finish()
            return
        }
        // With extras present but no OPEN_TASK, getBoolean gives false; true applies only when
        // extras are null.
        openTask = intent.extras?.getBoolean("OPEN_TASK") ?: true
        binding.webView.init(this)
        // Runs on every emission, so listeners are reset, the page reloads and startTask may run
        // again.
        model.taskLiveData.observe(this) {
            binding.navigationView.setNavigationTitle(getViewTitle())
            binding.navigationView.setNavigationBack {
                finish()
            }
            binding.navigationView.setNavigationRightButton(R.string.activity_update_vessel) { _ ->
                ActivityNavigator.instance.openVesselEdit(this, it.vesselId)
            }
            val headers = HashMap<String, String>()
            headers["os"] = "1"
            headers["Authorization"] = PrefsHelper.AppPrefs.getString("login_token")
            binding.webView.loadUrl(AppConfig2.environment.baseUrl + "api/basic/getVesselStructure?vesselId=" + it.vesselId, headers)
            binding.titleText.setOnClickListener { startTask() }
            if (!TaskType.needConfirmVessel(it.taskType)) {//不需要确认船舶
                startTask()
            }
        }

        model.getTaskById(taskId)
    }

    private fun startTask() {
        // Each call registers another observer on the LiveData returned by startTask.
        model.startTask().observe(this) {
            if (it) {
                // finish only schedules closing, so this activity still serves as the context for
                // opening the task screen.
                finish()
                if (openTask)
                    model.taskLiveData.value?.let {
                        ActivityNavigator.instance.openTask(this, it)
                    }
            }
        }
    }

    override fun onBackPressed() {

        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else super.onBackPressed()
    }

    override fun finish() {
        // Every close, including back navigation, reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launch {
            // Handles any request code; it stops only when data or its extras are null, and extras
            // without vesselId give 0.
            val vesselId = data?.extras?.getLong("vesselId") ?: return@launch
            val loading = AlertUtil.instance.showLoading(this@ConfirmVesselActivity)
            model.switchVessel(vesselId)
            loading.dismiss()
            val headers = HashMap<String, String>()
            headers["os"] = "1"
            headers["Authorization"] = PrefsHelper.AppPrefs.getString("login_token")
            binding.webView.loadUrl(AppConfig2.environment.baseUrl + "api/basic/getVesselStructure?vesselId=" + vesselId, headers)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.closeWebView()
    }
}
