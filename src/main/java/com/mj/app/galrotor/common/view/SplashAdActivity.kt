/*
 * Shows a splash ad from the config cached under Mars_Config, and finishes at once if that config
 * is missing or has no image. Tapping the image opens targetUrl when one is set. The close text
 * counts down and finishes the activity after five seconds, and tapping it finishes sooner.
 */
package com.mj.app.galrotor.common.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.ImageTextItemBinding
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.galrotor.helper.webtask.TaskNavigator
import app.member.presenter.SimplePresenter
import app.member.presenter.view.LifecycleView
import app.report.util.prefs.PrefsHelper
import com.google.gson.GsonBuilder
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.basic.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashAdActivity : BaseActivity() {

    private lateinit var binding: ImageTextItemBinding
    private val default: SimplePresenter = SimplePresenter(this)

    @SuppressLint("")
    private fun showAd() {
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.setOnClickListener { finish() }
        // A blank stored string is treated as no config, without calling Gson.
        val str = PrefsHelper.getString("Mars_Config")
        // The date format lets Gson read date fields written as "yyyy-MM-dd HH:mm:ss".
        val config = if (str.isBlank()) null else GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create().fromJson(str, AppConfig::class.java)
        if (null == config) {
            finish()
            return
        }
        if (config.appSplash.isNullOrBlank()) {
            finish()
            return
        }
        ImageHelper.loadImageWithFade(config.appSplash, binding.leftIcon)
        // With no target URL, the image has no click handler.
        if (!config.targetUrl.isNullOrBlank()) {
            binding.leftIcon.setOnClickListener {
                TaskNavigator.instance.openUrl(this, config.targetUrl)
            }
        }

        // Counts down from five seconds on the close button, then closes the ad
        lifecycleScope.launch(Dispatchers.Default) {
            // Example: the text shows 5, 4, 3, 2 and 1, one second apart. After the wait that
            // follows 1, index reaches 0 and the activity finishes about five seconds after start.
            var index = 5
            while (index > 0) {
                // The loop runs on Default, so each text update is switched to Main.
                withContext(Dispatchers.Main) {
                    binding.titleText.text =  index.toString() + ResUtils.getString(R.string.close)
                }
                delay(1000)
                index--
            }
            // Because lifecycleScope is cancelled on destroy, an early tap on close also ends this
            // loop.
            finish()
        }
    }

    override fun getViewTitle(): String = ""

    override fun getPresenter(): LifecycleView = default

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.splash)
        showAd()
    }
}
