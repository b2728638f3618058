/*
 * Applies the quantity, volume and weight typed into a stow edit dialog to a space record, then
 * hands that same record to a suspend callback and closes the dialog. Each field is parsed on its
 * own and falls back to zero on any parse failure.
 */
package com.mj.app.galrotor.vds.view.discharge.input

import android.app.AlertDialog
import android.view.View
import android.widget.EditText

import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo

class ApplyStowClickListener(
    private val activity:VdsGDSListActivity,
    private val space: VdsEvlelinDataDo,
    private val qtyEdit: EditText,
    private val volumeEdit: EditText,
    private val weightEdit: EditText,
    private val callback: suspend (VdsEvlelinDataDo) -> Unit,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            // Empty or non-integer text such as "12.5" throws here, so quantity becomes 0.
            space.quantity = qtyEdit.text.toString().toInt()
        }catch (e:Exception){
            space.quantity = 0
        }
        try {
            space.volume = volumeEdit.text.toString().toDouble()
        }catch (e:Exception){
            space.volume = 0.0
        }
        try {
            space.weight = weightEdit.text.toString().toDouble()
        }catch (e:Exception){
            space.weight = 0.0
        }
        activity.launch2 {
            callback(space)
        }
        dialog.dismiss()
    }
}
