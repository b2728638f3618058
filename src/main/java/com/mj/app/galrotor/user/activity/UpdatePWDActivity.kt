/*
 * Runs a password-reset screen driven by a phone number, a verification code and a new password.
 * Setup caps the three inputs, then recolors a label on every password edit. A coroutine loads the
 * country list and only then wires the three click handlers. The code request checks the phone
 * against the prefix's region and calls mode.verifyCode behind a loading dialog. The submit
 * handler checks the password, calls mode.forgetPwd and closes the screen on success.
 */
package com.mj.app.galrotor.user.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.databinding.EditFormBinding
import app.report.UserMode
import app.view.util.ViewInflater
import app.network.Net
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.AppUtils
import app.lib.client.support.core.Bootstrap

class UpdatePWDActivity : BaseActivity() {

    private val mode = UserMode()
    private lateinit var binding:EditFormBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.initActivity(this)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_update_pwd
        )
        ViewInflater.setInputLimit(binding.inputPhone, ResUtils.getString(R.string.input_phone),15)
        ViewInflater.setInputLimit(binding.inputCode, ResUtils.getString(R.string.input_vcode),15)
        ViewInflater.setInputLimit(binding.inputPwd, ResUtils.getString(R.string.input_passwd),15)
        setHeadView()
        binding.inputPwd.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // A null Editable is treated as an empty string, so the color follows
                // isValidPassword("") when the field is cleared.
                binding.amountLabel.setBackgroundColor(ResUtils.getColor(if (AppUtils.isValidPassword(p0?.toString()?:"")) R.color.word else R.color.abnormal))
            }
        })
        // Listeners are attached only after getCountryList returns, so clicks before then do
        // nothing.
        launch {
            val list = mode.getCountryList()
            // An empty list leaves the prefix blank, which later yields an empty countryCode.
            binding.phonePrefix.text =  (list.firstOrNull()?.value ?: "").toString()
            binding.phonePrefix .setOnClickListener {
                launch        {
                    // The picker reuses the list captured at load time; a choice overwrites the
                    // prefix text.
                    AlertUtil.selectItem(this@UpdatePWDActivity, ResUtils.getString(R.string.select_country_region), list){
                        binding.phonePrefix.text =  it.value.toString()
                    }
                }
            }
            binding.subtitleLabel .setOnClickListener {
                // The check runs before any coroutine starts, so a false result drops the click
                // entirely.
                if (!mode.canSubmit()) {
                    return@setOnClickListener
                }
                launch {
                    val phone = binding.inputPhone.text.toString()
                    // the prefix text minus its first character
                    val countryCode = binding.phonePrefix.text.toString().drop(1)
                    if(!AppUtils.isValidPhoneWithRegion(phone,countryCode)){
                        AlertUtil.showDialog(this@UpdatePWDActivity,ResUtils.getString(R.string.input_phone_error)){}
                        return@launch
                    }
                    val dialogx = AlertUtil.showLoadingDialog(this@UpdatePWDActivity)
                    val result = mode.verifyCode(phone, countryCode)
                    // The dialog is dismissed before the result is checked, so it also closes on
                    // failure, and nothing further is shown then.
                    dialogx.dismiss()
                    if (Net.isSuccess(result)) {
                        AlertUtil.showToast(ResUtils.getString(R.string.success))
                        mode.runWithMessage {
                            // The label is written inside withContext(Dispatchers.Main), so it
                            // runs on the main thread whatever dispatcher invokes the callback.
                            withContext(Dispatchers.Main) {
                                binding.subtitleLabel.text = it
                            }
                        }
                    }
                }
            }
            binding.titleLabel.setOnClickListener {
                launch {
                    // Only the password is checked here; the phone and code go to forgetPwd as
                    // typed.
                    if (!AppUtils.isValidPassword(binding.inputPwd.text.toString())) {
                        AlertUtil.showToast(ResUtils.getString(R.string.input_pwd_error))
                        return@launch
                    }
                    val succ = mode.forgetPwd(getPhone(),binding.inputCode.text.toString(), binding.inputPwd.text.toString())
                    if(succ) {
                        AlertUtil.showToast(ResUtils.getString(R.string.success))
                        // A false result leaves the screen open with no message from this code.
                        finish()
                    }
                }
            }
        }
    }
    private fun getPhone()  = binding.inputPhone.text.toString()
    fun showPassWD(view: View){
        // The cast throws if the view passed in is not an ImageView.
        ViewInflater.togglePassword(binding.inputPwd, view as ImageView)
    }
    override fun getViewTitle(): String {
        return "修改密码"
    }

}
