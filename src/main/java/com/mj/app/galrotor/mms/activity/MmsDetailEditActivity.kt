/*
 * An edit screen for one measured pack-list detail. It shows the imported length, width and height
 * and lets the user set the real ones with plus and minus buttons or an add dialog. It also takes
 * an address and abnormal flags, then hands everything to the presenter to save. The presenter,
 * held as controller and also returned by getPresenter, drives the screen through the
 * PackDetailView callbacks such as initView, setXBanner and setSameSizeDetail. Those callbacks
 * write into the binding, so they need onCreate to have run first.
 */
package com.mj.app.galrotor.mms.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.ReportDetailBindingBase
import app.galrotor.pack.view.PackDetailView
import app.galrotor.pack.view.PackSaveView
import app.mms.detail.presenter.MmsDetailEditPresenter
import app.ui.adapter2.AbnormalGridAdapter
import app.ui.adapter.banner.MingleBannerLoader
import app.member.presenter.view.ModelView as BaseTaskPresenter
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.AppUtils
import app.util.PageRouter
import app.image.helper.ImageHelper
import app.common.util.ResUtils
import app.report.util.prefs.PrefsHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity

class MmsDetailEditActivity : TaskBaseActivity(), PackDetailView {
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ReportDetailBindingBase
    override fun getViewTitle(): String = "打尺-编辑明细"
    override fun getTaskType(): Int = TaskType.MMS.type
    /**
     * Built when the activity instance is created, with this activity as its view; getPresenter
     * returns this same object.
     */
    private val controller: PackSaveView = MmsDetailEditPresenter(this)
    override fun getPresenter(): BaseTaskPresenter = controller
    private val realHeight: Int
        get() {
            val text = binding.realHeight.text.toString()
            // An empty field, or text that is not an integer within the Int range, maps to 0.
            return text.toIntOrNull() ?: 0
        }
    /**
     * Read fresh on every access, so saves and dialogs always see the field's current text; for
     * example "12a" gives 0.
     */
    private val realLength: Int
        get() {
            val text = binding.realLength.text.toString()
            return text.toIntOrNull() ?: 0
        }

    private val realWidth: Int
        get() {
            val text = binding.realWidth.text.toString()
            return text.toIntOrNull() ?: 0
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets binding; every later handler and presenter callback depends
        // on this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ruler_work)
        binding.include4.headBack.setOnClickListener { v: View? -> finish() }
        binding.include4.headTitle.text = getString(R.string.task_rule_pl_detail_info)
        // Returning true consumes the long press, so no ordinary click also fires after the copy.
        binding.detail.setOnLongClickListener {
            AppUtils.instance.copyToClipboard(binding.detail.text.toString())
            val s = ResUtils.getString(R.string.copy_success)
            AlertUtil.showMessage(s)
            true
        }
    }

    /**
     * Compares the clicked view by identity with the three add buttons; any other view does
     * nothing. The second argument is the type code that showAccumulate expects.
     */
    fun accumulate(view: View) {
        if (view === binding.addHeightButton) {
            showAccumulate(realHeight, 3)
        } else if (view === binding.addLengthButton) {
            showAccumulate(realLength, 1)
        } else if (view === binding.addWidthButton) {
            showAccumulate(realWidth, 2)
        }
    }

