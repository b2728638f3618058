/*
 * Scans a QR code with the camera and routes the decoded text: text starting with "http" opens as
 * a URL, and anything else becomes the search key for a results screen, after which the scanner
 * closes. Camera permission is requested on every onStart. If it is refused, the alert's callback
 * calls onStart again, so the request repeats until it is granted. Decoding is limited to the scan
 * box, and the scan view's one-letter methods are called on grant, in onStop and in onDestroy.
 */
package com.mj.app.galrotor.common.view.mars

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import app.report.task.listener.ValueCallback as IntentCallback
import app.member.presenter.SimplePresenter as DefaultPresenter
import app.member.presenter.view.LifecycleView as Presenter
import app.util.AlertUtil as DialogUtils
import app.util.AppUtils as DownloadUtils
import app.common.util.ResUtils
import app.report.util.permission.PermissionRequester

class QRCodeScanActivity : BaseActivity(), QRCodeView.Delegate {
    private val presenter: Presenter = DefaultPresenter(this)
    override fun getPresenter(): Presenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_code)
        findViewById<ZXingView>(R.id.scan).setDelegate(this)
        // Only codes inside the scan box are decoded, not codes seen elsewhere in the camera
        // frame.
        findViewById<ZXingView>(R.id.scan).getScanBoxView().let {
            it.setOnlyDecodeScanBoxArea(true)
        }
    }

    override fun onDestroy() {
        findViewById<ZXingView>(R.id.scan).j()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        PermissionRequester.requestPermissions(
            arrayOf(Manifest.permission.CAMERA), this
        ) { isAllGranted, grantResults ->
            if (isAllGranted) {
                findViewById<ZXingView>(R.id.scan).x()
            } else {
                DialogUtils.showAlert(
                    this, ResUtils.getString(R.string.tip_permission_camera), object : IntentCallback<View?> {
                        override fun call(t: View?) {
                            // Calling onStart again runs the permission request again, not the
                            // whole start sequence.
                            onStart()
                        }
                    }
                )
            }
        }
    }

    override fun onStop() {
        findViewById<ZXingView>(R.id.scan).y()
        super.onStop()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        println("onCameraAmbientBrightnessChanged$isDark")
    }

    override fun onScanQRCodeSuccess(result: String?) {
        if (result?.startsWith("http") == true) {
            DownloadUtils.openUrl(
                this, result
            )
        } else {
            // The type extra picks the target screen. Type 2 opens MainResultActivity with only
            // the search key and type; any other type opens SearchResultActivity with every
            // incoming extra plus those two.
            val type = getInt("type")
            val intent = Bundle()
            // The results screen gets the task, pack list and search type the search passed here.
            if (type != 2) this.intent.extras?.let { intent.putAll(it) }
            intent.putString("SearchKey", result ?: "")
            intent.putInt("type", type)
            val clazz = if (type == 2) {
                MainResultActivity::class.java
            } else {
                SearchResultActivity::class.java
            }
            DownloadUtils.startPage(this, intent, clazz)
            // Finishing here means going back from the results skips the scanner.
            finish()
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        println("onScanQRCodeOpenCameraError")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
