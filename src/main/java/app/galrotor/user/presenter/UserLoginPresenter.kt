/*
 * Drives a phone login screen through the LoginView interface, supporting password, SMS
 * verification code and WeChat sign-in. onCreate must run first: on the main thread it sets hints,
 * wires every click and editor listener and subscribes to the "login" event bus channel. Each
 * handler reads its input from the view and calls the shared UserRemote model. A successful login
 * passes the response's data object to saveLoginInfo and then opens the main activity. A WeChat
 * result whose status is 0 routes to phone binding instead.
 */
package app.galrotor.user.presenter

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import app.report.util.prefs.PrefsHelper
import com.mj.app.galrotor.R
import app.network.Net as NetService
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.AppUtils
import app.util.PageRouter
import app.galrotor.helper.webtask.TaskNavigator
import com.mj.app.galrotor.user.activity.BindPhoneActivity
import com.mj.app.galrotor.user.activity.UpdatePWDActivity
import com.mj.app.galrotor.user.bean.LoginMessage
import app.report.UserMode
import app.report.UserRemote
import com.mj.app.galrotor.vds.evlelin.base.EvlelinPackageMarker
import app.user.view.LoginView
import app.report.presenter.WeChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 登录界面
 */
internal class UserLoginPresenter(private val iView: LoginView) : BaseUserPresenter(iView),
    EvlelinPackageMarker {
    /**
     * This single model instance is shared by all handlers, so the verification code countdown it
     * runs is the same one the get-code button checks.
     */
    private val loginModel: UserRemote = UserMode()
    override suspend fun onCreate(bundle: Bundle?) {
        withContext(Dispatchers.Main) {
            iView.setInputPhoneHint(ResUtils.getString(R.string.input_phone), 15)
            iView.setInputPassWDHint(ResUtils.getString(R.string.input_passwd), 15)
            iView.setInputVCodeHint(ResUtils.getString(R.string.input_vcode), 15)
            // The listener returns true only for IME_ACTION_GO, which consumes the key and starts
            // login. Other actions return false and keep their default handling.
            val onEditorActionListener =
                TextView.OnEditorActionListener { _, actionId, _ ->
                    (actionId == EditorInfo.IME_ACTION_GO).also { if (it) login() }
                }
            iView.setVcodeEditorAction(onEditorActionListener)
            iView.setPasswdEditorAction(onEditorActionListener)
            iView.setGetVcodeOnClickListener {
                // While the model reports the previous code as not expired, the countdown is still
                // running and taps are ignored.
                if (!loginModel.isVCodeExpired()) {
                    return@setGetVcodeOnClickListener
                }
                iView.launch2 {
                    val phone = iView.getPhone()
                    val prefix = iView.getPhonePrefix()
                    // The number is checked before the loading dialog appears, so an invalid phone
                    // or prefix never triggers a request.
                    if (!AppUtils.isValidPhoneWithRegion(phone, prefix)) {
                        AlertUtil.showAlert(iView.getActivity(),
                            ResUtils.getString(R.string.input_phone_error)) {
                        }
                        return@launch2
                    }
                    val lDia = AlertUtil.showLoadingDialog(iView.getActivity())
                    val json = loginModel.requestVerificationCode(phone, prefix)
                    lDia.dismiss()
                    if (NetService.isSuccess(json)) {
                        AlertUtil.showToast(ResUtils.getString(R.string.success))
                        // The countdown starts only after a successful request, so a failed
                        // request can be retried at once.
                        loginModel.showVCodeInterval { text -> iView.setGetVcodeText(text) }
                    }
                }
            }
            iView.setProtocolOnClickListener {
                TaskNavigator.instance.openUrl(iView.getActivity(),
                    "https://company.example/web/os/terms.html")
            }
            iView.setPrivacyOnClickListener {
                TaskNavigator.instance.openUrl(iView.getActivity(),
                    "https://company.example/web/os/privacy.html")
            }
            AppUtils.hasNewVersion(iView.getActivity())
            // The WeChat button is shown only when WeChat is installed.
            iView.setWxLoginButtonVisibility(WeChatHelper.isWxInstalled())
            iView.setOnWxLoginClickListener { WeChatHelper.startWxAuth(iView.getActivity()) }
            iView.changeLoginTypeClick {
                // The visible verification code section decides the current mode. The label is set
                // to the mode the next tap switches to.
                if (iView.vCodeIsVisibility()) {
                    iView.setVcodeLoginVisibility(false)
                    iView.setPwdLoginVisibility(true)
                    iView.setLoginTypeText(ResUtils.getString(R.string.login_with_vcode))
                } else {
                    iView.setVcodeLoginVisibility(true)
                    iView.setPwdLoginVisibility(false)
                    iView.setLoginTypeText(ResUtils.getString(R.string.login_with_pwd))
                }
            }
            iView.setOnForgetPwdClickListener {
                PageRouter.startActivity2(
                    iView.getActivity(),
                    bundleOf("phone" to iView.getPhone()),
                    UpdatePWDActivity::class.java,
                )
            }
            iView.setOnShowPwdClickListener { iView.changePassVisible() }
            // The country list is fetched once and reused by the prefix dialog. Its first entry's
            // value becomes the default prefix, falling back to "+86" when the list is empty or
            // that value is null.
            val list = loginModel.getCountryList()
            iView.setPrefixText((list.firstOrNull()?.value as String?) ?: "+86")
            iView.setOnPhonePrefixClick {
                iView.showSelectPhonePrefixDialog(list) { iView.setPrefixText(it.value as String) }
            }
            iView.setOnLoginClickListener { login() }
            // The observer is tied to the activity's lifecycle. Messages with a null or blank code
            // are dropped, and only the "wx" action is handled.
            LiveEventBus.get("login", LoginMessage::class.java)
                .observe(iView.getActivity(), Observer<LoginMessage> { message ->
                    message.code?.takeIf { it.isNotBlank() }?.let { authCode ->
                        iView.launch2 {
                            when (message.action) {
                                "wx" -> {
                                    wxLogin(authCode)
                                }
                            }
                        }
                    }
                })
        }
    }

    fun login() {
        iView.launch2(Dispatchers.Main) {
            val phone = iView.getPhone()
            val phonePref = iView.getPhonePrefix()
            if (!AppUtils.isValidPhoneWithRegion(phone, phonePref)) {
                AlertUtil.showAlert(iView.getActivity(), ResUtils.getString(R.string.input_phone_error)) {}
                return@launch2
            }
            val lodDia = AlertUtil.showLoadingDialog(iView.getActivity())
            // The login path is chosen by the same visibility flag that changeLoginTypeClick
            // toggles.
            val json = if (!iView.vCodeIsVisibility()) {
                //密码登录
                loginModel.loginByPassword(iView.getPhone(), iView.getPasswd())
            } else {
                // A null result from the verification code login becomes an empty object, which
                // then fails the isSuccess check.
                loginModel.loginByVCode(phone, iView.getVcode(), phonePref, "") ?: JSONObject()
            }
            lodDia.dismiss()
            // On success, the phone number is added to the "data" object (or to an empty one)
            // before it is saved, and then the main page opens.
            if (json != null && NetService.isSuccess(json)) {
                val object1 = json.optJSONObject("data") ?: JSONObject()
                object1.put("phone", iView.getPhone())
                loginModel.saveLoginInfo(object1)
                openMainPage()
            }
        }
    }

    fun openMainPage() {
        AppUtils.startMainActivity(iView.getActivity())
    }

    suspend fun wxLogin(code: String) {
        withContext(Dispatchers.Main) {
            if (code.isBlank()) {
                AlertUtil.showToast(ResUtils.getString(R.string.error_wx_login_err))
                return@withContext
            }
            val json = loginModel.loginByWeChat(code) ?: JSONObject()
            if (!NetService.isSuccess(json)) {
                AlertUtil.showToast(ResUtils.getString(R.string.error_wx_login_err))
                return@withContext
            }
            val data = json.optJSONObject("data")
            // The status defaults to -1 when data or its "status" field is missing. For example,
            // {"data":{"status":0}} sends the code to BindPhoneActivity without saving anything,
            // while any other status saves data.
            val err = data?.optInt("status", -1) ?: -1
            if (err == 0) {
                PageRouter.startActivity2(iView.getActivity(),
                    bundleOf("wxCode" to code),
                    BindPhoneActivity::class.java
                )

                return@withContext
            }
            // The main page opens only if the model reports that the login info was saved.
            if (loginModel.saveLoginInfo(data ?: JSONObject())) {
                openMainPage()
            }
        }
    }

    override suspend fun onResume() {
        // A non-empty stored "login_token" means a session already exists when the screen resumes,
        // so finish() is called.
        val token = PrefsHelper.AppPrefs.getString("login_token")
        if (token.isNotEmpty()) {
            finish()
        }
    }

    /**
     * Activity results are not used by this screen.
     */
    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onDestroy() {
    }

    override fun onStop() {
    }

    override fun finish() {

    }
}
