/*
 * Runs a screen that either adds a pack list to a task or shows and edits an existing one, then
 * uploads it with an optional spreadsheet through PackListApi. onCreate uses the "type" extra to
 * load either a Task or a TaskPackList into pl. The user can pick a file through select, whose
 * result lands in onActivityResult and fills plFile, or fetch the template through download. save
 * reads the form into pl, checks it and uploads. The download listener registered by download is
 * removed when its download completes, or in onDestroy.
 */
package com.mj.app.galrotor.mms.activity

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.common.view.viewutils.MarsMultiAutoCompleteTextView
import app.report.task.listener.ValueCallback as IntentCallback
import app.view.util.ViewInflater as DialogHelper
import app.cache.sync.PackListModel
import app.util.AlertUtil as DialogUtils
import app.util.AppUtils as DownloadUtils
import app.util.FileUtils
import shared.core.lib.base.util.net.PackListApi
import app.common.util.ResUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MmsAddPackListActivity : BaseActivity() {

    /**
     * Bytes of the attached spreadsheet, or null. It is filled from the file picker or from the
     * bundled template, and save asks for a file while this is null and pl is new.
     */
    var plFile: ByteArray? = null
    var task = Task()
    /**
     * The pack list being edited. In add mode it is a fresh object tied to the task; otherwise
     * onCreate replaces it with the stored record. save copies the form fields into it before
     * uploading.
     */
    var pl = TaskPackList()
    val mode = PackListModel()

    override fun getViewTitle(): String = getString(R.string.mw_add_pack_list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mw_activity_add_pack_list)
        // The block runs on the main thread, so the model lookups and view updates below all
        // happen there.
        GlobalScope.launch(Dispatchers.Main) {
            // When the bill-of-lading field loses focus, its border turns white if
            // checkShippingOrder accepts the value for pl. Otherwise the border turns red and a
            // toast appears, but input is not blocked; save repeats the check.
            findViewById<EditText>(R.id.bl).setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val bl = findViewById<EditText>(R.id.bl).text.toString()
                    findViewById<EditText>(R.id.bl).background = ResUtils.getDrawable(
                        if (mode.checkShippingOrder(pl, bl)) R.drawable.shape_line_white else {
                            DialogUtils.showToast(
                                this@MmsAddPackListActivity,
                                ResUtils.getString(R.string.bl_packlist_can_not_repeat)
                            )
                            R.drawable.shape_line_red
                        }
                    )
                }
            }
            // Type 1 is add mode: the task comes from the Task_Id extra, and the screen closes if
            // it is missing or its id is null or below 1.
            if (getInt("type") == 1) {
                setHeadView(R.string.mw_add_pack_list)
                task = mode.getTask(getId("Task_Id")) ?: run {
                    finish()
                    return@launch
                }
                if (null == task.taskId || task.taskId!! < 1) {
                    finish()
                    return@launch
                }
                // The new pack list takes the task's id and type so that the upload belongs to
                // that task.
                pl.taskId = task.taskId!!
                pl.taskType = task.taskType
                setHeadView(R.string.mw_add_pack_list)
            } else {
                setHeadView(R.string.title_activity_pack_list_detail)
                // Other types open the pack list named by PackList_Id and close the screen if none
                // is found.
                pl = mode.getPackList(getId("PackList_Id")) ?: run {
                    finish()
                    return@launch
                }
                // A plId of 0 or less is treated as an unsaved list, so the form stays empty; a
                // positive id fills every field from the record.
                if (pl.plId <= 0L) {
                    setHeadView(R.string.mw_add_pack_list)
                } else {
                    if (pl.plId <= 0L) {
                        setHeadView(R.string.mw_add_pack_list)
                        return@launch
                    }
                    setHeadView(R.string.title_activity_pack_list_detail)
                    findViewById<EditText>(R.id.contract).setText(pl.contractNumber)
                    findViewById<EditText>(R.id.bl).setText(pl.shippingOrder)
                    findViewById<MarsMultiAutoCompleteTextView>(R.id.shipper).setText(pl.shipper)
                    findViewById<MarsMultiAutoCompleteTextView>(R.id.contact).setText(pl.owner)
                    findViewById<EditText>(R.id.contact_phone).setText(pl.phone)
                    findViewById<EditText>(R.id.pod).setText(pl.dischargingPort)
                    findViewById<EditText>(R.id.description).setText(pl.description)
                }

            }
        }
    }

    /**
     * save runs its checks in this order: file prompt, bill-of-lading uniqueness, at least one
     * filled field, then upload. Each failure stops before pl is sent.
     */
    @SuppressLint("SetTextI18n")
    fun save(v: View) {
        GlobalScope.launch(Dispatchers.Main) {
            val bl = findViewById<EditText>(R.id.bl).text.toString()
            // For a new list with no file, the dialog offers the bundled template. Its relabelled
            // button loads assets/template.xls into plFile and calls save again, which then gets
            // past this check because plFile is no longer null.
            if (pl.plId < 1 && null == plFile) { //未选择文件时提示使用内置装箱单模板
                val view: View = DialogHelper.inflate(this@MmsAddPackListActivity, R.layout.mw_dialog_pack_list_item)
                view.findViewById<TextView>(R.id.msg).text = ResUtils.getString(R.string.file_tip)
                view.findViewById<TextView>(R.id.button_no).text = ResUtils.getString(R.string.download)
                val dialog = DialogUtils.createDialog(view)
                view.findViewById<TextView>(R.id.cancel).setOnClickListener { dialog.dismiss() }
                view.findViewById<TextView>(R.id.button_no).setOnClickListener {
                    dialog.dismiss()
                    plFile = assets.open("template.xls").use { it.readBytes() }
                    findViewById<TextView>(R.id.file).text = "template.xls"
                    save(v)
                }
                dialog.show()
                return@launch
            } //是否有符合要求的提单号
            if (!mode.checkShippingOrder(pl, bl)) {
                DialogUtils.showDialog(this@MmsAddPackListActivity, ResUtils.getString(R.string.bl_packlist_can_not_repeat)) {}
                return@launch
            }
            //必须填写一个字段
            pl.contractNumber = findViewById<EditText>(R.id.contract).text.toString()
            pl.shippingOrder = findViewById<EditText>(R.id.bl).text.toString()
            pl.shipper = findViewById<MarsMultiAutoCompleteTextView>(R.id.shipper).text.toString()
            pl.owner = findViewById<MarsMultiAutoCompleteTextView>(R.id.contact).text.toString()
            pl.phone = findViewById<EditText>(R.id.contact_phone).text.toString()
            pl.dischargingPort = findViewById<EditText>(R.id.pod).text.toString()
            pl.description = findViewById<EditText>(R.id.description).text.toString()
            // Description is not counted. At least one of the other six fields must be non-empty.
            if (pl.contractNumber.isEmpty() &&
                pl.shippingOrder.isEmpty() &&
                pl.shipper.isEmpty() &&
                pl.owner.isEmpty() &&
                pl.phone.isEmpty() &&
                pl.dischargingPort.isEmpty()
            ) {
                DialogUtils.showToast(ResUtils.getString(R.string.input_anything))
                return@launch
            } //提交


            // The loading dialog stays up until the upload callback runs.
            val dialog = DialogUtils.showLoading(this@MmsAddPackListActivity)
            PackListApi().uploadPackList(
                pl, plFile, findViewById<TextView>(R.id.file).text.toString(),
                findViewById<Spinner>(R.id.length_unit).selectedItemPosition,
                findViewById<Spinner>(R.id.weight_unit).selectedItemPosition
            ) {
                dialog.dismiss()
                // The reply's msg is always shown. The screen closes after the dialog only when
                // code is 0; a missing code reads as -1 and keeps the form open.
                DialogUtils.showDialog(this@MmsAddPackListActivity, it.optString("msg")) {
                    if (it.optInt("code", -1) != 0) {
                        return@showDialog
                    }
                    finish()
                }


            }
        }
    }


    //注销下载完成监听
    private fun stop() {
        // Passing a null listener with false unregisters the download-complete listener.
        DownloadUtils.setDownloadListener(this, null, false)
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so it does not outlive the activity.
        stop()
        super.onDestroy()
    }

    fun download(view: View) {
        // download returns an id for the queued download. The listener ignores completion
        // broadcasts whose EXTRA_DOWNLOAD_ID (default -1) differs from it, so other downloads do
        // not trigger the toast.
        val downloadId = DownloadUtils.download(this, "http://cdn.files.example/web/static/template.xls")
        DownloadUtils.setDownloadListener(this, object : IntentCallback<Intent> {
            override fun call(intent: Intent) {
                if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE && downloadId == intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) {
                    DialogUtils.showToast(this@MmsAddPackListActivity, "下载已完成，请在通知栏查看！")
                    // The listener unregisters itself after the first matching completion.
                    stop()
                }
            }
        }
            ,
            true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5003 is the request code that select passes to the chooser.
        if (requestCode == 5003 && resultCode == RESULT_OK) {
            val uri = data?.data ?: return
            println(uri.path)
            val fileName = FileUtils.getFileName(this, uri)
            // The name is accepted if it contains "xls" anywhere, which also covers names ending
            // in .xlsx.
            if (fileName.contains("xls") || fileName.contains("xlsx")) {
                findViewById<TextView>(R.id.file).text = fileName
                // The whole file is read into memory. If no stream can be opened, plFile becomes
                // null while the name is still shown.
                plFile = contentResolver.openInputStream(uri)?.use { it.readBytes() }
            } else {
                val tip = ResUtils.getString(R.string.tip_select_excel)
                DialogUtils.showMessage(this, tip, null)
            }

        }
    }

    fun select(view: View) {
        // The picker allows any MIME type, so the spreadsheet check happens only after a file
        // comes back.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        try {
            startActivityForResult(Intent.createChooser(intent, "Choose File"), 5003)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show()
        }
    }
}
