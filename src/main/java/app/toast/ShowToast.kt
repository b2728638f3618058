package app.toast

import android.content.Context
import android.widget.Toast

/**
 * Shows msg as a short toast in the given context.
 */
fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
