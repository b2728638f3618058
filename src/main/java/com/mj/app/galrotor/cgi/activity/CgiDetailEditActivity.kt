/*
 * Screen for viewing and editing one pack-list detail: place, plate number, remark, finish
 * quantity, a photo banner and a camera toggle. A presenter built together with the activity
 * drives the screen through the TaskDetailView callbacks, such as initView, setXBannerData and
 * setProgressText. It reads the user's edits back through the get* methods. Click handlers, back
 * press and dialogs send their results to that presenter or to the callbacks it passed in. The
 * binding is only set in onCreate, so every method that touches it must run after onCreate.
 */
package com.mj.app.galrotor.cgi.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.cgi.presenter.TaskMediaRefreshView
import app.cgi.presenter.CgiDetailEditPresenter
import app.task.view.TaskDetailView
import app.databinding.AbstractPackDetailBinding
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter.banner.MingleBannerLoader
import app.view.util.ViewInflater
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.AppUtils
import app.util.PageRouter
import app.image.helper.ImageHelper
import app.report.util.prefs.PrefsHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail

class CgiDetailEditActivity : CgiBaseActivity() , TaskDetailView  {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractPackDetailBinding
    /**
     * Built at construction time with this activity as its view, before onCreate has run.
     */
    private val controller: TaskMediaRefreshView = CgiDetailEditPresenter(this)

     fun goViewPhotoWithXBanner(imgData: List<MingleBannerInfo>, path: String) {
        ImageHelper.showImages(this, imgData, path)
    }
    @SuppressLint("SetTextI18n")
    override fun initView(plDetail: TaskPackListDetail, adapter: AbnormalGridAdapter) {
        // A missing extras bundle or key counts as false and keeps the default title.
        if (intent.extras?.getBoolean("JUMP_IS_GROUP") == true) {
            binding.toolbar.setNavigationTitle(R.string.task_cgi_pl_detail_group_info)
            plDetail.shippingMarkGroup
        } else {
            plDetail.shippingMark
        }
        binding.detail = plDetail
        ViewInflater.limitInput(binding.address, "", 15)
        ViewInflater.limitInput(binding.description, "", 15)
        // Both an empty area and the literal text "null" fall back to the saved "ADDRESS_MEASURED"
        // preference. The value is written back into plDetail, so later reads of the object see
        // the fallback.
        if (plDetail.areaName.isEmpty() || (plDetail.areaName == "null")) {
            plDetail.areaName = PrefsHelper.AppPrefs.getString("ADDRESS_MEASURED")
        }
        binding.address.setText(plDetail.areaName)
        // Uses isBlank, unlike the area check, so a plate made only of spaces also takes the saved
        // "cgi_plate_number" value.
        if (plDetail.licensePlateNumber.isBlank() || (plDetail.licensePlateNumber == "null")) {
            plDetail.licensePlateNumber = PrefsHelper.AppPrefs.getString("cgi_plate_number")
        }
        binding.plateNumber.setText(plDetail.licensePlateNumber)
        binding.abnormalLayout.adapter = adapter
        binding.description.setText(plDetail.remark)

        binding.selectImage.setOnClickListener {
            // 30006 is the request code under which the picked images come back
            ImageHelper.pickImages(this, requestCode = 30006)
        }

    }
    override fun initXBanner(callback:(Int)->Unit) {
        binding.imgs.loadImage(MingleBannerLoader())
        // Only the banner position is passed to the presenter's callback.
        binding.imgs.setOnItemClickListener { _, _, _, position ->
            callback(position)
        }
    }
    /**
     * super is not called, so system back does not close the screen here. The presenter gets true,
     * while save passes false. The toolbar back button instead calls finish directly.
     */
    override fun onBackPressed() {
        controller.setLoadingVisible(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.cgi_detail_edit_layout)
        binding.toolbar.setNavigationTitle(getViewTitle())
        with(binding.toolbar) {
            setNavigationBack {
                finish()
            }
        }
        // A long press copies the shipping-mark text and confirms with a toast. Returning true
        // consumes the event.
        binding.shippingMars.setOnLongClickListener {
            AppUtils.copyToClipboard(binding.shippingMars.text.toString())
            AlertUtil.toast(ResUtils.getString(R.string.copy_success))
            true
        }
    }

    fun save(view: View) {
        controller.setLoadingVisible(false)
    }

    override fun getAreaName(): String {
        return binding.address.text.toString()
    }

    override fun getLicensePlateNumber(): String {
        return binding.plateNumber.text.toString()
    }

