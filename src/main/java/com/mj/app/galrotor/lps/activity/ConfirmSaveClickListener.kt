/*
 * Reads the dialog's quantity, volume and weight fields into the evlelin, starts the callback
 * through the activity's launchTask, and then dismisses the dialog. Any text that fails to parse
 * becomes zero.
 */
package com.mj.app.galrotor.lps.activity

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.mj.app.galrotor.lps.bean.LpsEvlelin

/**
 * Changes the given evlelin in place, then hands that same object to the callback.
 */
class ConfirmSaveClickListener(private val activity: LpsGroupStowSpaceListActivity,
         private val evlelin: LpsEvlelin,
         private val qtyEdit: EditText,
         private val volumeEdit: EditText,
         private val weightEdit: EditText,
         private val callback: suspend (LpsEvlelin) -> Unit,
         private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            // Text such as "12.5" or an empty field makes toInt throw, so 0 is stored and the old
            // quantity is lost.
            evlelin.quantity = qtyEdit.text.toString().toInt()
        } catch (e: Exception) {
            evlelin.quantity = 0
        }
        try {
            evlelin.volume = volumeEdit.text.toString().toDouble()
        } catch (e: Exception) {
            evlelin.volume = 0.0
        }
        try {
            evlelin.weight = weightEdit.text.toString().toDouble()
        } catch (e: Exception) {
            evlelin.weight = 0.0
        }
        // The callback gets the same object that was just changed.
        activity.launchTask {
            callback.invoke(evlelin)
        }
        dialog.dismiss()
    }

}
