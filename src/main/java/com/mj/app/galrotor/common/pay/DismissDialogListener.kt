/*
 * Click listener that dismisses the AlertDialog it was constructed with.
 */
package com.mj.app.galrotor.common.pay

import android.app.AlertDialog
import android.view.View

class DismissDialogListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
