/*
 * Settings screen whose View-taking methods serve as click handlers for account, security, cache,
 * logout and update actions, each opening another activity or running a coroutine through launch.
 * onCreate must run first because it sets the binding that later handlers and onResume read.
 * Notification and language choices persist through PrefsHelper keys, which onCreate's listeners
 * write and onResume reads back. Account switching goes through the UserMode instance, and cache
 * clearing empties files, tables, object boxes and the request store before refreshing the size
 * label.
 */
package com.mj.app.galrotor.user.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.LashingMaterial
import com.mj.app.galrotor.common.bean.LashingMaterialImageDo
import com.mj.app.galrotor.common.bean.MarsPhoneNumber
import com.mj.app.galrotor.common.bean.VelriVo
import com.mj.app.galrotor.common.view.BaseActivity
import app.config.AppConfig2
import app.databinding.AbstractSettingsBinding
import app.report.UserMode
import app.ui.adapter2.CheckRoleAdapter
import app.ui.adapter2.DividerItemDecoration
import app.db.session.DatabaseManager
import app.db.session.MarsBox
import app.util.PageRouter as ActivityNavigator
import app.util.AppUtils
import app.util.AlertUtil as DialogUtils
import app.util.FileUtils
import app.util.Language
import app.util.LanguageManager
import app.request.store.RequestRepository
import app.common.util.ResUtils
import app.report.util.notify.NotifyPermissionHelper
import app.report.util.prefs.PrefsHelper
import com.mj.app.camera.view2.ImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws, so clearCache's label update and onResume
     * rely on onCreate having run.
     */
    private lateinit var binding: AbstractSettingsBinding
    /**
     * Held for the activity's lifetime so that fetching the enterprise list and switching use the
     * same instance.
     */
    private val mode = UserMode()

    override fun getViewTitle(): String {
        return getString(R.string.setting)
    }

    /**
     * 关于应用
     */
    fun about(view: View) {
        ActivityNavigator.startActivity2(this, bundleOf(), AboutMarsActivity::class.java)
    }

    /**
     * 绑定邮箱
     */
    fun bandEmail(view: View) {
        startActivity(Intent(this, BindEmailActivity::class.java))
    }

    /**
     * 切换账号
     */
    fun changeAccount(v: View) {
        // Runs on Main so the loading dialog can be shown; an empty list just closes it and shows
        // nothing else.
        launch(Dispatchers.Main) {
            val dialog1 = DialogUtils.showLoading(this@SettingActivity)
            val list = mode.getEnterpriseList()
            dialog1.dismiss()
            if (list.isEmpty()) return@launch

            val recyclerView = RecyclerView(this@SettingActivity)
            recyclerView.layoutManager = LinearLayoutManager(this@SettingActivity)
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    this@SettingActivity,
                    1,
                    3,
                    ResUtils.getColor(R.color.black_background)
                )
            )
            recyclerView.itemAnimator = DefaultItemAnimator()

            val adapter = CheckRoleAdapter()
            adapter.setData(list)
            recyclerView.adapter = adapter

            // Created before the listener is set so the listener can dismiss it when a row is
            // picked.
            val dialog = AlertDialog.Builder(this@SettingActivity)
                .setView(recyclerView)
                .create()
            // A pick closes the chooser, reshows the earlier loading dialog during the switch, and
            // shows any non-empty message with NoOpAction as its callback.
            adapter.setListener { _, pos ->
                launch {
                    dialog.dismiss()
                    dialog1.show()
                    val enterprise = adapter.getEnterprise(pos)
                    val msg = mode.switchBody(enterprise)
                    dialog1.dismiss()
                    if (msg.isNotEmpty()) {
                        DialogUtils.showMessage(this@SettingActivity, msg, NoOpAction)
                    }
                }
            }

            dialog.show()
        }
    }

    /**
     * 更改绑定的手机号
     */
    fun changePhone(view: View) {
        startActivity(Intent(this, CheckOldPhoneActivity::class.java))
    }

    /**
     * 修改密码
     */
    fun changePwd(view: View) {
        startActivity(Intent(this, UpdatePWDActivity::class.java))
    }

    /**
     * 清理缓存
     */
    fun clearCache(view: View) {
        val tip = ResUtils.getString(R.string.tip_clear_the_cache_and_queue)
        // The callback receives the user's answer; false leaves all caches and stored data as they
        // are.
        DialogUtils.showConfirm(this, tip) {
            if (!it) return@showConfirm
            launch(Dispatchers.IO) {
                // Only the dialog is created on Main; the clearing below stays on the IO
                // dispatcher.
                val dialog = withContext(Dispatchers.Main) {
                    DialogUtils.showLoading(this@SettingActivity)
                }
                FileUtils.clearCacheDirs(this@SettingActivity)
                // Tables are recreated, then four object boxes and the request repository are
                // emptied.
                DatabaseManager.createTables(this@SettingActivity)
                MarsBox.getInstance().getBox(LashingMaterial::class.java).removeAll()
                MarsBox.getInstance().getBox(MarsPhoneNumber::class.java).removeAll()
                MarsBox.getInstance().getBox(LashingMaterialImageDo::class.java).removeAll()
                MarsBox.getInstance().getBox(VelriVo::class.java).removeAll()

                RequestRepository.clear()
                dialog.dismiss()
                // The size is measured again after clearing, so the label shows whatever cache
                // remains.
                withContext(Dispatchers.Main) {
                    binding.cacheSize.text =
                        FileUtils.formatFileSize(FileUtils.getCacheSize(this@SettingActivity))
                }
            }
        }
    }

    /**
     * 退出登录
     */
    fun logout(view: View) {
        AppUtils.logout(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        setHeadView(R.string.setting)

        // Measured on the main thread each time the screen is created.
        val cacheSize = FileUtils.getCacheSize(this)
        binding.cacheSize.text = FileUtils.formatFileSize(cacheSize)
        binding.appVersion.text = AppConfig2.appKey + "_V1.7.5(383)"

        // Unchecking stores false at once; checking stores nothing here and instead shows the
        // notify dialog.
        binding.notifyStatus.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                PrefsHelper.putBoolean("SETTING_NOTIFY",isChecked)
                return@setOnCheckedChangeListener
            }
            launch {
                NotifyPermissionHelper.showNotifyDialog(this@SettingActivity) {
                    // The switch is reset from the stored flag, so it stays on only if the flag is
                    // true; turning it off re-fires this listener's unchecked branch, which stores
                    // false.
                    binding.notifyStatus.isChecked =PrefsHelper.getBoolean("SETTING_NOTIFY")
                }
            }

        }

        // The selected item's text becomes the image suffix used by ImageUtil.
        binding.imageSuffix.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                ImageUtil.imageSuffix = binding.imageSuffix.selectedItem.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Position 1 is preselected only when the current suffix is "jpg"; otherwise the spinner
        // keeps its default position.
        if (ImageUtil.imageSuffix == "jpg") {
            binding.imageSuffix.setSelection(1)
        }
        // The stored value is used directly as the spinner position, with Language.ENGLISH.code
        // when nothing is stored; this runs before the listener is attached.
        binding.changeLanguage.setSelection(PrefsHelper.getInt("language_type", Language.ENGLISH.code))
        binding.changeLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Picking the position already stored does nothing, so only a different choice
                // changes the language.
                if (PrefsHelper.getInt("language_type") == position) {
                    return
                }
                LanguageManager.setLanguage(Language.fromPosition(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume; if this changes the switch, its listener runs, storing false
        // when it turns off or showing the notify dialog again when it turns on.
        binding.notifyStatus.isChecked  = PrefsHelper.getBoolean("SETTING_NOTIFY")
        println("onResume："+binding.notifyStatus.isChecked )
    }



    override fun onStart() {
        super.onStart()
        // Called each time the screen becomes visible, not just on creation.
        AppUtils.installNewVersion()
    }

    /**
     * app版本更新
     */
    fun updateApp(view: View) {
        launch() {
            // Only the no-update case is handled here, with a toast; a true result leads to
            // nothing further in this method.
            val hasNew = AppUtils.hasNewVersion(this@SettingActivity)
            if (!hasNew) {
                DialogUtils.showToast(ResUtils.getString(R.string.no_new_version))
            }
        }
    }
}
