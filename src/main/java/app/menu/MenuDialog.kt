package app.menu

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A list of choices in a dialog; the tapped index goes to the listener and the dialog closes. */
class MenuDialog(
    private val context: Context,
    private val items: List<String>,
    private val listener: ItemSelectedListener
) {
    fun interface ItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    fun show() {
        AlertDialog.Builder(context)
            .setItems(items.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                listener.onItemSelected(which)
            }
            .show()
    }
}
