package app.im.chat.presenter

import android.net.Uri
import app.report.util.reportMessage
import app.ui.base.ActivityHost
import app.util.AlertUtil
import com.mj.app.galrotor.MarsApplication
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Small helpers of the chat presenters: collecting a flow in the screen's scope, a toast of a text,
 * and copying a picked file into the chat's own file.
 */

/** Collects the flow in the host's scope, each value to block; an error ends it and is only logged. */
fun <T> Flow<T>.collectSafe(host: ActivityHost, block: suspend (T) -> Unit = {}): Job =
    host.launch2 {
        catch { reportMessage(it) }.collect { block(it) }
    }

/** Shows the text as a toast. */
fun String.toast() = AlertUtil.toast(this)

/** Writes the content of uri into this file, making its folder first. */
fun File.copyFileFromUri(uri: Uri) {
    parentFile?.mkdirs()
    MarsApplication.context.contentResolver.openInputStream(uri)?.use { input ->
        outputStream().use { input.copyTo(it) }
    }
}
