/*
 * Closes the stored dialog on any click, whatever view was clicked.
 */
package com.mj.app.galrotor.vds.view

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
