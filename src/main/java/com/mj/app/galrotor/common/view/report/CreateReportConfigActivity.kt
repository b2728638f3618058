/*
 * Lets the user fill in a report template's text fields and pick five images (cover, header,
 * footer, stamper, water mark), then creates a new ReportConfig or updates an existing one through
 * ReportPresenter. onCreate picks the mode: a ReportConfig parsed from the "REPORT_CONFIG_ID"
 * string with a positive reportConfigId means edit, and anything else gets a blank config and
 * means create. Each image view calls ImageLoader.pick with its own request code, and
 * onActivityResult reads the Matisse result into the matching path field. complete checks the
 * text, uploads picked images on an IO coroutine, writes the generated names into report, and only
 * then calls presenter.create or presenter.update.
 */
package com.mj.app.galrotor.common.view.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.gson.Gson
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.ReportConfig
import com.mj.app.galrotor.common.view.BaseActivity
import com.zhihu.matisse.Matisse
import app.report.task.listener.ValueCallback as IntentCallback
import lib.shared.app.core.presenter.ReportPresenter
import app.galrotor.model.OssModel as FileUploader
import app.util.AlertUtil as DialogUtils
import app.util.FileUtils as NameGenerator
import app.image.helper.ImageHelper as ImageLoader
import app.common.util.ResUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateReportConfigActivity : BaseActivity() {
    /**
     * Request codes tie a pick result back to its image slot, so the five values must stay
     * distinct; onActivityResult compares against them one by one.
     */
    val REQUEST_CONVER = 3001
    val REQUEST_HEADER = 3002
    val REQUEST_FOOTER = 3003
    val REQUEST_STAMPER = 3004
    val REQUEST_WATER_MARK = 3005

    /**
     * Uri strings of images picked during this session, with an empty string meaning nothing was
     * picked for that slot. The upload helpers and the edit branch of complete test these for
     * emptiness to decide whether to upload.
     */
    var coverPath = ""
    var headerPath = ""
    var footerPath = ""
    var stamperPath = ""
    var waterMarkPath = ""

    /**
     * Assigned in onCreate on both branches before any click handler can run, so complete and the
     * upload helpers can read it without an initialization check.
     */
    lateinit var report:ReportConfig

    val presenter =
        ReportPresenter()

    /**
     * Only RESULT_OK results are handled, so a cancelled pick leaves the previous path and preview
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val uris = Matisse.obtainResult(data)
            // An empty result list returns early, so uris.first() below cannot throw; if several
            // uris come back, only the first is kept.
            if(uris.size < 1) return
            // The request code picks which path field to overwrite and which ImageView to pass to
            // ImageLoader.load. A code matching none of the five constants is ignored.
            if(requestCode == REQUEST_CONVER){
                coverPath= uris.first().toString()
                ImageLoader.load(uris.first(), findViewById<ImageView>(R.id.cover))
            }else if(requestCode == REQUEST_HEADER){
                headerPath = uris.first().toString()
                ImageLoader.load(uris.first(), findViewById<ImageView>(R.id.report_header))

            }else if(requestCode == REQUEST_FOOTER){
                footerPath = uris.first().toString()
                ImageLoader.load(uris.first(), findViewById<ImageView>(R.id.report_footer))
            }else if(requestCode == REQUEST_STAMPER){
                stamperPath = uris.first().toString()
                ImageLoader.load(uris.first(), findViewById<ImageView>(R.id.stamper))
            }else if(requestCode == REQUEST_WATER_MARK){
                waterMarkPath = uris.first().toString()
                ImageLoader.load(uris.first(), findViewById<ImageView>(R.id.water_mark))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.create_report_config)
        // An empty string skips parsing, leaving report uninitialized so that the next check falls
        // into create mode.
        if(getString("REPORT_CONFIG_ID").length > 0)
            report = Gson().fromJson(getString("REPORT_CONFIG_ID"), ReportConfig::class.java)
        // Both an absent config and one with reportConfigId of 0 or less get a fresh config with
        // id 0. Example: a parsed config with id 0 is replaced by the blank one, and complete
        // later takes the create path because the id is still 0.
        if (!this::report.isInitialized || report.reportConfigId <= 0) {
            report = ReportConfig(
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                0,
                0,
                0
            )
           // Create mode leaves the inputs and images at their layout defaults.
           setHeadView(R.string.create_report_config)
        } else {
            // Edit mode copies the stored text fields into the inputs and passes the stored image
            // URLs to ImageLoader.load. The path fields stay empty, so an image counts as changed
            // only if it is picked again.
            setHeadView(R.string.modify_report_config)
            findViewById<EditText>(R.id.template_name).setText(report.templateName)
            findViewById<EditText>(R.id.company_name).setText(report.companyFullName)
            findViewById<EditText>(R.id.signature).setText(report.signature)
            findViewById<EditText>(R.id.address).setText(report.addressCn)
            findViewById<EditText>(R.id.address_en).setText(report.addressEn)
            findViewById<EditText>(R.id.postal_code).setText(report.postalCode)
            findViewById<EditText>(R.id.telephone).setText(report.telephone)
            findViewById<EditText>(R.id.fax).setText(report.fax)
            findViewById<EditText>(R.id.email).setText(report.email)
            findViewById<EditText>(R.id.website).setText(report.website)
            ImageLoader.load(report.companyLogoUrl,
                findViewById<ImageView>(R.id.cover)
            )
            ImageLoader.load(report.headerLogoUrl,
                findViewById<ImageView>(R.id.report_header)
            )
            ImageLoader.load(report.footerLogoUrl,
                findViewById<ImageView>(R.id.report_footer)
            )
            ImageLoader.load(report.stamperUrl,
                findViewById<ImageView>(R.id.stamper)
            )
            ImageLoader.load(report.waterMarkUrl,
                findViewById<ImageView>(R.id.water_mark)
            )
        }

        // Each image view starts a pick with its own request code; the result arrives later in
        // onActivityResult.
        findViewById<ImageView>(R.id.cover).setOnClickListener {
            ImageLoader.pick(this, REQUEST_CONVER)
        }

        findViewById<ImageView>(R.id.report_header).setOnClickListener {
            ImageLoader.pick(this, REQUEST_HEADER)
        }

        findViewById<ImageView>(R.id.report_footer).setOnClickListener {
            ImageLoader.pick(this, REQUEST_FOOTER)
        }

        findViewById<ImageView>(R.id.stamper).setOnClickListener {
            ImageLoader.pick(this, REQUEST_STAMPER)
        }

        findViewById<ImageView>(R.id.water_mark).setOnClickListener {
            ImageLoader.pick(this, REQUEST_WATER_MARK)
        }
    }


    /**
     * Upload helper used by the create path. An empty coverPath shows the select-logo tip and
     * returns false without uploading. Otherwise it uploads under a name built by NameGenerator
     * and, on success, writes that name into report.companyLogo. On failure it shows the generic
     * fail toast and leaves companyLogo unchanged.
     */
    suspend fun uploadCompany():Boolean{
        if(coverPath.isEmpty()){
            DialogUtils.showToast(this,ResUtils.getString(R.string.tip_report_creating_select_logo))
            return false
        }
        // A new name is generated on every call, so a retry after a failure uploads under a
        // different name.
        val savedName = NameGenerator.generate("companyLogo","png")
        val success = FileUploader.upload(savedName,coverPath)
        if(success){
            report.companyLogo = savedName
        }else{
            DialogUtils.showToast(this,ResUtils.getString(R.string.fail))
        }
        return success
    }

    /**
     * Same steps as uploadCompany, applied to footerPath and report.footerLogo, with the
     * footer-specific tip when nothing was picked.
     */
    suspend fun uploadFooter():Boolean{
        if(footerPath.isEmpty()){
            DialogUtils.showToast(this,ResUtils.getString(R.string.tip_report_creating_select_foot))
            return false
        }
        val savedName = NameGenerator.generate("footerLogo","png")
        val success = FileUploader.upload(savedName,footerPath)
        if(success){
            report.footerLogo = savedName
        }else{
            DialogUtils.showToast(this,ResUtils.getString(R.string.fail))
        }
        return success
    }

    /**
     * Same steps as uploadCompany, applied to headerPath and report.headerLogo, with its own tip
     * when nothing was picked.
     */
    suspend fun uploadHeader():Boolean{
        if(headerPath.isEmpty()){
            DialogUtils.showToast(this,ResUtils.getString(R.string.tip_report_creating_select_yemei))
            return false
        }
        val savedName = NameGenerator.generate("headerLogo","png")
        val success = FileUploader.upload(savedName,headerPath)
        if(success){
            report.headerLogo = savedName
        }else{
            DialogUtils.showToast(this,ResUtils.getString(R.string.fail))
        }
        return success
    }

    /**
     * Same steps as uploadCompany, applied to stamperPath and report.stamper.
     */
    suspend fun uploadStamper():Boolean{
        if(stamperPath.isEmpty()){
            DialogUtils.showToast(this,ResUtils.getString(R.string.tip_report_creating_select_stamper))
            return false
        }
        val savedName = NameGenerator.generate("stamper","png")
        val success = FileUploader.upload(savedName,stamperPath)
        if(success){
            report.stamper = savedName
        }else{
            DialogUtils.showToast(this,ResUtils.getString(R.string.fail))
        }
        return success
    }

    /**
     * Same steps as uploadCompany, applied to waterMarkPath and report.waterMark.
     */
    suspend fun uploadWaterMark():Boolean{
        if(waterMarkPath.isEmpty()){
            DialogUtils.showToast(this,ResUtils.getString(R.string.tip_report_creating_select_water))
            return false
        }
        val savedName = NameGenerator.generate("waterMark","png")
        val success = FileUploader.upload(savedName,waterMarkPath)
        if(success){
            report.waterMark = savedName
        }else{
            DialogUtils.showToast(this,ResUtils.getString(R.string.fail))
        }
        return success
    }

    /**
     * Button handler that collects the form, checks it and starts the upload-then-save sequence.
     * Everything before the launch runs on the calling thread.
     */
    fun complete(view: View) {
        report.templateName = findViewById<EditText>(R.id.template_name).text.toString()
        report.companyFullName = findViewById<EditText>(R.id.company_name).text.toString()
        report.signature = findViewById<EditText>(R.id.signature).text.toString()
        report.addressCn = findViewById<EditText>(R.id.address).text.toString()
        report.addressEn = findViewById<EditText>(R.id.address_en).text.toString()
        report.postalCode = findViewById<EditText>(R.id.postal_code).text.toString()
        report.telephone = findViewById<EditText>(R.id.telephone).text.toString()
        report.fax = findViewById<EditText>(R.id.fax).text.toString()
        report.email = findViewById<EditText>(R.id.email).text.toString()
        report.website = findViewById<EditText>(R.id.website).text.toString()
        // The *Url fields take the path fields as they stand, which are empty for any slot not
        // picked in this session.
        report.companyLogoUrl = coverPath
        report.headerLogoUrl = headerPath
        report.footerLogoUrl = footerPath
        report.stamperUrl = stamperPath
        report.waterMarkUrl = waterMarkPath
        // The template and company names are tested with isEmpty while the rest use isBlank. For
        // example, a template name of " " passes this check, but a signature of " " fails it. Any
        // failure shows one combined tip and nothing is uploaded.
        if (report.templateName.isEmpty() || report.companyFullName.isEmpty() ||
            report.signature.isBlank() || report.addressCn.isBlank() || report.addressEn.isBlank() ||
            report.postalCode.isBlank() || report.telephone.isBlank() || report.fax.isBlank() ||
            report.email.isBlank() || report.website.isBlank()
        ) {
            DialogUtils.showToast(this, ResUtils.getString(R.string.tip_report_creating_check))
            return
        }

        // Uploads and the presenter call run in a coroutine on Dispatchers.IO that is not tied to
        // this activity.
        GlobalScope.launch(Dispatchers.IO) {
            // The loading handle is dismissed on every exit path below: each early return and each
            // presenter callback.
            val loading = showLoading()
            // The id set in onCreate selects the branch. In create mode the helpers run in a fixed
            // order: company, header, footer, stamper, water mark. The first one returning false
            // stops the chain, so later images are neither checked nor uploaded. Names from
            // earlier successful uploads stay written in report.
            if(report.reportConfigId <= 0){
                // New template: every image is required
                if(!uploadCompany()){
                    loading.dismiss()
                    return@launch
                }else if(!uploadHeader()){
                    loading.dismiss()
                    return@launch
                }else if(!uploadFooter()){
                    loading.dismiss()
                    return@launch
                }else if(!uploadStamper()){
                    loading.dismiss()
                    return@launch
                }else if(!uploadWaterMark()){
                    loading.dismiss()
                    return@launch
                }

                // Reached only after all five uploads succeed. The callback always dismisses the
                // loading indicator. Only on true does it show success and close the activity; on
                // false the form stays open for another attempt.
                presenter.create(report, object : IntentCallback<Boolean> {
                    override fun call(data: Boolean) {
                        loading.dismiss()
                        if (data) {
                            DialogUtils.showToast(
                                this@CreateReportConfigActivity,
                                ResUtils.getString(R.string.success)
                            )
                            finish()
                        }
                    }
                })
            }else{
                // Existing template: only newly picked images are uploaded
                if (coverPath.isNotEmpty()) {
                    // Each slot is uploaded only if its path is non-empty. A skipped slot keeps
                    // whatever name report already carried from the parsed config.
                    val savedName = NameGenerator.generate("companyLogo", "png")
                    val success =
                        FileUploader.upload(savedName, coverPath)
                    if (!success) {
                        // The failure toast is switched to the main dispatcher before the
                        // coroutine returns. Slots already processed keep their new names in
                        // report, but update is never called.
                        withContext(Dispatchers.Main) {
                            DialogUtils.showToast(
                                this@CreateReportConfigActivity,
                                ResUtils.getString(R.string.fail)
                            )
                        }
                        loading.dismiss()
                        return@launch
                    } else {
                        // The new name replaces the stored one only after a successful upload, so
                        // a failure leaves the previous name in place.
                        report.companyLogo = savedName
                    }
                }

                if (headerPath.isNotEmpty()) {
                    val savedName = NameGenerator.generate("headerLogo", "png")
                    val success =
                        FileUploader.upload(savedName, headerPath)
                    if (!success) {
                        withContext(Dispatchers.Main) {
                            DialogUtils.showToast(
                                this@CreateReportConfigActivity,
                                ResUtils.getString(R.string.fail)
                            )
                        }
                        loading.dismiss()
                        return@launch
                    } else {
                        report.headerLogo = savedName
                    }
                }

                if (footerPath.isNotEmpty()) {
                    val savedName = NameGenerator.generate("footerLogo", "png")
                    val success =
                        FileUploader.upload(savedName, footerPath)
                    if (!success) {
                        withContext(Dispatchers.Main) {
                            DialogUtils.showToast(
                                this@CreateReportConfigActivity,
                                ResUtils.getString(R.string.fail)
                            )
                        }

                        loading.dismiss()
                        return@launch
                    } else {
                        report.footerLogo = savedName
                    }
                }

                if (stamperPath.isNotEmpty()) {
                    val savedName = NameGenerator.generate("stamper", "png")
                    val success = FileUploader.upload(savedName, stamperPath)
                    if (!success) {
                        withContext(Dispatchers.Main) {
                            DialogUtils.showToast(
                                this@CreateReportConfigActivity,
                                ResUtils.getString(R.string.fail)
                            )
                        }
                        loading.dismiss()
                        return@launch
                    } else {
                        report.stamper = savedName
                    }
                }

                if (waterMarkPath.isNotEmpty()) {
                    val savedName = NameGenerator.generate("waterMark", "png")
                    val success =
                        FileUploader.upload(savedName, waterMarkPath)
                    if (!success) {
                        withContext(Dispatchers.Main) {
                            DialogUtils.showToast(
                                this@CreateReportConfigActivity,
                                ResUtils.getString(R.string.fail)
                            )
                        }
                        loading.dismiss()
                        return@launch
                    } else {
                        report.waterMark = savedName
                    }
                }

                // Sends the merged config after every picked image has uploaded.
                presenter.update(report, object : IntentCallback<Boolean> {
                    override fun call(data: Boolean) {
                        loading.dismiss()
                        // On success this path shows a toast but does not call finish, unlike the
                        // create path, so the activity stays open.
                        if (data) {
                            DialogUtils.showToast(
                                this@CreateReportConfigActivity,
                                ResUtils.getString(R.string.success)
                            )
                        }
                    }
                })
            }
        }
    }
}
