/*
 * Runs a camera QR scanner and acts as its delegate, turning each decoded string into one of three
 * outcomes. Links starting with "http" open through TaskNavigator, straight away for https links
 * on the listed hosts and after a confirm dialog for any other link. A single line shorter than 30
 * characters goes straight back, and any other text is split into pieces and offered in a picker
 * dialog. Text that goes back is posted as a QrScan DefaultMessage on the event bus, which the
 * search screen observes, and the scanner then closes. Camera permission is requested in every
 * onStart, and the scan view is started only once it is granted.
 */
package com.mj.app.galrotor.common.search

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.databinding.ScanBaseBinding
import app.databinding.StringSelectListBinding
import app.member.presenter.SimplePresenter
import app.member.presenter.view.LifecycleView
import app.report.task.listener.ValueCallback
import app.report.util.permission.PermissionRequester
import app.galrotor.helper.webtask.TaskNavigator
import app.ui.adapter2.StringListAdapter
import app.util.AlertUtil
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.message.DefaultMessage
import com.mj.app.galrotor.common.view.BaseActivity
import e.a.a.a.b_2
import kotlinx.coroutines.Dispatchers

class QRCodeScanActivity: BaseActivity(),  QRCodeView.Delegate {
    private lateinit var binding: ScanBaseBinding
    private val presenter = SimplePresenter(this)

    override fun getViewTitle(): String {
        return ""
    }

    override fun getPresenter(): LifecycleView {
        return presenter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        println("onCameraAmbientBrightnessChanged$isDark")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_qrcode_scan)
        binding.scan.setDelegate(this)
        // Decoding is limited to the area inside the scan box.
        binding.scan.scanBoxView.setOnlyDecodeScanBoxArea(true)
        binding.scan.E(b_2.ALL, LinkedHashMap())
    }

    override fun onDestroy() {
        binding.scan.j()
        super.onDestroy()
    }

    override fun onScanQRCodeOpenCameraError() {
        AlertUtil.showToast("打开相机失败")
    }

    private fun forBack(result: String) {
        // The scanner doesn't return a result to its caller; the event bus message is the only
        // channel back.
        MarsEventBus.post(DefaultMessage(DefaultMessage.Action.QrScan, result))
        finish()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // Null, empty or whitespace-only results show a toast, and the screen stays open.
        if (result.isNullOrBlank()) {
            AlertUtil.showToast("扫描结构为空")
            return
        }
        if (result.startsWith("http")) {
            // Known hosts open directly, any other link asks first
            val host = Uri.parse(result).host
            if (result.startsWith("https://") && (host == "vendor.example"
                || host == "vendor.example"
                || host == "h5.vendor.example")
            ) {
                TaskNavigator.openUrl(this, result)
            } else {
                launch {
                    AlertUtil.confirm(this@QRCodeScanActivity, "", "是否打开网址" + result, true) {
                        if (it) {
                            TaskNavigator.openUrl(this@QRCodeScanActivity, result)
                        }
                    }
                }
            }
            // Links never reach the event bus and don't finish this screen.
            return
        }

        binding.scan.z()
        val resultList = result.split("\n")
        val content = resultList.toList()
        // "ABC123" (one line, 6 chars) is posted as is, while "name:Tom\nid:7" gives the picker
        // ["name", "Tom", "id", "7"]. A single line of 30 or more characters also goes to the
        // picker, as one item if it has no colon.
        if (content.size == 1 && result.length < 30) {
            forBack(content[0])
        } else {
            // Several values: split lines into "key:value" parts and let the user pick one
            val list = ArrayList<String>()
            for (it in content) {
                // Keys and values become separate, equal items, and a colon-free line stays whole.
                list.addAll(it.split(":"))
            }
            // The dialog is built on the Main dispatcher because it creates and touches views.
            launch(Dispatchers.Main) {
                val viewBinding = StringSelectListBinding.inflate(LayoutInflater.from(this@QRCodeScanActivity))
                val dialog = AlertUtil.createDialog(viewBinding.root)
                viewBinding.title.text = ResUtils.getString(R.string.select_word)
                val adapter = StringListAdapter()
                adapter.setData(list)
                // Choosing an item posts it like a single-line result and closes the scanner.
                adapter.setOnItemClickListener { _, _, data ->
                    forBack(data)
                }
                viewBinding.list.adapter = adapter
                viewBinding.list.setHasFixedSize(true)
                viewBinding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Adds a 20-pixel gap below every item.
                        outRect.set(0, 0, 0, 20)
                    }
                })
                viewBinding.list.layoutManager = LinearLayoutManager(this@QRCodeScanActivity)
                // Tapping the title text closes both the dialog and the scanner without posting
                // anything.
                viewBinding.titleText.setOnClickListener {
                    dialog.dismiss()
                    finish()
                }
                dialog.show()
            }

        }
    }

    override fun onStart() {
        super.onStart()

        // Asking in onStart re-checks the permission each time the screen comes back to the
        // foreground.
        PermissionRequester.request(arrayOf(Manifest.permission.CAMERA)
            , this) { accept, _ ->
            if (accept) {
                binding.scan.x()
            } else {
                // The prompt's action calls onStart again, which repeats the permission request.
                AlertUtil.showAction(this, ResUtils.getString(R.string.tip_permission_camera), ValueCallback<View> {
                    onStart()
                })
            }
        }
    }

    override fun onStop() {
        binding.scan.y()
        super.onStop()
    }
}
