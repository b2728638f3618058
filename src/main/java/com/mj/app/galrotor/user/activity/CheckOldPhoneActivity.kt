/*
 * Shows the current user's stored mobile number and lets the user request a verification code for
 * it through UserMode, with the request run by CoroutineDialogUtils bound to this activity.
 */
package com.mj.app.galrotor.user.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.user.bean.User
import app.databinding.EditFormBinding3
import app.report.UserMode
import shared.mobile.app.core.common.util.ui.activity.CoroutineDialogUtils
import app.view.util.ViewInflater

/**
 * 旧手机验证
 * */
class CheckOldPhoneActivity : BaseActivity() {
    private lateinit var binding: EditFormBinding3
    private val mode = UserMode()

    override fun getViewTitle(): String = getString(R.string.bind_new_phone)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_old_phone)
        ViewInflater.setHint(binding.inputEdit, "请输入验证码", 15)

        setHeadView(R.string.change_phone)
        val user = User.default
        // This text is also where getCode takes its number, so changing it changes which phone the
        // code is requested for.
        binding.titleText.text = user.mobile
    }

    fun complete(view: View) {

    }

    fun getCode(view: View) {
        CoroutineDialogUtils.asyncLifecycle(context = this) {
            mode.verifyCode(getPhone(), "")
        }
    }

    /**
     * Reads the number back from titleText, so binding must already be set by onCreate.
     */
    private fun getPhone(): String = binding.titleText.text.toString()

}
