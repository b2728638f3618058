/*
 * Applies the edit dialog's three fields to the space object it was given. Each field is parsed on
 * its own, and any field that fails to parse becomes zero. Then the same, now changed object is
 * passed to the callback inside activity.launch2, and the dialog is closed.
 */
package com.mj.app.galrotor.vds.view

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo

class ApplyEvlelinClickListener(private val activity: VdsGroupListActivity,
                                private val space: VdsEvlelinDataDo,
                                private val qtyEdit: EditText,
                                private val volumeEdit: EditText,
                                private val weightEdit: EditText,
                                private val callback: suspend (vds: VdsEvlelinDataDo) -> Unit,
                                private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            // toInt rejects decimals and blanks, so "2.5" or "" sets quantity to 0, while volume
            // and weight below would read "2.5" as 2.5.
            space.quantity = qtyEdit.text.toString().toInt()
        } catch (e: Exception) {
            space.quantity = 0
        }
        try {
            space.volume = volumeEdit.text.toString().toDouble()
        } catch (e: Exception) {
            space.volume = 0.0
        }
        try {
            space.weight = weightEdit.text.toString().toDouble()
        } catch (e: Exception) {
            space.weight = 0.0
        }
        activity.launch2 {
            callback(space)
        }
        // Runs as soon as launch2 returns, after all three values have already been written into
        // space.
        dialog.dismiss()
    }
}
