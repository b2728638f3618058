package com.mj.app.galrotor.user.activity

import android.os.Bundle
import android.widget.EditText
import app.report.UserMode
import app.util.AlertUtil
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity

/**
 * Binds an e-mail address to the account, opened from Settings: the address is checked and sent
 * to api/user/setemail (UserMode.verifyEmail); the screen closes once the server accepts it.
 */
class BindEmailActivity : BaseActivity() {

    private val mode = UserMode()

    override fun getViewTitle(): String = getString(R.string.bind_email)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_bind_email)
        setHeadView(getViewTitle())
        val input = findViewById<EditText>(R.id.email)
        findViewById<android.view.View>(R.id.submit).setOnClickListener {
            val email = input.text.toString().trim()
            if (!AppUtils.isValidEmail(email)) {
                AlertUtil.showToast(R.string.please_input_correct_email)
                return@setOnClickListener
            }
            mode.verifyEmail(email) { success ->
                runOnUiThread {
                    AlertUtil.showToast(if (success) R.string.success else R.string.fail)
                    if (success) finish()
                }
            }
        }
    }
}
