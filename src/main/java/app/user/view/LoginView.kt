/*
 * Sets out what a login screen must provide. It hands back the prefix, phone, password and code
 * inputs. It takes click and editor-action listeners as plain lambdas or TextView actions. It
 * switches between password and verification-code modes by setting each form's visibility and the
 * mode text. It also shows the prefix choice dialog over a SelectValue list, with the chosen item
 * passed to the listener.
 */
package app.user.view

import android.widget.TextView
import com.mj.app.galrotor.common.bean.SelectValue

interface LoginView : BaseView {
    fun getPhonePrefix(): String
    fun getPasswd(): String
    fun getPhone(): String
    fun getVcode(): String
    fun showSelectPhonePrefixDialog(datas: List<SelectValue>, listener: (SelectValue) -> Unit)
    fun setProtocolOnClickListener(listener: () -> Unit)
    fun setOnPhonePrefixClick(listener: () -> Unit)
    fun changeLoginTypeClick(onClick: () -> Unit)
    fun setLoginTypeText(text: String)
    fun setPrivacyOnClickListener(listener: () -> Unit)
    fun setOnLoginClickListener(listener: () -> Unit)
    fun setOnForgetPwdClickListener(listener: () -> Unit)
    fun setOnShowPwdClickListener(listener: () -> Unit)
    fun changePassVisible()
    fun setGetVcodeOnClickListener(listener: () -> Unit)
    fun setPasswdEditorAction(editorAction: TextView.OnEditorActionListener)
    fun setVcodeEditorAction(editorAction: TextView.OnEditorActionListener)
    fun setWxLoginButtonVisibility(visibility: Boolean)
    fun setOnWxLoginClickListener(listener: () -> Unit)
    /**
     * Suspending, so it can be called with each countdown tick from showVCodeInterval. A null
     * value is allowed.
     */
    suspend fun setGetVcodeText(text: String?)
    /**
     * Reports whether the verification-code input is currently shown, which tells callers which
     * login mode is active.
     */
    fun vCodeIsVisibility(): Boolean
    fun setPwdLoginVisibility(visibility: Boolean)
    fun setVcodeLoginVisibility(visibility: Boolean)
    /**
     * Sets both the hint text and its size for the phone input. The two methods that follow do the
     * same for the password and code inputs.
     */
    fun setInputPhoneHint(text: String,textSize : Int)
    fun setInputPassWDHint(text: String,textSize : Int)
    fun setInputVCodeHint(text: String,textSize : Int)
    fun setPrefixText(text:String)
}
