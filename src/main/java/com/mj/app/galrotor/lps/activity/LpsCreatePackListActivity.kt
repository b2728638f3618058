/*
 * Shows a form for creating or editing a pack list that belongs to a task. On start, a coroutine
 * loads the ports into the port spinner, and each port selection reloads the terminal spinner
 * through setPier. When "type" is 1, a new pack list is seeded from the task found by "Task_Id";
 * any other type loads the pack list found by "PackList_Id" and fills the fields. An Excel file,
 * either picked by the user or the bundled template, goes through uploadFile, which stores the
 * returned path in pathKey; save checks the BL, copies the form into pl and sends it with the unit
 * choices and pathKey. The template download registers a receiver that stop() removes, and
 * onDestroy calls stop() as well.
 */
package com.mj.app.galrotor.lps.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.adapter.MarsValueSpinnerAdapter
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import app.report.task.listener.ValueCallback as IntentCallback
import app.view.util.ViewInflater as DialogHelper
import com.mj.app.galrotor.common.view.viewutils.MarsMultiAutoCompleteTextView
import com.mj.app.galrotor.data.model.PackListModel
import app.report.util.ReportJsonUtils as ResultUtils
import app.common.util.ResUtils
import app.util.AlertUtil as DialogUtils
import app.util.AppUtils as DownloadUtils
import app.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * 创建报告 装箱单
 */
class LpsCreatePackListActivity: LpsBaseActivity(){
    /**
     * The pack list being edited, shared by setPier (terminalName), the BL focus check, uploadFile
     * and save; the edit branch replaces it, while save overwrites its fields from the form.
     */
    var pl = TaskPackList()
    /**
     * Only read in the type 1 branch, to copy taskId and taskType into pl.
     */
    var task = Task()

    val mode = PackListModel()


    // 上传文件上传后，将返回的path保存下来 在保存装箱单的时候，将path上传
    var pathKey = ""


