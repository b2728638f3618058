/*
 * Click handler for the agreement dialog's agree button: it dismisses the dialog, stores the
 * AgreeUserAgreement flag as true, then runs the callback.
 */
package com.mj.app.galrotor.common.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.report.util.prefs.PrefsHelper

internal class AgreeClickListener(
    private val dialog: AlertDialog,
    private val call: () -> Unit
) : View.OnClickListener {

    /**
     * The flag is stored before the callback runs, so it is already saved when the next step
     * starts.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
        PrefsHelper.put("AgreeUserAgreement", true)
        call()
    }
}
