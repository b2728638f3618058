package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.appcompat.app.AppCompatDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Short feedback for the user (toasts and the loading dialog, both through AlertUtil) and the
 * screen measures that go with laying out headers (dp to px, status bar height).
 */
object ToastUtil {

    /** Shows msg as a short toast; may be called from any thread. */
    @JvmStatic
    fun showToast(msg: String) = AlertUtil.showToast(msg)

    /**
     * Creates and shows the cancelable loading dialog on the main thread, from any coroutine; the
     * caller dismisses it.
     */
    suspend fun createLoadingDialog(activity: Activity): AppCompatDialog =
        withContext(Dispatchers.Main) {
            AlertUtil.createLoadingDialog(activity).apply { show() }
        }

    /**
     * Shows the default loading dialog that back cannot close, so the user waits until the work
     * behind it ends the process or dismisses it.
     */
    suspend fun createLoadingDialogAwaitDefault(activity: Activity): AppCompatDialog =
        createLoadingDialog(activity).apply { setCancelable(false) }

    /** dp in px by the display's density. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()

    /** The status bar height the system declares, or 0 where it declares none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
