/*
 * Makes an AlertDialog whose button clicks go only to the set ClickListeners, bypassing the
 * default dismiss. onCreate reads the texts and listeners once, so they must be set before the
 * dialog is first shown. A button without a listener does nothing when pressed.
 */
package widget.dialog.alert

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

/**
 * Alert dialog with a title, a message and its buttons (buttons: 1 = positive, 2 = negative,
 * 3 = both). A button does not close the dialog by itself: its listener decides, e.g. with
 * closeDialog().
 */
class ActivityNavigator(context: Context, private val buttons: Int) : AlertDialog(context) {

    fun interface ClickListener {
        fun onClick(dialog: ActivityNavigator)
    }

    private var positiveText: CharSequence = context.getString(android.R.string.ok)
    private var negativeText: CharSequence = context.getString(android.R.string.cancel)
    private var positiveListener: ClickListener? = null
    private var negativeListener: ClickListener? = null

    fun setPositiveText(text: CharSequence) {
        positiveText = text
    }

    fun setNegativeText(text: CharSequence) {
        negativeText = text
    }

    fun setPositiveListener(listener: ClickListener) {
        positiveListener = listener
    }

    fun setNegativeListener(listener: ClickListener) {
        negativeListener = listener
    }

    fun closeDialog() = dismiss()

    override fun onCreate(savedInstanceState: Bundle?) {
        val none: DialogInterface.OnClickListener? = null
        // The bit mask picks which buttons exist: 3 has bits 1 and 2, so both appear. Buttons are
        // registered before super.onCreate builds the dialog's views.
        if (buttons and 1 != 0) setButton(BUTTON_POSITIVE, positiveText, none)
        if (buttons and 2 != 0) setButton(BUTTON_NEGATIVE, negativeText, none)
        super.onCreate(savedInstanceState)
        // This replaces the button view's own click handling, so the dialog closes only when a
        // listener calls closeDialog.
        getButton(BUTTON_POSITIVE)?.setOnClickListener { positiveListener?.onClick(this) }
        getButton(BUTTON_NEGATIVE)?.setOnClickListener { negativeListener?.onClick(this) }
    }
}