    // type: 1 = length, 2 = width, 3 = height
    private fun showAccumulate(size: Int, type: Int) {
        // Each call inflates a new dialog view, so listeners from earlier dialogs are never
        // reused.
        val dialogView = ViewInflater.inflate(this, R.layout.dialog_add_size)
        val titleView = dialogView.findViewById<TextView>(R.id.now_title)
        val nowSize = dialogView.findViewById<TextView>(R.id.now_size)
        nowSize.text = size.toString()
        val dialog = AlertDialog.Builder(this)
                .setView(dialogView).create()
        // Each branch re-reads the real field when the button is pressed and adds the typed
        // amount. If length holds 120 and the user types 15, it becomes 135; an empty or
        // non-numeric amount adds 0. A type other than 1 to 3 shows the dialog with no title and
        // no button listener.
        when (type) {
            1 -> {
                titleView.text = getString(R.string.now_length)
                dialogView.findViewById<TextView>(R.id.dialog_button).setOnClickListener { v: View? ->
                    binding.realLength.setText((realLength + (dialogView.findViewById<EditText>(R.id.add_size).text.toString().toIntOrNull() ?: 0)).toString())
                    dialog.dismiss()
                }
            }
            2 -> {
                titleView.text = getString(R.string.now_width)
                dialogView.findViewById<TextView>(R.id.dialog_button).setOnClickListener { v: View? ->
                    binding.realWidth.setText((realWidth + (dialogView.findViewById<EditText>(R.id.add_size).text.toString().toIntOrNull() ?: 0)).toString())
                    dialog.dismiss()
                }
            }
            3 -> {
                titleView.text = getString(R.string.now_height)
                dialogView.findViewById<TextView>(R.id.dialog_button).setOnClickListener { v: View? ->
                    binding.realHeight.setText((realHeight + (dialogView.findViewById<EditText>(R.id.add_size).text.toString().toIntOrNull() ?: 0)).toString())
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    override fun initAddressView(
            getData: suspend (String) -> List<SelectValue>,
            call: suspend (Any) -> Unit
    ) {
        // The picker binding runs inside a coroutine started by launch because getData and call
        // are suspend functions.
        launch {
            ViewInflater.bindAddressPicker(binding.address, getData, call)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(
            plDetail: TaskPackListDetail,
            adapter: AbnormalGridAdapter,
            isGroup: Boolean
    ) {
        var shippingMark = plDetail.shippingMark
        // In group mode the header shows the bulk-operation title and the group shipping mark
        // replaces the single one.
        if (isGroup) {
            binding.include4.headTitle.setText(R.string.mms_bulk_operation)
            shippingMark = plDetail.shippingMarkGroup
        }
        ViewInflater.setDetailText(shippingMark, binding.detail)
        binding.plLength.text = "${getString(R.string.length)}${plDetail.importLength}mm"
        binding.plWidth.text = "${getString(R.string.pl_width)}${plDetail.importWidth}mm"
        binding.plHeight.text = "${getString(R.string.pl_height)}${plDetail.importHeight}mm"
        // Each field is set to empty with a 15-character limit before any value is filled in.
        ViewInflater.setTextLimited(binding.realLength, "", 15)
        ViewInflater.setTextLimited(binding.realWidth, "", 15)
        ViewInflater.setTextLimited(binding.realHeight, "", 15)
        ViewInflater.setTextLimited(binding.address, "", 15)
        ViewInflater.setTextLimited(binding.abnormalOther, "", 15)
        // Status 0 prefills the real fields with the imported sizes, so importLength 1200 shows
        // 1200. Any other status shows the saved real values.
        if (plDetail.status == 0) {
            binding.realLength.setText(plDetail.importLength.toString())
            binding.realWidth.setText(plDetail.importWidth.toString())
            binding.realHeight.setText(plDetail.importHeight.toString())
        } else {
            binding.realLength.setText(plDetail.realLength.toString())
            binding.realWidth.setText(plDetail.realWidth.toString())
            binding.realHeight.setText(plDetail.realHeight.toString())
        }
        // A null, blank or literal "null" area name is replaced on plDetail itself by the trimmed
        // ADDRESS_MEASURED preference.
        if (plDetail.areaName == null || plDetail.areaName!!.isBlank() || plDetail.areaName == "null") {
            plDetail.areaName = PrefsHelper.AppPrefs.getString("ADDRESS_MEASURED").trim()
        }
        binding.address.setText(plDetail.areaName ?: "")
        System.out.println("当前场地信息 " + plDetail.areaName)
        // Abnormal flags are selected from the mask before the adapter is attached to the grid.
        adapter.selectByMask(plDetail.abnormal)
        binding.abnormalLayout.adapter = adapter
        binding.abnormalOther.setText(plDetail.remark)
        // On "yes" the current values are saved first. On either answer the batch screen then
        // opens with request code 10004. The !! on plDetailId throws if the id is null.
        binding.sameSize.setOnClickListener {
            AlertUtil.showConfirm(this@MmsDetailEditActivity, ResUtils.getString(R.string.input_save_data)) { isYes: Boolean ->
                if (isYes) {
                    save(null)
                }
                val bundle = Bundle()
                bundle.putLong(
                        "Task_Id",
                        AppUtils.instance.makeTaskId(plDetail.taskId, plDetail.taskType)
                )
                bundle.putInt("TASK_TYPE", plDetail.taskType)
                bundle.putLong("PackList_Detail_Id", plDetail.plDetailId!!)
                PageRouter.instance.startActivityForResult(
                        this@MmsDetailEditActivity,
                        bundle,
                        MmsBatchOperationActivity::class.java,
                        10004
                )
                return@showConfirm
            }
        }
    }

    /**
     * Item clicks pass only the banner position to the presenter's callback.
     */
    override fun initXBanner(adapter: MingleBannerLoader, call: (Int) -> Unit) {
        binding.imgs.r(adapter)
        binding.imgs.setOnItemClickListener { _, _, _, position ->
            call(position)
        }
    }

    /**
     * Identity match picks which real field AlertUtil.decrement changes; unmatched views are
     * ignored.
     */
    fun minus(view: View) {
        if (view === binding.minusLength) {
            AlertUtil.decrement(binding.realLength)
        } else if (view === binding.minusWidth) {
            AlertUtil.decrement(binding.realWidth)
        } else if (view === binding.minusHeight) {
            AlertUtil.decrement(binding.realHeight)
        }
    }

    /**
     * super.onBackPressed is not called, so leaving the screen rests on the presenter. This save
     * passes a final true flag, which is the only difference from save.
     */
    override fun onBackPressed() {
        val length = realLength
        val width = realWidth
        val height = realHeight
        val address = binding.address.text.toString()
        val remark = binding.abnormalOther.text.toString()
        controller.save(length, width, height, address, remark, true)
    }

    /**
     * Mirrors minus, but calls AlertUtil.increment on the matched field.
     */
    fun plusOne(view: View) {
        if (view === binding.plusLength) {
            AlertUtil.increment(binding.realLength)
        } else if (view === binding.plusWidth) {
            AlertUtil.increment(binding.realWidth)
        } else if (view === binding.plusHeight) {
            AlertUtil.increment(binding.realHeight)
        }
    }

    /**
     * Also called with null from the same-size confirmation, so it must not use its view argument.
     */
    fun save(view: View?) {
        val length = realLength
        val width = realWidth
        val height = realHeight
        val address = binding.address.text.toString()
        val remark = binding.abnormalOther.text.toString()
        controller.save(length, width, height, address, remark)
    }

    fun selectImage(view: View) {
        // Image picking is tagged with request code 30006.
        ImageHelper.pickImages(this, requestCode = 30006)
    }

    fun showMore(view: View) {
        // The icon shows the action that the next tap will perform: show_more while the grid is
        // hidden, show_less while it is visible.
        if (binding.abnormalLayout.visibility == View.VISIBLE) {
            ImageHelper.loadImageWithPlaceholder(R.drawable.show_more, binding.showMore)
            binding.abnormalLayout.visibility = View.GONE
        } else {
            ImageHelper.loadImageWithPlaceholder(R.drawable.show_less, binding.showMore)
            binding.abnormalLayout.visibility = View.VISIBLE
        }
    }

    fun showTip(msg: String, key: String, call: () -> Unit) {
        AlertUtil.showTipDialog(this, msg, key, call)
    }

    fun updateRemake(view: View) {
        // Passes the index of the banner currently shown, so the presenter acts on that image.
        controller.showLoading(binding.imgs.bannerCurrentItem)
    }

    fun abnormal(view: View) {

    }

    @SuppressLint("SetTextI18n")
    override fun setSameSizeDetail(size: Int) {
        // Posted to the UI thread so the presenter may call this from a background thread. Size 3
        // gives the label followed by "(3)".
        runOnUiThread {
            binding.sameSize.text = "${ResUtils.getString(R.string.rule_same_size)}($size)"
        }
    }

    override fun setTakePhotoClickListener(call: (Activity) -> Unit) {
        binding.takePhoto.setOnClickListener {
            call(this)
        }
    }

    override fun setXBanner(imgData: MutableList<MingleBannerInfo>) {
        binding.imgs.v(R.layout.xbanner_item_mingle, imgData)
        // The current item is reset to 0 only when there is at least one image.
        if (imgData.size > 0) {
            binding.imgs.bannerCurrentItem = 0
        }
    }

    override fun showEditRemake(imageBannerInfo: MingleBannerInfo) {
        // The edited text is stored on the banner item before it is handed back to
        // controller.showBanner.
        AlertUtil.showRemarkEditor(this, imageBannerInfo.remark) {
            imageBannerInfo.remark = it
            controller.showBanner(imageBannerInfo)
        }
    }
}
