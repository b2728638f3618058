/*
 * When the dialog it is set on closes, hands the quantity field to ViewInflater.releaseFocus and
 * ignores the dialog argument.
 */
package com.mj.app.galrotor.vds.view

import android.content.DialogInterface
import android.widget.EditText
import app.view.util.ViewInflater

class ClearQtyOnDismissListener(private val qtyEdit: EditText) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        ViewInflater.releaseFocus(qtyEdit)
    }
}
