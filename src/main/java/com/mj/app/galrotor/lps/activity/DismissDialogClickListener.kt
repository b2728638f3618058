/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package com.mj.app.galrotor.lps.activity

import android.app.AlertDialog
import android.view.View

class DismissDialogClickListener(private val dialog:AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
