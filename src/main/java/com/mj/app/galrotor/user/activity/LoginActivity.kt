/*
 * Login screen that acts as the view for a login presenter. The presenter is created with this
 * activity and drives it through the LoginView methods: it installs click and editor-action
 * callbacks, sets texts, hints and visibility, and reads the phone, prefix, password and code
 * fields back. onCreate must bind the layout before any of these run. onResume then registers a
 * layout listener that scrolls the root so the login button stays above the visible window bottom
 * while the soft keyboard is up.
 */
package com.mj.app.galrotor.user.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.view.BaseActivity
import app.databinding.LoginBindingBase
import app.util.AlertUtil
import app.util.AppUtils
import app.util.Language
import app.util.LanguageManager
import app.common.util.ResUtils
import app.user.view.LoginView
import app.galrotor.user.presenter.UserLoginPresenter
import app.galrotor.user.presenter.UserLoginPresenter as LoginPresenter
import com.mj.app.galrotor.vds.evlelin.base.EvlelinPackageMarker
import app.view.util.ViewInflater as InputViewHelper
import app.lib.client.support.core.Bootstrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginActivity : BaseActivity(), LoginView {
    private lateinit var binding: LoginBindingBase
    /**
     * Built during construction, before binding exists, so the presenter must not call view
     * methods until onCreate has assigned binding.
     */
    private val presenter: LoginPresenter = UserLoginPresenter(this)

    /**
     * Compares the root view's full height with the visible frame bottom. For example, with height
     * 2000 and rect.bottom 1200 the hidden height is 800, which is over 132, so it scrolls. If the
     * button's top is at 1100 and its height is 150, it scrolls by 1100 + 150 - 1200 = 50.
     */
    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        //获取root在窗体的可视区域
        val rect = Rect()
        binding.rootView.getWindowVisibleDisplayFrame(rect)

        //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
        val rootInvisibleHeight = binding.rootView.rootView.height - rect.bottom
        //判断大于软键盘高度
        if (rootInvisibleHeight > 132) {
            val location = IntArray(2)
            //获取view和底部Window的坐标
            binding.loginBt.getLocationInWindow(location)
            // Distance by which the button's bottom edge lies below the visible frame bottom.
            val srollHeight = location[1] + binding.loginBt.height - rect.bottom
            binding.rootView.scrollTo(0, srollHeight)
        } else {
            //键盘收起
            binding.rootView.scrollTo(0, 0)
        }
    }

    /**
     * The listener is a single field instance, so removing it first keeps repeated onResume calls
     * from registering it more than once.
     */
    private fun controlKeyboardLayout() {
        //清除已经存在的监听
        binding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        //添加视图树的状态回调监听
        binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Only simplified Chinese selects the Chinese toggle; every other language selects English.
     */
    private fun setLanguage() {
        val language = Language.current()
        when (language) {
            Language.SIMPLE_CHINESE -> {
                binding.enLanguage.isSelected = false
                binding.zhLanguage.isSelected = true
            }
            else -> {
                binding.enLanguage.isSelected = true
                binding.zhLanguage.isSelected = false
            }
        }
    }

    override fun changeLoginTypeClick(call: () -> Unit) {
        binding.changeLoginType.setOnClickListener { call() }
    }

    override fun changePassVisible() {
        InputViewHelper.bindPasswordToggle(binding.inputPwd, binding.showPwd)
    }

    override fun getPasswd(): String {
        return binding.inputPwd.text.toString()
    }

    override fun getPhone(): String {
        return binding.inputPhone.text.toString()
    }

    /**
     * For example, a shown prefix of "+86" returns "86".
     */
    override fun getPhonePrefix(): String {
        val prefix = binding.phonePrefix.text.toString()
        // Drops the first character of the shown prefix; empty text gives "".
        return prefix.drop(1)
    }

    override fun getPresenter(): EvlelinPackageMarker {
        return presenter
    }

    /**
     * Falls back to "" when the field's text is null.
     */
    override fun getVcode(): String {
        return binding.inputCode.text?.toString() ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 203 with RESULT_OK triggers the new version install; any other result
        // is ignored here.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
            AppUtils.installNewVersion()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.initActivity(this)
        // binding is assigned here, so any access to it before this line throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_login)
        setLanguage()
        // These clicks only call LanguageManager. The toggles' selected state is set by
        // setLanguage, which is called once in onCreate.
        binding.enLanguage.setOnClickListener { LanguageManager.setLanguage(Language.ENGLISH) }
        binding.zhLanguage.setOnClickListener { LanguageManager.setLanguage(Language.SIMPLE_CHINESE) }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate has set binding. The listener is added again on each resume.
        controlKeyboardLayout()
    }

    override fun setGetVcodeOnClickListener(call: () -> Unit) {
        binding.getVcodeBt.setOnClickListener { call() }
    }

    /**
     * Switches to the main dispatcher so callers on any dispatcher can update the button, since
     * views must be changed on the main thread.
     */
    override suspend fun setGetVcodeText(text: String?) {
        withContext(Dispatchers.Main) {
            binding.getVcodeBt.text = text
        }
    }

    override fun setInputPassWDHint(hint: String, size: Int) {
        InputViewHelper.setHint(binding.inputPwd, hint, size)
    }

    override fun setInputPhoneHint(hint: String, size: Int) {
        InputViewHelper.setHint(binding.inputPhone, hint, size)
    }

    override fun setInputVCodeHint(hint: String, size: Int) {
        InputViewHelper.setHint(binding.inputCode, hint, size)
    }

    override fun setLoginTypeText(text: String) {
        binding.changeLoginType.text = text
    }

    override fun setOnForgetPwdClickListener(call: () -> Unit) {
        binding.forgetPwd.setOnClickListener { call() }
    }

    override fun setOnLoginClickListener(call: () -> Unit) {
        binding.loginBt.setOnClickListener { call() }
    }

    override fun setOnPhonePrefixClick(call: () -> Unit) {
        binding.phonePrefix.setOnClickListener { call() }
    }

    override fun setOnShowPwdClickListener(call: () -> Unit) {
        binding.showPwd.setOnClickListener { call() }
    }

    override fun setOnWxLoginClickListener(call: () -> Unit) {
        binding.wxLogin.setOnClickListener { call() }
    }

    override fun setPasswdEditorAction(onEditorActionListener: TextView.OnEditorActionListener) {
        binding.inputPwd.setOnEditorActionListener(onEditorActionListener)
    }

    override fun setPrefixText(title: String) {
        binding.phonePrefix.text = title
    }

    override fun setPrivacyOnClickListener(call: () -> Unit) {
        binding.privacy.setOnClickListener { call() }
    }

    override fun setProtocolOnClickListener(call: () -> Unit) {
        binding.protocol.setOnClickListener { call() }
    }

    override fun setPwdLoginVisibility(show: Boolean) {
        // GONE also removes the section from layout, unlike INVISIBLE.
        binding.passwdLogin.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setVcodeEditorAction(onEditorActionListener: TextView.OnEditorActionListener) {
        binding.inputCode.setOnEditorActionListener(onEditorActionListener)
    }

    override fun setVcodeLoginVisibility(show: Boolean) {
        binding.loginCode.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setWxLoginButtonVisibility(show: Boolean) {
        binding.wxLogin.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSelectPhonePrefixDialog(
            list: List<SelectValue>,
            call: (t: SelectValue) -> Unit
    ) {
        // The selected SelectValue is passed to call. The dialog title comes from the
        // select_country_region string.
        launch {
            AlertUtil.showSelectDialog(
                    this@LoginActivity,
                    ResUtils.getString(R.string.select_country_region),
                    list, call
            )
        }
    }

    override fun vCodeIsVisibility(): Boolean {
        // Returns false for both INVISIBLE and GONE.
        return binding.loginCode.visibility == View.VISIBLE
    }

    override fun getViewTitle(): String {
        return "登陆页"
    }
}