    /**
     * Clears the terminal list before the load, so the previous port's terminals are not shown
     * while the load runs. It then fills the list with the terminals of the given port and
     * reselects pl.terminalName if it is found.
     */
    private fun setPier(spinner: Spinner, value: MarsValue){
        scope.launch (Dispatchers.Main){
            (spinner.adapter as MarsValueSpinnerAdapter).items.clear()
            (spinner.adapter as MarsValueSpinnerAdapter).notifyDataSetChanged()

            // value.value must be a Long here, or the cast throws.
            val data = mode.getTerminals(value.value as Long)

            (spinner.adapter as MarsValueSpinnerAdapter).setList(data)
            (spinner.adapter as MarsValueSpinnerAdapter).notifyDataSetChanged()

            val perPier = findViewById<Spinner>(R.id.terminal)
            val perPierIndex = (perPier.adapter as MarsValueSpinnerAdapter).indexOfKey(pl.terminalName)
            // A negative index leaves the terminal selection unchanged.
            if (perPierIndex > -1) {
                findViewById<Spinner>(R.id.terminal).setSelection(perPierIndex)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lps_activity_create_pack_list)

        scope.launch (Dispatchers.Main) {
            val data = mode.getPorts()

            findViewById<Spinner>(R.id.port).adapter = MarsValueSpinnerAdapter(data)
            (findViewById<Spinner>(R.id.port).adapter as MarsValueSpinnerAdapter).notifyDataSetChanged()
            // The terminal spinner starts empty and is filled only when setPier runs for a
            // selected port.
            findViewById<Spinner>(R.id.terminal).adapter = MarsValueSpinnerAdapter(ArrayList())
            findViewById<Spinner>(R.id.port).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    setPier(
                        findViewById(R.id.terminal),
                        findViewById<Spinner>(R.id.port).adapter.getItem(p2) as MarsValue
                    )

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
            when (getInt("type")){
                1 -> {
                    setHeadView(R.string.lps_q_add_task_bl_remark)
                    // A missing task closes the screen, and return@launch also skips attaching the
                    // BL focus listener below.
                    task = mode.getTask(getId("Task_Id")) ?: run {
                        finish()
                        return@launch
                    }

                    // A task id that is null or below 1 closes the screen as well.
                    if (task.taskId == null || task.taskId!! < 1) {
                        finish()
                        return@launch
                    }
                    pl.taskId = task.taskId
                    pl.taskType = task.taskType
                }

                else -> {
                    setHeadView(R.string.lps_q_edit_task_bl_remark)
                    // In edit mode a missing pack list closes the screen.
                    pl = mode.getPackList(getId("PackList_Id")) ?: run {
                        finish()
                        return@launch
                    }
                    // A pack list without a positive id is shown with the add title, and nothing
                    // is filled in. The return also skips attaching the BL focus listener.
                    if (pl.plId <= 0L){
                        setHeadView(R.string.lps_q_add_task_bl_remark)
                        return@launch
                    }

                    findViewById<EditText>(R.id.contract).setText(pl.contractNumber)   // 合同编号
                    findViewById<EditText>(R.id.bl).setText(pl.shippingOrder)   // BL
                    findViewById<MarsMultiAutoCompleteTextView>(R.id.shipper).setText(pl.shipper)   // 发货人
                    findViewById<MarsMultiAutoCompleteTextView>(R.id.contact).setText(pl.owner)   // 联系人
                    findViewById<EditText>(R.id.contact_phone).setText(pl.phone)   // 联系人 电话
                    findViewById<EditText>(R.id.pod).setText(pl.dischargingPort)   // 卸货港
                    findViewById<EditText>(R.id.description).setText(pl.description)   // 货物描述

                    // Changing the port selection fires the listener above, and setPier then
                    // restores pl.terminalName. This is how the saved terminal comes back.
                    findViewById<Spinner>(R.id.port).setSelection((findViewById<Spinner>(R.id.port).adapter as MarsValueSpinnerAdapter).indexOfKey(pl.portName))   // 锚地
                    findViewById<EditText>(R.id.berth_number).setText(pl.bargePositionNo?: "")   // 泊位

                    findViewById<EditText>(R.id.receiver).setText(pl.consignee)   // 收货人
                }
            }


            // When the BL field loses focus, its text is checked against pl. A duplicate turns the
            // background to style 2 and shows a toast; a usable value restores style 1.
            findViewById<EditText>(R.id.bl).onFocusChangeListener = View.OnFocusChangeListener { view, focused ->
                if (!focused){
                    val bl = findViewById<EditText>(R.id.bl).text.toString()
                    findViewById<EditText>(R.id.bl).background = ResUtils.getDrawable(
                        if (mode.checkShippingOrder(pl, bl))  R.drawable.mars_edittext_style_1 else  {
                            showToast(ResUtils.getString(R.string.input_packlist_can_not_repeat))
                            R.drawable.mars_edittext_style_2
                        }
                    )
                }

            }


        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 30004 is handled here; any other result goes to the superclass only.
        if (requestCode == 30004){
            if (resultCode != Activity.RESULT_OK || data == null) return
            val uri = data.data ?: return
            scope.launch {
                val fileName = FileUtils.getFileName(this@LpsCreatePackListActivity, uri)
                // The suffix check is case-sensitive, so "list.XLSX" is rejected with the Excel
                // tip and is never uploaded.
                if (!fileName.endsWith("xls") && !fileName.endsWith("xlsx")){
                    showDialog(ResUtils.getString(R.string.tip_select_excel)) { }
                    return@launch
                }

                // The file name is shown before the upload and stays even if the upload fails.
                findViewById<TextView>(R.id.file).text = fileName

                // The bytes are read off the main thread; uploadFile switches back to Main on its
                // own.
                withContext(Dispatchers.IO){
                    // A null stream ends the block without uploading anything.
                    val stream = contentResolver.openInputStream(uri) ?: return@withContext
                    val data = stream.use { it.readBytes() }

                    uploadFile(data, fileName)
                }
            }
        }
    }

    override fun setGoChat() {
    }

    override fun onDestroy() {
        // The scope is cancelled first, so no pending coroutine touches views after destroy.
        scope.cancel()
        stop()
        super.onDestroy()
    }

    private fun  stop(){
        DownloadUtils.setDownloadReceiver(this, null, false)
    }

    /**
     * Starts the template download and keeps its id, so that completion broadcasts for other
     * downloads are ignored.
     */
    fun download(view: View) {
        val id = DownloadUtils.download(this, "http://cdn.example/web/static/template.xls")
        DownloadUtils.setDownloadReceiver(this, object : IntentCallback<Intent> {
            override fun call(data: Intent) {
                if (data.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
                // Uses -1 when the extra is missing; the receiver is removed after the first
                // matching completion.
                if (id != data.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)) return
                showToast("下载已完成，请在通知栏查看！")
                stop()
            }
        }, true)
    }

    /**
     * Checks the BL first: an empty or duplicate value shows a dialog and stops. A new pack list
     * must also have an uploaded file. Only then is the form copied into pl and sent.
     */
    fun save(v: View){
        scope.launch (Dispatchers.Main) {
            val bl = findViewById<EditText>(R.id.bl).text.toString()
            if (bl.isEmpty()){
                showDialog(ResUtils.getString(R.string.input_packlist_can_not_null)) { }

                return@launch
            }

            if (!(mode.checkShippingOrder(pl, bl))){
                showDialog(ResUtils.getString(R.string.input_packlist_can_not_repeat)) { }

                return@launch
            }

            // For a new pack list with no uploaded file, a dialog offers the bundled template.
            // Choosing it uploads assets/template.xls and then calls save(v) again. If that upload
            // fails, pathKey stays empty, so the second call shows this dialog again.
            if (pl.plId < 1L && pathKey.isEmpty()){

                val layout = DialogHelper.inflate(this@LpsCreatePackListActivity, R.layout.lps_dialog_common_tip_2)

                layout.findViewById<TextView>(R.id.msg).text = ResUtils.getString(R.string.lps_tip_download_template_file_is_fine)
                layout.findViewById<TextView>(R.id.button_no).text = ResUtils.getString(R.string.lps_use_template_file)
                val dialog = DialogUtils.createDialog(layout)

                layout.findViewById<TextView>(R.id.cancel).setOnClickListener { dialog.dismiss() }
                layout.findViewById<TextView>(R.id.button_no).setOnClickListener {
                    dialog.dismiss()

                    scope.launch {
                        val stream = assets.open("template.xls")
                        val data = stream.use { it.readBytes() }
                        findViewById<TextView>(R.id.file).text = "template.xls"
                        uploadFile(data, "template.xls")

                        save(v)
                    }
                }

                dialog.show()
                return@launch
            }


            if (!(mode.checkShippingOrder(pl,bl))){
                showDialog(ResUtils.getString(R.string.input_packlist_can_not_repeat)) { }
                return@launch
            }

            pl.contractNumber = findViewById<EditText>(R.id.contract).text.toString()
            pl.shippingOrder = bl
            pl.shipper = findViewById<MarsMultiAutoCompleteTextView>(R.id.shipper).text.toString()
            pl.owner = findViewById<MarsMultiAutoCompleteTextView>(R.id.contact).text.toString()
            pl.phone = findViewById<EditText>(R.id.contact_phone).text.toString()

            pl.dischargingPort = findViewById<EditText>(R.id.pod).text.toString()


            val port = findViewById<Spinner>(R.id.port).selectedItem as MarsValue
            // With no terminal selected, for example when the list is empty, save stops silently,
            // but the fields above have already been written into pl.
            val terminal = findViewById<Spinner>(R.id.terminal).selectedItem as? MarsValue ?: return@launch

            pl.portName = port.key
            // The port and terminal values must be Long, or the casts throw.
            pl.portId = port.value as Long

            pl.terminalName = terminal.key
            pl.terminalId = terminal.value as Long

            pl.description = findViewById<EditText>(R.id.description).text.toString()


            pl.bargePositionNo = findViewById<EditText>(R.id.berth_number).text.toString()
            pl.consignee = findViewById<EditText>(R.id.receiver).text.toString()

            val dialog = showLoading()
            // The unit spinners send their selected positions, not their labels.
            val lengthUnit = findViewById<Spinner>(R.id.length_unit).selectedItemPosition
            val weightUnit = findViewById<Spinner>(R.id.weight_unit).selectedItemPosition
            val result = mode.savePackList(pl, lengthUnit, weightUnit, pathKey)
            dialog.dismiss()

            // A null result or an empty msg shows "Net Err". Only code 0 closes the screen after the dialog; any
            // other code keeps the form open for another try.
            showDialog(result?.optString("msg")?.takeIf { it.isNotEmpty() } ?: "Net Err") {
                if ((result?.optInt("code", -1) ?: -1) == 0) finish()
            }


        }
    }

    fun select(view: View) {
        FileUtils.selectFile(this)
    }

    // 上传成功 保存path
    suspend fun uploadFile(data: ByteArray, fileName: String){
        // Always runs on Main, even when called from the IO block in onActivityResult, because the
        // loading dialog and the result dialogs touch the UI.
        withContext(Dispatchers.Main) {
            val dialog = showLoading()
            val result = mode.uploadPackListFile(pl, fileName, data)
            dialog.dismiss()

            if (ResultUtils.isSuccess(result)){

                val rData = result?.getJSONObject("data")
                // A successful result must contain a "data" object for getJSONObject. A missing
                // "path" gives an empty string, which leaves pathKey empty.
                pathKey = rData?.optString("path") ?: ""
                showDialog(rData?.optString("desc")?.takeIf { it.isNotEmpty() } ?: ResUtils.getString(R.string.success)) { }
            }else{
                // On failure pathKey keeps whatever an earlier successful upload stored.
                showDialog(result?.optString("msg")?.takeIf { it.isNotEmpty() } ?: "网络错误") { }
            }
        }

    }


}
