/*
 * Shows a packing list's details and lets the user edit them. initView fills the form from a
 * TaskPackList, and save passes the edited values to PackageListInfoPresenter.complete once the
 * shipping order is filled in. The presenter drives the screen through the PackListEditView
 * methods: it sets titles, the chosen file name, a shipping-order check and a no-file prompt, and
 * the view updates switch to the main dispatcher. binding is set in onCreate, so every method that
 * touches it needs onCreate to have run first. The screen also offers a template download and a
 * system file picker; stop() tears down the download receiver.
 */
package com.mj.app.galrotor.common.task.packagelist

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.TaskBaseActivity

import app.packlist.PackageListInfoPresenter
import app.packlist.PackListEditView
import app.databinding.ReportEditBindingBase
import app.util.AppUtils
import app.util.AlertUtil
import app.common.util.ResUtils
import app.view.util.ViewInflater
import app.report.task.listener.ValueCallback
import app.member.presenter.view.ModelView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackageListInfoActivity : TaskBaseActivity() ,PackListEditView {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ReportEditBindingBase
    private val presenter = PackageListInfoPresenter(this)

    private fun stop(){
        AppUtils.setDownloadReceiver(this, null, false)
    }

    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

    fun download(view: View){
        val id = AppUtils.enqueueDownload("http://cdn.template-host.example/web/static/template.xlsx")
        AppUtils.registerDownloadReceiver(true, object : ValueCallback<Intent> {
            override fun call(t: Intent?) {
                // A broadcast counts only when it is a completion and its download id equals the
                // id returned above; a missing extra reads as -1.
                if(t!!.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE && id == t.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1)){
                    AlertUtil.showToast(ResUtils.getString(R.string.download_completed))
                    // The same teardown that onDestroy runs, so the receiver is released after the
                    // first matching completion.
                    stop()
                }
            }

        })

    }

    override fun getPresenter(): ModelView = presenter

    override fun getTaskType(): Int = TaskType.LAST.type

    override suspend fun initView(pl: TaskPackList){
        // Only VDS and CGI change the layout; other types keep the default loading-port label and
        // acceptance visibility, and all types fill the common fields below.
        when(pl.taskType){
            TaskType.VDS.type -> {
                binding.podTitle.setText(R.string.port_of_loading)
            }
            TaskType.CGI.type -> {
                binding.acceptanceLayout.visibility = View.VISIBLE
                // A null acceptance number shows as empty text.
                binding.acceptance.setText(pl.acceptanceNumber ?: "")
            }
        }

        binding.contract.setText(pl.contractNumber)
        binding.bl.setText(pl.shippingOrder)
        binding.shipper.setText(pl.shipper)
        binding.contact.setText(pl.owner)
        binding.contactPhone.setText(pl.phone)
        binding.pod.setText(pl.dischargingPort)
        binding.description.setText(pl.description)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this, R.layout.common_package_list_info)
        ViewInflater.bindInputTip(binding.bl, R.string.tip_please_input_shipping_order, 13)
        binding.moreButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // VISIBLE becomes GONE, while GONE or INVISIBLE becomes VISIBLE.
                binding.moreInfo.visibility = if(binding.moreInfo.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

        })
    }

    override fun save(view: View?){
        // isBlank also rejects whitespace-only input such as "  "; no other field is required.
        if(binding.bl.text.toString().isBlank()){
            AlertUtil.showToast(ResUtils.getString(R.string.input_packlist_can_not_null))
        }else{
            // complete suspends, so it runs in a coroutine launched from the activity. The
            // spinners pass their selected item positions, not their labels.
            launch {
                presenter.complete(binding.bl.text.toString(),
                    binding.acceptance.text.toString(),
                    binding.lengthUnit.selectedItemPosition,
                    binding.weightUnit.selectedItemPosition,
                    binding.contract.text.toString(),
                    binding.shipper.text.toString(),
                    binding.contact.text.toString(),
                    binding.contactPhone.text.toString(),
                    binding.pod.text.toString(),
                    binding.description.text.toString())
            }
        }

    }

    fun select(view: View){
        var intent: Intent = Intent(Intent.ACTION_GET_CONTENT)
        // Accepts any MIME type but only openable content, so the chosen item can be read as a
        // stream.
        intent.setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)

        try{
            // 5003 is the request code the picker's result comes back with.
            startActivityForResult(
                Intent.createChooser(intent, "Choose File"),
                5003
            )
        } catch (ex: ActivityNotFoundException) {
            // Reached when no app can handle the chooser intent.
            Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun setEditListener(call:(String) -> Boolean){
        binding.bl.onFocusChangeListener =  object :View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // The check runs only when focus leaves the field. A true result restores the
                // black outline; a false result shows a toast and outlines the field in red.
                if(!hasFocus)
                    binding.bl.background =
                            if(call(binding.bl.text.toString())){
                                ResUtils.getDrawable(R.drawable.radius_1d_black)
                            }else{
                                AlertUtil.showToast(ResUtils.getString(R.string.input_packlist_can_not_repeat))
                                ResUtils.getDrawable(R.drawable.radius_1d_red)
                            }
            }
        }
    }

    override suspend fun setFileViewName(c: String) {
        // Moves to the main dispatcher so the presenter can call this from any dispatcher.
        withContext(Dispatchers.Main){
            binding.file.setText(c)
        }
    }

    override suspend fun setViewTitle(title:Int) = setHeadView(title)

    override suspend fun showNoFileDialog(c:suspend (Boolean) -> Unit){
        withContext(Dispatchers.Main){
            // Reuses the dialog_del layout and relabels its message and its no button.
            val dialogView = ViewInflater.inflate(this@PackageListInfoActivity,R.layout.dialog_del)
            dialogView.findViewById<TextView>(R.id.msg).text = ResUtils.getString(R.string.input_select_file)
            dialogView.findViewById<TextView>(R.id.button_no).text = ResUtils.getString(R.string.input_used_template_file)
            val dialog = AlertUtil.createDialog(dialogView)
            // The ok button only closes the dialog and never invokes c.
            dialogView.findViewById<TextView>(R.id.button_ok).setOnClickListener(DismissDialogClickListener(dialog))
            dialogView.findViewById<TextView>(R.id.button_no).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    dialog.dismiss()
                    // onClick cannot suspend, so c(false) starts in a new coroutine after the
                    // dialog is dismissed.
                    this@PackageListInfoActivity.launch {
                        c(false)
                    }

                }
            })
            dialog.show()

        }
    }

    override fun getViewTitle(): String = "PL--PL详情"
  }
