package com.mj.app.galrotor.vds.view

import android.content.DialogInterface
import android.widget.EditText
import app.mars.report.core.ui.common.widget.ViewInflater

/**
 * Runs on every dismissal, whether by apply, toBL or cancel.
 */
class ClearQtyOnDismissListener(private val qtyEdit: EditText) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        ViewInflater.releaseFocus(qtyEdit)
    }
}
