/*
 * Drives the screen that creates or edits one packing-list detail. onCreate loads the pack list,
 * its task and an optional saved detail from TaskRepository, fills the view and registers
 * listeners. The save listener copies the form into the shared detail and sends it through the
 * model. The lateinit task and packList are set in onCreate, so onCreate must finish before the
 * save handler or the 10006 result branch use them. onActivityResult either reloads the task or
 * runs OCR on a captured photo and passes the text to the view.
 */
package app.task.detail.basic

import android.content.Intent
import android.os.Bundle
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import app.member.presenter.ModelPresenter
import app.mars.search.TaskBaseModeImp
import app.mars.search.TaskRepository
import app.network.Net
import app.ocr.OCRHelper
import app.image.helper.ImageHelper
import app.report.util.prefs.PrefsHelper.AppPrefs
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.AppUtils
import app.util.TaskUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BasicDetailInfoPresenter(iView: ImportDetailView) : ModelPresenter(iView) {

    private val view: ImportDetailView = iView
    /**
     * A new TaskBaseModeImp is created for each presenter, and getModel returns this same
     * instance.
     */
    private val model: TaskRepository = TaskBaseModeImp()
    override fun finish() {
    }

    override suspend fun onResume() {

    }

    override fun getModel(): TaskRepository {
        return model
    }

    /**
     * Each early exit closes the view, so nothing below runs with an uninitialised packList or
     * task.
     */
    override suspend fun onCreate(bundle: Bundle?) {
        if (bundle == null) {
            AlertUtil.showMessage("参数不对 请校验参数")
            view.finish()
            return
        }
        // Bundle.getLong returns 0 when the key is absent, so a missing id reaches the repository
        // as 0, and a null result closes the screen.
        val plId = bundle.getLong("PackList_Id")
        packList = model.getPackList(plId) ?: run {
            view.finish()
            return
        }
        // The task is looked up by the pack list's taskId and taskType, not by anything in the
        // bundle.
        task = model.getTaskByPosition(packList.taskId, packList.taskType) ?: run {
            view.finish()
            return
        }

        val savedDetail = model.getPackListDetailById(
            bundle.getLong("PackList_Detail_Id")
        )
        // A found detail means edit mode, which fills the form from it and adds a delete menu.
        // Otherwise the default detail is prepared as a new record.
        if (savedDetail != null) {
            detail = savedDetail
            view.setViewTitle(R.string.title_update_detail)

            view.setMenu(R.string.menu_del_detail) {
                AlertUtil.showConfirm(
                    view.getActivity(),
                    ResUtils.getString(R.string.menu_del_detail),
                    ResUtils.getString(R.string.tip_del_detail_check) + detail.shippingMark
                ) { isConfirm ->
                    if (!isConfirm) return@showConfirm
                    // Status 0 goes ahead after the first confirmation. Any other status asks a
                    // second time before the same model call runs.
                    if (detail.status == 0) {
                        // 直接删除
                        view.launch2 {
                            model.buildDetailPayload(detail).let {
                                // Only a successful result shows the success dialog and closes the
                                // screen. A failed result leaves the screen open with no message
                                // from this code.
                                if (Net.isSuccess(it)) {
                                    AlertUtil.showDialog(
                                        view.getActivity(),
                                        ResUtils.getString(R.string.success)
                                    ) {
                                        view.finish()
                                    }
                                }
                            }
                        }

                    } else {
                        // 需要再次确认是否要删除
                        AlertUtil.showConfirm(
                            view.getActivity(),
                            title = ResUtils.getString(R.string.menu_del_detail),
                            msg = ResUtils.getString(R.string.tip_del_detail_check_again)
                        ) { isConfirm ->
                            if (!isConfirm) return@showConfirm
                            view.launch2 {
                                model.buildDetailPayload(detail).let {
                                    if (Net.isSuccess(it)) {
                                        AlertUtil.showDialog(
                                            view.getActivity(),
                                            ResUtils.getString(R.string.success)
                                        ) {
                                            view.finish()
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
            }
        } else {
            view.setViewTitle(R.string.title_create_detail)

            // 新建明细：沿用上次保存的件号和货物名称
            detail.taskId = packList.taskId
            detail.plId = packList.plId
            detail.taskType = packList.taskType
            detail.shippingMark = AppPrefs.getString("cache_view_detail_shipping_mars")
            detail.cargoName = AppPrefs.getString("cache_view_detail_cargo_name")
        }

        view.setShippingMars(detail.shippingMark)
        view.setDetailName(detail.cargoName)
        view.setImportLength(detail.importLength.toString())
        // Weight is stored multiplied by 1000, so a stored 2500.0 is shown as 2.5, rounded by
        // AppUtils.roundDouble.
        view.setImportWeight((AppUtils.roundDouble(detail.importWeight / 1000)).toString())
        view.setImportWidth(detail.importWidth.toString())
        view.setImportHeight(detail.importHeight.toString())
        view.setImportVolume(detail.importVolume.toString())
        view.setPackingStyle(detail.packingStyle)
        // isLarge is an int flag: any nonzero value checks the box, and save writes back 1 or 0.
        view.setIsHeavy(detail.isLarge != 0)
        view.setDescription(detail.description)

        // Each dimension edit reruns setImportSize, so detail and the volume field follow the
        // current input.
        view.setImportLengthOnChange { setImportSize() }
        view.setImportWidthOnChange { setImportSize() }
        view.setImportHeightOnChange { setImportSize() }
        view.setScanMarkClickListener { view.openCamera() }
        view.setScanNameClickListener { view.openCamera() }
        // setImportSize runs first, so the dimensions and volume are read from the fields before
        // the rest of detail is filled.
        view.setOnSaveCheck {
            setImportSize()
            detail.description = view.getDescription()
            detail.cargoName = view.getDetailName()
            // Converts the shown weight back to the stored scale: "2.5" becomes 2500.0, and text
            // that does not parse becomes 0.0.
            detail.importWeight = try {
                (view.getImportWeight()).toDouble() * 1000
            } catch (e: Exception) {
                0.0
            }

            detail.packingStyle = view.getPackingStyle()
            detail.shippingMark = view.getShippingMars()
            detail.isLarge = if (view.getIsHeavy()) 1 else 0

            // At least one of mark and name is required. When only the name is given, it is copied
            // into the mark, so the request never carries a blank mark.
            if (detail.shippingMark.isNullOrBlank()) {
                if (detail.cargoName.isNullOrBlank()) {
                    AlertUtil.showDialog(
                        view.getActivity(),
                        msg = "货物名称或件号必须至少填一项"
                    ) { }
                    return@setOnSaveCheck
                } else {
                    detail.shippingMark = detail.cargoName
                }
            }

            view.launch2 {
                val loadingProgressDialog =
                    AlertUtil.showProgress(view.getActivity())
                val payload = model.buildDetailRequest(detail)
                // The progress dialog closes as soon as the request returns, before its result is
                // checked.
                loadingProgressDialog.dismiss()
                if (Net.isSuccess(payload)) {
                    // These cached values become the default mark and name of the next new detail.
                    AppPrefs.putString(
                        "cache_view_detail_shipping_mars",
                        detail.shippingMark
                    )
                    AppPrefs.putString(
                        "cache_view_detail_cargo_name",
                        detail.cargoName
                    )
                    AlertUtil.showMessage(ResUtils.getString(R.string.success))
                    val resultDetail: TaskPackListDetail
                    // A positive plDetailId marks an existing record, which is kept as is. A new
                    // record takes the server copy from the payload's data field, and a plDetailId
                    // below 1 there stops before anything is stored or opened.
                    if (detail.plDetailId > 0L) {
                        resultDetail = detail
                    } else {
                        val data = payload?.getString("data") ?: ""
                        resultDetail =
                            AppUtils.fromJson(data, TaskPackListDetail::class.java)
                        if (resultDetail.plDetailId < 1) {
                            AlertUtil.showMessage("服务器数据错误")
                            return@launch2
                        }
                        resultDetail.taskType = packList.taskType
                        // The local id combines the server's plDetailId with the task type taken
                        // from the pack list.
                        resultDetail.id = AppUtils.makeTaskId(resultDetail.plDetailId, resultDetail.taskType)
                    }

                    // The detail is stored locally before the detail screen opens, and then this
                    // screen closes.
                    model.savePackListDetail(resultDetail)
                    TaskUtil.openDetail(view.getActivity(), task, resultDetail)
                    view.finish()
                }
            }

        }
    }

    override suspend fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        withContext(Dispatchers.Main) {
            // Any result other than RESULT_OK, such as a cancelled capture, is ignored.
            if (resultCode != android.app.Activity.RESULT_OK) return@withContext

            when (requestCode) {
                10006 -> {
                    // 返回时重新加载任务
                    if (!::task.isInitialized) return@withContext
                    val newTask =
                        model.getTaskByPosition(task.taskId, task.taskType)
                            ?: return@withContext
                    task = newTask
                }
                30002 -> {
                    // 识别拍照图片中的文字
                    view.launch2(ctx = Dispatchers.IO) {
                        val loadingProgressDialog =
                            withContext(Dispatchers.Main) { AlertUtil.showProgress(view.getActivity()) }
                        val resultList = ArrayList<String>()
                        // With no captured uri or no readable file, the dialog is dismissed and
                        // the coroutine returns without an edit dialog.
                        val uri = ImageHelper.captureUri ?: return@launch2 loadingProgressDialog.dismiss()
                        val fileInfo = ImageHelper.uriToFileAsync(MarsApplication.context, uri)
                            ?: return@launch2 loadingProgressDialog.dismiss()
                        val bytesImg = fileInfo.readBytes()

                        // Both recognisers may run on the same bytes. Their results are appended
                        // with accurate first, so the same text can appear twice.
                        OCRHelper.let {
                            if (it.isAccurateBasicAvailable()) {
                                resultList.addAll(it.accurateBasic(bytesImg))
                            }
                            if (it.isGeneralBasicAvailable()) {
                                resultList.addAll(it.generalBasic(bytesImg))
                            }
                        }

                        loadingProgressDialog.dismiss()
                        var sb = ""
                        // Keeps only lines longer than two characters, each followed by a space
                        // and a newline, so ["AB", "C-123"] gives "C-123 \n". With no usable lines
                        // the edit dialog gets an empty string.
                        for (temp in resultList) {
                            if (temp.length > 2) {
                                sb += "$temp \n"
                            }
                        }
                        view.showEditDialog(sb)
                    }
                }
            }
        }
    }

    /**
     * Set only in onCreate (or replaced on a 10006 result). Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var task: Task
    lateinit var packList: TaskPackList
    /**
     * Starts as an empty detail for create mode and is replaced by the saved one in edit mode.
     * Every listener reads and writes this one object.
     */
    var detail = TaskPackListDetail()

    private fun setImportSize() {
        // Blank or non-numeric dimension text counts as 0.
        val importLength = view.getImportLength().toIntOrNull() ?: 0
        val importWidth = view.getImportWidth().toIntOrNull() ?: 0
        val importHeight = view.getImportHeight().toIntOrNull() ?: 0
        detail.importLength = importLength
        detail.importWidth  = importWidth
        detail.importHeight = importHeight
        // A volume already in the field takes priority over the dimensions. It is only derived
        // when the field is empty, zero (a new detail's 0.0) or does not parse as a number.
        val currentVolume = view.getImportVolume().toDoubleOrNull()?.takeIf { it > 0 }
        if (currentVolume == null) {
            // Dividing each side by 1000.0 keeps the product in floating point, so 1200, 1000 and
            // 500 give 1.2 × 1.0 × 0.5 = 0.6. Any zero side gives 0, which leaves the volume
            // untouched.
            val x = importLength / 1000.0 * (importWidth / 1000.0) * (importHeight / 1000.0)
            if (x > 0) {
                detail.importVolume = AppUtils.roundDouble(x)
                // Once this value is in the field it is above zero, so later dimension edits keep
                // it until the field is cleared.
                view.launch2 {
                    view.setImportVolume(detail.importVolume.toString())
                }
            }
        } else {
            detail.importVolume = currentVolume
        }
    }
}