    override fun getNeedFinishQty(): String {
        return binding.finishSize.text.toString()
    }

    override fun getViewTitle(): String {
        return getString(R.string.task_cgi_pl_detail_info)
    }

    override fun getRemark(): String {
        return binding.description.text.toString()
    }

    override fun toEditDetailInfo(plDetail: TaskPackListDetail) {
        PageRouter.openBasicDetail(this, plDetail)
    }
    override fun setNeedFinishQty(text: String) {
        // An empty text hides both the label and the field. A non-empty text only sets the value
        // and does not change visibility.
        if (text.isEmpty()) {
            binding.finishTitle.visibility = View.GONE
            binding.finishSize.visibility = View.GONE
        } else {
            binding.finishSize.setText(text)
        }
    }
    fun abnormal(view: View){

    }
    override fun setProgressText(text: String) {
        if (text.isEmpty()) {
            binding.progress.visibility = View.GONE
        } else {
            binding.progress.text = text
        }
    }

    override suspend fun initArea(terminalId: Long, call: suspend (Area) -> Unit) {
        // The terminal id is taken from the presenter's task, not from the terminalId parameter.
        ViewInflater.initArea(binding.address, controller.getModel(), controller.getTask().terminalId) {

        }
        ViewInflater.initSetting(binding.plateNumber, "cgi_plate_number_set") {

        }
    }
    override fun setXBannerData(imgData: List<MingleBannerInfo>) {
        binding.imgs.setBannerData(R.layout.xbanner_item_mingle, imgData)
        // Jumps back to the first image only when there is data, so an empty list never sets a
        // position.
        if (imgData.size > 0) {
            binding.imgs.setBannerCurrentItem(0)
        }
    }
    override fun showEditRemake(taskImages: TaskImages, callback: (TaskImages) -> Unit) {
        val view = ViewInflater.inflate(this, R.layout.dialog_edit_remake)
        val text = view.findViewById<EditText>(R.id.edit)
        text.setText(taskImages.photoRemark)
        val dialog = AlertUtil.createDialog(view)
        // Only the OK button writes the edited text back into the same TaskImages object and
        // passes it on. Closing the dialog any other way leaves photoRemark unchanged.
        view.findViewById<TextView>(R.id.button_ok).setOnClickListener { _ ->
            dialog.dismiss()
            taskImages.photoRemark = text.text.toString()
            callback(taskImages)
        }
        dialog.show()
    }
    override fun setCameraMode(isChecked: Boolean) {
        binding.selectCamera.isChecked = isChecked
    }

    override fun setCameraModeClick(call: (Boolean) -> Unit) {
        // CompoundButton also fires this listener when setCameraMode changes the checked state
        // from code, not only on user taps.
        binding.selectCamera.setOnCheckedChangeListener { _, isChecked ->
           call(isChecked)
        }
    }

    fun takePhoto(view: View) {
        // Reads the "camera_mode" preference; if it was never saved, the default false opens the
        // gallery.
        if (PrefsHelper.AppPrefs.getBoolean("camera_mode", false)) {
            ImageHelper.captureImage(this)
        } else {
            ImageHelper.openGallery(this)
        }
    }
    override suspend fun setOnMenuClickListener(menu: Int, call: () -> Unit) {
        binding.toolbar.setNavigationRightButton(menu){
            call()
        }
    }

    override fun setMenu(menu: ArrayList<String>, call: (Int) -> Unit) {
        // The selection dialog is shown from a coroutine on the activity's scope. The callback
        // receives the index of the picked menu entry.
        launch {
            AlertUtil.showSelectDialog(this@CgiDetailEditActivity, menu, true) { index ->
                call(index)
            }
        }
    }


    override fun showRevertDetail(call: (Int) -> Unit) {
        val view = ViewInflater.inflate(this, R.layout.cgi_activity_detail_work_dialog)
        val dialog = AlertUtil.createDialog(view)
        // "ok" reports 2, "onlyRestore" reports 1, and "no" closes without calling back. The
        // callback runs before the dialog is dismissed.
        view.findViewById<View>(R.id.ok).setOnClickListener {
            call(2)
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.onlyRestore).setOnClickListener {
            call(1)
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.no).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun updateRemake(view: View) {
        // Passes the index of the image currently shown in the banner, so the presenter can tell
        // which photo's remark to edit.
        controller.showTip(binding.imgs.bannerCurrentItem)
    }

    override fun getPresenter(): TaskMediaRefreshView {
        return controller
    }
}
