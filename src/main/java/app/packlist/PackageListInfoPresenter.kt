/*
 * Backs a screen that creates or edits one task's pack list. restoreState loads the task and the
 * pack list from ids in the bundle, so it must run first: task and pl are lateinit and throw if
 * read earlier. An Excel file picked by the user, or the bundled template, goes through
 * uploadFile, which keeps the server path in filePath. complete then copies the form onto pl,
 * checks it, and sends it with filePath through the model.
 */
package app.packlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.util.ResUtils
import app.mars.search.TaskBaseModeImp
import app.member.presenter.ModelPresenter
import app.network.Net
import app.util.AlertUtil
import app.util.FileUtils
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class PackageListInfoPresenter(private val view: PackListEditView) : ModelPresenter(view) {

    /**
     * Either loaded from the model or a new object carrying the task's taskId and taskType; no id
     * means not yet saved.
     */
    private lateinit var pl: TaskPackList
    private lateinit var task: Task
    /**
     * Stays empty until an upload succeeds. complete uses this to tell whether a new list still
     * lacks a file.
     */
    private var filePath = ""
    private val model = TaskBaseModeImp()
    override fun getModel() = model

    suspend fun refresh() {

    }

    override suspend fun restoreState(bundle: Bundle?) {
        // A missing bundle or key gives id -1. If no task comes back, the screen closes and pl is
        // never set.
        val task = model.getTask2(bundle?.getLong("Task_Id") ?: -1)
        if (task == null) {
            view.finish()
            return
        }
        this.task = task

        this.pl = model.getPackList(bundle?.getLong("PackList_Id") ?: -1)
            ?: TaskPackList().also {
                it.taskId = this.task.taskId
                it.taskType = this.task.taskType
            }

        view.initView(pl)

        // A plId of zero or below marks a list not yet saved, such as the fresh fallback object.
        if (pl.plId <= 0) {
            view.setViewTitle(R.string.activity_title_add_pl)
        } else {
            view.setViewTitle(R.string.activity_title_update_pl)
        }
        // Each edited value is checked against the model together with the current pl.
        view.setEditListener({ model.checkPackList(pl, it) })
    }

    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 5003: result of picking the Excel file
        if (requestCode == 5003 && resultCode == Activity.RESULT_OK) {
            view.launch(Dispatchers.Main) {
                // A result with no data URI ends here without any message.
                val uri = data?.data ?: return@launch

                val fileName =
                    FileUtils.getDisplayName(MarsApplication.getContext(), uri)

                // The suffix check is case-sensitive: "list.xlsx" passes, while "list.XLSX" or
                // "list.csv" shows the select-Excel tip.
                if (!fileName.endsWith("xls") && !fileName.endsWith("xlsx")) {
                    AlertUtil.showMessage(
                        view.activity,
                        ResUtils.getString(R.string.tip_select_excel)
                    ) {}
                    return@launch
                }

                view.setFileViewName(fileName)

                // The whole file is read into memory on the IO dispatcher. uploadFile switches
                // back to Main by itself.
                withContext(Dispatchers.IO) {
                    val contentResolver = MarsApplication.getContext().contentResolver
                    // If no stream can be opened, nothing is uploaded, although the file name is
                    // already shown.
                    val inputStream = contentResolver.openInputStream(uri) ?: return@withContext
                    uploadFile(inputStream.use { it.readBytes() }, fileName)
                }
            }
        }
    }

    suspend fun complete(
        shippingOrder: String,
        portOfDestination: String,
        waitPeriod: Int,
        frequency: Int,
        departureDate: String,
        extremeWindSpeed: String,
        weather: String,
        modelAndPayload: String,
        fileType: String,
        description: String,
    ) {
        // dischargingPort and loadingPort both receive fileType, and the port and terminal always
        // come from the task.
        withContext(Dispatchers.Main) {
            //修改基本内容
            pl.also {
                it.shippingOrder = shippingOrder
                it.portName = task.portName
                it.terminalName = task.terminalName

                it.acceptanceNumber = portOfDestination
                it.contractNumber = departureDate
                it.shipper = extremeWindSpeed
                it.owner = weather
                it.phone = modelAndPayload
                it.dischargingPort = fileType
                it.loadingPort = fileType
                it.description = description
            }

            //卸货清单必加，程序自带
            if (pl.plId < 1 && filePath.isEmpty()) {
                if (TaskType.getType(pl.taskType).needPl) {
                    view.showNoFileDialog { cancelUse ->
                        if (!cancelUse) {
                            view.launch(Dispatchers.IO) {
                                view.setFileViewName("template.xlsx")
                                val inputStream = MarsApplication.getContext().assets
                                    .open("template.xlsx")

                                uploadFile(inputStream.use { it.readBytes() }, "template.xlsx")

                                view.save(null)
                            }
                        }
                    }
                    return@withContext
                }
            }

            // A false result means the shipping order is rejected: the message is shown and
            // nothing is sent.
            val validate = model.checkPackList(pl, shippingOrder)
            if (!validate) {
                AlertUtil.showMessage(
                    view.activity,
                    ResUtils.getString(R.string.input_packlist_can_not_repeat),
                ) {}
                return@withContext
            }
            val dialog = AlertUtil.showLoading(view.activity)
            // An unsaved list goes through updatePackDetail and a saved one through
            // updatePackStatus, with the same arguments.
            val result = if (pl.plId <= 0) {
                model.updatePackDetail(
                    pl,
                    waitPeriod,
                    frequency,
                    filePath
                )
            } else {
                model.updatePackStatus(
                    pl,
                    waitPeriod,
                    frequency,
                    filePath
                )
            }
            dialog.dismiss()
            // On failure the loading dialog closes and the screen stays open, with no message from
            // here.
            if (Net.isSuccess(result)) {
                AlertUtil.showSuccess(ResUtils.getString(R.string.success))
                view.finish()
            }
        }
    }

    suspend fun uploadFile(byteArray: ByteArray, fileName: String) {
        withContext(Dispatchers.Main) {
            val dialog = AlertUtil.showLoading(view.activity)
            val json = model.uploadPackListFile(pl, fileName, byteArray)
            dialog.dismiss()
            if (!Net.isSuccess(json)) {
                return@withContext
            }
            json?.optJSONObject("data")?.let {
                filePath = it.optString("path") ?: ""

                var des: String? = null
                // A missing warning counts as 1, so only an explicit 0 shows plain success. For
                // example, warning 2, desc "Dup" and marks A and B give "Dup \nA,B,".
                if (it.optInt("warning", 1) != 0) {
                    des = it.optString("desc") + " \n"
                    val willDeleteShippingMarkList =
                        it.optJSONArray("willDeleteShippingMarkList") ?: JSONArray()
                    for (i in 0 until willDeleteShippingMarkList.length()) {
                        val shippingMark =
                            willDeleteShippingMarkList.optJSONObject(i).optString("shippingMark")
                        des += "$shippingMark,"
                    }
                }
                // If the response has no data object, no message is shown and filePath keeps its
                // old value.
                AlertUtil.showMessage(view.activity, des ?: ResUtils.getString(R.string.success)) {}
            }
        }
    }

    override fun finish() {}
}
