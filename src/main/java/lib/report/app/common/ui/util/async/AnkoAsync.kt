package lib.report.app.common.ui.util.async

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a block in a screen's lifecycle scope, so it is cancelled when the screen is destroyed. */
object AnkoAsync {
    fun asyncLifecycle(context: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        context.lifecycleScope.launch(block = block)
}
