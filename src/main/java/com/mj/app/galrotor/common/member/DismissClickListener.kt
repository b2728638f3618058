/*
 * Click listener that dismisses the given dialog, whichever view was clicked.
 */
package com.mj.app.galrotor.common.member

import android.app.AlertDialog
import android.view.View

class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
