package app.report.util.permission

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat

/**
 * Runtime permissions: checks them and asks for the missing ones through the Activity. The answer
 * comes back to a small headless fragment added to the Activity, so callers need no
 * onRequestPermissionsResult of their own. The callback gets whether all were granted and the
 * request code.
 */
object PermissionRequester {

    private const val REQUEST_CODE = 0x5E7

    fun isGranted(permissions: Array<String>, activity: Context) = permissions.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    fun checkPermissions(permissions: Array<String>, activity: Context) = isGranted(permissions, activity)

    fun request(permissions: Array<String>, activity: Activity, callback: (Boolean, Int) -> Unit) {
        if (isGranted(permissions, activity)) {
            callback(true, REQUEST_CODE)
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        activity.fragmentManager.beginTransaction().add(fragment, "PermissionRequester").commitAllowingStateLoss()
    }

    fun requestPermissions(permissions: Array<String>, activity: Activity, callback: (Boolean, Int) -> Unit) =
        request(permissions, activity, callback)

    @Suppress("DEPRECATION")
    class RequestFragment : Fragment() {
        var permissions: Array<String> = arrayOf()
        var callback: ((Boolean, Int) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated without its caller (after a process restart): nothing to answer.
            if (callback == null) remove() else requestPermissions(permissions, REQUEST_CODE)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            remove()
            callback?.invoke(granted, requestCode)
        }

        private fun remove() {
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }
}
