package com.mj.app.galrotor.user.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.common.util.ResUtils
import app.network.Net
import app.report.UserMode
import app.util.AlertUtil
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 绑定手机号: a WeChat login whose account has no phone yet (UserLoginPresenter passes its WeChat
 * code as "wxCode"). The phone is confirmed with an SMS code; the login is then saved and the main
 * screen opens.
 */
class BindPhoneActivity : BaseActivity() {

    private val userMode = UserMode()

    override fun getViewTitle(): String = ResUtils.getString(R.string.bind_phone)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_bind_phone)
        val phone = findViewById<EditText>(R.id.input_phone)
        val code = findViewById<EditText>(R.id.input_code)
        val getCode = findViewById<TextView>(R.id.get_code)
        getCode.setOnClickListener {
            // Taps during the countdown are ignored, as on the login screen.
            if (!userMode.isVCodeExpired()) return@setOnClickListener
            launch2(Dispatchers.Main) {
                if (!AppUtils.isValidPhoneWithRegion(phone.text.toString(), AREA_CODE)) {
                    AlertUtil.showAlert(this@BindPhoneActivity, ResUtils.getString(R.string.input_phone_error)) {}
                    return@launch2
                }
                if (Net.isSuccess(userMode.requestVerificationCode(phone.text.toString(), AREA_CODE))) {
                    userMode.showVCodeInterval { text -> withContext(Dispatchers.Main) { getCode.text = text } }
                }
            }
        }
        findViewById<TextView>(R.id.loginBt).setOnClickListener {
            launch2(Dispatchers.Main) {
                val json = userMode.bindWeChatPhone(phone.text.toString(), code.text.toString(), getString("wxCode"))
                if (Net.isSuccess(json) && userMode.saveLoginInfo(json.optJSONObject("data"))) {
                    AppUtils.startMainActivity(this@BindPhoneActivity)
                    finish()
                }
            }
        }
    }

    companion object {
        /** The phones bound here are mainland China numbers. */
        const val AREA_CODE = "86"
    }
}
