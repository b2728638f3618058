package com.mj.app.galrotor.user.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AboutBinding
import app.galrotor.helper.webtask.TaskNavigator
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity

/**
 * About the app, opened from Settings: the version, the version history and the terms and
 * privacy pages. AboutBinding hands its views on under its base's names: note is the version,
 * status the history entry, count the terms and price the privacy entry.
 */
class AboutMarsActivity : BaseActivity() {

    override fun getViewTitle(): String = getString(R.string.about_app)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: AboutBinding = DataBindingUtil.setContentView(this, R.layout.about_mars_layout)
        setHeadView(getViewTitle())
        binding.note.text = packageManager.getPackageInfo(packageName, 0).versionName
        binding.status.setOnClickListener {
            startActivity(Intent(this, VersionHistoryActivity::class.java))
        }
        binding.count.setOnClickListener {
            TaskNavigator.openUrl(this, "https://company.example/web/os/terms.html")
        }
        binding.price.setOnClickListener {
            TaskNavigator.openUrl(this, "https://company.example/web/os/privacy.html")
        }
    }
}
