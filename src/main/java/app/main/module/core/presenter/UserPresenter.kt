package app.main.module.core.presenter

import android.app.Activity
import android.net.Uri
import app.common.util.ResUtils
import app.galrotor.model.OssModel
import app.network.Net
import app.report.UserMode
import app.report.UserRemote
import app.ui.base.ActivityHost
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.user.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Saves the profile a new user fills in (NewUserCreateInfoActivity): uploads the proof photos picked on the
 * phone to OSS under their keys, sends each field to the server (api/user/v2/updateUserInfo, one field a
 * call, as the profile screen does), stores the user locally and closes the screen. A failure is shown and
 * the screen stays open.
 */
class UserPresenter(private val host: ActivityHost) {
    private val model: UserRemote = UserMode()

    /**
     * proves maps each proof photo's storage key to the path it is shown from; only photos on the phone
     * (content or file paths) are uploaded, the others are stored already. The invitation code is sent only
     * when stat is set.
     */
    suspend fun save(user: User, proves: Map<String, String>, icode: String, stat: Boolean) {
        val activity = host.activity
        if (user.name.isBlank()) {
            AlertUtil.showWarning(activity, ResUtils.getString(R.string.tip_name_required)) {}
            return
        }
        val loading = AlertUtil.showLoadingDialog(activity)
        val uploaded = withContext(Dispatchers.IO) {
            proves.filterValues { Uri.parse(it).scheme in listOf("content", "file") }.all { (key, path) ->
                try {
                    OssModel.upload(key, path)
                } catch (e: Exception) {
                    false
                }
            }
        }
        if (!uploaded) {
            loading.dismiss()
            AlertUtil.showWarning(activity, "上传文件失败") {}
            return
        }
        val fields = linkedMapOf(
            "name" to user.name,
            "companyName" to user.companyName,
            "jobName" to user.jobName,
            "jobTitle" to user.jobTitle,
            "proves" to JSONArray(user.proves).toString()
        )
        if (stat) fields["icode"] = icode
        for ((field, value) in fields) {
            val json = model.updateUserField(field, value)
            if (!Net.isSuccess(json)) {
                loading.dismiss()
                AlertUtil.showError(activity, json.optString("msg")) {}
                return
            }
        }
        loading.dismiss()
        User.save(user)
        AlertUtil.showToast(ResUtils.getString(R.string.success))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
