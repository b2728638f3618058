package shared.code.app.base.common.utils.coroutine.dialog

import androidx.activity.ComponentActivity
import app.util.AlertUtil

/**
 * Yes/no dialog of the older screens, shown over this activity; the callback gets true for yes.
 */
fun ComponentActivity.showConfirm(title: String, callback: suspend (Boolean) -> Unit) =
    AlertUtil.showConfirm(this, title, callback = callback)
