/*
 * Displays a local file named by the intent extras "fileName" and "filePath", using an embedded
 * TBS reader view when the SDK provides one and the file type is supported. Otherwise it hands the
 * file to an external app and closes. onCreate builds the view, then read() tries the embedded
 * reader and falls back to open(), which finishes the activity in every case. The header arrow's
 * menu can also open the file externally or share it through the FileProvider authority. filePath
 * is set once in onCreate and reused by those menu actions.
 */
package com.mj.app.galrotor.common.view.viewutils

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import com.tencent.smtt.sdk.TbsReaderView
import app.config.AppConfig2.fileProviderAuthority as FILE_PROVIDER
import app.databinding.CardItemBinding
import app.view.util.ViewInflater
import app.util.AlertUtil
import app.util.FileUtils
import app.common.util.ResUtils
import java.io.File

class MarsReaderActivity : BaseActivity(), TbsReaderView.ReaderCallback {

    private lateinit var binding: CardItemBinding
    private var tbs: TbsReaderView? = null

    /**
     * Filled from the "filePath" extra in onCreate; it stays empty when the intent carries no
     * extras.
     */
    private var filePath: String = ""

    /**
     * A missing file only shows a toast. Either way the activity finishes, so this is a terminal
     * path, also when reached from menu item 0.
     */
    private fun open(data: String) {
        val file = File(data)
        if (file.exists()) {
            FileUtils.openFileExternally(this, file)
        } else {
            AlertUtil.showToast(ResUtils.getString(R.string.file_not_find))
        }
        finish()
    }

    private fun read(file: String) {
        // The reader is given this directory as "tempPath". A mkdirs failure is only logged, and
        // the path is still passed on.
        val tbsReaderTemp = FileUtils.getCacheDir("TbsReaderTemp")
        if (!tbsReaderTemp.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！")
            if (!tbsReaderTemp.mkdirs()) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！")
            }
        }
        val bs = Bundle()
        bs.putString("filePath", file)
        bs.putString("tempPath", tbsReaderTemp.path)
        // Files the TBS reader can't show are handed to an external app
        if (tbs?.preOpen(FileUtils.getFileExtension(file), false) == true) {
            tbs?.openFile(bs)
        } else {
            open(file)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_reader)
        setHeadView()
        // A TBS SDK without the reader refuses it; read() then hands every file to another app.
        tbs = try { TbsReaderView(this, this) } catch (e: IllegalAccessError) { null }
        // -1 is MATCH_PARENT for both dimensions, so the reader fills contentPanel.
        tbs?.let { binding.contentPanel.addView(it, ViewGroup.LayoutParams(-1, -1)) }

        // Without extras nothing is read, and the panel stays empty.
        intent.extras?.run {
            binding.label.text = getString("fileName")
            filePath = getString("filePath") ?: ""
            read(filePath)
        }

        binding.arrow.setOnClickListener {
            // Item 0 opens the file externally and finishes. Item 1 shares a content URI from
            // FileProvider, which needs the file to lie under a path configured for that
            // authority.
            AlertUtil.showMenuDialog(this, ViewInflater.getStringArray(this, R.array.file_menu), false) {
                when(it) {
                    0 -> open(filePath)
                    1 -> {
                        val file= File(filePath)
                        val shareUri = FileProvider.getUriForFile(this, FILE_PROVIDER, file)
                        FileUtils.shareUri(this,shareUri)
                    }
                }
            }
        }
    }

    override fun onCallBackAction(code: Int?, obj1: Any?, obj2: Any?) {
    }

    override fun onDestroy() {
        // Stops the reader before teardown. This is skipped when its construction failed.
        tbs?.onStop()
        super.onDestroy()
    }

    override fun getViewTitle() = "文件展示"
}
