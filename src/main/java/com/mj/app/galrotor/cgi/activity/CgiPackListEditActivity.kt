/*
 * Lets the user fill in and save a pack list form, choose a file for it, and fetch a fixed
 * template file through a download helper. The presenter, a CgiPackListPresenter, fills the form
 * through setView, shows the chosen file name through setFileViewName, and supplies the check used
 * by setEditListener. On save, every form field is read and passed to it in one call. A download
 * receiver is registered for each download and tracked by receiverRegistered. It is removed when
 * that download completes or in onDestroy.
 */
package com.mj.app.galrotor.cgi.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.view.viewutils.MarsMultiAutoCompleteTextView
import app.shared.module.core.cgi.ui.view.CgiPackListView
import app.shared.module.core.cgi.presenter.CgiPackListContract
import app.shared.module.core.cgi.presenter.CgiPackListPresenter
import app.util.AppUtils as DownloadUtils
import app.util.AlertUtil as DialogUtils
import app.common.util.ResUtils

class CgiPackListEditActivity : CgiBaseActivity(), CgiPackListView {
    @JvmField
    val presenter: CgiPackListContract = CgiPackListPresenter(this)

    override fun getPresenter(): CgiPackListContract = presenter

    override fun getViewTitle(): String = getString(R.string.activity_title_add_pl)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_file)
    }

    /**
     * True only between registering a receiver in download and the matching stop(). onDestroy
     * checks it so that stop runs only when a receiver was set.
     */
    private var receiverRegistered = false

    /**
     * Clears the flag and passes a null receiver with false to setDownloadReceiver, the
     * counterpart of the registration in download.
     */
    private fun stop() {
        receiverRegistered = false
        DownloadUtils.setDownloadReceiver(this, null, false)
    }

    override fun onDestroy() {
        if (receiverRegistered) {
            stop()
        }
        super.onDestroy()
    }

    fun download(@Suppress("UNUSED_PARAMETER") view: View) {
        val url = "http://cdn.download.example/web/static/template.xls"
        // The returned id marks this request, and the receiver below compares it with the
        // broadcast's id to ignore other downloads.
        val id = DownloadUtils.enqueueDownload(this, url)
        // Receiver is registered for this download. Other broadcasts leave it registered; completion
        // of this id or destruction of the screen removes it through stop().
        DownloadUtils.setDownloadReceiver(this, { intent ->
            if (intent.action == "android.intent.action.DOWNLOAD_COMPLETE") {
                val downloadId = intent.getLongExtra("extra_download_id", -1)
                if (id == downloadId) {
                    DialogUtils.showTip(this, "下载已完成，请在通知栏查看！")
                    stop()
                }
            }
        }, true)
        // Set after the registration so onDestroy knows a receiver may still be attached.
        receiverRegistered = true

    }

    fun save(v: View) {
        val ct = findViewById<EditText>(R.id.contract).text.toString()
        val ac = findViewById<EditText>(R.id.acceptance).text.toString()
        val shipping = findViewById<EditText>(R.id.bl).text.toString()
        val shipper = findViewById<MarsMultiAutoCompleteTextView>(R.id.shipper).text.toString()
        val contact = findViewById<MarsMultiAutoCompleteTextView>(R.id.contact).text.toString()
        val phone = findViewById<EditText>(R.id.contact_phone).text.toString()
        val pod = findViewById<EditText>(R.id.pod).text.toString()
        val description = findViewById<EditText>(R.id.description).text.toString()
        val excelFileName = findViewById<TextView>(R.id.file).text.toString()
        // Units are sent as spinner positions, not labels, so their meaning depends on the order
        // of the spinner entries.
        val lengthUnit = findViewById<Spinner>(R.id.length_unit).selectedItemPosition
        val weightUnit = findViewById<Spinner>(R.id.weight_unit).selectedItemPosition
        // The bl value is passed first, ahead of contract and acceptance, and this order must stay
        // in step with the parameters of savePackList.
        presenter.savePackList(shipping, ct, ac, shipper, contact, phone, pod, description, excelFileName, lengthUnit, weightUnit)
    }

    fun select(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent1 = Intent(Intent.ACTION_GET_CONTENT)
        // Any MIME type is accepted, and CATEGORY_OPENABLE limits the choices to content that can
        // be opened as a stream.
        intent1.setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        try {
            // 5003 is the request code carried back with the chosen file's result.
            startActivityForResult(Intent.createChooser(intent1, "Choose File"), 5003)
        } catch (ex: ActivityNotFoundException) {
            // Shown when no app can handle the chooser intent, instead of letting the exception
            // propagate.
            Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun setEditListener(call: (String) -> Boolean) {
        // Validation runs when the bl field loses focus. The presenter's callback gets the current
        // text, and a false result gives the field an error background plus a toast with
        // cgi_packlist_can_not_repeat.
        findViewById<EditText>(R.id.bl).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val bl = findViewById<EditText>(R.id.bl)
                // The background is picked from the callback's result, so the callback runs once
                // each time focus is lost.
                bl.background = if (call(this@CgiPackListEditActivity.findViewById<EditText>(R.id.bl).text.toString())) {
                    ResUtils.getDrawable(R.drawable.bg_equipment_model)
                } else {
                    DialogUtils.showToast(ResUtils.getString(R.string.cgi_packlist_can_not_repeat))
                    ResUtils.getDrawable(R.drawable.bg_error_input)
                }
            }
        }
    }

    override fun setFileViewName(fileName: String) {
        val file = findViewById<TextView>(R.id.file)
        file.text = fileName
    }

    /**
     * Fills the text fields from the given TaskPackList. The file name and the unit spinners are
     * not set here.
     */
    override fun setView(pl: TaskPackList) {
        findViewById<EditText>(R.id.contract).setText(pl.contractNumber)
        findViewById<EditText>(R.id.bl).setText(pl.shippingOrder)
        findViewById<MarsMultiAutoCompleteTextView>(R.id.shipper).setText(pl.shipper)
        findViewById<MarsMultiAutoCompleteTextView>(R.id.contact).setText(pl.owner)
        findViewById<EditText>(R.id.contact_phone).setText(pl.phone)
        findViewById<EditText>(R.id.pod).setText(pl.dischargingPort)
        findViewById<EditText>(R.id.description).setText(pl.description)
        findViewById<EditText>(R.id.acceptance).setText(pl.acceptanceNumber)
    }
}
