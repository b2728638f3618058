/*
 * restoreState loads the stored list for PackList_Id, or starts a new one on the current task. It
 * fills the form only for a stored list and lets the form check the shipping order through the
 * model. onActivityResult keeps the bytes of an Excel file picked with request 5003 and shows its
 * name. savePackList rejects a repeated shipping order and copies the form into the list. It
 * uploads the kept file first when there is one, then saves the list with the returned path and
 * closes the screen on success.
 */
package app.shared.module.core.cgi.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.cgi.presenter.CgiBasePresenter
import app.common.util.ResUtils
import app.network.Net
import app.shared.module.core.cgi.ui.view.CgiPackListView
import app.util.AlertUtil
import app.util.FileUtils
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates or edits a CGI pack list: the task comes from "Task_Id", a stored list from
 * "PackList_Id" (none means a new list). An Excel file picked on the form (request 5003) is
 * checked and stored on the server when the form is saved, and its path goes with the list.
 */
class CgiPackListPresenter(private val view: CgiPackListView) : CgiBasePresenter(view), CgiPackListContract {

    private lateinit var pl: TaskPackList
    /**
     * Bytes of the picked Excel file. While this is null, saving makes no upload and sends an
     * empty path.
     */
    private var file: ByteArray? = null

    override suspend fun restoreState(bundle: Bundle?) {
        super<CgiBasePresenter>.restoreState(bundle)
        // Without a task the base presenter has finished the screen.
        if (bundle == null || view.activity.isFinishing) {
            return
        }
        pl = model.getPackList(bundle.getLong("PackList_Id", -1)) ?: TaskPackList().also {
            it.taskId = getTask().taskId
            it.taskType = getTask().taskType
        }
        // Only a list with a positive plId is a stored one, so only then is the form filled from
        // it.
        if (pl.plId > 0) {
            view.setView(pl)
        }
        view.setEditListener { model.checkPackList(pl, it) }
    }

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 5003 || resultCode != Activity.RESULT_OK) {
            return
        }
        val uri = data?.data ?: return
        val context = MarsApplication.getContext()
        val fileName = FileUtils.getDisplayName(context, uri)
        // Only the name's ending is checked. For example, "report.xlsx" passes, while "report.csv"
        // shows a tip and keeps any file picked earlier.
        if (!fileName.endsWith("xls") && !fileName.endsWith("xlsx")) {
            AlertUtil.showMessage(view.activity, ResUtils.getString(R.string.tip_select_excel)) {}
            return
        }
        // The whole file is read on the IO dispatcher. A null stream returns early and leaves the
        // earlier file and name unchanged.
        file = withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } ?: return
        view.setFileViewName(fileName)
    }

    override fun savePackList(
        shippingOrder: String, contractNumber: String, acceptanceNumber: String, shipper: String,
        owner: String, phone: String, dischargingPort: String, description: String,
        excelFileName: String, lengthUnit: Int, weightUnit: Int
    ) {
        // A save that comes before restoreState has set pl does nothing.
        if (!this::pl.isInitialized) {
            return
        }
        view.launch2(Dispatchers.Main) {
            // This is the model check the form's field listener uses, run again before any field
            // is copied.
            if (!model.checkPackList(pl, shippingOrder)) {
                AlertUtil.showMessage(view.activity, ResUtils.getString(R.string.cgi_packlist_can_not_repeat)) {}
                return@launch2
            }
            // Fields are copied only after the check passes, so a rejected save leaves pl as it
            // was.
            pl.shippingOrder = shippingOrder
            pl.contractNumber = contractNumber
            pl.acceptanceNumber = acceptanceNumber
            pl.shipper = shipper
            pl.owner = owner
            pl.phone = phone
            pl.dischargingPort = dischargingPort
            pl.description = description
            val dialog = AlertUtil.showLoading(view.activity)
            var path = ""
            val bytes = file
            if (bytes != null) {
                val upload = model.uploadPackListFile(pl, excelFileName, bytes)
                // A failed upload ends the save before the list is written and shows the server's
                // msg.
                if (!Net.isSuccess(upload)) {
                    dialog.dismiss()
                    AlertUtil.showError(upload.optString("msg"))
                    return@launch2
                }
                // The path is read from data.path in the reply. A reply without it gives an empty
                // path.
                path = upload.optJSONObject("data")?.optString("path") ?: ""
            }
            // A list without plId is created, one with it updated.
            val result = if (pl.plId <= 0) {
                model.updatePackDetail(pl, lengthUnit, weightUnit, path)
            } else {
                model.updatePackStatus(pl, lengthUnit, weightUnit, path)
            }
            // The loading dialog is closed before either outcome is shown.
            dialog.dismiss()
            if (Net.isSuccess(result)) {
                AlertUtil.showSuccess(ResUtils.getString(R.string.success))
                view.finish()
            } else {
                AlertUtil.showError(result?.optString("msg"))
            }
        }
    }

    override fun finish() {}
}
