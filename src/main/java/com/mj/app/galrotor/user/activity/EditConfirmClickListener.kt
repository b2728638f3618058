/*
 * Confirm-button listener for an edit dialog: on click it passes the EditText's current text to
 * the callback, then dismisses the dialog.
 */
package com.mj.app.galrotor.user.activity

import android.app.AlertDialog
import android.view.View
import android.widget.EditText

class EditConfirmClickListener(
    private val callBack: (String) -> Unit,
    private val text: EditText,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        callBack(text.text.toString())
        dialog.dismiss()
    }
}
