/*
 * Lets the user fill in a report template's company details and pick five images (company logo,
 * header, footer, stamp, watermark), then uploads the images and saves the template. onCreate
 * picks the mode: a JSON config passed in with a positive reportConfigId fills the form for
 * editing, and anything else starts a blank config for creating. Each image view opens a picker
 * with its own request code, and onActivityResult stores the chosen URI string in the matching
 * path field and shows a preview. complete reads the form back into the shared report object,
 * uploads images on the IO dispatcher and hands the result to ReportPresenter: checkConfig for new
 * configs, saveConfig for edits.
 */
package com.mj.app.galrotor.common.report

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zhihu.matisse.Matisse as PickResult
import app.report.task.listener.ValueCallback
import app.ui.base.ActivityHost
import app.galrotor.model.OssModel
import app.common.util.ResUtils
import app.util.FileUtils
import app.util.ToastUtil
import app.image.helper.ImageHelper
import app.databinding.CompanyInfoBindingBase
import app.report.presenter.ReportPresenter
import com.google.gson.Gson
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.ReportConfig
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateReportConfigActivity : BaseActivity(){
    private lateinit var binding: CompanyInfoBindingBase
    /**
     * Request codes given to the image picker and matched in onActivityResult to decide which path
     * field and preview get the result, so each value must stay distinct.
     */
    private val REQUEST_CONVER = 3001
    private val REQUEST_HEADER = 3002
    private val REQUEST_FOOTER = 3003
    private val REQUEST_STAMPER = 3004
    private val REQUEST_WATER_MARK = 3005

    /**
     * Set in onCreate, either parsed from the intent or blank; complete and the upload functions
     * write into it, so it must be set before either runs.
     */
    private lateinit var report: ReportConfig
    /**
     * URI strings of images picked on this screen, empty until onActivityResult fills them. Empty
     * means no new image for that slot, which the create path rejects and the edit path treats as
     * keeping the current image.
     */
    private var coverPath = ""
    private var headerPath = ""
    private var footerPath = ""
    private var stamperPath = ""
    private var waterMarkPath = ""
    private val presenter = ReportPresenter()
    /**
     * Click handler for the finish button: copies the form into report, checks that the fields are
     * filled, then uploads the images and sends the config on a background coroutine.
     */
    fun complete(view: View) {
        report.templateName = binding.templateName.text.toString()
        report.companyFullName = binding.companyName.text.toString()
        report.signature = binding.signature.text.toString()
        report.addressCn = binding.address.text.toString()
        report.addressEn = binding.addressEn.text.toString()
        report.postalCode = binding.postalCode.text.toString()
        report.telephone = binding.telephone.text.toString()
        report.fax = binding.fax.text.toString()
        report.email = binding.email.text.toString()
        report.website = binding.website.text.toString()
        // The Url fields get the picked URI strings as they are, empty for any slot not picked on
        // this screen. The uploaded object keys go to the matching fields without Url further
        // down.
        report.companyLogoUrl = coverPath
        report.headerLogoUrl = headerPath
        report.footerLogoUrl = footerPath
        report.stamperUrl = stamperPath
        report.waterMarkUrl = waterMarkPath

        // templateName and companyFullName only have to be non-empty, so text made only of spaces
        // passes; every other field must contain non-space text. Any failing field shows one
        // shared prompt and nothing is uploaded.
        if (report.templateName.isNullOrEmpty() || report.companyFullName.isNullOrEmpty() || report.signature.isNullOrBlank()
            || report.addressCn.isNullOrBlank() || report.addressEn.isNullOrBlank() || report.postalCode.isNullOrBlank()
            || report.telephone.isNullOrBlank() || report.fax.isNullOrBlank()|| report.email.isNullOrBlank() || report.website.isNullOrBlank()
        ){
            ToastUtil.showToast(ResUtils.getString(R.string.tip_report_creating_check))
            return
        }
        // Uploads run off the main thread. Each early return below dismisses the loading dialog
        // first, so a failed step does not leave it on screen.
        ActivityHost.launch(this, Dispatchers.IO) {
            ToastUtil.createLoadingDialog(this@CreateReportConfigActivity).also {loadingDialog ->
                if (report.reportConfigId <= 0) {//新建
                    // Creating needs all five images. They upload in a fixed order (company logo,
                    // header, footer, stamp, watermark), and the first one missing or failing
                    // stops the chain; earlier uploads stay on the server, but the config is not
                    // sent.
                    if (!uploadCompany()) {
                        loadingDialog.dismiss()
                        return@launch
                    }
                    if (!uploadHeader()) {
                        loadingDialog.dismiss()
                        return@launch
                    }
                    if (!uploadFooter()) {
                        loadingDialog.dismiss()
                        return@launch
                    }
                    if (!uploadStamper()) {
                        loadingDialog.dismiss()
                        return@launch
                    }
                    if (!uploadWaterMark()) {
                        loadingDialog.dismiss()
                        return@launch
                    }
                    // Reached only after all five object keys are set on report. On a false answer
                    // the dialog is dismissed and this callback shows no message.
                    presenter.checkConfig(report, object : ValueCallback<Boolean> {
                        override fun call(b: Boolean) {
                            loadingDialog.dismiss()
                            if (b) {
                                ToastUtil.showToast(ResUtils.getString(R.string.success))
                                // Closes only on success. On false the screen stays open with its
                                // input intact so the user can retry. The answer comes on the
                                // network's thread; the screen closes on its own.
                                runOnUiThread { finish() }
                            }
                        }
                    })
                } else { //修改
                    // Editing re-uploads only slots with an image picked after the screen opened,
                    // and an empty path keeps the key parsed from the intent. For example, picking
                    // only a new header and stamp replaces headerLogo and stamper and leaves the
                    // other three keys unchanged.
                    if (coverPath.isNotEmpty()) {
                        val objectKey = FileUtils.buildReportConfigPath("companyLogo", "png")
                        val tag = OssModel.putImageFromUri(objectKey, coverPath)
                        if (!tag) {
                            withContext(Dispatchers.Main){
                                loadingDialog.dismiss()
                                ToastUtil.showToast(ResUtils.getString(R.string.fail))
                            }
                            // Returning keeps any keys already replaced earlier in this pass on
                            // report, but nothing is sent to the server.
                            return@launch
                        }
                        report.companyLogo = objectKey
                    }
                    if (headerPath.isNotEmpty()) {
                        val objectKey = FileUtils.buildReportConfigPath("headerLogo", "png")
                        val tag = OssModel.putImageFromUri(objectKey, headerPath)
                        if (!tag) {
                            withContext(Dispatchers.Main){
                                loadingDialog.dismiss()
                                ToastUtil.showToast(ResUtils.getString(R.string.fail))
                            }
                            return@launch
                        }
                        report.headerLogo = objectKey
                    }
                    if (footerPath.isNotEmpty()) {
                        val objectKey = FileUtils.buildReportConfigPath("footerLogo", "png")
                        val tag = OssModel.putImageFromUri(objectKey, footerPath)
                        if (!tag) {
                            withContext(Dispatchers.Main){
                                loadingDialog.dismiss()
                                ToastUtil.showToast(ResUtils.getString(R.string.fail))
                            }
                            return@launch
                        }
                        report.footerLogo = objectKey
                    }
                    if (stamperPath.isNotEmpty()) {
                        val objectKey = FileUtils.buildReportConfigPath("stamper", "png")
                        val tag = OssModel.putImageFromUri(objectKey, stamperPath)
                        if (!tag) {
                            withContext(Dispatchers.Main){
                                loadingDialog.dismiss()
                                ToastUtil.showToast(ResUtils.getString(R.string.fail))
                            }
                            return@launch
                        }
                        report.stamper = objectKey
                    }
                    if (waterMarkPath.isNotEmpty()) {
                        val objectKey = FileUtils.buildReportConfigPath("waterMark", "png")
                        val tag = OssModel.putImageFromUri(objectKey, waterMarkPath)
                        if (!tag) {
                            withContext(Dispatchers.Main){
                                loadingDialog.dismiss()
                                ToastUtil.showToast(ResUtils.getString(R.string.fail))
                            }
                            return@launch
                        }
                        report.waterMark = objectKey
                    }
                    // Unlike creating, a successful save only shows a toast and keeps the screen
                    // open; a false answer just removes the dialog.
                    presenter.saveConfig(report, object : ValueCallback<Boolean> {
                        override fun call(b: Boolean) {
                            loadingDialog.dismiss()
                            if (b) {
                                ToastUtil.showToast(ResUtils.getString(R.string.success))
                            }
                        }
                    })
                }
            }
        }
    }

    override fun getTaskType(): Int {
        return TaskType.LAST.type
    }

    override fun getViewTitle(): String = "报告-模板详情"

    /**
     * Receives the picker's result. Only RESULT_OK is handled, so a cancelled pick leaves the
     * earlier path and preview in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val mSelected: List<Uri> = PickResult.obtainResult(data)
            // An OK result with no URIs is ignored. If several come back, only the first is used,
            // and picking again for a slot replaces its earlier URI.
            if (mSelected.size < 1) return
            // A request code not listed here leaves every path unchanged.
            if (requestCode == REQUEST_CONVER) {
                coverPath = "${mSelected.first()}"
                ImageHelper.loadImageWithPlaceholder(mSelected.first(), binding.cover)
            } else if (requestCode == REQUEST_HEADER) {
                headerPath = "${mSelected.first()}"
                ImageHelper.loadImageWithPlaceholder(mSelected.first(), binding.reportHeader)
            } else if (requestCode == REQUEST_FOOTER) {
                footerPath = "${mSelected.first()}"
                ImageHelper.loadImageWithPlaceholder(mSelected.first(), binding.reportFooter)
            } else if (requestCode == REQUEST_STAMPER){
                stamperPath = "${mSelected.first()}"
                ImageHelper.loadImageWithPlaceholder(mSelected.first(), binding.stamper)
            } else if (requestCode == REQUEST_WATER_MARK){
                waterMarkPath = "${mSelected.first()}"
                ImageHelper.loadImageWithPlaceholder(mSelected.first(), binding.waterMark)
            }
        }
    }

    /**
     * Builds the form, picks edit or create mode from the intent, and wires each image view to its
     * picker.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<CompanyInfoBindingBase>(this, R.layout.report_config_update_activity)
        // The extra named REPORT_CONFIG_ID carries a whole ReportConfig as JSON, not just an id.
        // An empty string skips parsing and leaves report unset.
        if (getString("REPORT_CONFIG_ID").isNotEmpty()) {
            report = Gson().fromJson(getString("REPORT_CONFIG_ID"), ReportConfig::class.java)
        }

        // isInitialized covers the case where no JSON came in. A parsed config whose id is zero or
        // less is thrown away and replaced by the blank one below, so the screen opens in create
        // mode.
        if (this::report.isInitialized && report.reportConfigId > 0){
            setHeadView(R.string.activity_title_update_report_config)
            binding.templateName.setText(report.templateName)
            binding.companyName.setText(report.companyFullName)
            binding.signature.setText(report.signature)
            binding.address.setText(report.addressCn)
            binding.addressEn.setText(report.addressEn)
            binding.postalCode.setText(report.postalCode)
            binding.telephone.setText(report.telephone)
            binding.fax.setText(report.fax)
            binding.email.setText(report.email)
            binding.website.setText(report.website)

            // Existing images are shown from their Url fields only. The path fields stay empty, so
            // complete keeps these images' object keys unless the user picks new ones.
            ImageHelper.loadImageWithPlaceholder(report.companyLogoUrl, binding.cover)
            ImageHelper.loadImageWithPlaceholder(report.headerLogoUrl, binding.reportHeader)
            ImageHelper.loadImageWithPlaceholder(report.footerLogoUrl, binding.reportFooter)
            ImageHelper.loadImageWithPlaceholder(report.stamperUrl, binding.stamper)
            ImageHelper.loadImageWithPlaceholder(report.waterMarkUrl, binding.waterMark)
        }else{
            // A config with a zero id, zero numbers and empty strings; the zero id sends complete
            // down the create path.
            report = ReportConfig(0L,"","","","","","","","","","","","","","","","","","","","",
                0L,0L,0L,0L)
            setHeadView(R.string.activity_title_create_report_config)
        }

        // Each preview view opens the picker with its slot's request code, and the result comes
        // back through onActivityResult.
        binding.cover.setOnClickListener {
            ImageHelper.pickImage(this, requestCode = REQUEST_CONVER)
        }
        binding.reportHeader.setOnClickListener {
            ImageHelper.pickImage(this, requestCode = REQUEST_HEADER)
        }
        binding.reportFooter.setOnClickListener {
            ImageHelper.pickImage(this, requestCode = REQUEST_FOOTER)
        }
        binding.stamper.setOnClickListener {
            ImageHelper.pickImage(this, requestCode = REQUEST_STAMPER)
        }
        binding.waterMark.setOnClickListener {
            ImageHelper.pickImage(this, requestCode = REQUEST_WATER_MARK)
        }
    }

    /**
     * Create-path step for the company logo. It fails with a prompt for this slot when nothing was
     * picked. Otherwise it uploads the picked URI under a new key from buildReportConfigPath and
     * stores that key in report.companyLogo only if the upload succeeds.
     */
    suspend fun uploadCompany():Boolean{
        if (coverPath.isEmpty()){
            ToastUtil.showToast(ResUtils.getString(R.string.tip_report_creating_select_logo))
            return false
        }
        val objectKey = FileUtils.buildReportConfigPath("companyLogo", "png")

        if (OssModel.putImageFromUri(objectKey, coverPath)) {
            report.companyLogo = objectKey
            return true
        }
        ToastUtil.showToast(ResUtils.getString(R.string.fail))
        return false
    }

    /**
     * Same steps as uploadCompany for the footer image, storing the key in footerLogo. complete
     * calls it third, after the header.
     */
    suspend fun uploadFooter():Boolean{
        if (footerPath.isEmpty()){
            ToastUtil.showToast(ResUtils.getString(R.string.tip_report_creating_select_foot))
            return false
        }
        val objectKey = FileUtils.buildReportConfigPath("footerLogo", "png")

        if (OssModel.putImageFromUri(objectKey, footerPath)) {
            report.footerLogo = objectKey
            return true
        }
        ToastUtil.showToast(ResUtils.getString(R.string.fail))
        return false
    }

    /**
     * Same steps as uploadCompany for the header image, with its own missing-image prompt, storing
     * the key in headerLogo.
     */
    suspend fun uploadHeader():Boolean{
        if (headerPath.isEmpty()){
            ToastUtil.showToast(ResUtils.getString(R.string.tip_report_creating_select_yemei))
            return false
        }
        val objectKey = FileUtils.buildReportConfigPath("headerLogo", "png")

        if (OssModel.putImageFromUri(objectKey, headerPath)) {
            report.headerLogo = objectKey
            return true
        }
        ToastUtil.showToast(ResUtils.getString(R.string.fail))
        return false
    }

    /**
     * Same steps as uploadCompany for the stamp image, storing the key in report.stamper.
     */
    suspend fun uploadStamper():Boolean{
        if (stamperPath.isEmpty()){
            ToastUtil.showToast(ResUtils.getString(R.string.tip_report_creating_select_stamper))
            return false
        }
        val objectKey = FileUtils.buildReportConfigPath("stamper", "png")

        if (OssModel.putImageFromUri(objectKey, stamperPath)) {
            report.stamper = objectKey
            return true
        }
        ToastUtil.showToast(ResUtils.getString(R.string.fail))
        return false
    }

    /**
     * Last step of the create chain: the same steps for the watermark, storing the key in
     * report.waterMark. checkConfig runs only if this also returns true.
     */
    suspend fun uploadWaterMark():Boolean{
        if (waterMarkPath.isEmpty()){
            ToastUtil.showToast(ResUtils.getString(R.string.tip_report_creating_select_water))
            return false
        }
        val objectKey = FileUtils.buildReportConfigPath("waterMark", "png")

        if (OssModel.putImageFromUri(objectKey, waterMarkPath)) {
            report.waterMark = objectKey
            return true
        }
        ToastUtil.showToast(ResUtils.getString(R.string.fail))
        return false
    }
}
