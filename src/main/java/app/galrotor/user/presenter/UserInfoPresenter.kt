/*
 * Drives a user profile screen: it loads the current user into the view, maps numbered click codes
 * from the view to edit dialogs, and sends each edited value to the remote model under a field
 * key. restoreState must run first, since it installs the click listener. Avatar changes go
 * through activity results: a picked image gets a cache file as its crop destination, the view
 * crops it, and the crop output is uploaded and saved as headImg. After each successful update,
 * refresh re-reads the user and redraws the view.
 */
package app.galrotor.user.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.network.Net
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.AppUtils
import app.util.FileUtils
import app.report.UserMode
import app.report.UserRemote
import app.galrotor.user.presenter.contract.UserInfoContract
import app.user.view.UserProfileView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.user.bean.User
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class UserInfoPresenter constructor(private val view: UserProfileView) :
    BaseUserPresenter(view), UserInfoContract {
  /**
   * All user reads and writes go through this instance; each method queries it afresh instead of
   * keeping a loaded user.
   */
  private val model: UserRemote = UserMode()

  override suspend fun restoreState(bundle: Bundle?) {
    // Fetching the user and installing the listener run on the main dispatcher, so the view calls
    // happen on the UI thread.
    withContext(Dispatchers.Main) {
      val user = model.getUserInfo()
      view.setUserInfo(user)

      // Item codes reported by the view's click listener
      view.setClickListener {
        // Codes without a branch are ignored. Codes 6 and 7 allow editing only while the default
        // user's companyId is below 1, e.g. 0; any positive companyId shows a toast instead.
        when (it) {
          1 -> view.selectImage()
          2 -> view.updateUserName {
            view.launch {
              updateField("name", it)
            }
          }
          3 -> view.updateUserPhone {

          }
          4 -> view.updateUserEmail {
            view.launch {
              // An email failing isValidEmail stops here with a warning, and no request is sent.
              val active = AppUtils.isValidEmail(it);
              if (!active) {
                AlertUtil.showWarning(view.getActivity(), ResUtils.getString(R.string.please_input_correct_email)) {

                }
                return@launch
              }
              updateField("email", it)
            }
          }
          5 -> view.updateCompanyName {
            updateField("companyName", it)
          }
          6 -> {
            if (User.getDefault().companyId < 1) {
              view.updateJobName {
                updateField("jobName", it)
              }
            } else {
              AlertUtil.showToast("请到PC端组织架构修复")
            }
          }
          7 -> {
            if (User.getDefault().companyId < 1) {
              view.updateJobTitle {
                updateField("jobTitle", it)
              }
            } else {
              AlertUtil.showToast("请到PC端组织架构修复")
            }
          }
          8 -> {
            // The user is fetched again instead of reusing the one loaded above, so the latest
            // headImg is shown.
            view.launch {
              val user = model.getUserInfo()
              view.showImage(user.headImg)
            }
          }
        }
      }
    }
  }

  /**
   * Blank content (empty or whitespace only) is rejected before any request. If Net.isSuccess
   * rejects the result, the server's msg is shown and nothing is refreshed; on success a toast is
   * shown and refresh reloads the user.
   */
  fun updateField(field: String, content: String) {
    view.launch {

      if (content.isBlank()) {
        AlertUtil.showWarning(view.getActivity(), "内容不能为空！") {

        }
        return@launch
      }

      val loading = AlertUtil.showLoadingDialog(view.getActivity())
      val datas = model.updateUserField(field, content)
      // Dismissing before checking the result closes the dialog on both the error and the success
      // path.
      loading.dismiss()
      if (!Net.isSuccess(datas)) {
        AlertUtil.showError(view.getActivity(), datas?.optString("msg")) {

        }
        return@launch
      }
      AlertUtil.showToast(ResUtils.getString(R.string.success))
      refresh()
    }
  }

  override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    // Only RESULT_OK inspects requestCode; a resultCode equal to UCrop.RESULT_ERROR shows a format
    // toast, and any other resultCode is ignored.
    when (resultCode) {
      Activity.RESULT_OK -> {
        when (requestCode) {
          // Result of the Matisse image picker
          30001 -> {
            val mSelected: List<Uri> = Matisse.obtainResult(data)
            // An empty picker result shows a failure toast and returns without cropping.
            val uri = mSelected.firstOrNull() ?: run {
              AlertUtil.showToast(ResUtils.getString(R.string.operation_failed))
              return
            }
            val destinationFileName = FileUtils.getCacheDir()
            // The cast requires the view to be an Activity; otherwise it throws
            // ClassCastException.
            val fileName = FileUtils.getDisplayName(view as Activity, uri)
            val cacheFile = File(destinationFileName, fileName)
            // The file is named after the picked file's display name, so a repeated name reuses
            // the existing file as the crop destination.
            if (!cacheFile.exists()) {
              cacheFile.createNewFile()
            }
            val destinationUri: Uri = Uri.fromFile(cacheFile)
            view.photoClip(uri, destinationUri)
          }
          UCrop.REQUEST_CROP -> {
            data ?: return
            // Missing data or crop output ends handling with no upload.
            val output = UCrop.getOutput(data) ?: return
            updateHeadImage(output)
          }
          UCrop.RESULT_ERROR -> {
            data ?: return
            val error = UCrop.getError(data)
            println(error?.localizedMessage)
          }
        }
      }

      UCrop.RESULT_ERROR -> {
        AlertUtil.showToast(ResUtils.getString(R.string.tip_failed_to_recognize_format))
      }
      else -> {

      }
    }
  }

  override suspend fun onResume() {

  }

  fun refresh() {
    // Fire-and-forget: this returns before the user is reloaded.
    view.launch(Dispatchers.Main) {
      val user = model.getUserInfo()
      view.setUserInfo(user)
    }
  }

  /**
   * An empty string from uploadFile counts as a failed upload. Otherwise the returned string is
   * stored as headImg; the loading dialog is dismissed on every path before the outcome is shown.
   */
  suspend fun updateHeadImage(path: Uri) {
    withContext(Dispatchers.Main) {
      val loading = AlertUtil.showLoadingDialog(view.getActivity())
      val head = FileUtils.uploadFile(path, true)
      if (head.isEmpty()) {
        loading.dismiss()
        AlertUtil.showToast("上传文件失败")
        return@withContext
      }
      val datas = model.updateUserField("headImg", head)
      loading.dismiss()

      if (!Net.isSuccess(datas)) {

        AlertUtil.showError(view.getActivity(), datas?.optString("msg")) {

        }
        return@withContext
      }
      refresh()
    }
  }

  override fun finish() {

  }

  override fun onStop() {

  }

  override fun onDestroy() {
  }


}
