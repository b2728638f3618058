/*
 * A click handler that closes the AlertDialog it was given, whatever view was clicked.
 */
package com.mj.app.galrotor.common.task.packagelist

import android.app.AlertDialog
import android.view.View

class DismissDialogClickListener (val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
