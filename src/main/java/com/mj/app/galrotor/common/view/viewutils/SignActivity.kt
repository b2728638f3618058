/*
 * Collects a handwritten signature, saves it as an image and returns the image's path to the
 * calling activity. clear and save take a View, the shape of click handlers. save refuses an empty
 * pad and asks for confirmation. upload() then saves the bitmap, sets RESULT_OK with the path
 * under "signFile", and finishes.
 */
package com.mj.app.galrotor.common.view.viewutils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import app.databinding.SignatureBinding
import app.image.helper.ImageHelper
import app.util.AlertUtil
import app.common.util.ResUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SignActivity : BaseActivity() {

    private lateinit var binding: SignatureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign)
        setHeadView(R.string.write_sign)
    }

    override fun getViewTitle() = "签名页"

    private fun upload() {
        // Runs on the main dispatcher in GlobalScope, so the save happens on the UI thread and is
        // not tied to this activity's lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            val bitmap = binding.signaturePad.transparentSignatureBitmap
            val png = ImageHelper.saveBitmap(bitmap)
            val intent = Intent()
            val bd = Bundle()
            // Callers read the saved image's path from the result intent under "signFile".
            bd.putString("signFile", png.path)
            intent.putExtras(bd)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * After clearing, isEmpty holds again, so save will ask for a signature.
     */
    fun clear(view: View) {
        binding.signaturePad.clear()
    }

    fun save(view: View) {
        with(binding.signaturePad) {
            // An empty pad only shows a tip; nothing is saved and the activity stays open.
            if (isEmpty) {
                AlertUtil.showTipDialog(this@SignActivity, ResUtils.getString(R.string.tip_please_sign), null)
            } else {
                val message = ResUtils.getString(R.string.tip_dp_secondary_confirmation)
                AlertUtil.showDialogWithNoDefault(this@SignActivity, message) {
                    // Only a confirmed dialog uploads. Declining leaves the signature on the pad.
                    if (it) {
                        upload()
                    }
                }
            }
        }
    }

}
