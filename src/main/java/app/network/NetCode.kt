/*
 * Turns server and app result codes into messages for the user. dispatch returns at once for codes
 * in validCodes. A code that matches an entry goes to that entry's handle. Any other code shows
 * the server's msg, or the generic ServerErr text when msg is blank. handle shows the entry's
 * string resource; for the two login codes it does so, and logs out, only while a login_token is
 * stored.
 */
package app.network

import app.common.util.ResUtils
import app.util.AppUtils
import app.util.AlertUtil as DialogUtils
import app.report.util.prefs.PrefsHelper
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R

enum class NetCode(val code: Int, private val desc: Int) {
    LoginInvalid(403, R.string.net_err_remove_login),
    LoginRemove(4001, R.string.net_err_login_another_device),
    ServerErr2(500, R.string.net_err),
    NotFindErr(404, R.string.net_err),
    ServerErr(-1002, R.string.net_err),
    NoTaskPermission(-6007, R.string.net_err),


    SqlErr(10007, R.string.net_err_data),
    AppError(-1, R.string.net_err_unknown),
    AppVersionTooLow(-1014, R.string.app_version_too_low),

    NetCancel(-2, 1),
    ;

    companion object {

        // 这些错误码不提示消息
        private val validCodes = arrayOf(0, 200, SqlErr.code, NetCancel.code, AppError.code, NoTaskPermission.code)

        /**
         * For example, dispatch(404, "x") finds NotFindErr and shows net_err, ignoring "x";
         * dispatch(12345, "") matches nothing and falls through to ServerErr.
         */
        fun dispatch(code: Int, msg: String) {
            if (code in validCodes) return

            // The first entry whose code equals the input wins, and msg is not used once a match
            // is found.
            for (netCode in values()) {
                if (netCode.code == code) {
                    netCode.handle()
                    return
                }
            }

            if (msg.isBlank()) {
                ServerErr.handle()
            } else {
                DialogUtils.showMessage(msg)
            }
        }
    }

    fun handle() {
        if (code == LoginRemove.code || code == LoginInvalid.code) {
            // With no stored token, nothing is shown and no logout runs.
            if (PrefsHelper.AppPrefs.getString("login_token").isNotBlank()) {
                DialogUtils.showMessage(ResUtils.getString(desc))
                AppUtils.instance.logout(MarsApplication.context)
            }
        } else {
            DialogUtils.showMessage(ResUtils.getString(desc))
        }
    }
}
